/*
 * Shows a popup for one retail shop on a map. obtainData fills in the title and address and
 * decides, for the card given at construction, whether the O2O icon and divider appear. Tapping
 * the detail area opens the shop's O2O web page or the ConvenientMedicalDetailActivity screen.
 * Tapping the navigation area opens a map-selection dialog with the shop's name and coordinates.
 * obtainData must run before the navigation area is tapped, since that branch reads the shop
 * without a null check.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoWindow;
import com.norvidor.zheb.activity.ecard.ConvenientMedicalDetailActivity;
import com.norvidor.zheb.utils.ActivityUtils;

public class MapViewWindow extends YiBaoWindow implements View.OnClickListener {

    private LinearLayout mapDetailLayout;
    private LinearLayout mapNavigationLayout;
    private TextView mTextTitleName;
    private TextView mTextAddress;
    private Retailshop mRetailShop;
    private View mViewIconMap;
    private ImageView mIconSysm;
    private MCard mCard;
    private View mViewLine;
    private String mShopId;


    public MapViewWindow(Context context, int resId,MCard card) {
        super(context, resId);
        mCard = card;


    }

    @Override
    public void initState() {
        setFocusable(false);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mapDetailLayout = (LinearLayout) findViewById(R.id.map_detail_layout);
        mapNavigationLayout = (LinearLayout) findViewById(R.id.map_navigation_layout);
        mTextTitleName = (TextView) findViewById(R.id.map_view_titlename);
        mTextAddress = (TextView) findViewById(R.id.map_view_address);
        mViewIconMap = findViewById(R.id.map_icon_layout);
        mIconSysm = (ImageView) findViewById(R.id.iv_icon);
        mViewLine = findViewById(R.id.tv_line);

        mapDetailLayout.setOnClickListener(this);
        mapNavigationLayout.setOnClickListener(this);
    }

    /**
     * Requires initUI to have bound the views. retailshop must be non-null, because its id and
     * title are read at once.
     */
    public void obtainData(Retailshop retailshop) {

        mShopId = retailshop.getRsId();
        mRetailShop = retailshop;

        mTextTitleName.setText(retailshop.getRsTitle());
        mTextAddress.setText(mRetailShop.getRsAddress());
        // The icon and divider appear only when the card does not hide the feature and the shop
        // supports O2O. Enabled shops get the active drawable, and other shops get the disabled
        // one.
        if (!CustomerConfig.isHideSysm(mCard) && mRetailShop.isSupportO2O()) {
            mViewIconMap.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            if (mRetailShop.isEnable()) {
                mIconSysm.setImageDrawable(ContextCompat.getDrawable(ModuleZhebAppInit.getContext(), R.drawable.icon_location_takeover_detail));
            } else {
                mIconSysm.setImageDrawable(ContextCompat.getDrawable(ModuleZhebAppInit.getContext(), R.drawable.ic_map_sysm_disable));
            }

        } else {
            mViewIconMap.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        if (v == mapDetailLayout) {
            if (mRetailShop != null) {

                // Uses the same test as the marker list dialog: a non-empty url, an enabled shop,
                // and the feature not hidden for this card. Otherwise the detail screen receives
                // both the id and the whole shop object.
                if (!TextUtils.isEmpty(mRetailShop.getO2oUrl()) && mRetailShop.isEnable()&&!CustomerConfig.isHideSysm(mCard)) {
                    ActivityUtils.goToWebpage(getContext(),mRetailShop.getO2oUrl());
                } else {

                    Intent intent = new Intent(getContext(), ConvenientMedicalDetailActivity.class);
                    intent.putExtra("rsId", mShopId);
                    intent.putExtra("ratail_shop", mRetailShop);
                    getContext().startActivity(intent);
                }
            }
        } else if (v == mapNavigationLayout) {
            // The map dialog is created on the first tap and then reused; obtainData refreshes its
            // contents on each tap, so it always shows the current shop.
            if (mSeckectMapDialog == null) {
                mSeckectMapDialog = new SelectBaiduMapDialog(getContext());
            }
            // Missing coordinates become 0.0. For example, a shop with no latitude is sent as
            // latitude 0.0 together with its real longitude.
            double lat = mRetailShop.getLatitude() != null ? mRetailShop.getLatitude() : 0.0;
            double lng = mRetailShop.getLongitude() != null ? mRetailShop.getLongitude() : 0.0;
            // Reads the city name stored under "loction_city_name", or an empty string when none
            // is stored.
            String loctionName = PreferenceUtils.getString(getContext(), "loction_city_name", "");
            mSeckectMapDialog.obtainData(getContext(), mRetailShop.getRsTitle(), loctionName, lat, lng);
            mSeckectMapDialog.show();

        }
    }

    private SelectBaiduMapDialog mSeckectMapDialog;


}
