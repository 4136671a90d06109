// Stand-in for the tracking SDK's event record (org.matomo.sdk.TrackMe): the parameters of one tracked event.
package org.matomo.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> params = new LinkedHashMap<>();

    public TrackMe set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public String get(String key) {
        return params.get(key);
    }

    public Map<String, String> toMap() {
        return Collections.unmodifiableMap(params);
    }
}
