/*
 * Stand-in for com.github.xuexiangjys:XUpdate (entity.PromptEntity): how the update prompt is to
 * behave; handed to the app's prompter.
 */
package com.xuexiang.xupdate.entity;

import androidx.annotation.NonNull;

public class PromptEntity {

    private boolean mIgnoreDownloadError = false;
    private boolean mSupportBackgroundUpdate = false;

    public boolean isIgnoreDownloadError() {
        return mIgnoreDownloadError;
    }

    /** True keeps the prompt up after a failed download so the user can try again. */
    public PromptEntity setIgnoreDownloadError(boolean ignoreDownloadError) {
        mIgnoreDownloadError = ignoreDownloadError;
        return this;
    }

    public boolean isSupportBackgroundUpdate() {
        return mSupportBackgroundUpdate;
    }

    public PromptEntity setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
        mSupportBackgroundUpdate = supportBackgroundUpdate;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "PromptEntity{ignoreDownloadError=" + mIgnoreDownloadError
                + ", supportBackgroundUpdate=" + mSupportBackgroundUpdate + '}';
    }
}
