// Stand-in for the tracking SDK's tracker (org.matomo.sdk.Tracker).
// Builds and keeps every event it is given, stamped with the site id; nothing is ever sent anywhere.
package org.matomo.sdk;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {

    private final Matomo matomo;
    private final URL apiUrl;
    private final int siteId;
    private final String name;
    private final List<TrackMe> tracked = new ArrayList<>();

    Tracker(Matomo matomo, URL apiUrl, int siteId, String name) {
        this.matomo = matomo;
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
    }

    public Matomo getMatomo() {
        return matomo;
    }

    public String getAPIUrl() {
        return apiUrl.toString();
    }

    public int getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(siteId));
        tracked.add(trackMe);
        return this;
    }

    /** The events tracked so far, oldest first. */
    public synchronized List<TrackMe> getTracked() {
        return Collections.unmodifiableList(new ArrayList<>(tracked));
    }
}
