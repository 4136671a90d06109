/*
 * Decides which function tiles appear on the home grid and which insurance entries appear in the
 * "mine" menu for the selected card, and stores the user's tile order and selections in
 * preferences. The constructor builds one map from numeric marks to ItemInfo tiles. getGroupList
 * then either rebuilds the user's saved order (getOrderList) or filters a group's fixed marks
 * (getItemInfoList). Both go through getItemInfo, which drops hidden tiles and sets each tile's
 * selected state from the saved selection string. Preference keys are picked per card kind, so
 * each kind keeps its own order and selections, while the static getMenuList fills one shared list
 * of insurance MenuItem entries that showSomething later searches.
 */
package com.norvidor.zheb.activity.home.logic;

import android.content.Context;
import android.text.TextUtils;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance is tied to one selected card and one item map built at construction, so a card
 * change needs a new instance; the insurance menu methods are static and share one list across all
 * instances.
 */
public class HomeGridManager {
    /**
     * Preference key for the string of marks flagged as new; isNewStateItem tests it by substring
     * and removeNewStateItem deletes the mark's digits from it.
     */
    public static final String KEY_NEW_MARK = "new_mark_v15";
    /**
     * Selection keys: getSelectMarkKey picks one of these four per card kind, so each kind keeps
     * its own saved selection string.
     */
    private final static String KEY_SELECT_MARK = "select_mark";
    private final static String KEY_SELECT_MARK_XKCR = "select_mark_xkcr";
    private final static String KEY_SELECT_MARK_DATANG = "select_mark_datang";
    private final static String KEY_SELECT_MARK_SHFM = "select_mark_shfm";
    /**
     * Order keys: getHomeGridMineKey picks one of these three; saveOrderList writes and
     * getOrderList reads under the same key.
     */
    private final static String HOME_GRID_MINE = "home_grid_mine";
    private final static String HOME_GRID_MINE_XKCR = "home_grid_mine_xkcr";
    private final static String HOME_GRID_MINE_DATANG = "home_grid_mine_datang";
    /**
     * Default returned for the new-mark key when nothing has been saved under it.
     */
    public final static String NEW_ITEM_LIST = "";
    /**
     * Value given to ItemInfo.state by getSelectState and updateItemStateCheck; the state passed
     * to the ItemInfo constructors in getItemMap is replaced by getItemInfo on every lookup.
     */
    public final static int STAET_SELECT = 2;    //选中状态
    /**
     * Value for tiles whose mark is not found in the saved selection string; updateItemStateAdd
     * also sets it.
     */
    public final static int STATE_NO_SELECT = 1; //未选中   表示未保存的
    /**
     * Marks of the last list built by getOrderList, each followed by ";" (for example "501;111;").
     * getSelectState searches it when no selection string is saved, so tiles from the last built
     * mine list count as selected until a selection is saved.
     */
    private String mineOrderList = "";
    /**
     * Separator that saveOrderList joins with and getOrderList splits on; the default mark lists
     * below use the same separator.
     */
    private String SPLIT_CHAR = ";";
    /**
     * Order used when nothing is saved and the card config gives no home default list.
     * getDefaultList picks among these per card kind, and this one is the fallback for a card that
     * matches none of the kinds.
     */
    private String DEFAULT_LIST = "501;111;316;200;300;308";
    private String DEFAULT_LIST_NO_CARD = "500;501;502;503;504";
    private String DEFAULT_LIST_DATANG = "200;300;404";
    private String DEFAULT_LIST_XKCR = "206;203;202;200;600;601;602";
    // 没有卡时隐藏的功能
    private String hasNoCardFunctionList = "103;111;300;301;308;310;311;312;313;314;315;316;318;402;403;";
    private String DEFAULT_LIST_HUNAN = "500;501;502;207;200;306";
    private String DEFAULT_LIST_SHFM = "500;501;502;503;206;203;202";
    /**
     * Mark-to-tile map built once in the constructor; its entries are shared, so setState calls in
     * getItemInfo change the same objects that earlier returned lists hold.
     */
    private HashMap<Integer, ItemInfo> mItemMap;
    private Context mContext;
    /**
     * Card whose kind picks the preference keys, the default order and the hide rules; when it is
     * null, getDefaultList returns the no-card order.
     */
    private MCard mSelectCard;
    /**
     * Single list refilled by each getMenuList call with a non-null card and returned to every
     * caller; showSomething reads it.
     */
    private static List<MenuItem> mMenuItems = new ArrayList<>();
    /**
     * Card number of the card whose menu was last built into mMenuItems.
     */
    private static String mMenuCardNo = "";

    /**
     * The item map is built before mSelectCard is set. This works because getItemMap reads the
     * helper's default card rather than mSelectCard.
     */
    public HomeGridManager(Context context, MCard selectCard) {
        mContext = context;
        mItemMap = getItemMap();
        mSelectCard = selectCard;
    }

    /**
     * 拉取给付类服务菜单项
     *
     * @param mc 地区对应的card中菜单项信息
     * @return 格式：key：拼音:value:菜单名称
     */
    private static HashMap<String, String> fetchRemoteMenuConfig(MCard mc) {
        // 取默认的local数据
        Map<String, String> localMap = ZhebFunctionKeyValue.getFunctionMap(ZhebFunctionKeyValue.XFJL,
                ZhebFunctionKeyValue.CZJL,
                ZhebFunctionKeyValue.ZFLPJL,
                ZhebFunctionKeyValue.WDBD,
                ZhebFunctionKeyValue.FZFLPJL,
                ZhebFunctionKeyValue.LDBBXR,
                ZhebFunctionKeyValue.LPFWHSZ,
                ZhebFunctionKeyValue.XZLPFWH,
                ZhebFunctionKeyValue.JJBJL,
                ZhebFunctionKeyValue.WDFSK,
                ZhebFunctionKeyValue.WDBYK,
                ZhebFunctionKeyValue.GDRBFCXLP,
                ZhebFunctionKeyValue.ZXKF,
                ZhebFunctionKeyValue.JYMP,
                ZhebFunctionKeyValue.MINE_MESSAGE
        );

        // Copied into a mutable map so that card-specific names can be written over the defaults.
        HashMap<String, String> ret = new HashMap<>(localMap);
        // 用卡配置的菜单名覆盖默认名字
        Map<String, String> custMap = CustomerConfig.getInsuranceMenuName(mc);
        HashMap<String, String> custMenu = new HashMap<>(custMap);
        // Card-configured names replace the defaults key by key. Only when the card configures
        // none does the YingDa check apply, and it gives the ZFLPJL entry the XFJL function name.
        if (!custMenu.isEmpty()) {
            ret.putAll(custMenu);
        } else {
            if (EcardListHelper.isYingDa(mc)) {
                ret.put(ZhebFunctionKeyValue.ZFLPJL.getPinyin(), ZhebFunctionKeyValue.XFJL.getFunctionName());
            }
        }
        return ret;
    }

    /**
     * Builds every insurance MenuItem keyed by its pinyin, taking display names from
     * fetchRemoteMenuConfig; a key absent from that name map yields a null display name.
     * Card-specific entries are added or altered at the end, so getMenuList can only pick LPZY,
     * DHCJWT, SZGY or MINE_MESSAGE for the card kinds that created them here.
     */
    public static Map<String, MenuItem> getInsuranceMenus(MCard card) {
        Map<String, MenuItem> menuItemMap = new HashMap<>();
        HashMap<String, String> functionNameMap = new HashMap<>(fetchRemoteMenuConfig(card));

        // Each item gets its icon, the function's default name, the configured display name and
        // the pinyin that getMenuList and showSomething look it up by.
        menuItemMap.put(ZhebFunctionKeyValue.XFJL.getPinyin(),
                new MenuItem(R.drawable.insurance_icon1, ZhebFunctionKeyValue.XFJL.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.XFJL.getPinyin()), ZhebFunctionKeyValue.XFJL.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.CZJL.getPinyin(),
                new MenuItem(R.drawable.insurance_icon3, ZhebFunctionKeyValue.CZJL.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.CZJL.getPinyin()), ZhebFunctionKeyValue.CZJL.getPinyin()));

