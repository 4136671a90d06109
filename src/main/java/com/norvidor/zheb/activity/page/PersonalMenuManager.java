/*
 * Builds the icon-and-label entries for the personal-center menu and picks which of them each list
 * shows. updatePersonalMenu refills the shared static map from ZhebFunctionKeyValue entries,
 * drawables and custom names, keyed by each function's pinyin code. The three list builders look
 * items up in that map. Only createPersonMenu refills the map, so createFirst and createSecond see
 * the entries from its latest call. The other two methods keep a preference string of function
 * codes that mark a menu entry as new.
 */
package com.norvidor.zheb.activity.page;

import android.content.Context;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.page.adapter.PersonalCenterMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members. Every caller shares one map, so a refill by createPersonMenu replaces
 * the items that later createFirst or createSecond calls return.
 */
public class PersonalMenuManager {
    /**
     * Preference key for the stored string of new-function codes. isNewFunction reads it and
     * removeNewStateItem rewrites it.
     */
    public static final String KEY_PERSONAL_NEW_FUNC = "persoanl_new_func_v3";
    public static final String PERSONAL_NEW_FUNC = "";
    /**
     * Maps a function's pinyin code to its menu item. It is cleared and refilled on every
     * createPersonMenu call. Until the first such call it is empty, and the builders' get calls
     * add null entries to their lists.
     */
    public static final Map<String, PersonalCenterMenuAdapter.MenuItem> mMenuItemMap = new HashMap<>();

