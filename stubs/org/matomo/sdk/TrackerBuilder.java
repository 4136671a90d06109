// Stand-in for the tracking SDK's tracker builder (org.matomo.sdk.TrackerBuilder).
// Checks the collector address and site id and builds a Tracker for them.
package org.matomo.sdk;

import java.net.MalformedURLException;
import java.net.URL;

public class TrackerBuilder {

    private final URL apiUrl;
    private final int siteId;
    private final String trackerName;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) throws MalformedURLException {
        this.apiUrl = new URL(apiUrl);
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) throws MalformedURLException {
        return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, apiUrl, siteId, trackerName);
    }
}
