/*
 * Web page for fitness coaching whose H5 side drives video downloads, playback, screen orientation
 * and leaving the page through bridge Callback objects. A download starts in startDownload:
 * storage permission, then realDownload, which plays a file already on disk or starts one through
 * DownloadHelper after checking the network. The helper's listener sends progress to the page only
 * for mCurDownloadUrl, and opens the video player on completion. Orientation is saved to
 * preferences on pause and restored on resume. Leaving first asks the page through goBack and
 * waits, so the page can cancel with doNotGoBack.
 */
package com.norvidor.zheb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.utils.ConnectionUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.activity.home.WebActivity;
import com.norvidor.zheb.jsbridge.BridgeImpl;
import com.norvidor.zheb.jsbridge.Callback;
import com.norvidor.zheb.service.DownloadHelper;
import com.norvidor.zheb.service.DownloadListener;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import per.goweii.layer.core.Layer;

@SuppressLint("NewApi")
public class FitnessCoachActivity extends WebActivity {

    public static final String TAG = FitnessCoachActivity.class.getName();
    private View mLayoutFullScreenBack;
    private View mIvFullScrrenBack;
    private View mLayoutFullScreenBar;

    /**
     * Operation types for goBack; only OPT_BACK steps back through web history, any other value
     * finishes the activity.
     */
    public static final String OPT_CLOSE = "close";
    public static final String OPT_BACK = "back";

    /**
     * Request code matched in onActivityResult to read the training time from the video player.
     */
    public static final int REQUEST_PLAY = 1313;
    /**
     * Preference key for the orientation written in onPause and onDestroy and read in onResume.
     */
    public static final String FITNESS_ORIENTATION = "fitness_orientation";

