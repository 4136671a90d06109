/*
 * Hosts a multi-party video call screen driven by MultiViewModel. onCreate locks the call state,
 * finds the views, and initialises the view model from saved state or the "hh_video_data" intent
 * bundle. The first onStart binds the views and starts or resumes the call once permissions are
 * held. The view model then calls back through the listener methods to swap the calling and chat
 * views, toggle renders, take photos and finish. RecordHelper is built on demand and hands
 * uploaded photos back to the view model.
 */
package com.galmenix.android.sdk.video.multi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.lego.R;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.medicRecord.RecordHelper;
import com.galmenix.android.sdk.module.medicRecord.UploadList;
import com.galmenix.android.sdk.module.medicRecord.UploadListAct;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.rts.listener.OnRtsUIListener;
import com.galmenix.android.sdk.module.rts.widget.RTSWindow;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatVideoView;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.galmenix.android.sdk.video.multi.viewModel.MultiRtc;
import com.galmenix.android.sdk.video.multi.viewModel.MultiViewModel;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.orhanobut.logger.Logger;

/**
 * 多人通话页面
 */
public class MultiVideoAct extends AppCompatActivity
        implements VideoViewModel.OnVideoListener, MultiViewModel.OnMultiVideoListener, OnRtsUIListener {

    private CallingView mCallView;
    private ChatVideoView mChatView;
    private OverHearerView mOverHearView;
    private RecordHelper mRecordHelper;
    private MultiViewModel mViewModel;
    /**
     * Set after the first onStart, so binding and starting happen once per activity instance and
     * not on every return to the foreground.
     */
    private boolean isInit;

    /**
     * Handed to the view model through getSelfHearerView.
     */
    private OverHearerView mSelfAudioView;

    private void bindUI() {
        // The local preview goes into hh_local_preview and the remote render into the chat view's
        // parent. The header render is bound only when the layout has an over-hearer view.
        mCallView.bind(createVM().getCallVM());
        createVM().bindRender((FrameLayout) findViewById(R.id.hh_local_preview), mChatView.getRemoteParent(), null);
        if (mOverHearView != null) {
            createVM().bindHeaderRender(mOverHearView.getRenderParent());
        }
    }

    /**
     * Built once, but the order id is rebound on every call so it follows the view model's current
     * order. A successful upload sends the records through the view model, and onWays switches the
     * call to audio.
     */
    private RecordHelper createRecordHelper() {
        if (mRecordHelper == null) {
            mRecordHelper = new RecordHelper(this);
            mRecordHelper.setCallback(() -> {
                //RecordUploadCallback.onSuccess
                Logger.e("RecordUploadCallback onSuccess");
                if (mRecordHelper != null) {
                    createVM().sendPhotos(mRecordHelper.getMRecords());
                }
            });
            mRecordHelper.setOnWays(() -> createVM().switch2Audio());
        }
        mRecordHelper.bindOrderId(createVM().getOrderId());
        return mRecordHelper;
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the permission request. Its result
     * comes back through onRequestPermissionsResult.
     */
    private void doAlertPermission() {
        new AlertDialog.Builder(this)
                .setMessage(com.galmenix.android.sdk.R.string.hh_permission_tips)
                .setPositiveButton(getString(com.galmenix.android.sdk.R.string.hh_permission_alert_setting), (di, which) -> {
                    di.dismiss();
                    PermissionUtils.askForPermissions(this);
                }).setCancelable(false).show();
    }

    private void doStart() {
        if (PermissionUtils.havePermission(this)) {
            doStartVideo();
        } else {
            doAlertPermission();
        }
    }

    private void doStartVideo() {
        // With cached call state, the existing call is restored rather than a new one started.
        if (createVM().isResumeFromCache()) {
            createVM().doResumeFromCache();
        } else {
            createVM().doStart();
        }
    }

    private void keepScreenOn() {
        // Lets the call screen show over the lock screen, wake the display and keep it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 设置横屏或者竖屏
     */
    private void setScreenOrientation() {
        try {
            // A value of 3 skips the request and leaves the orientation as it is.
            if (HHConfig.ORIENTATION != 3)
                setRequestedOrientation(HHConfig.ORIENTATION);
        } catch (Exception e) {
            Logger.e("setScreenOrientation error:" + e.getMessage());
        }
    }

    /**
     * Every access goes through here, so the view model is created on first use. The activity is
     * registered as both its video listener and its multi-video listener.
     */
    public MultiViewModel createVM() {
        if (mViewModel == null) {
            mViewModel = new MultiViewModel(this, new MultiRtc(this));
            mViewModel.addListener(this);
            mViewModel.addMultiVideoListener(this);
        }

        return mViewModel;
    }

    @Override
    public void doBrowserPhoto() {
        // Uses mRecordHelper directly, so it must already exist, for example from
        // onUpdateAcceptUI.
        Intent intent = new Intent(this, UploadListAct.class);
        intent.putExtra("images", new UploadList(mRecordHelper.getMRecords().getPhotos()));
        startActivity(intent);
    }

    @Override
    public OverHearerView getHearerView() {
        return mOverHearView;
    }

    @Override
    public OverHearerView getSelfHearerView() {
        return mSelfAudioView;
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        // A recreated activity restores the view model and its timer. A fresh one reads the bundle
        // that MultiVideo.forAct put in the intent.
        if (savedInstanceState != null) {
            createVM().resumeBundle(savedInstanceState);
            createVM().resumeTimer();
        } else {
            createVM().init(getIntent().getBundleExtra("hh_video_data"));
        }
        // Paired with addObserver(false) in onDestroy.
        createVM().addObserver(true);
        //set header
        if (mOverHearView != null) {
            // Runs after init or resume, since the icon URL comes from the restored or initialised
            // view model.
            mOverHearView.bindUserIcon(createVM().getHearerUrl());
        }
    }

    public void initView() {
        keepScreenOn();
        HHStatusBarHelper.translucent(this);

        mCallView = findViewById(R.id.call);
        mChatView = findViewById(R.id.chat);
        mOverHearView = findViewById(R.id.hh_over_hearer);
        mSelfAudioView = findViewById(R.id.hh_self_audio_view);
        // Only the test environment shows the dev tip view.
        if (NetEnvironmental.isTest()) {
            findViewById(R.id.dev_tips_incoming).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10006 switches back to video first. Every result is then passed to the record
        // helper, which is created if needed.
        if (requestCode == 10006) {
            createVM().switch2Video();
        }
        createRecordHelper().onPhotos(requestCode, resultCode, data);
    }

    @Override
    public View onAlertWindow() {
        return mChatView;
    }

    /**
     * Left empty, so the back key cannot leave the call; the screen closes through onFinishVideo.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClose() {
        try {
            createVM().updateRemoteRender();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        setContentView(R.layout.activity_hh_multi_avchat_layout);
        // Keeps LocalState reporting a call while this screen lives, also when it was opened
        // through launch or recreated. onFinishVideo and onDestroy release it.
        LocalState.getInstance().lockCall();//锁住
        // Views must be found before initData, which binds the icon on mOverHearView.
        initView();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mViewModel != null) {
            mViewModel.stopTimer();
            mViewModel.releaseUI();
        }
        createVM().addObserver(false);
        LocalState.getInstance().release();
        if (mRecordHelper != null) mRecordHelper.release();
    }

    @Override
    public String onDoctorRender() {
        try {
            // Returns the doctor's login uuid as text. It returns null when there is no doctor
            // info or reading it fails.
            if (createVM().getDoctorInfo() != null)
                return String.valueOf(createVM().getDoctorInfo().login.uuid);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return null;
    }

    @Override
    public void onFinishVideo() {
        // The call lock, view model and recorder are released before finish. The hearer views are
        // released after it.
        LocalState.getInstance().release();
        createVM().release();
        if (mRecordHelper != null) mRecordHelper.release();
        finish();
        if (mOverHearView != null) mOverHearView.releaseUI();
        if (mSelfAudioView != null) mSelfAudioView.releaseUI();
    }

    @Override
    public void onHangup() {
        createVM().onHangUpClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for request 10001 are ignored. Any other result either retries the start or
        // reports a permission error through the view model.
        if (requestCode == 10001) return;
        if (PermissionUtils.havePermission(this)) {
            doStartVideo();
        } else {
            createVM().errorPermission();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model writes its state here; initData reads it back through resumeBundle.
        createVM().saveInstance(outState);
    }

    @Override
    public void onShowRemote(boolean showRemote) {
        if (mChatView != null) mChatView.showRender(showRemote);
    }

    @Override
    public void onShowTakeSheet() {
        // Without read permission this only asks for it, so the sheet does not open on this tap.
        if (PermissionUtils.haveReadSdcard(this)) {
            createRecordHelper().doTakeSheet();
        } else {
            PermissionUtils.askReadForPermissions(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the first onStart binds and starts.
        if (!isInit) {
            bindUI();
            doStart();
        }
        isInit = true;
    }

    @Override
    public void onUpdateAcceptUI() {
        // Hides the calling view, shows the chat view, and gives the chat view model the photo
        // records, creating the record helper if needed.
        if (mCallView == null || mChatView == null) return;
        mCallView.setVisibility(View.GONE);
        mChatView.setVisibility(View.VISIBLE);
        mChatView.bind(createVM().getChatVM());
        createVM().getChatVM().bindUploadInfo(createRecordHelper().getMRecords());
    }

    @Override
    public void onUpdateCallUI() {
        Logger.e("onUpdateCallUI");
        //update call ui
        if (mCallView != null) {
            // The reverse of onUpdateAcceptUI: rebinds the calling view model and hides the chat
            // view.
            mCallView.setVisibility(View.VISIBLE);
            mChatView.setVisibility(View.GONE);
            mCallView.bind(createVM().getCallVM());
        }
    }

    @Override
    public void showRealNameTips(boolean isShow) {
        try {
            if (mChatView != null) mChatView.showRealNameTips(isShow);
        } catch (Exception e) {
            Logger.e("showRealNameTips ---->error:" + e.getMessage());
        }

    }

    @Override
    public void onClosePreview() {

    }

    /**
     * No RTS window is supplied.
     */
    @Override
    public RTSWindow createRtsWindow() {
        return null;
    }
}
