/*
 * Runs the app's main screen in two modes, chosen through HomeSwitchManager: an insurance mode
 * with a TabPageIndicator over up to five lazily built TabPageView pages in mPageViewGroup, and a
 * medical mode with a ViewPager2 and CommonTabLayout inflated from a ViewStub. gotoClaim and
 * gotoMedical flip between them. Data comes in two ways: RxJava calls through ApiService or
 * RetrofitManager, handled where they are made, and addRequest calls, whose results all arrive in
 * onDataResponse, which fills shared helper singletons and then forwards to the selected page.
 * Pending Rx work is kept in `map` by request key, so a repeated request cancels the earlier one
 * and onDestroy disposes the rest. initState reads mTabIndicator, which initUI creates, so initUI
 * must run before initState.
 */
package com.norvidor.zheb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.belvodor.lib.ui.dialog.AlertDialog;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.ui.dialog.LoadingDialog;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UrlHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.ecard.request.EbGetCaseImageErrorRequest;
import com.norvidor.protocal.ecard.request.entity.EbGetCaseImageErrorEntity;
import com.norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import com.norvidor.protocal.familycircle.request.JbfcGetFamilyListRequest;
import com.norvidor.protocal.familycircle.request.JbfcGetFamilyMemberCountRequest;
import com.norvidor.protocal.familycircle.request.JbfcGetMsgRemindsRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcFamilyMsgListEntity;
import com.norvidor.protocal.familycircle.request.entity.JbfcGetFamilyListEntity;
import com.norvidor.protocal.foreground.request.JbuQueryUserActivityIsValidRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.family.FamilyC;
import com.norvidor.protocal.model.tpa.CaseInfo;
import com.norvidor.protocal.user.request.JbuGetFamilyListRequest;
import com.norvidor.protocal.user.request.JbuGetMsgCountRequest;
import com.norvidor.protocal.user.request.JbuGetTodayMsgListRequest;
import com.norvidor.protocal.user.request.entity.JbuGetFamilyListEntity;
import com.norvidor.protocal.user.request.entity.JbuGetMsgCountEntity;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.CustomerServicesDialog;
import com.norvidor.zheb.activity.home.adapter.InternetHospitalPagerAdapter;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.home.logic.NewHomePageMenu;
import com.norvidor.zheb.activity.page.HomePage;
import com.norvidor.zheb.activity.page.MyInsurancePage;
import com.norvidor.zheb.activity.page.PersonalCenterPageV2;
import com.norvidor.zheb.activity.page.SpecialServicePage;
import com.norvidor.zheb.activity.page.TabPageIndicator;
import com.norvidor.zheb.activity.page.TabPageView;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.data.FunctionAdHelper;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.entity.CouponBean;
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity;
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse;
import com.norvidor.zheb.newarch.data.request.GetCardListRequest;
import com.norvidor.zheb.newarch.data.response.CardListResponse;
import com.norvidor.zheb.newarch.data.response.CheckCardResponse;
import com.norvidor.zheb.newarch.mvi.ui.gwmain.GwMainActivity;
import com.norvidor.zheb.newarch.mvp.dialog.AnnounceDialog;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardActivateActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardComplementActivity;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.AppDressExtensionKt;
import com.norvidor.zheb.utils.PhoneUtils;
import com.norvidor.zheb.view.appfloatview.HomeSwitchManager;
import com.lenebf.android.app_dress.color.GrayColor;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;
import per.goweii.layer.core.ktx.LayerKt;

import app.fitness.MainPermissionCallback;

