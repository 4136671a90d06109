/*
 * Settings screen that builds its rows from feature flags, the user's membership product and a
 * remote service config, and opens a browser page or the activation screen when a row is tapped.
 * Each resume requests user info and, until a config has arrived, the remote config; every
 * response rebuilds the whole adapter. mTypes is rebuilt in step with the item list so that a
 * clicked position maps to the matching SettingType.
 */
package com.galmenix.android.sdk.module.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.MessageOptions;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.SdkServiceConfig;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingAct extends HHActivity {
    private HHUserPro mUserInfo;
    private RemoteConfig mConfig;
    private RecyclerView mRecyclerView;
    /**
     * Parallel to the list from getList: index i holds the SettingType of row i, SECTION spacers
     * included, so click positions line up with adapter positions.
     */
    private final List<SettingType> mTypes = new ArrayList<>();

    /**
     * Creates a fresh adapter from getList each time instead of updating the existing one; does
     * nothing before doOnCreate has found the RecyclerView.
     */
    private void bindAdapter() {
        if (mRecyclerView != null) {
            BaseAdapter<ItemEntity> adapter = new SettingAdapter(getList());
            adapter.addOnItemClickListener((BaseAdapter base, View view, int position) -> {
                doItemClick(position);
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void doItemClick(int position) {
        // Guards against a position beyond the most recently built list.
        if (position >= mTypes.size()) return;
        SettingType t = mTypes.get(position);
        // VIP and SECTION have no case here, so tapping those rows does nothing.
        switch (t) {
            case ADDRESS:
                SDKRoute.browser(this, "地址管理", OrderUrls.getAddressList(Caches.getUserToken(SettingAct.this)));
                break;
            case CODE:
                SDKRoute.activate(this);
                break;
            case ORDER:
                SDKRoute.browser(this, "我的订单", OrderUrls.getOrderList(Caches.getUserToken(SettingAct.this)));
                break;
            case MEDIC:
                SDKRoute.browser(this, "档案库", OrderUrls.medicUrl(this));
                break;
            case BUY_VIP:
                SDKRoute.browser(this, OrderUrls.getBuyVipUrl(this));
                break;
        }
    }

    /**
     * Row order: VIP, then buy-VIP when message options allow, both only if VIP info is enabled; a
     * section plus medical records when medical is enabled; one section that is always present;
     * the activation code when enabled; orders and address when the remote config allows buying
     * drugs. E.g. with only enableActivate set and no config, the rows are [SECTION, CODE].
     */
    private List<ItemEntity> getList() {
        List<ItemEntity> list = new ArrayList<>();
        // Cleared so that a rebuild does not leave old types ahead of the new rows.
        mTypes.clear();
        if (HHConfig.enableVipInfo) {
            SettingType vip = SettingType.VIP;
            ItemEntity vipEntity = new ItemEntity(ItemEntity.READ, vip);
            // Before user info arrives, or when it has no product, the VIP row shows the
            // not-a-member subtitle.
            if (mUserInfo != null && mUserInfo.product != null) {
                String des = mUserInfo.product.productStatusDescn;
                vipEntity.setSubTitle(des);
            } else {
                vipEntity.setSubTitle("没有开通会员");
            }
            list.add(vipEntity);
            mTypes.add(vip);
            MessageOptions op = HHConfig.mMessageOptions;
            if (op != null && op.enableBuyService) {
                SettingType buyVip = SettingType.BUY_VIP;
                list.add(new ItemEntity(ItemEntity.ARROW, buyVip));
                mTypes.add(buyVip);
            }
        }
        if (HHConfig.enableMedical) {
            SettingType s = SettingType.SECTION;
            list.add(new ItemEntity(ItemEntity.SECTION, s));
            mTypes.add(s);
            SettingType medic = SettingType.MEDIC;
            list.add(new ItemEntity(ItemEntity.ARROW, medic));
            mTypes.add(medic);
        }
        SettingType section = SettingType.SECTION;
        list.add(new ItemEntity(ItemEntity.SECTION, section));
        mTypes.add(section);
        if (HHConfig.enableActivate) {
            SettingType code = SettingType.CODE;
            list.add(new ItemEntity(ItemEntity.ARROW, code));
            mTypes.add(code);
        }
        if (mConfig != null && mConfig.isBuyDrug) {
            SettingType order = SettingType.ORDER;
            list.add(new ItemEntity(ItemEntity.ARROW, order));
            mTypes.add(order);
            SettingType address = SettingType.ADDRESS;
            list.add(new ItemEntity(ItemEntity.ARROW, address));
            mTypes.add(address);
        }
        return list;
    }

    private void getSdkConfig() {
        // Fetched at most until a response sets mConfig; until then, every resume requests it
        // again.
        if (mConfig != null) return;
        HHNetFetch.request(this, new SdkServiceConfig(),
                (RemoteConfig result) -> {
                    mConfig = result;
                    updateList();
                }, null);
    }

    private void updateList() {
        bindAdapter();
    }

    private void updateUserInfo() {
        HHNetFetch.request(this, new UserInfoConfig(), (HHUserPro result) -> {
            mUserInfo = result;
            // Each user info response rebuilds the list, which refreshes the VIP subtitle whenever
            // the screen returns to the front.
            updateList();
        }, null);
    }

    @Override
    public void doOnCreate(@Nullable Bundle bundle) {
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First binding uses the flags alone: mUserInfo and mConfig are still null here, so the
        // VIP row shows the no-membership text and the order and address rows are absent.
        bindAdapter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_hh_setting_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        getSdkConfig();
    }
}
