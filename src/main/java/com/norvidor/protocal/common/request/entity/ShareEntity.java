/*
 * Carries the content and target platforms of a share started by a web page, plus the share type
 * to report back. Every field is read through a getter, and platform is the only one that can be
 * changed afterwards.
 */
package com.norvidor.protocal.common.request.entity;

import java.util.List;

/**
 * 网页发起的分享：标题、文字、链接、图片，以及可选平台（"weixin"、"moment"、"qq"、"qqzone"、"weibo"）。
 * platforms 只有一个时即直接分享到 platform。
 */
public class ShareEntity {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private List<String> platforms;
    private String platform;
    /** 分享成功后回传给页面的分享类型 */
    private String share_type;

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

    public List<String> getPlatforms() {
        return platforms;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * This is the only setter, so platform can be filled in or replaced after the entity is built
     * while the other fields keep what they were given.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getShare_type() {
        return share_type;
    }
}
