/*
 * Activity that plays one video URL on loop in a VideoView. startPlay passes the URL and a
 * hangup-button visibility flag through Intent extras; doOnCreate runs initView, which reads those
 * extras, wires the hang-up button to finish the activity and starts the VideoView. The lifecycle
 * overrides forward pause, resume and destroy to the VideoView, and the connecting text is hidden
 * once the player reports it is prepared.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.orhanobut.logger.Logger;

public class HHVideoAct extends HHActivity {
    private TextView mConnectText;
    private VideoView mVideoView;

    public static void startPlay(Context context, String uri, boolean hideHangup) {
        try {
            // A null or empty URL launches nothing, so the activity is never opened without a
            // source.
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            Intent intent = new Intent(context, HHVideoAct.class);
            intent.putExtra("url", uri);
            intent.putExtra("hideHangup", hideHangup);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures building or launching the intent are only logged; the caller gets no
            // signal.
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void doOnCreate(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_hh_video_layout;
    }

    /**
     * Keeps the display awake and lets the window wake the screen, show over the lock screen and
     * dismiss the keyguard, so playback is visible on a locked device.
     */
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mVideoView) {
            mVideoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mVideoView) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mVideoView) {
            // The player already exists by now because VideoView.start ran in onCreate, so this
            // also runs on the first resume.
            mVideoView.restart();
        }
    }

    private void initView() {
        keepScreenOn();
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        HHStatusBarHelper.translucent(this);

        mConnectText = findViewById(R.id.connect);
        mVideoView = findViewById(R.id.video);
        // Defaults to false, so the hang-up button stays visible unless the caller asked to hide
        // it.
        boolean hideHangup = getIntent().getBooleanExtra("hideHangup", false);
        findViewById(R.id.hang_up).setVisibility(hideHangup ? View.GONE : View.VISIBLE);
        findViewById(R.id.hang_up).setOnClickListener(view -> {
            finish();
        });
        // The URL must be set before start, because start builds the player and texture view and
        // the URL is read only once the surface becomes available.
        mVideoView.setUrl(getIntent().getStringExtra("url"))
                .setLoopPlay()
                .setStartPlayCallback(() -> {
                    mConnectText.setVisibility(View.GONE);
                })
                .start();
    }
}
