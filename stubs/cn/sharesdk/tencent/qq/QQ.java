// Stand-in for the sharing SDK's QQ platform (cn.sharesdk.tencent.qq.QQ): its name only.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
