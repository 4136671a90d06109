// Stand-in for the tracking SDK's fluent helper (org.matomo.sdk.extra.TrackHelper).
// track().download().with(tracker) records the app's install/download event (package and version).
package org.matomo.sdk.extra;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Download download() {
        return new Download();
    }

    public static class Download {

        public void with(Tracker tracker) {
            Context context = tracker.getMatomo().getContext();
            String packageName = context.getPackageName();
            String version = "0";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                version = String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            String url = "http://" + packageName + ":" + version;
            // Unlike the Matomo SDK, which by default records a download once per app version,
            // this stub records one on every call.
            tracker.track(new TrackMe().set("url", url).set("download", url));
        }
    }
}
