package com.galmenix.android.sdk.model;

import java.io.Serializable;

/**
 * Stand-in for the SDK's medical-record image (vendor code not in the first commit): its url, and
 * whether it has been uploaded (it then has a server url, not a local path).
 */
public class HHCaseImageModel implements Serializable {
    public String imageurl;
    public String smallImageUrl;
    public boolean uploaded;

    public String getSmallUrl() {
        return null != smallImageUrl ? smallImageUrl : imageurl;
    }

    public boolean haveUpload() {
        return uploaded;
    }
}
