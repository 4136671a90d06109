/*
 * Hosts web pages in a WebView for the app, with a native title bar, an error and reload screen,
 * full-screen HTML5 video, and file choosing for page uploads. It registers named JS bridge
 * handlers that let the page share content, download images, record and upload audio, verify
 * fingerprints, read city and card data, and start or end video consultations through RtcEngine or
 * HhDoctorManager. During a consultation it polls prescriptions and updates orders, and it listens
 * for local broadcasts that redirect, finish the activity or show a disconnect dialog. The fields
 * set in initUI and initManager are shared by every later step, and onDestroy releases the
 * WebManager, the receiver and the RxJava subscriptions.
 */
package com.norvidor.zheb.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.VolleyError;
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.libmp3lame.RecordHelper;
import com.norvidor.libmp3lame.RecordManager;
import com.norvidor.libmp3lame.listener.RecordStateListener;
import com.norvidor.libraryrtc.RtcEngine;
import com.norvidor.libraryrtc.data.entity.DoctorInfo;
import com.norvidor.libraryrtc.data.entity.RtcUserEntity;
import com.norvidor.libraryrtc.data.net.response.RoomResponse;
import com.norvidor.libraryrtc.widget.pip.PipManager;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponse;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.requestbody.UpdateStepsRequestBody;
import com.norvidor.protocal.common.request.entity.ShareEntity;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.VideoPlaySeekBarActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.common.FingerprintHelper;
import com.norvidor.zheb.common.LBShareEntity;
import com.norvidor.zheb.common.NewCookieHelper;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.common.WebManager;
import com.norvidor.zheb.data.entity.LbRtcInfo;
import com.norvidor.zheb.data.entity.Prescription;
import com.norvidor.zheb.hhdoctor.HhDoctorManager;
import com.norvidor.zheb.hhdoctor.SimpleHHCallListener;
import com.norvidor.zheb.jsbridge.BiometricPayBridgeImpl;
import com.norvidor.zheb.jsbridge.BridgeImpl;
import com.norvidor.zheb.jsbridge.Callback;
import com.norvidor.zheb.jsbridge.CallbackHelper;
import com.norvidor.zheb.jsbridge.JSBridge;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.IdCardFrontEntity;
import com.norvidor.zheb.service.StepSensorManager;
import com.norvidor.zheb.thridpart.jinyaoshi.JinYaoshiUtils;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.StoreUtils;
import com.norvidor.zheb.utils.Utils;
import com.norvidor.zheb.utils.jsbridge.CallBackFunction;
import com.norvidor.zheb.utils.jsbridge.DefaultHandler;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;
import com.norvidor.zheb.view.web.FunctionalWebView;
import com.luck.picture.lib.basic.PictureSelector;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import usecase.UseCaseCallbackDefaults;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.layer.core.Layer;

/**
 * web 通用展示
 **/
