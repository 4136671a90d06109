/*
 * Stand-in for com.github.xuexiangjys:XUpdate (entity.UpdateEntity), which no reachable registry
 * serves: what a version check found, filled in by the app's parser.
 */
package com.xuexiang.xupdate.entity;

import androidx.annotation.NonNull;

public class UpdateEntity {

    private boolean mHasUpdate;
    private boolean mIsForce;
    private boolean mIsIgnorable;
    private int mVersionCode;
    private String mVersionName = "";
    private String mUpdateContent = "";
    private String mDownloadUrl = "";
    private String mMd5 = "";
    private long mSize;
    private boolean mIsSilent;

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public UpdateEntity setForce(boolean force) {
        if (force) mIsIgnorable = false;
        mIsForce = force;
        return this;
    }

    public boolean isIgnorable() {
        return mIsIgnorable;
    }

    public UpdateEntity setIsIgnorable(boolean ignorable) {
        if (ignorable) mIsForce = false;
        mIsIgnorable = ignorable;
        return this;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getMd5() {
        return mMd5;
    }

    public UpdateEntity setMd5(String md5) {
        mMd5 = md5;
        return this;
    }

    /** Size of the apk in KB. */
    public long getSize() {
        return mSize;
    }

    public UpdateEntity setSize(long size) {
        mSize = size;
        return this;
    }

    public boolean isSilent() {
        return mIsSilent;
    }

    public UpdateEntity setIsSilent(boolean silent) {
        mIsSilent = silent;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "UpdateEntity{hasUpdate=" + mHasUpdate + ", force=" + mIsForce + ", versionCode=" + mVersionCode
                + ", versionName='" + mVersionName + "', downloadUrl='" + mDownloadUrl + "', size=" + mSize + '}';
    }
}
