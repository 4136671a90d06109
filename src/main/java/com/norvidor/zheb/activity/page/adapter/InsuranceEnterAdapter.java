/*
 * Builds the bottom entry list of the insurance page for the selected card, and opens an entry's
 * action when it is tapped. updateSelectCard first rebuilds the shared pinyin-keyed map of every
 * possible entry, with card-dependent labels. getEnterList then picks entries from that map,
 * either in a cloud-configured order or in a fixed default order with conditional entries, and
 * strips those hidden by hospital or card configuration. The resulting list is both the adapter
 * data and the source for getItem, so clicks and binding read the same items. The map is static,
 * so every instance sees the most recent rebuild.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.page.MyInsurancePage;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.FJWD;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.FJWZ;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.HYB;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.HZYY;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.JGFW;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.JRTH;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.JZLT;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.SMZP;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.SYSM;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.WSYF;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.YHQ;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.YKZL;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.YYLY;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.YYTJ;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.ZYBJ;

/**
 * 保险页底部功能入口
 */
public class InsuranceEnterAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    // 按拼音缓存的菜单项
    private static final Map<String, MenuItem> mMenuMap = new HashMap<>();
    /**
     * Holds the last list built by updateSelectCard. It is handed to setNewInstance and also read
     * directly by getItem, so it stays null until the first update.
     */
    private List<MenuItem> mMenuList;

    /**
     * Fills the map once from the default card so entries exist before any card is chosen; the
     * visible list stays empty until updateSelectCard is called.
     */
    public InsuranceEnterAdapter() {
        super(R.layout.insurance_enter_item);
        updateMenuMap(EcardListHelper.getInstance().getDefaultCard());
        setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) -> {
            // This goes through the overridden getItem, so a tap before the first updateSelectCard
            // yields null and is ignored.
            MenuItem menuItem = (MenuItem) adapter.getItem(position);

            if (menuItem != null) {
                // Navigation is driven by the item's action name, and the same name is appended to
                // the analytics event label.
                ActivityUtils.goToActivity(menuItem.getActionName(), view.getContext());
                MbClickUtils.onClickEvent(view.getContext(), MyInsurancePage.class,
                        "我的保险_" + menuItem.getActionName());
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode, so two positions holding equal items report the same
        // id.
        return getData().get(position).hashCode();
    }

    /**
     * Registers every entry the page can show, keyed by pinyin. The FJWD and SMZP labels come from
     * the card; the rest come from the custom-name lookup, with the built-in function name as
     * fallback.
     */
    private void updateMenuMap(MCard mSelectCard) {
        //这边改动需要先清一下原先的数据
        mMenuMap.clear();
        // The FJWD entry takes its second constructor argument from FJWZ rather than from FJWD.
        mMenuMap.put(FJWD.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon1, FJWZ.getFunctionName(), CustomerConfig.getFJWDText(mSelectCard), FJWD.getPinyin()));

        mMenuMap.put(SYSM.getPinyin(),
                new MenuItem(R.drawable.insurance_service_sysm, SYSM.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(SYSM.getPinyin(), SYSM.getFunctionName()), SYSM.getPinyin()));

        mMenuMap.put(HZYY.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon2, HZYY.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(HZYY.getPinyin(), HZYY.getFunctionName()), HZYY.getPinyin()));
        mMenuMap.put(WSYF.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon3, WSYF.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(WSYF.getPinyin(), WSYF.getFunctionName()), WSYF.getPinyin()));

        mMenuMap.put(JRTH.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon4, JRTH.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(JRTH.getPinyin(), JRTH.getFunctionName()), JRTH.getPinyin()));
        mMenuMap.put(YKZL.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon5, YKZL.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(YKZL.getPinyin(), YKZL.getFunctionName()), YKZL.getPinyin()));
        mMenuMap.put(YHQ.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon_youhuiquan, YHQ.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(YHQ.getPinyin(), YHQ.getFunctionName()), YHQ.getPinyin()));
        mMenuMap.put(JZLT.getPinyin(),
                new MenuItem(R.drawable.icon_jzltyy, JZLT.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(JZLT.getPinyin(), JZLT.getFunctionName()), JZLT.getPinyin()));

        mMenuMap.put(ZYBJ.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon6, ZYBJ.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(ZYBJ.getPinyin(), ZYBJ.getFunctionName()), ZYBJ.getPinyin()));
        mMenuMap.put(YYTJ.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon7, YYTJ.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(YYTJ.getPinyin(), YYTJ.getFunctionName()), YYTJ.getPinyin()));
        mMenuMap.put(YYLY.getPinyin(),
                new MenuItem(R.drawable.insurance_service_icon8, YYLY.getFunctionName(),CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(YYLY.getPinyin(), YYLY.getFunctionName()), YYLY.getPinyin()));

        mMenuMap.put(HYB.getPinyin(),
                new MenuItem(R.drawable.insurance_icon_hyb, HYB.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(HYB.getPinyin(), HYB.getFunctionName()), HYB.getPinyin()));

        mMenuMap.put(JGFW.getPinyin(),
                new MenuItem(R.drawable.insurance_service_jgfw, JGFW.getFunctionName(),  CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(JGFW.getPinyin(), JGFW.getFunctionName()), JGFW.getPinyin()));
        // JZLT, JGFW and SMZP are registered but absent from the default order in getEnterList, so
        // they only appear when the cloud list names them.
        mMenuMap.put(SMZP.getPinyin(),
                new MenuItem(R.drawable.insurance_service_smzp, SMZP.getFunctionName(), CustomerConfig.getSMZPText(mSelectCard), SMZP.getPinyin()));
    }

    /**
     * Rebuilds the map before the list so labels reflect the new card. It then copies the result
     * into a fresh mutable list that becomes both the adapter data and mMenuList.
     */
    public void updateSelectCard(MCard card) {
                updateMenuMap(card);
        mMenuList = new ArrayList<>(getEnterList(card));
        setNewInstance(mMenuList);
    }

    private List<MenuItem> getEnterList(MCard card) {

        // A null card shows no entries. The returned emptyList is immutable, which is why
        // updateSelectCard copies the result before using it.
        if (card == null) {
            return Collections.emptyList();
        }

        List<MenuItem> listData = new ArrayList<>();

        // A non-empty cloud-configured list takes priority and fixes both which entries appear and
        // their order. A pinyin missing from the map is left out of the list.
        List<String> cloudFunctionList = CustomerConfig.getInsuranceBottomFunctions(card);

        if (!cloudFunctionList.isEmpty()) {
            // For a cloud list of [HZYY's pinyin, an unknown pinyin, FJWD's pinyin], the result is
            // [HZYY item, FJWD item] in that order.
            for (String s : cloudFunctionList) {
                MenuItem cloudItem = mMenuMap.get(s);
                if (cloudItem != null) {
                    listData.add(cloudItem);
                }
            }
        } else {
            // Default order: FJWD, optional SYSM, HZYY, WSYF unless the card hides Laobai, coupons
            // when the card allows them, then the fixed tail from JRTH to HYB.
            listData.add(mMenuMap.get(FJWD.getPinyin()));
            if (PreferenceUtils.isSupportSYSM()) {
                listData.add(mMenuMap.get(SYSM.getPinyin()));
            }
            listData.add(mMenuMap.get(HZYY.getPinyin()));
            if (!EcardListHelper.isHideLaobai(card)) {
                listData.add(mMenuMap.get(WSYF.getPinyin()));
            }
            if (CustomerConfig.showCoupons(card)) {
                listData.add(mMenuMap.get(YHQ.getPinyin()));
            }
            listData.add(mMenuMap.get(JRTH.getPinyin()));
            listData.add(mMenuMap.get(YKZL.getPinyin()));
            listData.add(mMenuMap.get(ZYBJ.getPinyin()));
            listData.add(mMenuMap.get(YYTJ.getPinyin()));
            listData.add(mMenuMap.get(YYLY.getPinyin()));
            listData.add(mMenuMap.get(HYB.getPinyin()));

        }

        // The filter walks listData but removes from this copy, so removals never disturb the
        // iteration.
        List<MenuItem> enterList = new ArrayList<>(listData);

        for (MenuItem menuItem : listData) {
            if (menuItem == null) continue;

            // A hospital-managed function is dropped unless the hospital configuration marks it
            // shown; functions that are not hospital-managed skip this check.
            if (HospitalFunctionCloudConfig.INSTANCE.isHospitalFunction(menuItem.getPinyin())
                    && !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(menuItem.getPinyin())) {
                enterList.remove(menuItem);
                continue;
            }

            // JRTH is removed whenever the card hides WSYF, tying the two entries together
            // regardless of JRTH's own setting.
            if (JRTH.isEqualToPinyin(menuItem.getPinyin()) && CustomerConfig.needHideAppFunction(card, WSYF.getPinyin())) {
                enterList.remove(menuItem);
                continue;
            }

            // Finally, any entry the card's configuration hides under its own pinyin is removed.
            if (CustomerConfig.needHideAppFunction(card, menuItem.getPinyin())) {
                enterList.remove(menuItem);
            }
        }

        return enterList;
    }

    @Override
    public MenuItem getItem(int position) {
        // Reads mMenuList rather than the base data, so before the first updateSelectCard it
        // returns null instead of throwing.
        if (mMenuList != null) {
            return mMenuList.get(position);
        }
        return null;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MenuItem item) {
        // Shows the resolved display name, not the function name, so customised labels reach the
        // screen.
        holder.setText(R.id.insurance_enter_name, item.getDisplayName());
        holder.setImageResource(R.id.insurance_enter_icon, item.getIcon());
    }

}