@Route(path = "/zheb/WebActivity")
public class WebActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * These three result codes have the same values (0, -1, -2) as the "status" values that the
     * doShareToPlatform handler writes for complete, error and cancel.
     */
    public static final int JS_EVENT_FINISH_SUCCESS = 0;
    public static final int JS_EVENT_FINISH_CANCEL = -2;
    public static final int JS_EVENT_FINISH_FAILED = -1;

    /**
     * This request code makes onActivityResult reload the current page, whatever the result code
     * is.
     */
    public static final int REQUEST_REFRESH = 0x11;

    /**
     * Title bar views, looked up in initUI; initState and the title helpers use them and expect
     * them to be non-null.
     */
    protected View mViewTitleBar;
    protected ImageView mViewBackIcon;
    protected TextView mViewBackTitle;
    protected TextView mTextTitle;
    protected ProgressBar mProgressBar;
    /**
     * This WebView is wrapped by mWebManager and also receives every JS bridge handler registered
     * in registerJsBridge.
     */
    protected FunctionalWebView mWebView;
    protected WebManager mWebManager;
    private View mViewClose;
    private View mViewError;
    private View mViewReLoad;
    protected View mViewBack;

    protected View mLayoutMenu;
    protected ImageView mIvMenu1;
    protected ImageView mIvMenu2;

    private RelativeLayout mLayoutTitle;
    /**
     * mFlVideo holds the full-screen HTML5 video view, and mRlVideo holds the RTC video view added
     * by the RtcEngine view callback.
     */
    private FrameLayout mFlVideo;
    private RelativeLayout mRlVideo;
    private WebBroadcastReceiver mWebBroadcastReceiver;

    /**
     * 是否同步title 更新
     */
    protected boolean mSyncTitle = false;
    /**
     * Resolved in initState from the "statusbar_color" extra or the theme, then returned by
     * tintColor(); zero is treated as unset and replaced by the default theme colour.
     */
    private int statusBarColor;

    /**
     * Created lazily on the first file-choose request and then reused, so its cancel and back-key
     * settings are applied only once.
     */
    private PhotoPickerDialog mDialog = null;
    /**
     * The callback from the WebView file chooser. It must receive a value, either URIs or null,
     * before the page can open the chooser again; showPhotoDialog's cancel and takePictureResult
     * deliver that value.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    /**
     * Comes from the "local_broadcast_finish" extra. When true, WebBroadcastReceiver handles the
     * "web_finish" and "disconnect_dialog" actions and ignores redirect requests.
     */
    private boolean isPrescription = false;
    // jsBridge 结束了订单
    private boolean jsBridgeEndOrder = false;
    /**
     * Holds the prescription polling and order-update subscriptions, so one clear() stops all of
     * them. onDestroy disposes it and sets it to null, and later order calls then skip
     * registering.
     */
    private CompositeDisposable mCompositeDisposable;
    private MCard mMcard;
    // 调用rtc需要的token 为获取视频处方信息
    private String mLbToken;
    /**
     * Shared by every endRecordAudio call to upload the recorded audio file.
     */
    private final FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();

    // web 跳转权限控制
    private boolean enableGoback = true;
    /**
     * Set to true by goBack before the page is asked to handle a back or close request.
     * doNotGoBack clears it, and the app then skips its own navigation.
     */
    boolean mExitFlag = true;

    @Override
    public int tintColor() {
        return statusBarColor;
    }

    /**
     * Left empty: this screen takes no action on base-class HTTP responses.
     */
    @Override
    public void onDataResponse(BaseHttpResult response) {

    }

    @Override
    public boolean dontNeedLogin() {
        // Returning true lets this screen open without a logged-in user. Login-dependent actions
        // such as uploadStepCount check the login state themselves.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 兼容web字体大小被修改
        Resources res = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        // Both bridge implementations are registered under the same "bridge" name before the
        // layout and WebView are created.
        JSBridge.register("bridge", BridgeImpl.class);
        JSBridge.register("bridge", BiometricPayBridgeImpl.class);
        mCompositeDisposable = new CompositeDisposable();
        setContentView(R.layout.activity_web);
    }

    public MCard getMcard() {
        return mMcard;
    }

    @Override
    public void initState() {
        // updateWebTitleState reads mWebManager and mViewClose, so this method relies on initUI
        // and initManager having already filled those fields.
        setTitleBarVisible(false);
        updateWebTitleState();

        // The card passed in the intent takes priority. Without one, the default card is used, and
        // the theme colour and cookies are both chosen from it.
        mMcard = (MCard) getIntent().getSerializableExtra("mcard");
        if (mMcard == null) {
            mMcard = EcardListHelper.getInstance().getDefaultCard();
        }

        mSyncTitle = getIntent().getBooleanExtra("sync_title", false);

        String webTitle = getIntent().getStringExtra("web_name");
        String toolbarColor = getIntent().getStringExtra("statusbar_color");

        enableGoback = getIntent().getBooleanExtra("enable_goback", true);

        // A supplied colour string goes through Color.parseColor, so it must be in a form like
        // "#RRGGBB" or "#AARRGGBB"; for example "#FF0000" gives opaque red. A malformed string
        // throws IllegalArgumentException.
        if (TextUtils.isEmpty(toolbarColor)) {
            statusBarColor = ThemeConfig.getTitleBarColor(mMcard);
        } else {
            statusBarColor = Color.parseColor(toolbarColor);
        }

        isPrescription = getIntent().getBooleanExtra("local_broadcast_finish", false);

        // A colour of 0, from the theme or from a parsed "#00000000", counts as missing, and the
        // card-independent theme colour is used instead.
        if (statusBarColor != 0x00) {
            mViewTitleBar.setBackgroundColor(statusBarColor);
        } else {
            statusBarColor = ThemeConfig.getTitleBarColor();
            mViewTitleBar.setBackgroundColor(statusBarColor);
        }

        // On a light title bar the back icon and the text switch to black. On API 23 and above the
        // status bar icons are also darkened, and the layout extends under the status bar.
        if (!isDark()) {
            mViewBackIcon.setImageResource(R.drawable.common_back_black);
            mViewBackTitle.setTextColor(Color.BLACK);
            mTextTitle.setTextColor(Color.BLACK);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        updateTitle(webTitle);
        // Without a "web_url" extra there is nothing to show, so the activity closes at once
        // instead of leaving a blank page.
        String url = getIntent().getStringExtra("web_url");
        if (url == null) {
            finish();
        } else {
            loadUrl(url);
        }
    }

    private void loadUrl(String url) {
        // Local app links are not loaded in the WebView. They open a native screen instead, and
        // nothing else in this method runs.
        if (url.contains("app://local.example")) {
            ActivityUtils.startLocalActivity(mWebView.getContext(), url);
            return;
        }
        // For this host, product parameters built from the current user are appended to the URL
        // before it loads.
        if (url.contains("jianteng100.com")) {
            url = url + JinYaoshiUtils.getProductParams(UserStateHelper.getInstance().getUser());
        }
        mMcard = (MCard) getIntent().getSerializableExtra("mcard");
        if (mMcard == null) {
            mMcard = EcardListHelper.getInstance().getDefaultCard();
        }
        // Only http(s) URLs outside the excluded host are changed. The host is replaced with the
        // one from NewCookieHelper.getNewHost, and the common cookies for the card are written for
        // the rewritten URL's domain. If the URL fails to parse, it loads unchanged and no cookies
        // are saved.
        if (url.startsWith("http") && !url.contains("baidu.com")) {
            try {
                URL parsedUrl = new URL(url);
                url = url.replace(parsedUrl.getHost(), NewCookieHelper.getNewHost(parsedUrl.getHost()));
                NewCookieHelper.saveCommonCookies(mWebView.getContext(), url, Utils.getDomainName(url), mMcard);
            } catch (MalformedURLException ignored) {
            }
        }
        // 该店铺页面不注入 app 接口
        if ("https://shop.mall.example/".equals(url)) {
            mWebView.removeJavascriptInterface("app");
        }
        mWebManager.loadUrl(url);
    }

    @Override
    public void initUI() {
        // All views are looked up once here, and this activity is the click listener for each of
        // them. onClick tells them apart by identity.
        mViewTitleBar = findViewById(R.id.web_titlebar);

        mViewBackIcon = findViewById(R.id.web_titlebar_back_icon);
        mViewBackTitle = findViewById(R.id.web_titlebar_back_text);
        mViewClose = findViewById(R.id.web_titlebar_close);
        mLayoutTitle = findViewById(R.id.web_titlebar_title_area);
        mTextTitle = findViewById(R.id.web_titlebar_title);
        mProgressBar = findViewById(R.id.web_progressbar);
        mWebView = findViewById(R.id.web_view);
        mViewError = findViewById(R.id.web_view_error);
        mViewBack = findViewById(R.id.web_view_back);
        mViewReLoad = findViewById(R.id.web_view_reload);
        mFlVideo = findViewById(R.id.fl_video);
        mRlVideo = findViewById(R.id.rl_video);

        mViewBackIcon.setOnClickListener(this);
        mViewBackTitle.setOnClickListener(this);
        mViewClose.setOnClickListener(this);
        mViewError.setOnClickListener(this);
        mViewBack.setOnClickListener(this);
        mViewReLoad.setOnClickListener(this);

        mLayoutMenu = findViewById(R.id.layout_right_menu);
        mIvMenu1 = findViewById(R.id.iv_menu_01);
        mIvMenu2 = findViewById(R.id.iv_menu_02);
        mIvMenu1.setOnClickListener(this);
        mIvMenu2.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        // WebManager reports page state through this listener: errors swap in the error view,
        // start and finish events toggle the progress bar and refresh the close button, and the
        // subclass hooks receive each page event.
        mWebManager = new WebManager(this, mWebView);
        mWebManager.setWebStateListener(new WebManager.WebStateListener() {
            @Override
            public void onReceivedError() {
                // The WebView is made INVISIBLE rather than GONE, so its layout is kept while the
                // error view covers it until the reload button is pressed.
                mProgressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.INVISIBLE);
                getViewError(WebActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
                updateWebTitleState();
                onH5PageStart(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                updateWebTitleState();
                onH5PageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                updateUrl(view, url, isReload);
            }

            @Override
            public void shouldInterceptRequest(String url) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Pages whose URL contains "xnService" always get the fixed title. Pages on the
                // two clinic hosts always take the page title. Every other page shows its own
                // title only when the "sync_title" extra was true.
                if (view.getUrl() != null && view.getUrl().contains("xnService")) {
                    // 在线客服页面使用固定标题
                    updateTitle("在线客服");
                } else if (view.getUrl() != null && (view.getUrl().contains("svc.clinic.example") || view.getUrl().contains("svc.test5.clinic.example"))) {
                    updateTitle(title);
                } else {
                    if (mSyncTitle) {
                        updateTitle(title);
                    }
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

            }

            @Override
            public void openFileChoose(ValueCallback<Uri[]> filePathCallback, boolean isImage, boolean isVideo, boolean isMultiple) {
                // The callback is stored first because the dialog's cancel action and
                // takePictureResult both deliver their result through mUploadMessage.
                mUploadMessage = filePathCallback;
                showPhotoDialog(isImage, isVideo, isMultiple);
            }
        });
        // The listener holds only a weak reference to the activity, so the WebManager does not
        // keep a destroyed activity alive.
        mWebManager.setOnVideoPlayListener(new CustomerVideoPlayListener(this));
        // The bridge handlers and the local broadcast receiver are set up only after mWebManager
        // exists.
        registerJsBridge();
        initReceiver();
    }

    private void registerJsBridge() {
        if (mWebView != null) {
            // Handler names below must match the names the page calls. Each lambda gets the raw
            // request string from the page and a CallBackFunction that sends one reply string
            // back.
            mWebView.setDefaultHandler(new DefaultHandler());
            // 视频问诊权限申请
            mWebView.registerHandler("jsBridgeDoVideo", (request, call) -> {
                // The permissions are requested only when at least one is missing. The request
                // passes no result callback, and this handler never calls back to the page.
                String[] permission = new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.SYSTEM_ALERT_WINDOW
                };
                boolean granted = XXPermissions.isGranted(mWebView.getContext(), permission);
                if (!granted) {
                    XXPermissions.with(this)
                            .permission(permission)
                            .interceptor(PermissionInterceptorFactory.newInterceptorBlue("视频问诊", "用于您与对方视频通话"))
                            .request(null);
                }
            });
            // 获取定位信息
            mWebView.registerHandler("getAPPLocation", (request, func) -> func.onCallBack(CommAppUtils.getAppLocationWsyf()));
            mWebView.registerHandler("openNewWebWindow", (request, func) -> {
                try {
                    // The request must be JSON with a "dstUrl" string. Invalid JSON or a missing
                    // key throws JSONException, which is swallowed, so no page opens.
                    JSONObject jsonObject = new JSONObject(request);
                    String url = jsonObject.getString("dstUrl");
                    ActivityUtils.goToWebpage(this, url);
                } catch (JSONException ignored) {
                }
            });
            mWebView.registerHandler("select_POI", (request, call) -> {
                // The raw request string is stored unchanged as the selected shop location, and
                // the activity closes so the previous screen can read it.
                PreferenceUtils.putString(this, "tail_shop_location", request);
                finish();
            });
            mWebView.registerHandler("getDefaultCardInfo", (request, call) -> {
                try {
                    MCard mCard = EcardListHelper.getInstance().getDefaultCard();
                    // The default card is sent back as a JSON string. A NullPointerException while
                    // reading or serializing it is swallowed, and in that case the page gets no
                    // reply.
                    call.onCallBack(GsonHelper.beanToString(mCard));
                } catch (NullPointerException e) {
                }
            });
            mWebView.registerHandler("enterRTCVideoRoom", (request, call) -> {
                // chatType 1 is the standard call. The "Lb" variant passes 0, which makes the call
                // full screen and also starts prescription polling in startAliVideoChat.
                enterRtcRoom(request, 1);
            });
            mWebView.registerHandler("enterRTCVideoRoomLb", (request, call) -> {
                enterRtcRoom(request, 0);
            });
            mWebView.registerHandler("exitRTCVideoRoom", (request, call) -> {
                removeRtcView();
                RtcEngine.getInstance().finishDialog(this);
            });
            mWebView.registerHandler("jsBridgeEndOrder", (request, call) -> {
                // Clearing the disposables stops prescription polling and any pending order
                // updates. The flag makes onResume reload the page once when the user returns.
                if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                    mCompositeDisposable.clear();
                }
                jsBridgeEndOrder = true;
                RtcEngine.getInstance().finishDialog(this);
            });
            mWebView.registerHandler("getInformationForInternetHospital", (request, call) -> {
                JSONObject object = new JSONObject();
                try {
                    // showHLWYY is the negation of the home-switch hiding setting for the default
                    // card, so the page shows its entry unless that card hides it.
                    object.put("showHLWYY", !CustomerConfig.isHideHomeSwitch(EcardListHelper.getInstance().getDefaultCard()));
                    call.onCallBack(object.toString());
                } catch (JSONException e) {
                }
            });

            mWebView.registerHandler("jsBridgeShare", (request, call) -> {
                if (TextUtils.isEmpty(request)) return;
                try {
                    // The request is parsed into an LBShareEntity, which supplies both the content
                    // and the target platform. The page gets a reply only on success, containing
                    // the platform key. Error and cancel only show a toast, and a parsing
                    // exception also ends in a failure toast.
                    LBShareEntity shareEntity = GsonHelper.stringToBean(request, LBShareEntity.class);
                    ShareManager.share(this, shareEntity, shareEntity.getPlatform(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                            Toaster.show("分享成功");
                            try {
                                JSONObject object = new JSONObject();
                                object.put("JBSharePlatformKey", ShareManager.getToPlatForm(platform.getName()));
                                call.onCallBack(object.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            Toaster.show("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int action) {
                            Toaster.show("取消分享");
                        }
                    });
                } catch (Exception e) {
                    Toaster.show("下载失败");
                }
            });

            mWebView.registerHandler("jsBridgeDownload", (request, call) -> {
                if (TextUtils.isEmpty(request)) return;
                try {
                    LBShareEntity shareEntity = GsonHelper.stringToBean(request, LBShareEntity.class);
                    // The image is downloaded and saved on the io scheduler into the app-specific
                    // Pictures directory. The result is observed on the main thread, so the toasts
                    // run there, and doFinally hides the loading view after both success and
                    // error.
                    RetrofitManager.getInstance().downloadFile(shareEntity.getUrl())
                            .doOnSubscribe(disposable -> setLoadingVisible(true))
                            .map(responseBody -> {
                                String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                return StoreUtils.savePictureFile(ModuleZhebAppInit.getContext(),
                                        new File(path), responseBody.byteStream());
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> setLoadingVisible(false))
                            .subscribe(new SingleObserver<Boolean>() {
                                @Override
                                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                }

                                @Override
                                public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                                    if (aBoolean) {
                                        Toaster.show("下载成功");
                                    } else {
                                        Toaster.show("下载失败");
                                    }

                                }

                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                    Toaster.show("下载失败");
                                }
                            });
                } catch (Exception e) {
                    Toaster.show("下载失败");
                }
            });

            mWebView.registerHandler("doShareToPlatform", (request, call) -> {
                JSONObject object = new JSONObject();
                // An empty request is answered at once with status -1 and a centred failure toast,
                // and no share dialog is shown.
                if (TextUtils.isEmpty(request)) {
                    try {
                        object.put("status", -1);
                    } catch (JSONException e) {
                    }
                    call.onCallBack(object.toString());
                    ModuleZhebAppInit.showToastCenter("分享失败");
                    return;
                }
                ShareEntity entity = GsonHelper.stringToBean(request, ShareEntity.class);
                // The same JSONObject collects the outcome: status 0 plus the platform key on
                // completion, -1 on error and -2 on cancel. Each outcome sends exactly one reply.
                ShareConfig config = new ShareConfig()
                        .withShowMsg(false)
                        .withListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                                try {
                                    object.put("status", 0);
                                    object.put("JBSharePlatformKey", ShareManager.getToPlatForm(platform.getName()));
                                } catch (JSONException e) {
                                }
                                call.onCallBack(object.toString());
                            }

                            @Override
                            public void onError(Platform platform, int action, Throwable throwable) {
                                try {
                                    object.put("status", -1);
                                } catch (JSONException e) {
                                }
                                call.onCallBack(object.toString());
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                try {
                                    object.put("status", -2);
                                } catch (JSONException e) {
                                }
                                call.onCallBack(object.toString());
                            }
                        })
                        .withShowCopy(false);
                ShareManager.showCustomShareDialog(this, entity.getTitle(), entity.getText(),
                        entity.getUrl(), entity.getImageUrl(), entity.getPlatforms(), config);
            });
            mWebView.registerHandler("getUserSelectedCity", (request, call) -> {
                try {
                    // The reply carries the saved city ID, name, address, latitude and longitude,
                    // using the defaults given when a key is missing, plus the o2o support flag.
                    // Any exception here is rethrown as a RuntimeException out of the handler.
                    JSONObject jsonObject = new JSONObject("{}");
                    jsonObject.put("areaID", PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "select_cityid", "110100"));
                    jsonObject.put("name", PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "select_city_name", ""));
                    jsonObject.put("address", PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "loction_address", ""));
                    jsonObject.put("latitude", PreferenceUtils.getDouble(ModuleZhebAppInit.getContext(), "loction_latitude", 0.0));
                    jsonObject.put("longitude", PreferenceUtils.getDouble(ModuleZhebAppInit.getContext(), "loction_longtitude", 0.0));
                    jsonObject.put("o2oSupported", PreferenceUtils.isSupportSYSM());
                    call.onCallBack(jsonObject.toString());
                } catch (Exception e) {
                    throw new RuntimeException("JSONParse Exception");
                }

            });
            // 语音聊天
            mWebView.registerHandler("startRecordAudio", (request, call) -> XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).interceptor(PermissionInterceptorFactory.newInterceptorBlue("语音聊天", "用于录制您的语音发送给医生")).request(new CustomOnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    if (all) {
                        try {
                            RecordManager.getInstance().start();
                            call.onCallBack("true");
                        } catch (Exception e) {
                            call.onCallBack("false");
                        }
                    } else {
                        call.onCallBack("false");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    call.onCallBack("false");
                }

                @Override
                public void onCancelSystemSettingDialog() {
                    call.onCallBack("false");
                }
            }));
            // 结束录音
            mWebView.registerHandler("endRecordAudio", (request, call) -> {
                // Both listeners must be set before stop(), because stopping produces the result
                // file that the result listener uploads. The loading view is toggled through
                // runOnUiThread because these listeners are not guaranteed to run on the main
                // thread.
                RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
                    @Override
                    public void onStateChange(RecordHelper.RecordState state) {
                    }

                    @Override
                    public void onError(String message) {
                        runOnUiThread(() -> setLoadingVisible(false));
                        showMessage(message);
                    }
                });

                RecordManager.getInstance().setRecordResultListener(file -> {
                    runOnUiThread(() -> setLoadingVisible(true));
                    String voicePath = file.getAbsolutePath();
                    // 上传音频文件
                    UseCaseHandler.getInstance().execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(voicePath, Bucket.AUDIO, false), new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                        // Builds the reply from the code, message and data keys and hides the
                        // loading view first. Code 0 means uploaded, with the first file URL as
                        // data; code 2 means failed, with null data.
                        private void uploadAudioResult(int code, String message, String data, CallBackFunction function) {
                            runOnUiThread(() -> setLoadingVisible(false));
                            JSONObject object = new JSONObject();
                            try {
                                object.put("JSBridgeReturnCodeKey", code);
                                object.put("JSBridgeReturnMessageKey", message);
                                object.put("JSBridgeReturnDataKey", data);
                                function.onCallBack(object.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onSuccess(FileUploadUseCase.ResponseValue response) {
                            // An upload that succeeds but returns an empty list is still reported
                            // to the page as a failure.
                            if (!response.getUploadList().isEmpty()) {
                                uploadAudioResult(0, "上传成功！", response.getUploadList().get(0).getUrl(), call);
                            } else {
                                uploadAudioResult(2, "音频上传失败，请重试！", null, call);
                            }
                        }

                        @Override
                        public void onError(String source) {
                            uploadAudioResult(2, "音频上传失败，请重试！", null, call);
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            UseCaseCallbackDefaults.onProgress(this, progress, max);
                        }
                    });
                });
                RecordManager.getInstance().stop();
            });
            // 认证指纹
            mWebView.registerHandler("verifyWithBiometry", (request, call) -> {
                try {
                    JSONObject object = new JSONObject(request);
                    // verifyWithBiometry is given a Callback whose JSON and array results are
                    // converted to strings and passed to the handler's CallBackFunction, so the
                    // result reaches the page as one reply. A request that is not valid JSON is
                    // ignored.
                    BiometricPayBridgeImpl.verifyWithBiometry(this, mWebView, object, new Callback(mWebView, "100011") {
                        @Override
                        public void apply(JSONObject object) {
                            apply(object.toString());
                        }

                        @Override
                        public void apply(JSONArray object) {
                            apply(object.toString());
                        }

                        @Override
                        public void apply(String request) {
                            call.onCallBack(request);
                        }
                    });
                } catch (JSONException ignored) {
                }
            });

            // 开通指纹支付
            mWebView.registerHandler("openBiometricPay", (request, call) -> {
                try {
                    JSONObject object = new JSONObject(request);
                    // Opening biometric pay uses the same verification call as verifyWithBiometry;
                    // only the callback identifier ("100012" instead of "100011") differs.
                    BiometricPayBridgeImpl.verifyWithBiometry(this, mWebView, object, new Callback(mWebView, "100012") {
                        @Override
                        public void apply(JSONObject object) {
                            apply(object.toString());
                        }

                        @Override
                        public void apply(JSONArray object) {
                            apply(object.toString());
                        }

                        @Override
                        public void apply(String request) {
                            call.onCallBack(request);
                        }
                    });
                } catch (JSONException ignored) {
                }
            });
        }

    }

    private void removeRtcView() {
        // The RTC container is hidden and emptied, so a later videoView callback finds zero
        // children and can add a fresh view.
        mRlVideo.setVisibility(View.GONE);
        mRlVideo.removeAllViews();
    }

    private void rtcEnterRoom(String roomId) {
        RtcEngine.getInstance().enterRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RoomResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RoomResponse roomResponse) {
                        // RTC starts only when the room response reports success and carries
                        // channel data; any other response is dropped without a message.
                        if (roomResponse.isSuccess() && roomResponse.getData() != null) {
                            RtcEngine.getInstance().setMChannelInfo(roomResponse.getData());
                            RtcEngine.getInstance().startRtc(WebActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the error message matches this exact permission text, the camera,
                        // storage and audio permissions are requested, and entering the room is
                        // retried only when all of them are granted. The error message is shown in
                        // every error case, including this one.
                        if ("没有权限".equals(e.getMessage())) {
                            Toaster.show("请先给予权限");
                            XXPermissions.with(WebActivity.this)
                                    .permission(Manifest.permission.CAMERA,
                                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO)
                                    .interceptor(PermissionInterceptorFactory.newInterceptorBlue("视频问诊", "用于您与医生视频问诊"))
                                    .request((permissions, all) -> {
                                        if (all) {
                                            invokeRtcEnterRoom(WebActivity.this, roomId);
                                        }
                                    });
                        }
                        showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Sends {"rc":1} to the page as the generic failure reply for the step upload.
     */
    private void sendFailedMessage(Callback call) {
        JSONObject object = new JSONObject();
        try {
            object.put("rc", 1);
        } catch (Exception ignored) {
        }

        call.apply(object);
    }

    /**
     * 上传今日步数
     */
    public void uploadStepCount(Callback callback) {
        // Only a step record whose time is today is uploaded. A missing record, an older record, a
        // negative count, a logged-out user or a network error all reply {"rc":1}. Success replies
        // {"rc":0} with a message. The request date is formatted from the record time, and the
        // user ID goes into the "ebao-uid" header.
        StepSensorManager.StepRecord stepRecord = StepSensorManager.getStepRecord(this);
        if (stepRecord != null && StepSensorManager.isToday(stepRecord.record_time)) {
            int recordStepCount = StepSensorManager.getRecordStepCount(stepRecord);
            if (recordStepCount < 0) {
                sendFailedMessage(callback);
                return;
            }
            if (!UserStateHelper.getInstance().hasLogin()) {
                sendFailedMessage(callback);
                return;
            }
            String userId = UserStateHelper.getInstance().getUserId();
            UpdateStepsRequestBody body = new UpdateStepsRequestBody();
            body.setSteps(recordStepCount);
            body.setDate(TimeUtil.getDateYmd(stepRecord.record_time));
            body.setInput_type(1);
            body.setSource_type(4);
            body.putHeader("ebao-uid", String.valueOf(userId));
            body.putHeader("Accept", "*/*");
            addRequest(new RestfulRequest(1, body, new RestfulResponseListener<RestfulResponse>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    invokeSendFailedMessage(WebActivity.this, callback);
                }

                @Override
                public void onResponse(RestfulResponse response) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("rc", 0);
                        object.put("msg", "成功");
                    } catch (Exception ignored) {
                    }
                    callback.apply(object);
                }
            }));
            return;
        }
        sendFailedMessage(callback);
    }


    private void showPhotoDialog(boolean isImage, boolean isVideo, boolean isMultiple) {
        // The dialog's settings are applied only when it is first created. The selection limit and
        // the cancel listener are set again on every call, because each call can differ in
        // isMultiple and in the stored callback.
        if (mDialog == null) {
            mDialog = new PhotoPickerDialog(this);
            mDialog.setCancelableOnClickKeyBack(false);
            mDialog.setCancelableOnKeyBack(false);
            mDialog.setCancelableOnTouchOutside(false);
            mDialog.setAutoDismiss(false);
            mDialog.setCompressNamePrefix("zheb_web");
        }
        // A page that allows multiple files can pick up to 9 items; otherwise the limit is 1.
        if (isMultiple) {
            mDialog.setMaxSelector(9);
        } else {
            mDialog.setMaxSelector(1);
        }
        mDialog.setOnOptionClickListener(new PhotoPickerDialog.OnOptionClick() {
            @Override
            public boolean onCancelClick() {
                // Cancelling sends null to the WebView callback and clears it, so the page can
                // open the chooser again.
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                getDialog(WebActivity.this).dismiss();
                return true;
            }
        });
        // Camera and album options both follow isImage, and the video option follows isVideo.
        mDialog.showCamera(isImage);
        mDialog.showAlbum(isImage);
        mDialog.showVideo(isVideo);
        mDialog.show();
    }

    public void startPlayVideo(String videoUrl, int duration) {
        startActivity(VideoPlaySeekBarActivity.getVideoIntent(this, videoUrl, duration));
    }

    private void enterRtcRoom(String request, int chatType) {
        Toaster.show("正在接通视频...");
        RtcUserEntity rtcInfo = GsonHelper.stringToBean(request, RtcUserEntity.class);
        User user = UserStateHelper.getInstance().getUser();
        // An empty HH account sends the call through RtcEngine with the room and token from the
        // request. A present account sends it through the HhDoctorManager SDK instead.
        boolean asyn = TextUtils.isEmpty(rtcInfo.getHhAccount());
        if (asyn) {
            startAliVideoChat(request, chatType, rtcInfo.getRoomId(), rtcInfo.getRtcToken(), user);
        } else {
            startHHDoctor(rtcInfo);
        }
    }

    private void startHHDoctor(RtcUserEntity rtcUserEntity) {
        // The login and call happen only when the SDK initializes successfully; otherwise nothing
        // more happens after the "connecting" toast.
        if (ModuleZhebAppInit.initHhDoctorSDK()) {
            HhDoctorManager.INSTANCE.login(this, rtcUserEntity.getHhAccount(), () -> startHhCall(rtcUserEntity));
        }
    }

    private void startAliVideoChat(String request, int chatType, String roomId, String token, User user) {
        // The builder is set up before rtcEnterRoom, because the room's success handler starts
        // RtcEngine with this configuration. fullScreen is true only for chatType 0.
        RtcEngine.getInstance().build(new RtcEngine.Builder()
                .token(token)
                .birthday(TimeUtil.getDateYmd(user.getBirth_day()))
                .dialogType(0)
                .chatType(chatType)
                .selfViewBig(true)
                .fullScreen(chatType == 0)
                .eventCallback(context -> {
                    // When the call ends on the RtcEngine side, chatType 0 tells the page to
                    // cancel the order, stops polling and closes the RTC dialog. Other chat types
                    // only tell the page that the user stopped the call.
                    if (chatType == 0) {
                        mWebView.callHandler("jsBridgeCancelOrder", "", value -> {
                        });
                        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                            mCompositeDisposable.clear();
                        }
                        RtcEngine.getInstance().finishDialog(this);
                    } else {
                        mWebView.callHandler("userStopCall", "", value -> {
                        });
                    }
                })
                .viewBackListener(new RtcEngine.ViewBackListener() {
                    @Override
                    public void videoView(@NotNull View v) {
                        runOnUiThread(() -> {
                            WeakReference<View> videoReference = new WeakReference<>(v);
                            // A video view is added only while the container is empty, so repeated
                            // callbacks cannot stack views. It is inserted at index 0 and fills
                            // the parent.
                            if (videoReference.get() != null && getRtcVideoLayout(WebActivity.this).getChildCount() == 0) {
                                RelativeLayout.LayoutParams videoLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                getRtcVideoLayout(WebActivity.this).setVisibility(View.VISIBLE);
                                if (getRtcVideoLayout(WebActivity.this).getChildCount() < 1) {
                                    getRtcVideoLayout(WebActivity.this).addView(videoReference.get(), 0, videoLp);
                                }
                            }
                        });
                    }

                    @Override
                    public void onMagnify() {
                        runOnUiThread(() -> {
                            // Magnify and shrink both change the first child's top margin: 0 when
                            // enlarged, 70dp when shrunk. Both assume the video view has already
                            // been added.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (getRtcVideoLayout(WebActivity.this).getChildAt(0).getLayoutParams());
                            params.topMargin = 0;
                            getRtcVideoLayout(WebActivity.this).getChildAt(0).setLayoutParams(params);
                        });
                    }

                    @Override
                    public void onShrink() {
                        runOnUiThread(() -> {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (getRtcVideoLayout(WebActivity.this).getChildAt(0).getLayoutParams());
                            params.topMargin = CommAppUtils.dip2px(ModuleZhebAppInit.getContext(), 70f);
                            getRtcVideoLayout(WebActivity.this).getChildAt(0).setLayoutParams(params);
                        });
                    }
                })
                .userId(String.valueOf(user.getUser_id()))
                .userName(user.getUser_name())
                .ruleType(1));
        rtcEnterRoom(roomId);
        // 轮询处方信息
        if (chatType == 0) {
            LbRtcInfo info = GsonHelper.stringToBean(request, LbRtcInfo.class);
            getConsultPrescriptionData(info);
        }
    }

    public void getConsultPrescriptionData(LbRtcInfo info) {
        // The token is kept so that WebBroadcastReceiver can append it to redirect URLs, and it is
        // sent as a Bearer Authorization header.
        mLbToken = info.getToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + info.getToken());
        // The first request is sent 10 seconds after subscribing and then one every 5 seconds, at
        // 10s, 15s, 20s and so on. flatMap turns each tick into one API call, so an error from any
        // single call ends the whole polling stream.
        Observable.interval(10L, 5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(tick -> RetrofitManager.getInstance().getApiService()
                        .getConsultPrescriptionData(headers, info.getConsultId())
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<List<Prescription>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the composite as soon as it starts, so
                        // jsBridgeEndOrder, the call-end callback and onDestroy can all stop
                        // polling.
                        getCompositeDisposable(WebActivity.this).add(d);
                    }

                    @Override
                    public void onNext(BaseResult<List<Prescription>> result) {
                        // Each successful result is serialized as a JSON list and sent as a local
                        // broadcast with action "action_send_order_rx". A failed result only shows
                        // its message, and polling continues.
                        if (result.isSuccess()) {
                            Intent intent = new Intent();
                            String prescriptions = GsonHelper.listToString(result.getData(),
                                    new TypeToken<List<Prescription>>() {
                                    }.getType());
                            intent.setAction("action_send_order_rx");
                            intent.putExtra("extra_order_rx", prescriptions);
                            LocalBroadcastManager.getInstance(WebActivity.this).sendBroadcast(intent);
                        } else {
                            Toaster.show(result.getMsg());
                        }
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

    private void startHhCall(RtcUserEntity rtcUserEntity) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + rtcUserEntity.getToken());
        HhDoctorManager.INSTANCE.setExtensionForCall(rtcUserEntity.getConsultId());
        HhDoctorManager.INSTANCE.call(this, rtcUserEntity.getHhAccount(), new SimpleHHCallListener() {

            // Per-call state: the doctor details from onLoadDoctor are sent with the accept
            // update, and isAgree decides which order update runs in onFinish.
            private DoctorInfo doctorInfo;
            private boolean isAgree;

            @Override
            public void onLoadDoctor(@Nullable HHCallInfo info) {
                if (info != null) {
                    doctorInfo = new DoctorInfo();
                    doctorInfo.setDoctorName(info.doctorName);
                    doctorInfo.setHeadImage(info.photoUrl);
                }
            }

            @Override
            public void onDoctorAgree() {
                isAgree = true;
                invokeUpdateOrdersStateAccept(WebActivity.this, headers, rtcUserEntity.getConsultId(), doctorInfo);

            }

            @Override
            public void onFinish() {
                // A call the doctor accepted is marked complete, and any other call cancels the
                // order. Either way viewBack then runs, following the same rules as the back
                // button.
                if (isAgree) {
                    invokeUpdateOrdersStateComplete(WebActivity.this, headers, rtcUserEntity.getConsultId());
                } else {
                    invokeCancelOrder(WebActivity.this, headers, rtcUserEntity.getConsultId());
                }
                viewBack();
            }
        });
    }

    /**
     * Holds the activity weakly so a late broadcast cannot keep it alive. It is registered in
     * initReceiver and unregistered in onDestroy, and it does nothing once the activity has been
     * collected.
     */
    public static class WebBroadcastReceiver extends BroadcastReceiver {
        private final WeakReference<WebActivity> mWeakReference;
        private NormalDialog dialog;

        public WebBroadcastReceiver(WebActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            WebActivity activity = mWeakReference.get();
            if (activity == null) return;
            switch (action) {
                case "web_finish":
                    if (activity.isPrescription) {
                        activity.finish();
                    }
                    break;
                case "action_send_redirect_url": {
                    if (activity.isPrescription) return;
                    String url = intent.getStringExtra("extra_url");
                    if (!TextUtils.isEmpty(url)) {
                        ActivityUtils.goToWebpage(activity, !TextUtils.isEmpty(getLbToken(activity)) ? url + "&token=" + getLbToken(activity) : url, true);
                    }
                    break;
                }
                case "disconnect_dialog":
                    if (activity.isPrescription) {
                        // With "close_dialog" true, a dialog that is currently shown is dismissed
                        // and released, and no new dialog is created.
                        if (intent.getBooleanExtra("close_dialog", false)) {
                            if (dialog != null) {
                                if (dialog.isShown()) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                            break;
                        }
                        // The dialog is created once per receiver and reconfigured on each
                        // broadcast. "No" dismisses it and closes the RTC dialog; "yes" dismisses
                        // it and asks PipManager to show its dialog again after a delay.
                        if (dialog == null) {
                            dialog = new NormalDialog(activity);
                        }
                        dialog.setConfirmTitle("继续等待");
                        dialog.setCancelTitle("直接关闭");
                        dialog.setTitle("医生连接中断，是否继续等待？");
                        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                            @Override
                            public void onClickNo(@NonNull Layer layer) {
                                layer.dismiss();
                                RtcEngine.getInstance().finishDialog(activity.getApplicationContext());
                            }

                            @Override
                            public void onClickYes(@NonNull Layer layer) {
                                layer.dismiss();
                                PipManager.getInstance().postShowDialogDelay();
                            }
                        });
                        dialog.show();
                    }
                    break;
            }
        }
    }

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_send_redirect_url");
        filter.addAction("web_finish");
        filter.addAction("disconnect_dialog");
        mWebBroadcastReceiver = new WebBroadcastReceiver(this);
        // The receiver is registered on the application context's LocalBroadcastManager, and
        // onDestroy must unregister it from that same instance.
        LocalBroadcastManager.getInstance(ModuleZhebAppInit.getContext()).registerReceiver(mWebBroadcastReceiver, filter);
    }

    /**
     * These three empty hooks are called from the WebManager listener on page finish, page start
     * and history updates; subclasses override them for page-specific work.
     */
    public void onH5PageFinished(WebView view, String url) {

    }

    public void onH5PageStart(WebView view, String url) {

    }

    public void updateUrl(WebView view, String url, boolean isReload) {

    }

    @Override
    public void onClick(View view) {
        // The back icon and back text follow viewBack's history rules. The close button and the
        // error view's back button call close(), which finishes at once or asks the page first.
        if (view == mViewBackIcon || view == mViewBackTitle) {
            viewBack();
        }
        if (view == mViewClose || view == mViewBack) {
            close();
        }
        if (view == mViewReLoad) {
            // Reloading shows the WebView again and hides the error view, reversing the
            // onReceivedError swap before the page reloads.
            mWebView.setVisibility(View.VISIBLE);
            mViewError.setVisibility(View.INVISIBLE);
            if (mWebManager != null) {
                mWebManager.reload();
            }
        }
    }

    public void setTitlebarVisibility(int visibility) {
        mViewTitleBar.setVisibility(visibility);
    }

    public boolean isTitlebarVisibility() {
        // isShown() also returns false when any ancestor is hidden or the view is detached, so it
        // can be false even after setTitlebarVisibility(View.VISIBLE).
        return mViewTitleBar.isShown();
    }


    public void updateTitle(String title) {
        // A null title leaves the current text unchanged, but the close button and title layout
        // are still refreshed.
        if (title != null) {
            setTitle(title);
            mTextTitle.setText(title);
        }
        updateWebTitleState();
    }

    public void updateWebTitleState() {
        // The close button is shown only when the WebView has history to go back to, and the title
        // area is then laid out again around it.
        mViewClose.setVisibility(mWebManager.canGoBack() ? View.VISIBLE : View.GONE);
        updateTitleWidth();
    }

    private void updateTitleWidth() {
        // The values here are raw pixels. With the close button shown, a title of 6 characters
        // gets a centred box 300 wide with a 200 right margin. A title of 7 or more characters
        // spans the width with margins of 220 and 120 and is left-aligned. Without the close
        // button, both margins are 120 and the text is centred.
        if (mViewClose.getVisibility() == View.VISIBLE) {
            int length = mTextTitle.getText().toString().length();
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (length < 7) {
                layoutParam.width = 300;
                layoutParam.rightMargin = 200;
                layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                mLayoutTitle.setLayoutParams(layoutParam);
                mTextTitle.setGravity(Gravity.CENTER);
            } else {
                layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParam.leftMargin = 220;
                layoutParam.rightMargin = 120;
                mLayoutTitle.setLayoutParams(layoutParam);
                mTextTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } else {
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParam.leftMargin = 120;
            layoutParam.rightMargin = 120;
            mLayoutTitle.setLayoutParams(layoutParam);
            mTextTitle.setGravity(Gravity.CENTER);
        }
    }

    public void setMenu2Visibility(int visibility) {
        mIvMenu2.setVisibility(visibility);
    }

    public void setMenu1Visibility(int visibility) {
        mIvMenu1.setVisibility(visibility);
    }

    public void setMenuLayoutVisibility(int visibility) {
        mLayoutMenu.setVisibility(visibility);
    }

    public void setMenu2Drawable(int resId) {
        mIvMenu2.setImageResource(resId);
    }

    public void setMenu1Drawable(int resId) {
        mIvMenu1.setImageResource(resId);
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, hides the menu icon with GONE.
     */
    public void toggleMenu(int menu2Visibility, int menu1Visibility) {
        if (menu2Visibility == View.VISIBLE) {
            setMenu2Visibility(View.VISIBLE);
        } else {
            setMenu2Visibility(View.GONE);
        }

        if (menu1Visibility == View.VISIBLE) {
            setMenu1Visibility(View.VISIBLE);
        } else {
            setMenu1Visibility(View.GONE);
        }
    }

    public void viewBack() {
        // With back navigation enabled, full-screen video is closed first and nothing else
        // happens. Otherwise the WebView goes back in history, or the activity finishes when there
        // is none. With it disabled, the page decides through goBack("back").
        if (enableGoback) {
            if (mWebManager.getOnVideoPlayListener() != null && mWebManager.getOnVideoPlayListener().isFullScreen()) {
                mWebManager.getOnVideoPlayListener().onHideCustomView();
                return;
            }
            if (mWebManager.canGoBack()) {
                mWebManager.goBack();
            } else {
                finish();
            }
        } else {
            goBack("back");
        }
        // This refreshes the close button after every path. After a goBack the history may not
        // have changed yet, so the button can be refreshed again later on page events.
        updateWebTitleState();
    }

    public void setTitlebarVisibility(boolean visibility) {
        if (visibility) {
            mViewTitleBar.setVisibility(View.VISIBLE);
        } else {
            mViewTitleBar.setVisibility(View.GONE);
        }
    }

    /**
     * 先通知 h5 返回，h5 未拦截时再由 app 处理
     */
    public void goBack(final String opType) {
        try {
            // The flag is set before the page is notified, so that a doNotGoBack call from the
            // page during the 500ms delay cancels the app's own navigation.
            this.mExitFlag = true;
            JSONObject obj = new JSONObject();
            obj.put("OPType", opType);
            Callback callback = new Callback(mWebView, "0");
            callback.callH5("goBack", obj);

            // If the page has not called doNotGoBack within 500ms, the app performs the back or
            // close itself. An exception while building the message ends the method without
            // navigating.
            mWebView.postDelayed(() -> {
                if (WebActivity.this.mExitFlag) {//是否内部go back
                    appGoBack(opType);
                }
            }, 500);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 网页控制系统退出
     */
    public synchronized void appGoBack(String opType) {
        // The navigation is deferred through doOnMainThreadIdle with 200L. "back" goes back in
        // history or finishes, and any other type, such as "close", finishes. The lambda returns
        // null to satisfy a function type that expects a return value.
        ExtensionKt.doOnMainThreadIdle(() -> {
            if ("back".equals(opType)) {
                if (mWebManager.canGoBack()) {
                    mWebManager.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return null;
        }, 200L);

    }

    //设置当前app在退出前，先通知h5退出处理
    //然后在h5调用doNotGoBack()来通知app,app就可以不退出了。
    public void close() {
        // With back navigation enabled the activity closes at once; otherwise the page is asked
        // first through goBack("close").
        if (enableGoback) {
            finish();
        } else {
            goBack("close");
        }
    }

    public void doNotGoBack() {
        mExitFlag = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getStringExtra("web_url");
        System.out.println("WebActivity.onNewIntent");
        // A new intent reuses this activity and loads its "web_url" through the same loadUrl
        // rules, including local-link routing and cookie setup.
        loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rules as the title bar back icon.
        viewBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JSONObject object;
        Callback callback;
        switch (requestCode) {
            case REQUEST_REFRESH: {
                if (mWebManager != null) {
                    mWebManager.reload();
                }
                break;
            }
            case BridgeImpl.PAYMENT_REQUEST_CODE:
                if (data == null) {
                    return;
                }
                String prepayId = data.getStringExtra("prepay_id");
                // A missing pay_status is sent as -2, and the prepay ID and status are passed to
                // the page's "jsBridgePayReturn" function. A null result intent sends nothing to
                // the page.
                int payStatus = data.getIntExtra("pay_status", -2);
                callback = new Callback(mWebView, "0");
                object = new JSONObject();
                try {
                    object.put("prepay_id", prepayId);
                    object.put("pay_status", payStatus);
                } catch (JSONException ignore) {
                }
                callback.callH5("jsBridgePayReturn", object);
                break;
            case BridgeImpl.VERIFY_TOUCHID_REQUEST_CODE:
                if (data != null) {
                    int fingerResult = data.getIntExtra("verify_status", -2);
                    String pTouch = data.getStringExtra("touch_verify_token");
                    String orderNo = data.getStringExtra("order_no");
                    callback = new Callback(mWebView, "0");
                    object = new JSONObject();
                    try {
                        if (pTouch != null) {
                            object.put("touch_verify_token", pTouch);
                        }
                        // Only a verify_status of exactly 1 is reported as "1"; every other value,
                        // including the default -2 used when the extra is missing, is reported as
                        // "0". The device number is always included.
                        if (fingerResult == 1) {
                            object.put("status", String.valueOf(fingerResult));
                        } else {
                            object.put("status", "0");
                        }
                        if (orderNo != null) {
                            object.put("order_no", orderNo);
                        }
                        object.put("device_no", FingerprintHelper.getDeviceNo());
                    } catch (JSONException ignore) {
                    }
                    callback.callH5("jsBridgeAppVerifyTOUCHIDReturn", object);
                }
                break;
            case 103:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    IdCardFrontEntity entity = data.getParcelableExtra("id_entity");
                    Callback call = CallbackHelper.getInstance().getCallback(CallbackHelper.METHOD_OCR_ID_CARD_NO);
                    if (call != null && entity != null) {
                        // The card number is wrapped in quotes so the page receives a JSON string
                        // literal; for example 123 is sent as "\"123\"". The stored callback is
                        // removed after any RESULT_OK result that has data, even when the entity
                        // was missing.
                        call.apply("\"" + entity.getCardNumber() + "\"");
                    }
                    CallbackHelper.getInstance().removeCallback(CallbackHelper.METHOD_OCR_ID_CARD_NO);
                }
                break;
            case 909:
            case 188:
                // Both picture-selector request codes go through takePictureResult, then fall into
                // default, which does nothing more.
                takePictureResult(resultCode, data);
            default:
                break;
        }
    }

    private void takePictureResult(int resultCode, Intent data) {
        if (mUploadMessage != null) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> list = PhotoPickerDialog.getResultList(this, PictureSelector.obtainSelectorList(data));
                List<Uri> uriList = new ArrayList<>();
                for (String path : list) {
                    uriList.add(Uri.fromFile(new File(path)));
                }
                Uri[] uris = new Uri[uriList.size()];
                uriList.toArray(uris);
                mUploadMessage.onReceiveValue(uris);
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
        mDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebManager != null) {
            mWebManager.onResume();
            // The flag set by jsBridgeEndOrder causes exactly one reload on the next resume, and
            // it is cleared before reloading.
            if (jsBridgeEndOrder) {
                jsBridgeEndOrder = false;
                mWebManager.reload();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebManager != null) {
            mWebManager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down first, then the local receiver is unregistered and the
        // subscriptions are disposed. Disposing stops any prescription polling still running.
        if (mWebManager != null) {
            mWebManager.destroy();
        }
        if (mWebBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(ModuleZhebAppInit.getContext()).unregisterReceiver(mWebBroadcastReceiver);
            mWebBroadcastReceiver = null;
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        super.onDestroy();

    }

    private void updateOrdersStateAccept(Map<String, String> headers, String orderNo, DoctorInfo doctorInfo) {
        // A missing doctorInfo sends null name and image. The response is ignored, and only an
        // error shows a toast.
        String doctorName = null;
        String headImage = null;
        if (doctorInfo != null) {
            doctorName = doctorInfo.getDoctorName();
            headImage = doctorInfo.getHeadImage();
        }
        Disposable disposable = RetrofitManager.getInstance().getApiService()
                .updateOrdersStateAccept(headers, orderNo, doctorName, headImage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> Toaster.show(throwable.getMessage()));

        // This subscription is tracked only while the composite exists, so after onDestroy the
        // request still runs but is not tracked.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void updateOrdersStateComplete(Map<String, String> headers, String orderNo) {
        Disposable disposable = RetrofitManager.getInstance().getApiService()
                .updateOrdersStateComplete(headers, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> Toaster.show(throwable.getMessage()));

        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void cancelOrder(Map<String, String> headers, String orderNo) {
        Disposable disposable = RetrofitManager.getInstance().getApiService()
                .closeOrder(headers, orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> setLoadingVisible(true))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        Toaster.show("已取消");
                    } else {
                        Toaster.show(response.getMsg());
                    }
                }, throwable -> Toaster.show(throwable.getMessage()));

        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Full-screen state is simply whether mVideoView is set. viewBack checks isFullScreen and
     * calls onHideCustomView before any other back handling.
     */
    public static class CustomerVideoPlayListener implements WebManager.OnVideoPlayListener {
        private View mVideoView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private final WeakReference<WebActivity> mWebActivityWeakReference;

        public CustomerVideoPlayListener(WebActivity activity) {
            this.mWebActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public boolean isFullScreen() {
            return mVideoView != null;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            WebActivity activity = mWebActivityWeakReference.get();
            if (activity == null) {
                return;
            }
            //如果已有视图，立刻结束新视图
            if (mVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomViewCallback = callback;

            // The video container is shown and the WebView hidden before the view is added, so the
            // video fills the screen in its place.
            getVideoContainer(activity).setVisibility(View.VISIBLE);
            activity.mWebView.setVisibility(View.GONE);
            mVideoView = view;
            getVideoContainer(activity).addView(view);
        }

        @Override
        public void onHideCustomView() {
            if (mVideoView == null) return;
            WebActivity activity = mWebActivityWeakReference.get();
            // The view is cleared before the activity check, so full-screen state ends even when
            // the activity has already been collected.
            mVideoView = null;
            if (activity == null) return;
            //隐藏自定义视图
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
            getVideoContainer(activity).removeAllViews();
            getVideoContainer(activity).setVisibility(View.GONE);
            activity.mWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These static accessors and invoke helpers give the nested classes, lambdas and anonymous
     * listeners access to private fields and methods, always through the WebActivity passed in.
     */
    public static boolean isPrescription(WebActivity activity) {
        return activity.isPrescription;
    }

    public static CompositeDisposable getCompositeDisposable(WebActivity activity) {
        return activity.mCompositeDisposable;
    }

    public static PhotoPickerDialog getDialog(WebActivity activity) {
        return activity.mDialog;
    }

    public static FrameLayout getVideoContainer(WebActivity activity) {
        return activity.mFlVideo;
    }

    public static String getLbToken(WebActivity activity) {
        return activity.mLbToken;
    }

    public static RelativeLayout getRtcVideoLayout(WebActivity activity) {
        return activity.mRlVideo;
    }

    public static View getViewError(WebActivity activity) {
        return activity.mViewError;
    }

    public static void invokeCancelOrder(WebActivity activity, Map<String, String> headers, String orderNo) {
        activity.cancelOrder(headers, orderNo);
    }

    public static void invokeRtcEnterRoom(WebActivity activity, String roomId) {
        activity.rtcEnterRoom(roomId);
    }

    public static void invokeSendFailedMessage(WebActivity activity, Callback callback) {
        activity.sendFailedMessage(callback);
    }

    public static void invokeShowPhotoDialog(WebActivity activity, boolean isImage, boolean isVideo, boolean isMultiple) {
        activity.showPhotoDialog(isImage, isVideo, isMultiple);
    }

    public static void invokeUpdateOrdersStateAccept(WebActivity activity, Map<String, String> headers, String orderNo, DoctorInfo doctorInfo) {
        activity.updateOrdersStateAccept(headers, orderNo, doctorInfo);
    }

    public static void invokeUpdateOrdersStateComplete(WebActivity activity, Map<String, String> headers, String orderNo) {
        activity.updateOrdersStateComplete(headers, orderNo);
    }

}
