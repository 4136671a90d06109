/*
 * Draws one tile of a multi-party call that shows one of four panels: a waiting spinner, a hang-up
 * notice, a video render surface or an audio wave. Public methods set mState and call update,
 * which dispatches to the matching show method. Each show method first hides the other panels
 * through the close helpers and then reveals its own. The tile starts in WAIT, so the spinner is
 * running once construction ends. Callers attach video to getRenderParent, feed volume levels
 * through updateAudioLevel and set the avatar with bindUserIcon.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.lego.R;
import com.orhanobut.logger.Logger;

public class OverHearerView extends FrameLayout {
    //隐藏，显示等待动画
    public enum State {WAIT, HANGUP, SHOW, AUDIO}

    private FrameLayout mSurfaceParent;
    //等待动画面板
    private View mWaitParent;

    //挂断面板
    private View mHangupParent;
    private TextView mHangupDesText;

    private ImageView mLoadingView;

    //语音电话面板
    private AudioView mAudioView;

    private ImageView mUserIcon;

    private ImageView mLoadingBg;

    /**
     * Starting in WAIT makes the update call in initView show the waiting panel and start its
     * animation.
     */
    private State mState = State.WAIT;

    /**
     * Set only by offLine and kept afterwards. A later hang-up with an empty name leaves the text
     * shown before.
     */
    private String mOfflineDes;

    public OverHearerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void closeHangup() {
        mHangupParent.setVisibility(GONE);
    }

    private void closeRender() {
        mSurfaceParent.setVisibility(GONE);
    }

    private void closeWait() {
        mWaitParent.setVisibility(GONE);
        mLoadingBg.setVisibility(GONE);
        // Stops the animation only when the image really holds an AnimationDrawable. Before
        // showWait first sets the resource it may hold some other drawable or none, and then the
        // check is false.
        if (runAnimation()) {
            ((AnimationDrawable) mLoadingView.getDrawable()).stop();
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_multi_av_item_layout, this);
        mLoadingView = findViewById(R.id.hh_loading_image);
        mWaitParent = findViewById(R.id.hh_multi_loading_parent);
        mHangupParent = findViewById(R.id.hh_multi_hangup_parent);
        mHangupDesText = findViewById(R.id.hh_multi_hangup_des);
        mSurfaceParent = findViewById(R.id.hh_multi_av_item_surface);
        mAudioView = findViewById(R.id.hh_audio_view);
        mUserIcon = findViewById(R.id.hh_user_icon);
        mLoadingBg = findViewById(R.id.hh_loading_bg);
        // Must run after every lookup above, because each show method uses these fields.
        update();
    }

    private boolean runAnimation() {
        return mLoadingView.getDrawable() instanceof AnimationDrawable;
    }

    private void showAudioView() {
        closeWait();
        closeHangup();
        closeRender();
        // closeWait just hid this panel and stopped the spinner. The panel is shown again with the
        // spinner image and loading background still hidden, so only the audio wave appears.
        mWaitParent.setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        mAudioView.setVisibility(VISIBLE);
    }

    private void showHangup() {
        closeWait();
        closeRender();
        mHangupParent.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(mOfflineDes)) mHangupDesText.setText(mOfflineDes);
    }

    private void showWait() {
        closeHangup();
        closeRender();
        mWaitParent.setVisibility(VISIBLE);
        mLoadingBg.setVisibility(VISIBLE);
        // The resource is set again on each entry and then cast. This depends on the drawable
        // being an AnimationDrawable, otherwise the cast throws ClassCastException.
        mLoadingView.setImageResource(com.galmenix.android.sdk.R.drawable.hh_multi_item_loading);
        ((AnimationDrawable) mLoadingView.getDrawable()).start();
    }

    private void update() {
        switch (mState) {
            case WAIT:
                showWait();
                break;
            case HANGUP:
                showHangup();
                break;
            case SHOW:
                showRender();
                break;
            case AUDIO:
                showAudioView();
                break;
        }
    }

    public void bindUserIcon(String url) {
        try {
            // A null or empty url skips loading, so the image view keeps whatever it showed
            // before. Otherwise the placeholder is shown until Glide delivers the image.
            if (!TextUtils.isEmpty(url))
                Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(com.galmenix.android.sdk.R.drawable.hh_multi_av_item_waiting_bg)).into(mUserIcon);
        } catch (Exception e) {
            // Load errors are logged and not rethrown, so a bad url cannot break the caller.
            Logger.e("bindUserIcon error:" + e.getMessage());
        }
    }

    public void changeAudio() {
        // Only a tile currently showing video moves to audio. Calls in any other state change
        // nothing.
        if (mState == State.SHOW) {
            setState(State.AUDIO);
        }
    }

    public FrameLayout getRenderParent() {
        return mSurfaceParent;
    }

    public boolean isInAudio() {
        return mState == State.AUDIO;
    }

    public void offLine(String name) {
        // Unlike setState, this also stores the text that showHangup writes into the hang-up
        // description.
        this.mState = State.HANGUP;
        this.mOfflineDes = name;
        update();
    }

    /**
     * Hides the wait and render panels without changing mState, so the next update or setState
     * lays the tile out again.
     */
    public void releaseUI() {
        try {
            closeWait();
            closeRender();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void setState(State state) {
        this.mState = state;
        update();
    }

    public void showInviteRender() {
        try {
            // Has the same effect as setState(SHOW), but any exception is logged instead of
            // thrown.
            this.mState = State.SHOW;
            update();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void showRender() {
        Logger.e("OverHearerView:showRender");
        closeWait();
        closeHangup();
        // Also reached through update when mState is SHOW. The spinner animation is stopped by
        // closeWait before the surface is revealed.
        mSurfaceParent.setVisibility(VISIBLE);
    }

    public void updateAudioLevel(AudioView.Level level) {
        mAudioView.updateVolume(level);
    }
}
