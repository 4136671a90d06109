/*
 * Keeps one shared list of member cards, loaded from preferences as JSON, together with two
 * signature pictures and a registration form. Its many static predicates sort a card by unit id,
 * agent id, agent or unit name, policy number, or keys in the JSON text of its other_attrs.
 * Instance methods read the cached list (default card, filtered lists, lookups by number or id)
 * and change it. Changes that go through notifyEbCardUpdate write the whole list back under
 * KEY_ECARDLIST and notify observers with code 4. The first getInstance call runs the preference
 * read, so the application from BaseAppInit must already be available.
 */
package com.norvidor.base_utils.utils;

import com.belvodor.lib.utils.GsonHelper;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.R;
import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.DataCache;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.PhotoAccidentConfig;
import com.norvidor.protocal.model.Customer;
import com.norvidor.protocal.model.Dutyrule;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.entity.RegForm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>EcardList Helper</p>
 */
public class EcardListHelper extends DataCache {
    /**
     * The single shared instance. getInstance creates it lazily on first use, and that creation is
     * what loads the saved list.
     */
    private static EcardListHelper mEcardListHelper;
    /**
     * Preference key holding the card list as JSON. The constructor reads it and
     * notifyEbCardUpdate rewrites it after each change it handles.
     */
    private static final String KEY_ECARDLIST = "ecard_list";
    /**
     * In-memory card list. clear and setEcardList change this same object in place, so a list
     * returned earlier by getEcardList keeps seeing later contents.
     */
    private List<MCard> mEcardList = null;

    /**
     * Raw activation signature picture. The URL-encoded copy in the next field is kept in step by
     * setActivateCardSignPicture.
     */
    private String mActivateCardSignPicture;
    /**
     * Cached UTF-8 URL encoding of the activation signature. It is refilled by the getter only
     * when empty.
     */
    private String mActivateCardSignPictureEncode;

    /**
     * Raw photo-claim signature picture. setPhotoClaimSignPicture updates its encoded copy below
     * at the same time.
     */
    private String mPhotoClaimSignPicture;
    /**
     * Cached UTF-8 URL encoding of the photo-claim signature. It is reset to "" when an empty
     * picture is set.
     */
    private String mPhotoClaimPictureEncode;

    /**
     * Registration form held in memory. getRegForm fills it from the "key_reg_form_info"
     * preference on demand, and saveRegForm writes both the field and that preference.
     */
    private RegForm mRegForm;

    /**
     * Result object of getSupportMode. Each public flag is true when at least one customer of the
     * card supports that claim mode. The private fields hold the validity date text for each mode
     * and the duty rules for risk mode, and are written only through the static setters below.
     */
    public static class CardAttribute {
        public boolean mNormalClaimMode = false;
        public boolean mTpaNoRiskMode = false;
        public boolean mTpaRiskMode = false;

        /**
         * Each date starts as "" and is overwritten for every matching customer, so the last
         * matching customer in list order decides the stored text.
         */
        private String mNormalClaimModeDate = "";
        private String mTpaNoRiskModeDate = "";
        private String mTpaRiskModeDate = "";
        /**
         * Stays null until getSupportMode finds a risk-mode customer; a later risk-mode customer
         * replaces an earlier one's list.
         */
        private List<Dutyrule> mRiskDutyruleList;

        /**
         * Writes into the given instance; ca must not be null.
         */
        public static void setNormalClaimModeDate(CardAttribute ca, String date) {
            ca.mNormalClaimModeDate = date;
        }

        public static void setRiskDutyruleList(CardAttribute ca, List<Dutyrule> dutyruleList) {
            ca.mRiskDutyruleList = dutyruleList;
        }

        public static void setTpaNoRiskModeDate(CardAttribute ca, String date) {
            ca.mTpaNoRiskModeDate = date;
        }

        public static void setTpaRiskModeDate(CardAttribute ca, String date) {
            ca.mTpaRiskModeDate = date;
        }
    }

    /**
     * Private so instances come only from getInstance. It restores the list saved by
     * notifyEbCardUpdate, or starts with an empty list when nothing was saved.
     */
    private EcardListHelper() {
        String jsonStr = PreferenceUtils.getString(BaseAppInit.getApplication(),
                KEY_ECARDLIST, "");
        // A missing key yields the "" default, so a null and an empty string both mean no saved
        // list.
        if (jsonStr == null || jsonStr.equals("")) {
            mEcardList = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type so GsonHelper can
            // build MCard objects rather than untyped maps.
            mEcardList = GsonHelper.stringToList(
                    jsonStr, new TypeToken<List<MCard>>() {
                    }
            );
        }
    }

    @NonNull
    public static String[] getCertificationItems(MCard MCard, Context context) {
        String[] types;
        types = CustomerConfig.getFamilyIdentifyType(MCard);
        // Returning early here means none of the unit checks below can override a configured list.
        if (types.length > 0) return types;

        Resources res = context.getResources();
        if (CustomerConfig.isYinLian(MCard)) {
            types = res.getStringArray(R.array.certificate_type_items_4);
        } else if (isCertificationUploadLimit(MCard)
                || isChinaMobileHangzhou(MCard)
                || isZheJiangNongZi(MCard)) {
            types = res.getStringArray(R.array.certificate_type_items_3);
        } else if (isHuaxiaBank(MCard) || isHuiZhou(MCard)) {
            types = res.getStringArray(R.array.certificate_type_items_v2);
        } else if (EcardListHelper.isGuangXiBeiBu(MCard)) {
            types = res.getStringArray(R.array.certificate_type_items_id);
        } else {
            types = res.getStringArray(R.array.certificate_type_items);
        }
        return types;
    }

    /**
     * Counts distinct unit ids among the card's customers, not customers. For example, customers
     * with unit ids 7, 7 and 9 give 2. A null card or customer list gives 0, and a null unit id
     * counts once as its own value, since HashSet accepts null.
     */
    public static int getCustomerListSize(MCard MCard) {
        if (MCard == null) return 0;

        List<Customer> list = MCard.getCustomer_list();
        if (list == null) return 0;

        HashSet<String> set = new HashSet<>();
        for (Customer customer: list){
            set.add(customer.getUnitId());
        }
        return set.size();
    }

    /**
     * Lazy creation. The first caller pays for the preference read and JSON parse done in the
     * constructor.
     */
    public static EcardListHelper getInstance() {
        if (null == mEcardListHelper) {
            mEcardListHelper = new EcardListHelper();
        }
        return mEcardListHelper;
    }

    /**
     * Returns the default label unless the card's agent id, or its parent agent id, equals the
     * given constant. In that case it returns the alternative label. A null card keeps the
     * default.
     */
    public static String getInsureName(MCard MCard) {
        String insureName = "保险理赔";
        if (MCard != null && ("2c9481955d651015015d791cbc547b06".equals(MCard.getAgtId())
                || TextUtils.equals("2c9481955d651015015d791cbc547b06", MCard.getParent_agtid()))) {
            insureName = "直付报销";
        }
        return insureName;
    }

    @NonNull
    public static String[] getRelationTypeItems(MCard MCard, Context context) {
        String[] relationItems = CustomerConfig.getFamilyRelationType(MCard);
        if (relationItems.length > 0) return relationItems;
        Resources res = context.getResources();
        if (showLinkAudit(MCard) || isHuiZhou(MCard)) {
            relationItems = res.getStringArray(R.array.relation_dialog_items_huaxia);
        } else if (isOnlyChild(MCard)) {
            relationItems = res.getStringArray(R.array.relation_dialog_items_child);
        } else {
            relationItems = res.getStringArray(R.array.relation_dialog_items);
        }
        return relationItems;
    }

