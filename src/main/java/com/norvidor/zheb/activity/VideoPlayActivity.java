/*
 * Plays a training video that must already be downloaded to the app's external Downloads folder,
 * full screen, and returns its duration to the caller once it finishes. onCreate reads the url
 * extra, initUI binds the views, and initManager turns the url into a local file path and builds a
 * VideoManager over the SurfaceView. VideoManager then reports playback back through onVideoStart,
 * onProgressChanged, onVideoPlay, onVideoPause and onCompletion, and the lifecycle callbacks
 * forward to it. Touches go through a GestureDetector: a tap toggles the title bar, and a vertical
 * drag changes volume on the right half of the screen or brightness on the left.
 */
package com.norvidor.zheb.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.video.VideoManager;
import com.norvidor.zheb.service.DownloadHelper;
import com.norvidor.zheb.utils.ViewUtils;

import java.io.File;

import per.goweii.layer.core.Layer;

public class VideoPlayActivity extends YiBaoBaseActivity implements MediaPlayer.OnCompletionListener, VideoManager.OnVideoStateChangedListener {
    /**
     * 训练播放地址
     */
    public static final String EXTRA_URL = "url";

    /**
     * 训练时常
     */
    public static final String EXTRA_TRAIN_TIME = "train_time";

    private SurfaceView mSurfaceView;//播放界面
    private ImageView mIvStartPause;//暂停/开始
    private TextView mTvBack;//退出全屏
    private View mLayoutTitleBar;//标题栏
    private ProgressBar mProgressBar;//播放进度条

    // 手势检测
    private GestureDetector mGestureDetector;
    /**
     * The -1 values of mVolume and mBrightness mean no slide is in progress. The first step of a
     * drag records the current level as a baseline, and endGesture resets them, so each drag is
     * measured from its own starting level.
     */
    private AudioManager mAudioManager;
    /** 最大声音 */
    private int mMaxVolume;
    /** 当前声音 */
    private int mVolume = -1;
    /** 当前亮度 */
    private float mBrightness = -1f;
    /** 当前手势 */
    private int mLastDirection = 0;
    /** 音量或亮度按钮面板 */
    private View mVolumeBrightnessLayout;
    /** 声音或亮度进度条 */
    private ProgressBar mProgressVolumeBirght;
    /** 操作面板背景 */
    private ImageView mIvOperationBg;
    /** 左右切换背景 */
    private ImageView mIvPreNextBg;
    /** 监控播放状态（播放/暂停） */
    private VideoManager mVideoManager;
    /** 标题栏滑出隐藏 */
    Runnable outRunnable;


    private String mUrl;  // 视频播放地址

    @Override
    public void initState() {

    }

    @Override
    public void onDataResonse(BaseHttpResult event) {

    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate so the display stays awake for the whole playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty url leaves nothing to play, so the activity is closed.
        if (TextUtils.isEmpty(mUrl)) finish();
        setContentView(R.layout.activity_video_play);
    }

    @Override
    public void initUI() {

        mSurfaceView = findViewById(com.norvidor.zheb.R.id.video_surface);
        mIvStartPause = findViewById(R.id.iv_play_pause);
        mTvBack = findViewById(R.id.tv_back);
        mLayoutTitleBar = findViewById(R.id.layout_fullscreen_titlebar);
        mProgressBar = findViewById(com.norvidor.zheb.R.id.pb_video);

        mTvBack.setOnClickListener(this);
        mIvStartPause.setOnClickListener(this);

        mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
        mProgressVolumeBirght = findViewById(R.id.pb_progress);
        mIvOperationBg = findViewById(R.id.operation_bg);
        mIvPreNextBg = findViewById(R.id.operation_pre_next_bg);
    }

    /**
     * 获取本地video文件（视频文件只存放在本地）
     * @param url url
     * @return 文件路径
     */
    private String getFileAbsolutePath(String url) {
        String fileAbsolutePath = "";
        // The file name comes from DownloadHelper.getFileName(url) and is looked up in the
        // app-specific Downloads folder. No network source is used.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), DownloadHelper.getFileName(url));
        if (file.exists() && file.isFile()) {
            fileAbsolutePath = file.getAbsolutePath();
        } else {
            Toaster.show("视频文件已经不存在，请重新下载!");
        }
        // An empty string means the file is missing; initManager treats that as a signal to
        // finish.
        return  fileAbsolutePath;
    }

