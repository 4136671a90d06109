package com.galmenix.android.sdk.module.medicRecord;

import java.io.Serializable;

/**
 * Stand-in for the SDK's photo item (vendor code not in the first commit): the address of one
 * picture the photo pager shows.
 */
public class PhotoInfo implements Serializable {
    private final String url;

    public PhotoInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
