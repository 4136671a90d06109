// Stand-in for the sharing SDK's Wechat platform (cn.sharesdk.wechat.friends.Wechat): its name only.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
