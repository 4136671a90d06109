package com.belvodor.lib.utils.network.xupdate;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;

/**
 * Prompter proxy of the app's update dialog: passes each request on to the update proxy of the
 * running check, and drops it on recycle so a closed dialog keeps nothing alive.
 */
public class JamboPrompterProxyImpl implements IPrompterProxy {

    private IUpdateProxy mUpdateProxy;

    public JamboPrompterProxyImpl(@NonNull IUpdateProxy updateProxy) {
        mUpdateProxy = updateProxy;
    }

    @Override
    public String getUrl() {
        return mUpdateProxy != null ? mUpdateProxy.getUrl() : "";
    }

    @Override
    public void startDownload(@NonNull UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        if (mUpdateProxy != null) {
            mUpdateProxy.startDownload(updateEntity, downloadListener);
        }
    }

    @Override
    public void backgroundDownload() {
        if (mUpdateProxy != null) {
            mUpdateProxy.backgroundDownload();
        }
    }

    @Override
    public void cancelDownload() {
        if (mUpdateProxy != null) {
            mUpdateProxy.cancelDownload();
        }
    }

    @Override
    public void recycle() {
        if (mUpdateProxy != null) {
            mUpdateProxy.recycle();
            mUpdateProxy = null;
        }
    }
}
