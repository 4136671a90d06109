/*
 * Stand-in for com.github.xuexiangjys:XUpdate (listener.OnFileDownloadListener): progress of the
 * apk download. onCompleted returning true lets the updater go on to install the file.
 */
package com.xuexiang.xupdate.listener;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /** progress 0..1 of total bytes. */
    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
