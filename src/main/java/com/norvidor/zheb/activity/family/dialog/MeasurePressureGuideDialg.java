/*
 * Plays a measurement how-to video for one device type and then steps through three overlay guide
 * layers, recording progress in preferences. show() picks the video URL and the two preference
 * keys through setDeviceType(). It then either plays the video or, if the video was already
 * watched and play is not forced, goes straight to the guide layers. When the video finishes or is
 * skipped, onCompletion() stops playback and marks the video as watched. It then dismisses the
 * dialog in forced mode or switches to the guide layers, which the user taps through until
 * onClick() marks the guide as done and dismisses. Full-screen switching is routed through the
 * media controller and reported to OnScreenChangedListener, while toggle() resizes the window and
 * video frame.
 */
package com.norvidor.zheb.activity.family.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.video.YiBaoMediaController;
import com.norvidor.zheb.activity.video.YiBaoVideoView;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.nineoldandroids.view.ViewHelper;

public class MeasurePressureGuideDialg extends YiBaoDialog implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private YiBaoVideoView mVideoView;
    private ViewGroup mRootView;
    private FrameLayout mFrameLayout;
    private View mControllerView;
    private TextView mTvNextStep;
    private TextView mTvMeasureType;

    private ImageView mIvGuide1, mIvGuide2, mIvGuide3;
    private View mViewGuide1, mViewGuide2, mViewGuide3;
    private SurfaceView mSurfaceView;
    private DialogInterface.OnDismissListener mMyDismissListener;


    /**
     * Video URL chosen by setGuideType() and passed to setVideoPath() in show().
     */
    private String mUrl; //视频地址
    /**
     * Preference key set to true once the video has been watched or skipped; show() reads it to
     * decide whether to skip straight to the guide layers.
     */
    private String mPreferenVideoKeyName;  //检测是否第一次打开
    /**
     * Preference key set to true when the user taps past the third guide layer.
     */
    private String mPreferentManagerKeyName;  //是否已经引导
    private BTDeviceSupport.DeviceType mDeviceType;
    private YiBaoMediaController mMediaController;
    /**
     * True while the current show() call forced playback; after the video it dismisses instead of
     * showing the guide, and back in landscape leaves full screen instead of closing.
     */
    private boolean mForcePlay =false;
    public void setOnScreenChangedListener(OnScreenChangedListener mOnScreenChangedListener) {
        this.mOnScreenChangedListener = mOnScreenChangedListener;
    }

    OnScreenChangedListener mOnScreenChangedListener;
    public MeasurePressureGuideDialg(Context context) {
        super(context, R.layout.dialog_measure_pressure_guide, com.norvidor.base_ui.R.style.style_measure_video_dialog);
    }

    /**
     * Weight values are assigned first as the default, so a device type not matched below keeps
     * the weight URL and keys while its title and guide images stay unchanged.
     */
    private void setGuideType() {
        mUrl = "https://video.example/tzc.mp4";
        mPreferenVideoKeyName = "video_weight_played";
        mPreferentManagerKeyName = "weight_manager_guide";
        if (mDeviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
            mTvMeasureType.setText("血压测量操作视频");
            mIvGuide1.setImageResource(R.drawable.bloodpressure_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.bloodpressure_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.bloodpressure_zhezhao3);
            mUrl = "https://video.example/xyj.mp4";
            mPreferenVideoKeyName = "video_bloodpressure_played";
            mPreferentManagerKeyName = "bloodpressure_manager_guide";
        } else if (mDeviceType == BTDeviceSupport.DeviceType.FAT_SCALE) {
            mTvMeasureType.setText("体重测量操作视频");
            mIvGuide1.setImageResource(R.drawable.weight_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.weight_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.weight_zhezhao3);
            mUrl = "https://video.example/tzc.mp4";
            mPreferenVideoKeyName = "video_weight_played";
            mPreferentManagerKeyName = "weight_manager_guide";
        } else if (mDeviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
            mTvMeasureType.setText("血糖测量操作视频");
            mIvGuide1.setImageResource(R.drawable.bloodsugar_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.bloodsugar_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.bloodsugar_zhezhao3);
            mUrl = "https://video.example/xty.mp4";
            mPreferenVideoKeyName = "video_bloodsugar_played";
            mPreferentManagerKeyName = "bloodsugar_manager_guide";
        } else if (mDeviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
            mTvMeasureType.setText("尿酸测量操作视频");
            mIvGuide1.setImageResource(R.drawable.uric_zhezhao1);
            mIvGuide2.setImageResource(R.drawable.uric_zhezhao2);
            mIvGuide3.setImageResource(R.drawable.uric_zhezhao3);
            mUrl = "https://video.example/nsy.mp4";
            mPreferenVideoKeyName = "video_uic_played";
            mPreferentManagerKeyName = "uic_manager_guide";
        }
    }

    /**
     * The tag false records that the video frame and title were detached, so the next video show()
     * knows to add them back. The root view click listener is attached here, so taps only advance
     * guide layers once this layout is shown.
     */
    private void showGuideLayout() {
        mRootView.setTag(false);
        mRootView.removeView(mFrameLayout);
        mRootView.removeView(mTvMeasureType);
        mTvNextStep.setVisibility(View.GONE);
        mViewGuide1.setVisibility(View.VISIBLE);
        mRootView.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        // Paints the background surface black whenever it is created or resized, filling the area
        // behind the translucent video surface.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Canvas canvas = holder.lockCanvas();
                canvas.drawColor(Color.BLACK);                  //填充SurfaceView背景颜色
                holder.unlockCanvasAndPost(canvas);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Canvas canvas = holder.lockCanvas();
                canvas.drawColor(Color.BLACK);                  //填充SurfaceView背景颜色
                holder.unlockCanvasAndPost(canvas);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        mMediaController = new YiBaoMediaController(getWindow(), mControllerView);
        // Back from the controller only leaves full screen and notifies the listener; it does not
        // close the dialog.
        mMediaController.setBackListener(new YiBaoMediaController.OnBackListener() {
            @Override
            public void onBack() {
                getMediaController(MeasurePressureGuideDialg.this).setFullScreen(false);
                if (mOnScreenChangedListener != null) {
                    mOnScreenChangedListener.onScreenChanged(false);
                }
            }
        });
        mMediaController.setOnFullScreenListener(new YiBaoMediaController.OnFullScreenListener() {
            @Override
            public void onFullScreen(boolean isFullScreen) {
                if (mOnScreenChangedListener != null) {
                    mOnScreenChangedListener.onScreenChanged(isFullScreen);
                }
            }
        });
        // Starts windowed with seeking disabled; show() enables seeking only for forced play.
        mMediaController.setFullScreen(false);
        mMediaController.setCanSeek(false);
        mMediaController.setCanFullScreen(true);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setFocusableInTouchMode(false);
        mVideoView.setFocusable(false);
        // The video view is made non-focusable and disabled so touches reach the dialog, whose
        // onTouchEvent forwards them to the controller.
        mVideoView.setEnabled(false);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setFullWidth();
        setFullHeight();
        // Every dismissal path, including onCompletion and the last guide tap, stops and releases
        // the video before the external dismiss listener runs.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopVideo();
                if(getMyDismissListener(MeasurePressureGuideDialg.this)!=null){
                    getMyDismissListener(MeasurePressureGuideDialg.this).onDismiss(dialog);
                }
            }
        });
    }

    @Override
    public void initState() {
        // Windowed size of the video frame, the same formula toggle(false) uses. For example, with
        // both scales 1.5 on a 1080 px wide screen the height is 600 and the width is 1080 - 60 =
        // 1020.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mFrameLayout.getLayoutParams();
        if (marginLayoutParams == null) {
            marginLayoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        marginLayoutParams.height = (int) (ResolutionUtils.getScaleHeight() * 400);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        marginLayoutParams.width = (int) (dm.widthPixels - 40 * ResolutionUtils.getScaleWidth());
        mFrameLayout.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void initUI() {
        mRootView = (ViewGroup) findViewById(R.id.root_view);
        mFrameLayout = (FrameLayout) findViewById(R.id.layout_videoview);
        mVideoView = (YiBaoVideoView) findViewById(R.id.video_view);
        // Keeps the video surface above the dialog window, with a translucent format so parts not
        // drawn by video stay see-through.
        mVideoView.setZOrderOnTop(true);
        //保证SurfaceView不会显示在后面
        mVideoView.setZOrderMediaOverlay(true);
        mVideoView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        //用来填充SurfaceView的空白背景
        mSurfaceView = (SurfaceView) findViewById(R.id.video_view_bg);
        mControllerView = findViewById(R.id.layout_controller);
        mTvMeasureType = (TextView) findViewById(R.id.tv_measure_type);
        mTvNextStep = (TextView) findViewById(R.id.tv_next_step);
        mTvNextStep.setOnClickListener(this);
        mIvGuide1 = (ImageView) findViewById(R.id.iv_guide_1);
        mIvGuide2 = (ImageView) findViewById(R.id.iv_guide_2);
        mIvGuide3 = (ImageView) findViewById(R.id.iv_guide_3);
        mViewGuide3 = findViewById(R.id.layout_guide_3);
        mViewGuide2 = findViewById(R.id.layout_guide_2);
        mViewGuide1 = findViewById(R.id.layout_guide_1);
    }

    public boolean isForcePlay() {
        return mForcePlay;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        Activity activity = getActivity();
        // In forced play with a landscape activity, back only leaves full screen; in all other
        // cases it runs the default back handling.
        if(isForcePlay()&&activity!=null&&activity.getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            getMediaController(MeasurePressureGuideDialg.this).setFullScreen(false);
            if (mOnScreenChangedListener != null) {
                mOnScreenChangedListener.onScreenChanged(false);
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap on the root advances one guide layer, 1 to 2 to 3. A tap on layer 3 stores the
        // guide-done flag and closes the dialog.
        if (view == mRootView) {
            if (mViewGuide1.isShown()) {
                mViewGuide1.setVisibility(View.GONE);
                mViewGuide2.setVisibility(View.VISIBLE);
                mViewGuide3.setVisibility(View.GONE);
            } else if (mViewGuide2.isShown()) {
                mViewGuide1.setVisibility(View.GONE);
                mViewGuide2.setVisibility(View.GONE);
                mViewGuide3.setVisibility(View.VISIBLE);
            } else if (mViewGuide3.isShown()) {
                PreferenceUtils.putBoolean(getContext(), mPreferentManagerKeyName, true);
                dismiss();
            }
        } else if (view == mTvNextStep) {
            // The next-step button skips the rest of the video through the same path as natural
            // completion, so skipping also marks the video as watched.
            onCompletion(null);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds and leaves full screen before stopping, so the windowed layout is restored
        // before the guide layers appear.
        mVideoView.seekTo(0);
        if (mMediaController != null && mMediaController.isFullScreen()) {
            mMediaController.setFullScreen(false);
            if (mOnScreenChangedListener != null) {
                mOnScreenChangedListener.onScreenChanged(false);
            }

        }
        stopVideo();
        PreferenceUtils.putBoolean(getContext(), mPreferenVideoKeyName, true);
        if(mForcePlay){
            dismiss();
        }else{
            showGuideLayout();
        }

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the controller first, which can show or hide its controls, and then to
        // default dialog handling.
        if (mMediaController != null) {
            mMediaController.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * The views it updates are assigned in initUI, so it must not run before initUI.
     */
    public void setDeviceType(BTDeviceSupport.DeviceType deviceType) {
        this.mDeviceType = deviceType;
        setGuideType();
    }

    public void show(BTDeviceSupport.DeviceType deviceType,boolean isforcePlay) {
        // Uses mMediaController and mRootView, which only initManager and initUI assign, so both
        // must have run by the time super.show() returns. Forced play makes the dialog cancelable,
        // allows seeking and turns off the root and next-step clicks; otherwise the dialog cannot
        // be cancelled.
        super.show();
        if(isforcePlay ){
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            mMediaController.setCanSeek(true);
            mRootView.setEnabled(false);
            mTvNextStep.setEnabled(false);
            mRootView.setClickable(false);
            mTvNextStep.setClickable(false);
        } else {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            mMediaController.setCanSeek(false);
            mRootView.setEnabled(true);
            mTvNextStep.setEnabled(true);
            mTvNextStep.setClickable(true);
        }

        setDeviceType(deviceType);
        // A video that has already been watched is skipped only when play is not forced; forced
        // play always replays it.
        if (PreferenceUtils.getBoolean(getContext(), mPreferenVideoKeyName, false) && !isforcePlay) {
            showGuideLayout();
        } else {
            mForcePlay = isforcePlay;
            mFrameLayout.setVisibility(View.VISIBLE);
            mTvMeasureType.setVisibility(View.VISIBLE);
            ViewHelper.setAlpha(mFrameLayout, 1);
            if (isforcePlay) {
                mTvNextStep.setVisibility(View.GONE);
            } else {
                mTvNextStep.setVisibility(View.VISIBLE);
            }
            // Adds the video frame and title back only if showGuideLayout() removed them earlier
            // (tag false). A null tag means they were never removed.
            if (mRootView.getTag() != null && !(Boolean) mRootView.getTag()) {
                mRootView.addView(mFrameLayout);
                mRootView.addView(mTvMeasureType);
            }
            mRootView.setTag(true);
            mViewGuide3.setVisibility(View.GONE);
            // A position above zero means the player still holds earlier progress, so it resumes;
            // otherwise it loads the URL from the start.
            if (mVideoView.getCurrentPosition() > 0) {
                mVideoView.reStart();
            } else {
                mVideoView.setVideoPath(mUrl);
            }
        }
    }

    public void stopVideo() {
        // Called on every dismissal and on completion. Pause comes before release so playback
        // halts before the player is freed.
        mVideoView.pause();
        mVideoView.release();
    }

    public void toggle(boolean isFullScreen) {
        // Full screen sets fullscreen and keep-screen-on flags and stretches the frame to the
        // whole display. Windowed mode clears both flags, resets system UI visibility and restores
        // the scaled size and labels.
        if (isFullScreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            mTvMeasureType.setVisibility(View.GONE);
            mTvNextStep.setVisibility(View.GONE);

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mFrameLayout.getLayoutParams();
            if (marginLayoutParams == null) {
                marginLayoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            marginLayoutParams.height = dm.heightPixels;
            marginLayoutParams.width = dm.widthPixels;
            mFrameLayout.setLayoutParams(marginLayoutParams);
            mFrameLayout.requestLayout();
            mSurfaceView.invalidate();
        } else {

            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setAttributes(attrs);
            getWindow().getDecorView().setSystemUiVisibility(0);
            mTvMeasureType.setVisibility(View.VISIBLE);
            if(isForcePlay()){
                mTvNextStep.setVisibility(View.GONE);
            }else{
                mTvNextStep.setVisibility(View.VISIBLE);
            }


            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mFrameLayout.getLayoutParams();
            if (marginLayoutParams == null) {
                marginLayoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            marginLayoutParams.height = (int) (ResolutionUtils.getScaleHeight() * 400);
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            marginLayoutParams.width = (int) (dm.widthPixels - 40 * ResolutionUtils.getScaleWidth());
            mFrameLayout.setLayoutParams(marginLayoutParams);
            mSurfaceView.invalidate();
        }
    }

    public interface OnScreenChangedListener {
        void onScreenChanged(boolean isFullScreen);
     }

    /**
     * Static accessors used by the anonymous listeners to reach the dialog's private fields.
     */
    public static YiBaoMediaController getMediaController(MeasurePressureGuideDialg dialg){
        return dialg.mMediaController;
    }

    public static DialogInterface.OnDismissListener getMyDismissListener(MeasurePressureGuideDialg dialg){
        return dialg.mMyDismissListener;
    }

    public void setMyDismissListener(DialogInterface.OnDismissListener mMyDismissListener) {
        this.mMyDismissListener = mMyDismissListener;
    }
}
