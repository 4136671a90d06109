/*
 * Stand-in for com.github.xuexiangjys:XUpdate (widget.WeakFileDownloadListener): passes download
 * events to a prompt held weakly, so a closed prompt is not kept alive by the download.
 */
package com.xuexiang.xupdate.widget;

import com.xuexiang.xupdate.listener.OnFileDownloadListener;

import java.io.File;
import java.lang.ref.WeakReference;

public class WeakFileDownloadListener implements OnFileDownloadListener {

    private final WeakReference<IDownloadEventHandler> mHandler;

    public WeakFileDownloadListener(IDownloadEventHandler handler) {
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public void onStart() {
        IDownloadEventHandler h = mHandler.get();
        if (h != null) h.handleStart();
    }

    @Override
    public void onProgress(float progress, long total) {
        IDownloadEventHandler h = mHandler.get();
        if (h != null) h.handleProgress(progress);
    }

    /** With the prompt gone, the updater still installs the file. */
    @Override
    public boolean onCompleted(File file) {
        IDownloadEventHandler h = mHandler.get();
        return h == null || h.handleCompleted(file);
    }

    @Override
    public void onError(Throwable throwable) {
        IDownloadEventHandler h = mHandler.get();
        if (h != null) h.handleError(throwable);
    }
}