    /**
     * Builds a CardAttribute by walking every customer of the card. A null card, a null customer
     * list or an empty customer list returns an instance with all three flags false.
     */
    public static CardAttribute getSupportMode(MCard MCard) {

        CardAttribute ca = new CardAttribute();
        if (MCard == null) return ca;

        List<Customer> customerList = MCard.getCustomer_list();
        if (customerList != null) {
            int size = customerList.size();
            for (int i = 0; i < size; i++) {
                Customer customer = customerList.get(i);
                // This test depends only on the card, not the customer. For those cards every
                // customer just sets normal mode and skips the checks below, so the date stays ""
                // and both TPA flags stay false. With no customers the flag is never set, even for
                // those cards.
                if (isJianYi(MCard) || isPukang(MCard)) {
                    ca.mNormalClaimMode = true;
                    continue;
                }
                //是否支持正常理赔
                if (customer.isSupportDirectPay()) {
                    // Flag for direct pay, which the other methods call normal claim. The date
                    // text comes from the customer's validity date formatted by
                    // TimeUtil.getDateYmd, or a fixed placeholder when that date is null.
                    ca.mNormalClaimMode = true;
                    if (customer.getValidityDate() != null) {
                        String dateStr = TimeUtil.getDateYmd(customer.getValidityDate());
                        CardAttribute.setNormalClaimModeDate(ca, dateStr);
                    } else {
                        CardAttribute.setNormalClaimModeDate(ca, "暂无信息");
                    }
                }
                //是否支持无忧理赔
                if (customer.isSupportTpa()
                        && customer.getClaimType() != null
                        && (customer.getClaimType() == 0 || customer.getClaimType() == 1)) {
                    // Reached only for TPA customers whose claim type is 0 or 1. A null claim
                    // type, or any other value such as 4, matches neither this branch nor the risk
                    // branch.
                    ca.mTpaNoRiskMode = true;
                    if (customer.getValidityDate() != null) {
                        String dateStr = TimeUtil.getDateYmd(customer.getValidityDate());
                        CardAttribute.setTpaNoRiskModeDate(ca, dateStr);
                    } else {
                        CardAttribute.setTpaNoRiskModeDate(ca, "暂无信息");
                    }
                }
                //是否支持风险理赔
                if (customer.isSupportTpa()
                        && customer.getClaimType() != null
                        && (customer.getClaimType() == 2 || customer.getClaimType() == 3)) {
                    // Claim types 2 and 3 mean risk mode here. This is the same rule as
                    // getCustomerForTpaRiskMode and isTPARiskCustomer, so a change to one should
                    // be made in all three.
                    ca.mTpaRiskMode = true;
                    if (customer.getValidityDate() != null) {
                        String dateStr = TimeUtil.getDateYmd(customer.getValidityDate());
                        CardAttribute.setTpaRiskModeDate(ca, dateStr);
                    } else {
                        CardAttribute.setTpaRiskModeDate(ca, "暂无信息");
                    }
                    // Takes this customer's duty rules as they are. With two risk-mode customers,
                    // the later one's rules are the ones returned.
                    CardAttribute.setRiskDutyruleList(ca, customer.getDutyrule_list());
                }
            }
        }

        return ca;
    }

    /**
     * Returns "" when neither predicate matches. When both match, the first branch's text wins.
     */
    public static String getWaterMarkText(MCard defaultCard) {
        String text = "";
        if (isZhongyinShandong(defaultCard)) {
            text = "仅限中银保险理赔使用";
        } else if (isZhonghuacai(defaultCard)){
            text = "仅供中华保险理赔使用";
        }
        return text;
    }