    @Override
    public void initManager() {
        String absolutePath = getFileAbsolutePath(mUrl);
        // VideoManager is only created when a local file was found, which is why the lifecycle
        // methods check it for null.
        if (!TextUtils.isEmpty(absolutePath)) {
            mVideoManager = new VideoManager(this,mSurfaceView, absolutePath);
            mVideoManager.setOnCompletionListener(this);
            mVideoManager.setOnVideoStateChangedListener(this);
        } else {
            finish();
        }

        // 设置标题栏的动画
        ViewUtils.slideInFromTop(this, mLayoutTitleBar, initRun(mLayoutTitleBar));

        // 初始化声音和亮度控制
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // The music-stream maximum turns a drag fraction into volume steps in onVolumeSlide.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The detector only receives events that onTouchEvent passes to it.
        mGestureDetector = new GestureDetector(this, new MyGestureListener());

    }

    @Override
    public void onClick(View v) {
        if (v == mTvBack) {
            // 退出全屏
            onBackPressed();
        } else if (v == mIvStartPause) {
            mVideoManager.toggleVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // An unfinished video is paused and the dialog decides what happens next. A completed one
        // simply closes.
        if (!mVideoManager.isCompleted()) {
            mVideoManager.pauseVideo();
            showConfirmExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Toaster.show("您已经完成训练");
        Intent intent = getIntent();
        // MediaPlayer durations are in milliseconds. The value is added to the launching intent
        // and returned with RESULT_OK, and getTrainTime reads it back on the caller's side.
        intent.putExtra(EXTRA_TRAIN_TIME, mp.getDuration());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showConfirmExitDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setCancelTitle("结束训练");
        dialog.setConfirmTitle("再练一会");
        dialog.setTitle("训练尚未结束，效果会大打折扣，确定要结束当前训练吗?");
        // Confirm ("keep training") resumes playback. Cancel ("end training") finishes without
        // calling setResult, so the caller gets no training time.
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                // 继续播放
                mVideoManager.playVideo();
            }

            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoManager != null) {
            mVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        // The manager is paused before super.onPause, while the activity is still in a valid
        // state.
        if (mVideoManager != null) {
            mVideoManager.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mVideoManager != null) {
            mVideoManager.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mVideoManager != null) {
            mVideoManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onVideoPlay() {
        mIvStartPause.setImageResource(R.drawable.pause);
    }

    @Override
    public void onVideoPause() {
        mIvStartPause.setImageResource(R.drawable.play);
    }

    @Override
    public void onVideoStart(int duration) {
        // The bar's maximum is set to the duration so that progress values from onProgressChanged
        // can be used as-is. The buffer progress is ignored.
        mProgressBar.setMax(duration);
    }

    @Override
    public void onProgressChanged(int progress, int bufProgress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * 标题栏隐藏和显示动画
     *
     * @param view view
     * @return 动画Runnable
     */
    private Runnable initRun(final View view) {
        // One cached Runnable is reused because removeCallbacks matches by instance. This lets
        // onSingleTapUp cancel a pending slide-out if it was posted on the title bar.
        if (outRunnable == null) {
            outRunnable = new Runnable() {
                @Override
                public void run() {
                    ViewUtils.slideOutToTop(VideoPlayActivity.this, view);
                }
            };
        }
        return outRunnable;
    }

    /**
     * 结束手势滑动
     */
    private void endGesture() {
        mVolume = -1;
        mBrightness = -1f;
        mLastDirection = 0;
        // 隐藏
        mDismissHandler.removeMessages(0);
        // Any pending hide is removed first, so a new gesture restarts the 500 ms delay instead of
        // the panel vanishing early.
        mDismissHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage can touch views.
     */
    private final Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mVolumeBrightnessLayout.setVisibility(View.GONE);
        }
    };

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Set in onDown, so onScroll can judge direction from where the whole drag began rather
         * than from the last step.
         */
        float mStartX;
        float mStartY;

        @Override
        public boolean onDown(MotionEvent event) {
            mStartX = event.getX();
            mStartY = event.getY();
            return super.onDown(event);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 隐藏显示titlebar
            if (mLayoutTitleBar.isShown()) {
                // The removeCallbacks call drops any scheduled slide-out before the bar is toggled
                // by hand, so the timer cannot hide it a second time.
                mLayoutTitleBar.removeCallbacks(initRun(mLayoutTitleBar));
                ViewUtils.slideOutToTop(VideoPlayActivity.this, mLayoutTitleBar);
            } else {
                mLayoutTitleBar.removeCallbacks(initRun(mLayoutTitleBar));
                ViewUtils.slideInFromTop(VideoPlayActivity.this, mLayoutTitleBar, initRun(mLayoutTitleBar));
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Display disp = getWindowManager().getDefaultDisplay();
            float mOldX = e1.getX();
            float mOldY = e1.getY();
            int windowHeight = disp.getHeight();
            int windowWidth = disp.getWidth();
            //自定义断定手势滑动方向
            if (Math.abs(e2.getX() - mStartX) > Math.abs(e2.getY() - mStartY))
                return super.onScroll(e1, e2, distanceX, distanceY);
            // Drags that have moved further horizontally than vertically since onDown are ignored.
            // Otherwise a step with less than 30 px of horizontal movement counts as a vertical
            // slide.
            if (mLastDirection != 2 && Math.abs(distanceX) < 30) {
                mLastDirection = 1;// 竖直滑动
                // Moving up gives a positive fraction of the screen height. For example, with a
                // height of 1000, a start at y=800 and a current y=500, the value is 0.3. A start
                // exactly on the centre line changes neither volume nor brightness.
                float value = (mOldY - (int) e2.getY()) / windowHeight;
                if (mOldX > windowWidth / 2.0)
                    onVolumeSlide(value);
                else if (mOldX < windowWidth / 2.0)
                    onBrightnessSlide(value);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // endGesture runs only for an ACTION_UP that the detector did not consume.
        if (mGestureDetector.onTouchEvent(event))
            return true;
        // 手势结束
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
            endGesture();
        return super.onTouchEvent(event);
    }

    /**
     * 滑动改变声音大小
     *
     */
    private void onVolumeSlide(float value) {
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;

            mIvOperationBg.setImageResource(R.drawable.video_volumn_bg);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }

        // The fraction is scaled to steps and added to the baseline. For example, with max 15,
        // baseline 5 and value 0.3: 4 + 5 = 9, clamped to the range 0..15. With a bar max of 100,
        // the bar shows 100*9/15 = 60.
        int index = (int) (value * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        int i = mProgressVolumeBirght.getMax() * index / mMaxVolume;
        mProgressVolumeBirght.setProgress(i);
    }

    /**
     * 滑动改变亮度
     *
     */
    private void onBrightnessSlide(float a) {
        if (mBrightness < 0) {
            // A negative screenBrightness means the window follows the system setting. In that
            // case, and at 0, the baseline becomes 0.5.
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;

            mIvOperationBg.setImageResource(R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The slide fraction is added directly. For example, 0.5 + 0.3 = 0.8, clamped to
        // 0.01..1.0, which shows 80 on a bar with max 100.
        lpa.screenBrightness = mBrightness + a;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);

        // 变更进度条
        float i = lpa.screenBrightness * mProgressVolumeBirght.getMax();
        mProgressVolumeBirght.setProgress((int) i);
    }

    /**
     * 启动入口
     * @param context context
     * @param url url地址
     * @return intent
     */
    public static Intent getLauncherIntent(Context context, String url) {
        // Callers need to start this intent for a result to receive EXTRA_TRAIN_TIME from
        // onCompletion.
        Intent launcher = new Intent(context, VideoPlayActivity.class);
        launcher.putExtra(EXTRA_URL, url);
        return launcher;
    }

    /**
     * 获取训练时常
     * @param intent intent
     * @return 训练时常
     */
    public static int getTrainTime(Intent intent) {
        // Returns 0 when no duration was returned, for example when the user ended the training
        // early.
        return intent.getIntExtra(EXTRA_TRAIN_TIME, 0);
    }
}