        menuItemMap.put(ZhebFunctionKeyValue.ZFLPJL.getPinyin(),
                new MenuItem(R.drawable.insurance_icon1, ZhebFunctionKeyValue.ZFLPJL.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.ZFLPJL.getPinyin()), ZhebFunctionKeyValue.ZFLPJL.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.WDBD.getPinyin(),
                new MenuItem(R.drawable.insurance_icon6, ZhebFunctionKeyValue.WDBD.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.WDBD.getPinyin()), ZhebFunctionKeyValue.WDBD.getPinyin()));

        menuItemMap.put(ZhebFunctionKeyValue.FZFLPJL.getPinyin(),
                new MenuItem(R.drawable.insurance_icon2, ZhebFunctionKeyValue.FZFLPJL.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.FZFLPJL.getPinyin()), ZhebFunctionKeyValue.FZFLPJL.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.LDBBXR.getPinyin(),
                new MenuItem(R.drawable.insurance_icon4, ZhebFunctionKeyValue.LDBBXR.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.LDBBXR.getPinyin()), ZhebFunctionKeyValue.LDBBXR.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.LPFWHSZ.getPinyin(),
                new MenuItem(R.drawable.insurance_icon5, ZhebFunctionKeyValue.LPFWHSZ.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin()), ZhebFunctionKeyValue.LPFWHSZ.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.XZLPFWH.getPinyin(),
                new MenuItem(R.drawable.insurance_icon10, ZhebFunctionKeyValue.XZLPFWH.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.XZLPFWH.getPinyin()), ZhebFunctionKeyValue.XZLPFWH.getPinyin()));

        menuItemMap.put(ZhebFunctionKeyValue.JJBJL.getPinyin(),
                new MenuItem(R.drawable.insurance_icon3, ZhebFunctionKeyValue.JJBJL.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.JJBJL.getPinyin()), ZhebFunctionKeyValue.JJBJL.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.WDFSK.getPinyin(),
                new MenuItem(R.drawable.insurance_icon8, ZhebFunctionKeyValue.WDFSK.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.WDFSK.getPinyin()), ZhebFunctionKeyValue.WDFSK.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.WDBYK.getPinyin(),
                new MenuItem(R.drawable.insurance_icon9, ZhebFunctionKeyValue.WDBYK.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.WDBYK.getPinyin()), ZhebFunctionKeyValue.WDBYK.getPinyin()));

        menuItemMap.put(ZhebFunctionKeyValue.GDRBFCXLP.getPinyin(),
                new MenuItem(R.drawable.insurance_icon_feichexian, ZhebFunctionKeyValue.GDRBFCXLP.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.GDRBFCXLP.getPinyin()), ZhebFunctionKeyValue.GDRBFCXLP.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.ZXKF.getPinyin(),
                new MenuItem(R.drawable.insurance_icon_customer_service, ZhebFunctionKeyValue.ZXKF.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.ZXKF.getPinyin()), ZhebFunctionKeyValue.ZXKF.getPinyin()));
        menuItemMap.put(ZhebFunctionKeyValue.JYMP.getPinyin(),
                new MenuItem(R.drawable.insurance_jymp, ZhebFunctionKeyValue.JYMP.getFunctionName(),
                        functionNameMap.get(ZhebFunctionKeyValue.JYMP.getPinyin()), ZhebFunctionKeyValue.JYMP.getPinyin()));


        // DingHe cards get the LPZY item, named from the DHLPZY entry of the name map or, when
        // that entry is missing, from LPZY's own default name. These DingHe items use the
        // constructor without a separate display name.
        if (EcardListHelper.isDingHe(card)) {
            String lipeizhiyinActionName = functionNameMap.get(ZhebFunctionKeyValue.DHLPZY.getPinyin());
            if (lipeizhiyinActionName == null) {
                lipeizhiyinActionName = ZhebFunctionKeyValue.LPZY.getFunctionName();
            }
            menuItemMap.put(ZhebFunctionKeyValue.LPZY.getPinyin(),
                    new MenuItem(R.drawable.insurance_lipeizhiyin,
                            lipeizhiyinActionName, ZhebFunctionKeyValue.LPZY.getPinyin()));
            menuItemMap.put(ZhebFunctionKeyValue.DHCJWT.getPinyin(),
                    new MenuItem(R.drawable.ic_qa, ZhebFunctionKeyValue.DHCJWT.getFunctionName(),
                            ZhebFunctionKeyValue.DHCJWT.getPinyin()));

            // Only the YunNan subtype gets SZGY, which is why getMenuList checks that SZGY exists
            // before adding it.
            if (EcardListHelper.isDingHeYunNan(card)) {
                menuItemMap.put(ZhebFunctionKeyValue.SZGY.getPinyin(),
                        new MenuItem(R.drawable.icon_zhe, ZhebFunctionKeyValue.SZGY.getFunctionName(),
                                ZhebFunctionKeyValue.SZGY.getPinyin()));
            }
        } else if (EcardListHelper.isGuoWangShanDong(card)) {
            // GuoWang Shandong cards keep the same MenuItem objects but swap their icons in place;
            // the put stores the same object back under its key.
            MenuItem zflpjlMenu = menuItemMap.get(ZhebFunctionKeyValue.ZFLPJL.getPinyin());
            if (zflpjlMenu != null) {
                zflpjlMenu.setIcon(R.drawable.ic_mine_service_records_gw);
                menuItemMap.put(ZhebFunctionKeyValue.ZFLPJL.getPinyin(), zflpjlMenu);
            }
            MenuItem wdbdMenu = menuItemMap.get(ZhebFunctionKeyValue.WDBD.getPinyin());
            if (wdbdMenu != null) {
                wdbdMenu.setIcon(R.drawable.ic_mine_my_insruance_order_gw);
                menuItemMap.put(ZhebFunctionKeyValue.WDBD.getPinyin(), wdbdMenu);
            }
            MenuItem jjbjlMenu = menuItemMap.get(ZhebFunctionKeyValue.JJBJL.getPinyin());
            if (jjbjlMenu != null) {
                jjbjlMenu.setIcon(R.drawable.ic_mine_my_insruance_record_gw);
                menuItemMap.put(ZhebFunctionKeyValue.JJBJL.getPinyin(), jjbjlMenu);
            }
            MenuItem ldbbxrMenu = menuItemMap.get(ZhebFunctionKeyValue.LDBBXR.getPinyin());
            if (ldbbxrMenu != null) {
                ldbbxrMenu.setIcon(R.drawable.ic_mine_my_family_gw);
                menuItemMap.put(ZhebFunctionKeyValue.LDBBXR.getPinyin(), ldbbxrMenu);
            }
            // MINE_MESSAGE is created only here, so only the GuoWang Shandong branch of
            // getMenuList adds it.
            menuItemMap.put(ZhebFunctionKeyValue.MINE_MESSAGE.getPinyin(),
                    new MenuItem(R.drawable.ic_mine_my_message_gw, ZhebFunctionKeyValue.MINE_MESSAGE.getFunctionName(),
                            functionNameMap.get(ZhebFunctionKeyValue.MINE_MESSAGE.getPinyin()),
                            ZhebFunctionKeyValue.MINE_MESSAGE.getPinyin()));
            // Unlike the entries above, the settings item is replaced by a new object with the
            // GuoWang icon rather than altered in place.
            menuItemMap.put(ZhebFunctionKeyValue.LPFWHSZ.getPinyin(),
                    new MenuItem(R.drawable.ic_gw_mine_card_settings, ZhebFunctionKeyValue.LPFWHSZ.getFunctionName(),
                            functionNameMap.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin()),
                            ZhebFunctionKeyValue.LPFWHSZ.getPinyin()));
        }
        return menuItemMap;
    }

    /**
     * Builds the ordered insurance menu for a card. The first matching kind wins: Jianbo health
     * card, DingHe, GuoWang Shandong, normal claim support, then TPA support. Each kind adds its
     * entries in a fixed order unless the card config hides them. After that come JYMP,
     * claim-service entries for cards with no payment permission, extra functions named by the
     * card config, a move of XZLPFWH to the end, and finally ZXKF.
     */
    public static List<MenuItem> getMenuList(MCard card) {
        // With no card the previously built list is returned unchanged; it is empty until a call
        // with a card has run.
        if (card == null) {
            return mMenuItems;
        }
        // Clearing keeps the same list object, so every caller holding an earlier result sees the
        // rebuilt contents.
        mMenuItems.clear();
        mMenuCardNo = card.getMcNO();

        // Support flags from the card; they pick the branch below and also decide whether the
        // fallback claim-service block runs.
        EcardListHelper.CardAttribute ecardAttrs = EcardListHelper.getSupportMode(card);
        boolean isNormalClaimSupport = ecardAttrs.mNormalClaimMode;
        boolean isTpaNosafeClaimSupport = ecardAttrs.mTpaNoRiskMode;
        boolean isTpaCardSupport = ecardAttrs.mTpaRiskMode;

        boolean isDingHe = EcardListHelper.isDingHe(card);
        boolean isGuoWangShanDong = EcardListHelper.isGuoWangShanDong(card);

        Map<String, MenuItem> menuList = getInsuranceMenus(card);
        // Jianbo health cards are checked before DingHe and GuoWang, so a card that matches
        // several kinds gets the Jianbo menu.
        if (EcardListHelper.isJianboHealthCard(card)) {
            // XFJL and CZJL appear only for Jianbo cards with normal claim support.
            if (isNormalClaimSupport) {
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.XFJL.getPinyin())) {
                    //消费记录
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.XFJL.getPinyin()));
                }
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.CZJL.getPinyin())) {
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.CZJL.getPinyin()));
                }
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LPFWHSZ.getPinyin())) {
                //理赔服务设置
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin());
                mMenuItems.add(menuItem);
            }
            // Guangdong Renbao cards get the extra GDRBFCXLP entry right after the settings entry.
            if (EcardListHelper.isGuangDongRenbao(card)) {
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.GDRBFCXLP.getPinyin())) {
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.GDRBFCXLP.getPinyin()));
                }
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.XZLPFWH.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.XZLPFWH.getPinyin()));
            }
        } else if (isDingHe) {
            // DingHe branch order: ZFLPJL, FZFLPJL, WDBD, JJBJL, WDFSK, LDBBXR, WDBYK, LPZY,
            // LPFWHSZ, DHCJWT, SZGY, XZLPFWH, each subject to its own condition.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.ZFLPJL.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.ZFLPJL.getPinyin()));
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.FZFLPJL.getPinyin())) {
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.FZFLPJL.getPinyin());
                mMenuItems.add(menuItem);
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBD.getPinyin())) {
                //我的保单
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDBD.getPinyin()));
            }
            // JJBJL is skipped whenever the agent name contains "平安". Otherwise
            // isShowJJBandFZFLPJL overrides a hide rule for JJBJL, and with no hide rule the entry
            // is always added.
            if (TextUtils.isEmpty(card.getAgtName()) || !card.getAgtName().contains("平安")) {
                if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.JJBJL.getPinyin())) {
                    if (EcardListHelper.isShowJJBandFZFLPJL(card)) {
                        MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.JJBJL.getPinyin());
                        mMenuItems.add(menuItem);
                    }
                } else {
                    MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.JJBJL.getPinyin());
                    mMenuItems.add(menuItem);
                }
            }
            // WDFSK needs a positive additional-card allowance; a null allowance counts as not
            // allowed.
            if (card.getAdditionalCardAllow() != null && card.getAdditionalCardAllow() > 0) {
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDFSK.getPinyin())) {
                    //我的附属卡
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDFSK.getPinyin()));
                }
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LDBBXR.getPinyin())) {
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LDBBXR.getPinyin());
                mMenuItems.add(menuItem);
            }
            // The spare-card entry is added unless the allowance is exactly 0. A null allowance
            // counts as allowed, the opposite of the additional-card rule above.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBYK.getPinyin())) {
                //我的备用卡
                if (card.getSpare_card_allow() == null || card.getSpare_card_allow() != 0) {
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDBYK.getPinyin()));
                }
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LPZY.getPinyin())) {
                //理赔指引
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LPZY.getPinyin());
                mMenuItems.add(menuItem);
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LPFWHSZ.getPinyin())) {
                //理赔服务设置
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin());
                mMenuItems.add(menuItem);
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.DHCJWT.getPinyin())) {
                //常见问题
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.DHCJWT.getPinyin());
                mMenuItems.add(menuItem);
            }
            // SZGY exists in the map only for DingHe YunNan cards, so the null check keeps other
            // DingHe cards from getting a null entry.
            if (menuList.get(ZhebFunctionKeyValue.SZGY.getPinyin()) != null &&
                    !CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.SZGY.getPinyin())) {
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.SZGY.getPinyin());
                mMenuItems.add(menuItem);
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.XZLPFWH.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.XZLPFWH.getPinyin()));
            }
        } else if (isGuoWangShanDong) {
            // GuoWang Shandong branch order: ZFLPJL, WDBD, JJBJL, LDBBXR, MINE_MESSAGE, LPFWHSZ;
            // this branch adds no XZLPFWH itself.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.ZFLPJL.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.ZFLPJL.getPinyin()));
            }

            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBD.getPinyin())) {
                //我的保单
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDBD.getPinyin()));
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.JJBJL.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.JJBJL.getPinyin()));
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LDBBXR.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.LDBBXR.getPinyin()));
            }

            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.MINE_MESSAGE.getPinyin())) {
                //我的消息
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.MINE_MESSAGE.getPinyin()));
            }

            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LPFWHSZ.getPinyin())) {
                //理赔服务设置
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin()));
            }
        } else if (isNormalClaimSupport) {
            // Normal-claim branch, reached only by cards that are not Jianbo, DingHe or GuoWang
            // Shandong; its JJBJL, WDFSK and spare-card rules match the DingHe branch.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.ZFLPJL.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.ZFLPJL.getPinyin()));
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBD.getPinyin())) {
                //我的保单
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDBD.getPinyin()));
            }
            // Here isShowJJBandFZFLPJL overrides the FZFLPJL hide rule, while the DingHe branch
            // applies the hide rule alone.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.FZFLPJL.getPinyin())
                    || EcardListHelper.isShowJJBandFZFLPJL(card)) {
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.FZFLPJL.getPinyin());
                mMenuItems.add(menuItem);
            }

            if (TextUtils.isEmpty(card.getAgtName()) || !card.getAgtName().contains("平安")) {
                if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.JJBJL.getPinyin())) {
                    if (EcardListHelper.isShowJJBandFZFLPJL(card)) {
                        MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.JJBJL.getPinyin());
                        mMenuItems.add(menuItem);
                    }
                } else {
                    MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.JJBJL.getPinyin());
                    mMenuItems.add(menuItem);
                }
            }
            if (card.getAdditionalCardAllow() != null && card.getAdditionalCardAllow() > 0) {
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDFSK.getPinyin())) {
                    //我的附属卡
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDFSK.getPinyin()));
                }
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LDBBXR.getPinyin())) {
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LDBBXR.getPinyin());
                mMenuItems.add(menuItem);
            }

            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBYK.getPinyin())) {
                //我的备用卡
                if (card.getSpare_card_allow() == null || card.getSpare_card_allow() != 0) {
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDBYK.getPinyin()));
                }
            }

            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LPFWHSZ.getPinyin())) {
                //理赔服务设置
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin());
                mMenuItems.add(menuItem);
            }
            if (EcardListHelper.isGuangDongRenbao(card)) {
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.GDRBFCXLP.getPinyin())) {
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.GDRBFCXLP.getPinyin()));
                }
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.XZLPFWH.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.XZLPFWH.getPinyin()));
            }
        } else if (isTpaNosafeClaimSupport || isTpaCardSupport) {
            // TPA branch for cards with either TPA mode: FZFLPJL, WDBD, LPFWHSZ, GDRBFCXLP for
            // Guangdong Renbao, then XZLPFWH.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.FZFLPJL.getPinyin())) {
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.FZFLPJL.getPinyin());
                mMenuItems.add(menuItem);
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBD.getPinyin())) {
                //我的保单
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.WDBD.getPinyin()));
            }
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LPFWHSZ.getPinyin())) {
                //理赔服务设置
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin());
                mMenuItems.add(menuItem);
            }
            if (EcardListHelper.isGuangDongRenbao(card)) {
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.GDRBFCXLP.getPinyin())) {
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.GDRBFCXLP.getPinyin()));
                }
            }

            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.XZLPFWH.getPinyin())) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.XZLPFWH.getPinyin()));
            }
        }
        // JYMP is appended after whichever branch ran, so it follows that branch's entries.
        if (CustomerConfig.showInsuranceJYMP(card)) {
            mMenuItems.add(menuList.get(ZhebFunctionKeyValue.JYMP.getPinyin()));
        }
        // 没有给付类权限时加上理赔相关选项
        if (!isTpaNosafeClaimSupport && !isTpaCardSupport && !isNormalClaimSupport && !EcardListHelper.isJianboHealthCard(card)) {
            // DingHe and GuoWang Shandong cards already added some of these in their branch
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.LPFWHSZ.getPinyin())
                    && !mMenuItems.contains(menuList.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin()))) {
                //理赔服务设置
                MenuItem menuItem = menuList.get(ZhebFunctionKeyValue.LPFWHSZ.getPinyin());
                // The enclosing block runs for cards that have none of the three support flags and
                // are not Jianbo cards, which includes DingHe and GuoWang Shandong cards without
                // those flags. The contains check adds the settings entry only if the branch above
                // did not already add the same object.
                mMenuItems.add(menuItem);
            }

            // GDRBFCXLP has no contains check here; neither the DingHe nor the GuoWang branch adds
            // it, so it appears once.
            if (EcardListHelper.isGuangDongRenbao(card)) {
                if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.GDRBFCXLP.getPinyin())) {
                    mMenuItems.add(menuList.get(ZhebFunctionKeyValue.GDRBFCXLP.getPinyin()));
                }
            }
            // Same duplicate guard for XZLPFWH, which the DingHe branch may already have added.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.XZLPFWH.getPinyin())
                    && !mMenuItems.contains(menuList.get(ZhebFunctionKeyValue.XZLPFWH.getPinyin()))) {
                mMenuItems.add(menuList.get(ZhebFunctionKeyValue.XZLPFWH.getPinyin()));
            }
        }
        // 追加卡配置的额外功能中尚未加入的菜单
        String extra = CustomerConfig.getExtraFunction(card);
        // Extra functions from the card config: every menu key found as a substring of the extra
        // string is appended unless an item with that pinyin is already listed. The outer loop
        // walks a HashMap, so appended extras follow that map's iteration order, not their order
        // in the extra string.
        if (!TextUtils.isEmpty(extra)) {
            for (Map.Entry<String, MenuItem> item : menuList.entrySet()) {
                if (extra.contains(item.getKey())) {
                    // The size is taken before the scan; nothing is added during the inner loop,
                    // so it matches the current list.
                    int menuItemSize = mMenuItems.size();
                    int i = 0;
                    // Linear search for an existing item with this pinyin, skipping null slots; a
                    // match breaks out with i below the size.
                    while (i < menuItemSize) {
                        MenuItem menuItem = mMenuItems.get(i);
                        if (menuItem == null) {
                            i++;
                            continue;
                        }
                        if (TextUtils.equals(item.getKey(), menuItem.getPinyin())) {
                            break;
                        }
                        i++;
                    }
                    // i reaches the size only when no match was found, so only then is the item
                    // appended. For example, with three listed items and no match, i ends at 3 and
                    // the item becomes the fourth.
                    if (i >= menuItemSize) {
                        mMenuItems.add(item.getValue());
                    }
                }
            }
        }
        // 把不在末尾的 XZLPFWH 菜单项移到列表末尾
        int menuItemSize = mMenuItems.size();
        // Looks for the first XZLPFWH entry that is not already the last element, so a list
        // already ending in it is left alone.
        int i = 0;
        MenuItem menuItem = null;
        while (i < menuItemSize) {
            MenuItem current = mMenuItems.get(i);
            if (current != null
                    && TextUtils.equals(current.getPinyin(), ZhebFunctionKeyValue.XZLPFWH.getPinyin())
                    && i != menuItemSize - 1) {
                menuItem = current;
                break;
            }
            i++;
        }
        // Example: [A, XZLPFWH, B] becomes [A, B, XZLPFWH].
        if (menuItem != null) {
            mMenuItems.remove(menuItem);
            mMenuItems.add(menuItem);
        }


        // ZXKF is appended after the move, so when both are present XZLPFWH ends second to last
        // and ZXKF last.
        if (CustomerConfig.showInsuranceZxkf(card)) {
            mMenuItems.add(menuList.get(ZhebFunctionKeyValue.ZXKF.getPinyin()));
        }

        // The returned list is the shared static one; the next getMenuList call with a card
        // rebuilds it in place.
        return mMenuItems;
    }

    /**
     * The mine group comes from the saved order and preferences; every other group is its fixed
     * marks filtered by card and config.
     */
    public ArrayList<ItemInfo> getGroupList(MenuGroup group) {
        ArrayList<ItemInfo> result = null;
        if (group == MenuGroup.GROUP_MINE) {
            result = getOrderList();
        } else {
            result = getItemInfoList(group.getGroups());
        }

        return result;
    }

    /**
     * Marks 500 to 503 go through the same filters as a normal group, so hidden or missing entries
     * are dropped.
     */
    public ArrayList<ItemInfo> getJinYaosiItemList() {
        return getItemInfoList(new int[]{500, 501, 502, 503});
    }

    /**
     * A mark counts as selected when its digits appear anywhere in the saved selection string, by
     * substring search rather than entry by entry. Example: saved "501;111;" gives 2 for 501 and 1
     * for 200. When nothing is saved, the search uses mineOrderList from the last getOrderList.
     */
    public int getSelectState(Context context, int mark) {
        int state = STATE_NO_SELECT;
        String saveList = PreferenceUtils.getString(context, getSelectMarkKey(), mineOrderList); // 获取内容
        if (!TextUtils.isEmpty(saveList) && saveList.indexOf("" + mark) != -1) {
            state = STAET_SELECT;
        }
        return state;
    }

    /**
     * The XKCR default card is checked first, then Datang Henan, then Pacific Shanghai; the first
     * match picks the key.
     */
    private String getSelectMarkKey() {
        String key = KEY_SELECT_MARK;
        if (EcardListHelper.isDefaultCardByXKCR(mSelectCard)) {
            key = KEY_SELECT_MARK_XKCR;
        } else if (EcardListHelper.isDatangHeNan(mSelectCard)) {
            key = KEY_SELECT_MARK_DATANG;
        } else if (EcardListHelper.isPacificShanghai(mSelectCard)) {
            key = KEY_SELECT_MARK_SHFM;
        }
        return key;
    }

    /**
     * Reports whether any tile carries a new mark. Datang Henan cards and other cards take
     * separate branches, and each splits a local semicolon list and checks its entries against the
     * saved new-mark string.
     */
    public boolean hasNewStateItem(Context context) {
        boolean has = false;
        if (EcardListHelper.isDatangHeNan(mSelectCard)) {
            String saveNewList = PreferenceUtils.getString(context,
                    KEY_NEW_MARK, NEW_ITEM_LIST); // 获取内容
            String newNewList = "";
            String[] markList = newNewList.split(";");
            for (int i = 0; i < markList.length; i++) {
                String mark = markList[i];
                if (TextUtils.isEmpty(markList[0])) {
                    continue;
                }
                ItemInfo itemInfo = getItemInfo(Integer.parseInt(markList[0]));
                if (saveNewList.contains("" + mark) && itemInfo != null) {
                    has = true;
                    break;
                }
            }
        } else {
            String saveNewList = PreferenceUtils.getString(context, KEY_NEW_MARK, NEW_ITEM_LIST); // 获取内容
            String menuConfig = "";
            if (!TextUtils.isEmpty(menuConfig)) {
                // 有新功能标志
                String[] markList = menuConfig.split(";");
                for (int i = 0; i < markList.length; i++) {
                    String mark = markList[i];
                    if (TextUtils.isEmpty(markList[0])) {
                        continue;
                    }
                    ItemInfo itemInfo = getItemInfo(Integer.parseInt(markList[0]));
                    if (saveNewList.contains("" + mark) && itemInfo != null) {
                        has = true;
                        break;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Answers from the list left by the last getMenuList call; before any call with a card that
     * list is empty and the answer is false. Null entries are skipped.
     */
    public static boolean showSomething(String menuName) {
        for (MenuItem item : mMenuItems) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.getPinyin(), menuName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test against the saved new-mark string; the null check covers a null stored value.
     */
    public static boolean isNewStateItem(Context context, int mark) {
        String saveNewList = PreferenceUtils.getString(context, KEY_NEW_MARK, NEW_ITEM_LIST); // 获取内容
        return saveNewList != null && saveNewList.contains("" + mark);
    }

    /**
     * Deletes every occurrence of the mark's digits and writes the string back, leaving its
     * separators. Example: removing 316 from "501;316;" gives "501;;".
     */
    public static void removeNewStateItem(Context context, int mark) {
        String value = PreferenceUtils.getString(context, KEY_NEW_MARK, NEW_ITEM_LIST).replace("" + mark, "");
        PreferenceUtils.putString(context, KEY_NEW_MARK, value);
    }

    /**
     * Writes each mark followed by ";" under the per-card selection key; for example, marks 501
     * and 111 become "501;111;". A null list writes nothing and leaves the stored value as it was.
     */
    public void savaMainList(ArrayList<ItemInfo> saveList) {
        StringBuilder selectStr = new StringBuilder();
        if (saveList != null) {
            for (int i = 0; i < saveList.size(); i++) {
                selectStr.append(saveList.get(i).mark).append(";");
            }
            PreferenceUtils.putString(mContext, getSelectMarkKey(), selectStr.toString());
        }
    }

    /**
     * For HunanGuowang2 cards, the first list containing "300" has every "300" replaced with
     * "306"; for example, "200;300;404" becomes "200;306;404". The flag is then cleared so later
     * calls leave lists alone, and it stays set until a replacement actually happens.
     */
    private String handleHubanguowang(String selectList) {
        if (EcardListHelper.isHunanGuowang2(mSelectCard)) {
            boolean isNeedToReplace = PreferenceUtils.getBoolean(mContext, "first_check_laobai", true);
            if (!TextUtils.isEmpty(selectList) && isNeedToReplace && selectList.contains("300")) {
                selectList = selectList.replace("300", "306");
                PreferenceUtils.putBoolean(mContext, "first_check_laobai", false);
            }
        }
        return selectList;
    }

    /**
     * An empty or null list stores "removeAll" rather than an empty string, because getOrderList
     * treats an empty value as "use defaults" and "removeAll" as "show nothing". Otherwise marks
     * are joined with SPLIT_CHAR and no trailing separator; for example, 200 and 300 become
     * "200;300".
     */
    public void saveOrderList(ArrayList<ItemInfo> list) {
        if (list == null || list.size() == 0) {
            PreferenceUtils.putString(mContext, getHomeGridMineKey(), "removeAll");
            return;
        }
        // The builder is created on the first element, so separators go only between marks; the
        // size is at least 1 here, so the builder is non-null when written.
        StringBuilder currentOrderlist = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (currentOrderlist == null) {
                currentOrderlist = new StringBuilder("" + list.get(i).mark);
            } else {
                currentOrderlist.append(SPLIT_CHAR).append(list.get(i).mark);
            }
        }
        PreferenceUtils.putString(mContext, getHomeGridMineKey(), currentOrderlist.toString());
    }

    /**
     * Marks the first item with the same mark as unselected and returns the same list; null
     * arguments return null. List items usually come from the shared item map, so the change shows
     * in every list holding that item.
     */
    public ArrayList<ItemInfo> updateItemStateAdd(ItemInfo info,
                                                  ArrayList<ItemInfo> list) {
        if (info == null || list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (info.mark == list.get(i).mark) {
                list.get(i).state = STATE_NO_SELECT;
                break;
            }
        }
        return list;
    }

    /**
     * Same as updateItemStateAdd, but sets the selected state.
     */
    public ArrayList<ItemInfo> updateItemStateCheck(ItemInfo info,
                                                    ArrayList<ItemInfo> list) {
        if (info == null || list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (info.mark == list.get(i).mark) {
                list.get(i).state = STAET_SELECT;
                break;
            }
        }
        return list;
    }

    /**
     * Card kinds are checked in this order: no card, Datang Henan, XKCR default card, Shanghai FM,
     * Hunan Guowang 2; the first match picks the list. The key pickers use a different order and
     * check XKCR before Datang.
     */
    private String getDefaultList() {
        String defaultList = DEFAULT_LIST;
        if (mSelectCard == null) {
            defaultList = DEFAULT_LIST_NO_CARD;
        } else if (EcardListHelper.isDatangHeNan(mSelectCard)) {
            defaultList = DEFAULT_LIST_DATANG;
        } else if (EcardListHelper.isDefaultCardByXKCR(mSelectCard)) {
            defaultList = DEFAULT_LIST_XKCR;
        } else if (EcardListHelper.isShanghaiFM(mSelectCard)) {
            defaultList = DEFAULT_LIST_SHFM;
        } else if (EcardListHelper.isHunanGuowang2(mSelectCard)) {
            defaultList = DEFAULT_LIST_HUNAN;
        }
        return defaultList;
    }

    /**
     * 构建所有功能项，key为功能标志
     */
    private HashMap<Integer, ItemInfo> getItemMap() {
        // Group ids from MenuGroup; the group passed to each tile decides which group lists it,
        // whichever block below creates it.
        int groupOne = MenuGroup.GROUP_ONE.getGroupId();
        int groupTwo = MenuGroup.GROUP_TWO.getGroupId();
        int groupThree = MenuGroup.GROUP_THREE.getGroupId();
        int groupFour = MenuGroup.GROUP_FOUR.getGroupId();
        int groupFive = MenuGroup.GROUP_FIVE.getGroupId();
        int groupSix = MenuGroup.GROUP_SIX.getGroupId();
        HashMap<Integer, ItemInfo> result = new HashMap<>();
        // The PZLP and FJWD display texts come from the helper's default card, not from the card
        // given to the constructor.
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        {
            // 第一行数据
            ZhebFunctionKeyValue zhebFunc = ZhebFunctionKeyValue.TZJC;
            // The arguments are mark, default function name, display name from the custom-name
            // helper, icon, group and initial state. getItemInfo replaces that state with the
            // saved selection on each lookup, and the pinyin set next is the key for hide rules
            // and pinyin lookups.
            ItemInfo item = new ItemInfo(100, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_tzhgl, groupOne, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.XTJC;
            item = new ItemInfo(101, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_xtgl, groupOne, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.XYJC;
            item = new ItemInfo(102, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_xygl, groupOne, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JKSB;
            item = new ItemInfo(103, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_jkshb, groupOne, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.NSJC;
            item = new ItemInfo(104, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_nsgl, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YDGL;
            item = new ItemInfo(105, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_ydgl, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.TXJC;
            item = new ItemInfo(107, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_txjc, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.XUEYANGJC;
            item = new ItemInfo(109, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_xyjc, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.SMJC;
            item = new ItemInfo(110, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_shmgl, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.SYSM;
            item = new ItemInfo(111, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_sysm, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

        }

        {
            // 第2排
            ZhebFunctionKeyValue zhebFunc = ZhebFunctionKeyValue.JTYS;
            ItemInfo item = new ItemInfo(200, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_jt, groupTwo, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JBCX;
            item = new ItemInfo(202, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_jbchx, groupTwo, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YYZS;
            item = new ItemInfo(203, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_yyzhsh, groupTwo, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JSJL;
            item = new ItemInfo(204, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_jsjl, groupTwo, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.XLZX;
            item = new ItemInfo(205, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_xlzx, groupTwo, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JKWJ;
            item = new ItemInfo(206, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_jkcp, groupTwo, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JKDA;
            item = new ItemInfo(207, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_jkda, groupTwo, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JKTT;
            // Tile 208 is built in this block but listed in group three.
            item = new ItemInfo(208, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_jkzx, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.DHYS;
            item = new ItemInfo(209, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.ic_home_func_phonecall_doctor, groupTwo, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

        }

        // 第3排
        {
            ZhebFunctionKeyValue zhebFunc = ZhebFunctionKeyValue.WSYF;
            // The WSYF icon is chosen once, when the map is built, so an existing instance keeps
            // whichever icon getWsyfRes returned then.
            ItemInfo item = new ItemInfo(300, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), getWsyfRes(), groupThree, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.HYDJ;
            item = new ItemInfo(301, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_sy, groupThree, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.ZXFW;
            item = new ItemInfo(302, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_enjoyservice, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YYTX;
            item = new ItemInfo(303, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_yytx, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.ZXGH;
            item = new ItemInfo(305, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_gh, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JJSC;
            item = new ItemInfo(306, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_jjshc, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.NSJS;
            item = new ItemInfo(307, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_nsjs, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JFSC;
            item = new ItemInfo(308, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_jfshch, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YGYY;
            item = new ItemInfo(310, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_ygyy, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.DDKY;
            item = new ItemInfo(311, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_ddky, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JFDDD;
            item = new ItemInfo(312, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_jfsc, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YLFW;
            item = new ItemInfo(313, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_ylfw, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.KQJK;
            item = new ItemInfo(314, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_bodymap, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.BXSC;
            item = new ItemInfo(315, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_insurancemall, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.SBHY;
            // Tile 316 is built in this block but belongs to group one.
            item = new ItemInfo(316, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_sbhy, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.TFB;
            item = new ItemInfo(317, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_tfb, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YHQ;
            item = new ItemInfo(318, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_youhuiquan, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.HYB;
            item = new ItemInfo(320, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_hyb, groupThree, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.BJGY;
            item = new ItemInfo(321, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_yf, groupThree, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.JZLT;
            item = new ItemInfo(322, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_jzlt, groupThree, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.ZYNK;
            item = new ItemInfo(323, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_zynk, groupThree, 2);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

        }

        // 第4排
        {
            ZhebFunctionKeyValue zhebFunc = ZhebFunctionKeyValue.PZLP;
            // PZLP and FJWD take their display text from CustomerConfig for the default card
            // instead of from the custom-name helper.
            ItemInfo item = new ItemInfo(400, zhebFunc.getFunctionName(), CustomerConfig.getPZLPText(mCard), R.drawable.home_icon_more_pzhlp, groupFour, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.HZYY;
            item = new ItemInfo(401, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_hzyy, groupFour, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YKZL;
            item = new ItemInfo(402, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_ykzhl, groupFour, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.YYTJ;
            item = new ItemInfo(403, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_yytj, groupFour, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.FJWD;
            item = new ItemInfo(404, zhebFunc.getFunctionName(), CustomerConfig.getFJWDText(mCard), R.drawable.home_icon_more_fjwd, groupFour, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);
        }

        {
            ZhebFunctionKeyValue zhebFunc = ZhebFunctionKeyValue.HLWMZX;
            ItemInfo item = new ItemInfo(405, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.ic_home_func_internet_insurance, groupFour, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);
        }

        {
            // 第5排
            ZhebFunctionKeyValue zhebFunc = ZhebFunctionKeyValue.TZGL;
            ItemInfo item = new ItemInfo(500, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_tzhgl, groupFive, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.XYGL;
            item = new ItemInfo(501, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_xygl, groupFive, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.XTGL;
            item = new ItemInfo(502, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_xtgl, groupFive, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.NSGL;
            item = new ItemInfo(503, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_nsgl, groupFive, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.XYSX;
            item = new ItemInfo(504, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_xysx, groupFive, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.MBDZ;
            // Tile 505 is built in this block but belongs to group one.
            item = new ItemInfo(505, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_more_mbgl, groupOne, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);
        }

        {
            // 第6排
            ZhebFunctionKeyValue zhebFunc = ZhebFunctionKeyValue.ECZL;
            ItemInfo item = new ItemInfo(600, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_eczl, groupSix, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.AZZL;
            item = new ItemInfo(601, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_azzl, groupSix, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);

            zhebFunc = ZhebFunctionKeyValue.GJYL;
            item = new ItemInfo(602, zhebFunc.getFunctionName(), CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(zhebFunc), R.drawable.home_icon_gjyl, groupSix, 1);
            item.setPinyin(zhebFunc.getPinyin());
            result.put(item.mark, item);
            result.put(item.mark, item);
        }

        // 过滤掉云配置中不显示的医院功能
        Iterator<Map.Entry<Integer, ItemInfo>> it = result.entrySet().iterator();
        // The loop walks the original map and removes from a copy, so the iterator never sees its
        // own map change. A tile is dropped only when it is a hospital function and the cloud
        // config says not to show it; every other tile is kept.
        HashMap<Integer, ItemInfo> tempMap = new HashMap<Integer, ItemInfo>(result);
        while (it.hasNext()) {
            Map.Entry<Integer, ItemInfo> entry = it.next();
            if (HospitalFunctionCloudConfig.INSTANCE.isHospitalFunction(entry.getValue().pinyin) &&
                    !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(entry.getValue().pinyin)) {
                tempMap.remove(entry.getKey());
            }
        }

        // Returns the filtered copy; both getItemInfo lookups return null for dropped marks.
        return tempMap;
    }

    /**
     * Returns the seasonal icon when TimeUtil.isDouble11 is true, otherwise the regular icon.
     */
    private static int getWsyfRes() {
        if (TimeUtil.isDouble11()) {
            return R.drawable.home_icon_lbwsyf11;
        } else {
            return R.drawable.home_icon_yf;
        }
    }

    /**
     * Mutable tile record. One instance per mark lives in the item map, and the lists this class
     * returns hold those same instances, so state written through setState or the updateItemState
     * methods is seen by every holder.
     */
    public static class ItemInfo {
        /**
         * 图标的标志
         */
        public int mark;
        /**
         * 功能名称
         */
        public String actionName;
        /**
         * 功能显示的名字
         */
        public String displayName;
        public int resId; // 资源
        /**
         * 所属组
         */
        public int group;
        /**
         * 图标的状态
         */
        public int state;
        /**
         * Only the constructor taking a boolean sets it; otherwise it stays false.
         */
        public boolean pinned = false;
        /**
         * Key for hide rules, cloud filtering and pinyin lookups; no constructor sets it, so
         * setPinyin must follow construction.
         */
        public String pinyin;

        public ItemInfo(int mark, String actionName, int resId, int group, int state) {
            this.mark = mark;
            this.actionName = actionName;
            this.resId = resId;
            this.group = group;
            this.state = state;
        }
        /**
         * Falls back to actionName when displayName is null or empty, for example when the
         * custom-name helper supplies no name.
         */
        public  String getDisplayName(){
            if(TextUtils.isEmpty(displayName)){
                return  actionName;
            } else {
                return  displayName;
            }
        }

        public ItemInfo(int mark, String actionName, String displayName, int resId, int group, int state) {
            this.mark = mark;
            this.actionName = actionName;
            this.displayName = displayName;
            this.resId = resId;
            this.group = group;
            this.state = state;
        }

        public ItemInfo(int mark, String actionName, int resId, int group, int state, boolean pinned) {
            this.mark = mark;
            this.actionName = actionName;
            this.resId = resId;
            this.group = group;
            this.state = state;
            this.pinned = pinned;
        }

        /**
         * Returns this so the call can be chained onto construction.
         */
        public ItemInfo setPinyin(String pinyin) {
            this.pinyin = pinyin;
            return this;
        }

        /**
         * Returns this so getItemInfo can set and return the tile in one expression.
         */
        public ItemInfo setState(int state) {
            this.state = state;
            return this;
        }
    }

    /**
     * XKCR is checked before Datang Henan, and every other kind shares HOME_GRID_MINE. Pacific
     * Shanghai cards, which have their own selection key, therefore share the order key with
     * ordinary cards.
     */
    private String getHomeGridMineKey() {
        if (EcardListHelper.isDefaultCardByXKCR(mSelectCard)) {
            return HOME_GRID_MINE_XKCR;
        }
        if (EcardListHelper.isDatangHeNan(mSelectCard)) {
            return HOME_GRID_MINE_DATANG;
        }
        return HOME_GRID_MINE;
    }

    /**
     * Rebuilds the mine group. No card gives four fixed tiles; nothing saved gives the card's
     * configured default list or the per-kind default order; otherwise the saved order is used.
     * Each mark is then rewritten or skipped per card config, and the result's marks are kept in
     * mineOrderList.
     */
    private ArrayList<ItemInfo> getOrderList() {
        ArrayList<ItemInfo> result = new ArrayList<>();

        StringBuilder orderList = new StringBuilder(PreferenceUtils.getString(mContext, getHomeGridMineKey(), ""));
        // With no card the saved order is ignored. The four tiles come from the pinyin lookup,
        // which neither applies hide rules nor refreshes state, and mineOrderList is left
        // unchanged.
        if (EcardListHelper.getInstance().hasNoCard()) {
            result.add(getItemInfo(ZhebFunctionKeyValue.TZGL.getPinyin()));
            result.add(getItemInfo(ZhebFunctionKeyValue.XYGL.getPinyin()));
            result.add(getItemInfo(ZhebFunctionKeyValue.XTGL.getPinyin()));
            result.add(getItemInfo(ZhebFunctionKeyValue.XYSX.getPinyin()));
            return result;
        }
        // An empty value means nothing was saved; "removeAll" from saveOrderList is not empty, so
        // it skips this block.
        if (TextUtils.isEmpty(orderList.toString())) {

            List<String> homeDefaultList = CustomerConfig.getHomeDefaultList(mSelectCard); // 默认的功能列表
            // A configured default list is used as it stands and returned at once, so none of the
            // per-mark rewrites below apply to it and mineOrderList is not updated.
            if (!homeDefaultList.isEmpty()) {
                //到这里说明有默认的功能额外配置的列表
                if (homeDefaultList.contains(ZhebFunctionKeyValue.PZLP.getPinyin()) && !EcardListHelper.getInstance().isAllowPhotoClaim()) {
                    //需要展示拍照理赔 但是不开图片理赔
                    homeDefaultList.remove(ZhebFunctionKeyValue.PZLP.getPinyin());
                }
                //设置默认展示的功能
                for (int i = 0; i < homeDefaultList.size(); i++) {
                    // Entries here are pinyin keys, not marks; each is dropped when hidden for the
                    // card or, for SYSM, when the device lacks support.
                    String name = homeDefaultList.get(i);
                    if (CustomerConfig.needHideAppFunction(mSelectCard, name)) {
                        //需要隐藏
                        continue;
                    }
                    if (ZhebFunctionKeyValue.SYSM.isEqualToPinyin(name) && !PreferenceUtils.isSupportSYSM()){
                        //斜视功能，但是设备不支持
                        continue;
                    }
                    // The pinyin lookup returns the map's tile without setting its selection
                    // state.
                    ItemInfo itemInfo = getItemInfo(name);
                    if (itemInfo != null) {
                        orderList.append(name);
                        if (i < homeDefaultList.size() - 1) {//最后一个元素不加“；” 分隔符
                            orderList.append(";");
                        }
                        result.add(itemInfo);
                    }
                }
                return result;
            }
            //处理使用默认列表的情况
            orderList = new StringBuilder(getDefaultList());
            if (CustomerConfig.showBXSC(mSelectCard) && !CustomerConfig.showJFDDD(mSelectCard) && orderList.toString().contains("308")) {
                orderList = new StringBuilder(orderList.toString().replace("308", "315"));
            }
        }
        // The Hunan Guowang replacement applies to saved and default orders alike.
        StringBuilder orderListTemp = new StringBuilder(handleHubanguowang(orderList.toString()));
        // "removeAll" and an empty string both yield an empty result.
        if (!TextUtils.isEmpty(orderListTemp.toString()) && !TextUtils.equals("removeAll", orderListTemp.toString())) {
            try {
                String[] groupItems = orderListTemp.toString().split(SPLIT_CHAR);
                int length = groupItems.length;
                for (int i = 0; i < length; i++) {
                    // A non-numeric entry throws here and ends the loop; tiles gathered before it
                    // are kept.
                    int mark = Integer.parseInt(groupItems[i]);
                    // 308 becomes 312 when JFDDD is shown; 315 and 205 are skipped when their
                    // features are off.
                    if (mark == 308 && CustomerConfig.showJFDDD(mSelectCard)) {
                        mark = 312;
                    }

                    if (mark == 315 && !CustomerConfig.showBXSC(mSelectCard)) {
                        continue;
                    }

                    if (mark == 205 && !CustomerConfig.showXLZX(mSelectCard)) {
                        continue;
                    }

                    // 501 is swapped for 314 when KQJK is shown or replaces it, unless KQJK is
                    // hidden or there is no card. For example, "501;200" then yields tiles 314 and
                    // 200 when both are visible.
                    if (mark == 501 && (CustomerConfig.replaceKQJK(mSelectCard) || CustomerConfig.showKQJK(mSelectCard))) {
                        if (!CustomerConfig.needHideAppFunction(mSelectCard, ZhebFunctionKeyValue.KQJK.getPinyin()) &&
                                !EcardListHelper.getInstance().hasNoCard()) {
                            mark = 314;
                        }
                    }
                    if ((mark == 402 || mark == 403) && EcardListHelper.getInstance().hasNoCard()) {
                        continue;
                    }

                    // getItemInfo returns null for marks that are not in the map, that are hidden
                    // for the card, or that are SYSM without device support; those are skipped.
                    ItemInfo itemInfo = getItemInfo(mark);
                    if (itemInfo != null && !CustomerConfig.needHideAppFunction(mSelectCard, itemInfo.pinyin)) {
                        result.add(itemInfo);
                    }
                }

                // The coupon tile is appended when the card shows coupons and the tile is not
                // already in the list.
                if (CustomerConfig.showCoupons(mSelectCard)) {
                    ItemInfo itemInfo = getItemInfo(ZhebFunctionKeyValue.YHQ.getPinyin());
                    if (itemInfo != null && !result.contains(itemInfo)
                            && !CustomerConfig.needHideAppFunction(mSelectCard, itemInfo.pinyin)) {
                        result.add(itemInfo);
                    }
                }
            } catch (Exception e) {
                // Caught errors are only logged; the partial result is still recorded in
                // mineOrderList and returned.
                Logger.d("getOrderList:" + e.getMessage());
            }
        }

        // Records the marks actually shown, each followed by ";", for getSelectState's fallback.
        // Example: tiles 314 and 200 give "314;200;".
        StringBuilder finals = new StringBuilder();
        for (ItemInfo itemInfo : result) {
            finals.append(itemInfo.mark).append(";");
        }
        mineOrderList = finals.toString();
        return result;
    }

    /**
     * Filters a group's fixed marks for the selected card; a mark is kept only if it passes every
     * rule that applies to it and getItemInfo finds a visible tile.
     */
    private ArrayList<ItemInfo> getItemInfoList(int[] marks) {
        ArrayList<ItemInfo> result = new ArrayList<>();
        boolean hasNoCard = EcardListHelper.getInstance().hasNoCard();
        // Marks 209 and 405 appear only when the card's configured home list names them.
        List<String> homePages = CustomerConfig.getHomeDefaultList(mSelectCard);
        try {
            for (int mark : marks) {
                // With no card, marks found in hasNoCardFunctionList are dropped; the test is a
                // substring search in that string.
                if (hasNoCard && hasNoCardFunctionList.contains(String.valueOf(mark))) {
                    continue;
                }
                if (209 == mark && !homePages.contains(ZhebFunctionKeyValue.DHYS.getPinyin())) {
                    continue;
                }
                if (405 == mark && !homePages.contains(ZhebFunctionKeyValue.HLWMZX.getPinyin())) {
                    continue;
                }
                // Photo claim is hidden for LianDai cards and for cards without photo-claim
                // permission.
                if (400 == mark && (EcardListHelper.isLianDaiCard(mSelectCard) || !EcardListHelper.isAllowPhotoClaim(mSelectCard))) {
                    continue;
                }
                if (402 == mark && hasNoCard) {
                    continue;
                }
                if (403 == mark && hasNoCard) {
                    continue;
                }

                // 308 is turned into 312 when JFDDD is shown, and any 312 is then kept only when
                // JFDDD is shown.
                if (mark == 308 && CustomerConfig.showJFDDD(mSelectCard)) {
                    mark = 312;
                }

                if (mark == 312 && !CustomerConfig.showJFDDD(mSelectCard)) {
                    continue;
                }
                if (mark == 311 && (EcardListHelper.isHideLaobai(mSelectCard) || !CustomerConfig.showDdky(mSelectCard))) {
                    continue;
                }
                if (mark == 310 && !CustomerConfig.showYGYY(mSelectCard)) {
                    continue;
                }
                if (mark == 315 && !CustomerConfig.showBXSC(mSelectCard)) {
                    continue;
                }
                if (mark == 205 && !CustomerConfig.showXLZX(mSelectCard)) {
                    continue;
                }
                // 314 stays when KQJK is shown, or when KQJK replaces another tile, is not hidden
                // and a card exists.
                if (mark == 314 && !CustomerConfig.showKQJK(mSelectCard)
                        && !(CustomerConfig.replaceKQJK(mSelectCard)
                        && !CustomerConfig.needHideAppFunction(mSelectCard, ZhebFunctionKeyValue.KQJK.getPinyin())
                        && !EcardListHelper.getInstance().hasNoCard())) {
                    continue;
                }

                if ((318 == mark && !CustomerConfig.showCoupons(mSelectCard))) {
                    //隐藏 卡券
                    continue;
                }

                // 316 needs a card; BJGY and JZLT below each follow their own card switch.
                if (316 == mark && hasNoCard) {
                    continue;
                }
                if (321 == mark && !CustomerConfig.isShowBJGY(mSelectCard)) {
                    continue;
                }

                if (322 == mark && !CustomerConfig.showJZLTinHomeMenu(mSelectCard)) {
                    continue;
                }

                ItemInfo info = getItemInfo(mark);
                if (info != null) {
                    result.add(info);
                }
            }
        } catch (Exception e) {
            // Any error ends filtering, and the marks processed so far are returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the map's tile only when it exists and is not hidden for the selected card; SYSM
     * also needs device support. Each returned tile has its state overwritten from the saved
     * selection, on the shared instance.
     */
    private ItemInfo getItemInfo(int mark) {
        if(mItemMap.containsKey(mark) && mItemMap.get(mark) != null && !CustomerConfig.needHideAppFunction(mSelectCard, mItemMap.get(mark).pinyin)) {
            ItemInfo itemInfo =  mItemMap.get(mark);
            if (ZhebFunctionKeyValue.SYSM.isEqualToPinyin(itemInfo.pinyin)) {
                if (PreferenceUtils.isSupportSYSM()) {
                    return  itemInfo.setState(getSelectState(mContext, mark));
                } else {
                    return null;
                }
            } else {
                return  itemInfo.setState(getSelectState(mContext, mark));
            }
        }
        return null;
    }


    /**
     * Linear scan over the map that returns the first tile with this pinyin. It ignores hide rules
     * and selection state, and returns null when no tile matches.
     */
    private ItemInfo getItemInfo(String pinyin) {
        for (Map.Entry<Integer, ItemInfo> item : mItemMap.entrySet()) {
            if (TextUtils.equals(item.getValue().pinyin, pinyin)) {
                return item.getValue();
            }
        }
        return null;
    }
}
