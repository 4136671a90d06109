/*
 * Drives three linked wheels (province, city and district) plus a free-text detail address field.
 * initManager fills each adapter from the shared static ProvinceData, taking item 0 of one level
 * to choose the list for the next. initState binds the adapters to the wheels and adds changing
 * listeners, so moving an upper wheel reloads the lists below it and resets them to index 0.
 * update replaces the shared data, and updateSelect positions all three wheels for a given
 * selection. On OK the wheels' current items are copied into the selection fields before the OK
 * listener runs.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.model.Area;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.common.ProvinceData;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAddressDialog extends YiBaoAutoSizeDialog {

	private WheelView mProvinceWheel;
	private WheelView mCityWheel;
	private WheelView mDistrictWheel;
	/**
	 * Same list handed to the province adapter; updateSelect searches it by area id to find the
	 * province index.
	 */
	private List<Area> mProvinceList;
	private TextView mBtnOK;
	private TextView mBtnCancel;
	private TextView tvTitle;
	private AppCompatEditText tvDetailAddress;
	/**
	 * Static, so one ProvinceData is shared by every instance of this dialog; data stored through
	 * update on one dialog is what later dialogs read in initManager.
	 */
	private static ProvinceData mProvinceData;
	private ProvinceAdapter mProvinceAdapter;
	private CityAdapter mCityAdapter;
	private DistrictAdapter mDistrictAdapter;
	/**
	 * Province and city are set to item 0 in initManager, and all three are overwritten from the
	 * wheels on OK; district stays null until OK is pressed.
	 */
	private Area mSelectProvince;
	private Area mSelectCity;
	private Area mSelectDistrict;

	public Area getSelectCity() {
		return mSelectCity;
	}

	public Area getSelectDistrict() {
		return mSelectDistrict;
	}

	public Area getSelectProvince() {
		return mSelectProvince;
	}


	/**
	 * Wheel adapter over a list of Area; the three adapter classes share the same item layout and
	 * the same lookup and text logic.
	 */
	public static class ProvinceAdapter extends AbstractWheelTextAdapter {

        List<Area> mArrayList = new ArrayList<>();

		public ProvinceAdapter(Context context) {
			super(context, R.layout.dialog_province_city_item, 0);
			setItemTextResource(R.id.province_city_item_text);
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		/**
		 * Returns null instead of throwing when the list is null or the index is past its end, so
		 * initManager gets null from an empty level.
		 */
		public Area getItemArea(int index) {
			if (mArrayList != null && mArrayList.size() > index) {
				return mArrayList.get(index);
			}
			return null;
		}

		@Override
		public int getItemsCount() {
			return mArrayList != null ? mArrayList.size() : 0;
		}

		@Override
		public CharSequence getItemText(int index) {
			if (mArrayList != null && mArrayList.get(index) != null) {
				Area area = mArrayList.get(index);
				return TextUtils.isEmpty(area.getFull_name()) ? area.getArea_name() : area.getFull_name();
			}
			return "";
		}

		/**
		 * Keeps the given list by reference; a null list makes the item count 0 and the lookups
		 * return null.
		 */
		public void setData(List<Area> data) {
			 mArrayList = data;
		}
	}

	public static class CityAdapter extends AbstractWheelTextAdapter {

	    List<Area> mArrayList = new ArrayList<>();

		public CityAdapter(Context context) {
			super(context, R.layout.dialog_province_city_item, 0);
			setItemTextResource(R.id.province_city_item_text);
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		public Area getItemArea(int index) {
			if (mArrayList != null && mArrayList.size() > index) {
				return mArrayList.get(index);
			}
			return null;
		}

		@Override
		public int getItemsCount() {
			return mArrayList != null ? mArrayList.size() : 0;
		}
		@Override
		public CharSequence getItemText(int index) {
			if (mArrayList != null && mArrayList.get(index) != null) {
				Area area = mArrayList.get(index);
				return TextUtils.isEmpty(area.getFull_name()) ? area.getArea_name() : area.getFull_name();
			}
			return "";
		}
		public void setData(List<Area> data) {
			mArrayList = data;
		}
	}

	public static class DistrictAdapter extends AbstractWheelTextAdapter {

	    List<Area> mArrayList = new ArrayList<>();

		public DistrictAdapter(Context context) {
			super(context, R.layout.dialog_province_city_item, 0);
			setItemTextResource(R.id.province_city_item_text);
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		public Area getItemArea(int index) {
			if (mArrayList != null && mArrayList.size() > index) {
				return mArrayList.get(index);
			}
			return null;
		}

		@Override
		public int getItemsCount() {
			return mArrayList != null ? mArrayList.size() : 0;
		}
		@Override
		public CharSequence getItemText(int index) {
			if (mArrayList != null && mArrayList.get(index) != null) {
				Area area = mArrayList.get(index);
				return TextUtils.isEmpty(area.getFull_name()) ? area.getArea_name() : area.getFull_name();
			}
			return "";
		}

		public void setData(List<Area> data) {
			mArrayList = data;
		}
	}

	/**
	 * Uses the select-address layout with the base dialog style; the second constructor takes the
	 * caller's layout and uses the bottom-dialog style.
	 */
	public SelectAddressDialog(Context context) {
		super(context, R.layout.dialog_select_address, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	public SelectAddressDialog(Context context, int layoutResId) {
		super(context, layoutResId, com.norvidor.base_ui.R.style.custom_bottom_dialog);
	}

	@Override
	public void initUI() {
		mProvinceWheel = (WheelView) findViewById(R.id.wheelview_province);
		mCityWheel = (WheelView) findViewById(R.id.wheelview_city);
		mDistrictWheel = (WheelView) findViewById(R.id.wheelview_district);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvDetailAddress = (AppCompatEditText) findViewById(R.id.tv_detail_address);
		mBtnOK = (TextView) findViewById(R.id.dialog_ok);
		mBtnCancel = (TextView) findViewById(R.id.dialog_cancel);
		// Both buttons route their clicks to onClick below.
		mBtnOK.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);
	}


	@Override
	public void initManager() {
		// Created only when update has not already filled it, so data supplied earlier is kept.
		if(mProvinceData==null){
			mProvinceData = new ProvinceData();
		}
		List<Area> list = mProvinceData.getProvinceList();
		mProvinceAdapter = new ProvinceAdapter(getContext());
		mProvinceAdapter.setData(list);
		// Chained defaults: the first province picks which city list loads, and the first city
		// picks the district list, matching the index 0 that initState gives each wheel.
		mSelectProvince = mProvinceAdapter.getItemArea(0);
		mProvinceList = list;

		list = mProvinceData.getCityList(mSelectProvince);
		mCityAdapter = new CityAdapter(getContext());
		mCityAdapter.setData(list);
		mSelectCity = mCityAdapter.getItemArea(0);

		list = mProvinceData.getDistrictList(mSelectCity);
		mDistrictAdapter = new DistrictAdapter(getContext());
		mDistrictAdapter.setData(list);
	}

	public static ProvinceData getProvinceData() {
		return mProvinceData;
	}

	/**
	 * Static accessors that the anonymous city listener uses to reach this instance's adapter and
	 * wheel.
	 */
	public static CityAdapter getCityAdapter(SelectAddressDialog selectAddressDialog) {
		return selectAddressDialog.mCityAdapter;
	}

	public static WheelView getDistrictWheel(SelectAddressDialog selectAddressDialog) {
		return selectAddressDialog.mDistrictWheel;
	}

	public static DistrictAdapter getDistrictAdapter(SelectAddressDialog selectAddressDialog) {
		return selectAddressDialog.mDistrictAdapter;
	}

	@Override
	public void initState() {
		// Each wheel shows three rows with the city background and foreground drawables and no
		// shadows.
		mProvinceWheel.setVisibleItems(3);
		mProvinceWheel.setWheelBackground(R.drawable.wheel_city_background);
		mProvinceWheel.setWheelForeground(R.drawable.wheel_city_foreground);
		mProvinceWheel.setDrawShadows(false);
		mProvinceWheel.setViewAdapter(mProvinceAdapter);
		mProvinceWheel.setCurrentItem(0);
		// A new province reloads its cities and resets the city wheel to 0, then loads the
		// districts of city item 0 and resets the district wheel.
		mProvinceWheel.addChangingListener((wheel, oldValue, newValue)->{
			Area provinceArea = mProvinceAdapter.getItemArea(newValue);
			mCityAdapter.setData(mProvinceData.getCityList(provinceArea));
			mCityWheel.invalidateWheel(true);
			mCityWheel.setCurrentItem(0, true);
			Area cityArea = mCityAdapter.getItemArea(0);
			mDistrictAdapter.setData(mProvinceData.getDistrictList(cityArea));
			mDistrictWheel.invalidateWheel(true);
			mDistrictWheel.setCurrentItem(0, true);

		});
		mCityWheel.setVisibleItems(3);
		mCityWheel.setWheelBackground(R.drawable.wheel_city_background);
		mCityWheel.setWheelForeground(R.drawable.wheel_city_foreground);
		mCityWheel.setDrawShadows(false);
		mCityWheel.setViewAdapter(mCityAdapter);
		mCityWheel.setCurrentItem(0);
		// Same cascade one level down: a new city reloads and resets only the district wheel.
		mCityWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Area cityArea = getCityAdapter(SelectAddressDialog.this).getItemArea(newValue);
				getDistrictAdapter(SelectAddressDialog.this).setData(getProvinceData().getDistrictList(cityArea));
				getDistrictWheel(SelectAddressDialog.this).invalidateWheel(true);
				getDistrictWheel(SelectAddressDialog.this).setCurrentItem(0, true);

			}
		});
		mDistrictWheel.setVisibleItems(3);
		mDistrictWheel.setWheelBackground(R.drawable.wheel_city_background);
		mDistrictWheel.setWheelForeground(R.drawable.wheel_city_foreground);
		mDistrictWheel.setDrawShadows(false);
		mDistrictWheel.setViewAdapter(mDistrictAdapter);
		mDistrictWheel.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		if(v==mBtnOK){
			// The selection is read before validation, so the getters change even when the detail
			// check below keeps the dialog open.
			mSelectProvince = mProvinceAdapter.getItemArea(mProvinceWheel.getCurrentItem());
			mSelectCity = mCityAdapter.getItemArea(mCityWheel.getCurrentItem());
			mSelectDistrict = mDistrictAdapter.getItemArea(mDistrictWheel.getCurrentItem());
			// An empty detail address blocks confirmation: the field gets focus with the soft
			// keyboard, a centered toast asks for the detail address, and the method returns
			// without calling the listener or dismissing. If the layout has no such field the
			// check is skipped.
			if(tvDetailAddress != null&&TextUtils.isEmpty(tvDetailAddress.getText())){
				GlobalManager.showSoftInput(tvDetailAddress, true);
				ModuleZhebAppInit.showToastCenter("请填写详细地址");
				return;
			}
			if(mClickOkListener!=null){
				mClickOkListener.onActionOK();
			}
			dismiss();
		}

		// Cancel only dismisses; the selection fields keep their earlier values.
		if(v==mBtnCancel){
			dismiss();
		}
	}
	/**
	 * Shows the dialog first, then stretches it to full width and anchors it to the bottom.
	 */
	public void showBottom() {
		show();
		setFullWidth();
		setGravityBottom();
	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Also makes the field visible; does nothing when the layout lacks it.
	 */
	public void setDetailAddress(String detailAddress) {
		if(tvDetailAddress == null) return;
		tvDetailAddress.setVisibility(View.VISIBLE);
		tvDetailAddress.setText(detailAddress);
	}

	/**
	 * Returns "" both when the field is missing and when it is empty, never null.
	 */
	public String getDetailAddress() {
		if(tvDetailAddress == null) return "";
		if(TextUtils.isEmpty(tvDetailAddress.getText())) return "";
		return tvDetailAddress.getText().toString();
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	/**
	 * Replaces all three levels of the shared data; it does not itself touch the adapters or
	 * wheels.
	 */
	public void update(List<Area> provinces, HashMap<String, List<Area>> mCitisDatasMap, HashMap<String, List<Area>> mDistrictDatasMap) {
		if (mProvinceData == null) {
			mProvinceData = new ProvinceData();
		}
		mProvinceData.setmProvinceList(provinces);
		mProvinceData.setmCitisDatasMap(mCitisDatasMap);
		mProvinceData.setmDistrictDatasMap(mDistrictDatasMap);
	}

	/**
	 * 设置省市区的选中索引
	 * @param province
	 * @param cityArea
	 * @param district
	 */
	public void updateSelect(Area province, Area cityArea, Area district) {
		// A null province leaves the wheels unchanged. The city and district lists come from the
		// given province and city, not from what the wheels currently show.
		if(province == null) return;
		List<Area> cityList = mProvinceData.getCityList(province);
		List<Area> districtList = mProvinceData.getDistrictList(cityArea);
		// The search starts at 1 with a default of 0, so a miss leaves the first entry selected.
		// Example: ids [A, B, C] with target C gives index 2; target D gives 0.
		int provinceIndex = 0;
		for(int i=1; i<mProvinceList.size(); i++) {
			if(province.getArea_id().equals(mProvinceList.get(i).getArea_id())) {
				provinceIndex = i;
				break;
			}
		}
		// The index stays -1 only when the argument is null, and the else branch below then
		// selects 0.
		int cityIndex = -1;
		if (cityArea != null){
			cityIndex = 0;
			for(int i=1; i<cityList.size(); i++) {
				if(cityArea.getArea_id().equals(cityList.get(i).getArea_id())) {
					cityIndex = i;
					break;
				}
			}
		}
		int districtIndex = -1;
		if (district != null){
			districtIndex = 0;
			for(int i=1; i<districtList.size(); i++) {
				if(district.getArea_id().equals(districtList.get(i).getArea_id())) {
					districtIndex = i;
					break;
				}
			}
		}
		if(provinceIndex != -1) {
			mProvinceWheel.setCurrentItem(provinceIndex);
		} else {
			mProvinceWheel.setCurrentItem(0);
		}
		// Each adapter gets its computed list and its wheel is redrawn before the index is
		// applied, so the index refers to the new list.
		mCityAdapter.setData(cityList);
		mCityWheel.invalidateWheel(true);
		if(cityIndex != -1) {
			mCityWheel.setCurrentItem(cityIndex);
		} else {
			mCityWheel.setCurrentItem(0);
		}
		mDistrictAdapter.setData(districtList);
		mDistrictWheel.invalidateWheel(true);
		if(districtIndex != -1) {
			mDistrictWheel.setCurrentItem(districtIndex);
		} else {
			mDistrictWheel.setCurrentItem(0);
		}
	}
}
