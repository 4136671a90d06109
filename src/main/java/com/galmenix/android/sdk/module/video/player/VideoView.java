/*
 * FrameLayout that plays one URL through an AndroidMediaPlayer drawn onto a VideoTextureView
 * inside a black inner container. Callers set it up fluently with setUrl, setLoopPlay and
 * setStartPlayCallback, then call start, which creates the player and texture view and attaches
 * the view; the player is opened only once the texture's surface becomes available. As the
 * player's event listener it runs the start callback on prepare, restarts on completion when
 * looping and forwards size changes to the texture view.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class VideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    private Context mContext;
    private FrameLayout mContainer;
    private AndroidMediaPlayer mMediaPlayer;
    private VideoTextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mUrl;
    private OnStartPlayCallback mOnStartPlayCallback;
    private boolean mLoopPlay;

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void addTextureView() {
        // Removing first lets start run again without adding the view twice; index 0 keeps it
        // beneath other children of the container.
        mContainer.removeView(mTextureView);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mContainer.addView(mTextureView, 0, params);
    }

    private void init() {
        mContainer = new FrameLayout(mContext);
        mContainer.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mContainer, params);
    }

    private void initMediaPlayer() {
        // Created once; repeated start calls reuse the same player.
        if (null == mMediaPlayer) {
            mMediaPlayer = new AndroidMediaPlayer(mContext);
            mMediaPlayer.setPlayerEventListener(this);
            mMediaPlayer.initPlayer();
        }
    }

    private void initTextureView() {
        if (null == mTextureView) {
            mTextureView = new VideoTextureView(mContext);
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // The first availability saves the texture and opens the player; a later one,
                    // after re-attachment, hands the saved texture back to the view, keeping the
                    // Surface the player already draws on.
                    if (null == mSurfaceTexture) {
                        mSurfaceTexture = surface;
                        openMediaPlayer();
                    } else {
                        mTextureView.setSurfaceTexture(mSurfaceTexture);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning false while a texture is saved tells TextureView not to release
                    // it, so it can be reattached; release() frees it instead.
                    return null == mSurfaceTexture;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        }
    }

    /**
     * Needs mUrl and mSurfaceTexture set; the Surface wrapping the saved texture is made only
     * once.
     */
    private void openMediaPlayer() {
        mMediaPlayer.setDataSource(mUrl,null);
        if (null == mSurface) {
            mSurface = new Surface(mSurfaceTexture);
        }
        mMediaPlayer.setSurface(mSurface);
        // Prepare runs asynchronously; its completion arrives through onPrepared, which runs the
        // start callback.
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void onCompletion() {
        // Looping calls start again on completion instead of relying on a player loop setting.
        if(mLoopPlay){
            restart();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onPrepared() {
        if(null != mOnStartPlayCallback){
            mOnStartPlayCallback.onStartPlay();
        }
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Passes the decoded size on so the texture view remeasures to the video's aspect ratio.
        mTextureView.adaptVideoSize(width, height);
    }

    public void pause() {
        if(null != mMediaPlayer){
            mMediaPlayer.pause();
        }
    }

    public void release() {
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
        }
        // The view is detached first, then the Surface is freed before its SurfaceTexture; nulling
        // both lets a later surface availability take the first-time path again.
        mContainer.removeView(mTextureView);
        if (null != mSurface) {
            mSurface.release();
            mSurface = null;
        }
        if (null != mSurfaceTexture) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    public void restart() {
        if (null != mMediaPlayer) {
            mMediaPlayer.start();
        }
    }

    public VideoView setLoopPlay(){
        mLoopPlay = true;
        return this;
    }

    public VideoView setStartPlayCallback(OnStartPlayCallback callback){
        this.mOnStartPlayCallback = callback;
        return this;
    }

    public VideoView setUrl(String url) {
        mUrl = url;
        return this;
    }

    public void start() {
        initMediaPlayer();
        initTextureView();
        addTextureView();
    }

    public interface OnStartPlayCallback {
        void onStartPlay();
    }
}
