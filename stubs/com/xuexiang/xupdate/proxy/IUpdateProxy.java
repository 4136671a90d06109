/* Stand-in for com.github.xuexiangjys:XUpdate (proxy.IUpdateProxy): one update run, as the prompter sees it. */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;

/**
 * Lacks the library interface's version-check and parse methods.
 */
public interface IUpdateProxy {

    @Nullable
    Context getContext();

    String getUrl();

    void update();

    void startDownload(@NonNull UpdateEntity updateEntity, @Nullable OnFileDownloadListener downloadListener);

    void backgroundDownload();

    void cancelDownload();

    void recycle();
}