public class MainActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Card whose mcId matched the one in a notification, set in handleNotifyMessage; used to open
     * ProblemCaseListActivity once the case-image-error result arrives in onDataResponse.
     */
    private MCard mProblemCard;
    /**
     * Case number taken from the notification URI's caseNo parameter; onDataResponse compares it
     * with each returned CaseInfo to decide whether the case exists.
     */
    private String divisionalCaseNo;
    private String mcId;
    /**
     * Set in onStop and cleared in onResume, so the selected page is resumed again and
     * medical-mode data is fetched again only after a real stop, not after a plain pause.
     */
    private boolean mHasStoped = false;
    /**
     * Returned by isLoadEcardFinish; set to true when a card-list response with a body is stored.
     */
    private boolean mGetEcardFinished = true;
    /**
     * True until the first card-list response with a body is stored. Until then it allows the
     * loading spinner, the one-time activation check and the single notifyEbCardUpdate call.
     */
    private boolean mFirstGetEcard = true;

    /**
     * Bottom tab bar of the insurance mode. Its selection is what the class treats as the current
     * slot in mTabPageViews.
     */
    public TabPageIndicator mTabIndicator;
    /**
     * Adapter, tab bar and pager of the medical mode. All three are set in
     * initInternetHospitalPagerAdapter, after the ViewStub has been inflated.
     */
    private InternetHospitalPagerAdapter mInternetHospitalPagerAdapter;
    private CommonTabLayout mMedicalNavigation;
    private ViewPager2 mVpInternetHospital;


    /**
     * Inflated exactly once, in initInternetHospitalPagerAdapter; the medical views are found only
     * after that inflate.
     */
    private ViewStub mVsInternetHospital;
    /**
     * Constraint Group made visible together with mPageViewGroup in insurance mode and hidden in
     * medical mode.
     */
    private Group mGInsurance;

    /**
     * Request codes handled in onActivityResult; a result other than RESULT_OK is ignored for all
     * of them.
     */
    public static final int REQUEST_SIGN = 104;
    public static final int REQUEST_CITY = 109;
    public static final int REQUEST_SWITCH_CARD = 110;
    /**
     * The tab constants are also indices into mTabPageViews, so they must stay within 0..4 to fit
     * its length of 5. TAB_NONE (-1) means no tab; switchTabPage and onResume check for it before
     * indexing.
     */
    public static final int TAB_HOMEPAGE = 0;
    public static final int TAB_MY_INSURANCE = 1;
    public static final int TAB_FAMILY_CIRCLE = 2;
    public static final int TAB_SPECIAL_SERVICE = 3;
    public static final int TAB_PERSON_CENTER = 4;
    public static final int TAB_NONE = -1;

    /**
     * Intent extra read in onNewIntent to choose a tab; when it is absent the home tab is used.
     */
    public static final String EXTRA_TAB_INDEX = "tab_index";

    /**
     * One slot per tab, filled on first switch to that tab. The TAB_FAMILY_CIRCLE slot stays null
     * because switchTabPage returns early for that index.
     */
    private final TabPageView[] mTabPageViews = new TabPageView[5];

    /**
     * Container that every tab page view is added to; hidden in medical mode.
     */
    private ViewGroup mPageViewGroup;

    /**
     * Time of the last back press that showed the exit toast. switchTabPage resets it to 0, so the
     * first back press after a tab change always shows the toast again.
     */
    private long mExitTime;

    /**
     * Registered with Unicorn in onResume and unregistered in onStop, so unread counts are tracked
     * only while the activity is visible.
     */
    private QiyuUnReadMsgListener qiyuUnreadListener;
    /**
     * Dialog driven by setCaseLoading, separate from the setLoadingVisible spinner.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created and registered in registerReceiver and unregistered in onDestroy, both through
     * LocalBroadcastManager.
     */
    private LocationBroadcastReceiver receiver;

    /**
     * Set by checkCard and cleared only in onResume, so the card check runs at most once between
     * two resumes.
     */
    private boolean isInComplete = false;

    /**
     * Launch tab taken from CustomerConfig for the default card; gray mode tints only this tab.
     * oldInitTabIndex keeps the previous launch tab so togglePageViewGrady can clear its tint.
     */
    private int initTabIndex = TAB_NONE;
    private int oldInitTabIndex = TAB_NONE;

    /**
     * alreadyGetGaryMode becomes true once the A-68 response arrives; until then every gray-mode
     * method returns early. isGrayMode is true when that response list is not empty.
     */
    private boolean alreadyGetGaryMode = false;
    private boolean isGrayMode = false;

    /**
     * Dialogs kept in fields so that a later response can find one already showing and return
     * instead of opening a second.
     */
    private NormalDialog yangguangDialog;
    private AlertDialog expiredDialog;
    private NormalDialog willExpireDialog;

    /**
     * Shared Retrofit service used by the calls that handle their results right here instead of
     * going through onDataResponse.
     */
    private final ApiService mApiService = RetrofitManager.getInstance().getApiService();
    /**
     * Request key to its Disposable. A new request under the same key disposes the old one first,
     * and onDestroy disposes every entry.
     */
    private final Map<String, Disposable> map = new HashMap();

    /**
     * Asks the server for an unsigned protocol. With no sub-protocols it shows a plain
     * acknowledgement dialog; otherwise it shows yangguangDialog, which signs only after every
     * sub-protocol is marked read. Failed responses and errors are ignored, and the subscription
     * is not stored in map.
     */
    private void checkUnsignedProtocol() {

        mApiService.queryUnSignedProtocol().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<UnSignedProtocolEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<UnSignedProtocolEntity> baseResult) {
                        if (baseResult.isSuccess()) {
                            UnSignedProtocolEntity data = baseResult.getData();
                            if (data != null) {
                                Map<String, String> subProtocols = data.getSubProtocols();
                                // No sub-protocols, whether the map is null or empty: a single
                                // confirm button signs the protocol straight away, with no read
                                // check.
                                if (subProtocols == null || data.getSubProtocols().isEmpty()) {
                                    final AlertDialog alertDialog = new AlertDialog(MainActivity.this);
                                    alertDialog.setConfirmTitle("我已知晓");
                                    alertDialog.showDescription(true);
                                    alertDialog.setTitle(data.getProtocolName());
                                    alertDialog.setDescription(data.getContent());

                                    alertDialog.setOnLayerClickListener(layer -> signProtocol(data.getId()));
                                    alertDialog.show();
                                } else {

                                    // The dialog is reused. If it is already on screen the method
                                    // returns, so an open dialog is not set up a second time.
                                    if (yangguangDialog == null) {
                                        yangguangDialog = new NormalDialog(MainActivity.this);
                                    } else if (yangguangDialog.isShown()) {
                                        return;
                                    }
                                    yangguangDialog.show();

                                    yangguangDialog.showDescription(true);
                                    // The description is built by the entity from the current
                                    // default card.
                                    yangguangDialog.setDescriptionText(data.getLinkContent(EcardListHelper.getInstance().getDefaultCard()));
                                    yangguangDialog.setConfirmTitle(data.getAgreeBtnName());
                                    // The cancel button appears only when the server sends a
                                    // refuse label.
                                    yangguangDialog.showCancelBtn(!TextUtils.isEmpty(data.getRefuseBtnName()));
                                    yangguangDialog.setCancelTitle(data.getRefuseBtnName());
                                    yangguangDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                                        @Override
                                        public void onClickYes(@NonNull Layer layer) {
                                            // 所有子协议都已阅读后才可签署
                                            Set<Map.Entry<String, String>> entries = subProtocols.entrySet();
                                            for (Map.Entry<String, String> entry : entries) {
                                                String value = entry.getValue();

                                                // A sub-protocol counts as read only when the
                                                // preference keyed by the MD5 of its map value is
                                                // true; a missing key reads as false.
                                                boolean isRead = PreferenceUtils.getBoolean
                                                        (ModuleZhebAppInit.getContext(), //
                                                                MD5.md5(value), false);
                                                if (!isRead) {
                                                    // The wording depends on how many sub-protocols
                                                    // there are: one gives the singular message, two or
                                                    // more the plural one.
                                                    if (subProtocols.size() > 1) {
                                                        Toaster.show("请将所有协议阅读完毕后再做选择！");
                                                    } else {
                                                        Toaster.show("请将协议阅读完毕后再做选择！");
                                                    }
                                                    // The first unread entry ends the click. The dialog
                                                    // stays open and nothing is signed.
                                                    return;
                                                }
                                            }

                                            // Reached only after the loop found every entry read;
                                            // the signing broadcast is sent before the dialog
                                            // closes.
                                            signProtocol(data.getId());
                                            yangguangDialog.dismiss();
                                        }

                                        @Override
                                        public void onClickNo(@NonNull Layer layer) {

                                            layer.dismiss();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Asks for the first page of five family-circle messages. onDataResponse has no branch for
     * this result, so it reaches only the selected page through onDataResonse.
     */
    private void getFamilyCircleList() {
        JbfcFamilyMsgListRequest request = new JbfcFamilyMsgListRequest();
        JbfcFamilyMsgListEntity requestEntity = new JbfcFamilyMsgListEntity();
        requestEntity.setPage_no(1);
        requestEntity.setPage_size(5);
        JSONObject entity = new PostDataCreator().getPostData(requestEntity);
        addRequest(request, entity);
    }

    private void getFamilyList() {

        // The spinner appears only when no family is cached and the first card list has not loaded
        // yet. onDataResponse hides it for every response.
        if (FcFamilyListHelper.getInstance().getFamilyCount() == 0
                && mFirstGetEcard) {
            setLoadingVisible(true);
        }

        // The result is stored in FcFamilyListHelper by onDataResponse when ret_code is 0.
        JbfcGetFamilyListRequest request = new JbfcGetFamilyListRequest();
        JbfcGetFamilyListEntity requestEntity = new JbfcGetFamilyListEntity();
        requestEntity.setUser_id(UserStateHelper.getInstance().getUserId());
        JSONObject entity = new PostDataCreator().getPostData(requestEntity);
        addRequest(request, entity);
    }

    /**
     * Latest coupon-ad recommendation. It is kept so that showMineRed(null) can work out the red
     * dot again from it.
     */
    private JsRecommendItemExt mRecommendItemExt;

    //图标下左右的卡片
    public static final int RECOMMEND_INSURANCE_SMALL = 2;
    public static final int RECOMMEND_INSURANCE_LARGE = 3;
    //医院栏底部的卡片
    public static final int RECOMMEND_ADVERTISMENT_MIDDLE = 5;
    //优惠券上面的卡片
    public static final int RECOMMEND_COUPONS_AD = 6;
    //惊喜为你
    public static final int RECOMMEND_FOR_YOU = 7;
    //首页的公告提示
    public static final int RECOMMEND_NOTICE = 8;
    //首页广告栏
    public static final int RECOMMEND_NOTICE_AD = 9;
    //首页顶部菜单
    public static final int RECOMMEND_TOP_MENU = 10;
    //首页左上角广告
    public static final int RECOMMEND_TOP_AD = 11;
    //我的页面顶部广告
    public static final int RECOMMEND_BIG_AD = 12;
    //首页公告
    public static final int RECOMMEND_NOTIFICATION = 13;
    //灰色模式
    public static final int RECOMMEND_NIGHT_MODE = 14;

    /**
     * Fetches a recommendation list by code and sends it on by type. It does nothing while the
     * user has no card or when the code is empty. The disposable key joins a fixed prefix with the
     * code, so for example a second A-13 request from the person-center tab disposes a pending
     * A-13 request from the home tab. Errors go to an RxException with an empty handler, so they
     * have no visible effect.
     */
    private void getJianboRecommendList(final int type, String code) {

        if (EcardListHelper.getInstance().hasNoCard()) {
            return;
        }

        if (TextUtils.isEmpty(code)) {
            return;
        }

        String method = "JianboRecommendList" + code;
        Disposable disposable = map.get(method);
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = RetrofitManager.getInstance().getRecommendList(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response.isSuccessful()) {
                                RecommendItemListResponse body = response.getBody();

                                if (body != null) {
                                    // NOTICE gives its first item to AddGuideDialogManager,
                                    // COUPONS_AD updates the red dot, NOTIFICATION goes to
                                    // showDialog, and NIGHT_MODE switches gray mode on when the
                                    // list is not empty.
                                    switch (type) {
                                        case RECOMMEND_NOTICE:
                                            if (body.isNotEmpty()) {
                                                JsRecommendItemExt model = body.getList().get(0);
                                                AddGuideDialogManager.getInstance().showNoticeDialog(this, model);
                                            }
                                            break;
                                        case RECOMMEND_COUPONS_AD:
                                            if (body.isNotEmpty()) {
                                                JsRecommendItemExt model = body.getList().get(0);
                                                mRecommendItemExt = model;
                                                showMineRed(mRecommendItemExt);
                                            }
                                            break;
                                        case RECOMMEND_NOTIFICATION:
                                            showDialog(body.getList());
                                            break;

                                        case RECOMMEND_NIGHT_MODE:
                                            // Must be set before the two toggles, because both
                                            // return at once while alreadyGetGaryMode is false.
                                            alreadyGetGaryMode = true;
                                            isGrayMode = body.isNotEmpty();
                                            toggleTabIndicatorGray(initTabIndex);
                                            togglePageViewGrady();
                                            break;

                                        // Sent to whichever of these three pages already exist; a
                                        // page built later does not receive this result. Each page
                                        // decides by type what to do with the list.
                                        default:
                                            HomePage homePage = ((HomePage) mTabPageViews[TAB_HOMEPAGE]);
                                            if (homePage != null) {
                                                homePage.handleRecommendList(type, //
                                                        body.getList());
                                            }

                                            MyInsurancePage insurancePage = ((MyInsurancePage) mTabPageViews[TAB_MY_INSURANCE]);
                                            if (insurancePage != null) {
                                                insurancePage.handleRecommendList(type, //
                                                        body.getList());
                                            }

                                            PersonalCenterPageV2 person = ((PersonalCenterPageV2) mTabPageViews[TAB_PERSON_CENTER]);
                                            if (person != null) {
                                                person.handleRecommendList(type, //
                                                        body.getList());
                                            }

                                            break;
                                    }

                                }
                            }

                        },
                        new RxException<>(throwable -> {
                        }, this));

        // Stored after subscribing, so the next call with this code, or onDestroy, can dispose it.
        map.put(method, disposable);
    }

    /**
     * Shows at most one announcement: only the first item of the list is used. queryStartDateTime,
     * together with the default card number, names the stored show-or-not flag, so each card and
     * announcement start time is tracked on its own. Query parameters of the item's pageSrc URI
     * control how often it shows, the countdown and the button labels.
     */
    private void showDialog(List<JsRecommendItemExt> modelList) {
        if (modelList == null || modelList.isEmpty()) {
            return;
        }

        JsRecommendItemExt model = modelList.get(0);

        String queryStartDateTime = TimeUtil.getDateYmdHms(model.getStartTime());

        // Nothing is shown unless TimeUtil.isOverThisDay holds for the start time.
        boolean isMoreThanADay = TimeUtil.isOverThisDay(model.getStartTime());

        if (!isMoreThanADay) {
            return;
        }

        Uri uri = Uri.parse(model.getPageSrc());

        // When informFrequencyKey is "1" the dialog shows every time, whatever flag is stored.
        String incubatedValue = uri.getQueryParameter("informFrequencyKey");
        boolean isShow = false;
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        if ("1".equals(incubatedValue)) {
            isShow = true;
        } else {
            // When checkWebReturnValueWhenSure is "1" and this card's URL is marked read, false is
            // stored for this start time and the read mark is cleared, before the flag is read
            // back below.
            String checkSucessValue = uri.getQueryParameter("checkWebReturnValueWhenSure");
            if ("1".equals(checkSucessValue)) {
                //需要刷新（是否要刷新取决于当前wap返回的状态）
                if (PreferenceUtils.isUrlRead(defaultCard.getMcNO())) {
                    PreferenceUtils.setShowDialogForA59(defaultCard.getMcNO(), queryStartDateTime, false);
                    PreferenceUtils.setUrlRead(defaultCard.getMcNO(), false);
                }
            }
            isShow = PreferenceUtils.isShowDialogForA59(defaultCard.getMcNO(), queryStartDateTime);
        }

        if (isShow) {

            // The title falls back to "通知" when the subject is empty. The literal two-character
            // sequence backslash-n in the summary becomes a real line break.
            String title = TextUtils.isEmpty(model.getRiSubject()) ? "通知" : model.getRiSubject();
            String content = model.getRiSummary().replace("\\n", "\n");
            // Both spellings of the countdown parameter are accepted; appCountdown is checked
            // first.
            String cntValue = uri.getQueryParameter("appCountdown");

            if (null == cntValue) {
                cntValue = uri.getQueryParameter("appCountDown");
            }

            if (!TextUtils.isEmpty(cntValue)) {
                try {
                    // Any positive countdown switches the bullet type to 3, so it can never take
                    // the normal-dialog branch below. Text that is not a number counts as 0.
                    if (Integer.parseInt(cntValue) > 0) {
                        model.setBulletType(3);
                    }
                } catch (Exception e) {
                    cntValue = "0";
                }
            } else {
                cntValue = "0";
            }
            // Logs the impression whenever a dialog is about to be shown.
            MbClickUtils.onAdPageShow(this, HomePage.class, //
                    model.getRiSubject(), //
                    model.getStrId());

            // This parse cannot fail: cntValue either parsed above or was replaced with "0".
            int cnt = Integer.parseInt(cntValue);

            // Examples: appCountdown=5 gives the countdown dialog with 5. A missing countdown with
            // bullet type 2 gives the normal dialog. A missing countdown with any other bullet
            // type gives the countdown dialog with 0.
            if (cnt > 0) {
                //出倒计时弹框
                showNotificationAlertDialog(uri, title, content, cnt, queryStartDateTime, model);
            } else {
                if (model.getBulletType() == 2) {
                    //普通弹框
                    showNotificationNormalDialog(uri, title, //
                            content, //
                            model, queryStartDateTime);
                } else {
                    //其它统一出弹框
                    showNotificationAlertDialog(uri, title, content, cnt, queryStartDateTime, model);

                }
            }

        }
    }

    /**
     * 公告倒计时弹框
     */
    private void showNotificationAlertDialog(Uri uri, //
                                             String title, //
                                             String content, //
                                             int cnt, //
                                             String queryStartDateTime, //
                                             JsRecommendItemExt model) {

        // Confirm is the only listener set here. It stores, for this card and start time, whether
        // checkWebReturnValueWhenSure is "1", closes the dialog, and opens the recommendation
        // detail once the main thread is idle (100 ms argument).
        AnnounceDialog alertDialog = new AnnounceDialog(this);
        String vValue = uri.getQueryParameter("sureBtnTitle");
        alertDialog.setTitle(title);
        // The confirm label comes from sureBtnTitle and defaults to "我已知晓".
        alertDialog.setConfirmText(TextUtils.isEmpty(vValue) ? "我已知晓" : vValue);
        alertDialog.setContent(content);
        alertDialog.setCountDownTime(cnt);

        alertDialog.setOnConfirmClickListener(layer -> {
            String checkSucessValue = uri.getQueryParameter("checkWebReturnValueWhenSure");
            PreferenceUtils.setShowDialogForA59(EcardListHelper.getInstance().getDefaultCard().getMcNO(),
                    queryStartDateTime, "1".equals(checkSucessValue));
            layer.dismiss();
            ExtensionKt.doOnMainThreadIdle(() -> {
                AdHandler.showRecommendDetail(this, model);
                return null;
            }, 100L);
            return null;
        });

        // The countdown starts in the post-show hook, so it does not run before the dialog is on
        // screen.
        LayerKt.onPostShow(alertDialog, layer -> {
            alertDialog.startCountDown();
            return null;
        });

        alertDialog.show();
    }

    /**
     * 普通弹框
     */
    private void showNotificationNormalDialog(Uri uri, String title, //
                                              String content, //
                                              JsRecommendItemExt model, //
                                              String queryStartDateTime) {
        // Two-button announcement. Yes opens the detail and stores no flag. No stores whether
        // checkWebReturnValueWhenCancel is "1" and logs a close event. Labels come from
        // sureBtnTitle and cancelBtnTitle, with "确定" and "取消" as defaults.
        NormalDialog normalDialog = new NormalDialog(this);
        String vValue = uri.getQueryParameter("sureBtnTitle");
        String sureText = TextUtils.isEmpty(vValue) ? "确定" : vValue;
        vValue = uri.getQueryParameter("cancelBtnTitle");
        String cancelText = TextUtils.isEmpty(vValue) ? "取消" : vValue;
        normalDialog.show();
        normalDialog.setConfirmTitle(sureText);
        normalDialog.setCancelTitle(cancelText);

        normalDialog.showDescription(true);
        normalDialog.setTitle(title);
        normalDialog.setDescriptionText(content);

        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                ExtensionKt.doOnMainThreadIdle(() -> {
                    AdHandler.showRecommendDetail(MainActivity.this, model);
                    return null;
                }, 100L);
            }

            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
                String checkSucessValue = uri.getQueryParameter("checkWebReturnValueWhenCancel");
                PreferenceUtils.setShowDialogForA59(EcardListHelper.getInstance().getDefaultCard()
                        .getMcNO(), queryStartDateTime, "1".equals(checkSucessValue));
                MbClickUtils.onClickAdEvent(MainActivity.this, //
                        HomePage.class, //
                        "弹窗关闭", model.getStrId());
            }
        });
    }


    /**
     * onDataResponse has no branch for the message count, so it reaches only the selected page.
     */
    private void getMsgCount() {
        JbuGetMsgCountRequest request = new JbuGetMsgCountRequest();
        JbuGetMsgCountEntity entity = new JbuGetMsgCountEntity();
        JSONObject data = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, data);
    }

    /**
     * When ret_code is 0, onDataResponse copies the comment, measure and invited counts into
     * FunctionAdHelper.
     */
    private void getMsgReminds() {
        JbfcGetMsgRemindsRequest request = new JbfcGetMsgRemindsRequest();
        RequestEntity entity = new RequestEntity();
        JSONObject data = new PostDataCreator().getPostData(entity);
        addRequest(request, data);
    }

    /**
     * Shows a coupon count on the person-center page, and only if that page has been built. When
     * the WSYF function is hidden for the default card, or laobai is hidden, the non-drug count is
     * shown instead of the total; for example total 5 and non-drug 3 shows 3. Errors are only
     * printed to stderr.
     */
    private void getMyCoupons() {

        mApiService.getCouponsCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<CouponBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String localizedMessage = e.getMessage();
                        System.err.println(localizedMessage);
                    }

                    @Override
                    public void onSuccess(BaseResult<CouponBean> couponBeanBaseResult) {
                        if (couponBeanBaseResult.isSuccess()) {
                            if (mTabPageViews[TAB_PERSON_CENTER] != null) {
                                if (mTabPageViews[TAB_PERSON_CENTER] instanceof PersonalCenterPageV2) {
                                    MCard mCard = EcardListHelper.getInstance().getDefaultCard();

                                    boolean needHide = CustomerConfig.needHideAppFunction
                                            (mCard, ZhebFunctionKeyValue.WSYF.getPinyin());

                                    boolean isOnlyPayMyActualCoupon = needHide || EcardListHelper.getInstance().isHideLaobai();

                                    int couponCount = isOnlyPayMyActualCoupon ? couponBeanBaseResult
                                            .getData().getNotDrugCount() : couponBeanBaseResult.getData()
                                            .getTotalCount();

                                    ((PersonalCenterPageV2) mTabPageViews[TAB_PERSON_CENTER]).showMyCoupons
                                            (couponCount);
                                }
                            }
                        }
                    }
                });


    }

    /**
     * Loads up to 200 families in one page. onDataResponse stores them in FamilyListHelper when
     * ret_code is 0.
     */
    private void getOldFamilyList() {
        JbuGetFamilyListRequest request = new JbuGetFamilyListRequest();
        JbuGetFamilyListEntity requestEntity = new JbuGetFamilyListEntity();
        requestEntity.setPage_no(1);
        requestEntity.setPage_size(200);
        JSONObject entity = new PostDataCreator().getPostData(request.getKey(), requestEntity);
        addRequest(request, entity);
    }

    @Override
    public void initManager() {
        // The listener holds the activity through a WeakReference.
        qiyuUnreadListener = new QiyuUnReadMsgListener(this);
    }

    @Override
    public void initState() {
        // Order matters here: the launch tab is computed and selected first, and switchTabPage is
        // then called with TAB_NONE as the last index, which forces the pages to be built.
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        updateInitTabIndex(defaultCard);
        mTabIndicator.setSelection(initTabIndex);

        getUrls();
        switchTabPage(initTabIndex, TAB_NONE);

        getYuanFuAccount();

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Android 13), so older
        // devices skip the request. Any exception from the request is swallowed.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                XXPermissions.with(this)
                        .permission(Permission.POST_NOTIFICATIONS)
                        .interceptor(PermissionInterceptorFactory.newInterceptorBlue("通知", //
                                "以便更及时接受各类咨询，以及案件等信息"))
                        .request(new MainPermissionCallback());
            } catch (Exception e) {
            }
        }

        // A-59 gives the notification dialog through showDialog, and A-68 decides gray mode.
        getJianboRecommendList(RECOMMEND_NOTIFICATION, "A-59");
        getJianboRecommendList(RECOMMEND_NIGHT_MODE, "A-68");

        getFamilyMemberMeasureCount();

        // The user id is turned into a String by joining it with "".
        HeaderCreator.getInstance().setUserId(UserStateHelper.getInstance().getUserId() + "")
                .setTokenId(UserStateHelper.getInstance().getTokenId());

        getScheme();

        // The protocol check runs last, against the same default card used for the launch tab.
        handleUnsignedProtocol(defaultCard);
    }

    @Override
    public void initUI() {
        mTabIndicator = new TabPageIndicator(this);
        // A tab tap goes straight to switchTabPage with the new and previous indices.
        mTabIndicator.setTabSelectListener((index, lastIndex) -> {
            switchTabPage(index, lastIndex);
            return true;
        });
        mPageViewGroup = findViewById(R.id.main_tabactivity_group);
        mVsInternetHospital = findViewById(R.id.vs_internet_hospital);
        mGInsurance = findViewById(R.id.g_insurance);
        loadingDialog = new LoadingDialog(this);

        initInternetHospitalPagerAdapter();
    }

    //初始化 底部导航栏
    private void initInternetHospitalPagerAdapter() {
        // A ViewStub can be inflated only once; a second inflate throws IllegalStateException
        // because the stub has already removed itself from the layout. Because of
        // subscribeOn(trampoline), the doOnNext body runs at once on the calling thread, so the
        // views exist when this method returns. observeOn(mainThread) posts onNext, so the adapter
        // is attached later, on a following main-loop pass.
        mVsInternetHospital.inflate();
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                mInternetHospitalPagerAdapter = new InternetHospitalPagerAdapter(MainActivity.this);

                mMedicalNavigation = findViewById(R.id.pnv_internet_hospital_tab);
                mVpInternetHospital = findViewById(R.id.vp_internet_hospital);

                List<String> mTitles = new ArrayList<>();
                mTitles.add("首页");
                mTitles.add("我的医生");
                mTitles.add("需求清单");
                mTitles.add("我的");

                List<Integer> mIconUnselectIds = new ArrayList<>();
                mIconUnselectIds.add(R.drawable.icon_internet_hospital_home_unselect);
                mIconUnselectIds.add(R.drawable.icon_internet_hospital_doctor_unselect);
                mIconUnselectIds.add(R.drawable.icon_internet_hospital_require_list_unselect);
                mIconUnselectIds.add(R.drawable.icon_internet_hospital_mine_unselect);

                List<Integer> mIconSelectIds = new ArrayList<>();
                mIconSelectIds.add(R.drawable.icon_internet_hospital_home_selected);
                mIconSelectIds.add(R.drawable.icon_internet_hospital_doctor_selected);
                mIconSelectIds.add(R.drawable.icon_internet_hospital_require_list_selected);
                mIconSelectIds.add(R.drawable.icon_internet_hospital_mine_selected);

                ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                // The title, selected-icon and unselected-icon lists are parallel by index and
                // must keep the same length.
                for (int i = 0; i < mTitles.size(); i++) {
                    mTabEntities.add(new TabEntity(mTitles.get(i), mIconSelectIds.get(i), mIconUnselectIds.get(i)));
                }

                mMedicalNavigation.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int i) {
                        // The switch button is worked on only when the tab really changes: tab 0
                        // asks updateSwitchBtn to show it again, and any other tab hides it.
                        int currentItem = mVpInternetHospital.getCurrentItem();
                        if (currentItem != i) {
                            boolean showBtn = i == 0 ? false : true;
                            toggleBtnSwitchIndex(showBtn);
                        }

                        mVpInternetHospital.setCurrentItem(i);
                    }

                    @Override
                    public void onTabReselect(int i) {

                    }
                });

                // Keeps the tab bar in step with the pager. Swiping is disabled, so page changes
                // come only from setCurrentItem.
                mVpInternetHospital.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        mMedicalNavigation.setCurrentTab(position);
                    }
                });

                mMedicalNavigation.setTabData(mTabEntities);
            }
        }).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // A limit of 3 keeps all four pages alive next to the current one. The pager stays
                // hidden until gotoMedical shows it.
                mVpInternetHospital.setOffscreenPageLimit(3);
                mVpInternetHospital.setUserInputEnabled(false);
                mVpInternetHospital.setAdapter(mInternetHospitalPagerAdapter);
                mVpInternetHospital.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                Toaster.show(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Listens for local broadcasts from other screens. After registering, it sends
     * "action.location_init"; the back-press exit sends "action.location_destroy".
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        receiver = new LocationBroadcastReceiver(this);
        filter.addAction("action_update_location");
        filter.addAction("action_refresh_card_list");
        filter.addAction("action_open_customer_service");
        filter.addAction("action_get_card_list_from_network");

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("action.location_init"));
    }


    public boolean isLoadEcardFinish() {
        return mGetEcardFinished;
    }

    /**
     * Handles a deep link in the "content" extra, a JSON object whose "value" is a URI given to
     * WebBridgeActivity. The work waits for main-thread idle (1000 ms argument) with the spinner
     * shown. The finally block hides the spinner even when the JSON is bad or has no "value", and
     * those exceptions are swallowed.
     */
    private void getScheme() {
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            setLoadingVisible(true);
            ExtensionKt.doOnMainThreadIdle(() -> {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String value = jsonObject.getString("value");
                    Uri uri = Uri.parse(value);
                    if (uri != null) {
                        WebBridgeActivity.handleUri(uri, MainActivity.this);
                    }
                } catch (Exception e) {
                } finally {
                    setLoadingVisible(false);
                }
                return null;
            }, 1000L);
        }
    }

    public void getQueryUserActivityIsValid() {
        JbuQueryUserActivityIsValidRequest request = new JbuQueryUserActivityIsValidRequest();
        // The activity code is fixed; the result goes through onDataResponse to the selected page.
        request.setActivity_code("FirstLoginJBTAPP");
        JSONObject data = new PostDataCreator().getPostData(request);
        addRequest(request, data);
    }

    /**
     * Adds the YuanFu entry to the floating switch when there is a default card whose config does
     * not hide it; a null card removes it. The tab bar is then refreshed.
     */
    public void getYuanFuAccount() {
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();

        if (mCard != null && !CustomerConfig.isHideYuanFu(mCard)) {
            HomeSwitchManager.getInstance().addYuanFuIndex();
        } else {
            HomeSwitchManager.getInstance().removeYuanFuIndex();
        }

        updateTabIndicator();
    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A customer-service notification opens customer service. The intent is then replaced with
        // an empty one, so later getIntent reads don't see this notification, and the method
        // returns before super runs.
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            ActivityUtils.startCustomerService(this, "主页");
            setIntent(new Intent());
            return;
        }

        // Marks the app as quitting before finish, so onDestroy kills the process.
        if (intent.getBooleanExtra("exit_app", false)) {
            ModuleZhebAppInit.setQuitAPP(true);
            finish();
            return;
        }

        super.onNewIntent(intent);
        setIntent(intent);

        // Example: an intent with tab_index 4 while tab 0 is selected selects tab 4 and calls
        // switchTabPage(4, 0). The same index changes nothing.
        int lastTabIndex = mTabIndicator.getSelection();
        int tabIndex = getIntent().getIntExtra(EXTRA_TAB_INDEX, TAB_HOMEPAGE);
        if (lastTabIndex != tabIndex) {
            mTabIndicator.setSelection(tabIndex);
            switchTabPage(tabIndex, lastTabIndex);
        }

        getScheme();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The floating switch is dismissed on pause; onResume shows it again through
        // updateSwitchBtn.
        HomeSwitchManager.getInstance().dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismissed first, then the click listener is set again, the saved mode is restored and
        // updateSwitchBtn decides after a delay whether to show the button.
        HomeSwitchManager.getInstance().dismiss();
        setUpHomeSwitchListener();

        boolean isInternetHospital = HomeSwitchManager.getInstance().isMedical();
        if (isInternetHospital) {
            gotoMedical(true);
        } else {
            gotoClaim(true);
        }

        updateSwitchBtn();

        // Each resume writes false to the "old_version" preference.
        PreferenceUtils.putBoolean(this, "old_version", false);

        if (mHasStoped) {
            mHasStoped = false;
            int selectIndex = mTabIndicator.getSelection();
            // Runs only after a real stop. In medical mode it also fetches data again for the
            // selected insurance tab, which stays alive behind the hidden group.
            if (selectIndex != TAB_NONE && mTabPageViews[selectIndex] != null) {
                mTabPageViews[selectIndex].onResume();
            }

            if (HomeSwitchManager.getInstance().isMedical()) {
                getPageIngo(selectIndex);
            }
        }

        isInComplete = false;

        // Unicorn may not be set up yet, so the listener is added only when it is. The second
        // argument true adds it; onStop passes false to remove it.
        if (Unicorn.isInit()) {
            Unicorn.addUnreadCountChangeListener(qiyuUnreadListener, true);
        }
    }

    private void setUpHomeSwitchListener() {
        // Switch codes: 1 goes to insurance mode, 2 to medical mode, 4 opens the YuanFu home. Any
        // other code is ignored.
        HomeSwitchManager.getInstance().setOnSwitchClickListener(it -> {
            switch (it) {
                case 1: {
                    gotoClaim(false);
                    break;
                }

                case 2: {
                    gotoMedical(false);
                    break;
                }

                case 4: {
                    ActivityUtils.gotoYuanFuIndex(this);
                    break;
                }
            }
        });
    }

    /**
     * isAutoShow is true for calls from onResume and keeps those from being logged as clicks. The
     * pager goes back to its first page, so the next visit to medical mode starts at its home. Any
     * exception is swallowed, which leaves whatever visibility was set before it.
     */
    private void gotoClaim(boolean isAutoShow) {
        try {
            tintStatusBar();
            if (!isAutoShow) {
                MbClickUtils.onClickEvent(this, getClass(), "去保险");
            }
            mGInsurance.setVisibility(View.VISIBLE);
            mVpInternetHospital.setVisibility(View.GONE);
            mMedicalNavigation.setVisibility(View.GONE);
            mVpInternetHospital.setCurrentItem(0);

            mPageViewGroup.setVisibility(View.VISIBLE);

            updateSwitchBtn();
        } catch (Exception e) {

        }
    }

    /**
     * The mirror of gotoClaim: hides the insurance group and page container and shows the pager
     * and its tab bar. Screen and page views are logged even for automatic calls.
     */
    private void gotoMedical(boolean isAutoShow) {
        try {
            tintStatusBar();

            if (!isAutoShow) {
                MbClickUtils.onClickEvent(this, getClass(), "互联网医院_去医疗");
            }

            MbClickUtils.onScreenShow(getClass(), "互联网医院首页");

            MbClickUtils.onPageShow(this, "互联网医院首页");


            mGInsurance.setVisibility(View.GONE);
            mVpInternetHospital.setVisibility(View.VISIBLE);
            mMedicalNavigation.setVisibility(View.VISIBLE);
            mPageViewGroup.setVisibility(View.GONE);

            updateSwitchBtn();
        } catch (Exception e) {

        }
    }

    /**
     * true hides the switch at once. false does not show it directly; it calls updateSwitchBtn,
     * which checks the page and lifecycle first.
     */
    private void toggleBtnSwitchIndex(boolean showBtn) {
        if (showBtn) {
            HomeSwitchManager.getInstance().hide();
        } else {
            updateSwitchBtn();
        }
    }


    /**
     * After main-thread idle (400 ms argument) it shows the switch only on the first page of the
     * current mode and only if the activity is RESUMED at that moment; a call made just before a
     * pause therefore has no effect. It never hides the switch; hide and dismiss do that.
     */
    private void updateSwitchBtn() {

        ExtensionKt.doOnMainThreadIdle(() -> {
            boolean isShow;

            if (HomeSwitchManager.getInstance().isMedical()) {
                isShow = mVpInternetHospital.getCurrentItem() == 0;
            } else {
                isShow = mTabIndicator.getSelection() == TAB_HOMEPAGE;
            }

            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (isShow) {
                    HomeSwitchManager.getInstance().show(this);
                    setUpHomeSwitchListener();
                }
            }

            return null;
        }, 400L);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Read by onResume to tell a return from a stop apart from a return from a pause.
        mHasStoped = true;

        if (Unicorn.isInit()) {
            Unicorn.addUnreadCountChangeListener(qiyuUnreadListener, false);
        }
    }

    @Override
    public void onDestroy() {

        // Pages are destroyed and pending Rx work disposed before super.onDestroy.
        for (TabPageView v : mTabPageViews) {
            if (v != null) {
                v.onDestroy();
            }
        }

        Set<Map.Entry<String, Disposable>> entrySet = map.entrySet();
        for (Map.Entry<String, Disposable> entity : entrySet) {
            Disposable value = entity.getValue();
            if (value != null) {
                value.dispose();
            }
        }

        map.clear();

        HomeSwitchManager.getInstance().destroy();

        unregisterReceiver();
        super.onDestroy();
        NewHomePageMenu.INSTANCE.clear();

        try {
            // The process is killed only when the quit flag was set, by a double back press or an
            // exit_app intent; onCreate clears it for each new instance.
            if (ModuleZhebAppInit.hasQuitAPP()) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
        }
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Saves the server's URL map into UrlHelper. A failed response or an error saves nothing.
     */
    private void getUrls() {
        mApiService.getAppUrls().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<HashMap<String, String>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<HashMap<String, String>> response) {
                        if (response.isSuccess()) {
                            UrlHelper.getInstance().saveUrls(response.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case REQUEST_SIGN: {

                // REQUEST_SIGN refreshes the user grade on the person-center page, if that page
                // exists.
                TabPageView view = mTabPageViews[TAB_PERSON_CENTER];

                if (view != null) {
                    ((PersonalCenterPageV2) view).queryUserGrade();
                }

                break;
            }

            // After a city change the home recommendations are fetched again, card helpers are
            // told, and tab visibility is worked out again.
            case REQUEST_CITY: {

                showRecommend();
                EcardListHelper.getInstance().notifyCityUpdate();

                updateTabIndicator();

                break;
            }

            case REQUEST_SWITCH_CARD: {
                // The screen closes when the returned card is a GuoWangShanDong card, the same
                // condition that getEcardList uses to send the user to GwMainActivity.
                Serializable serializableExtra = data.getSerializableExtra("extra_card");
                if (serializableExtra instanceof MCard) {
                    if (EcardListHelper.isGuoWangShanDong((MCard) serializableExtra)) {
                        finish();
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // ComponentActivity's onBackPressed hands the event to its OnBackPressedDispatcher, so the
        // callback added in onCreate handles it.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleZhebAppInit.startNorvidorService(getApplication());
        // Every other activity is finished, so this one is left alone on the stack.
        com.blankj.utilcode.util.ActivityUtils.finishAllActivitiesExceptNewest();
        getWindow().setBackgroundDrawable(null);
        // Clears a quit flag that an earlier instance may have left set, so onDestroy of this
        // instance does not kill the process by mistake.
        ModuleZhebAppInit.setQuitAPP(false);
        setContentView(R.layout.activity_main);
        registerReceiver();

        // 两秒内连按两次返回键退出应用
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Example: a press at 10,000 ms with mExitTime 0 gives 10,000 > 2,000, so the
                // toast shows and mExitTime becomes 10,000. A press at 11,500 gives 1,500, so the
                // app exits. A press at 12,500 instead would give 2,500 and show the toast again.
                if (System.currentTimeMillis() - mExitTime > 2000L) {
                    Toaster.show("再按一次退出智慧E保");
                    mExitTime = System.currentTimeMillis();
                } else {
                    LocalBroadcastManager.getInstance(MainActivity.this)
                            .sendBroadcast(new Intent("action.location_destroy"));
                    LocalBroadcastManager.getInstance(MainActivity.this)
                            .sendBroadcast(new Intent("action.login_leave"));
                    ModuleZhebAppInit.setQuitAPP(true);
                    MainActivity.this.finish();
                }
            }
        });
    }

    /**
     * Loads the user's cards under the "getCardList" key, disposing any request still in flight.
     * observeOn comes before map, so the map step runs on the main thread and can start
     * activities. The final step checks the default card even after a failed response, then either
     * switches to GwMainActivity or handles a pending notification. Errors are shown as a toast.
     */
    public void getEcardList() {
        String requestKey = "getCardList";

        Disposable disposable = map.get(requestKey);
        if (disposable != null) {
            disposable.dispose();
        }
        GetCardListRequest cardListRequest = new GetCardListRequest();

        disposable = Single.just(cardListRequest).flatMap(request -> {
                    return RetrofitManager.getInstance().getCardList(request);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {

                    if (response.isSuccessful()) {
                        // The A-18 and A-17 recommendations are requested on every successful card
                        // load, not only the first.
                        getJianboRecommendList(RECOMMEND_INSURANCE_SMALL, "A-18");
                        getJianboRecommendList(RECOMMEND_INSURANCE_LARGE, "A-17");

                        if (mFirstGetEcard) {

                            CardListResponse body = response.getBody();
                            List<MCard> mcardList = new ArrayList<>(body.getCardList());

                            if (!mcardList.isEmpty()) {
                                // On the first load only, the activation screen opens for the
                                // first card that is not activated; the loop stops after one.
                                for (MCard mcard : mcardList) {
                                    boolean notActived = mcard.isNotActived();
                                    if (notActived) {
                                        Intent launcherIntent = CardActivateActivity.getLauncherIntentInsurance(this, mcard);
                                        startActivity(launcherIntent);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    return response;
                })
                .doOnSubscribe(subscribe -> {
                    // The spinner shows only on the first load and only while no card is cached;
                    // doFinally hides it on success, error or dispose.
                    if (EcardListHelper.getInstance().hasNoCard() && mFirstGetEcard) {
                        setLoadingVisible(true);
                    }
                })
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(response -> {
                            if (response.isSuccessful()) {
                                CardListResponse body = response.getBody();
                                if (body != null) {

                                    mGetEcardFinished = true;

                                    List<MCard> mcardList = new ArrayList<>(body.getCardList());

                                    EcardListHelper.getInstance().setEcardList(mcardList);
                                    // Listeners are told about the new cards only once, on the
                                    // first stored list. Later loads replace the list quietly.
                                    if (mFirstGetEcard) {
                                        EcardListHelper.getInstance().notifyEbCardUpdate();
                                        mFirstGetEcard = false;
                                    }
                                }
                            }

                            // Runs whether or not the response succeeded, using whatever default
                            // card the helper holds at that point.
                            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
                            if (EcardListHelper.isGuoWangShanDong(defaultCard)) {

                                startActivity(new Intent(this, GwMainActivity.class));
                                finish();

                                return;
                            }

                            // Waits for the card list because the notification handler looks up
                            // the notified card among the loaded cards.
                            handleNotifyMessage();
                        },
                        new RxException<>(e -> {
                                    Toaster.show(e.getMessage());
                                }, this
                        ));

        map.put(requestKey, disposable);
    }

    @Override
    public void onDataResponse(BaseHttpResult rsp_data) {
        // Every legacy response hides the spinner, including the ones with no branch below.
        setLoadingVisible(false);

        if (rsp_data != null) {
            if (rsp_data instanceof JbfcGetFamilyListRequest.Result) {
                JbfcGetFamilyListRequest.Result rst = (JbfcGetFamilyListRequest.Result) rsp_data;

                if (rst.ret_code == 0) {
                    List<FamilyC> mFcFamilyList = rst.mFcFamily;
                    FcFamilyListHelper.getInstance().setFamilies(mFcFamilyList);
                }

            } else if (rsp_data instanceof JbuGetFamilyListRequest.Result) {
                JbuGetFamilyListRequest.Result rst = (JbuGetFamilyListRequest.Result) rsp_data;

                if (rst.ret_code == 0) {
                    List<Family> mFamilyList = rst.mFamilyList;
                    FamilyListHelper.getInstance().setFamilyList(mFamilyList);
                }
            } else if (rsp_data instanceof JbfcGetMsgRemindsRequest.Result) {

                JbfcGetMsgRemindsRequest.Result rst = (JbfcGetMsgRemindsRequest.Result) rsp_data;
                if (rst.ret_code == 0) {
                    FunctionAdHelper.getInstance()
                            .setFamilyCommentCount(rst.getComment_count())
                            .setFamilyMeasureCount(rst.getMeasure_count())
                            .setInvitedCount(rst.getInvited_count());
                }

            } else if (rsp_data instanceof JbfcGetFamilyMemberCountRequest.Result) {
                JbfcGetFamilyMemberCountRequest.Result rst = (JbfcGetFamilyMemberCountRequest.Result) rsp_data;
                if (rst.ret_code == 0) {
                    AddGuideDialogManager.getInstance()
                            .withRemindMeasureCount(rst.getRemind_measure_count())
                            .withFamilyCount(rst.getFamily_member_count());
                }
            }
        }

        // An instanceof test on null is false, so this branch can sit outside the null check.
        if (rsp_data instanceof EbGetCaseImageErrorRequest.Result) {

            EbGetCaseImageErrorRequest.Result rst = (EbGetCaseImageErrorRequest.Result) rsp_data;

            // The case loading dialog started by the notification flow is closed before the result
            // is checked.
            setCaseLoading(false, "");

            if (rst.ret_code == 0) {

                List<CaseInfo> caseInfoList = rst.caseInfoList;

                CaseInfo caseInfo = null;
                // Finds the returned case whose divisionalCaseNo equals the one from the
                // notification. Only a match opens the problem-case list for mProblemCard.
                for (CaseInfo c : caseInfoList) {
                    if (TextUtils.equals(c.getDivisionalCaseNo(), divisionalCaseNo)) {
                        caseInfo = c;
                        break;
                    }
                }

                if (caseInfo != null) {
                    Intent launcherIntent = ProblemCaseListActivity.getLaunch(this, mProblemCard);
                    startActivity(launcherIntent);
                } else {

                    Toaster.show("该问题案件不存在");

                }

            }
        }

        // Forwarded to the selected page whatever the type. The catch also covers a TAB_NONE
        // selection, whose index is -1, and a slot that was never built.
        try {
            // 刷新页面数据
            TabPageView pageView = mTabPageViews[mTabIndicator.getSelection()];
            pageView.onDataResonse(rsp_data);
        } catch (Exception e) {
        }
    }

    /**
     * true shows the dialog with the message; false dismisses it and ignores the message.
     */
    public void setCaseLoading(boolean loading, String message) {
        if (loading) {
            loadingDialog.showMessage(message);
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * 切换页面
     **/
    public void switchTabPage(int index, int lastIndex) {

        // The family-circle tab never switches pages, and selecting the current tab does nothing.
        if (index == TAB_FAMILY_CIRCLE
                || index == lastIndex) {
            return;
        }

        // The indicator is updated before the TAB_NONE check, so switching to TAB_NONE still
        // clears the selection and the gray tint.
        if (mTabIndicator != null) {
            mTabIndicator.setSelection(index);
            toggleTabIndicatorGray(index);
        }

        if (index == TAB_NONE) {
            return;
        }

        // On the first switch to a tab other than home, the home page is still built and added.
        // Later code, such as getPageIngo and the unread listener, reads the home slot and needs
        // it.
        if (lastIndex == TAB_NONE && index != TAB_HOMEPAGE) {
            mTabPageViews[TAB_HOMEPAGE] = new HomePage(this, mPageViewGroup);
            mPageViewGroup.addView(mTabPageViews[TAB_HOMEPAGE].initPageView());
        }

        boolean isShow = index != TAB_HOMEPAGE;
        toggleBtnSwitchIndex(isShow);

        if (mPageViewGroup != null) {
            // lastIndex is checked against the array bounds, so TAB_NONE and any out-of-range
            // index skip hiding.
            if (lastIndex > TAB_NONE && lastIndex < mTabPageViews.length) {
                TabPageView lastTabPageView = mTabPageViews[lastIndex];
                if (lastTabPageView != null) {
                    lastTabPageView.hide();
                }
            }

            TabPageView currTabPageView = mTabPageViews[index];
            if (currTabPageView != null) {
                currTabPageView.show();
            } else {

                // Each page is constructed once; only at that point is its view added to the
                // container.
                if (index == TAB_HOMEPAGE
                        && mTabPageViews[index] == null) {
                    mTabPageViews[index] = new HomePage(this, mPageViewGroup);
                }

                if (index == TAB_MY_INSURANCE
                        && mTabPageViews[index] == null) {
                    mTabPageViews[index] = new MyInsurancePage(this, //
                            mPageViewGroup);
                }

                if (index == TAB_PERSON_CENTER
                        && mTabPageViews[index] == null) {
                    mTabPageViews[index] = new PersonalCenterPageV2(this, mPageViewGroup);
                }

                if (index == TAB_SPECIAL_SERVICE
                        && mTabPageViews[index] == null) {
                    mTabPageViews[index] = new SpecialServicePage(this, mPageViewGroup);
                }

                mPageViewGroup.addView(mTabPageViews[index].initPageView());
                mTabPageViews[index].show();
            }

            // Data is fetched on every tab switch, including a switch back to a page that already
            // exists.
            getPageIngo(index);

            mExitTime = 0;
        }
    }

    /**
     * Sends the requests for one insurance tab. Home loads cards, families, messages and
     * recommendations; the middle-ad code is A-21 for Shengxinyiliao or ASC default cards and A-10
     * for others. My-insurance only loads cards. Person-center loads points, sign state, coupons
     * and ads. The message count and reminders are requested for every index, TAB_NONE included.
     */
    private void getPageIngo(int index) {
        if (index == TAB_HOMEPAGE) {
            getEcardList();
            getOldFamilyList();
            getFamilyList();
            getTodayMsgList();
            getFamilyCircleList();

            MCard mCard = EcardListHelper.getInstance().getDefaultCard();
            if (EcardListHelper.isShengxinyiliao(mCard) || EcardListHelper.isDefaultCardByASC(mCard)) {
                getJianboRecommendList(RECOMMEND_ADVERTISMENT_MIDDLE, "A-21");
            } else {
                getJianboRecommendList(RECOMMEND_ADVERTISMENT_MIDDLE, "A-10");
            }
            getJianboRecommendList(RECOMMEND_COUPONS_AD, "A-13");
            getJianboRecommendList(RECOMMEND_FOR_YOU, "A-14");

            getQueryUserActivityIsValid();

            // 判断是否需要刷新健康资讯和首页推荐
            if (((HomePage) mTabPageViews[TAB_HOMEPAGE]).isHealthNewsNeedRefresh(mCard)) {
                ((HomePage) mTabPageViews[TAB_HOMEPAGE]).getHealthInfo();
            }
            // compareAndSet from true to false makes each raised update flag cause exactly one
            // showRecommend call.
            if (((HomePage) mTabPageViews[TAB_HOMEPAGE]).getUpdateRecommend().compareAndSet(true, false)) {
                showRecommend();
            }
        }

        if (index == TAB_MY_INSURANCE) {
            getEcardList();
        }

        if (index == TAB_PERSON_CENTER) {
            ((PersonalCenterPageV2) mTabPageViews[index]).JbuQueryTotalIntegralNew();
            // Sign state is not queried for Zhongyinbao default cards.
            if (!EcardListHelper.isZhongyinbao(EcardListHelper.getInstance().getDefaultCard())) {
                ((PersonalCenterPageV2) mTabPageViews[index]).querySignState();
            }
            getJianboRecommendList(RECOMMEND_COUPONS_AD, "A-13");

            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
            // The A-37 big ad is requested only when the MINE_AD function is not hidden for the
            // default card.
            boolean needHide = CustomerConfig.needHideAppFunction(defaultCard, ZhebFunctionKeyValue.MINE_AD.getPinyin());
            if (!needHide) {
                getJianboRecommendList(RECOMMEND_BIG_AD, "A-37");
            }

            getMyCoupons();
        }
        getMsgCount();
        getMsgReminds();
    }

    /**
     * When ret_code is 0, onDataResponse passes the remind-measure and family-member counts to
     * AddGuideDialogManager.
     */
    public void getFamilyMemberMeasureCount() {

        JbfcGetFamilyMemberCountRequest request = new JbfcGetFamilyMemberCountRequest();
        RequestEntity entity = new RequestEntity();

        JSONObject data = new PostDataCreator().getPostData(entity);
        addRequest(request, data);
    }

    private void getTodayMsgList() {
        JbuGetTodayMsgListRequest request = new JbuGetTodayMsgListRequest();
        RequestEntity entity = new RequestEntity();
        JSONObject data = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, data);
    }

    /**
     * The medical entry stays in the floating switch only when config does not hide the switch,
     * the card is not DingHe and the user has at least one card. Each optional tab's visibility is
     * then set again from CustomerConfig for the default card.
     */
    public void updateTabIndicator() {

        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();

        boolean isHideSwitch = CustomerConfig.isHideHomeSwitch(defaultCard);
        if (!isHideSwitch && !EcardListHelper.isDingHe(defaultCard)) {

            if (!EcardListHelper.getInstance().hasNoCard()) {
                HomeSwitchManager.getInstance().addMedicalIndex();
            } else {
                HomeSwitchManager.getInstance().removeMedical();
            }
        } else {
            HomeSwitchManager.getInstance().removeMedical();
        }

        // Called here because the switch entries may just have changed.
        updateSwitchBtn();

        if (mTabIndicator != null) {

            boolean hide = CustomerConfig.hideTabCenter(defaultCard);
            if (hide) {
                mTabIndicator.setTabVisible(TAB_FAMILY_CIRCLE, View.GONE);
            } else {
                mTabIndicator.setTabVisible(TAB_FAMILY_CIRCLE, View.VISIBLE);
            }

            boolean hidePage = CustomerConfig.hideMyInsurancePage(defaultCard);
            if (hidePage) {
                mTabIndicator.setTabVisible(TAB_MY_INSURANCE, View.GONE);
            } else {
                mTabIndicator.setTabVisible(TAB_MY_INSURANCE, View.VISIBLE);
            }

            boolean hideSpecialPage = CustomerConfig.hideSpecialPage(defaultCard);
            if (hideSpecialPage) {
                mTabIndicator.setTabVisible(TAB_SPECIAL_SERVICE, View.GONE);
            } else {
                mTabIndicator.setTabVisible(TAB_SPECIAL_SERVICE, View.VISIBLE);
            }

            mTabIndicator.updateTabTheme();
        }
    }

    public void handleNotifyMessage() {
        try {
            // Reads and then blanks the "content" extra, so the same notification is handled only
            // once even though getEcardList calls this after every load.
            String message = getIntent().getStringExtra("content");
            getIntent().putExtra("content", "");
            if (TextUtils.isEmpty(message)) {
                return;
            }

            JSONObject json = new JSONObject(message);
            String type = json.optString("type");
            String value = json.optString("value");

            switch (type) {
                // "url" opens a web page. "app" looks up the card by the URI's mcId; the loop has
                // no break, so when several cards match, the last one wins. DingHe cards go
                // straight to the problem detail. Other cards request case images, and the rest
                // happens in onDataResponse. Exceptions are logged.
                case "url":
                    ActivityUtils.goToWebpage(this, value);
                    break;
                case "app":
                    Uri uri = Uri.parse(value);
                    if (uri != null) {
                        divisionalCaseNo = uri.getQueryParameter("caseNo");
                        mcId = uri.getQueryParameter("mcId");
                        for (MCard card : EcardListHelper.getInstance().getEcardList()) {
                            if (TextUtils.equals(card.getMcId(), mcId)) {
                                mProblemCard = card;
                            }
                        }
                        if (mProblemCard != null) {
                            if (EcardListHelper.isDingHe(mProblemCard)) {
                                ActivityUtils.gotoProblemDetail(this, uri);
                            } else {
                                ebGetCaseImageError(mProblemCard);
                            }
                        } else {
                            Toaster.show("未找到该卡片");
                            setCaseLoading(false, "");
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * The card id goes into the request and the request's own need-sign setting is passed on. The
     * result comes back through onDataResponse.
     */
    public void ebGetCaseImageError(MCard mCard) {
        EbGetCaseImageErrorRequest request = new EbGetCaseImageErrorRequest();
        EbGetCaseImageErrorEntity entity = new EbGetCaseImageErrorEntity();
        entity.setCardId(mCard.getMcId());
        JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity, request.isNeedSign());
        addRequest(request, postData);
    }

    /**
     * 显示客服
     */
    public void showCustomerService(String from, View rv) {
        // Same as the four-argument form with zero offsets.
        showCustomerService(from, rv, 0, 0);
    }

    /**
     * 显示客服
     */
    public void showCustomerService(String from, View rv, int xOff, int yOff) {
        // Order of choice: a configured phone number is dialed; otherwise a configured URL
        // starting with "http" opens as a web page; otherwise a drop-down anchored at rv is shown
        // when laobai is not hidden; otherwise customer service opens directly. The broadcast path
        // passes a null rv, so it never reaches the drop-down.
        MCard mcard = EcardListHelper.getInstance().getDefaultCard();
        String customerServicePhoneNum = CustomerConfig.getCustomerServicePhoneNum(mcard);
        String customerServiceUrl = CustomerConfig.getCustomerServiceUrl(mcard);
        if (!TextUtils.isEmpty(customerServicePhoneNum)) {
            PhoneUtils.callDial(MainActivity.this, customerServicePhoneNum);
        } else if (!TextUtils.isEmpty(customerServiceUrl) && customerServiceUrl.startsWith("http")) {
            ActivityUtils.goToWebpage(MainActivity.this, customerServiceUrl);
        } else if (!EcardListHelper.getInstance().isHideLaobai() && rv != null) {
            CustomerServicesDialog customerServicesDialog = new CustomerServicesDialog(MainActivity.this, getWindow());
            customerServicesDialog.setItemSelectListener(tag -> {
                ActivityUtils.startCustomerService(MainActivity.this, from);
                customerServicesDialog.dismiss();
            });

            customerServicesDialog.showAsDropDown(rv, xOff, yOff);
        } else {
            ActivityUtils.startCustomerService(MainActivity.this, from);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Feeds one tab's title and icon resources to the CommonTabLayout.
     */
    public static class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, //
                         int selectedIcon, //
                         int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * Passes the card to the my-insurance page only when that page has been built.
     */
    public void transferEcardInfo(MCard card) {
        TabPageView myInsurance = mTabPageViews[TAB_MY_INSURANCE];
        if (myInsurance != null) {
            myInsurance.update(card);
        }
    }

    /**
     * For a YangGuang card with the upload preference set, the flag is cleared first and protocol
     * "35" is signed directly, so this happens once. Every other case asks the server through
     * checkUnsignedProtocol.
     */
    private void handleUnsignedProtocol(MCard currMCard) {
        if (EcardListHelper.isYangGuangRenShou(currMCard)
                && PreferenceUtils.getBoolean(this, "yangguang_xieyi_protocal_need_upload", false)) {

            PreferenceUtils.putBoolean(this, "yangguang_xieyi_protocal_need_upload", false);
            signProtocol("35");
        } else {
            checkUnsignedProtocol();
        }
    }

    public void updateInitTabIndex(MCard mCard) {
        // The previous launch tab is kept only after gray mode is known, so togglePageViewGrady
        // can remove its tint.
        if (alreadyGetGaryMode) {
            oldInitTabIndex = initTabIndex;
        }

        initTabIndex = CustomerConfig.getDefaultLaunchPage(mCard, 0);
    }

    /**
     * Holds the activity weakly, so the listener registered with Unicorn does not keep a destroyed
     * activity in memory.
     */
    public static class QiyuUnReadMsgListener implements UnreadCountChangeListener {

        WeakReference<MainActivity> weakReference;

        public QiyuUnReadMsgListener(MainActivity activity) {
            weakReference = new WeakReference(activity);
        }

        @Override
        public void onUnreadCountChange(int count) {

            MainActivity activity = weakReference.get();
            if (activity != null) {

                // 七鱼，当前未读消息
                PreferenceUtils.putInt(activity.getApplicationContext(), "key_xn_unread_msg_count", count);

                // Page updates are posted to the UI thread. The person-center page is updated only
                // when the home page exists, because its check sits inside the home-page check.
                activity.runOnUiThread(() -> {
                    HomePage tabPageView = ((HomePage) activity.mTabPageViews[TAB_HOMEPAGE]);
                    if (tabPageView != null) {
                        tabPageView.updateUnreadMsg();

                        PersonalCenterPageV2 tabSelf = ((PersonalCenterPageV2) activity.mTabPageViews[TAB_PERSON_CENTER]);
                        if (tabSelf != null) {
                            tabSelf.updateUnreadMsg();
                        }
                    }

                });
            }
        }
    }

    /**
     * Holds the activity weakly and does nothing once it is gone. Actions without a case here are
     * ignored.
     */
    public static class LocationBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<MainActivity> mWeakReference;

        public LocationBroadcastReceiver(MainActivity translucentBlueActivity) {
            mWeakReference = new WeakReference(translucentBlueActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            MainActivity activity = mWeakReference.get();
            if (activity != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {

                        case "action_update_location":

                            TabPageView pageView = activity.mTabPageViews[TAB_HOMEPAGE];
                            if (pageView instanceof HomePage) {
                                ((HomePage) pageView).checkLocationChange();
                            }
                            break;

                        case "action_refresh_card_list":
                            activity.getEcardList();
                            break;

                        case "action_open_customer_service":
                            activity.showCustomerService("我的保障", null);
                            break;

                    }
                }
            }
        }
    }


    /**
     * Result of the notification permission asked in initState (MainPermissionCallback): nothing
     * waits on it, the notifications simply show once it is granted.
     */
    public static void consumeInitStateList(List<String> permissions, boolean all) {
    }

    public void updateTabNum(int index, int num) {
        if (mTabIndicator != null) {
            mTabIndicator.updateTextNum(index, num);
        }
    }

    /**
     * A null model keeps the previously stored recommendation. The red dot is hidden when the
     * stored per-user time is not empty and compares greater than or equal to the formatted start
     * time. That compareTo is a string comparison, so it matches time order only when both strings
     * share one fixed-width format. When laobai is hidden the dot is always hidden.
     */
    public synchronized void showMineRed(JsRecommendItemExt model) {
        if (model != null) {
            mRecommendItemExt = model;
        }

        boolean visible = false;
        if (mRecommendItemExt != null) {
            String userId = UserStateHelper.getInstance().getUserId();
            String preferenceKey = userId + "_coupon_red_time";
            String showRedTime = PreferenceUtils.getString(this, preferenceKey, "");
            if (!TextUtils.isEmpty(showRedTime) && showRedTime.compareTo(TimeUtil.getDateYmdHms(mRecommendItemExt.getStartTime())) >= 0) {
                visible = false;
            } else {
                visible = true;
            }
        }

        mTabIndicator.updateTextVisible(TAB_PERSON_CENTER, visible);

        boolean hide = EcardListHelper.getInstance().isHideLaobai();
        if (hide) {
            mTabIndicator.updateTextVisible(TAB_PERSON_CENTER, false);
        }
    }

    /**
     * 刷新首页推荐
     */
    public void showRecommend() {
        //首页公告
        getJianboRecommendList(RECOMMEND_NOTICE, "A-19");
        // Each slot is fetched on its own: A-19 goes to the notice dialog manager, while A-34,
        // A-35 and A-36 reach the pages through the default branch.
        getJianboRecommendList(RECOMMEND_NOTICE_AD, "A-34");
        getJianboRecommendList(RECOMMEND_TOP_MENU, "A-35");
        getJianboRecommendList(RECOMMEND_TOP_AD, "A-36");
    }

    /**
     * Does nothing until the A-68 response arrives. In gray mode the indicator is tinted only
     * while the selected tab is the launch tab; for example, with launch tab 0, moving to tab 4
     * removes the tint and moving back to 0 applies it again. The status bar is then tinted again
     * to match.
     */
    public void toggleTabIndicatorGray(int tabIndex) {

        if (!alreadyGetGaryMode) {
            return;
        }

        if (isGrayMode) {
            if (tabIndex == initTabIndex) {
                AppDressExtensionKt.tintView(mTabIndicator.getRootView(), new GrayColor());
            } else {
                AppDressExtensionKt.tintView(mTabIndicator.getRootView(), null);
            }
        } else {
            AppDressExtensionKt.tintView(mTabIndicator.getRootView(), null);
        }

        tintStatusBar();
        AppDressExtensionKt.grayedColor(ThemeConfig.getTitleBarColor());
    }

    /**
     * Tints the launch page gray and clears the tint from the previous launch page. It returns
     * when the launch tab has not changed. A negative oldInitTabIndex means there was no previous
     * page to clear.
     */
    public void togglePageViewGrady() {
        if (!alreadyGetGaryMode) {
            return;
        }

        //当前页与旧页一致
        if (initTabIndex == oldInitTabIndex) {
            return;
        }

        if (isGrayMode) {
            TabPageView tabPageView = mTabPageViews[initTabIndex];
            if (tabPageView != null) {
                GrayColor color = new GrayColor();
                AppDressExtensionKt.tintView(tabPageView.getPageView(), color);
            }

            //旧页数小于0.
            if (oldInitTabIndex < 0) {
                return;
            }

            tabPageView = mTabPageViews[oldInitTabIndex];
            if (tabPageView != null) {
                AppDressExtensionKt.tintView(tabPageView.getPageView(), null);
            }
        }
    }

    /**
     * Gray mode on the home tab uses the grayed title-bar color on the window; other tabs use the
     * plain title-bar color. Without gray mode, the home tab's color depends on the switch mode: 1
     * uses the title-bar color, 2 a fixed color, and any other mode leaves the status bar
     * unchanged.
     */
    public void tintStatusBar() {
        if (isGrayMode) {
            if (!alreadyGetGaryMode) {
                return;
            }

            if (mTabIndicator.getSelection() == TAB_HOMEPAGE) {
                Integer grayedColor = AppDressExtensionKt.grayedColor(ThemeConfig.getTitleBarColor());
                SystemBarV2Helper.tintStatusBar(getWindow(), grayedColor, 0f);
            } else {
                Integer titleBarColor = ThemeConfig.getTitleBarColor();
                SystemBarV2Helper.tintStatusBar(this, titleBarColor, 0f);
            }

        } else {
            if (mTabIndicator.getSelection() != TAB_HOMEPAGE) {
                Integer titleBarColor = ThemeConfig.getTitleBarColor();
                SystemBarV2Helper.tintStatusBar(this, titleBarColor, 0f);
            } else {
                int indexCurrentMode = HomeSwitchManager.getInstance().getIndexCurrentMode();
                switch (indexCurrentMode) {
                    case 1: {
                        SystemBarV2Helper.tintStatusBar(this, //
                                ThemeConfig.getTitleBarColor(), 0f);
                        break;
                    }

                    case 2: {
                        SystemBarV2Helper.tintStatusBar(this, //
                                Color.parseColor("#2ACFC1"), 0f);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 签署协议
     */
    public void signProtocol(String protocolId) {
        // Only sends the protocol id as a local broadcast; this class registers no receiver for
        // that action.
        Intent intent = new Intent("action_sign_protocol");
        intent.putExtra("EXTRA_PROTOCOL_ID", protocolId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Checks the default card's state at most once per resume. States 0 and 1 open the completion
     * screen only when needComplete is true. State 2 shows willExpireDialog. State 3 shows
     * expiredDialog. Any other state and any error are ignored. With no default card the guard
     * stays set until the next onResume.
     */
    public void checkCard() {

        if (isInComplete) {
            return;
        }

        isInComplete = true;

        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        if (mCard != null) {
            mApiService.checkCard(mCard.getMcNO()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<BaseResult<CheckCardResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(BaseResult<CheckCardResponse> checkCardResponseBaseResult) {
                            if (checkCardResponseBaseResult.isSuccess()) {
                                CheckCardResponse data = checkCardResponseBaseResult.getData();
                                if (data != null) {
                                    int state = data.state;

                                    switch (state) {
                                        case 0:
                                        case 1:
                                            if (data.needComplete()) {
                                                startActivity(CardComplementActivity.getLauncherIntent(
                                                        MainActivity.this,
                                                        mCard, //
                                                        data.isNeedIdentityImg(), //
                                                        data.isNeedSignatureImg(), //
                                                        data.isNeedIdentityReg()));
                                            }
                                            break;

                                        case 2:
                                            // The dialog is reused. If it is already showing the
                                            // method returns, so the listener and texts are not
                                            // set again.
                                            if (willExpireDialog == null) {
                                                willExpireDialog = new NormalDialog(MainActivity.this);
                                            } else if (willExpireDialog.isShown()) {
                                                return;
                                            }

                                            willExpireDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                                                @Override
                                                public void onClickNo(@NonNull Layer layer) {
                                                    layer.dismiss();
                                                }

                                                @Override
                                                public void onClickYes(@NonNull Layer layer) {
                                                    layer.dismiss();
                                                    startActivity(CardComplementActivity.getLauncherIntent(
                                                            MainActivity.this,
                                                            mCard, //
                                                            true, //
                                                            data.isNeedSignatureImg(), //
                                                            data.isNeedIdentityReg()));
                                                }
                                            });
                                            willExpireDialog.show();

                                            // When completion is required the cancel button is
                                            // hidden, so the only choice left is "去更新"; otherwise
                                            // an "忽略" cancel button is offered.
                                            if (data.needComplete()) {
                                                willExpireDialog.showCancelBtn(false);
                                            } else {
                                                willExpireDialog.showCancelBtn(true);
                                                willExpireDialog.setCancelTitle("忽略");
                                            }
                                            willExpireDialog.setConfirmTitle("去更新");
                                            willExpireDialog.setTitle(data.msg);
                                            break;

                                        case 3:
                                            // The expired dialog has only a confirm action. Its
                                            // click opens the completion screen with the identity
                                            // image always requested.
                                            if (expiredDialog == null) {
                                                expiredDialog = new AlertDialog(MainActivity.this);
                                            }

                                            if (expiredDialog.isShown()) {
                                                return;
                                            }
                                            expiredDialog.setConfirmTitle("去更新");
                                            expiredDialog.setTitle(data.msg);
                                            expiredDialog.setOnLayerClickListener(layer -> {
                                                startActivity(CardComplementActivity.getLauncherIntent(
                                                        MainActivity.this,
                                                        mCard, //
                                                        true,
                                                        data.isNeedSignatureImg(), //
                                                        data.isNeedIdentityReg()));

                                            });
                                            expiredDialog.show();
                                            break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }
}
