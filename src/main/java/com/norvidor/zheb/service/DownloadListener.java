/*
 * Callbacks DownloadHelper makes for progress, failure and a verified completed download.
 */
package com.norvidor.zheb.service;

public interface DownloadListener {
    public void onDownloading(String downloadUrl, int current, int total);
    public void onDownloadFailed();
    public void onDownloadComplete(String downloadUrl);
}
