/*
 * Builds fixed shortcut lists for the measurement home pages. Each list holds items with a label,
 * an icon and a pinyin code. Every getter runs its list through filterList, which drops items that
 * the customer settings for the default card hide and hospital functions that the cloud settings
 * switch off. Items that survive keep the order in which they were added.
 */
package com.norvidor.zheb.activity.home.logic;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;

public class AdditionGridManager {

    /**
     * Returns a new list; the input list is left unchanged.
     */
    private static ArrayList<HomeGridManager.ItemInfo> filterList(List<HomeGridManager.ItemInfo> list) {

        // The default card is read once per call, so every item is checked against the same card.
        final MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        // Removal happens on this copy while the loop walks the original. Removing from the list
        // being iterated would throw ConcurrentModificationException.
        final ArrayList<HomeGridManager.ItemInfo> removeList = new ArrayList<>(list);

        for(HomeGridManager.ItemInfo itemInfo: list) {
            // The customer check goes first, and the hospital check only runs on items it keeps.
            // For example, a hospital function that is switched on but hidden for this card is
            // still removed.
            if(CustomerConfig.needHideAppFunction(defaultCard, itemInfo.pinyin)) {
                // 针对定制需要隐藏的应用，移除掉
                removeList.remove(itemInfo);
            }
            else {
                //如果功能属于医院功能且配置为不显示，移除掉
                if(HospitalFunctionCloudConfig.INSTANCE.isHospitalFunction(itemInfo.pinyin)
                        && !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(itemInfo.pinyin)){
                    // Only items that count as hospital functions can be removed here; for any
                    // other item the show setting is never read.
                    removeList.remove(itemInfo);
                }
            }
        }

        return removeList;
    }

    /**
     * 家庭医生，网上药房
     * 血压知识，再来一台
     *
     * @return List<ItemInfo> 血压
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getBloddPressureList() {
        // Four entries: family doctor, online pharmacy, blood pressure knowledge and "再来一台", each
        // with its own pinyin code that filterList matches against the settings.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();

        HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1);
        item.setPinyin("jtys");
        itemsList.add(item);
        
        // Each add stores a newly built object; reusing the variable does not make entries share
        // state.
        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);
        
        item = new HomeGridManager.ItemInfo(0, "血压知识", R.drawable.blood_icon_h, -1, 1);
        item.setPinyin("xyzs");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.blood_icon_bf, -1, 1);
        item.setPinyin("zlyt");
        itemsList.add(item);
        return filterList(itemsList);
    }

    /**
     * 网上药房，家庭医生
     * 血糖知识，补充试纸
     *
     * @return List<ItemInfo> 血糖
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getBloddSugarList() {
        // The same first two entries as the blood pressure list, then blood sugar knowledge and
        // test-strip refill. Family doctor comes first here, as the code adds it first.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();
        
    	HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1);
        item.setPinyin("jtys");
        itemsList.add(item);
        
        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);
        
        item = new HomeGridManager.ItemInfo(0, "血糖知识", R.drawable.blood_icon_h, -1, 1);
        item.setPinyin("xtzs");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "补充试纸", R.drawable.blood_icon_fo, -1, 1);
        item.setPinyin("bcsv");
        itemsList.add(item);
        
        return filterList(itemsList);
    }

    /**
     * 家庭医生，网上药房，再来一台
     *
     * @return List<ItemInfo> 胆固醇
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getCholesterolList() {
        // Three entries. "再来一台" uses a different icon from the blood pressure list but the same
        // pinyin code, so the same filter rules apply to it.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();
        
    	HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1);
        item.setPinyin("jtys");
        itemsList.add(item);
        
        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);
        
        item = new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.jtysh_08, -1, 1);
        item.setPinyin("zlyt");
        itemsList.add(item);
       
        return filterList(itemsList);
    }

    /**
     * 家庭医生，医疗服务，健康设备，网上药房
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getFourList() {
        // Family doctor, medical services, health device and online pharmacy. getThreeList builds
        // the same list without medical services.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();
        HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1);
        item.setPinyin("jtys");
        itemsList.add(item);
        
        item = new HomeGridManager.ItemInfo(0, "医疗服务", R.drawable.home_icon_ylfw, -1, 1);
        item.setPinyin("ylfw");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "健康设备", R.drawable.home_icon_two_device, -1, 1);
        item.setPinyin("jksb");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);


        return filterList(itemsList);
    }

    /**
     * 标签
     * @return List<ItemInfo> 标签
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getLableList() {
        // Unlike the other lists, this one starts with a medication-assistant entry ("yyzs") and
        // has no family doctor.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();
        HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "用药助手", R.drawable.doctor_share_n, -1, 1);
        item.setPinyin("yyzs");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "医疗服务", R.drawable.home_icon_ylfw, -1, 1);
        item.setPinyin("ylfw");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);


        return filterList(itemsList);
    }

    /**
     * 血氧
     * @return List<ItemInfo> 血氧
     */
    public static ArrayList<HomeGridManager.ItemInfo> getOximeterList() {
        // The same entries, icons and codes as getCholesterolList.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();
        HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1);
        item.setPinyin("jtys");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.jtysh_08, -1, 1);
        item.setPinyin("zlyt");
        itemsList.add(item);
        
        return filterList(itemsList);
    }

    /**
     * 家庭医生，健康设备，网上药房
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getThreeList() {
        // Every entry here uses the same code and icon as in getFourList, so each is filtered the
        // same way.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();
        HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1);
        item.setPinyin("jtys");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "健康设备", R.drawable.home_icon_two_device, -1, 1);
        item.setPinyin("jksb");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);


        return filterList(itemsList);
    }

    /**
     * 尿酸
     * @return List<ItemInfo> 尿酸
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getUricAcidList() {
        // Four entries: family doctor, online pharmacy, uric acid knowledge ("nszs") and "再来一台".
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();
        HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1);
        item.setPinyin("jtys");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1);
        item.setPinyin("wsyf");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "尿酸知识", R.drawable.blood_icon_h, -1, 1);
        item.setPinyin("nszs");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.jtysh_08, -1, 1);
        item.setPinyin("zlyt");
        itemsList.add(item);

        return filterList(itemsList);
    }

    /**
     * 体重首页
     * @return List<ItemInfo> 体重
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getWeightList() {
        // The only list with no family doctor or pharmacy entry; it holds three fitness and weight
        // items.
        ArrayList<HomeGridManager.ItemInfo> itemsList = new ArrayList<HomeGridManager.ItemInfo>();

        HomeGridManager.ItemInfo item = new HomeGridManager.ItemInfo(0, "健身教练", R.drawable.fitness_coach, -1, 1);
        item.setPinyin("jsjl");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "健身装备", R.drawable.fitness_devices, -1, 1);
        item.setPinyin("jszb");
        itemsList.add(item);

        item = new HomeGridManager.ItemInfo(0, "体重知识", R.drawable.tizhongzhishi, -1, 1);
        item.setPinyin("tzzs");
        itemsList.add(item);

        return filterList(itemsList);
    }

}
