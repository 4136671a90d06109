// Stand-in for the sharing SDK's share sheet (cn.sharesdk.onekeyshare.OnekeyShare).
// No share client is available here: show() collects the content the app set and the share is
// cancelled. When a target platform was named, the listener hears onCancel for it (on the main
// thread, after show returns); with no platform named, no sheet opens and nothing is reported.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * Setters store the share content, flags and hooks, but show reads only the platform name and the
 * listener, so nothing set here reaches a platform, unlike the sharing SDK, which sends the
 * content.
 */
public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private boolean silent;
    private boolean disableSSO;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        final Platform target = platformFor(platform);
        final PlatformActionListener listener = callback;
        if (target == null || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(target, Platform.ACTION_SHARE));
    }

    /**
     * A name outside these five gives null, just as null does, so show reports nothing for it.
     */
    private static Platform platformFor(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case SinaWeibo.NAME:
                return new SinaWeibo();
            case QQ.NAME:
                return new QQ();
            case QZone.NAME:
                return new QZone();
            case Wechat.NAME:
                return new Wechat();
            case WechatMoments.NAME:
                return new WechatMoments();
            default:
                return null;
        }
    }
}