    /**
     * Returns three fixed entries and does no card or config filtering. It relies on the map
     * having been filled by an earlier createPersonMenu call.
     */
    public static List<PersonalCenterMenuAdapter.MenuItem> createFirst() {
        List<PersonalCenterMenuAdapter.MenuItem> mList = new ArrayList<>();
        mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JKDA.getPinyin()));        //我的健康档案
        mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDSC.getPinyin()));        //我的收藏
        mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.YLFW.getPinyin()));    //我的医疗服务单
        return mList;
    }

    /**
     * Picks entries based on the default card, then removes any entry that the hospital or
     * customer config hides. Order matters: the map is refilled before any lookup, so item names
     * reflect the current custom-name config.
     */
    public static List<PersonalCenterMenuAdapter.MenuItem> createPersonMenu() {
        List<PersonalCenterMenuAdapter.MenuItem> mList = new ArrayList<>();
        // Null when no card is set, which sends the method to the shorter fixed list in the else
        // branch.
        MCard defaultECard = EcardListHelper.getInstance().getDefaultCard();
        // Must run before the first get below. Otherwise a cold start would read an empty map and
        // every added entry would be null.
        updatePersonalMenu();
        if (defaultECard != null) {
            // Computed once and reused by the health-record block, the prize draw, the SYSM entry
            // and the address entry. All of these are left out for a DingHe card.
            boolean isDingHe = EcardListHelper.isDingHe(defaultECard);
            if (!isDingHe) {
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JKDA.getPinyin()));        //我的健康档案
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JKJY.getPinyin()));        //体检
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JIANKANGZIXUN.getPinyin()));
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JKTT.getPinyin()));    //健康通知
            }

            // Added for every non-null card, whatever its type.
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDJR.getPinyin())); //我的家人
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDSC.getPinyin()));
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.GZYS.getPinyin()));
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WSYF.getPinyin()));
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDDD.getPinyin()));    //我的订单
            // Appointments are left out only when the default card is a Jianbo health card.
            if (!EcardListHelper.isJianboHealthCard(defaultECard)) {
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDYY.getPinyin()));        //我的预约
            }
            // Depends on the whole card list, not just the default card. There must be at least
            // one card and at least one that allows payment.
            if (EcardListHelper.getInstance().getEcardCount() > 0 && EcardListHelper.getInstance().hasAllowPayCard()) {
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDDP.getPinyin()));
            }
            // Both conditions must hold, so a DingHe card never gets the prize-draw entry even
            // when the config would show it.
            if (CustomerConfig.showZPCJ(defaultECard) && !isDingHe) {
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.ZPCJ.getPinyin()));        //转盘抽奖
            }
            if (CustomerConfig.isShowSysm() && !isDingHe) {
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.SYSM.getPinyin()));
            }
            // Shows the prize list if the WSYF function is not hidden for this card, or if the
            // prize draw is shown. Example: WSYF hidden and ZPCJ shown still adds WDJP. WSYF
            // hidden and ZPCJ not shown leaves it out.
            if (!EcardListHelper.getInstance().isHideLaobai()) {
                if (!CustomerConfig.needHideAppFunction(defaultECard, ZhebFunctionKeyValue.WSYF.getPinyin()) || CustomerConfig.showZPCJ(defaultECard)) {
                    mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDJP.getPinyin()));    //我的奖品
                }
            }
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.HYB.getPinyin()));
            if (!isDingHe) {
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDDZ.getPinyin()));
            }
            // Added only when the customer config enables it for this card.
            if (CustomerConfig.getShowMywjk(defaultECard)) {
                mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WJKJL.getPinyin()));
            }
        } else {
            // With no default card there are ten fixed entries before filtering, and the
            // card-dependent checks above are skipped.
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JKDA.getPinyin()));        //我的健康档案
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JKJY.getPinyin()));        //体检
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JIANKANGZIXUN.getPinyin()));

            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDJR.getPinyin())); //我的家人
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDSC.getPinyin()));
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.GZYS.getPinyin()));
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDDD.getPinyin()));    //我的订单

            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.JKTT.getPinyin()));  //健康通知
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.HYB.getPinyin()));
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDDZ.getPinyin()));
        }
        // Filtering removes from a copy while looping over the original. This avoids a
        // ConcurrentModificationException and keeps the original order for the items that stay.
        List<PersonalCenterMenuAdapter.MenuItem> list = new ArrayList<>(mList);
        for (PersonalCenterMenuAdapter.MenuItem item : mList) {
            // A hospital-managed function is dropped when its cloud switch is off, and the
            // customer checks are then skipped. Functions not managed by the hospital config go
            // through both customer hide checks.
            if (HospitalFunctionCloudConfig.INSTANCE.isHospitalFunction(item.getMenuCode()) && !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(item.getMenuCode())) {
                list.remove(item);
            } else {
                /** 不显示的隐藏掉 key*/
                if (CustomerConfig.needHideAppFunction(defaultECard, item.getMenuCode())) {
                    // List.remove takes out the first equal element, and each code appears at most
                    // once in the lists built above.
                    list.remove(item);
                }
                // Runs even when the previous check already removed the item. A second remove of a
                // missing element just returns false and changes nothing.
                if (CustomerConfig.needHideMineApp(defaultECard, item.getMenuCode())) {
                    list.remove(item);
                }

            }
        }
        // A freshly built list each call, so callers may change it without affecting the map or
        // later results.
        return list;
    }

    /**
     * Unlike createPersonMenu, it does not refill the map and runs no config filter. It shows the
     * card-dependent entries only through the Jianbo and pay-card checks.
     */
    public static List<PersonalCenterMenuAdapter.MenuItem> createSecond() {
        List<PersonalCenterMenuAdapter.MenuItem> mList = new ArrayList<>();
        mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDJR.getPinyin())); //我的家人
        MCard defaultECard = EcardListHelper.getInstance().getDefaultCard();
        // With no default card, appointments are left out here, while the pay-card check below
        // still runs on the full card list.
        if (defaultECard != null && !EcardListHelper.isJianboHealthCard(defaultECard)) {
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDYY.getPinyin()));        //我的预约
        }
        if (EcardListHelper.getInstance().getEcardCount() > 0 && EcardListHelper.getInstance().hasAllowPayCard()) {
            mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDDP.getPinyin()));
        }
        // WDTX appears only in this list among the three builders.
        mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDTX.getPinyin()));
        mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.GZYS.getPinyin()));
        mList.add(mMenuItemMap.get(ZhebFunctionKeyValue.WDDD.getPinyin()));    //我的订单
        return mList;
    }


    /**
     * 是否是新功能
     */
    public static boolean isNewFunction(Context context, String pinyin) {
        // The empty default means a key never written yields no new functions.
        String oldString = PreferenceUtils.getString(context, KEY_PERSONAL_NEW_FUNC, "");
        if (oldString != null) {
            // A containment test on the raw stored string, not a parsed list. Any pinyin found
            // anywhere in it counts as new. String.valueOf turns a null pinyin into the text
            // "null" before the search.
            return oldString.contains(String.valueOf(pinyin));
        } else {
            return false;
        }
    }

    /**
     * Clears the new marker for one code by deleting its text from the stored string and writing
     * the result back.
     */
    public static void removeNewStateItem(Context context, String pinyin) {
        String oldString = PreferenceUtils.getString(context, KEY_PERSONAL_NEW_FUNC, "");
        // String.replace deletes every occurrence, so a code stored twice is fully cleared in one
        // call.
        String newString = oldString.replace(pinyin, "");
        // Writes back even when nothing was replaced, leaving the stored value the same.
        PreferenceUtils.putString(context, KEY_PERSONAL_NEW_FUNC, newString);

    }

    /**
     * Private, and called only from createPersonMenu. Each entry holds a drawable, the enum's
     * function name, its custom name, and the pinyin code used both as the map key and as the
     * item's menu code.
     */
    private static void updatePersonalMenu() {
        // Clearing first means an entry the next refill does not put again cannot linger from an
        // earlier fill.
        mMenuItemMap.clear();

        // The custom name is read from CustomFunctionNameHelper at fill time, so a label change
        // shows only after the next createPersonMenu call.
        mMenuItemMap.put(ZhebFunctionKeyValue.JKDA.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_jkda,
                        ZhebFunctionKeyValue.JKDA.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKDA),
                        ZhebFunctionKeyValue.JKDA.getPinyin()));        //我的健康档案

        mMenuItemMap.put(ZhebFunctionKeyValue.WDSC.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wdsc,
                        ZhebFunctionKeyValue.WDSC.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDSC),
                        ZhebFunctionKeyValue.WDSC.getPinyin()));        //我的收藏

        mMenuItemMap.put(ZhebFunctionKeyValue.YLFW.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_ylff,
                        ZhebFunctionKeyValue.YLFW.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YLFW),
                        ZhebFunctionKeyValue.YLFW.getPinyin()));    //我的医疗服务单

        mMenuItemMap.put(ZhebFunctionKeyValue.WDJR.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wdjr,
                        ZhebFunctionKeyValue.WDJR.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJR),
                        ZhebFunctionKeyValue.WDJR.getPinyin()));        //我的家人

        mMenuItemMap.put(ZhebFunctionKeyValue.WDYY.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wdyy,
                        ZhebFunctionKeyValue.WDYY.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDYY),
                        ZhebFunctionKeyValue.WDYY.getPinyin()));        //我的预约

        mMenuItemMap.put(ZhebFunctionKeyValue.WDDP.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wddp,
                        ZhebFunctionKeyValue.WDDP.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDDP),
                        ZhebFunctionKeyValue.WDDP.getPinyin()));        //我的电票

        mMenuItemMap.put(ZhebFunctionKeyValue.WDTX.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wdtx,
                        ZhebFunctionKeyValue.WDTX.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDTX),
                        ZhebFunctionKeyValue.WDTX.getPinyin()));            //我的提醒

        mMenuItemMap.put(ZhebFunctionKeyValue.GZYS.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_gzys,
                        ZhebFunctionKeyValue.GZYS.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.GZYS),
                        ZhebFunctionKeyValue.GZYS.getPinyin()));            //关注医生

        mMenuItemMap.put(ZhebFunctionKeyValue.WDDD.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wddd,
                        ZhebFunctionKeyValue.WDDD.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDDD),
                        ZhebFunctionKeyValue.WDDD.getPinyin()));        //我的订单

        // The builders add the map value for each code, so every code used by a builder needs an
        // entry here. A missing key would give a null list element, and createPersonMenu's filter
        // loop would then fail on item.getMenuCode().
        mMenuItemMap.put(ZhebFunctionKeyValue.WSYF.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wsyf,
                        ZhebFunctionKeyValue.WSYF.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WSYF),
                        ZhebFunctionKeyValue.WSYF.getPinyin()));        //院内处方（申请中的处方/扫码结果）

        mMenuItemMap.put(ZhebFunctionKeyValue.WDKD.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wdkd,
                        ZhebFunctionKeyValue.WDKD.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDKD),
                        ZhebFunctionKeyValue.WDKD.getPinyin()));        //我的快递

        mMenuItemMap.put(ZhebFunctionKeyValue.JKTT.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_jktt,
                        ZhebFunctionKeyValue.JKTT.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKTT),
                        ZhebFunctionKeyValue.JKTT.getPinyin()));        //健康通知

        mMenuItemMap.put(ZhebFunctionKeyValue.ZPCJ.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_zpcj,
                        ZhebFunctionKeyValue.ZPCJ.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.ZPCJ),
                        ZhebFunctionKeyValue.ZPCJ.getPinyin()));        //转盘抽奖

        mMenuItemMap.put(ZhebFunctionKeyValue.SYSM.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_sysm,
                        ZhebFunctionKeyValue.SYSM.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.SYSM),
                        ZhebFunctionKeyValue.SYSM.getPinyin()));    //生育说明

        mMenuItemMap.put(ZhebFunctionKeyValue.WDJP.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_my_prize,
                        ZhebFunctionKeyValue.WDJP.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJP),
                        ZhebFunctionKeyValue.WDJP.getPinyin()));        //我的奖品

        mMenuItemMap.put(ZhebFunctionKeyValue.HYB.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_hyb,
                        ZhebFunctionKeyValue.HYB.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.HYB),
                        ZhebFunctionKeyValue.HYB.getPinyin()));        //会员卡


        mMenuItemMap.put(ZhebFunctionKeyValue.WDDZ.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_address,
                        ZhebFunctionKeyValue.WDDZ.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDDZ),
                        ZhebFunctionKeyValue.WDDZ.getPinyin()));            //收货地址


        mMenuItemMap.put(ZhebFunctionKeyValue.YQXZ.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_yqxz,
                        ZhebFunctionKeyValue.YQXZ.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YQXZ),
                        ZhebFunctionKeyValue.YQXZ.getPinyin()));

        mMenuItemMap.put(ZhebFunctionKeyValue.YJFK.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_yjfk,
                        ZhebFunctionKeyValue.YJFK.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YJFK),
                        ZhebFunctionKeyValue.YJFK.getPinyin()));

        mMenuItemMap.put(ZhebFunctionKeyValue.BBDJ.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_bbdj,
                        ZhebFunctionKeyValue.BBDJ.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.BBDJ),
                        ZhebFunctionKeyValue.BBDJ.getPinyin()));

        mMenuItemMap.put(ZhebFunctionKeyValue.WJKJL.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_wjkjl,
                        ZhebFunctionKeyValue.WJKJL.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WJKJL),
                        ZhebFunctionKeyValue.WJKJL.getPinyin()));

        mMenuItemMap.put(ZhebFunctionKeyValue.JKJY.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_jkjy,
                        ZhebFunctionKeyValue.JKJY.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKJY),
                        ZhebFunctionKeyValue.JKJY.getPinyin()));            //体检

        // Last entry. The put order does not matter, because the builders choose and order items
        // by key.
        mMenuItemMap.put(ZhebFunctionKeyValue.JIANKANGZIXUN.getPinyin(),
                new PersonalCenterMenuAdapter.MenuItem(R.drawable.personal_icon_jiankangzixun,
                        ZhebFunctionKeyValue.JIANKANGZIXUN.getFunctionName(),
                        CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JIANKANGZIXUN),
                        ZhebFunctionKeyValue.JIANKANGZIXUN.getPinyin()));            //健康咨询

    }
}
