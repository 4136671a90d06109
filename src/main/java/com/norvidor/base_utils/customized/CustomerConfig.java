/*
 * Reads per-card customization flags, texts, lists and limits from the JSON string that each MCard
 * returns from getOther_attrs, and turns them into typed answers for claim, family-member, tab,
 * menu and title screens. Nearly every method parses that JSON again on each call and reads one
 * key with an opt* getter. It falls back to a fixed value (false, 0, "", null or an empty
 * collection) when the card is null, its attrs are empty or parsing fails. Visibility checks go
 * through needHideAppFunction, which combines fixed rules with the comma-separated hide_apps list,
 * and most isHide* methods then also ask HospitalFunctionCloudConfig. Titles are resolved in
 * layers: a custom name from CustomFunctionNameHelper, then a card attribute, then built-in text
 * picked by EcardListHelper card-type checks. Overloads without a card use EcardListHelper's
 * default card, and the class itself keeps no state beyond constants.
 */
package com.norvidor.base_utils.customized;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.norvidor.base_utils.R;
import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.AddFamilyNotice;
import com.norvidor.base_utils.data.entity.AddInsurerConfig;
import com.norvidor.base_utils.data.entity.CustomAccidentRelationShipConfig;
import com.norvidor.base_utils.data.entity.HideAttribute;
import com.norvidor.base_utils.data.entity.LinkedAdditionLimitedEntity;
import com.norvidor.base_utils.data.entity.PhotoAccidentConfig;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.MCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerConfig {

    /**
     * Codes for an address-field setting. The 0 here equals the value that photoClaimAddressConfig
     * falls back to when nothing is configured.
     */
    public static final int CONTACT_ADDRESS_CONFIG_REQUIRE = 0;//必填
    public static final int CONTACT_ADDRESS_CONFIG_NO_REQUIRE = 1;//非必填
    public static final int CONTACT_ADDRESS_CONFIG_HIDE = 2;//不展示

    /**
     * Attribute keys passed to getInsuranceMoneyKey. For INSURANCE_MONEY_KEY_REIMBURSE, that
     * method replaces the caller's default with "frozenFund" before the lookup.
     */
    public static final String INSURANCE_MONEY_KEY_BALANCE = "insurance_money_key_balance";
    public static final String INSURANCE_MONEY_KEY_FROZEN = "insurance_money_key_frozen";
    public static final String INSURANCE_MONEY_KEY_REIMBURSE = "insurance_money_key_reimburse";
    public static final String INSURANCE_MONEY_KEY_SUPPLEMENT = "insurance_money_key_supplement";


    /**
     * 获取矩形logo
     */
    public static String getRectLogo(MCard card) {
        // A null card and an empty attrs string both skip parsing. A missing rect_logo key gives
        // "" from optString, the same as the parse-failure path, so callers cannot tell an absent
        // logo from unreadable attrs.
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optString("rect_logo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean showKQJK(MCard card) {
        // Precedence groups this as card == null || (company non-empty && contains the text). With
        // no card the answer is true, while a card whose insurance company is empty gives false.
        return card == null || !TextUtils.isEmpty(card.getInsuranceCompany()) && card.getInsuranceCompany().contains("太平养老");
    }

    /**
     * 获取所有方案的银行列表
     *
     * @return List
     */
    public static List<String> getBankList(MCard card) {
        try {
            JSONObject jsonObject;
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                jsonObject = new JSONObject(card.getOther_attrs());
                // The bank list is offered only when photo_claim_bank_select is true. When that
                // flag is false or absent, bank_list is ignored even if it is filled.
                if (jsonObject.optBoolean("photo_claim_bank_select", false)) {//是否显示银行列表
                    String bankList = jsonObject.optString("bank_list");
                    if (!TextUtils.isEmpty(bankList)) {
                        // String.split drops trailing empty pieces. "A,B" gives [A, B], "A,,B"
                        // keeps an empty middle entry, and "," alone gives an empty array, which
                        // the length check turns into the empty result.
                        String[] banks = bankList.split(",");
                        if (banks.length > 0) {
                            List<String> dataList = new ArrayList<>();
                            Collections.addAll(dataList, banks);
                            return dataList;
                        }
                    }
                }
            }
        } catch (JSONException ele) {
            ele.printStackTrace();
        }
        // Collections.emptyList is immutable, so a caller that wants to add banks must copy the
        // result first.
        return Collections.emptyList();
    }

    /**
     * 保险公司名称
     *
     * @return
     */
    public static String getInsureCompanyName(MCard card) {
        String insureCompanyName = "";
        try {
            // Any exception while parsing is caught, which leaves the name empty so the fallback
            // below still runs.
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                insureCompanyName = other_attrs.optString("customization_agtname", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty customization_agtname, or a parse failure, falls back to the card's
        // insurance company name, which may itself be null or empty.
        if (TextUtils.isEmpty(insureCompanyName) && card != null) {
            insureCompanyName = card.getInsuranceCompany();
        }
        return insureCompanyName;
    }

    /**
     * 是否配置了照片来源
     *
     * @return
     */
    public static boolean hasPhotoSource(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // Only the presence of the key counts, so photo_source set to 0 still returns
                // true. openGalleryCamera reads the actual value.
                return other_attrs.has("photo_source");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 照片来源配置（相机、相册）
     *
     * @return
     */
    public static int openGalleryCamera(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // The default of 0 matches PhotoSource.DEFAULT. Values outside 0..3 are returned
                // unchanged and have no matching enum constant.
                return other_attrs.optInt("photo_source", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Integer codes that line up with the value returned by openGalleryCamera. getValue exposes
     * the code so it can be compared with that int.
     */
    public enum PhotoSource {
        DEFAULT(0),
        CAMERA(1),
        GALLERY(2),
        CAMERA_AND_GALLERY(3);

        private final int value;

        PhotoSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static Map<String, String> getBXGG() {
        try {
            // Reads the current default card rather than a parameter, so the result follows
            // whatever EcardListHelper holds as default at call time.
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                JSONObject bxgg = otherAttrs.optJSONObject("bxgg");
                if (null != bxgg) {
                    String tip = bxgg.optString("tip");
                    String link = bxgg.optString("link");
                    String action = bxgg.optString("action");
                    String icon = bxgg.optString("icon");
                    // The map is built only when tip is non-empty. Link, action and icon may still
                    // be empty strings inside it, because optString returns "" for a missing key.
                    if (!TextUtils.isEmpty(tip)) {
                        HashMap<String, String> ggMap = new HashMap<>();
                        ggMap.put("tip", tip);
                        ggMap.put("link", link);
                        ggMap.put("action", action);
                        ggMap.put("icon", icon);
                        return ggMap;
                    }
                }
            }
        } catch (JSONException ele) {
            return Collections.emptyMap();
        }
        return Collections.emptyMap();
    }

    @Nullable
    public static AddInsurerConfig getAddInsurerConfig(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // Returns whatever GsonHelper produces for the addInsurerConfig string. A JSON
                // error in either the attrs or that nested string gives null.
                return GsonHelper.stringToBean(otherAttrs.optString("addInsurerConfig"),
                        AddInsurerConfig.class);
            } catch (JSONException | JsonSyntaxException ele) {
                return null;
            }
        }
        return null;
    }

    public static boolean hasAddInsurerConfig(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // Checks only that the key holds non-empty text. That text can still fail to parse
                // in getAddInsurerConfig, so a true here does not promise a non-null config.
                return !TextUtils.isEmpty(otherAttrs.optString("addInsurerConfig"));
            } catch (JSONException ele) {
                return false;
            }
        }
        return false;
    }

    @Nullable
    public static LinkedAdditionLimitedEntity getAdditionLimit(MCard card) {
        // Starts null, so a card without family_count_limit that also fails
        // EcardListHelper.isHuiZhou yields null. Only JSONException is caught around the parse.
        LinkedAdditionLimitedEntity limitedEntity = null;
        if (card != null) {
            if (!TextUtils.isEmpty(card.getOther_attrs())) {
                try {
                    JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                    limitedEntity = GsonHelper.stringToBean(otherAttrs.optString("family_count_limit"),
                            LinkedAdditionLimitedEntity.class);
                } catch (JSONException ele) {
                }
            }
            // For isHuiZhou cards an object is always returned. Its total count becomes 2 when the
            // configured value is absent, zero or negative: for example, -1 becomes 2, while 5
            // stays 5.
            if (EcardListHelper.isHuiZhou(card)) {
                if (limitedEntity == null) {
                    limitedEntity = new LinkedAdditionLimitedEntity();
                }
                // 未配置时默认限制为2人
                if (limitedEntity.getTotal_count() == null || limitedEntity.getTotal_count() <= 0) {
                    limitedEntity.setTotal_count(2);
                }
            }
        }
        return limitedEntity;
    }

    @Nullable
    public static String getCustomPhotoClaimUrl(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // Gives an empty string when the key is absent. Null comes only from no card, no
                // attrs, or attrs that fail to parse.
                return otherAttrs.optString("photo_claim_url");
            } catch (JSONException ele) {
                return null;
            }
        }
        return null;
    }

    public static boolean continueUploadPhotoClaim(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optBoolean("continue_upload_photo_claim");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean needShowClaimAccount(MCard card) {
        try {
            // Only null is screened here, so an empty attrs string reaches the parser, throws, and
            // ends in the catch as false.
            if (card != null && card.getOther_attrs() != null) {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // getInt throws when input_bankaccount is missing, and the catch turns that into
                // false. Only the value 1 gives true; 0, 2 and other numbers fall through to
                // false.
                int input_bankaccount = otherAttrs.getInt("input_bankaccount");
                if (input_bankaccount == 1) {
                    return true;
                }
            }
        } catch (Exception ele) {
            return false;
        }
        return false;
    }

    /**
     * 添加被保险人注意事项配置
     *
     * @return
     */
    public static AddFamilyNotice getAddFamilyNotice(MCard card) {
        // Starting from an empty notice means the null-card and empty-attrs paths still return an
        // object.
        AddFamilyNotice familyNotice = new AddFamilyNotice();
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                familyNotice = GsonHelper.stringToBean(otherAttrs.optString("addFamilyNotice"), AddFamilyNotice.class);
            } catch (JSONException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // A null parse result is replaced here, so this method never returns null.
        if (familyNotice == null) {
            familyNotice = new AddFamilyNotice();
        }
        // The fixed two-point tip is supplied only when the configured notice has no tips and the
        // card passes EcardListHelper.isDingHe. Tips that are already configured are never
        // overwritten.
        if (!familyNotice.getHasTips()) {
            if (EcardListHelper.isDingHe(card)) {
                familyNotice.setTip("1、连带被保险人须为在职员工本人直系亲属（父母、配偶、子女），并保证真实性，否则将承担相应的法律责任；\n" +
                        "2、连带被保险人添加后需要1-2个工作日审核处理后才可以进行报案。");
            }
        }
        return familyNotice;
    }

    /**
     * 是否隐藏理赔记录的资产情况
     */
    public static HideAttribute getHideAttribute(MCard card) {
        // All three hide flags stay at the entity's defaults when attrs are absent. Each
        // configured key defaults to 0 when it is missing from attrs that otherwise parse.
        HideAttribute hideAttribute = new HideAttribute();
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                hideAttribute.setAddition_money_hide(otherAttrs.optInt("addition_money_hide", 0));
                hideAttribute.setAvailable_money_hide(otherAttrs.optInt("available_money_hide", 0));
                hideAttribute.setFrozen_money_hide(otherAttrs.optInt("frozen_money_hide", 0));
            } catch (JSONException ele) {
                ele.printStackTrace();
            }
        }
        return hideAttribute;
    }

    public static boolean isPhotoClaimBank18(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optBoolean("photo_claim_bank_18");
            } catch (JSONException ele) {
                ele.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns the raw extra_function text. Callers test it with String.contains, so a substring
     * match counts as configured.
     */
    public static String getExtraFunction(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optString("extra_function");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 额外功能中是否配置了JTYS
    public static boolean getExtraFunctionJTYS(MCard card) {
        // This is a substring test: an extra_function value containing the JTYS pinyin anywhere,
        // even inside a longer token, returns true.
        return getExtraFunction(card).contains(ZhebFunctionKeyValue.JTYS.getPinyin());
    }

    public static String[] getFamilyIdentifyType(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                JSONArray config = otherAttrs.optJSONArray("add_family_idtype");
                // A missing add_family_idtype leaves config null. The exception that this raises
                // is caught below, giving an empty array rather than a crash.
                List<String> dataList = new ArrayList<>(config.length());
                if (config.length() > 0) {
                    for (int i = 0; i < config.length(); i++) {
                        // Each element must be an Integer, which is turned into its decimal text
                        // for CommAppUtils.idnoType. A single non-integer element sends the whole
                        // call to the catch, so no types at all are returned.
                        String item = CommAppUtils.idnoType(String.valueOf(((Integer) config.opt(i)).intValue()));
                        // Codes that idnoType maps to empty text are dropped, so the result can be
                        // shorter than the configured array.
                        if (!TextUtils.isEmpty(item)) {
                            dataList.add(item);
                        }
                    }
                }
                return dataList.toArray(new String[0]);
            } catch (Exception e) {
                return new String[]{};
            }
        }
        return new String[]{};
    }

    public static String[] getFamilyRelationType(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // Same shape as getFamilyIdentifyType. A missing add_family_relation array, or a
                // non-integer element, ends in the catch with an empty array.
                JSONArray config = otherAttrs.optJSONArray("add_family_relation");
                List<String> dataList = new ArrayList<>(config.length());
                if (config.length() > 0) {
                    for (int i = 0; i < config.length(); i++) {
                        String item = FamilyListHelper.getRelationNameByType((Integer) config.opt(i));
                        // Relation types with no name from FamilyListHelper are skipped, so the
                        // result can be shorter than the configured array.
                        if (!TextUtils.isEmpty(item)) {
                            dataList.add(item);
                        }
                    }
                }
                return dataList.toArray(new String[0]);
            } catch (Exception e) {
                return new String[]{};
            }
        }
        return new String[]{};
    }

    public static Map<String, String> getFunctionCustomizeNameMap(MCard card) {
        Map<String, String> nameMap = new HashMap<>();
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                String function_name_customize = otherAttrs.optString("function_name_customize");
                if (!TextUtils.isEmpty(function_name_customize)) {
                    // The nested value is a JSON string that is parsed a second time into a map.
                    // Its entries are copied into a new HashMap that the caller may modify.
                    Map<String, String> customizeMap = (Map<String, String>) GsonHelper.stringToHashMap(function_name_customize);
                    nameMap.putAll(customizeMap);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return nameMap;
    }

    public static boolean showJFDDD(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // optBoolean gives false for a missing key, the same as every failure path here.
                return otherAttrs.optBoolean("show_jfddd");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean showBranchParentBank(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optBoolean("photo_claim_bank_branch_parent");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean showXLZX(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optBoolean("show_xlzx");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean showXLZX() {
        // This no-argument form is evaluated against EcardListHelper's default card at call time.
        return showXLZX(EcardListHelper.getInstance().getDefaultCard());
    }

    public static boolean showYGYY(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optBoolean("show_ygyy");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean showYGYY() {
        // Same default-card delegation as the no-argument showXLZX.
        return showYGYY(EcardListHelper.getInstance().getDefaultCard());
    }


    @Nullable
    public static String getSmzpTitle(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // Gives an empty string for a missing key. getSMZPText treats empty and null alike
                // and moves on to its next fallback.
                return otherAttrs.optString("smzp_title");
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean isConfigPhotoClaim(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                String photoClaimConfig = otherAttrs.optString("photoClaimConfig");
                // True only when photoClaimConfig is non-empty and parses into a non-null
                // PhotoAccidentConfig. Malformed JSON lands in the empty catch and gives false.
                if (!TextUtils.isEmpty(photoClaimConfig)) {
                    PhotoAccidentConfig photoAccidentConfig = GsonHelper.stringToBean(photoClaimConfig, PhotoAccidentConfig.class);
                    return photoAccidentConfig != null;
                }
            } catch (JSONException | JsonSyntaxException ele) {
            }
        }
        return false;
    }

    public static PhotoAccidentConfig getPhotoAccidentConfig(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // Parses the same photoClaimConfig key that isConfigPhotoClaim tests, so a true
                // there means this returns an object for the same card.
                return GsonHelper.stringToBean(otherAttrs.optString("photoClaimConfig"), PhotoAccidentConfig.class);
            } catch (JSONException | JsonSyntaxException ele) {
                return null;
            }
        }
        return null;
    }

    /**
     * 是否隐藏指定功能
     */
    public static boolean needHideAppFunction(MCard card, String function) {
        // Rules run in a fixed order and the first match decides, so moving a block changes
        // results. For example, an entry in extra_function overrides the later laobai, JTYS and
        // hide_apps rules, but not the two fixed lists above it.
        if (TextUtils.isEmpty(function)) return false;

        // For cards where isJianboHealthCard holds, these five functions are always hidden,
        // whatever extra_function or hide_apps contain.
        if (EcardListHelper.isJianboHealthCard(card) && ZhebFunctionKeyValue.getFunctionList(ZhebFunctionKeyValue.PZLP, ZhebFunctionKeyValue.HZYY, ZhebFunctionKeyValue.YKZL, ZhebFunctionKeyValue.YYTJ, ZhebFunctionKeyValue.FJWD).contains(function)) {
            return true;
        }

        // These seven functions are hidden for every card, including a null one, before any card
        // attribute is read.
        if (ZhebFunctionKeyValue.getFunctionList(ZhebFunctionKeyValue.TZJC, ZhebFunctionKeyValue.XTJC, ZhebFunctionKeyValue.NSJC, ZhebFunctionKeyValue.HYDJ, ZhebFunctionKeyValue.ZXFW,
                ZhebFunctionKeyValue.ZXGH, ZhebFunctionKeyValue.NSJS).contains(function)) {
            return true;
        }

        // Substring test on extra_function. For example, extra_function "abc,xyz" with function
        // "xy" matches here and returns false, which shows the function.
        if (getExtraFunction(card).contains(function)) {
            return false;
        }

        // isHideLaobai is read from the EcardListHelper singleton, not from the card argument.
        if (EcardListHelper.getInstance().isHideLaobai() && ZhebFunctionKeyValue.getFunctionList(ZhebFunctionKeyValue.WSYF, ZhebFunctionKeyValue.JKSB).contains(function)) {
            return true;
        }

        // GZYS and WZDD follow JTYS. The recursive call re-runs every rule with the JTYS pinyin
        // and the same card. It goes only one level deeper as long as the JTYS pinyin differs from
        // the GZYS and WZDD pinyins.
        if (ZhebFunctionKeyValue.getFunctionList(ZhebFunctionKeyValue.GZYS, ZhebFunctionKeyValue.WZDD).contains(function) &&
                needHideAppFunction(card, ZhebFunctionKeyValue.JTYS.getPinyin())) {
            return true;
        }

        // hide_apps containing the WSYF pinyin anywhere, as a substring, also hides WSYD. This is
        // a contains test, unlike the exact token match used below.
        if (card != null && !TextUtils.isEmpty(card.getHide_apps()) && card.getHide_apps().contains(ZhebFunctionKeyValue.WSYF.getPinyin())
                && TextUtils.equals(ZhebFunctionKeyValue.WSYD.getPinyin(), function)) {
            return true;
        }

        if (card != null && !TextUtils.isEmpty(card.getHide_apps())) {
            // hide_apps is matched token by token, ignoring case but not spaces. For example,
            // "abc, def" hides "abc" but not "def", because the second token is " def".
            String[] applications = card.getHide_apps().split(",");
            for (String app : applications) {
                if (app != null && app.equalsIgnoreCase(function)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 首页功能是否隐藏，配置项为 "home_" + 功能名
    public static boolean needHideHomeApp(MCard card, String function) {
        if (TextUtils.isEmpty(function)) return false;

        // Home-page entries live in the same hide_apps list under a home_ prefix. For example,
        // hide_apps "xyz,home_abc" hides abc here, while the hide_apps token rule in
        // needHideAppFunction does not hide "abc".
        String homeFunction = "home_" + function;
        if (card != null && !TextUtils.isEmpty(card.getHide_apps())) {
            String[] applications = card.getHide_apps().split(",");
            for (String app : applications) {
                if (app != null && app.equalsIgnoreCase(homeFunction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 我的页功能是否隐藏，配置项为 "mine_" + 功能名
    public static boolean needHideMineApp(MCard card, String function) {
        if (TextUtils.isEmpty(function)) return false;

        // Same token rule as needHideHomeApp, with a mine_ prefix. Unlike needHideAppFunction, no
        // fixed lists or extra_function overrides apply.
        String mineFunction = "mine_" + function;
        if (card != null && !TextUtils.isEmpty(card.getHide_apps())) {
            String[] applications = card.getHide_apps().split(",");
            for (String app : applications) {
                if (app != null && app.equalsIgnoreCase(mineFunction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Defaults to hidden. A null card, or any exception thrown by the checks, returns true; the
     * other isHide methods have no such catch.
     */
    public static boolean isHideHomeSwitch(MCard card) {
        try {
            if (card != null) {
                if (needHideAppFunction(card, ZhebFunctionKeyValue.HOME_SWITCH.getPinyin())) {
                    return true;
                }
                // Even when the card rules allow it, HospitalFunctionCloudConfig must still report
                // HOME_SWITCH as shown.
                return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(ZhebFunctionKeyValue.HOME_SWITCH.getPinyin());
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    public static boolean isHideYuanFu(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.YUANFU;
        // The function shows only when both the card rules and HospitalFunctionCloudConfig allow
        // it; either one can hide it. The same two-step check is repeated by the isHide methods
        // that follow.
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    public static boolean isHideKPSP(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.KPSP;
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    public static boolean isHideSZSJ(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.SZSJ;
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    /**
     * 健康宣教
     */
    public static boolean isHideJKJY(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.JKJY;
        // Same two-step check for JKJY: card rules first, then the cloud switch.
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    public static boolean isHideSysm(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.SYSM;
        // Also used by isShowSysm and, through it, by hideTabCenter, so changing this rule affects
        // the center tab.
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    public static boolean isClearTextShowId(MCard card) {
        // Clear-text display of ids depends only on one EcardListHelper card-type check; no attrs
        // key is read.
        return EcardListHelper.isTaiPingYangRenBaoLiuZhouZhongxinZhiGongsi(card);
    }

    /**
     * 健康咨询
     */
    public static boolean isHideJIANKANGZIXUN(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.JIANKANGZIXUN;
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    public static boolean isHideWZDD(MCard card) {
        // A hidden JTYS hides WZDD before WZDD's own rules run. This includes the case where
        // HospitalFunctionCloudConfig alone hides JTYS, which needHideAppFunction's JTYS rule
        // would miss.
        if (isHideJTYS(card)) {
            return true;
        }

        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.WZDD;
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    public static boolean isHideGZYS(MCard card) {
        // Same JTYS dependency as isHideWZDD, applied to GZYS.
        if (isHideJTYS(card)) {
            return true;
        }

        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.GZYS;
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(function.getPinyin());
    }

    public static boolean isHideHlwyy(MCard card) {
        // 互联网医院
        if (isHideHomeSwitch(card)) {
            // Hiding HOME_SWITCH, by card rules, by the cloud switch or by a null card, also hides
            // this entry.
            return true;
        }

        ZhebFunctionKeyValue zhebFunctionKeyValue = ZhebFunctionKeyValue.HLWYYGYDD;
        if (needHideAppFunction(card, zhebFunctionKeyValue.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(zhebFunctionKeyValue.getPinyin());
    }

    public static boolean hideTabCenter(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.TAB_CUSTOMIZE_ENTRANCE;
        if (needHideAppFunction(card, function.getPinyin())) {
            return true;
        }

        // isDingHe cards show the center tab unless hide_apps hid it on the check above.
        if(EcardListHelper.isDingHe(card)){
            return false;
        }

        // The ternary binds after the && chain. When WSYF is not hidden, laobai is not hidden and
        // the card fails isHunanGuowang2, the answer is isShangqiWuling(card). Otherwise the tab
        // is hidden exactly when isShowSysm is false, which also depends on the select_city_is_o2o
        // preference.
        return !needHideAppFunction(card, ZhebFunctionKeyValue.WSYF.getPinyin())
                && !EcardListHelper.getInstance().isHideLaobai()
                && !EcardListHelper.isHunanGuowang2(card)
                ? EcardListHelper.isShangqiWuling(card) : !isShowSysm(card);
    }

    /**
     * 是否隐藏首页菜单"我的"
     *
     * @return true 不显示
     */
    public static boolean hideHomeMenuMine(MCard card) {
        // 首页-菜单
        boolean result = needHideAppFunction(card, "home_function");
        // A hide_apps match returns true on the line below. Otherwise the home_function attribute
        // decides, and a missing key or a parse error gives false.
        if (!result) {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                try {
                    JSONObject value = new JSONObject(card.getOther_attrs());
                    return value.optBoolean("home_function");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static boolean hideMyInsurancePage(MCard card) {
        // 我的保障 (My Insurance)
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.TAB_MY_INSURANCE;
        boolean result = needHideAppFunction(card, function.getPinyin());

        // Card-type overrides apply only after hide_apps has not hidden the tab. They can hide it,
        // but never re-show it.
        if (!result) {
            if (EcardListHelper.isZhonghualianhe(card)) {
                result = true;
            }
        }
        return result;
    }

    public static boolean hideSpecialPage(MCard card) {
        // 专属服务 (Private Service)
        ZhebFunctionKeyValue functionKeyValue = ZhebFunctionKeyValue.TAB_PRIVATE_SERVICE;
        boolean result = needHideAppFunction(card, functionKeyValue.getPinyin());
        // Same pattern as hideMyInsurancePage, with two card types that force the tab hidden.
        if (!result) {
            if (EcardListHelper.isZhonghualianhe(card) || EcardListHelper.isShangqiWuling(card)) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isHiddenAccidentManIdNo(MCard card) {
        // Hiding the accident person's id number depends only on a card-type check.
        return EcardListHelper.isZhongGuoDongFangZichan(card);
    }

    /**
     * 是否使用默认卡支付
     *
     * @return true 使用默认卡
     */
    public static boolean isPayWithDefaultCard(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // pay_with_default_card
                return other_attrs.optBoolean("pay_with_default_card");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isRemindUserToHandleErrorCases(MCard card) {
        // 是否提醒用户处理异常案件
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // Any non-empty text, including "0" or "false", counts as enabled, because only
                // emptiness is tested.
                return !TextUtils.isEmpty(otherAttrs.optString("remindUserToHandleErrorCases"));
            } catch (JSONException ele) {
                return false;
            }
        }
        return false;
    }

    public static String getPhotoClaimImgTypes(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject jsonObject = new JSONObject(card.getOther_attrs());
                // Returns null when there is no card, no attrs or the parse fails, but "" when
                // only the key is missing.
                return jsonObject.optString("photo_claim_img_types");
            }
        } catch (JSONException e) {
        }
        return null;
    }

    public static int photoClaimAddressConfig(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // optInt without a default yields 0 for a missing or non-numeric value, the same
                // as the failure paths.
                return other_attrs.optInt("photo_claim_address");
            } catch (JSONException ele) {
                return 0;
            }
        }
        return 0;
    }

    public static int getShowLdbbxrType(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // show_ldbbxr_type
                return other_attrs.optInt("show_ldbbxr_type", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getSelectAccidentPersonType(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // The raw integer is returned, with 0 when unset or unreadable.
                return other_attrs.optInt("select_accident_person", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isSelectAccidentPersonShowMySelf(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // The flag is inverted: the self entry shows unless select_accident_person_no_self
                // is true. It also shows when attrs are missing or unreadable.
                return !other_attrs.optBoolean("select_accident_person_no_self");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isShowBJGY(MCard card) {
        boolean result = false;
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.BJGY;

        // needHideAppFunction takes precedence. Otherwise BJGY must be listed in home_default_menu
        // to show.
        if (needHideAppFunction(card, function.getPinyin())) {
            return false;
        }
        List<String> annoList = getHomeDefaultList(card);
        List<String> dataList = new ArrayList<>(annoList);
        if (dataList.contains(function.getPinyin())) {
            result = true;
        }
        return result;
    }

    public static boolean isUnallowEditLdbbxr(MCard card) {
        boolean result = false;
        try {
            // optString renders both the number 1 and the string "1" as "1", so either form locks
            // editing. isHuiZhou cards stay editable regardless.
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs()) && TextUtils.equals("1", new JSONObject(card.getOther_attrs()).optString("unallow_edit_ldbbxr"))) {
                if (!EcardListHelper.isHuiZhou(card)) {
                    result = true;
                }
            }
        } catch (JSONException ele) {
            ele.printStackTrace();
        }
        return result;
    }

    public static boolean isShudao(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                String custom_type = other_attrs.optString("custom_type");
                // Exact match on the custom_type text. isYinLian compares the same key with a
                // different value, so at most one of the two can be true for a card.
                return TextUtils.equals(custom_type, "蜀道集团");
            } catch (JSONException ele) {
                return false;
            }
        }
        return false;
    }

    public static boolean isNeedBadge(MCard card) {
        // isDingHe cards always need a badge, ahead of the needBadge attribute.
        if (EcardListHelper.isDingHe(card)) {
            return true;
        }

        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("needBadge");
            } catch (JSONException ele) {
                return false;
            }
        }
        return false;
    }

    public static boolean getShowMywjk(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // show_my_wjk
                return other_attrs.optBoolean("show_my_wjk");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isHideSBHY(MCard card) {
        ZhebFunctionKeyValue zhebFunctionKeyValue = ZhebFunctionKeyValue.SBHY;
        if (needHideAppFunction(card, zhebFunctionKeyValue.getPinyin())) {
            return true;
        }
        // Same two-step hide check as the other isHide methods, for SBHY.
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(zhebFunctionKeyValue.getPinyin());
    }

    public static boolean isHideDJHY(MCard card) {
        ZhebFunctionKeyValue zhebFunctionKeyValue = ZhebFunctionKeyValue.DJHY;
        if (needHideAppFunction(card, zhebFunctionKeyValue.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(zhebFunctionKeyValue.getPinyin());
    }

    /**
     * 家庭医生
     *
     * @return
     */
    public static boolean isHideJTYS(MCard card) {
        ZhebFunctionKeyValue zhebFunctionKeyValue = ZhebFunctionKeyValue.JTYS;
        // GZYS and WZDD inherit this result through isHideGZYS and isHideWZDD.
        if (needHideAppFunction(card, zhebFunctionKeyValue.getPinyin())) {
            return true;
        }
        return !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(zhebFunctionKeyValue.getPinyin());
    }

    /**
     * photo_claim_tips must hold a JSON array encoded as a string. A missing key gives "", which
     * JSONArray rejects, so the catch returns "" and getUploadImagHint falls back to resource
     * text.
     */
    private static String getPhotoClaimTips(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // photo_claim_tips
                String tips = other_attrs.optString("photo_claim_tips");
                JSONArray jsonArray = new JSONArray(tips);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Items are separated by a blank line, and the result starts with one newline.
                    // For example, ["a","b"] becomes newline, a, two newlines, b. An empty array
                    // gives "", which callers treat as unset.
                    if (i == 0) {
                        sb.append("\n");
                    } else {
                        sb.append("\n\n");
                    }
                    sb.append(jsonArray.opt(i));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int needShowApplyMoney(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // need_apply_money
                return other_attrs.optInt("need_apply_money", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean needCustomization() {
        // Depends on the default card's is_custom flag; see isCustomizationCard.
        return isCustomizationCard(EcardListHelper.getInstance().getDefaultCard());
    }

    public static CustomAccidentRelationShipConfig getCustomAccidentRelationShipConfig(MCard card) {
        CustomAccidentRelationShipConfig config = new CustomAccidentRelationShipConfig();
        // Only this card type gets the relationship-proof prompt. Every other card gets a config
        // whose has-config flag keeps the entity's default.
        if (EcardListHelper.isBoHaiCaiChanTianJinFenGongSi(card)) {
            config.setHasConfig(true);
            config.setConfigTitle("就诊人与主被的关系证明");
            config.setConfigSubTitle("如您提交的就诊人为子女，请注意上传出生证明或户口本");
        }
        return config;
    }


    public static boolean isAmountHide(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // As with unallow_edit_ldbbxr, both the number 1 and the string "1" match through
                // optString.
                return TextUtils.equals("1", other_attrs.optString("amount_hide"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isUseCurrentCardInfoByLianDai(MCard card) {
        boolean result = true;
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // Any non-zero photo_claim_related_info turns this off. A missing key, missing
                // attrs or a parse error leaves the default of true.
                result = other_attrs.optInt("photo_claim_related_info", 0) == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean isCustomizationCard(MCard card) {
        // is_custom is a boxed Integer, so the null test must come before the == 1 unboxing. A
        // null flag counts as not customized.
        return card != null && card.getIs_custom() != null && card.getIs_custom() == 1;
    }

    public static boolean showCriticalInPhotoClaim(MCard card) {
        // Decided only by two card-type checks, with no attrs key.
        return EcardListHelper.isZhongGuoLianHeTongXingGongSi(card) || EcardListHelper.isLianTongZheJiangChanYe(card);
    }

    // 首选银行卡根据用户地址自动匹配开户支行
    public static boolean searchBankByAddress(MCard card) {
        // This card type always searches by address, regardless of
        // photo_claim_search_bank_by_address.
        if (EcardListHelper.isTaiPingYangCaiBao(card)) {
            return true;
        }

        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // photo_claim_search_bank_by_address
                return other_attrs.optBoolean("photo_claim_search_bank_by_address");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 拍照理赔签名配置，未配置时返回-2
    public static int getPhotoClaimSignature() {
        // -2 marks "unset" for both a missing key and a missing default card or attrs, so callers
        // can tell it apart from configured values such as 0.
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // photo_claim_signature
                return other_attrs.optInt("photo_claim_signature", -2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -2;
    }

    public static boolean showOrganization(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                int photo_claim_org = other_attrs.optInt("photo_claim_org");
                // Only the value 1 shows the organization; 0, 2 or a missing key give false.
                return photo_claim_org == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean hideZsfwLogo(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("hide_zsfw_logo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean hideZsfwCompany(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // hide_zsfw_company
                return other_attrs.optBoolean("hide_zsfw_company");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean showStashPhotoClaim(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // Reads cachePhotoClaimEnabled, whose name differs from this method's name.
                return other_attrs.optBoolean("cachePhotoClaimEnabled");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getCustomerServicePhoneNum(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // Gives an empty string for a missing key and on every failure path.
                return other_attrs.optString("customer_service_phone");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean replaceKQJK(MCard defaultCard) {
            if (defaultCard != null) {
                try {
                    // Empty attrs are not screened here. The parser then throws, and the broad
                    // catch returns false; absent attrs end the same way.
                    JSONObject other_attrs = new JSONObject(defaultCard.getOther_attrs());
                    return other_attrs.optBoolean("show_kqjk");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        return false;
    }

    public static boolean replaceKQJK() {
        // Reads show_kqjk, a different source from showKQJK, which checks the insurance company
        // name.
        return replaceKQJK(EcardListHelper.getInstance().getDefaultCard());
    }

    /**
     * @return true, 展示
     */
    public static boolean showHuiYiBao(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("show_hyb");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean showInsuranceZxkf(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // The show* readers below share the same shape: false unless the key is true in
                // readable attrs.
                return other_attrs.optBoolean("show_insurance_zxkf");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean showInsuranceJYMP(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("show_insurance_jymp");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean showFamilyBalance(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("show_family_balance");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    // 首页顶部菜单是否展示JZLT
    public static boolean showJZLTinHomeTop(MCard card) {
        // getHomeTopMenu returns null when top_menus is absent, so the null check is needed. A
        // listed JZLT still gives false when needHideAppFunction hides it.
        List<String> topList = getHomeTopMenu(card);
        boolean result = false;
        if (topList != null) {
            ZhebFunctionKeyValue function = ZhebFunctionKeyValue.JZLT;
            if (topList.contains(function.getPinyin())) {
                if (!needHideAppFunction(card, function.getPinyin())) {
                    result = true;
                }
            }
        }
        return result;
    }

    // 我的保障-底部功能是否展示JZLT
    public static boolean showJZLTinInsuranceMenu(MCard card) {
        List<String> topList = getInsuranceBottomFunctions(card);
        boolean result = false;
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.JZLT;
        // getInsuranceBottomFunctions never returns null, so no null check is needed here.
        if (topList.contains(function.getPinyin())) {
            if (!needHideAppFunction(card, function.getPinyin())) {
                result = true;
            }
        }
        return result;
    }

    // 首页-菜单
    public static boolean showJZLTinHomeMenu(MCard card) {
        // getHomeDefaultList also never returns null; an unset menu is an empty list.
        List<String> topList = getHomeDefaultList(card);
        boolean result = false;
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.JZLT;
        if (topList.contains(function.getPinyin())) {
            if (!needHideAppFunction(card, function.getPinyin())) {
                result = true;
            }
        }
        return result;
    }


    public static boolean showJZLT(MCard card) {
        // 首页顶部菜单配置了即展示
        List<String> topList = getHomeTopMenu(card);
        // Listing JZLT in top_menus returns true at once, without consulting needHideAppFunction.
        if (topList != null && topList.contains(ZhebFunctionKeyValue.JZLT.getPinyin())) {
            return true;
        }
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.JZLT;
        // 我的保险或首页-菜单
        if (!getInsuranceBottomFunctions(card).contains(function.getPinyin())
                && !getHomeDefaultList(card).contains(function.getPinyin())
                || needHideAppFunction(card, function.getPinyin())) {
            return false;
        }
        return true;
    }

    /**
     * Returns null, not an empty list, when the card, the attrs or top_menus is missing, or
     * parsing fails. An empty top_menus array gives an empty list.
     */
    public static List<String> getHomeTopMenu(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject jsonObject = new JSONObject(card.getOther_attrs());
                JSONArray array = jsonObject.optJSONArray("top_menus");
                if (array != null) {
                    List<String> list = new ArrayList<>();
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        list.add(array.optString(i));
                    }
                    return list;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static String getZflpH5Title(MCard card) {
        String title = "";
        Map<String, String> menuTitles = getInsuranceMenuName(card);
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.ZFLPJL;
        // A configured title for ZFLPJL in insurance_menu_title wins over the enum's built-in
        // function name.
        if (menuTitles.containsKey(function.getPinyin())) {
            title = menuTitles.get(function.getPinyin());
        } else {
            title = function.getFunctionName();
        }
        return title;
    }

    // 非直付记录页标题
    public static String getFzflpH5Title(MCard card) {
        String pageTitle = "";
        // Card-type titles are checked in order, so a card matching both checks gets the first
        // title.
        if (EcardListHelper.isHuaxiaBank(card)) {
            pageTitle = "票据理赔记录";
        } else if (EcardListHelper.isBusGroup(card)) {
            pageTitle = "理赔查询";
        } else {
            pageTitle = "非直付服务记录";
        }
        return pageTitle;
    }

    // tab标题配置，读取 tab_title_key
    public static CustomerTabName getCustomerTabName(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // getString throws for a missing tab_title_key, so a card without it yields null.
                return GsonHelper.stringToBean(other_attrs.getString("tab_title_key"), CustomerTabName.class);
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    public static String getFamilyCirlePageTitle(MCard card) {
        CustomerTabName customerTabName = getCustomerTabName(card);
        // Empty tab names count as unset and fall back to the built-in title.
        if (customerTabName != null && !TextUtils.isEmpty(customerTabName.getFamily_circle_tab())) {
            return customerTabName.getFamily_circle_tab();
        }
        return "家庭圈";
    }

    public static int getDefaultLaunchPage(MCard card, int defaultPage) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // Maps the configured page name to a tab index: home 0, insurance 1,
                // special_service 3, mine 4. Index 2 is never produced. An unknown or missing name
                // returns defaultPage; for example, "mine" gives 4, while "cart" gives whatever
                // the caller passed.
                switch (other_attrs.optString("default_home_page")) {
                    case "home":
                        return 0;
                    case "insurance":
                        return 1;
                    case "special_service":
                        return 3;
                    case "mine":
                        return 4;
                    default:
                        return defaultPage;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return defaultPage;
            }
        }
        return defaultPage;
    }

    public static boolean showPhotoInLinkedMember(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("add_family_identity_img");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean showCheckStateInLinkedMember(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("add_family_need_check");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean showCoupons(MCard card) {
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.YHQ;
        // hide_apps rules win first. After that, show_yhq must be explicitly true for coupons to
        // show.
        if (needHideAppFunction(card, function.getPinyin())) {
            return false;
        }
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("show_yhq");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public static boolean needExtraInfo(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("need_extra_info");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public static String getSpecialPageTitle(MCard card) {
        CustomerTabName customerTabName = getCustomerTabName(card);
        // The tab_title_key value wins. Otherwise card-type checks pick a title in order, ending
        // with the generic one.
        if (customerTabName != null && !TextUtils.isEmpty(customerTabName.getSpecial_service_tab())) {
            return customerTabName.getSpecial_service_tab();
        }

        if (EcardListHelper.isBusGroup(card)) {
            return "保险服务";
        } else if (EcardListHelper.isDefaultCardByXKCR(card)) {
            return "携康长荣";
        } else if (EcardListHelper.isDefaultCardByASC(card)) {
            return "爱善慈";
        } else {
            return "专属服务";
        }
    }

    public static String getSpecialPageTitle() {
        return getSpecialPageTitle(EcardListHelper.getInstance().getDefaultCard());
    }

    public static boolean showRelationShipPhotoInLinkMember(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("add_family_relation_img");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 拍照理赔标题
     */
    public static String getPZLPText(MCard defaultCard) {
        // Priority is a custom name for PZLP, then photo_claim_title, then a card-type fallback.
        String pageTitle = CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(ZhebFunctionKeyValue.PZLP.getPinyin());
        if (!TextUtils.isEmpty(pageTitle)) {
            return pageTitle;
        }

        try {
            if (defaultCard != null && !TextUtils.isEmpty(defaultCard.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(defaultCard.getOther_attrs());
                pageTitle = other_attrs.optString("photo_claim_title");
                if (!TextUtils.isEmpty(pageTitle)) {
                    return pageTitle;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached with an empty title: there is no custom name, no photo_claim_title, or the parse
        // failed.
        if (TextUtils.isEmpty(pageTitle)) {
            if (EcardListHelper.isXinHuaRenShouBaoXianGuFenBeiJing(defaultCard)) {
                pageTitle = "票据交接";
            } else {
                pageTitle = "拍照理赔";
            }
        }
        return pageTitle;
    }

    public static boolean showTwoYearBalance(MCard card) {
        boolean result = false;
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // yd_show_two_year_balance
                result = other_attrs.optInt("yd_show_two_year_balance", 0) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean showFourBalance(MCard card) {
        boolean result = false;
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // yd_show_four_balance
                result = other_attrs.optBoolean("yd_show_four_balance");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean showDdky(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // show_ddky
                return other_attrs.optBoolean("show_ddky");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getUploadImagHint(Context context, MCard card) {
        // Configured tips take precedence over every built-in resource string.
        String tipsDynamic = getPhotoClaimTips(card);
        if (!TextUtils.isEmpty(tipsDynamic)) {
            return tipsDynamic;
        }

        // isGuoTaiJunAn is read from the EcardListHelper singleton, not from the card, and wins
        // over the unit-id and card-type checks below.
        if (EcardListHelper.getInstance().isGuoTaiJunAn()) {
            return context.getResources().getString(R.string.claims_uploadimage_guotaijunan_unit_hint);
        } else {
            // Unit ids 1310 and 1403 share one hint and are compared directly with
            // card.getUnitId(). The remaining checks apply in order.
            if (card != null && (card.getUnitId() == 1310 || card.getUnitId() == 1403)) {
                return context.getResources().getString(R.string.claims_uploadimage_shenhua_hint);
            } else if (EcardListHelper.isSpaceEightHospitalUnitId(card)) {
                return context.getResources().getString(R.string.claims_uploadimage_hangtianbayuan_hint);
            } else if (EcardListHelper.isPacificShanghai(card)) {
                return context.getResources().getString(R.string.claims_uploadimage_tpybx_sh_hint);
            } else if (EcardListHelper.isHuaxiaBank(card)) {
                return context.getResources().getString(R.string.claims_uploadimage_huaxia_unit_hint);
            } else {
                return context.getResources().getString(R.string.claims_uploadimage_hint);
            }
        }

    }

    public static boolean isNeedRealAuth() {
        boolean result = false;
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // Only the value 1 requires authentication, and it is read from the default card.
                result = other_attrs.optInt("need_real_auth") == 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getRealAuthTips() {
        // The same default text is used when there is no card, no key, or the parse fails.
        String tip = "请完成实名认证";
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // auth_alert_tip
                tip = other_attrs.optString("auth_alert_tip", "请完成实名认证");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tip;
    }

    public static List<String> getHomeDefaultList(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                List<String> dataList = new ArrayList<>();
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                JSONArray home_default = other_attrs.optJSONArray("home_default_menu");
                // An absent or empty home_default_menu gives the immutable empty list. A
                // configured menu gives a new ArrayList in array order.
                if (home_default != null && home_default.length() > 0) {
                    int size = home_default.length();
                    for (int i = 0; i < size; i++) {
                        dataList.add(home_default.optString(i));
                    }
                    return dataList;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return Collections.emptyList();
            }
        }
        return Collections.emptyList();
    }

    public static List<String> getInsuranceBottomFunctions(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                List<String> dataList = new ArrayList<>();
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                JSONArray home_default = other_attrs.optJSONArray("insurance_bottom_functions");
                // Same structure as getHomeDefaultList, reading insurance_bottom_functions.
                if (home_default != null && home_default.length() > 0) {
                    int size = home_default.length();
                    for (int i = 0; i < size; i++) {
                        dataList.add(home_default.optString(i));
                    }
                    return dataList;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return Collections.emptyList();
            }
        }
        return Collections.emptyList();
    }

    public static boolean showZPCJ(MCard card) {
        if (card != null && card.getOther_attrs() != null) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // getBoolean throws when the key is missing, and the broad catch turns that into
                // false. Attrs are checked only for null, so an empty string also ends in the
                // catch.
                return other_attrs.getBoolean("photo_claim_turntable");
            } catch (Exception ele) {
                return false;
            }
        }
        return false;
    }

    public static String getPZLPText() {
        return getPZLPText(EcardListHelper.getInstance().getDefaultCard());
    }

    public static boolean showJFDDD() {
        return showJFDDD(EcardListHelper.getInstance().getDefaultCard());
    }

    public static boolean isYinLian(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return TextUtils.equals("银联", other_attrs.optString("custom_type"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getSMZPText() {
        return getSMZPText(EcardListHelper.getInstance().getDefaultCard());
    }

    public static boolean showBXSC() {
        return showBXSC(EcardListHelper.getInstance().getDefaultCard());
    }

    public static String getInsuranceMoneyKey(MCard card, String key) {
        return getInsuranceMoneyKey(card, key, "");
    }

    public static String getInsuranceMoneyKey(MCard card, String key, String defaultValue) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject jsonObject = new JSONObject(card.getOther_attrs());
                // For the reimburse key, the caller's default becomes "frozenFund": a card without
                // insurance_money_key_reimburse returns "frozenFund". A missing balance key
                // returns the caller's default. Without a card or attrs, the result is "" whatever
                // default was passed.
                if (key.equals(INSURANCE_MONEY_KEY_REIMBURSE)) {
                    defaultValue = "frozenFund";
                }
                return jsonObject.optString(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getInsuranceMoneyBalance(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                // The four insurance_money_show readers return "" when there is no card, no attrs,
                // no key, or the parse fails.
                return otherAttrs.optString("insurance_money_show_balance");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getInsuranceMoneyFrozen(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optString("insurance_money_show_frozen");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getInsuranceMoneyReimburse(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optString("insurance_money_show_reimburse");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getInsuranceMoneySupplement(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject otherAttrs = new JSONObject(card.getOther_attrs());
                return otherAttrs.optString("insurance_money_show_supplement");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Map<String, String> getInsuranceAd(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // "insurance_mid_ad": {"img_url":"","app_href":"","h5_href":""},
                JSONObject ad = other_attrs.optJSONObject("insurance_mid_ad");
                if (null != ad) {
                    String img_url = ad.optString("img_url");
                    // The ad map is built only when img_url is non-empty. Otherwise the immutable
                    // empty map is returned.
                    if (!TextUtils.isEmpty(img_url)) {
                        HashMap<String, String> adMap = new HashMap<>();
                        String app_href = ad.optString("app_href");
                        String h5_href = ad.optString("h5_href");
                        adMap.put("img_url", img_url);
                        // app_href wins, and h5_href is used only when app_href is empty. The link
                        // entry is "" when both are empty.
                        adMap.put("link", TextUtils.isEmpty(app_href) ? h5_href : app_href);

                        return adMap;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyMap();
    }

    public static String getInsuranceHouseKeeper(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optString("insurance_housekeeper");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getInsuranceHouseKeeperTitle(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                // The built-in title is used for a missing key and also when there is no card or
                // attrs.
                return other_attrs.optString("insurance_housekeeper_title", "保险管家");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "保险管家";
    }

    public static String getCustomerServiceUrl(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optString("customer_service_url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean showKQJK() {
        return showKQJK(EcardListHelper.getInstance().getDefaultCard());
    }

    public static boolean isShowSysm(MCard card) {
        // Requires both that SYSM is not hidden and that the stored preference select_city_is_o2o
        // is true. The preference defaults to false, so SYSM stays hidden until it is written.
        return !isHideSysm(card) &&   PreferenceUtils.getBoolean(BaseAppInit.getApplication(),
                "select_city_is_o2o", false);
    }
    public static boolean isShowSysm() {
        return isShowSysm(EcardListHelper.getInstance().getDefaultCard());
    }

    /**
     * 获取附近网点tab文案 附近药房/附近网点
     *
     * @return
     */
    public static String getFJWDText(MCard card) {
        String shopTitle = "附近网点";

        // isDingHe cards use a fixed title and skip nearby_shop_title.
        if(EcardListHelper.isDingHe(card)){
            shopTitle = "附近药房";
        }else {
            try {
                if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                    JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                    // nearby_shop_title
                    shopTitle = other_attrs.optString("nearby_shop_title");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Catches an empty nearby_shop_title, which optString returns for a missing key, and
        // restores the default.
        if (TextUtils.isEmpty(shopTitle)) {
            shopTitle = "附近网点";
        }
        // The chosen text is only a fallback: CustomFunctionNameHelper can replace it with a
        // custom name configured for FJWD.
        return CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(ZhebFunctionKeyValue.FJWD.getPinyin(), shopTitle);
    }

    public static String getFJWDText() {
        return getFJWDText(EcardListHelper.getInstance().getDefaultCard());
    }

    public static Map<String, String> getInsuranceMenuName(MCard card) {
        Map<String, String> menuTitles = new HashMap<>();
        if (card != null) {
            try {
                if (!TextUtils.isEmpty(card.getOther_attrs())) {
                    JSONObject jsonObject = new JSONObject(card.getOther_attrs());
                    // getString throws when insurance_menu_title is missing. The empty catch then
                    // leaves only the card-type titles below.
                    String insurance_menu_title = jsonObject.getString("insurance_menu_title");
                    Map<String, String> titleMap = (Map<String, String>) GsonHelper.stringToHashMap(insurance_menu_title);
                    if (titleMap != null) {
                        menuTitles.putAll(titleMap);
                    }
                }
            } catch (Exception e) {
            }
        }

        // Card-type titles are put after the configured ones, so they overwrite any configured
        // value for the same key.
        if (EcardListHelper.isHuaxiaBank(card)) {
            menuTitles.put(ZhebFunctionKeyValue.LPFWHSZ.getPinyin(), "智慧E保信息");
            menuTitles.put(ZhebFunctionKeyValue.FZFLPJL.getPinyin(), "票据理赔记录");
            menuTitles.put(ZhebFunctionKeyValue.JJBJL.getPinyin(), "充值记录");
            menuTitles.put(ZhebFunctionKeyValue.LDBBXR.getPinyin(), "我的亲属");
        } else if (EcardListHelper.isBusGroup(card)) {
            menuTitles.put(ZhebFunctionKeyValue.FZFLPJL.getPinyin(), "理赔查询");
        } else if (EcardListHelper.isDingHe(card)) {
            // For isDingHe cards, the configured DHLPZY title, if present, is copied to the LPZY
            // key; otherwise built-in text is used.
            String dhzy = menuTitles.get(ZhebFunctionKeyValue.DHLPZY.getPinyin());
            menuTitles.put(ZhebFunctionKeyValue.LPZY.getPinyin(), dhzy == null ? "理赔指引" : dhzy);
            menuTitles.put(ZhebFunctionKeyValue.DHCJWT.getPinyin(), "常见问题");
            if (EcardListHelper.isDingHeYunNan(card)) {
                menuTitles.put(ZhebFunctionKeyValue.SZGY.getPinyin(), "三折购药");
            }
        }
        return menuTitles;
    }

    // 我的保险页标题
    public static String getMyInsurePageTitle(MCard card) {
        String pageTitle = "";
        CustomerTabName customerTabName = getCustomerTabName(card);

        // The insurance_tab entry of tab_title_key wins; card-type checks follow in order.
        if (customerTabName != null && !TextUtils.isEmpty(customerTabName.getInsurance_tab())) {
            return customerTabName.getInsurance_tab();
        }

        if (EcardListHelper.isDefaultCardByXKCR(card)) {
            pageTitle = "长荣会";
        } else if (EcardListHelper.isJianboHealthCard(card)) {
            pageTitle = "健康账户";
        } else if (EcardListHelper.isDatangHeNan(card)) {
            pageTitle = "我的钱包";
        } else {
            pageTitle = "我的保障";
        }
        return pageTitle;
    }

    public static String getMyInsurePageTitle() {
        return getMyInsurePageTitle(EcardListHelper.getInstance().getDefaultCard());
    }

    public static boolean showBXSC(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                return other_attrs.optBoolean("show_bxsc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getSMZPText(MCard card) {
        // 先处理自定义，在处理动态配置，最后处理固定逻辑
        String pageTitle = CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(ZhebFunctionKeyValue.SMZP.getPinyin());
        if (!TextUtils.isEmpty(pageTitle)) {
            return pageTitle;
        }

        String smzpTitle = getSmzpTitle(card);
        if (!TextUtils.isEmpty(smzpTitle)) {
            return smzpTitle;
        }

        if (EcardListHelper.isDatangHeNan(card) || EcardListHelper.isDefaultCardByJYS(card)) {
            pageTitle = "扫码直付";
        } else if (EcardListHelper.isDingHe(card)) {
            pageTitle = "扫码购药";
        } else {
            pageTitle = "扫码直赔";
        }
        return pageTitle;
    }


    public static String getJiaNorviDorTitle(MCard card) {
        String title = "充值记录";
        // Two card types get one title and every other card gets the other; the initial value is
        // always replaced.
        if(EcardListHelper.isJianboHealthCard(card) || EcardListHelper.isHuaxiaBank(card)){
            title = "充值记录";
        }else {
            title = "额度增减记录";
        }
        return title;
    }

    public static String getLpfwhszTitle(MCard card) {
        String title = "";
        Map<String, String> menuTitles = getInsuranceMenuName(card);
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.LPFWHSZ;
        // A configured title, including one forced by getInsuranceMenuName's card-type entries,
        // wins over the built-in text.
        if (menuTitles.containsKey(function.getPinyin())) {
            title = menuTitles.get(function.getPinyin());
        } else {
            if(EcardListHelper.isHuaxiaBank(card)){
                title = "智慧E保信息";
            }else {
                title = "服务号设置";
            }
        }
        return title;
    }

    public static boolean needHideUpdateLpfwhsz(MCard card) {
        if(EcardListHelper.isHuaxiaBank(card)){
            return true;
        }
        return false;
    }

    public static boolean hasInsuranceMenu() {
        boolean result = false;
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject jsonObject = new JSONObject(card.getOther_attrs());
                // getString throws for a missing key, so the catch leaves the result false.
                String insurance_menu_title = jsonObject.getString("insurance_menu_title");
                return !TextUtils.isEmpty(insurance_menu_title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getTpaLpxc(MCard card) {
        StringBuilder sb = new StringBuilder();
        // Builds a query-string fragment. Hlp is 1 when TPA_LP_CX is hidden, else 2. Hyx is 3 when
        // both TPA_YX_CX and TPA_LP_SMS are hidden, 1 when only the first is, 2 when only the
        // second is, and absent otherwise. For example, nothing hidden gives "&Hlp=2".
        if (needHideAppFunction(card, ZhebFunctionKeyValue.TPA_LP_CX.getPinyin())) {
            sb.append("&Hlp=1");
        } else {
            sb.append("&Hlp=2");
        }
        ZhebFunctionKeyValue function = ZhebFunctionKeyValue.TPA_YX_CX;
        if (needHideAppFunction(card, function.getPinyin())
                && needHideAppFunction(card, ZhebFunctionKeyValue.TPA_LP_SMS.getPinyin())) {
            sb.append("&Hyx=3");
        } else if (needHideAppFunction(card, function.getPinyin())) {
            sb.append("&Hyx=1");
        } else if (needHideAppFunction(card, ZhebFunctionKeyValue.TPA_LP_SMS.getPinyin())) {
            sb.append("&Hyx=2");
        }
        return sb.toString();
    }

    public static String getWsyfTitle() {
        // A custom name for WSYF replaces the built-in tab title.
        String tabName = CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(ZhebFunctionKeyValue.WSYF.getPinyin());
        if (!TextUtils.isEmpty(tabName)) {
            return tabName;
        }
        return "网上药房";
    }

    /**
     * 获取图片水印文字
     */
    public static String getWaterMark(MCard card) {
        String watermark = "";
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                JSONObject other_attrs = new JSONObject(card.getOther_attrs());
                String baseWord = other_attrs.optString("watermark");
                if (!TextUtils.isEmpty(baseWord)) {
                    // The base word is expanded by WatermarkGenerator using the card and the
                    // current user from UserStateHelper. An empty or missing watermark key gives
                    // "".
                    watermark = WatermarkGenerator.INSTANCE.generateWatermark(baseWord, card, UserStateHelper.getInstance().getUser());
                }
            } catch (JSONException e) {
            }
        }
        return watermark;
    }

    public static boolean needShowCopyRight() {
        return !needCustomization();
    }
}