    @Override
    public void initState() {
        super.initState();
        // The first menu button gets a drawable but stays hidden; the second is hidden too.
        setMenuLayoutVisibility(View.VISIBLE);
        setMenu1Drawable(com.norvidor.zheb.R.drawable.ps_bodybuilding_button_s);
        setMenu1Visibility(View.GONE);
        setMenu2Visibility(View.GONE);

        mDownloadHelper = new DownloadHelper(this);
        mDownloadHelper.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadComplete(String url) {
                // Events for a URL other than mCurDownloadUrl are dropped, so after viewBack
                // clears it or checkFile changes it, stale downloads neither report progress nor
                // start playback.
                if (mCurDownloadUrl == null || !mCurDownloadUrl.equals(url)) {
                    return;
                }
                // The page's is_finished flag is 0 while running, 1 on completion, and 2 on
                // failure or when the file has gone.
                sendProgressToJs(String.valueOf(100), 1);
                startVideo(url);
            }

            @Override
            public void onDownloadFailed() {
                // Failures carry no URL, so they are reported whatever the current download is.
                Toaster.show("下载失败,请重试");
                sendProgressToJs("0",2);
            }

            @Override
            public void onDownloading(String url, int sofar, int total) {
                if (mCurDownloadUrl == null || !mCurDownloadUrl.equals(url)) {
                    return;
                }
                if (total > 0) {
                    // Example: sofar 512 of total 2048 gives 25.0, formatted with no decimals as
                    // "25".
                    double percent = sofar * 1.0f / total * 100.0f;
                    DecimalFormat df = new DecimalFormat("#");
                    Log.i(TAG,"onDownloading: "+percent);
                    // Only values strictly between 0 and 100 are sent here; 100 comes from
                    // onDownloadComplete with is_finished 1.
                    if (0.0 < percent && percent < 100.0) {
                        sendProgressToJs(df.format(percent), 0);
                    }
                } else {
                    // Reached only when total is 0 or less; bytes already counted then mean the
                    // file is gone, so the download is dropped and the page gets 100 with
                    // is_finished 2.
                    if (sofar > 0 && sofar > total) {
                        Toaster.show("视频文件已经被删除，请重新下载!");
                        mDownloadHelper.exitDownload(url);
                        sendProgressToJs(String.valueOf(100), 2);
                    }
                }
            }
        });
    }

    @Override
    public void initUI() {
        super.initUI();
        mLayoutFullScreenBar = findViewById(com.norvidor.zheb.R.id.fullscreen_titlebar);
        mLayoutFullScreenBack = findViewById(com.norvidor.zheb.R.id.fullscreen_web_titlebar_back_text);
        mIvFullScrrenBack = findViewById(com.norvidor.zheb.R.id.fullscreen_web_titlebar_back_icon);
        mLayoutFullScreenBack.setOnClickListener(this);
        mIvFullScrrenBack.setOnClickListener(this);
    }

    public void exitDownload(String url){
        mDownloadHelper.exitDownload(url);
    }

    @Override
    public void onDestroy() {
        // Resets the saved orientation to portrait so the next launch does not resume in
        // landscape.
        PreferenceUtils.putInt(this, FITNESS_ORIENTATION,ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if(mDownloadHelper != null ){
            mDownloadHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The first menu button asks the page to open or close its own menu.
        if (v == mIvMenu1) {
            Callback callback = new Callback(mWebView, "0");
            callback.callH5("toggleMenu", new JSONObject());
        }else if(v == mLayoutFullScreenBack || v == mIvFullScrrenBack){
            onBackPressed();
        }
    }

    /**
     * 1 means the page asked for a landscape mode that back should leave first; it is set through
     * setOrientation.
     */
    private int mBackType = -1;
    private Callback mCallback;

    /**
     * Stores the back type and the callback before changing orientation; onBackPressed answers
     * that callback once.
     */
    public void setOrientation(int orientation, int backType, Callback callback) {
        mBackType = backType;
        mCallback = callback;
        changeOrientation(orientation);
    }

    /**
     * Only unspecified, landscape and portrait are applied; any other value leaves the requested
     * orientation unchanged.
     */
    private void changeOrientation(int orientation) {
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press in this mode returns to portrait and replies to the saved callback,
        // then clears it; the next press leaves the page through viewBack.
        if (mBackType == 1) {
            mBackType = 0;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (null != mCallback) {
                mCallback.apply(BridgeImpl.getJSONObject(0, "0k", new JSONObject()));
                mCallback = null;
            }
        } else {
            viewBack();
        }
    }

    private String mCurDownloadUrl;

    /**
     * Replies with the URLs already downloaded or still downloading. Example: a on disk and b in
     * progress gives [a, b] and makes b current. A null or empty list gets no reply at all.
     */
    public void checkFile(List<String> list,Callback callback) {
        // Cleared first, so with no URL in progress no later progress event is forwarded.
        mCurDownloadUrl = null;
        if (null != list && list.size() > 0) {
            JSONArray array = new JSONArray();
            for (String url : list) {
                int state = isDownload(url);
                if (state == 1 || state == 0) {
                    array.put(url);
                }
                // When several URLs are in progress, the last one in the list becomes current.
                if (state == 0) {
                    mCurDownloadUrl = url;
                }
            }
            callback.apply(array);
        }

    }

    @Override
    public void goBack(String optType) {
        try {
            mExitFlag = true;
            JSONObject json = new JSONObject();
            json.put("OPType", optType);
            Callback back = new Callback(mWebView, "0");
            back.callH5("goBack", json);

            this.mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // doNotGoBack clears this flag, so the page can cancel leaving within the 500
                    // ms window.
                    if (mExitFlag) {
                        appGoBack(optType);
                    }

                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean mExitFlag = true;
    @Override
    public void doNotGoBack() {
        mExitFlag = false;
    }

    @Override
    public synchronized void appGoBack(final String opt) {
        new Handler().postDelayed(new Runnable(){
             public void run() {
                if (OPT_BACK.equals(opt)) {
                    if (mWebView != null && mWebManager.canGoBack()) {
                        mWebManager.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

            }
        }, 200);

    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE, with an interceptor that explains the purpose, before
     * anything is downloaded.
     */
    public void startDownload(String url,Callback callback){
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(PermissionInterceptorFactory.newInterceptorBlue("下载教练视频","用于存放下载的教练视频"))
                .request((permissions, allPass) -> handlePermissionResult(url, callback, permissions, allPass));
    }

    @Override
    public void close() {
        goBack(OPT_CLOSE);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mWebView != null) {
            // Tells the page the app is in front again after being stopped.
            Callback callback = new Callback(mWebView, "0");
            callback.callH5("backToApp", new JSONObject());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on only while the activity is resumed; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int orientation = PreferenceUtils.getInt(FitnessCoachActivity.this, FITNESS_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(orientation);
    }

    @Override
    public void onPause() {
        // A hidden title bar means full-screen landscape, so landscape is saved; otherwise
        // portrait.
        if (!isTitlebarVisibility()){
            PreferenceUtils.putInt(FitnessCoachActivity.this, FITNESS_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            PreferenceUtils.putInt(FitnessCoachActivity.this, FITNESS_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    public void showFullScreenBar(){
        // isShown is false when any ancestor is hidden, in which case the bar is set visible.
        if (mLayoutFullScreenBar.isShown()){
            mLayoutFullScreenBar.setVisibility(View.GONE);
        } else {
            mLayoutFullScreenBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The WebView's history is written into the bundle before the superclass saves its own
        // state.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Landscape gives full screen and sends isFull 0 to the page; any other orientation sends
        // 1.
        boolean fullScreen = true;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toggledFullscreen(true);
        } else {
            toggledFullscreen(false);
            fullScreen = false;
        }
        try {
            Callback callback = new Callback(mWebView, "0");
            JSONObject json = new JSONObject();
            json.put("isFull", fullScreen ? 0 : 1);
            callback.callH5("fullToggleAuto", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggledFullscreen(boolean fullscreen) {
        // Both branches hide the full-screen bar. Landscape hides the title bar, tints the status
        // bar transparent and sets full-screen and keep-screen-on flags; portrait reverses each of
        // these.
        if (fullscreen) {
            mLayoutFullScreenBar.setVisibility(View.GONE);
            setTitlebarVisibility(View.GONE);
            SystemBarV2Helper.tintStatusBar(FitnessCoachActivity.this, ContextCompat.getColor(this,com.norvidor.base_ui.R.color.trans),0);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
        } else {
            mLayoutFullScreenBar.setVisibility(View.GONE);
            setTitlebarVisibility(View.VISIBLE);
            SystemBarV2Helper.tintStatusBar(FitnessCoachActivity.this, ThemeConfig.getTitleBarColor());
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setAttributes(attrs);
            // Also clears any system UI visibility flags so the bars come back.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void viewBack() {
        // Clearing the current URL stops progress from reaching the page as it leaves.
        mCurDownloadUrl = null;
        goBack(OPT_BACK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    DownloadHelper mDownloadHelper;

    private void realDownload(String url,Callback callback) {
        try {
            // Becomes current before any check, so the listener forwards progress for this URL.
            mCurDownloadUrl = url;
            long id = mDownloadHelper.queryDownloadId(url);
            // A download already running is pointed at this URL instead of being started again.
            if (mDownloadHelper.isDownloading(id)) {
                mDownloadHelper.changeDownloadUrl(url, id);
            } else {
                // A finished file plays at once, with no network check.
                if (mDownloadHelper.isFileExits(url, id)) {
                    startVideo(url);
                } else {
                    // On Wi-Fi the download starts without asking; on mobile data the user
                    // decides; with no connection only a toast is shown.
                    if (ConnectionUtils.isWifi(this)) {
                        confirmDownload(url, 1,callback);
                    } else if (ConnectionUtils.isMobile(this)) {
                        showNetModelDialog(url,callback);
                    } else {
                        Toaster.show("网络未连接，请检查您的网络");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The storage permission's answer for a download (FitnessCoachPermissionCallback).
     */
    public static void handlePermissionResult(FitnessCoachActivity activity, String url, Callback callback, List<String> permissions, boolean allPass) {
        // Static entry that forwards to the instance method below.
        activity.handlePermissionResult(url, callback, permissions, allPass);
    }

    private void handlePermissionResult(String url,Callback callback ,List<String> permissions ,boolean allPass){
        // The download goes ahead only when every requested permission is granted; otherwise the
        // page's callback gets no reply.
        if (allPass) {
            realDownload(url,callback);
        }
    }

    /**
     * Each call makes a new Callback and sends changeProgress with progress as a string and the
     * is_finished state.
     */
    private void sendProgressToJs(String progress, int isFinished) {
        try {
            Callback callback = new Callback(mWebView, "0");
            JSONObject json = new JSONObject();
            json.put("progress", progress);
            json.put("is_finished", isFinished);

            callback.callH5("changeProgress", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNetModelDialog(String url,Callback callback){
        NormalDialog dialog = new NormalDialog(this);
        dialog.setConfirmTitle("下载");
        dialog.setCancelTitle("取消");
        dialog.setTitle("当前为非wifi环境，是否要下载视频");
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
                confirmDownload(url, 0,callback);
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                confirmDownload(url, 1,callback);
            }
        });
        dialog.show();
    }

    private void confirmDownload(String url, int type,Callback callback) {
        // Only type 1 starts the download; the page is told the type in either case.
        if (type == 1) {
            mDownloadHelper.startDownload(url);
        }
        try {
            JSONObject json = new JSONObject();
            json.put("download_confirm", type);
            callback.apply(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for downloading, 1 for downloaded and 3 for not downloaded; a running download is
     * also pointed at this URL.
     */
    private int isDownload(String url){
        int state = 0;
        long id = mDownloadHelper.queryDownloadId(url);
        if (mDownloadHelper.isDownloading(id)) {
            // 0正在下载
            mDownloadHelper.changeDownloadUrl(url, id);
            state = 0;
        } else if (mDownloadHelper.isFileExits(url, id)) {
            // 1已经下载
            state = 1;
        } else {
            // 3未下载
            state = 3;
        }
        return state;
    }

    private void startVideo(String url) {
        // Starts the player for a result so the training time can be returned.
        startActivityForResult(VideoPlayActivity.getLauncherIntent(FitnessCoachActivity.this, url), REQUEST_PLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The training time is read only from a successful play result that has data, then sent to
        // the page as finishEx.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PLAY && data != null) {
            int time = VideoPlayActivity.getTrainTime(data);
            try {
                JSONObject json = new JSONObject();
                json.put("train_time", time);
                Callback callback = new Callback(mWebView, "0");
                callback.callH5("finishEx", json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
