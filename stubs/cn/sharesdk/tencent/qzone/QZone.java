// Stand-in for the sharing SDK's QZone platform (cn.sharesdk.tencent.qzone.QZone): its name only.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
