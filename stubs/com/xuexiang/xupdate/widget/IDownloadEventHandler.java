/* Stand-in for com.github.xuexiangjys:XUpdate (widget.IDownloadEventHandler): a prompt that follows the download. */
package com.xuexiang.xupdate.widget;

import java.io.File;

public interface IDownloadEventHandler {

    void handleStart();

    void handleProgress(float progress);

    boolean handleCompleted(File file);

    void handleError(Throwable throwable);
}
