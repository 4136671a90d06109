/*
 * Represents one entry in the more-functions grid, built from a VIP right and its JSON rule. A
 * click loads the family members, optionally lets the user pick one, and then either starts a call
 * or opens the service page in the browser; opening may first require a real-name check by token.
 * doClick must come first, because it stores the Context that every later step, including async
 * callbacks, uses.
 */
package com.galmenix.android.sdk.module.home.right;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.call.data.CallExpertCheck;
import com.galmenix.android.sdk.module.call.widget.CallDialog;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.module.home.CallPermission;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The public fields are copied from a VipRight in create; rule holds the JSON parsed into RuleJson
 * at each step.
 */
public final class FuncItemInfo implements AdapterEntity {
    public static final int FUNC = 10000;
    public String mTitle;
    public String mIcon;
    public String rule;
    public String serviceType;
    public String forwardUrl;
    public HHUserPro mLoginUser;

    public FuncItemInfo(String title, String icon) {
        mTitle = title;
        mIcon = icon;
    }

    public static FuncItemInfo create(VipRight right, HHUserPro user) {
        FuncItemInfo info = new FuncItemInfo(right.title, right.icon2);
        info.mLoginUser = user;
        info.rule = right.rule;
        info.serviceType = right.serviceType;
        info.forwardUrl = right.forwardUrl;
        return info;
    }

    private final HHTips mTips = new HHTips();
    private Context mContext;
    private HHMembersDC mMembersDC;

    /**
     * Lazily created with the Context from the latest doClick and then reused, so a later doClick
     * with another Context does not replace it.
     */
    private HHMembersDC createMembersDC() {
        if (null == mMembersDC) {
            mMembersDC = new HHMembersDC(mContext);
        }
        return mMembersDC;
    }

    public void doClick(Context context) {
        mContext = context;
        // Items without a rule do nothing when clicked.
        if (TextUtils.isEmpty(rule)) return;
        doShowMemberSelect();
    }

    private void doShowMemberSelect() {
        mTips.showProgress(mContext);
        createMembersDC().getMembers(new HHDataControllerListener() {
            @Override
            public void onResult(boolean success, String msg) {
                try {
                    mTips.hideProgress(mContext);
                    if (success) {
                        doShowMembers();
                    } else {
                        mTips.errorTips(mContext, msg);
                    }
                } catch (Exception e) {
                    Logger.e(" createMembersDC().getMembers error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * The rule decides whether to show the member picker or to act on the member data's own user;
     * in both paths the data's user is passed along as the login user.
     */
    private void doShowMembers() {
        RuleJson ruleJson = new Gson().fromJson(rule, RuleJson.class);
        if (null == ruleJson) return;
        final HHUserPro loginUser = createMembersDC().mData.user;
        if (ruleJson.isChooseMember) {
            CallDialog.onlySelectMember(mContext, createMembersDC().mData, user -> doAfterSelectUser(loginUser, user));
        } else if (null != createMembersDC().mData) {
            doAfterSelectUser(loginUser, createMembersDC().mData.user);
        }
    }

    private void doAfterSelectUser(HHUserPro loginUser, HHUserPro userPro) {
        try {
            if (null == userPro) {
                Logger.e("doAfterSelectUser userPro is null ");
                return;
            }
            RuleJson ruleJson = new Gson().fromJson(rule, RuleJson.class);
            if (null == ruleJson) {
                Logger.e("doAfterSelectUser json is null ");
                return;
            }
            // A selected member without its own token falls back to the cached token of the
            // signed-in user.
            String token = userPro.userToken;
            if (TextUtils.isEmpty(token)) {
                token = Caches.getUserToken(mContext);
            }
            if (ruleJson.isCall) {
                doCall(loginUser, userPro);
            } else {
                forService(userPro, token, ruleJson);
            }
        } catch (Exception e) {
            Logger.e("doAfterSelectUser error:" + e.getMessage());
        }
    }

    /**
     * Builds the service link by appending source, type, optional title and token, and isNeedCheck
     * as query parameters. If forwardUrl already contains a '?', the parameters are joined with
     * '&'; otherwise '?' starts the query.
     */
    private String getServiceUrl(String token, final RuleJson json) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "user");
        map.put("type", serviceType);
        if (!TextUtils.isEmpty(mTitle)) {
            map.put("title", mTitle);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("realPatientUserToken", token);
        }
        map.put("isNeedCheck", json.isNeedCheck);
        String param = HHStringUtils.createLinkString(map, true);
        String url = forwardUrl;
        if (url.contains("?")) {
            url += "&" + param;
        } else {
            url += "?" + param;
        }
        return url;
    }

    private void forService(HHUserPro loginUser, String token, final RuleJson json) {
        String url = getServiceUrl(token, json);
        // When the rule does not require auth, the page opens at once. Otherwise the token is
        // checked first: an authenticated result opens the page, and any other result, including
        // null, goes to the real-name flow with the same URL.
        if (!json.isNeedAuth) {
            doService(loginUser, url);
            return;
        }
        mTips.showProgress(mContext);
        HHNetFetch.request(mContext, new RxBuy.CheckUserInfoByTokenConfig(token), (HHUserPro result) -> {
            mTips.hideProgress(mContext);
            if (result != null && result.auth) {
                doService(loginUser, url);
            } else {
                RealUserAct.forRealService(mContext, result, url, RealName.SCENE.MORE.value);
            }
        }, error -> {
            mTips.hideProgress(mContext);
            mTips.errorTips(mContext, HHNetErrorHelper.getMessage(mContext, error));
        });
    }

    private void doService(HHUserPro loginUser, String url) {
        // A member whose profile is incomplete gets an edit prompt instead of the page.
        if (loginUser.needAddInfo()) {
            DialogCommon.alertEditMemberForService(mContext, loginUser);
        } else {
            SDKRoute.browser(mContext, url);
        }
    }

    /**
     * Checks are ordered: first the login user's phone, then the selected member's profile, and
     * only then the call. From an Activity the call waits for CallPermission's callback; from any
     * other context it starts directly.
     */
    private void doCall(HHUserPro loginUser, final HHUserPro userPro) {
        if (CallExpertCheck.isExpertPhoneNull(loginUser)) {
            DialogCommon.alertEditMember(mContext, loginUser);
        } else if (userPro.needAddInfo()) {
            DialogCommon.alertEditMember(mContext, userPro);
        } else {
            String token = userPro.userToken;
            if (TextUtils.isEmpty(token)) {
                token = Caches.getUserToken(mContext);
            }
            if (mContext instanceof Activity) {
                // Copied because the anonymous class can only capture an effectively final
                // variable, and token may be reassigned above.
                String finalToken = token;
                CallPermission.getInstance().start(mContext, new CallPermission.CallPermissionResult() {
                    @Override
                    public void startCall() {
                        CallVerify.callWithType(mContext, serviceType, finalToken);
                    }
                });
            } else {
                CallVerify.callWithType(mContext, serviceType, token);
            }
        }
    }

    @Override
    public int getItemType() {
        return FUNC;
    }

    /**
     * Gson fills these fields from the rule string. Keys missing from the JSON keep these initial
     * values, since the class has a no-argument constructor, so calling is the default action.
     */
    public static final class RuleJson implements Serializable {
        boolean isNeedAuth;
        boolean isChooseMember;
        boolean isCall = true;
        boolean isNeedCheck;
        public boolean isShowUser = true;
    }
}
