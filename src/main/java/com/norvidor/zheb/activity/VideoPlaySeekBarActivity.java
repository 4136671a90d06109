/*
 * Plays one video address passed in the intent, optionally starting at a given second. onCreate
 * reads the extras and leaves at once when there is no address. initUI finds the video view,
 * initManager wires the controller to that view and to the screen orientation, and initState loads
 * the path and seeks, so initManager and initState need the view that initUI found. The
 * controller's full-screen switch turns the screen landscape or portrait, and back leaves full
 * screen before it closes anything. Playback pauses with the activity, restarts on resume once it
 * has moved, and rewinds to the start when it ends.
 */
package com.norvidor.zheb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.video.YiBaoMediaController;
import com.norvidor.zheb.activity.video.YiBaoVideoView;

/**
 * Plays a video from its address with a seek bar (the guide and lecture videos, a page's video):
 * the controller toggles play and full screen (landscape), and back leaves full screen first.
 */
public class VideoPlaySeekBarActivity extends YiBaoBaseActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Extra key for the video address; an empty or absent value closes the screen in onCreate.
     */
    public static final String EXTRA_URL = "url";
    /**
     * Where playback starts, in seconds; 0 plays from the beginning.
     */
    public static final String EXTRA_DURATION = "duration";

    private YiBaoVideoView mVideoView;
    private YiBaoMediaController mMediaController;
    private String mUrl;
    private int mStartSeconds;

    /**
     * The duration argument is the start position in seconds, stored under EXTRA_DURATION; for
     * example, 90 starts playback 90 seconds in.
     */
    public static Intent getVideoIntent(Context context, String url, int duration) {
        Intent intent = new Intent(context, VideoPlaySeekBarActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_DURATION, duration);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for as long as this window is shown, so it does not dim during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mStartSeconds = getIntent().getIntExtra(EXTRA_DURATION, 0);
        // Without an address there is nothing to play, so the activity finishes before any layout
        // is set.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_video_play_seekbar);
    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void initUI() {
        mVideoView = findViewById(R.id.video_view);
    }

    @Override
    public void initManager() {
        View controller = findViewById(R.id.layout_controller);
        // The controller drives the layout_controller view inside this window. Seeking and full
        // screen are both allowed, and it starts out of full screen to match the portrait
        // orientation.
        mMediaController = new YiBaoMediaController(getWindow(), controller);
        mMediaController.setCanSeek(true);
        mMediaController.setCanFullScreen(true);
        mMediaController.setFullScreen(false);
        // The controller's back button goes through onBackPressed, so it too leaves full screen
        // before closing.
        mMediaController.setBackListener(this::onBackPressed);
        mMediaController.setOnFullScreenListener(isFullScreen -> setRequestedOrientation(isFullScreen
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnCompletionListener(this);
    }

    @Override
    public void initState() {
        mVideoView.setVideoPath(mUrl);
        // Seconds are turned into a millisecond position, so a start of 90 seeks to 90000. A value
        // of 0 or below plays from the beginning.
        if (mStartSeconds > 0) {
            mVideoView.seekTo(mStartSeconds * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mVideoView is only set in initUI, so these lifecycle callbacks check it for null.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts only if it had moved past 0, so a resume before anything has played
        // does not start it.
        if (mVideoView != null && mVideoView.getCurrentPosition() > 0) {
            mVideoView.reStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMediaController != null) {
            // Touches go to the controller first and then still reach the default handling.
            mMediaController.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only returns to the normal size and portrait orientation; otherwise
        // the activity closes.
        if (mMediaController != null && mMediaController.isFullScreen()) {
            mMediaController.setFullScreen(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // On reaching the end, the video rewinds to 0 and the controller updates its pause/play
        // control, so the user can play it again.
        mVideoView.seekTo(0);
        mMediaController.updatePausePlay();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }
}
