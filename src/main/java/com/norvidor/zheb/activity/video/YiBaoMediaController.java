/*
 * Drives an on-screen video control overlay: it looks up the bar and overlay views inside a root
 * view, wires the play/pause, full-screen, back and seek-bar listeners, and turns touch gestures
 * into volume, brightness and seek changes. The host must forward touches to onTouchEvent and call
 * setMediaPlayer with a non-null player before touches or seek-bar drags arrive, since those paths
 * call the player without a null check. A vertical drag on the right half changes the music stream
 * volume and one on the left half changes the window brightness. A horizontal drag pauses playback
 * and moves only the seek bar, and the real seek and resume happen when the finger lifts.
 * mLastDirection locks a gesture to one axis until release, and mVolume and mBrightness hold -1
 * between gestures so that each new gesture re-reads its starting value.
 */
package com.norvidor.zheb.activity.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.zheb.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

public class YiBaoMediaController {
    private View mRootView;
    private MediaController.MediaPlayerControl mPlayer;
    private ProgressBar mPbLoading, mProgressVolumeBirght;
    private View mLayoutTopBar, mVolumeBrightnessLayout, mLayoutBottomBar;
    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    private ImageView mIvToggle, mIvFullScreen, mIvOperationBg, mIvPreNextBg;
    private SeekBar mSeekBar;
    /**
     * mVolume is -1 while no volume drag is active; the first slide step stores the current stream
     * volume here so that later steps are offsets from that base.
     */
    private int mMaxVolume, mVolume = -1;
    /**
     * Works the same way as mVolume: -1 means no brightness drag is active, otherwise it holds the
     * brightness level seen when the drag started.
     */
    private float mBrightness = -1f;
    private TextView mTvCurTime, mTvTotalTime;
    private Window mWindow;
    @Direction
    private int mLastDirection = Direction.NONE;
    private boolean mIsFullScreen = false, mCanSeek = true, mCanFullScreen = true;
    private OnBackListener mBackListener;
    OnFullScreenListener mFullScreen;

