/* Stand-in for com.github.xuexiangjys:XUpdate (proxy.IPrompterProxy): what a prompt dialog may ask of the update run. */
package com.xuexiang.xupdate.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;

public interface IPrompterProxy {

    String getUrl();

    void startDownload(@NonNull UpdateEntity updateEntity, @Nullable OnFileDownloadListener downloadListener);

    void backgroundDownload();

    void cancelDownload();

    void recycle();
}
