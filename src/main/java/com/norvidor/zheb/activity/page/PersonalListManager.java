/*
 * Builds the ordered list of PersonalListAdapter.ListItem entries for a list screen, based on the
 * default card from EcardListHelper. getDefaultList first calls updatePersonalList, which clears
 * and refills four static collections: two key lists that fix display order, and two key-to-item
 * maps. It then walks one key list, filters keys by card type, hide configuration and fingerprint
 * support, and collects the mapped items. Because the collections are rebuilt on every call,
 * display names come from CustomFunctionNameHelper as it stands at call time.
 */
package com.norvidor.zheb.activity.page;

import android.text.TextUtils;

import com.belvodor.lib.fingerprint.FingerprintVerifyManager;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.page.adapter.PersonalListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersonalListManager {

    /**
     * These keys are passed to getCustomNameByPinyin when item names are built. JSSZ, ZWSZ and
     * WDJKD are also compared against list keys in getDefaultList.
     */
    public static final String WDXZ = "wdxz";
    public static final String WDJKD = "wdjkd";
    public static final String JSSZ = "jssz";
    public static final String ZWSZ = "zwzf";
    public static final String YQXZ = "yqxz";
    public static final String FEEDBACK = "yjfk";

    /**
     * Filled by updatePersonalList. normalList gives the order of keys, and itemMap gives the item
     * for each key.
     */
    private static final Map<String, PersonalListAdapter.ListItem> itemMap = new HashMap<>();
    private static final List<String> normalList = new ArrayList<>();
    /**
     * Used instead of the normal pair when the default card is a DingHe card. This list holds only
     * four keys: wdjkd, yqxz, yjfk and qa. It has no wdxz or jssz entry.
     */
    private static final Map<String, PersonalListAdapter.ListItem> dingHeitemMap = new HashMap<>();
    private static final List<String> dingheList = new ArrayList<>();

    /**
     * Takes one of three paths: a DingHe card, any other card, or no card. Only the two card paths
     * consult the hide configuration in CustomerConfig.
     */
    public static List<PersonalListAdapter.ListItem> getDefaultList() {
        List<PersonalListAdapter.ListItem> list = new ArrayList<>();
        final MCard currentCard = EcardListHelper.getInstance().getDefaultCard();
        updatePersonalList();
        if (currentCard != null) {
            // No fingerprint check is made here, because dingheList contains no JSSZ key.
            if (EcardListHelper.isDingHe(currentCard)) {
                for (final String key : dingheList) {
                    boolean needHide = CustomerConfig.needHideAppFunction(currentCard, key)
                            || CustomerConfig.needHideMineApp(currentCard, key);
                    if (!needHide) {
                        if (dingHeitemMap.containsKey(key)) {
                            list.add(dingHeitemMap.get(key));
                        }
                    }
                }
            } else {
                for (final String key : normalList) {
                    // Drops a key equal to ZWSZ or JSSZ when the device reports
                    // DEVICE_UNSUPPORTED. canAuthenticate is queried again for each such key.
                    if ((TextUtils.equals(ZWSZ, key) || TextUtils.equals(JSSZ, key)) && FingerprintVerifyManager.getInstance().canAuthenticate() == FingerprintVerifyManager.FingerPrintSupportState.DEVICE_UNSUPPORTED) {
                        continue;
                    }
                    boolean needHide = CustomerConfig.needHideAppFunction(currentCard, key)
                            || CustomerConfig.needHideMineApp(currentCard, key);
                    if (!needHide) {
                        if (itemMap.containsKey(key)) {
                            list.add(itemMap.get(key));
                        }
                    }
                }
            }
        } else {
            // With no card, no hide rules apply. A key equal to WDJKD is always skipped, and JSSZ
            // is skipped only on an unsupported device. For example, with no card and no
            // fingerprint support, only the four normalList keys matching neither JSSZ nor WDJKD
            // can produce items.
            for (final String key : normalList) {
                if (TextUtils.equals(JSSZ, key)) {
                    if (FingerprintVerifyManager.getInstance().canAuthenticate() == FingerprintVerifyManager.FingerPrintSupportState.DEVICE_UNSUPPORTED) {
                        continue;
                    }
                } else if (TextUtils.equals(WDJKD, key)) {
                    continue;
                }
                if (itemMap.containsKey(key)) {
                    list.add(itemMap.get(key));
                }
            }
        }
        // Removes any null items before returning. The result may be empty but is never null.
        Iterator<PersonalListAdapter.ListItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * 更新列表缓存数据
     */
    private static void updatePersonalList() {
        // Clearing first keeps repeated calls from appending duplicate keys. The order in which
        // keys are added is the order they appear in the final list.
        normalList.clear();
        ZhebFunctionKeyValue wdxz = ZhebFunctionKeyValue.WDXZ;
        normalList.add(wdxz.getPinyin());
        ZhebFunctionKeyValue wdjkd = ZhebFunctionKeyValue.WDJKD;
        normalList.add(wdjkd.getPinyin());
        ZhebFunctionKeyValue jssz = ZhebFunctionKeyValue.JSSZ;
        normalList.add(jssz.getPinyin());
        ZhebFunctionKeyValue yqxz = ZhebFunctionKeyValue.YQXZ;
        normalList.add(yqxz.getPinyin());
        ZhebFunctionKeyValue yjfk = ZhebFunctionKeyValue.FEEDBACK;
        normalList.add(yjfk.getPinyin());
        ZhebFunctionKeyValue qa = ZhebFunctionKeyValue.QA;
        normalList.add(qa.getPinyin());

        dingheList.clear();
        dingheList.add(wdjkd.getPinyin());
        dingheList.add(yqxz.getPinyin());
        dingheList.add(yjfk.getPinyin());
        dingheList.add(qa.getPinyin());

        itemMap.clear();
        // Each ListItem gets an icon, the function name, and the result of getCustomNameByPinyin.
        // That lookup is keyed by the class constant and is given the function name as its second
        // argument.
        itemMap.put(wdxz.getPinyin(), new PersonalListAdapter.ListItem(
                R.drawable.personal_icon_wdxz, wdxz.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(WDXZ, wdxz.getFunctionName())));
        itemMap.put(wdjkd.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.icon_wdjkd, wdjkd.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(WDJKD, wdjkd.getFunctionName())));
        itemMap.put(jssz.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.personal_icon_finger_print_lock,
                jssz.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(JSSZ, jssz.getFunctionName())));

        itemMap.put(yqxz.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.personal_icon_yqxz, yqxz.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(YQXZ, yqxz.getFunctionName())));
        itemMap.put(yjfk.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.personal_icon_yjfk, yjfk.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(FEEDBACK, yjfk.getFunctionName())));
        // Unlike the other entries, QA is looked up by its own pinyin and given the literal "常见问题"
        // in place of its function name.
        itemMap.put(qa.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.icon_qa, qa.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(qa.getPinyin(),"常见问题")));

        // Holds the same icon and name values as itemMap for the shared keys, but as separate
        // ListItem instances.
        dingHeitemMap.clear();
        dingHeitemMap.put(wdjkd.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.icon_wdjkd, wdjkd.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(WDJKD, wdjkd.getFunctionName())));
        dingHeitemMap.put(yqxz.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.personal_icon_yqxz, yqxz.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(YQXZ, yqxz.getFunctionName())));
        dingHeitemMap.put(yjfk.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.personal_icon_yjfk, yjfk.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(FEEDBACK, yjfk.getFunctionName())));
        dingHeitemMap.put(qa.getPinyin(), new PersonalListAdapter.ListItem(R.drawable.icon_qa, qa.getFunctionName(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(qa.getPinyin(),"常见问题")));


    }

}