    /**
     * The init order matters: the init methods look up every view the other methods use, and
     * initTopBar hides the top bar because mIsFullScreen starts false. The maximum volume is read
     * once here and reused as the scale for every volume slide.
     */
    public YiBaoMediaController(Window window, View rootView) {
        mWindow = window;
        mRootView = rootView;
        initTopBar();
        initCenter();
        initBottomBar();
        mAudioManager = (AudioManager) mRootView.getContext().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(rootView.getContext(), new MyGestureListener());
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * 设置是否可以全屏
     */
    public void setCanFullScreen(boolean canFullScreen) {
        mCanFullScreen = canFullScreen;
        if (mIvFullScreen != null) {
            mIvFullScreen.setVisibility(mCanFullScreen ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 设置是否可以拉动进度条
     */
    public void setCanSeek(boolean canSeek) {
        mCanSeek = canSeek;
        if (mSeekBar != null) {
            mSeekBar.setEnabled(mCanSeek);
        }
    }

    /**
     * Unlike a tap on the full-screen icon, this does not notify mFullScreen. Passing true toggles
     * the top bar, so it slides out if the bar is already showing.
     */
    public void setFullScreen(boolean fullScreen) {
        mIsFullScreen = fullScreen;
        toggleTop(mIsFullScreen);
        updateFullScreenState(mIsFullScreen);
    }

    /**
     * 改变播放器进度
     *
     * @param progress 当前进度
     * @param duration 总进度
     */
    public void onProgressChanged(int progress, int duration) {
        // A duration of zero or less is skipped, which avoids dividing by zero. Example: seek-bar
        // max 1000, progress 30000 ms and duration 120000 ms give a bar position of 250.
        if (duration > 0) {
            // While a horizontal scrub is active, playback updates must not overwrite the position
            // the finger has dragged to.
            if (mLastDirection != Direction.HORIZONTAL) {//滑动快进时，不需要改变进度条，但是 记录时间，
                mSeekBar.setProgress((int) (1.0 * mSeekBar.getMax() * progress / duration));
            }
        }
    }

    public void setBackListener(OnBackListener backListener) {
        mBackListener = backListener;

    }


    /**
     * 触摸事件
     */
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, and an event it consumes is not treated as the end
        // of a gesture.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        // Masking strips the pointer-index bits, so an ACTION_UP is still recognised when those
        // bits are set.
        final int action = (event.getAction() & MotionEvent.ACTION_MASK);
        if (action == MotionEvent.ACTION_UP) {
            endGesture();
        }
        return false;

    }

    /**
     * 设置控制栏 播放器控制接口
     */
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        // updatePausePlay reads mPlayer.isPlaying(), so passing null here throws.
        mPlayer = player;
        updatePausePlay();
    }


    /**
     * 设置全屏监听器
     */
    public void setOnFullScreenListener(OnFullScreenListener fullScreen) {
        mFullScreen = fullScreen;
    }

    /**
     * When not in full screen, the top bar is hidden at once. In full screen, a visible bar slides
     * out and a hidden bar slides in, and the auto-hide task is posted when the slide-in ends.
     * removeCallbacks cancels a pending auto-hide because initRun always returns the same cached
     * Runnable.
     */
    public void toggleTop(boolean isFull) {
        if (!isFull) {
            mLayoutTopBar.removeCallbacks(initRun(mLayoutTopBar));
            mLayoutTopBar.setVisibility(View.GONE);
        } else {
            if (mLayoutTopBar.isShown()) {
                mLayoutTopBar.removeCallbacks(initRun(mLayoutTopBar));
                slideOutToTop(mLayoutTopBar.getContext(), mLayoutTopBar);
            } else {
                mLayoutTopBar.removeCallbacks(initRun(mLayoutTopBar));
                slideInFromTop(mLayoutTopBar.getContext(), mLayoutTopBar, initRun(mLayoutTopBar));
            }
        }
    }

    // 函数名: changeToTimeStr
    // 功能描述: 毫秒转换成 分:秒 的样式
    // 参数:
    // time：毫秒
    // 返回值: String
    public static String changeToTimeStr(long time) {
        // Minutes are not wrapped into hours. Example: 75500 ms gives 75 s, shown as 1:15; 65000
        // gives 1:05; 3725000 gives 62:05.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time);
        long minute = seconds / 60;
        seconds %= 60;
        if (seconds < 10) {
            return minute + ":0" + seconds;
        } else {
            return minute + ":" + seconds;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object. Any
     * message it receives hides the centre overlay.
     */
    @NonNull
    private Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mVolumeBrightnessLayout != null) {
                mVolumeBrightnessLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 顶部栏自动收起任务   使用 {@link #initRun(View)} 创建
     */
    @Nullable
    Runnable outRunnable;

    /**
     * The Runnable is built on the first call and captures that first view; later calls return it
     * unchanged even if a different view is passed.
     */
    @NonNull
    private Runnable initRun(@NonNull final View view) {
        if (outRunnable == null) {
            outRunnable = new Runnable() {
                @Override
                public void run() {
                    slideOutToTop(view.getContext(), view);
                }
            };
        }
        return outRunnable;
    }

    /**
     * 手势监听
     */
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 触屏时初始x,y值
         */
        float mStartX, mStartY;

        @Override
        public boolean onDown(MotionEvent e) {
            // The start point is used to choose the drag axis from the total movement, not from
            // the last step.
            mStartX = e.getX();
            mStartY = e.getY();
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Outside full screen this only hides the top bar, so a tap never shows it there.
            toggleTop(mIsFullScreen);
            return super.onSingleTapUp(e);
        }

        /*
        滑动时判断, 横向 快进  竖屏 计算亮度或声音
         */
        @Override
        public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            //获得 屏幕 高度
            Display display = mWindow.getWindowManager().getDefaultDisplay();
            // The display size turns pixel distances into fractions of the screen, which are used
            // for both the seek and the level changes.
            float windowHeight = display.getHeight(), windowWidth = display.getWidth();
            // The axis is chosen by total displacement from the touch-down point, and a tie counts
            // as vertical.
            if (Math.abs(e2.getX() - mStartX) <= Math.abs(e2.getY() - mStartY)) {
                //竖屏声音或亮度
                if (mLastDirection == Direction.HORIZONTAL) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                // distanceX is the movement since the previous scroll event, so a step with 30 px
                // or more of sideways jitter is ignored instead of changing the level.
                if (Math.abs(distanceX) < 30) {//只允许垂直滑动
                    mLastDirection = Direction.VERTICAL;
                    float oldX = e1.getX(), oldy = e1.getY();
                    int newY = (int) e2.getY();
                    // The side of the screen is chosen by where the drag began; a drag starting
                    // exactly at the centre changes nothing.
                    if (oldX > windowWidth / 2.0f) {//右半屏
                        // The fraction is the total upward travel since touch-down, so upward
                        // drags are positive. Example: a 540 px upward drag on a 1080 px screen
                        // gives 0.5.
                        onVolumeSlide((oldy - newY) / windowHeight);
                    } else if (oldX < windowWidth / 2.0f) {//左半屏
                        onBrightnessSlide((oldy - newY) / windowHeight);
                    }
                }
            } else {
                if (mLastDirection == Direction.VERTICAL) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                // Horizontal scrubbing is skipped when no duration is known yet or seeking has
                // been turned off.
                if (mPlayer.getDuration() <= 0) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                if (!mCanSeek) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                //快进快退
                float x = -distanceX / windowWidth;
                // The icon follows the total direction since touch-down, not the direction of the
                // last step.
                if (e2.getX() - e1.getX() > 0) {
                    mIvPreNextBg.setImageResource(android.R.drawable.ic_media_ff);
                } else {
                    mIvPreNextBg.setImageResource(android.R.drawable.ic_media_rew);
                }
                mIvPreNextBg.setVisibility(View.VISIBLE);
                mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
                mIvOperationBg.setVisibility(View.GONE);
                mProgressVolumeBirght.setVisibility(View.GONE);
                mLastDirection = Direction.HORIZONTAL;
                // Playback is paused on every step; the actual seek waits for endGesture.
                mPlayer.pause();
                int newPostion = (int) (1.0 * mSeekBar.getProgress() + 1.0 * mSeekBar.getMax() * x);
                // The new position is clamped to the range 0 to max, so a long drag stops at the
                // ends of the bar.
                if(newPostion>mSeekBar.getMax()){
                    newPostion= mSeekBar.getMax();
                }else if(newPostion<0){
                    newPostion=0;
                }
                // A programmatic setProgress still calls the SeekBarChangeEvent listener, which
                // updates the time labels as the user scrubs.
                mSeekBar.setProgress(newPostion);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * 滑动结束事件
     */
    private void endGesture() {
        // Resetting both sentinels makes the next drag read a fresh base volume and brightness.
        mVolume = -1;
        mBrightness = -1f;
        //发送删除 隐藏显示View的Message
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessageDelayed(0, 1000);
        if (mLastDirection == Direction.HORIZONTAL) {
            // The bar position is scaled back to milliseconds. Example: 250 of 1000 with a 120000
            // ms duration seeks to 30000.
            int newPostion = (int) (1.0 * mSeekBar.getProgress() * mPlayer.getDuration() / mSeekBar.getMax());
            mPlayer.seekTo(newPostion);
            mPlayer.start();
        }
        mLastDirection = Direction.NONE;

    }

    /**
     * 滑动改变亮度
     *
     * @param percent 滑动距离与屏幕高度之比
     */
    private void onBrightnessSlide(float percent) {
        // The base value is captured only on the first step of a drag. A stored brightness of zero
        // or less, which includes the negative "use default" value, is replaced by 0.5. The 0.01
        // floor only applies to values between 0 and 0.01.
        if (mBrightness < 0) {
            mBrightness = mWindow.getAttributes().screenBrightness;
            if (mBrightness <= 0.00f) {
                mBrightness = 0.5f;
            }
            if (mBrightness < 0.01f) {
                mBrightness = 0.01f;
            }
            mIvOperationBg.setImageResource(R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }
        final WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // percent is the total drag since touch-down, so the result is computed from the base each
        // time rather than added step by step.
        attributes.screenBrightness = mBrightness + percent;
        // The value is clamped to the range 0.01 to 1, which keeps it positive so it never falls
        // into the negative "use default" range.
        if (attributes.screenBrightness > 1.0f) {
            attributes.screenBrightness = 1.0f;
        } else if (attributes.screenBrightness < 0.01f) {
            attributes.screenBrightness = 0.01f;
        }
        mWindow.setAttributes(attributes);
        // Example: a bar max of 100 and a brightness of 0.73 show as 73.
        mProgressVolumeBirght.setProgress((int) (mProgressVolumeBirght.getMax() * attributes.screenBrightness));
    }

    /**
     * 滑动改变声音
     *
     * @param percent 滑动距离与屏幕高度之比
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) {
                mVolume = 0;
            }
            mIvOperationBg.setImageResource(R.drawable.video_volumn_bg);
            mIvPreNextBg.setVisibility(View.GONE);
            mIvOperationBg.setVisibility(View.VISIBLE);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
            mProgressVolumeBirght.setVisibility(View.VISIBLE);
        }
        // The product is truncated before the base is added. Example: max 15, base 7 and percent
        // 0.2 give 3 + 7 = 10; drags shorter than one fifteenth of the height change nothing.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // This is integer arithmetic, multiplied before dividing. Example: max 100, index 10 and
        // mMaxVolume 15 give 66.
        mProgressVolumeBirght.setProgress(mProgressVolumeBirght.getMax() * index / mMaxVolume);
    }

    /**
     * 初始化控制栏
     */
    private void initTopBar() {
        mLayoutTopBar = mRootView.findViewById(R.id.layout_top);
        final Button back = mLayoutTopBar.findViewById(R.id.btn_back);
        // A back press is dropped if no OnBackListener has been set.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onBack();
                }
            }
        });
        // mIsFullScreen is still false during construction, so this call hides the bar.
        toggleTop(mIsFullScreen);
    }

    /**
     * 初始化屏幕中心,正常播放时不显示，操作屏幕才显示
     */
    private void initCenter() {
        mVolumeBrightnessLayout = mRootView.findViewById(R.id.operation_volume_brightness);
        mProgressVolumeBirght = mRootView.findViewById(R.id.pb_progress);
        mIvOperationBg = mRootView.findViewById(R.id.operation_bg);
        mIvPreNextBg = mRootView.findViewById(R.id.operation_pre_next_bg);
    }

    /**
     * 初始化 底部bar
     */
    private void initBottomBar() {
        mPbLoading = mRootView.findViewById(R.id.pb_loading);
        mIvToggle = mRootView.findViewById(R.id.iv_toggle);
        mLayoutBottomBar = mRootView.findViewById(R.id.layout_bottom);
        mTvCurTime = mLayoutBottomBar.findViewById(R.id.tv_cur_time);
        mTvTotalTime = mLayoutBottomBar.findViewById(R.id.tv_total_time);
        mSeekBar = mLayoutBottomBar.findViewById(R.id.mediacontroller_progress);
        mIvFullScreen = mLayoutBottomBar.findViewById(R.id.iv_fullscreen);
        mIvFullScreen.setOnClickListener(mFullScreenClickListener);
        mIvToggle.setOnClickListener(mPauseListener);
        // The listener calls mPlayer on every progress change, including changes made by code.
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        updateFullScreenState(mIsFullScreen);
        // On API levels above 22 the indeterminate drawable of the loading indicator is replaced.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Drawable drawable = mPbLoading.getContext().getResources().getDrawable(R.drawable.progress_default_loading_6);
            mPbLoading.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * 进度条拖动事件
     */
    public class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * The seek target in milliseconds, updated on every progress change and used when the drag
         * ends.
         */
        int mCurrentPostion;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Pausing while the user drags the bar keeps playback from moving it under the finger.
            mPlayer.pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The player seeks to the last computed position and then resumes, even if it was
            // paused before the drag.
            mPlayer.seekTo(mCurrentPostion);
            mPlayer.start();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This runs for changes made by the user and by code alike, so the labels follow both
            // playback and drags.
            mCurrentPostion = (int) (1.0 * progress * mPlayer.getDuration() / seekBar.getMax());
            if (mTvCurTime != null) {
                mTvCurTime.setText(changeToTimeStr(mCurrentPostion));
            }
            if (mTvTotalTime != null) {
                mTvTotalTime.setText(changeToTimeStr(mPlayer.getDuration()));
            }

        }
    }

    private final View.OnClickListener mFullScreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap flips the state, updates the bar and the icon, and then notifies the listener
            // with the new value.
            mIsFullScreen = !mIsFullScreen;
            toggleTop(mIsFullScreen);
            updateFullScreenState(mIsFullScreen);
            if (mFullScreen != null) {
                mFullScreen.onFullScreen(mIsFullScreen);
            }
        }
    };
    private final View.OnClickListener mPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            doPauseResume();
        }
    };


    /**
     * 滑动从屏幕上方滑入
     */
    public static void slideInFromTop(Context context, final View view, final Runnable runnable) {
        // The runnable is posted with a 5 second delay only once the slide-in animation has
        // finished.
        Animation animation = AnimationUtils.loadAnimation(context, com.norvidor.base_ui.R.anim.slide_in_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.postDelayed(runnable, 5000);
            }
        });
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * 滑动到当前屏幕上方
     */
    public static void slideOutToTop(Context context, final View view) {
        // The view is set to GONE when the animation ends, so it stays laid out while it slides
        // out.
        Animation animation = AnimationUtils.loadAnimation(context, com.norvidor.base_ui.R.anim.slide_out_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(animation);
    }


    private void doPauseResume() {
        // Taps made before a player is attached do nothing.
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    /**
     * 更新 底部bar状态
     */
    public void updatePausePlay() {
        // Only the views are checked here; mPlayer must already be set.
        if (mRootView == null || mIvToggle == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mIvToggle.setImageResource(R.drawable.video_pause);
        } else {
            mIvToggle.setImageResource(R.drawable.video_play);
        }
    }

    /**
     * visible is passed straight to setVisibility, so it should be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void updateLoading(int visible) {
        if (mPbLoading == null) {
            return;
        }
        mPbLoading.setVisibility(visible);
    }

    /**
     * 更新全屏按钮状态
     */
    public void updateFullScreenState(boolean isFullScreen) {
        if (mIvFullScreen != null) {
            if (isFullScreen) {
                mIvFullScreen.setImageResource(R.drawable.video_exit_fullscreen);
            } else {
                mIvFullScreen.setImageResource(R.drawable.video_fullscreen);
            }
        }
    }

    /**
     * Called when the back button in the top bar is clicked.
     */
    public interface OnBackListener {
        void onBack();
    }

    /**
     * Receives the new full-screen state after a tap on the full-screen icon.
     */
    public interface OnFullScreenListener {
        void onFullScreen(boolean isFullScreen);
    }

    /**
     * 划动方向   无方向、竖直（声音、亮度）、水平（快进快退）
     */
    @IntDef({Direction.NONE, Direction.VERTICAL, Direction.HORIZONTAL})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Direction {
        // Drag axis states: NONE between gestures, VERTICAL for volume or brightness, and
        // HORIZONTAL for seeking.
        int NONE = 0;
        int VERTICAL = 1;
        int HORIZONTAL = 2;
    }
}
