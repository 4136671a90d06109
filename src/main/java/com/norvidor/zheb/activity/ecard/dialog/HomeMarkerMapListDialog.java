/*
 * Lists the retail shops behind a map marker. The caller supplies the shops, a map tag and a shop
 * id through obtainRetailShopList, which fills the adapter. Tapping a row opens either the shop's
 * O2O web page or the ConvenientMedicalDetailActivity screen, and tapping the root view closes the
 * dialog. initUI must bind the list before initManager attaches the adapter and the row listener.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.ConvenientMedicalDetailActivity;
import com.norvidor.zheb.activity.ecard.adapter.HomeAddMarkerdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

public class HomeMarkerMapListDialog extends YiBaoDialog {


    private ListView mMarkerListViw;
    private HomeAddMarkerdapter mMarkerAdapter;
    private View mViewRoot;
    private List<Retailshop> mRetailshopList;
    /**
     * Chooses which id the detail screen gets: with 1, each row sends its own rsId; with any other
     * value, every row sends mShopId.
     */
    private int mMapTag;
    private String mShopId;

    public HomeMarkerMapListDialog(Context context) {
        super(context, R.layout.home_map_markerlist_dialog);


    }

    @Override
    public void initState() {


    }

    @Override
    public void initManager() {
        mMarkerAdapter = new HomeAddMarkerdapter(mContext);
        mMarkerListViw.setAdapter(mMarkerAdapter);
        mMarkerListViw.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void initUI() {
        mMarkerListViw = (ListView) findViewById(R.id.home_map_Listview);
        mViewRoot = findViewById(R.id.home_mapmarkerlist_root);
        mViewRoot.setOnClickListener(this);
    }

    /**
     * Requires initManager to have created the adapter. A null list leaves the adapter's previous
     * rows in place, but it is still stored, so mRetailshopList becomes null.
     */
    public void obtainRetailShopList(List<Retailshop> retailshop, int mapTag, String shopId) {
        mRetailshopList = retailshop;
        mMapTag = mapTag;
        mShopId = shopId;
        if (retailshop != null) {
            mMarkerAdapter.updateData(retailshop);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewRoot) {
            dismiss();
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The web page is used only when the row has a non-empty O2O url, the row is enabled,
            // and the default card's config does not hide that feature. The web branch leaves the
            // dialog open, while the detail branch dismisses it.
            if (!TextUtils.isEmpty(mRetailshopList.get(position).getO2oUrl()) && mRetailshopList.get(position).isEnable()
                    && !CustomerConfig.isHideSysm(EcardListHelper.getInstance().getDefaultCard())) {
                ActivityUtils.goToWebpage(getContext(), mRetailshopList.get(position).getO2oUrl());
            } else {
                Intent intent = new Intent(mContext, ConvenientMedicalDetailActivity.class);
                // For example, with mapTag 1 tapping row 2 sends row 2's rsId; with mapTag 0 every
                // row sends the same mShopId.
                if (mMapTag == 1) {
                    intent.putExtra("rsId", mRetailshopList.get(position).getRsId());
                } else {
                    intent.putExtra("rsId", mShopId);
                }
                mContext.startActivity(intent);
                dismiss();
            }
        }
    };
}
