// Stand-in for the sharing SDK's platform base (cn.sharesdk.framework.Platform).
// A share target known by name; no platform client is reachable here.
package cn.sharesdk.framework;

public abstract class Platform {

    /** The action code reported for a share. */
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    /** What is sent to a platform; the app only sets the share kind. */
    public static class ShareParams {
        private int shareType;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
