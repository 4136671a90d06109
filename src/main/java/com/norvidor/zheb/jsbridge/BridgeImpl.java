/*
 * Web pages call these static handlers to reach native features, and each handler receives the
 * calling Context, the WebView, the page's JSON arguments and a Callback for the reply. A handler
 * reads its arguments, then acts on the host screen by casting or instanceof-checking the Context,
 * reads or writes PreferenceUtils and EcardListHelper state, and answers through Callback.apply
 * with a JSONObject or a JSON string. Some replies come later: the OCR callback is parked in
 * CallbackHelper until the launched screen returns, location waits for a permission grant and then
 * a Baidu fix, and share and face-check replies arrive from their listeners.
 */
package com.norvidor.zheb.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.BDLocation;
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig;
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity;
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity;
import com.belvodor.lib.facecheck.network.entity.PersonalProfile;
import com.belvodor.lib.facecheck.utils.FaceCheck;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.base_utils.utils.ConnectionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UrlHelper;
import com.norvidor.protocal.base.restful.entity.MedalBean;
import com.norvidor.protocal.common.request.entity.ShareEntity;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.activity.FitnessCoachActivity;
import com.norvidor.zheb.activity.PsychologyConsultActivity;
import com.norvidor.zheb.activity.SupplementActivity;
import com.norvidor.zheb.activity.YuanFuActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.home.SportWebActivity;
import com.norvidor.zheb.activity.home.WebActivity;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest;
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrActivity;
import com.norvidor.zheb.newarch.utils.TempDataStore;
import com.norvidor.zheb.service.StepSensorManager;
import com.norvidor.zheb.thridpart.baidu.BaiduLocation;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.BitmapUtils;
import com.norvidor.zheb.view.ShareView;
import com.norvidor.zheb.view.appfloatview.HomeSwitchManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.layer.core.Layer;

/**
 * All members are static, so the class keeps no state of its own; any state shared between calls
 * lives in preferences, the EcardListHelper and CallbackHelper singletons and the host activities.
 */
public class BridgeImpl implements IBridge {
    public static final String EXPOSED_NAME = "bridge";
    /**
     * The request codes are passed to startActivityForResult below, so the host activity's
     * onActivityResult sees the outcome under the same code.
     */
    public static final int VERIFY_TOUCHID_REQUEST_CODE = 100;
    public static final int PAYMENT_REQUEST_CODE = 101;
    public static final int ID_OCR_REQUEST_CODE = 103;
    // JS完成事件状态
    // ///////////////////////////////////////////////////////////////////////////
    public static final int JS_EVENT_FINISH_FAILED = -1;
    public static final int JS_EVENT_FINISH_SUCCESS = 0;
    public static final int JS_EVENT_FINISH_CANCEL = -2;
    // ///////////////////////////////////////////////////////////////////////////

