/*
 * Hosts the shared screen for the measuring pages: a header with the selected family member, a
 * measurement history list, a Bluetooth alert bar, a voice on/off icon and a video guide dialog.
 * Subclasses fill in device-specific parts through the abstract initChild* hooks, updateState and
 * gotoHelp. Each base init method (initUI, initManager, afterCreateInit) calls its child hook
 * last, so base views and contents exist first. A 30-second handler timeout and the isResume flag
 * are shared state: the timeout pushes a state change into updateState, and isResume decides
 * whether alert messages are also spoken.
 */
package com.norvidor.zheb.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvodor.lib.tts.TtsManager;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.content.MeasureHeaderContent;
import com.norvidor.zheb.activity.family.content.MeasureHistoryContent;
import com.norvidor.zheb.activity.family.dialog.MeasurePressureGuideDialg;
import com.norvidor.zheb.bluetooth.BTDeviceScanActivity;

import java.util.Observable;
import java.util.Observer;

import tts.TtsInitCallback;

public abstract class BaseManagerActivity extends BTDeviceScanActivity implements MeasureHeaderContent.OnPlayVideo,
        MeasureHeaderContent.OnFamilyChangedListener, ITtsManagerProvider {

    /**
     * Intent extra key; its value is read in initManager as a serialized FamilyExtra and
     * preselected in the header.
     */
    public static final String EXTRA_FAILY_INFO = "family_info";

    /**
     * Handler message code for the alert timeout posted by sendMessageTimeout.
     */
    private static final int MESSAGE_TIMEOUT = 1;

    private MeasureHistoryContent mMeasureHistoryContent;
    protected MeasureHeaderContent mMeasureHeaderContent;

    protected View mViewBack;
    protected TextView mTvTitle;
    protected View mLayoutAlert;
    protected TextView mTvAlertMessage;
    protected TextView mTvOpenBluetooth;
    protected ViewGroup mMeasureHeaderContainer;
    private ViewGroup mMeasureHistoryContainer;

    private MeasurePressureGuideDialg mMeasurePressureGuideDialg;

    // 是否有未绑定卡
    protected boolean hasNoCard = false;
    protected ImageView mIvAudioOff;
    private Observer mObserver;

    /**
     * Family passed in through EXTRA_FAILY_INFO; null when the intent carries none.
     */
    private FamilyExtra mDefaultFamilyExtra;

    /**
     * Created in onCreate before super.onCreate and cleared in onDestroy; getTtsManager returns
     * null while it is unset.
     */
    private TtsManagerProviderImpl ttsManagerProvider;

    private boolean isResume;

    /**
     * 屏幕横竖屏变化
     *
     * @param activity
     * @param isLand   true 横屏 false 竖屏
     */
    public static void applyOrientation(BaseManagerActivity activity, boolean isLand) {
        // Static entry point so listener code such as the guide dialog's screen callback can reach
        // the private changeOrientation.
        activity.changeOrientation(isLand);
    }

    private void changeOrientation(boolean mode) {
        // true requests landscape, false portrait.
        if (mode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 重置状态
     */
    private void afterCreateInit() {
        // 重置isResume状态变量
        isResume = true;
        // The child hook runs before the icon refresh and after isResume is set, so child code in
        // it sees the activity as resumed.
        initChildState();
        toggleVoiceState();
    }

    private void toggleVoiceState() {
        // The icon mirrors the TTS enable flag; it must be called again after every flag change,
        // as the audio click does.
        if (getTtsManager().isEnable()) {
            mIvAudioOff.setImageResource(R.drawable.open_voice);
        } else {
            mIvAudioOff.setImageResource(R.drawable.close_voice);
        }
    }

    public static void resumeInit(BaseManagerActivity activity) {
        activity.afterCreateInit();
    }

    public static void setResume(BaseManagerActivity base, boolean isResume) {
        base.isResume = isResume;
    }

    @Override
    public FamilyExtra getSelectFamilyExtra() {
        // Valid only after initManager has created the header content.
        return mMeasureHeaderContent.getSelectedFamily();
    }

    @Override
    public TtsManager getTtsManager() {
        if (ttsManagerProvider != null) return ttsManagerProvider.getTtsManager();
        return null;
    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void initManager() {
        // The status bar is made immersive and the back area padded by its height before the
        // contents are built.
        SystemBarV2Helper.immersiveStatusBar(this);
        SystemBarV2Helper.setHeightAndPadding(this, mViewBack);

        // The header content is built even when the container is missing; only adding its view is
        // skipped, so later calls on it stay valid.
        mMeasureHeaderContent = new MeasureHeaderContent(this, mMeasureHeaderContainer);
        mMeasureHeaderContent.setShowVideoPlay(this);
        mMeasureHeaderContent.setOnFamilyChangedListener(this);

        if (mMeasureHeaderContainer != null) {
            mMeasureHeaderContainer.addView(mMeasureHeaderContent.getView());
        }

        mMeasureHistoryContent = new MeasureHistoryContent(this, mMeasureHistoryContainer);
        if (mMeasureHistoryContainer != null) {
            mMeasureHistoryContainer.addView(mMeasureHistoryContent.getView());
        }

        // 子类初始化
        initChildManager();

        mObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                // Only an Integer notification equal to 17 is handled; any other value or type is
                // ignored.
                if (o != null && o instanceof Integer) {
                    int value = ((Integer) o).intValue();
                    if (value == 17 && mMeasureHeaderContent != null) {
                        // The new family comes from the helper singleton, not from the
                        // notification; a null result changes nothing.
                        Family family = FamilyListHelper.getInstance().getAddFamilyResult();
                        if (family != null) {
                            mMeasureHeaderContent.showFamilyList(FamilyListHelper.getInstance().convertFamilyExtra(family));
                        }
                    }
                }
            }
        };
        // The helper is a singleton and the anonymous observer holds this activity, so it must be
        // removed in onDestroy.
        FamilyListHelper.getInstance().addObserver(mObserver);
        // The default family is shown after observer registration; with no extra the header keeps
        // its own initial state.
        mDefaultFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAILY_INFO);
        if (mDefaultFamilyExtra != null) {
            mMeasureHeaderContent.showFamilyList(mDefaultFamilyExtra);
        }

    }

    /**
     * 初始化子类的manager
     */
    public abstract void initChildManager();

    public abstract void initChildState();

    @Override
    public void initState() {
        // Read once per initState call from the e-card helper singleton.
        hasNoCard = EcardListHelper.getInstance().hasNoCard();
    }

    @Override
    public void initTtsManager(ITtsManagerProvider.Callback callback) {
        // Requires ttsManagerProvider to be set, which onCreate does first.
        ttsManagerProvider.initTtsManager(callback);
    }

    @Override
    public void initUI() {
        mMeasureHeaderContainer = findViewById(R.id.measure_header_container);
        mMeasureHistoryContainer = findViewById(R.id.history_container);

        // 返回
        mViewBack = findViewById(R.id.layout_back_area);
        mTvTitle = findViewById(R.id.tv_title);
        mViewBack.setOnClickListener(this);

        // 蓝牙提示
        mLayoutAlert = findViewById(R.id.layout_alert);
        mIvAudioOff = findViewById(R.id.image_audio_onoff);
        mIvAudioOff.setOnClickListener(this);
        mTvAlertMessage = findViewById(R.id.text_alert_message);
        mTvOpenBluetooth = findViewById(R.id.tv_open_bluetooth);
        mTvOpenBluetooth.setOnClickListener(this);
        mLayoutAlert.setOnClickListener(this);
        // The Bluetooth alert starts hidden; updateState in subclasses decides when it appears.
        mLayoutAlert.setVisibility(View.GONE);
        // Last, so child UI code can use all the base views found above.
        initChildUI();
    }

    public abstract void initChildUI();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 with RESULT_OK restarts the device search; other results reach only
        // the superclass.
        if (resultCode == RESULT_OK && requestCode == 1) {
            doReSearch();
        }
    }

    @Override
    public void onBTStateChanged(int state) {
        // State changes that arrive while the activity is finishing are dropped so views of a
        // closing screen are not updated.
        if (isFinishing()) {
            return;
        }
        updateState(state);
    }

    /**
     * 更新蓝牙状态显示
     */
    public abstract void updateState(int state);

    @Override
    public void onClick(View v) {
        if (v == mTvOpenBluetooth) {
            // 打开蓝牙设备
            doReSearch();
        } else if (v == mLayoutAlert) {
            // The alert bar reacts only while it shows this exact connection-failure text; any
            // other message makes the click a no-op here.
            if (mTvAlertMessage.getText().toString().trim().equals("设备连接失败，点击查看原因")) {
                // 重新计数
                removeMessageTimeout();
                // The pending 30-second timeout is restarted before opening help, so the countdown
                // starts again from the click.
                sendMessageTimeout();
                gotoHelp();
            }
        } else if (v == mViewBack) {
            finish();
        } else if (mIvAudioOff == v) {
            // Flips the TTS enable flag, then refreshes the icon to match.
            getTtsManager().setEnable(!getTtsManager().isEnable());
            toggleVoiceState();
        }
        // Called for every click, including ones already handled above, so subclasses see all
        // clicks.
        initChildOnClick(v);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    public abstract void initChildOnClick(View v);

    /**
     * 跳转帮助页面
     */
    public abstract void gotoHelp();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without a guide dialog there is nothing to rotate; otherwise the new orientation is
        // forwarded to it.
        if (mMeasurePressureGuideDialg == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mMeasurePressureGuideDialg.toggle(true);
        } else {
            mMeasurePressureGuideDialg.toggle(false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The provider is created and bound to the lifecycle before super.onCreate so
        // getTtsManager is already non-null for any code that super.onCreate runs.
        ttsManagerProvider = new TtsManagerProviderImpl();
        getLifecycle().addObserver(ttsManagerProvider);
        initTtsManager(new TtsInitCallback(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        // Null results are ignored; non-null ones go only to the history content.
        if (baseHttpResult != null) {
            if (mMeasureHistoryContent != null) {
                mMeasureHistoryContent.onDataResonse(baseHttpResult);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending timeout so updateState is not called on a destroyed activity.
        mHandler.removeMessages(MESSAGE_TIMEOUT);
        if (mObserver != null) {
            FamilyListHelper.getInstance().deleteObserver(mObserver);
        }
        ttsManagerProvider = null;
        super.onDestroy();
    }

    @Override
    public void onFamilyChanged() {
        if (mMeasureHistoryContent != null) {
            // A family change in the header reloads the history list for the new member.
            mMeasureHistoryContent.startQuery();
        }

    }

    @Override
    public void onPause() {
        if (mMeasurePressureGuideDialg != null) {
            // Video in the guide dialog is stopped whenever the activity leaves the foreground.
            mMeasurePressureGuideDialg.stopVideo();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Both contents exist only after initManager, so the refresh is skipped if onResume runs
        // before it.
        if (mMeasureHeaderContent != null && mMeasureHistoryContent != null) {
            mMeasureHeaderContent.refreshLastMeasure();
            mMeasureHistoryContent.startQuery();
        }
    }

    @Override
    public void onStop() {
        isResume = false;
        super.onStop();
    }

    public void removeMessageTimeout() {
        mHandler.removeMessages(BaseManagerActivity.MESSAGE_TIMEOUT);
    }

    /**
     * Any earlier pending timeout is removed first, so at most one is queued; it fires 30000 ms
     * (30 s) after the latest call.
     */
    public void sendMessageTimeout() {
        mHandler.removeMessages(BaseManagerActivity.MESSAGE_TIMEOUT);
        mHandler.sendEmptyMessageDelayed(BaseManagerActivity.MESSAGE_TIMEOUT, 30000);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TIMEOUT:
                    // 超时后更新状态
                    updateState(2);
                    break;
                default:
            }
        }
    };

    @Override
    public void showVideoPlay(boolean isOnWifi) {
        // The dialog and its orientation listener are created once and reused on later calls.
        if (mMeasurePressureGuideDialg == null) {
            mMeasurePressureGuideDialg = new MeasurePressureGuideDialg(this);
            mMeasurePressureGuideDialg.setOnScreenChangedListener(new MeasurePressureGuideDialg.OnScreenChangedListener() {
                @Override
                public void onScreenChanged(boolean mode) {
                    applyOrientation(BaseManagerActivity.this, mode);
                }
            });
        }
        // The dismiss listener is set on every call; on dismiss it re-enables speech, selects the
        // alert text and restarts Bluetooth setup.
        mMeasurePressureGuideDialg.setMyDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResume(BaseManagerActivity.this, true);
                mTvAlertMessage.setSelected(true);
                initBluetooth();
            }
        });
        // Speech is cancelled and isResume cleared so no alert is spoken while the guide video
        // plays.
        getTtsManager().cancelTTS();
        isResume = false;
        mMeasurePressureGuideDialg.show(getDeviceType(), isOnWifi);

    }

    @Override
    public void ttsSpeak(String message) {
        // A message equal to the text already shown is ignored, so repeated status updates are
        // neither spoken nor re-set; a new one is always shown, but spoken only while isResume is
        // true.
        if (!mTvAlertMessage.getText().toString().trim().equals(message)) {
            if (isResume) {
                if (ttsManagerProvider != null) ttsManagerProvider.ttsSpeak(message);
            }
            mTvAlertMessage.setText(message);
        }

    }
}
