/*
 * Holds one health-information article, with fields for its ad placement, text, images and state,
 * as a bean with getters and setters. The setters for author, content, head image, keywords,
 * source, title and hId trim surrounding whitespace and keep null as null. The rest store their
 * values unchanged. HeathyInfoAndRecommend extends it with per-reader fields.
 */
package com.norvidor.protocal.model;

import java.util.Date;

public class HeathyInfo {
    private Integer adHotInfo;

    private String adImg;

    private Integer adPosition;

    private Integer clickCount;

    private String infoAuthor;

    private String infoContent;

    private String infoHeadImg;

    private String infoId;

    private String infoKeyWords;

    private String infoSource;

    private Integer infoState;

    private String infoTitle;

    /**
     * Defaults to -1 rather than null, so an instance whose type was never set reports -1. Calling
     * setInfoType(null) still replaces it with null.
     */
    private Integer infoType=-1;

    private Date postTime;

    private String summary;

    private String hId;

    public Integer getAdHotInfo() {
        return adHotInfo;
    }

    public String getAdImg() {
        return adImg;
    }

    public Integer getAdPosition() {
        return adPosition;
    }

    public Integer getClickCount() {
        return clickCount;
    }

    public String getInfoAuthor() {
        return infoAuthor;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public String getInfoHeadImg() {
        return infoHeadImg;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoKeyWords() {
        return infoKeyWords;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public Integer getInfoState() {
        return infoState;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public Integer getInfoType() {
        return infoType;
    }

    public Date getPostTime() {
        return postTime;
    }

    public String getSummary() {
        return summary;
    }

    public String gethId() {
        return hId;
    }

    public void setAdHotInfo(Integer adHotInfo) {
        this.adHotInfo = adHotInfo;
    }

    /**
     * The ad image is stored as given, unlike infoHeadImg, which is trimmed.
     */
    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public void setAdPosition(Integer adPosition) {
        this.adPosition = adPosition;
    }

    public void setClickCount(Integer clickCount) {
        this.clickCount = clickCount;
    }

    public void setInfoAuthor(String infoAuthor) {
        this.infoAuthor = infoAuthor == null ? null : infoAuthor.trim();
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent == null ? null : infoContent.trim();
    }

    public void setInfoHeadImg(String infoHeadImg) {
        this.infoHeadImg = infoHeadImg == null ? null : infoHeadImg.trim();
    }

    /**
     * infoId is stored untrimmed while hId is trimmed, so " a1" keeps its space here.
     */
    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoKeyWords(String infoKeyWords) {
        this.infoKeyWords = infoKeyWords == null ? null : infoKeyWords.trim();
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource == null ? null : infoSource.trim();
    }

    public void setInfoState(Integer infoState) {
        this.infoState = infoState;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle == null ? null : infoTitle.trim();
    }

    public void setInfoType(Integer infoType) {
        this.infoType = infoType;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    /**
     * The summary is stored as given, unlike the title and content, so leading or trailing spaces
     * reach callers of getSummary.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void sethId(String hId) {
        this.hId = hId == null ? null : hId.trim();
    }

}