    public static void OCRIDCardNo(Context context, WebView m, JSONObject argus, Callback c) {
        // Only an Activity can start a screen for a result. With any other Context nothing is
        // launched and no callback is stored, so the page gets no reply.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(OcrActivity.Companion.getLaunchIDOcrIntent(context), ID_OCR_REQUEST_CODE);
            // The callback is stored under METHOD_OCR_ID_CARD_NO instead of being answered here,
            // so whoever handles ID_OCR_REQUEST_CODE can fetch it and reply. Storing it after the
            // launch still works because the result only arrives after this method has returned.
            CallbackHelper.getInstance().putCallback(CallbackHelper.METHOD_OCR_ID_CARD_NO, c);
        }
    }

    /**
     * 设置运动首页最上面的状态栏可见性
     */
    public static void appFullScreenBarVisibility(Context context, WebView m, JSONObject argus, Callback c) {
        ((FitnessCoachActivity) context).showFullScreenBar();
    }

    /**
     * Turns the page's back request into a call on whichever host screen is showing. Every
     * failure, including a failed cast, is swallowed, so the page never learns whether it worked.
     */
    public static void appGoBack(Context context, WebView m, JSONObject argus, Callback c) {
        String type = null;
        try {
            if (argus != null) {
                // optString gives "" when "OPType" is absent, and the empty check below then turns
                // it into "back".
                type = argus.optString("OPType");
            }

            if (TextUtils.isEmpty(type)) {
                type = "back";
            }

            // The first matching screen type wins. CommonWebActivity ignores the type and just
            // finishes, and any other Context does nothing.
            if (context instanceof FitnessCoachActivity) {
                ((FitnessCoachActivity) context).appGoBack(type);
            } else if (context instanceof PsychologyConsultActivity) {
                ((PsychologyConsultActivity) context).appGoBack(type);
            } else if (context instanceof SupplementActivity) {
                ((SupplementActivity) context).appGoBack(type);
            } else if (context instanceof CommonWebActivity){
                ((CommonWebActivity) context).finish();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The page passes either one menu flag or two separate flags. optInt yields 0 for a key that
     * is absent.
     */
    public static void appViewVisibility(Context context, WebView m, JSONObject argus, Callback c) {
        if (argus != null) {
            // The check runs on the whole serialized object, so "menuVisibility" appearing
            // anywhere in the text, even inside a value, selects this branch. For
            // {"menuVisibility":0} the call becomes toggleMenu(1, 0).
            if (argus.toString().contains("menuVisibility")) {
                int vis = argus.optInt("menuVisibility");
                ((WebActivity) context).toggleMenu(1, vis);
            } else {
                int circleVisibility = argus.optInt("circleVisibility");
                int shareVisibility = argus.optInt("shareVisibility");
                ((WebActivity) context).toggleMenu(circleVisibility, shareVisibility);
            }
        }
    }

    /**
     * Opens the share panel with sport-type data and replies only when a share completes. The
     * error and cancel handlers are empty, so a failed or dismissed share leaves the page without
     * a reply.
     */
    public static void doMoreShareCallback(final Context context, WebView m, JSONObject argus,
                                            final Callback cb) throws Exception {
        if (argus != null) {
            try {
                // Passing null as the fallback makes an absent key come through as null rather
                // than "".
                String title = argus.optString("title", null);
                String text = argus.optString("text", null);
                String url = argus.optString("url", null);
                String imgUrl = argus.optString("imageUrl", null);
                // Without a "share_type" this is "", and the success hook further down is then
                // skipped.
                final String shareType = argus.optString("share_type");
                ShareManager.doShareTextConfig(context, title, text, url, imgUrl,
                        new ShareConfig().withShowMsg(false).withShowCopy(false)
                                .withShareDataType(ShareDataType.SPORT).withListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                                if (cb != null) {
                                    String sharePlatform = platform.getName();
                                    JSONObject data = new JSONObject();
                                    try {
                                        // getToPlatForm converts the ShareSDK platform name into
                                        // the key the page reads back as "JBSharePlatformKey".
                                        data.put("JBSharePlatformKey", ShareManager.getToPlatForm(sharePlatform));
                                    } catch (JSONException ignored) {
                                    }
                                    cb.apply(getJSONObject(JS_EVENT_FINISH_SUCCESS, "ok", data));
                                    // This sits inside the callback check, so with a null callback
                                    // the share-success hook on the host never runs either. The
                                    // cast requires a CommonWebActivity host.
                                    if (!TextUtils.isEmpty(shareType)) {
                                        ((CommonWebActivity) context).newShareSuccessBack(shareType);
                                    }
                                }
                            }

                            @Override
                            public void onError(Platform platform, int action, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int action) {

                            }
                        }));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Forwards the request to the host screen's own doNotGoBack. Contexts of any other type are
     * ignored.
     */
    public static void doNotGoBack(Context context, WebView m, JSONObject argus, Callback c) {
        if (context instanceof FitnessCoachActivity) {
            ((FitnessCoachActivity) context).doNotGoBack();
        } else if (context instanceof PsychologyConsultActivity) {
            ((PsychologyConsultActivity) context).doNotGoBack();
        } else if (context instanceof SupplementActivity) {
            ((SupplementActivity) context).doNotGoBack();
        } else if (context instanceof WebActivity) {
            ((WebActivity) context).doNotGoBack();
        }
    }

    /**
     * Gson maps the arguments onto a ShareEntity. Every outcome of the share is reported through
     * the same listener, carrying a "JsEventFinishStatus" of success, failure or cancel in the
     * result data.
     */
    public static void doShareToPlatform(final Context context, WebView m, JSONObject argus, final Callback callback) throws Exception {
        if (argus != null) {
            ShareEntity shareEntity = GsonHelper.stringToBean(argus.toString(), ShareEntity.class);
            ShareConfig shareConfig = new ShareConfig().withShowMsg(false).withShowCopy(false)
                    .withShareDataType(ShareDataType.HEALTH_INFO).withListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                            if (callback != null) {
                                String sharePlatform = platform.getName();
                                JSONObject data = new JSONObject();
                                try {
                                    // The status is placed inside "result" as well as in the
                                    // envelope, and the error and cancel handlers below set only
                                    // this inner status.
                                    data.put("JsEventFinishStatus", JS_EVENT_FINISH_SUCCESS);
                                    data.put("JBSharePlatformKey", ShareManager.getToPlatForm(sharePlatform));
                                } catch (JSONException ignored) {
                                }
                                callback.apply(getJSONObject(JS_EVENT_FINISH_SUCCESS, "ok", data));
                                // The share-success hook runs only on completion, only when
                                // share_type is non-empty, and only on a CommonWebActivity host.
                                if (!TextUtils.isEmpty(shareEntity.getShare_type())) {
                                    ((CommonWebActivity) context).newShareSuccessBack(shareEntity.getShare_type());
                                }
                            }
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            JSONObject data = new JSONObject();
                            try {
                                data.put("JsEventFinishStatus", JS_EVENT_FINISH_FAILED);
                            } catch (JSONException ignored) {
                            }
                            callback.apply(getJSONObject(JS_EVENT_FINISH_SUCCESS, "ok", data));
                        }

                        @Override
                        public void onCancel(Platform platform, int action) {
                            JSONObject data = new JSONObject();
                            try {
                                data.put("JsEventFinishStatus", JS_EVENT_FINISH_CANCEL);
                            } catch (JSONException ignored) {
                            }
                            callback.apply(getJSONObject(JS_EVENT_FINISH_SUCCESS, "ok", data));
                        }
                    });
            // 分享平台类型:
            //["weixin"、"moment"、"qq"、"qqzone"、"weibo"]
            List<String> platforms = shareEntity.getPlatforms();
            if (platforms != null) {
                // Any list length other than one, including an empty list, shows the picker dialog
                // with the given platforms and stops there. For ["qq","weibo"] the dialog opens;
                // for ["qq"] the single entry is copied into the platform field and the share goes
                // straight out.
                if (platforms.size() != 1) {
                    ShareManager.showCustomShareDialog(context, shareEntity.getTitle(), shareEntity.getText()
                            , shareEntity.getUrl(), shareEntity.getImageUrl(), shareEntity.getPlatforms(), shareConfig);
                    return;
                }
                shareEntity.setPlatform(platforms.get(0));
            }

            // A platform string that matches none of the cases leaves this empty, and the empty
            // name is still handed to directShare.
            String platform = "";
            switch (shareEntity.getPlatform()) {
                case "weibo":
                    platform = SinaWeibo.NAME;
                    break;
                case "qq":
                    platform = QQ.NAME;
                    break;
                case "qqzone":
                    platform = QZone.NAME;
                    break;
                case "weixin":
                    platform = Wechat.NAME;
                    break;
                case "moment":
                    platform = WechatMoments.NAME;
                    break;
            }
            ShareManager.directShare(context, shareEntity.getTitle(), shareEntity.getText(),
                    shareEntity.getUrl(), shareEntity.getImageUrl(), platform, shareConfig);
        }
    }

    /**
     * A null argument object throws inside the try and is swallowed. Only a non-empty "url" on a
     * FitnessCoachActivity host reaches exitDownload.
     */
    public static void exitDownload(Context context, WebView m, JSONObject argus, Callback c) {
        try {
            String url = argus.optString("url");
            if (!TextUtils.isEmpty(url) && context instanceof FitnessCoachActivity) {
                ((FitnessCoachActivity) context).exitDownload(url);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * No try here, so a failed cast reaches the caller. The host answers the page through c.
     */
    public static void getActiveInfo(Context context, WebView m, JSONObject argus, Callback c) throws Exception {
        ((SupplementActivity) context).getActiveInfo(c);
    }

    /**
     * Returns the extra info saved for the host's current card, the card itself as a JSON string,
     * and a confirmed flag. updateAdditionalInfo writes the same preference keys.
     */
    public static void getAdditionalInfo(Context context, WebView m, JSONObject argus, Callback c) {
        MCard mCard = ((CommonWebActivity) context).getMcard();
        String cardInfo = GsonHelper.beanToString(mCard);
        try {
            // The key is built per card: for mcNO "123" it reads "additional_info123". An empty
            // string comes back when nothing was saved.
            String additionalInfo = PreferenceUtils.getString(context, "additional_info" + mCard.getMcNO(), "");
            boolean needConfirmed = PreferenceUtils.getBoolean(context, "additional_need_confirmed", false);
            JSONObject data = new JSONObject();
            data.put("additionalInfo", additionalInfo);
            data.put("cardInfo", cardInfo);
            // "confirmed" is the inverse of the stored flag, so it reads true when no flag was
            // ever stored.
            data.put("confirmed", !needConfirmed);
            // Errors are swallowed, and in that case the page gets no reply.
            c.apply(data);
        } catch (Exception ignored) {
        }
    }

    /**
     * The card is chosen from the query string of the page the WebView is showing now, not from
     * the arguments.
     */
    public static void getCurrentCardInfo(Context context, WebView m, JSONObject argus, Callback c) throws Exception {
        try {
            Uri uri = Uri.parse(m.getUrl());
            String mcno = uri.getQueryParameter("mcNo");
            if (TextUtils.isEmpty(mcno)) {
                // Both spellings of the parameter are accepted, "mcNo" first. A URL ending in
                // ?mcno=88 falls through to here and looks up card 88.
                mcno = uri.getQueryParameter("mcno");
            }
            MCard card;
            if (TextUtils.isEmpty(mcno)) {
                // With no card number in the URL, the default card is used.
                card = EcardListHelper.getInstance().getDefaultCard();
            } else {
                card = EcardListHelper.getInstance().getMCard(mcno);
            }
            c.apply(new JSONObject(GsonHelper.beanToString(card)));

        } catch (Exception e) {
            // Any failure, including a card lookup that yields nothing, turns into an unchecked
            // exception for the caller, and no reply is sent.
            throw new RuntimeException("JSONParse Exception");
        }
    }

    /**
     * The page lists the data it wants under "JSBridgeDataTypesKey", and each known key adds an
     * entry of the same name to one object. Unknown keys are skipped. A missing or empty list, or
     * any exception while building, means no reply at all.
     */
    public static void getDataFromNative(Context context, WebView m, JSONObject argus, Callback c) {
        final String JS_BRIDGE_DATA_TYPES_KEY = "JSBridgeDataTypesKey";
        final String FAMILY_KEY = "FamilyDataKey";
        final String DEFAULT_CARD_KEY = "DefaultCardDataKey";

        JSONArray keyArray = argus.optJSONArray(JS_BRIDGE_DATA_TYPES_KEY);
        if (keyArray != null && keyArray.length() > 0) {
            JSONObject resultJsonObj = new JSONObject();
            try {
                for (int i = 0; i < keyArray.length(); i++) {
                    String key = keyArray.optString(i);
                    switch (key) {
                        case FAMILY_KEY:
                            String family = PreferenceUtils.getString(context, "family_request_data", "");
                            if (!TextUtils.isEmpty(family)) {
                                // Family data is saved as a JSON string and parsed back here. When
                                // nothing is saved the key is left out instead of being sent as
                                // null.
                                resultJsonObj.put(key, new JSONObject(family));
                            }
                            break;

                        case DEFAULT_CARD_KEY:
                            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
                            resultJsonObj.put(key, new JSONObject(GsonHelper.beanToString(defaultCard)));
                            break;
                    }
                }
                Logger.json(resultJsonObj.toString());
                // The reply goes back as a JSON string, not as a JSONObject.
                c.apply(resultJsonObj.toString());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Replies with the default card, or with an empty object when there is none.
     */
    public static void getDefaultCardInfo(Context context, WebView webView, JSONObject json, Callback callback) throws Exception {
        try {
            JSONObject data = new JSONObject("{}");
            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
            if (defaultCard != null){
                data = new JSONObject(GsonHelper.beanToString(defaultCard));
            }
            callback.apply(data);
        } catch (Exception e) {
            // Any failure reaches the caller as an unchecked exception, and no reply is sent.
            throw new RuntimeException("JSONParse Exception");
        }
    }

    /**
     * Builds the common {code, msg, result} envelope, for example
     * {"code":0,"msg":"ok","result":{}}. putOpt leaves "result" out when it is null, and a
     * JSONException makes the method return null.
     */
    public static JSONObject getJSONObject(int code, String msg, JSONObject result) {
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("code", code);
            resultObj.put("msg", msg);
            resultObj.putOpt("result", result);
        } catch (JSONException e) {
            return null;
        }

        return resultObj;
    }

    /**
     * The lookup needs a FragmentActivity, taken from the Context or else from the WebView's own
     * Context. Without one the page is told status -1 at once.
     */
    public static void getLocation(Context context, WebView mWebView, JSONObject argus, Callback c) {
        FragmentActivity fragmentActivity = null;
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        }
        if (fragmentActivity == null && mWebView.getContext() instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) mWebView.getContext();
        }

        try {
            if (fragmentActivity != null) {
                // Both location permissions are asked for together, through the interceptor that
                // explains the request. The reply is sent only after the user's decision reaches
                // handleLocationResult.
                XXPermissions.with(context)
                        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                        .interceptor(PermissionInterceptorFactory.newInterceptorBlue("网页定位","用于确定您的位置，以更好的为您提供服务"))
                        .request((permissions, allGranted) -> handleLocationResult(c, permissions, allGranted));
            } else {
                JSONObject location = new JSONObject();
                location.put("status", -1);
                c.apply(location);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A location is requested only when every permission asked for was granted. A partial grant is
     * reported the same way as a denial, with status -1.
     */
    private static void handleLocationResult(Callback c, List<String> grantedPermission, boolean isAllGranted) {
        if (isAllGranted) {
            realLocation(c);
        } else {
            JSONObject location = new JSONObject();
            try {
                location.put("status", -1);
            } catch (JSONException ignored) {
            }
            c.apply(location);
        }
    }

    /**
     * Combines the saved photo-claim request with the saved adult flag and replies with the result
     * as a JSON string. When no claim data is saved, no reply is sent.
     */
    public static void getPhotoClaimData(Context context, WebView m, JSONObject argus, Callback c) {
        String photoClaimInfo = PreferenceUtils.getString(context, "photo_claim_data", "");
        boolean isAdult = PreferenceUtils.getBoolean(context, "photo_claim_accident_man_is_adult", false);
        if (!TextUtils.isEmpty(photoClaimInfo)) {
            PhotoClaimRequest photoClaimRequest = GsonHelper.stringToBean(photoClaimInfo, PhotoClaimRequest.class);
            try {
                JsPhotoClaimData result = new JsPhotoClaimData();
                result.setEbAddPhotoClaimData(photoClaimRequest);
                result.setInsurerAdult(isAdult);
                String jsResultString = GsonHelper.beanToString(result);
                c.apply(jsResultString);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Replies with the city and location last saved in preferences. Keys with nothing saved fall
     * back to the defaults given here, so a reply always has every field.
     */
    public static void getUserSelectedCity(Context context, WebView webView, JSONObject jsonObj, Callback callback) throws Exception {
        try {
            JSONObject data = new JSONObject("{}");
            data.put("areaID", PreferenceUtils.getString(context, "select_cityid", "110100"));
            data.put("name", PreferenceUtils.getString(context, "select_city_name", ""));
            data.put("address", PreferenceUtils.getString(context, "loction_address", ""));
            data.put("latitude", PreferenceUtils.getDouble(context, "loction_latitude", 0.0));
            data.put("longitude", PreferenceUtils.getDouble(context, "loction_longtitude", 0.0));
            data.put("o2oSupported", PreferenceUtils.getBoolean(context, "select_city_is_o2o", false));
            callback.apply(data);
        } catch (Exception e) {
            // Failures reach the caller as an unchecked exception instead of a reply.
            throw new RuntimeException("JSONParse Exception");
        }
    }

    /**
     * 返回上一页
     */
    public static void goBackToPreviousPage(Context context, WebView m, JSONObject argus, Callback c) {
        // Acts only on a YuanFuActivity host. It resets the home switch index to the last one
        // before the screen finishes, and it never replies.
        try {
            if (context instanceof YuanFuActivity) {
                HomeSwitchManager.getInstance().resetIndexToLast();
                ((YuanFuActivity) context).finish();
            }
        } catch (Exception ignored) {
        }
    }

    public static void isStepCounterFeatureAvailable(Context context, WebView m, JSONObject argus, Callback c) {
        // Without a callback there is nobody to answer, so nothing is checked.
        if (c != null)
            try {
                JSONObject obj = new JSONObject();
                // The check uses the package manager's feature list, and the answer goes back as a
                // boolean under "isCounter".
                obj.put("isCounter", StepSensorManager.isStepCounterFeatureAvailable(context.getPackageManager()));
                c.apply(obj);
            } catch (Exception ignored) {
            }
    }

    /**
     * h5 唤起支付
     */
    public static void jsBridgeOpenPayView(final Context context, WebView mWebView, JSONObject params, final Callback callback) {
        // All three keys are read with getString, so if any is missing an exception is thrown and
        // swallowed and the payment screen never opens.
        try {
            String prepayID = params.getString("prepay_id");
            String retailsNO = params.getString("retailshop_no");
            String orderNO = params.getString("order_no");

            // Only the prepay id goes into the payment intent. The outcome arrives in the host's
            // onActivityResult under PAYMENT_REQUEST_CODE, and no callback reply is sent from
            // here.
            Intent intent = ActivityUtils.getStartPayOrderIntent(context, prepayID, 0);
            ((Activity) context).startActivityForResult(intent, PAYMENT_REQUEST_CODE);
        } catch (Exception ignored) {
        }
    }

    public static void jsBridgePlayVideo(Context context, WebView m, JSONObject argus, Callback c) {
        if (argus != null)
            try {
                // A missing "url" gives "", and the empty check below then skips playback.
                String url = argus.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    //type == 0 表示进入的是运动专区
                    if (context instanceof FitnessCoachActivity) {
                        ((FitnessCoachActivity) context).startPlayVideo(url, 0);
                    }
                }
            } catch (Exception ignored) {
            }
    }

    /**
     * The arguments are ignored. The screen to open is chosen by the label string passed to
     * ActivityUtils.
     */
    public static void jsBridgeScanQRCode(final Context context, WebView m, JSONObject argus, Callback c) {
        try {
            ActivityUtils.goToActivity("扫一扫", context);
        } catch (Exception ignored) {
        }
    }


    /**
     * 指纹支付
     */
    public static void jsBridgeVerifyTOUCHID(final Context context, WebView m, JSONObject argus, final Callback callback) {
        // isNull is true both for an absent "order_no" and for a JSON null value. In either case
        // the page gets status "0" and nothing is launched.
        try {
            if (argus == null || argus.isNull("order_no")) {
                JSONObject data = new JSONObject();
                data.put("status", "0");
                callback.apply(data);
                return;
            }
            if (callback != null) {
                // Status "1" is sent before verification starts, so it only means the request was
                // accepted and says nothing about the fingerprint result.
                JSONObject data = new JSONObject();
                data.put("status", "1");
                callback.apply(data);
            }
            // The verification screen opens 200 ms later through the WebView's message queue,
            // after the reply above. Its result comes back in onActivityResult under
            // VERIFY_TOUCHID_REQUEST_CODE.
            m.postDelayed(() -> {
                try {
                    Intent intent = ActivityUtils.getVerifyTouchIDIntent(context, argus.getString("order_no"));
                    ((Activity) context).startActivityForResult(intent, VERIFY_TOUCHID_REQUEST_CODE);
                } catch (Exception ignored) {
                }
            }, 200);
        } catch (Exception ignored) {
        }
    }

    public static void networkStatus(Context context, WebView m, JSONObject argus, Callback c) {
        try {
            // 0 means no connection, 1 mobile and 2 Wi-Fi. Wi-Fi is checked first, so it wins if
            // both checks pass.
            int netWorkStatus = 0;
            if (ConnectionUtils.isWifi(context)) {
                netWorkStatus = 2;
            } else if (ConnectionUtils.isMobile(context)) {
                netWorkStatus = 1;
            }
            JSONObject data = new JSONObject();
            data.put("NetworkStatus", netWorkStatus);
            c.apply(data);
        } catch (Exception ignored) {
        }
    }

    /**
     * 打开新的网页
     */
    public static void openNewWebWindow(Context context, WebView m, JSONObject argus, Callback c) throws Exception {
        // getString throws when "dstUrl" is absent, and the exception goes to the caller because
        // this method declares throws Exception.
        String dstUrl = argus.getString("dstUrl");
        ActivityUtils.goToWebpage(context, dstUrl);
    }

    public static void pageChange(Context context, WebView m, JSONObject argus, Callback c) {
        System.out.println("BridgeImpl.pageChange");
        if (context instanceof WebActivity) {
            // The title update is put off until the main thread is idle, with 500 ms passed in as
            // well. Only WebActivity hosts get it.
            ExtensionKt.doOnMainThreadIdle(() -> {
                ((WebActivity) context).updateWebTitleState();
                return null;
            }, 500L);
        }
    }

    public static void playVideo(Context context, WebView m, JSONObject argus, Callback c) {
        if (argus != null)
            try {
                // A missing "url" gives "", and then nothing plays.
                String url = argus.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    // 1 为通用网页
                    if (context instanceof WebActivity) {
                        ((WebActivity) context).startPlayVideo(url, 1);
                    }
                }
            } catch (Exception ignored) {
            }
    }

    /**
     * A one-shot location fix: the listener is registered first and the locator enabled
     * afterwards, so the first fix reaches it. Status 0 goes with real coordinates and -1 with a
     * null fix.
     */
    private static void realLocation(Callback c) {
        BaiduLocation baiduLocation = BaiduLocation.getInstance();
        baiduLocation.addLocationListener(new BaiduLocation.LocationListener() {

            @Override
            public void onLocation(BDLocation bdLocation) {
                try {
                    if (bdLocation != null) {
                        JSONObject location = new JSONObject();
                        location.put("latitude", bdLocation.getLatitude());
                        location.put("longitude", bdLocation.getLongitude());
                        location.put("status", 0);
                        c.apply(location);
                    } else {
                        JSONObject location = new JSONObject();
                        location.put("status", -1);
                        c.apply(location);
                    }
                } catch (Exception ignored) {

                } finally {
                    // Cleanup sits in finally, so the locator is turned off and this listener
                    // removed after the first fix even if building the reply throws.
                    baiduLocation.disable();
                    baiduLocation.removeLocationListener(this);
                }
            }
        });
        baiduLocation.enable();
    }

    /**
     * Only the card-number-changed reason acts. It sends the local "action_refresh_card_list"
     * broadcast and echoes the arguments back as a string. If that reason appears twice, the
     * broadcast and the reply both happen twice.
     */
    public static void refreshForDataChanges(Context context, WebView mWebView, JSONObject argus, Callback callback) {
        final String JB_REFRESH_REASONS_KEY = "JBRefreshReasonsKey";
        final String JB_REFRESH_REASON_CARD_NO_CHANGED = "JBRefreshReasonCardNoChanged";
        try {
            JSONArray reasonsArray = argus.optJSONArray(JB_REFRESH_REASONS_KEY);
            if (reasonsArray != null && reasonsArray.length() > 0) {
                for (int i = 0; i < reasonsArray.length(); i++) {
                    String reason = reasonsArray.optString(i);
                    if (JB_REFRESH_REASON_CARD_NO_CHANGED.equals(reason)) {
                        // With a Context that is not an Activity, neither the broadcast nor the
                        // reply happens.
                        if (context instanceof Activity) {
                            LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(new Intent("action_refresh_card_list"));
                            callback.apply(argus.toString());
                        }
                    }
                }

            }
        } catch (Exception ex) {
            // Errors are only logged, and the page receives no reply.
            Logger.e("refreshForDataChanges 失败: " + ex.getMessage());
        }
    }

    public static void refreshUserStepCount(Context context, WebView m, JSONObject argus, Callback c) throws Exception {
        // The host uploads the step count and answers the page through c, so nothing happens
        // without a callback.
        if (c != null) {
            ((WebActivity) context).uploadStepCount(c);
        }
    }

    public static void registerShareInfo(Context context, WebView m, JSONObject argus, Callback c) {
        try {
            if (argus != null) {
                // All three fields are read with getString, so a missing one throws before the
                // reply line and the page gets no answer. A null argument object skips
                // registration but still receives "ok".
                String title = argus.getString("title");
                String text = argus.getString("text");
                String url = argus.getString("url");
                ((SportWebActivity) context).registerShareInfo(title, text, url);
            }
            if (c != null) {
                c.apply(getJSONObject(JS_EVENT_FINISH_SUCCESS, "ok", new JSONObject()));
            }
        } catch (Exception ignored) {
        }
    }

    public static void sendDataToNative(Context context, WebView mWebView, JSONObject argus, Callback c) {
        // A non-empty image URL takes priority: it is saved and the screen closes. Otherwise a
        // "finishedReading" flag marks the current page as read.
        String imageUrl = argus.optString("ImmediateFamilyExplanationImgUrlKey", "");
        if (!imageUrl.isEmpty()) {
            PreferenceUtils.putString(context, "relationship_signed_certification", imageUrl);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else if (argus.optBoolean("finishedReading", false)) {
            System.out.println("current url = " + mWebView.getUrl());
            // The read flag is stored under the MD5 of whatever UrlHelper.getUrlWithoutParameters
            // returns for the WebView's current URL, so the page must still be loaded when this
            // runs.
            PreferenceUtils.putBoolean(context, MD5.md5(UrlHelper.getUrlWithoutParameters(mWebView.getUrl())), true);
        }
        // Both branches, and the case where neither applies, end with the same success reply built
        // by JSBridge.
        c.apply(JSBridge.getJSONObject(JS_EVENT_FINISH_SUCCESS));
    }

    /**
     * 设置横屏和竖屏
     */

    public static void setOrientation(Context context, WebView m, JSONObject argus, Callback c) {
        if (argus != null)
            try {
                // optInt gives 0 for either key when it is absent. The host receives the callback
                // and replies itself.
                int oriental = argus.optInt("orientation");
                int type = argus.optInt("type");
                ((FitnessCoachActivity) context).setOrientation(oriental, type, c);
            } catch (Exception ignored) {
            }
    }

    public static void shareMedal(Context context, WebView m, JSONObject argus, Callback c) {
        // The cast requires a CommonWebActivity host. The loading indicator shown here is hidden
        // either in the delayed task or in the failure branch below.
        final CommonWebActivity mActivity = (CommonWebActivity) context;
        mActivity.setLoadingVisible(true);
        Gson gson = new Gson();
        MedalBean bean = gson.fromJson(argus.toString(), MedalBean.class);
        if (bean != null) {
            // The share image is built from the medal data, and alreadyToGenerate is called before
            // the bitmap is read two seconds later.
            final ShareView shareView = new ShareView(mActivity, bean);
            shareView.alreadyToGenerate();

            // After 2000 ms the bitmap is saved as a PNG file and the picture share dialog opens.
            // Failures in this step are swallowed, and the page never gets a callback reply from
            // this method.
            m.postDelayed(() -> {
                try {
                    mActivity.setLoadingVisible(false);
                    String photo = BitmapUtils.savePicPng(shareView.generateBitmap());

                    ShareConfig shareConfig = new ShareConfig();
                    //不显示分享到群
                    shareConfig.withShowFamilyCircle(false).withShowCopy(false)
                            .withShareDataType(ShareDataType.MEDAL)
                            .withListener(new CommonWebActivity.ShareActionCallback(mActivity)).withShowMsg(false);
                    ShareManager.showSharePicDialog(mActivity, bean.getMedal_grade_id(), photo, shareConfig);
                } catch (Exception ignored) {
                }
            }, 2000);
        } else {
            Toaster.show("分享失败");
            mActivity.setLoadingVisible(false);
        }
    }

    /**
     * Shows a confirm dialog titled with the page's text, built on the WebView's own Context. Both
     * buttons only dismiss it.
     */
    public static void showComfirmDialog(Context context, WebView m, JSONObject argus, Callback c) {
        if (argus != null) {
            String text = argus.optString("text");
            NormalDialog normalDialog = new NormalDialog(m.getContext());
            normalDialog.setCancelTitle("取消");
            normalDialog.setConfirmTitle("确定");
            normalDialog.setTitle(text);
            normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickNo(@NonNull Layer initiator) {
                    initiator.dismiss();
                }

                @Override
                public void onClickYes(@NonNull Layer initiator) {
                    initiator.dismiss();
                }
            });
            normalDialog.show();
        }
        // The success reply is sent straight away, without waiting for a button, so the page
        // cannot tell which one the user pressed.
        if (c != null)
            try {
                c.apply(getJSONObject(JS_EVENT_FINISH_SUCCESS, "ok", new JSONObject()));
            } catch (Exception ignored) {
            }
    }

    public static void startDownloadOrPlay(Context context, WebView m, JSONObject argus, Callback c) {
        if (argus != null)
            try {
                String url = argus.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    // Only a FitnessCoachActivity host starts the download, and it answers through
                    // c itself.
                    if (context instanceof FitnessCoachActivity) {
                        ((FitnessCoachActivity) context).startDownload(url, c);
                    }
                }
            } catch (Exception ignored) {
            }
    }

    public static void startVerifyFace(Context context, WebView webView, JSONObject webJsonData, Callback callback) {
        // Gson fills a JsFaceCheckEntity from the arguments. Keys that are absent keep that
        // class's initial values, such as backEnabled false and its default tip texts.
        JsFaceCheckEntity param = GsonHelper.stringToBean(webJsonData.toString(), JsFaceCheckEntity.class);
        String name = param.getName();
        String IDNo = param.getIDNo();
        String cardID = param.getCardID();
        boolean backEnabled = param.isBackEnabled();
        String successTip = param.getSuccessTip();
        String failActionTitle = param.getFailActionTitle();
        // 网页需要返回名字、身份证号和卡片ID
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(IDNo) || TextUtils.isEmpty(cardID)) {
            Toaster.show("信息不全，无法认证！");
            JSONObject data = new JSONObject();
            try {
                data.put("JSReturnCode", -1);
                data.put("JSReturnMessage", "信息不全，无法认证！");
                callback.apply(data);
            } catch (JSONException ignored) {
            }
            return;
        }
        // The check has to be started from an Activity, taken from the WebView's Context.
        // Otherwise the page gets code -1.
        if (webView.getContext() instanceof Activity) {
            String appId = "YOUR_FACE_LICENSE_ID";
            String bundleName = "idl-license-formal.face-android";
            String RISK_URL = "https://m.portal.example/views/xieyi/xy-smrz.jsp";
            PersonalProfile personalProfile = new PersonalProfile(name, IDNo, cardID, RISK_URL, backEnabled,
                    successTip, failActionTitle);

            FaceCheckConfig faceCheckConfig = new FaceCheckConfig(appId, bundleName);
            FaceCheckEntity faceCheckEntity = new FaceCheckEntity(personalProfile, faceCheckConfig);
            new FaceCheck.Builder()
                    .setFaceCheckEntity(faceCheckEntity)
                    .setHeaderProvider(() -> {
                        // The header provider hands the face-check library the app's current
                        // request headers.
                        return HeaderCreator.getInstance().getHeaderMap();
                    })
                    .setOnResultListener(new FaceCheck.OnResultListener() {
                        @Override
                        public void onCancel() {
                            JSONObject data = new JSONObject();
                            try {
                                data.put("JSReturnCode", -1);
                                data.put("JSReturnMessage", "您取消了人脸验证");
                                callback.apply(data);
                            } catch (JSONException ignored) {
                            }
                        }

                        @Override
                        public void onResult(@NonNull FaceCheckResultEntity result) {
                            JSONObject data = new JSONObject();
                            try {
                                data.put("JSReturnCode", result.getCode());
                                data.put("JSReturnMessage", result.getMessage());
                                callback.apply(data);
                            } catch (JSONException ignored) {
                            }
                        }
                    })
                    .setTestServer(false)
                    .build()
                    .start((Activity) webView.getContext());
        } else {
            JSONObject data = new JSONObject();
            try {
                data.put("JSReturnCode", -1);
                data.put("JSReturnMessage", "未知错误");
                callback.apply(data);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * The arguments are handed unchanged to the SupplementActivity host, and no reply is sent.
     */
    public static void updateActiveInfo(Context context, WebView m, JSONObject argus, Callback c) {
        ((SupplementActivity) context).updateActiveInfo(argus);
    }

    public static void updateAdditionalInfo(Context context, WebView m, JSONObject argus, Callback c) {
        CommonWebActivity webView = (CommonWebActivity) context;
        // Saves the page's data under the same per-card key that getAdditionalInfo reads. Clearing
        // the flag makes later reads report confirmed true. The screen then closes without a
        // reply.
        PreferenceUtils.putString(context, "additional_info" + webView.getMcard().getMcNO(), argus.toString());
        PreferenceUtils.putBoolean(context, "additional_need_confirmed", false);
        webView.finish();
    }

    public static void updateSavedSignature(Context context, WebView mWebView, JSONObject argus, Callback c) {
        String url = argus.optString("signatureImgUrl");
        // An empty "signatureImgUrl" skips both saves, but a non-null callback still receives
        // "ok".
        if (!TextUtils.isEmpty(url)) {
            // 把签名图片存入拍照理赔数据中
            TempDataStore.updatePhotoClaimSignatureUrl(url);

            // The URL is written to the temporary claim data and to the card helper, so both
            // places hold the same signature.
            EcardListHelper.getInstance().setPhotoClaimSignPicture(url);
        }
        if (c != null)
            c.apply(getJSONObject(JS_EVENT_FINISH_SUCCESS, "ok", new JSONObject()));
    }

    public static void updateSignature(Context context, WebView m, JSONObject argus, Callback c) {
        // Both host types reply through c themselves. Any other Context gets no reply.
        if (context instanceof SupplementActivity) {
            ((SupplementActivity) context).updateSignature(c);
        } else if (context instanceof CommonWebActivity) {
            ((CommonWebActivity) context).updateSignature(c);
        }
    }

    public static void uploadSignPicture(Context context, WebView m, JSONObject argus, Callback c) throws Exception {
        try {
            // An absent "sign_pic" makes getString throw a JSONException. The catch below does not
            // match it, so it reaches the caller.
            String signPic = argus.getString("sign_pic");
            CommonWebActivity webView = (CommonWebActivity) context;
            webView.uploadSignPicture(signPic);
        } catch (JsonParseException e) {
            Toaster.show("JSON 解析失败，请重试");
            ((CommonWebActivity) context).finish();
        }
    }

    public static void videoIsDownload(Context context, WebView m, JSONObject argus, Callback c) {
        if (argus != null)
            try {
                // The "url" array becomes a list of strings; when it is missing, an empty list is
                // passed on. The host checks the files and replies through c.
                JSONArray urlArr = argus.optJSONArray("url");
                List<String> urls = new ArrayList<>();
                if (urlArr != null) {
                    for (int i = 0; i < urlArr.length(); i++) {
                        urls.add(urlArr.optString(i));
                    }
                }
                if (context instanceof FitnessCoachActivity) {
                    ((FitnessCoachActivity) context).checkFile(urls, c);
                }
            } catch (Exception ignored) {
            }
    }

    public static void webSendDataToNative(Context context, WebView mWebView, JSONObject argus, Callback c) {
        // When the page reports it has finished, the default card's number is marked as read. This
        // needs a default card to exist.
        if (argus.optBoolean("informCompleted", false)) {
            PreferenceUtils.setUrlRead(EcardListHelper.getInstance().getDefaultCard().getMcNO(), true);
        }
        // The success reply is sent whether or not the flag was set.
        c.apply(JSBridge.getJSONObject(JS_EVENT_FINISH_SUCCESS));
    }

    /**
     * This is the Gson target for startVerifyFace. The initial values below stay in place when the
     * page omits those keys.
     */
    public static class JsFaceCheckEntity {

        private String name;
        private String IDNo;
        private String cardID;
        private boolean backEnabled = false;
        private String successTip = "身份认证成功，即将激活卡片";
        private String failActionTitle = "修改信息";

        public String getCardID() {
            return cardID;
        }

        public String getFailActionTitle() {
            return failActionTitle;
        }

        public String getIDNo() {
            return IDNo;
        }

        public String getName() {
            return name;
        }

        public String getSuccessTip() {
            return successTip;
        }

        public boolean isBackEnabled() {
            return backEnabled;
        }

        public void setBackEnabled(boolean backEnabled) {
            this.backEnabled = backEnabled;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setFailActionTitle(String failActionTitle) {
            this.failActionTitle = failActionTitle;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setSuccessTip(String successTip) {
            this.successTip = successTip;
        }

    }

    /**
     * This is serialized with Gson for getPhotoClaimData, and Gson uses the field names as they
     * stand as the JSON keys the page reads.
     */
    public static class JsPhotoClaimData {
        /**
         * The saved claim request is sent back to the page as a nested object under this field's
         * name.
         */
        private PhotoClaimRequest EbAddPhotoClaimData;
        /**
         * The adult flag is filled from the "photo_claim_accident_man_is_adult" preference, which
         * defaults to false.
         */
        private boolean isInsurerAdult;

        public PhotoClaimRequest getEbAddPhotoClaimData() {
            return EbAddPhotoClaimData;
        }

        public boolean isInsurerAdult() {
            return isInsurerAdult;
        }

        public void setEbAddPhotoClaimData(PhotoClaimRequest ebAddPhotoClaimData) {
            EbAddPhotoClaimData = ebAddPhotoClaimData;
        }

        public void setInsurerAdult(boolean insurerAdult) {
            isInsurerAdult = insurerAdult;
        }
    }
}
