/*
 * Lists retail shops matching a search text, reusing RetailShopListActivity's list, filters and
 * click handling. At start it loads the stored location, requests the shop tag types, and once
 * they arrive resolves the tag from the incoming type name before fetching the first 20 matches. A
 * new search comes from the on-screen button or from a result with request code 292. initState
 * uses mSearchContext, which initUI reads from the intent, so initUI has to run first.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetRsTagListTypeRequest;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.protocal.model.RsTag;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

import java.util.ArrayList;

/**
 * Result screen that reuses the shop list but fetches by search text; the search text comes from
 * the launching intent, or from a new search on this screen.
 */
public class RetailShopSearchResultActivity extends RetailShopListActivity {
	private EditText mEditSearchTwo;
	private Button mBtnSearch;
	/**
	 * The current search text, used by refresh, load-more and every new fetch.
	 */
	private String mSearchContext;
	private View mViewChildView;
	
	@Override
	public void addHeadView() {
		// No extra header is inflated; the title bar serves as the header view.
		headerView = mTitleBar;
	}
	@Override
	public void getRetailListdata() {
		// Always asks for the first 20 results of the current text; refresh and the tag type
		// result both come here.
		ebGetRetailSearchShopList(mSearchContext,20);
	}
	@Override
	public void initManager() {
		super.initManager();
	}
	@Override
	public void initState() {
		// Coordinates default to 0 when none were stored.
		double lat = PreferenceUtils.getDouble(this,
				"loction_latitude", 0);
		double lng = PreferenceUtils.getDouble(this,
				"loction_longtitude", 0);
		mLocationInfo.longitude = String.valueOf(lng);
		mLocationInfo.latitude = String.valueOf(lat);
		mLocationInfo.address = GlobalManager.getLocationAddress(this);
		mLocationInfo.name = PreferenceUtils.getString(this,
				"select_city_name", "定位失败");
		getCustomerLocation();
		obtainOrderList();
		mRetailshopViewType.setTag(0);
		mRetailshopViewOrder.setTag(0);
		EbGetRsTagListType();
		mTypeadapter.obtionRetailList(mListStyle, 0,"");
    	mOrderAdapter.obtionRetailList(mListOrder, 0,"");
		mEditSearchTwo.setText(mSearchContext);
		mViewTitleTwo.setVisibility(View.VISIBLE);
		mViewChildView.setVisibility(View.GONE);
		mViewTitleChild.setVisibility(View.GONE);
		mOrderName = getIntent().getStringExtra(RetailShopSearchActivity.EXTRA_ORDER_TAG);
		mType = getIntent().getStringExtra(RetailShopSearchActivity.EXTRA_TYPE_TEXT);
		mTagId = getIntent().getStringExtra(RetailShopSearchActivity.EXTRA_RS_TAG);
		// indexOf gives -1 when the order name is null or not in mListOrder, and that -1 is passed
		// on as is.
		setOrderType(mListOrder.indexOf(mOrderName));

		mPullDownView.getListView().setOnItemClickListener((parent, view, position, id) -> {
			if(null != mRetailshopList){
				// The first two list positions are not shops. Position 2 opens shop 0, and smaller
				// positions are ignored.
				int realethidex = position - 2;
				if (realethidex >= 0){
					Retailshop retailshop = mRetailshopList.get(realethidex);
					// Opens the shop's O2O url as a web page only when the config flag is on, the
					// url is non-empty and the shop is enabled. Otherwise it opens the detail
					// screen with the shop id and the shop object.
					if(CustomerConfig.isShowSysm() && !TextUtils.isEmpty(retailshop.getO2oUrl()) && retailshop.isEnable()){
						ActivityUtils.goToWebpage(this, retailshop.getO2oUrl());

					}else {
						Intent intent = new Intent(this,ConvenientMedicalDetailActivity.class);
						intent.putExtra("rsId", retailshop.getRsId());
						intent.putExtra("ratail_shop", retailshop);
						startActivity(intent);
					}
				}
			}
		});
		mTagId = getIntent().getStringExtra(RetailShopSearchActivity.EXTRA_RS_TAG);
		mType = getIntent().getStringExtra(RetailShopSearchActivity.EXTRA_TYPE_TEXT);

		// Marks this list as search results for the inherited code that checks the flag.
		isSearchResult = true;
	}
	@Override
	public void initUI() {
		super.initUI();
		mSearchContext = getIntent().getStringExtra(
				RetailShopSearchActivity.EXTRA_GET_SEARCHNAME);
		mEditSearchTwo = (EditText) findViewById(R.id.retailshop_searchtwo);
		ThemeConfig.setBackGroundDrawable(mEditSearchTwo, ThemeConfig.getSearchBoxDrawable());
		mBtnSearch = (Button) findViewById(R.id.search_btn);
		mViewChildView = findViewById(R.id.retailshop_child);
		mBtnSearch.setOnClickListener(this);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK are ignored. Request 292 carries a new search text, which
		// replaces the current one, refetches the list and fills the inherited search text view.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == 292) {
			Bundle bundle = data.getExtras();
			String getSearch = bundle.getString(RetailShopSearchActivity.EXTRA_GET_SEARCHNAME);
			mSearchContext = getSearch;
			ebGetRetailSearchShopList(getSearch, 20);
			mTextRetailShopSearch.setText(getSearch);
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mBtnSearch) {
			// Whitespace-only input is rejected with a toast; otherwise the trimmed text becomes
			// the new search.
			if (mEditSearchTwo.getText().toString().trim().equals("")) {
				Toaster.show("请输入网点名或地点");
			} else {
				mSearchContext = mEditSearchTwo.getText().toString().trim();
				ebGetRetailSearchShopList(mSearchContext,20);
			}
		}
	}
	@Override
	public void onDataResponse(BaseHttpResult result) {
		// Only the tag type result is handled here; every other result goes to the parent class.
		if (result instanceof EbGetRsTagListTypeRequest.Result) { // 获取零售店类型
			EbGetRsTagListTypeRequest.Result typeResult = (EbGetRsTagListTypeRequest.Result) result;
			mRsTagTypeLis = typeResult.mRsTag;
			// A ret_code other than 0 shows ret_msg and fetches no shop list.
			if (typeResult.ret_code == 0) {
				mListStyle = new ArrayList<String>();

				if (mRsTagTypeLis != null) {
					for (int i = 0; i < mRsTagTypeLis.size(); i++) {
						RsTag rsTag = mRsTagTypeLis.get(i);
						mListStyle.add(rsTag.getTagName());
					}
				}
				// Falls back to the first tag when the incoming type name is not found. An empty
				// or null tag list keeps the launch's tag and type.
				int index = mListStyle.indexOf(mType);
				if (index < 0)
					index = 0;
				if (!mListStyle.isEmpty()) {
					mTagId =mRsTagTypeLis.get(index).getTagId();
					mType = mListStyle.get(index);
					setShopType(index);
				}
				// The list is fetched even when no tags came back, using the tag and type from the
				// launch intent.
				getRetailListdata();
			} else {
				Toaster.show(typeResult.ret_msg);
			}
		} else {
			super.onDataResponse(result);
		}
	}
	@Override
	public void onPullDownListener() {
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
			@Override
			public void onRefresh() {
				getRetailListdata();
			}
			@Override
			public void onMore() {
				// Load-more re-requests from the start with a larger count. With 20 shops loaded
				// it asks for 40, recording the old size of 20 in mDataSize first.
				if (mRetailshopList != null) {
					mDataSize = mRetailshopList.size();
					ebGetRetailSearchShopList(getSearchContext(RetailShopSearchResultActivity.this),
							mRetailshopList.size() + 20);
				}
			}
		});
	}

	public static String getSearchContext(RetailShopSearchResultActivity mthis) {
		return mthis.mSearchContext;
	}
}
