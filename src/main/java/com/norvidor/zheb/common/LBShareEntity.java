package com.norvidor.zheb.common;

/**
 * A share request from a web page (the JSON its bridge call carries): what to share and on which
 * platform.
 */
public class LBShareEntity {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    /** Platform name as ShareSDK knows it, e.g. Wechat or WechatMoments. */
    private String platform;
    private int shareType;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public int getShareType() {
        return shareType;
    }
}
