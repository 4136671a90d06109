/*
 * Shows a two-wheel picker for a province and then a city within it, with an optional
 * detail-address field, and reports the confirmed choice through the inherited OK listener.
 * initManager builds province and city lists from a static ProvinceData and puts a "全国" entry at
 * the top of the provinces. initState binds those adapters to wheels found in initUI. Scrolling
 * the province wheel reloads the city adapter. updateSelect moves both wheels to a given area, and
 * onClick stores the final selection that the getters return.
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
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SelectProvinceCityDialog extends YiBaoAutoSizeDialog {
    /**
     * Static, so one ProvinceData is shared by every instance of this dialog; it is created lazily
     * by initManager or update, whichever runs first.
     */
    private static ProvinceData mProvinceData;
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private Area mSelectProvince;
    private Area mSelectCity;
    private WheelView mProvinceWheel;
    private WheelView mCityWheel;
    private TextView mBtnOK, mBtnCancel, tvTitle;

    private AppCompatEditText tvDetailAddress;
    /**
     * Province list with the "全国" entry at index 0; updateSelect searches it to map an area to a
     * wheel position.
     */
    private List<Area> mProvinceList;

    /**
     * Uses the default province/city layout and base dialog theme.
     */
    public SelectProvinceCityDialog(Context context) {
        super(context, R.layout.dialog_province_city, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    /**
     * Takes a caller-supplied layout with the bottom-dialog style; that layout may lack
     * tv_detail_address, in which case the address field stays null and every address method
     * becomes a no-op.
     */
    public SelectProvinceCityDialog(Context context, int layoutId) {
        super(context, layoutId, com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            // The selection is read from the wheels only at confirm time, so getSelectProvince and
            // getSelectCity reflect what was confirmed; getItemArea yields null if the city list
            // is empty.
            mSelectProvince = mProvinceAdapter.getItemArea(mProvinceWheel.getCurrentItem());
            mSelectCity = mCityAdapter.getItemArea(mCityWheel.getCurrentItem());
            if (tvDetailAddress != null) {
                // When the layout has an address field, confirming with it empty opens the
                // keyboard on it, shows a toast and returns early, so the dialog stays open and
                // the listener is not called.
                if (TextUtils.isEmpty(tvDetailAddress.getText())) {
                    GlobalManager.showSoftInput(tvDetailAddress, true);
                    ModuleZhebAppInit.showToastCenter("请填写详细地址");
                    return;
                }
            }
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
            dismiss();

        }
        if (v == mBtnCancel) {
            dismiss();
        }
    }

    /**
     * Ignored when the layout has no address field; otherwise it also makes the field visible.
     */
    public void setDetailAddress(String address) {
        if(tvDetailAddress == null){
            return;
        }
        tvDetailAddress.setVisibility(View.VISIBLE);
        tvDetailAddress.setText(address);

    }

    /**
     * 获取详细地址
     * @return
     */
    public String getDetailAddress() {
        if (tvDetailAddress == null) {
            return "";
        }
        if (TextUtils.isEmpty(tvDetailAddress.getText())) {
            return "";
        }
        return tvDetailAddress.getText().toString();
    }

    /**
     * Needs initUI to have run, since tvTitle is only assigned there.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void initUI() {
        mProvinceWheel = findViewById(R.id.wheelview_province);
        mCityWheel = findViewById(R.id.wheelview_city);
        tvTitle = findViewById(R.id.tv_title);

        tvDetailAddress = findViewById(R.id.tv_detail_address);
        mBtnOK = findViewById(R.id.dialog_ok);
        mBtnCancel = findViewById(R.id.dialog_cancel);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        if (mProvinceData == null)
            mProvinceData = new ProvinceData();
        // Copies into a new ArrayList so that inserting "全国" below does not change the list held
        // by ProvinceData.
        List<Area> provinceList = new ArrayList<>(mProvinceData.getProvinceList());
        Area qg = new Area();
        qg.setFull_name("全国");
        qg.setArea_name("全国");
        // The nationwide entry has no area id, sits at index 0 and is the initial selection; its
        // city list comes from ProvinceData.getCityList like any other province.
        provinceList.add(0, qg);
        mProvinceAdapter = new ProvinceAdapter(getContext());
        mProvinceAdapter.setData(provinceList);
        mSelectProvince = mProvinceAdapter.getItemArea(0);
        mProvinceList = provinceList;

        List<Area> cityList = new ArrayList<>(mProvinceData.getCityList(mSelectProvince));
        mCityAdapter = new CityAdapter(getContext());
        mCityAdapter.setData(cityList);
        mSelectCity = mCityAdapter.getItemArea(0);
    }

    @Override
    public void initState() {
        mProvinceWheel.setVisibleItems(3);
        mProvinceWheel.setWheelBackground(R.drawable.wheel_city_background);
        mProvinceWheel.setWheelForeground(R.drawable.wheel_city_foreground);
        mProvinceWheel.setDrawShadows(false);
        mProvinceWheel.setViewAdapter(mProvinceAdapter);
        mProvinceWheel.setCurrentItem(0);
        // On each province change, looks up that province's cities, swaps them into the city
        // adapter, redraws the city wheel and scrolls it back to its first item.
        mProvinceWheel.addChangingListener((wheel, oldValue, newValue) -> {
            Area cur = mProvinceAdapter.getItemArea(newValue);
            mCityAdapter.setData(mProvinceData.getCityList(cur));
            mCityWheel.invalidateWheel(true);
            mCityWheel.setCurrentItem(0, true);
        });

        mCityWheel.setVisibleItems(3);
        mCityWheel.setWheelBackground(R.drawable.wheel_city_background);
        mCityWheel.setWheelForeground(R.drawable.wheel_city_foreground);
        mCityWheel.setDrawShadows(false);
        mCityWheel.setViewAdapter(mCityAdapter);
        mCityWheel.setCurrentItem(0);
    }

    public void show() {
        super.show();
    }

    /**
     * Shows first, then sets full width and bottom gravity on the shown window.
     */
    public void showBottom() {
        show();
        setFullWidth();
        setGravityBottom();
    }

    public Area getSelectCity() {
        return mSelectCity;
    }

    public Area getSelectProvince() {
        return mSelectProvince;
    }

    /**
     * 更新，一次性数据
     *
     * @param provinceList
     * @param cityData
     */
    public void update(List<Area> provinceList, HashMap<String, List<Area>> cityData) {
        // Hands the given province list and city map to the shared static ProvinceData, so they
        // reach every instance that builds its lists afterwards.
        if (mProvinceData == null)
            mProvinceData = new ProvinceData();
        mProvinceData.setmProvinceList(provinceList);
        mProvinceData.setmCitisDatasMap(cityData);
    }

    /**
     * 设置省
     *
     * @param curProvince
     */
    public void updateSelect(Area curProvince, Area curCity) {
        // A null province leaves both wheels where they are.
        if (curProvince == null) {
            return;
        }
        List<Area> cityList = mProvinceData.getCityList(curProvince);
        // The search starts at 1, skipping "全国"; with no match index1 stays 0, which selects "全国".
        // For example, with [全国, A, B] and curProvince carrying B's id, index1 is 2.
        int index1 = 0;
        for (int i = 1; i < this.mProvinceList.size(); i++) {
            if (Objects.equals(curProvince.getArea_id(), this.mProvinceList.get(i).getArea_id())) {
                index1 = i;
                break;
            }
        }

        // The city search also starts at 1; when curCity is null or no id matches, index2 stays -1
        // and the city wheel falls back to 0.
        int index2 = -1;
        if (curCity != null) {
            for (int i = 1; i < cityList.size(); i++) {
                if (curCity.getArea_id().equals(cityList.get(i).getArea_id())) {
                    index2 = i;
                    break;
                }
            }
        }
        if (index1 != -1) {
            mProvinceWheel.setCurrentItem(index1);
        } else {
            mProvinceWheel.setCurrentItem(0);
        }
        // The city list is set again after the province wheel moves, so the city wheel shows
        // curProvince's cities whatever the province wheel's changing listener did.
        mCityAdapter.setData(cityList);
        mCityWheel.invalidateWheel(true);
        if (index2 != -1) {
            mCityWheel.setCurrentItem(index2);
        } else {
            mCityWheel.setCurrentItem(0);
        }
    }

    /**
     * Wheel adapter over Area items for the province wheel; CityAdapter below behaves the same way
     * for cities.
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
         * Returns null for an index at or past the end of the list instead of throwing.
         */
        public Area getItemArea(int index) {
            if (mArrayList != null && mArrayList.size() > index) {
                return mArrayList.get(index);
            }
            return null;
        }

        @Override
        public CharSequence getItemText(int index) {
            // Shows the full name, falling back to the area name when the full name is empty.
            if (mArrayList == null || mArrayList.get(index) == null) {
                return "";
            }
            Area area = mArrayList.get(index);

            if (TextUtils.isEmpty(area.getFull_name())) {
                return area.getArea_name();
            } else {
                return area.getFull_name();
            }
        }

        @Override
        public int getItemsCount() {
            return mArrayList != null ? mArrayList.size() : 0;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show up on the
         * wheel.
         */
        public void setData(List<Area> dart) {
            mArrayList = dart;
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
        public CharSequence getItemText(int index) {
            if (mArrayList == null || mArrayList.get(index) == null) {
                return "";
            }
            Area area = mArrayList.get(index);

            if (TextUtils.isEmpty(area.getFull_name())) {
                return area.getArea_name();
            } else {
                return area.getFull_name();
            }
        }

        @Override
        public int getItemsCount() {
            return mArrayList != null ? mArrayList.size() : 0;
        }

        public void setData(List<Area> dart) {
            mArrayList = dart;
        }
    }

}
