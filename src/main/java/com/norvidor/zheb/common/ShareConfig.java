/*
 * Fluent settings for a share action: each with method sets one value and returns the same object
 * for chaining. By default the copy-link and message entries are shown, the family-circle entry is
 * hidden and the data type is OTHER. ShareDialog.initPlatform reads the three show flags to decide
 * which optional tiles to add.
 */
package com.norvidor.zheb.common;

import cn.sharesdk.framework.PlatformActionListener;

/***
 * 分享配置
 */
public class ShareConfig {
    /**
     * Null until withListener is called; no default is supplied.
     */
    private PlatformActionListener listener;
    private boolean showCopy = true;
    private boolean showMsg = true;
    private boolean showFamilyCircle = false;
    private ShareDataType shareDataType = ShareDataType.OTHER;

    public PlatformActionListener getListener() {
        return listener;
    }

    public ShareDataType getShareDataType() {
        return shareDataType;
    }

    public boolean isShowCopy() {
        return showCopy;
    }

    public boolean isShowFamilyCircle() {
        return showFamilyCircle;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public ShareConfig withListener(PlatformActionListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareConfig withShareDataType(ShareDataType shareDataType) {
        this.shareDataType = shareDataType;
        return this;
    }

    /***
     * 是否支持复制链接
     */
    public ShareConfig withShowCopy(boolean showCopy) {
        this.showCopy = showCopy;
        return this;
    }

    public ShareConfig withShowFamilyCircle(boolean showFamilyCircle) {
        this.showFamilyCircle = showFamilyCircle;
        return this;
    }

    /***
     * 是否支持信息分享
     */
    public ShareConfig withShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
        return this;
    }

}
