// Stand-in for the sharing SDK's per-platform content hook (the callback OnekeyShare.setShareContentCustomizeCallback takes).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
