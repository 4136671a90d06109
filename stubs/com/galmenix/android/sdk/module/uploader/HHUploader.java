package com.galmenix.android.sdk.module.uploader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's medical-record uploader (vendor code not in the first commit). Its upload
 * service is not in the first commit, so there is nowhere to send a file: a path given to it is
 * recorded as failed (getErrorList), as an upload without the service ends.
 */
public class HHUploader {
    private static final HHUploader INSTANCE = new HHUploader();
    private final List<String> mErrors = new ArrayList<>();

    public static HHUploader getUploader() {
        return INSTANCE;
    }

    public synchronized void addFilePath(String path) {
        if (null == path) return;
        mErrors.remove(path);
        mErrors.add(path);
    }

    public synchronized List<String> getErrorList() {
        return new ArrayList<>(mErrors);
    }
}
