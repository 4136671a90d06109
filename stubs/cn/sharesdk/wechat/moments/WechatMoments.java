// Stand-in for the sharing SDK's WechatMoments platform (cn.sharesdk.wechat.moments.WechatMoments): its name only.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
