/*
 * Places Tencent TRTC video into app layouts: the local camera preview, one main remote stream and
 * a separate invite stream. initRender must run first. It creates the local view and remembers the
 * remote container. showLocal then previews the camera. showRemote and updateRemote rebuild the
 * remote view and start the user's main stream in it. On TV and sound devices without full-screen
 * video, the remote view is fitted and centred by the stream's aspect ratio over a loaded
 * background image. initInviteRemote, showInviteRemote and closeInviteRemote drive the invite
 * layout.
 */
package com.galmenix.android.sdk.video.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.video.rtc.Render;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class TRender implements Render {

    private final Context mContext;
    private TXCloudVideoView mRemote;
    private TXCloudVideoView mLocal;
    private TXCloudVideoView mInviteRemote;
    private FrameLayout mInviteParentLayout;
    /**
     * Container for the main remote view, set only when initRender receives a non-null layout.
     * While it is null, the remote view is never rebuilt.
     */
    private FrameLayout remoteParent;

    public TRender(Context context) {
        this.mContext = context;
    }

    /**
     * True only when the remote config has a TV config with a non-empty doctor video background;
     * otherwise setDoctorBg uses its fixed fallback image.
     */
    private boolean hasDoctorVideoBg() {
        return RemoteData.getRemoteData() != null && RemoteData.getRemoteData().tvConfig() != null &&
                !TextUtils.isEmpty(RemoteData.getRemoteData().tvConfig().getDoctorVideoBg());
    }

    /**
     * Shared path of showRemote and updateRemote. Each call discards the old remote view and
     * creates a fresh one before starting the stream, so repeated calls don't stack views.
     * Failures are logged, not thrown.
     */
    private void initRemote(String userId) {
        try {
            // 远端视频自缩放
            int zoom = remoteIsFidModule() ? TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT : TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            reInitRemote();
            // Without a remote container, reInitRemote creates nothing and mRemote keeps its
            // previous view, which starts out null.
            if (mRemote != null) {
                startRemote(userId, mRemote, zoom);
            }
        } catch (Exception e) {
            Logger.e("initRemote render error:" + e.getLocalizedMessage());
        }
    }

    private void initRemoteRender() {
        // Removes every child of the container, not only the previous video view, before inserting
        // the new one.
        remoteParent.removeAllViews();
        // render relative to remote_framelayout
        mRemote = new TXCloudVideoView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // remoteParent is a FrameLayout, so addView converts these params into
        // FrameLayout.LayoutParams; setRemoteAutoSize relies on that cast.
        remoteParent.addView(mRemote, 0, layoutParams);
        setRemoteAutoSize();
    }

    private boolean isSelf(String userId) {
        return TextUtils.equals(userId, Caches.getUUID(mContext));
    }

    private void reInitRemote() {
        if (remoteParent != null) {
            initRemoteRender();
        }
    }

    /**
     * Fit-and-centre mode applies to TV and sound devices unless full-screen video is enabled.
     * Everywhere else the remote video fills and crops.
     */
    private boolean remoteIsFidModule() {
        return (HHConfig.getDeviceType() == DeviceType.TV || HHConfig.getDeviceType() == DeviceType.SOUND) && !HHConfig.enableVideoFullScreen;
    }

    private void setDoctorBg() {
        try {
            if (remoteParent == null) return;
            String defUrl = "https://images.example/20220427-142812.png";
            String bg = hasDoctorVideoBg() ?
                    RemoteData.getRemoteData().tvConfig().getDoctorVideoBg() :
                    defUrl;

            // submit() loads the image without a view target; the listener applies the drawable
            // itself.
            Glide.with(mContext).load(bg)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (remoteParent == null) {
                                return false;
                            }
                            // Posting runs setBackground through the container's message queue,
                            // and the null check is repeated when the runnable runs.
                            remoteParent.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (remoteParent != null) {
                                        remoteParent.setBackground(resource);
                                    }
                                }
                            });
                            // Returning false leaves Glide's own handling of the result unchanged.
                            return false;
                        }
                    }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the fill mode first, then binds the user's main (big) stream to the view; a null view
     * does nothing.
     */
    private void startRemote(String userId, TXCloudVideoView view, int zoom) {
        if (view != null){
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            params.fillMode = zoom;
            TRTCCloud.sharedInstance(mContext).setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
            TRTCCloud.sharedInstance(mContext).startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        }
    }

    /**
     * Adds a new full-size invite view at index 0, beneath existing children, and replaces any
     * earlier mInviteRemote reference.
     */
    public void addHearRender(FrameLayout frameLayout) {
        if (frameLayout != null) {
            mInviteRemote = new TXCloudVideoView(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(mInviteRemote, 0, layoutParams);
        }
    }

    public void closeInviteRemote(String userId) {
        try {
            //判断uid为空
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (mInviteParentLayout != null) {
                mInviteParentLayout.setVisibility(View.GONE);
            }
            TRTCCloud.sharedInstance(mContext).stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        } catch (Exception e) {
            Logger.e("closeInviteRemote error:" + e.getMessage());
        }
    }

    @Override
    public View createRemoteRender(String userId) {
        try {
            TXCloudVideoView render = new TXCloudVideoView(mContext);
            startRemote(userId, render, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            return render;
        } catch (Exception e) {
            Logger.e("initRemote render error:" + e.getLocalizedMessage());
            return null;
        }
    }

    public TXCloudVideoView getRemoteView() {
        return mRemote;
    }

    @Override
    public void initInviteRemote(FrameLayout layout) {
        if (layout != null) {
            // The invite layout stays hidden until showInviteRemote makes it visible.
            mInviteParentLayout = layout;
            addHearRender(mInviteParentLayout);
            mInviteParentLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initRender(FrameLayout localParent, FrameLayout remoteParent) {
        // Each call adds another local view to localParent and replaces mLocal. A null
        // remoteParent keeps the earlier container.
        if (localParent != null) {
            mLocal = new TXCloudVideoView(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            localParent.addView(mLocal, 0, layoutParams);
        }
        if (remoteParent != null) {
            this.remoteParent = remoteParent;
        }
    }

    public void setRemoteAutoSize() {
        // Nothing is resized until the remote stream width is known (positive); remoteHeight is
        // not checked here.
        if (VideoSetting.remoteWidth <= 0) return;
        if (remoteIsFidModule() && mRemote != null) {
            // 更换大屏背景
            setDoctorBg();

            int screenWidth = HHDisplayHelper.getScreenWidth(mContext);
            int screenHeight = HHDisplayHelper.getScreenHeight(mContext);
            // Scales compare stream size to screen size, not container size.
            float widthScale = ((float) VideoSetting.remoteWidth) / ((float) screenWidth);
            float heightScale = ((float) VideoSetting.remoteHeight) / ((float) screenHeight);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRemote.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            // The larger ratio decides which side fills the screen. Example with a 1920x1080
            // screen: a 1280x480 stream gives 0.667 > 0.444, so width matches and height is 480 /
            // 0.667 = 720. A 640x480 stream gives 0.333 < 0.444, so height matches and width is
            // 640 / 0.444 = 1440. Equal ratios take the height branch.
            if (widthScale > heightScale) {
                // 放屏幕的宽度
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) (VideoSetting.remoteHeight / widthScale);
            } else {
                // 放屏幕的高度
                layoutParams.width = (int) (VideoSetting.remoteWidth / heightScale);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mRemote.setLayoutParams(layoutParams);
        }
    }

    /**
     * Uses fill mode and the big stream into mInviteRemote. If initInviteRemote never ran, it only
     * changes nothing or shows the layout.
     */
    public void showInviteRemote(String userId) {
        try {
            if (mInviteParentLayout != null) {
                mInviteParentLayout.setVisibility(View.VISIBLE);
            }
            if (mInviteRemote != null) {
                TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
                params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
                TRTCCloud.sharedInstance(mContext).setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
                TRTCCloud.sharedInstance(mContext).startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mInviteRemote);
            }
        } catch (Exception e) {
            Logger.e("showInviteRemote error:" + e.getMessage());
        }
    }

    public void release() {

    }

    /**
     * Does nothing until initRender supplied a local parent. The camera side comes from
     * HHConfig.VIDEO_DEFAULT_FRONT_CAMERA.
     */
    @Override
    public void showLocal() {
        try {
            Logger.e("now showLocal");
            if (mLocal != null) {
                Logger.e("now do showLocal");
                TRTCCloud.sharedInstance(mContext).setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                TRTCCloud.sharedInstance(mContext).startLocalPreview(HHConfig.VIDEO_DEFAULT_FRONT_CAMERA, mLocal);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    @Override
    public void showRemote(String userId) {
        initRemote(userId);
    }

    @Override
    public void updateRemote(String userId) {
        initRemote(userId);
    }
}