    /**
     * Returns account_name_edit_type from the other_attrs JSON. optInt gives 0 when the key is
     * absent or not numeric, and malformed JSON is caught and also leaves 0. A null card or empty
     * attributes give 0.
     */
    public static int isAccountNameEditable(MCard defaultCard) {
        int accountNameEditable = 0;
        if (defaultCard != null && !TextUtils.isEmpty(defaultCard.getOther_attrs())) {
            try {
                JSONObject object = new JSONObject(defaultCard.getOther_attrs());
                accountNameEditable = object.optInt("account_name_edit_type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return accountNameEditable;
    }

    /**
     * Stops at the first customer supporting direct pay. A null card, a null list or an empty list
     * gives false.
     */
    public static boolean isAllowPay(MCard MCard) {
        if (MCard == null) return false;

        List<Customer> customerList = MCard.getCustomer_list();
        if (customerList == null) return false;

        int size = customerList.size();
        for (int i = 0; i < size; i++) {
            Customer customer = customerList.get(i);

            //检查是否支持正常理赔
            if (customer.isSupportDirectPay()) return true;
        }

        return false;
    }

    public static boolean isAllowPayAndQrCodePay(MCard card) {
        // Starts from the direct-pay result and may only turn it off. With other_attrs
        // {"denyQRCodePay":1} the result is false. With 0 the isAllowPay result stands. getInt
        // throws when the key is missing, and that exception is swallowed, so a missing key also
        // leaves the isAllowPay result unchanged.
        boolean payInfoSupport = isAllowPay(card);
        if (card.getOther_attrs() != null) {
            try {
                JSONObject object = new JSONObject(card.getOther_attrs());
                int denyQrCodePay = object.getInt("denyQRCodePay");
                payInfoSupport = payInfoSupport && denyQrCodePay != 1;
            } catch (Exception ignored) {

            }
        }
        return payInfoSupport;
    }

    /**
     * True as soon as one customer supports photo claim; null or empty input gives false.
     */
    public static boolean isAllowPhotoClaim(MCard MCard) {
        if (MCard == null) return false;

        List<Customer> list = MCard.getCustomer_list();
        if (list == null) return false;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Customer customer = list.get(i);
            //检查是否支持拍照理赔
            if (customer.isSupportPhotoClaim()) return true;
        }

        return false;
    }

    public static boolean isBeijingBank(MCard MCard) {
        // Unit id is checked for null before unboxing for the numeric compare.
        if (MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 1837) {
            return true;
        }
        return false;
    }

    public static boolean isBoHaiCaiChanTianJinFenGongSi(MCard MCard) {
        return MCard != null && TextUtils.equals(MCard.getAgtId(), "2c95819577d220c9017800e3d55e469a");
    }

    public static boolean isBusGroup(MCard defaultCard) {
        if (defaultCard != null && defaultCard.getUnitId() != null &&
                defaultCard.getUnitId() == 2109) {
            return true;
        }
        return false;
    }

    public static boolean isCertificationUploadLimit(MCard defaultCard) {
        // Compares the unit id as text, so a null id becomes "null" and matches nothing. The list
        // overlaps with isYinLian's four ids and includes isHuaxiaBank's id.
        if (defaultCard != null && Arrays
                .asList("15500", "15501", "15502", "15503", "385").contains(String.valueOf(defaultCard.getUnitId())))
            return true;

        return false;
    }

    public static boolean isChinaMobile(MCard defaultCard) {
        // Text compare of the unit id; a null id becomes "null" and fails.
        if (defaultCard != null && TextUtils.equals("1435", String.valueOf(defaultCard.getUnitId())))
            return true;

        return false;
    }

    public static boolean isChinaMobileHangzhou(MCard defaultCard) {
        if (defaultCard != null) {
            // Concatenating with "" turns a null unit id into "null", which cannot equal the
            // target, so no unboxing error occurs.
            return TextUtils.equals(defaultCard.getUnitId() + "", "331");
        }
        return false;
    }

    public static boolean isDaTangOrGuowang(MCard defaultCard) {
        // True when the unit name contains either of two fixed substrings; a null or empty name
        // gives false.
        if (defaultCard != null && !TextUtils.isEmpty(defaultCard.getUnitName()) && (defaultCard.getUnitName().contains("大唐河南发电有限公司")
                || defaultCard.getUnitName().contains("国网河南省电力公司")))
            return true;

        return false;
    }

    /**
     * Three independent ways to return true: the unit id is one of six listed ids, the agent id
     * equals the fixed constant, or isYingDa finds the matching custom_type.
     */
    public static boolean isDatangHeNan(MCard MCard) {
        if (MCard == null) {
            return false;
        }
        int[] datangHenan = {13156,13296,13295,13285,1651, 13472};
        if (MCard.getUnitId() != null) {
            int unitId = MCard.getUnitId();
            for (int id : datangHenan) {
                if (unitId == id) {
                    return true;
                }
            }
        }
        if (MCard.getAgtId() != null && "2c9481955d651015015d791cbc547b06".equals(MCard.getAgtId())) {
            return true;
        }
        if (isYingDa(MCard)) {
            return true;
        }
        return false;
    }

    public static boolean isDefaultCardByASC(MCard defaultCard) {
        // Substring test on the agent name; the card must not be null.
        if (defaultCard != null && defaultCard.getAgtName().contains("爱善慈")) {
            return true;
        }
        return false;
    }

    public static boolean isDefaultCardByJYS(MCard defaultCard) {
        if (defaultCard != null && defaultCard.getAgtName().contains("金钥匙")) {
            return true;
        }
        return false;
    }

    public static boolean isDefaultCardByXKCR(MCard defaultCard) {
        if (defaultCard != null && defaultCard.getAgtName().contains("携康长荣")) {
            return true;
        }
        return false;
    }

    public static boolean isDianJian(MCard defaultCard) {
        if (defaultCard != null && String.valueOf("13162、1836、1901、1835、2064、2097、1797、1910")
                .contains(String.valueOf(defaultCard.getUnitId())))
            return true;

        return false;
    }

    public static boolean isDiantouJiangXi(MCard defaultCard) {
        if (defaultCard == null) {
            return false;
        }
        if (defaultCard.getUnitId() != null && defaultCard.getUnitId() == 2110) {
            return true;
        }
        return false;
    }

    public static boolean isDingHe(MCard defaultCard) {
        // custom_type must equal the fixed text exactly. getString throws when the key is missing,
        // and the catch turns that, or malformed JSON, into false.
        if (defaultCard != null && defaultCard.getOther_attrs() != null) {
            try {
                JSONObject object = new JSONObject(defaultCard.getOther_attrs());
                return TextUtils.equals(object.getString("custom_type"), "鼎和");
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static boolean isDingHeCaiBao(MCard MCard) {
        return MCard != null && 18470 == MCard.getUnitId();
    }

    public static boolean isDingHeShenZhenGongDianJu(MCard card) {
        return card != null && 19910 == card.getUnitId();
    }

    public static boolean isDingHeYunNan(MCard MCard) {
        if (MCard != null) {
            return "8aca82dc82a0cffe0182af7723253d47".equals(MCard.getAgtId());
        }
        return false;
    }

    public static boolean isDongXingZhengQuan(MCard MCard) {
        return MCard != null && MCard.getUnitId() == 14908;
    }

    /**
     * 费用审核
     */
    public static boolean isExpenseReview(MCard MCard) {
        // Linear scan of ten fixed unit ids; the card itself must not be null.
        int[] datangHenan = {13156,13295,13828,13472,14083,13285,13296,14967,15133,14746};
        if (MCard.getUnitId() != null) {
            int unitId = MCard.getUnitId();
            for (int id : datangHenan) {
                if (unitId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isFujianFuqingHeDian(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 937;
    }
    
    public static boolean isGuangDongRenbao(MCard MCard) {
        // An empty agent id is rejected before the compare. TextUtils.equals would also just
        // return false for it.
        if (MCard == null || TextUtils.isEmpty(MCard.getAgtId())) {
            return false;
        }
        return TextUtils.equals("2c9481946bb5ad3a016bb6ec3ef3184d", MCard.getAgtId());
    }
    
    public static boolean isGuangXiBeiBu(MCard defaultCard) {
        return defaultCard != null
                && defaultCard.getUnitId() != null
                && defaultCard.getUnitId() == 18370;
    }

    public static boolean isGuoFuRenShouGuangXi(MCard MCard) {
        if (MCard == null || TextUtils.isEmpty(MCard.getAgtId())) {
            return false;
        }
        return TextUtils.equals(MCard.getAgtId(), "2c948194712a678401713eb911121deb");
    }

    public static boolean isGuoTaiJunAn(MCard defaultCard) {
        return defaultCard != null && defaultCard.getUnitId() != null && defaultCard.getUnitId() == 13369 ;
    }

    public static boolean isGuowangHeNan(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 14746;
    }

    /**
     * 只有其他属性里面有custom_type 且custom_type为国网山东时返回 true
     */
    public static boolean isGuoWangShanDong(MCard MCard) {
        // getString throws on a missing custom_type, so a card without the key falls through to
        // false, matching the comment above.
        if (MCard != null && MCard.getOther_attrs() != null) {
            try {
                JSONObject object = new JSONObject(MCard.getOther_attrs());
                return TextUtils.equals(object.getString("custom_type"), "国网山东");
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 是否隐藏默认显示老白
     *
     * @return true 就是隐藏
     */
    public static boolean isHideLaobai(MCard defaultCard) {
        // True only when hide_laobai is exactly 1. optInt gives 0 for a missing key, and malformed
        // JSON is logged and treated as false.
        if (defaultCard != null && !TextUtils.isEmpty(defaultCard.getOther_attrs())) {
            try {
                JSONObject object = new JSONObject(defaultCard.getOther_attrs());
                return object.optInt("hide_laobai") == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isHideLdkPZLP(MCard MCard) {
        // True only for a card reporting isLdkCard whose customer config also marks the LDKPZLP
        // function as hidden.
        return MCard.isLdkCard() && CustomerConfig.needHideAppFunction(MCard, ZhebFunctionKeyValue.LDKPZLP.getPinyin());
    }

    public static boolean isHuBeiZhongyanGongYe(MCard MCard) {
        // Text compare of the unit id, safe for a null id.
        return MCard != null && "13292".equals(String.valueOf(MCard.getUnitId()));
    }

    public static boolean isHuaXiaTaiYuan(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 16553;
    }

    public static boolean isHuaxiaBank(MCard defaultCard) {
        // Unit 385 also appears in isCertificationUploadLimit's list.
        return defaultCard != null &&
                "385".equals(String.valueOf(defaultCard.getUnitId()));
    }

    public static boolean isHuiZhou(MCard defaultCard) {
        if (defaultCard == null) {
            return false;
        }
        if (defaultCard.getUnitId() != null && defaultCard.getUnitId() == 15218) {
            return true;
        }
        return false;
    }

    public static boolean isHunanGuowang(MCard defaultCard) {
        // Matches unit 1759 or 2088, while isHunanGuowang2 matches only 1759.
        int[] hunan = {1759,2088};
        if (defaultCard != null && defaultCard.getUnitId() != null) {
            int unitId = defaultCard.getUnitId();
            for (int id : hunan) {
                if (unitId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isHunanGuowang2(MCard defaultCard) {
        return defaultCard != null && defaultCard.getUnitId() != null && defaultCard.getUnitId() == 1759;
    }

    /**
     * A photo-accident config that explicitly has the card-transfer setting decides alone.
     * Otherwise bit 0 of photo_claim_type decides. For example, type 3 (binary 11) gives true and
     * type 2 (binary 10) gives false. A null type gives false.
     */
    public static boolean isIDcardInfoFromServer(MCard MCard) {
        if (MCard == null) return false;

        PhotoAccidentConfig config = CustomerConfig.getPhotoAccidentConfig(MCard);
        if (config != null && config.hasConfigUseCardTransferInfo()) {
            return config.isUseCardTransferInfo();
        }

        if (MCard.getPhoto_claim_type() != null
                && (MCard.getPhoto_claim_type() & 1) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isIndustrialBank(MCard MCard) {
        if (MCard != null && MCard.getUnitName() != null) {
            return MCard.getUnitName().contains("兴业银行");
        }
        return false;
    }

    public static boolean isJianSheNingbo(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 15364;
    }

    /**
     * Int overload with the same two ids as the MCard overload near the end of the class.
     */
    public static boolean isJianYi(int unit_id) {
        return unit_id == 101089 || unit_id == 15184;
    }

    public static boolean isJianboHealthCard(MCard MCard) {
        // Inside the parentheses the && binds first. So the card matches when its insurance
        // company text contains the fixed substring, or when its card type is 7, 8 or 9. A null
        // card gives false.
        return MCard != null && (MCard.getInsuranceCompany() != null && MCard.getInsuranceCompany().contains("健康基金")
                || (MCard.getCardType() != null && MCard.getCardType() == 7)
                || (MCard.getCardType() != null && MCard.getCardType() == 8)
                || (MCard.getCardType() != null && MCard.getCardType() == 9));
    }

    public static boolean isJiangSuWuJiangNH(MCard MCard) {
        // A one-element array, so only unit 14148 matches.
        int[] jiangsu = {14148};
        if (MCard != null && MCard.getUnitId() != null) {
            return MCard.getUnitId() == jiangsu[0];
        }
        return false;
    }

    public static boolean isJiangXiRenbao(MCard MCard) {
        if (MCard == null || TextUtils.isEmpty(MCard.getAgtId())) {
            return false;
        }
        return TextUtils.equals("f0fcb4e74356e5f6014365308ec9138a", MCard.getAgtId());
    }

    public static boolean isLianDaiCard(MCard MCard) {
        // All four conditions must hold: card type 6, the fixed agent id (the same one
        // isPacificShanghai checks), and a unit id other than 13369 or 13904.
        return MCard != null &&
                MCard.getCardType() == 6 &&
                TextUtils.equals("2c94819559b626fc0159c0ea8542697b", MCard.getAgtId()) &&
                !TextUtils.equals("13369", String.valueOf(MCard.getUnitId())) &&
                !TextUtils.equals("13904", String.valueOf(MCard.getUnitId()));
    }

    /**
     * 是否是联代卡
     */
    public static boolean isLianDaiKa(MCard MCard) {
        // A card counts here when its mcId differs from its mainMcId. Two null ids count as equal
        // and give false.
        if (MCard != null) {
            return !TextUtils.equals(MCard.getMcId(), MCard.getMainMcId());
        }
        return false;
    }

    public static boolean isLianTongZheJiangChanYe(MCard MCard) {
        // Needs the private agent check from isZhongHuaLianHeBaoXianZheJiangFenGongsi and an exact
        // unit name match.
        return MCard != null && isZhongHuaLianHeBaoXianZheJiangFenGongsi(MCard)
                && "联通（浙江）产业互联网有限公司".equals(MCard.getUnitName());
    }

    public static boolean isNanFangTiaoFengTiaopingFadian(MCard MCard) {
        return MCard != null && 21734 == MCard.getUnitId();
    }
    
    public static boolean isOnlyChild(MCard defaultCard) {
        // Union of two single-unit checks, units 18370 and 2008; getRelationTypeItems uses it to
        // pick the child-only relation list.
        return isGuangXiBeiBu(defaultCard) || isZhongGuoTieTaJiangXi(defaultCard);
    }

    public static boolean isPacificJiangXi(MCard MCard) {
        if (MCard != null) {
            return "f0fcb4e74fa220bc014fa694fecb2da6".equals(MCard.getAgtId());
        }

        return false;
    }

    public static boolean isPacificShanghai(MCard MCard) {
        if (MCard != null) {
            return "2c94819559b626fc0159c0ea8542697b".equals(MCard.getAgtId());
        }

        return false;
    }

    public static boolean isPukang(MCard defaultCard) {
        // Null card and null unit id both give false before unboxing.
        if (defaultCard == null) return false;
        if (defaultCard.getUnitId() != null && 26163 == defaultCard.getUnitId()) {
            return true;
        }
        return false;
    }

    public static boolean isQingHaiDaDiCaiBaoXian5BaoHu(MCard MCard) {
        return MCard != null && MCard.getUnitId() == 22047;
    }

    public static boolean isRenBaoBeiJing(MCard card) {
        return TextUtils.equals("5f84722d3c69dbcb013c6b460b940998", card.getParent_agtid());
    }

    public static boolean isRenbaoFour(MCard MCard) {
        if (MCard != null) {
            return "f0fcb4e74e522d96014e70e2334d782e".equals(MCard.getAgtId());
        }

        return false;
    }

    public static boolean isShanghaiFM(MCard defaultCard) {
        if (defaultCard != null && defaultCard.getAgtName().contains("上海砝码")) {
            return true;
        }
        return false;
    }

    public static boolean isShangqiWuling(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 14848;
    }

    public static boolean isShengxinyiliao(MCard defaultCard) {
        if (defaultCard != null && defaultCard.getAgtName().contains("圣心医疗")) {
            return true;
        }
        return false;
    }

    public static boolean isShowJJBandFZFLPJL(MCard MCard) {
        // Exact match on one policy number; a null policy number gives false.
        if (MCard == null || MCard.getPolicyNo() == null) {
            return false;
        }
        return TextUtils.equals(MCard.getPolicyNo(), "270G171EH640002");
    }

    public static boolean isShowSubBank(MCard defaultCard) {
        // Any of three checks; the last one reads photo_claim_bank_branch from other_attrs.
        return isXingfuRenShou(defaultCard) || isZhongGuoRenMinCaiChanBaoXian(defaultCard)
                || needShowSubBank(defaultCard);
    }

    public static boolean isShowUnitInClaim(MCard defaultCard) {
        // Reads photo_claim_unit_select from other_attrs. optBoolean gives false when the key is
        // missing, and parse errors are logged and also give false.
        if (defaultCard != null && !TextUtils.isEmpty(defaultCard.getOther_attrs())) {
            try {
                JSONObject object = new JSONObject(defaultCard.getOther_attrs());
                return object.optBoolean("photo_claim_unit_select");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isSpaceEightHospitalUnitId(MCard MCard) {
        // Linear scan of twelve fixed unit ids.
        int[] hospital = {1766, 1874, 1588, 1671, 1823, 1789, 1711, 1723, 1722, 1840, 1841, 1842};
        if (MCard != null && MCard.getUnitId() != null) {
            int unitId = MCard.getUnitId();
            for (int id : hospital) {
                if (unitId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isTaiPingYangCaiBao(MCard MCard) {
        if (MCard != null) {
            return "2c9581947fd05e68017fd437a61c5b7f".equals(MCard.getAgtId());
        }
        return false;
    }

    public static boolean isTaiPingYangRenBaoLiuZhouZhongxinZhiGongsi(MCard MCard) {
        return MCard != null && TextUtils.equals(MCard.getAgtId(), "2c9581948074808c0180925f040b1d8f");
    }

    public static boolean isXinDaZhengQuan(MCard MCard) {
        return MCard != null && 20364 == MCard.getUnitId();
    }

    public static boolean isXinHuaRenShouBaoXianGuFenBeiJing(MCard MCard) {
        if (MCard != null) {
            return "2c94819457db368e0157e1a258d40fda".equals(MCard.getAgtId());
        }
        return false;
    }

    public static boolean isXingfuRenShou(MCard defaultCard) {
        return defaultCard != null && TextUtils.equals(defaultCard.getAgtName(), "幸福人寿保险股份有限公司北京分公司本部营销服务部");
    }
    
    public static boolean isYangGuangRenShou(MCard defaultCard) {
        if (defaultCard != null) {
            return TextUtils.equals(defaultCard.getAgtId(), "2c9481955be76726015bec47024c5028");
        }
        return false;
    }

    public static boolean isYinLian(MCard defaultCard) {
        // The four ids here match the first four entries of isCertificationUploadLimit. When none
        // matches, the decision falls to CustomerConfig.isYinLian, which also receives a null card
        // unchanged.
        int[] yinlian = {15500, 15501, 15502, 15503};
        if (defaultCard != null && defaultCard.getUnitId() != null) {
            int unitId = defaultCard.getUnitId();
            for (int id : yinlian) {
                if (unitId == id) {
                    return true;
                }
            }
        }
        return CustomerConfig.isYinLian(defaultCard);
    }

    public static boolean isYinLianShangwu(MCard MCard) {
        return MCard != null && "15502".equals(String.valueOf(MCard.getUnitId()));
    }

    public static boolean isYingDa(MCard MCard) {
        // optString returns "" for a missing custom_type, so the equals check simply fails without
        // an exception.
        if (MCard != null && !TextUtils.isEmpty(MCard.getOther_attrs())) {
            try {
                JSONObject object = new JSONObject(MCard.getOther_attrs());
                return "英大".equals(object.optString("custom_type"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isYingDaBeifen(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 23066;
    }

    public static boolean isZheJiangNongZi(MCard defaultCard) {
        if (defaultCard != null) {
            return TextUtils.equals(defaultCard.getUnitId() + "", "2202");
        }
        return false;
    }

    public static boolean isZhongGuoDongFangZichan(MCard MCard) {
        // Both the fixed agent id and unit 15419 are required; either alone gives false.
        boolean isInsureAndUnitId = false;
        if (MCard != null) {
            if ("2c94819469039f5d01690e1d06b315f5".equals(MCard.getAgtId()) &&
                    MCard.getUnitId() != null && 15419 == MCard.getUnitId()) {
                isInsureAndUnitId = true;
            }
        }
        return isInsureAndUnitId;

    }

    public static boolean isZhongGuoLianHeTongXingGongSi(MCard MCard) {
        // Same private agent check as isLianTongZheJiangChanYe, but with a substring test on the
        // unit name instead of an exact match.
        return MCard != null
                && isZhongHuaLianHeBaoXianZheJiangFenGongsi(MCard)
                && (!TextUtils.isEmpty(MCard.getUnitName())
                && MCard.getUnitName().contains("中国联合网络通信有限公司"));
    }

    public static boolean isZhongGuoRenMinCaiChanBaoXian(MCard MCard) {
        if (MCard == null) return false;
        return TextUtils.equals(MCard.getAgtId(), "2c9481956edbf475016eed8f90953560");
    }

    public static boolean isZhongGuoTieTaJiangXi(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 2008;
    }

    public static boolean isZhongGuoYiDongGuangXi(MCard MCard) {
        // Unit 20424 alone is not enough; the agent id must also equal the fixed constant.
        boolean isUnitId = false;
        if (MCard != null) {
            if (MCard.getUnitId() != null && 20424 == MCard.getUnitId()) {
                isUnitId = true;
            }
            return isUnitId && "f0fcb4e742e318fe0142eae72d8812ba".equals(MCard.getAgtId());
        }

        return false;
    }

    public static boolean isZhongGuoYouZhengYunNanShengFenHang(MCard MCard) {
        if (MCard != null) {
            // Text compare of the unit id, so a null id fails without unboxing.
            return TextUtils.equals(String.valueOf(MCard.getUnitId()), "16098");
        }

        return false;
    }

    public static boolean isZhongHangJiJinChuKou(MCard defaultCard) {
        if (defaultCard != null) {
            return TextUtils.equals(defaultCard.getUnitId() + "", "2289");
        }
        return false;
    }

    /**
     * Private agent-id check shared by isLianTongZheJiangChanYe and
     * isZhongGuoLianHeTongXingGongSi.
     */
    private static boolean isZhongHuaLianHeBaoXianZheJiangFenGongsi(MCard MCard) {
        if (MCard != null) {
            return "2c95819477d21c290177fc6d09e74f00".equals(MCard.getAgtId());
        }

        return false;
    }

    public static boolean isZhongHuaLianHeCaiChanBaoXian(MCard MCard) {
        return TextUtils.equals("2c94819469039f5d01690e1d06b315f5", MCard.getAgtId());
    }

    public static boolean isZhongHuaLianHeGuangxi(MCard defaultCard) {
        if (defaultCard == null) {
            return false;
        }
        return TextUtils.equals(defaultCard.getAgtId(), "2c9581957b8288b9017b952cf477270d");
    }

    public static boolean isZhongYiSoftWare(MCard MCard) {
        return MCard != null && MCard.getUnitId() != null && MCard.getUnitId() == 748;
    }

    public static boolean isZhongYinGuangXi(MCard MCard) {
        if (MCard == null || TextUtils.isEmpty(MCard.getAgtId())) {
            return false;
        }
        // Accepts either of two agent ids.
        return TextUtils.equals("8af5b9c16be4fbf8016be58338c10010", MCard.getAgtId())
                || TextUtils.equals("2c9481956bd9e6c7016bdb2f5a992057", MCard.getAgtId());
    }

    public static boolean isZhonghuacai(MCard defaultCard) {
        return defaultCard != null && defaultCard.getUnitId() != null &&
                defaultCard.getUnitId() == 18688;
    }

    public static boolean isZhonghualianhe(MCard defaultCard) {
        if (defaultCard == null || TextUtils.isEmpty(defaultCard.getAgtId())) {
            return false;
        }
        return TextUtils.equals(defaultCard.getAgtId(), "2c948195670c5c6a016710c277e65ae2");
    }

    public static boolean isZhongyinShandong(MCard defaultCard) {
        return defaultCard != null && !TextUtils.isEmpty(defaultCard.getAgtName())
                && defaultCard.getAgtName().contains("中银保险有限公司山东分公司");
    }

    public static boolean isZhongyinbao(MCard defaultCard) {
        return defaultCard != null && !TextUtils.isEmpty(defaultCard.getAgtName())
                && defaultCard.getAgtName().contains("中银保");
    }

    public static boolean needContactAddress(MCard defaultCard) {
        // The result is true when any rule holds: the agent name contains the fixed text, the unit
        // name contains one of four fixed texts, or the agent id equals the fixed constant. The
        // unit-name checks run only when the agent-name check has failed.
        String agtName = defaultCard.getAgtName();
        String agtId = defaultCard.getAgtId();
        String unitName = defaultCard.getUnitName();
        boolean contains = !TextUtils.isEmpty(agtName) && agtName.contains("德华安顾人寿保险有限公司");
        if (!contains && !TextUtils.isEmpty(unitName)) {
            contains = unitName.contains("恒丰银行股份有限公司")
                    || unitName.contains("福建福清核电有限公司")
                    || unitName.contains("中国工商银行股份有限公司湖南省分行")
                    || unitName.contains("中国铁塔股份有限公司湖南省分公司");
        }
        return contains || TextUtils.equals(agtId, "2c9481946b6e916f016b78bdbed770cd");
    }

    public static boolean needShowSubBank(MCard defaultCard) {
        // Reads photo_claim_bank_branch from other_attrs; a missing key gives false.
        if (defaultCard != null && !TextUtils.isEmpty(defaultCard.getOther_attrs())) {
            try {
                JSONObject object = new JSONObject(defaultCard.getOther_attrs());
                return object.optBoolean("photo_claim_bank_branch");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean showLinkAudit(MCard defaultCard) {
        // Any of four unit predicates. A card passing it gets the first relation array in
        // getRelationTypeItems.
        return isHuaxiaBank(defaultCard)
                || isYinLian(defaultCard)
                || isZheJiangNongZi(defaultCard)
                || isChinaMobileHangzhou(defaultCard);
    }

    public static boolean showPaymentSetting(MCard defaultCard) {
        // Matches unit 328, 772, 851 or 14735; the inner parentheses do not change the result.
        return defaultCard != null
                && defaultCard.getUnitId() != null
                && ((defaultCard.getUnitId() == 328
                || defaultCard.getUnitId() == 772
                || defaultCard.getUnitId() == 851)
                || defaultCard.getUnitId() == 14735);
    }

    /**
     * Empties the list in place rather than replacing it. notifyEbCardUpdate then saves the empty
     * list and notifies observers with code 4.
     */
    public void clear() {
        if (mEcardList != null) {
            mEcardList.clear();
        }

        notifyEbCardUpdate();
    }

    /**
     * 签名
     */
    public String getActivateCardSignPicture() {
        return mActivateCardSignPicture;
    }

    /**
     * 做一次UrlEncoding的签名图片
     */
    public String getActivateCardSignPictureEncode() {
        // Encodes on demand only when the cache is empty, so the value set by
        // setActivateCardSignPicture is reused.
        if (TextUtils.isEmpty(mActivateCardSignPictureEncode)) {
            try {
                mActivateCardSignPictureEncode = URLEncoder.encode(mActivateCardSignPicture,
                        "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return mActivateCardSignPictureEncode;
    }

    /**
     * Photo-claim cards minus those whose customer config hides the PZ_LP_CX function. Cards keep
     * their order from the cached list.
     */
    public List<MCard> getCanCheckPhotoClaimPregress() {
        List<MCard> list = new ArrayList<>();
        if (mEcardList == null) return list;

        int size = mEcardList.size();
        for (int i = 0; i < size; i++) {
            MCard MCard = mEcardList.get(i);
            //检查是否支持拍照理赔
            boolean allowPhoto = isAllowPhotoClaim(MCard);
            if (allowPhoto) {
                if (!CustomerConfig.needHideAppFunction(MCard, ZhebFunctionKeyValue.PZ_LP_CX.getPinyin())) {
                    list.add(MCard);
                }
            }
        }

        return list;
    }

    /**
     * Returns a new list of the customers that pass the same risk rule as getSupportMode: TPA
     * support with claim type 2 or 3. A null card or customer list gives an empty list.
     */
    public List<Customer> getCustomerForTpaRiskMode(MCard MCard) {
        List<Customer> list = new ArrayList<>();
        if (MCard == null) return list;

        List<Customer> customerList = MCard.getCustomer_list();
        if (customerList == null) return list;

        int size = customerList.size();
        for (int i = 0; i < size; i++) {
            Customer customer = customerList.get(i);
            //是否支持风险理赔
            if (customer.isSupportTpa()
                    && customer.getClaimType() != null
                    && (customer.getClaimType() == 2 || customer.getClaimType() == 3)) {
                list.add(customer);
            }
        }

        return list;
    }

    /**
     * Picks the first card with is_default equal to 1. When none is flagged it falls back to the
     * first card, and it returns null only for an empty or null list. For example, flags [0, 1, 1]
     * give the second card, and [0, 0] give the first.
     */
    public MCard getDefaultCard() {
        MCard card = null;
        if (mEcardList == null) return card;

        int size = mEcardList.size();
        if (size > 0) {
            card = mEcardList.get(0);
        }
        for (int i = 0; i < size; i++) {
            MCard MCard = mEcardList.get(i);
            if (MCard.getIs_default() != null && MCard.getIs_default() == 1) {
                card = MCard;
                break;
            }
        }

        return card;
    }

    public int getEcardCount() {
        if (mEcardList != null) {
            return mEcardList.size();
        }
        return 0;
    }

    /**
     * Returns the live cached list. Changes made by callers show up at once but are saved only
     * when notifyEbCardUpdate runs later.
     */
    public List<MCard> getEcardList() {
        if (mEcardList == null) {
            mEcardList = new ArrayList<>();
        }

        return mEcardList;
    }

    /**
     * Builds a new list, keeping the cached order. Cards passing isJianYi or isPukang are always
     * included. Every other card needs isAllowPayAndQrCodePay.
     */
    public List<MCard> getEcardListAllowPay() {
        ArrayList<MCard> list = new ArrayList<>();
        if (mEcardList != null) {
            int size = mEcardList.size();
            for (int i = 0; i < size; i++) {
                MCard card = mEcardList.get(i);
                // The non-short-circuit | evaluates both predicates; each one handles a null card
                // itself.
                if (isJianYi(card) | isPukang(card)) {
                    list.add(card);
                } else {
                    //检查是否支持正常理赔
                    boolean allowPay = isAllowPayAndQrCodePay(card);
                    if (allowPay) {
                        list.add(card);
                    }
                }
            }
        }
        return list;
    }

    /**
     * New list of every cached card for which at least one customer supports photo claim.
     */
    public List<MCard> getEcardListForPhotoClaim() {
        List<MCard> list = new ArrayList<>();
        //检查是否支持拍照理赔
        if (mEcardList != null) {
            int size = mEcardList.size();
            for (int i = 0; i < size; i++) {
                MCard MCard = mEcardList.get(i);
                //检查是否支持拍照理赔
                boolean allowPhoto = isAllowPhotoClaim(MCard);
                if (allowPhoto) {
                    list.add(MCard);
                }
            }
        }

        return list;
    }

    /**
     * Linear search returning the first card whose mcNO equals mcNo; null entries are skipped.
     * Returns null when nothing matches.
     */
    public MCard getMCard(String mcNo) {
        if (mEcardList != null) {
            for (MCard MCard : mEcardList) {
                if (MCard != null) {
                    if (MCard.getMcNO().equals(mcNo)) {
                        return MCard;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same search as getMCard but keyed on mcId.
     */
    public MCard getMCardById(String mcId) {
        if (mEcardList != null) {
            for (MCard MCard : mEcardList) {
                if (MCard != null) {
                    if (MCard.getMcId().equals(mcId)) {
                        return MCard;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 拍照理赔的签名
     */
    public String getPhotoClaimSignPicture() {
        return mPhotoClaimSignPicture;
    }

    /**
     * Lazy encoding like getActivateCardSignPictureEncode, except that any exception is caught
     * here.
     */
    public String getPhotoClaimSignPictureEncode() {
        if (TextUtils.isEmpty(mPhotoClaimPictureEncode)) {
            try {
                mPhotoClaimPictureEncode = URLEncoder.encode(mPhotoClaimSignPicture,
                        "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mPhotoClaimPictureEncode;
    }

    public RegForm getRegForm() {
        // Retries the preference read on each call while no form is loaded. After
        // saveRegForm(null) stores "", the TextUtils.isEmpty check keeps the field null.
        if (mRegForm == null) {
            String json = PreferenceUtils.getString(BaseAppInit.getApplication(),
                    "key_reg_form_info", "");

            if (!TextUtils.isEmpty(json)) {
                mRegForm = GsonHelper.stringToBean(json, RegForm.class);
            }
        }

        return mRegForm;
    }

    /**
     * Checks only direct pay. Unlike getEcardListAllowPay, it ignores denyQRCodePay and the two
     * unit groups that list always includes, so the two can disagree.
     */
    public boolean hasAllowPayCard() {
        if (mEcardList == null) return false;

        int size = mEcardList.size();
        for (int i = 0; i < size; i++) {
            MCard MCard = mEcardList.get(i);
            //检查是否支持正常理赔
            boolean allowPay = isAllowPay(MCard);
            if (allowPay) return true;
        }

        return false;
    }

    public boolean hasNoCard() {
        // True for an empty list and also when the list is null, since getEcardCount returns 0
        // then.
        return getEcardCount() <= 0;
    }

    public boolean isDemoOrTestCard() {
        // Card types 1 and 3 count as demo or test; this relies on a default card existing.
        int type = getDefaultCard().getCardType();
        return type == 1 || type == 3;
    }

    public boolean isHeNanYingDa() {
        // Same agent-id check as the static isHeNanYingDa, applied to the default card.
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        return defaultCard != null && !TextUtils.isEmpty(defaultCard.getAgtId())
                && (TextUtils.equals(defaultCard.getAgtId(), "2c9481945f7bdbc6015f80dd2f7969a7")
                || TextUtils.equals(defaultCard.getAgtId(), "aae00d2351eb6d370151ecb909fc001f"));
    }

    public boolean isHideServicePhone() {
        MCard defaultCard = getDefaultCard();
        // True only when the default card exists and its type is 7, which is also one of the types
        // isJianboHealthCard accepts.
        return defaultCard != null && defaultCard.getCardType() != null
                && ((defaultCard.getCardType()) == 7);
    }

    /**
     * 是否隐藏默认显示老白
     *
     * @return true 就是隐藏
     */
    public boolean isHideTaskScore() {
        // Resolves to the no-argument instance isHideLaobai, so it reads hide_laobai from the
        // default card.
        return isHideLaobai();
    }

    public boolean isPacific() {
        MCard MCard = getDefaultCard();
        if (MCard != null) {
            // Prefix test on the default card's agent name.
            return MCard.getAgtName().startsWith("中国太平洋");
        }

        return false;
    }

    public boolean isShowNewCardName(MCard card) {
        // True for unit 1902 or 1903.
        return card.getUnitId() == 1902 || card.getUnitId() == 1903;
    }

    public boolean isTPARiskCustomer(Customer customer) {
        //是否支持风险理赔
        return customer.isSupportTpa() && customer.getClaimType() != null
                && (customer.getClaimType() == 2 || customer.getClaimType() == 3);
    }

    public boolean isZheJiangNongzi() {
        MCard MCard = getDefaultCard();
        return isZheJiangNongZi(MCard);
    }

    public boolean isZhongyinBaoxian() {
        MCard defaultCard = getDefaultCard();
        if (defaultCard == null) {
            return false;
        }
        return TextUtils.equals(defaultCard.getAgtName(), "中银保险有限公司浙江分公司");
    }

    public void notifyCityUpdate() {
        // Only notifies, with code 25; nothing is saved.
        setChanged();
        notifyObservers(25);
    }

    /**
     * 保存卡列表并通知e保卡更新
     */
    public void notifyEbCardUpdate() {
        if (mEcardList != null) {
            // Saves the entire list under KEY_ECARDLIST, so any change to a card must go through
            // here to outlive the process. The notification with code 4 is sent even when the list
            // is null.
            String ecardJsonStr = GsonHelper.listToString(mEcardList,
                    new TypeToken<List<MCard>>() {
                    }.getRawType()
            );
            PreferenceUtils.putString(BaseAppInit.getApplication(),
                    KEY_ECARDLIST, ecardJsonStr);
        }
        setChanged();
        // Observers get code 4 after the write, so a reload they trigger sees the saved data.
        notifyObservers(4);
    }

    public void removeEcard(String mcNo) {
        // Removes the first card whose mcNO matches, then saves and notifies.
        if (mEcardList != null) {
            for (MCard MCard : mEcardList) {
                if (MCard != null) {
                    if (MCard.getMcNO().equals(mcNo)) {
                        mEcardList.remove(MCard);
                        notifyEbCardUpdate();
                        // Returning right after remove keeps the for-each iterator from advancing
                        // over a modified list, which would throw ConcurrentModificationException.
                        return;
                    }
                }
            }
        }
    }

    public void saveRegForm(RegForm regForm) {
        // A null form clears the field and stores "", which getRegForm treats as having no saved
        // form.
        mRegForm = regForm;
        if (mRegForm != null) {
            String json = GsonHelper.beanToString(regForm);
            PreferenceUtils.putString(BaseAppInit.getApplication(),
                    "key_reg_form_info", json);
        } else {
            PreferenceUtils.putString(BaseAppInit.getApplication(),
                    "key_reg_form_info", "");
        }

    }

    public void setActivateCardSignPicture(String signPic) {
        // Encodes right away, so the cached encoded copy never belongs to an earlier picture.
        mActivateCardSignPicture = signPic;
        try {
            mActivateCardSignPictureEncode = URLEncoder.encode(mActivateCardSignPicture,
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setCard(MCard mCard) {
        // Replaces the entry whose mcNO matches; with several matches the last index wins. The
        // change stays in memory: nothing is saved or notified.
        if (mCard == null) return;

        if (mEcardList != null) {
            int index = 0;
            int size = mEcardList.size();
            for (int i = 0; i < size; i++) {
                MCard MCard = mEcardList.get(i);
                if (MCard.getMcNO().equals(mCard.getMcNO())) {
                    index = i;
                }
            }
            mEcardList.set(index, mCard);
        }
    }

    //设置默认卡
    public void setDefaultCard(MCard defaultCard) {
        // Sets is_default to 1 on the card whose mcNO matches and to 0 on all others. Observers
        // get code 4, but the flags are not written to preferences here.
        if (defaultCard == null) return;

        if (mEcardList != null) {
            int size = mEcardList.size();
            for (int i = 0; i < size; i++) {
                MCard MCard = mEcardList.get(i);
                if (MCard.getMcNO().equals(defaultCard.getMcNO())) {
                    MCard.setIs_default(1);
                } else {
                    MCard.setIs_default(0);
                }
            }
            setChanged();
            notifyObservers(4);
        }
    }

    public void setEcardList(List<MCard> list) {
        // A null list is ignored with no notification, and an empty list clears the cache. A
        // non-empty list replaces the contents only when it differs by List.equals. In each
        // non-null case the result is saved and observers get code 4.
        if (list != null) {
            if (list.isEmpty()) {
                mEcardList.clear();
            } else {
                // Copies elements into the existing list, so holders of getEcardList's result see
                // the new cards.
                if (!mEcardList.equals(list)) {
                    mEcardList.clear();
                    mEcardList.addAll(list);
                }
            }
            notifyEbCardUpdate();
        }
    }

    //拍照理赔图片
    public void setPhotoClaimSignPicture(String photoClaimSignPicture) {
        // Null or empty input sets the encoded copy to "" and skips encoding; any other value is
        // encoded at once.
        this.mPhotoClaimSignPicture = photoClaimSignPicture;

        if (TextUtils.isEmpty(photoClaimSignPicture)) {
            mPhotoClaimPictureEncode = "";
            return;
        }

        try {
            mPhotoClaimPictureEncode = URLEncoder.encode(mPhotoClaimSignPicture, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void updateMail(String mcNo, String email) {
        // Updates the email of the first card with a matching mcNO, then saves and notifies. When
        // nothing matches, nothing is saved.
        if (mEcardList != null) {
            for (int i = 0; i < mEcardList.size(); i++) {
                MCard MCard = mEcardList.get(i);
                if (MCard != null) {
                    if (MCard.getMcNO().equals(mcNo)) {
                        MCard.setMcEmail(email);
                        notifyEbCardUpdate();
                        return;
                    }
                }
            }
        }
    }

    public void updateMobile(String mcNo, String mobile) {
        // Same pattern as updateMail, for the mobile number.
        if (mEcardList != null) {
            for (int i = 0; i < mEcardList.size(); i++) {
                MCard MCard = mEcardList.get(i);
                if (MCard != null) {
                    if (MCard.getMcNO().equals(mcNo)) {
                        MCard.setMcMobile(mobile);
                        notifyEbCardUpdate();
                        return;
                    }
                }
            }
        }
    }

    public static boolean isJianYi(MCard defaultCard) {
        // MCard overload of the int version above: unit 101089 or 15184, with null checks on the
        // card and unit id.
        if (defaultCard == null) return false;
        if (defaultCard.getUnitId() != null && (defaultCard.getUnitId() == 101089 || defaultCard.getUnitId() == 15184)) {
            return true;
        }
        return false;
    }

    public static int passwordAmount(int insureId) {
        // Insure id 2 needs 8 characters; every other value, including 0 or negative ids, gives 6.
        return insureId == 2 ? 8 : 6;
    }

    public boolean isChinaMobileHangzhou() {
        // Instance wrappers from here on apply a static predicate to the shared instance's default
        // card. A null default card gives false because the static checks handle null.
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        return isChinaMobileHangzhou(defaultCard);
    }

    public boolean isDaTangOrGuowang() {
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        // Repeats the static isDaTangOrGuowang logic inline instead of calling it; the two need to
        // change together.
        return defaultCard != null
                && !TextUtils.isEmpty(defaultCard.getUnitName())
                && (defaultCard.getUnitName().contains("大唐河南发电有限公司")
                || defaultCard.getUnitName().contains("国网河南省电力公司"));
    }

    public boolean isDefaultCardByASC() {
        return isDefaultCardByASC(EcardListHelper.getInstance().getDefaultCard());
    }

    public boolean isDefaultCardByJYS() {
        return isDefaultCardByJYS(EcardListHelper.getInstance().getDefaultCard());
    }

    public boolean isDefaultCardByXKCR() {
        return isDefaultCardByXKCR(getInstance().getDefaultCard());
    }

    public boolean isDiantouJiangXi() {
        // Inline copy of the static isDiantouJiangXi check on unit 2110.
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        if (defaultCard == null) {
            return false;
        }
        if (defaultCard.getUnitId() != null && defaultCard.getUnitId() == 2110) {
            return true;
        }
        return false;
    }

    public boolean isHuiZhou() {
        // Inline copy of the static isHuiZhou check on unit 15218.
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        if (defaultCard == null) {
            return false;
        }
        if (defaultCard.getUnitId() != null && defaultCard.getUnitId() == 15218) {
            return true;
        }
        return false;
    }

    public boolean isJianYi() {
        MCard defaultCard = getDefaultCard();
        return isJianYi(defaultCard);
    }

    public boolean isLianDaiCard() {
        MCard defaultCard = getDefaultCard();
        return isLianDaiCard(defaultCard);
    }

    public boolean isLianDaiKa() {
        // Inline copy of the static isLianDaiKa comparison of mcId and mainMcId.
        MCard defaultCard = getDefaultCard();
        if (defaultCard != null) {
            return !TextUtils.equals(defaultCard.getMcId(), defaultCard.getMainMcId());
        }
        return false;
    }

    public boolean isShanghaiFM() {
        return isShanghaiFM(EcardListHelper.getInstance().getDefaultCard());
    }

    public boolean isShengxinyiliao() {
        return isShengxinyiliao(EcardListHelper.getInstance().getDefaultCard());
    }

    public boolean isYangGuangRenShou() {
        return isYangGuangRenShou(EcardListHelper.getInstance().getDefaultCard());
    }

    public boolean isZhongGuoYouZhengYunNanShengFenHang() {
        return isZhongGuoYouZhengYunNanShengFenHang(EcardListHelper.getInstance().getDefaultCard());
    }

    public boolean isZhongHangJiJinChuKou() {
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        return isZhongHangJiJinChuKou(defaultCard);
    }

    public boolean isZhongHuaLianHeGuangxi() {
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        return isZhongHuaLianHeGuangxi(defaultCard);
    }

    public boolean isZhonghualianhe() {
        // Inline version of the static isZhonghualianhe agent-id check.
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        if (defaultCard == null) {
            return false;
        }
        return !TextUtils.isEmpty(defaultCard.getAgtId()) && TextUtils.equals(defaultCard.getAgtId(), "2c948195670c5c6a016710c277e65ae2");
    }

    public boolean isFujianFuqingHeDian() {
        MCard aDefault = EcardListHelper.getInstance().getDefaultCard();
        return isFujianFuqingHeDian(aDefault);
    }

    public boolean isGuoFuRenShouGuangXi() {
        MCard defaultCard = getDefaultCard();
        return isGuoFuRenShouGuangXi(defaultCard);
    }

    public boolean isGuoTaiJunAn() {
        MCard defaultCard = getDefaultCard();
        return isGuoTaiJunAn(defaultCard);
    }

    public static boolean isHeNanYingDa(MCard defaultCard) {
        // Static form of the instance isHeNanYingDa, taking the card as a parameter; either of two
        // agent ids matches.
        return defaultCard != null
                && !TextUtils.isEmpty(defaultCard.getAgtId())
                && (TextUtils.equals(defaultCard.getAgtId(), "2c9481945f7bdbc6015f80dd2f7969a7")
                        || TextUtils.equals(defaultCard.getAgtId(), "aae00d2351eb6d370151ecb909fc001f"));
    }

    public boolean isAllowPhotoClaim() {
        // Same loop as the static isAllowPhotoClaim, applied to the default card.
        MCard MCard = EcardListHelper.getInstance().getDefaultCard();
        if (MCard == null) return false;

        List<Customer> list = MCard.getCustomer_list();
        if (list == null) return false;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Customer customer = list.get(i);
            //检查是否支持拍照理赔
            if (customer.isSupportPhotoClaim()) return true;
        }

        return false;
    }

    public boolean isDingHe() {
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        return isDingHe(card);
    }

    public boolean isHideLaobai() {
        // isHideTaskScore delegates here, so both read hide_laobai from the default card's
        // other_attrs.
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        return isHideLaobai(defaultCard);
    }
}
