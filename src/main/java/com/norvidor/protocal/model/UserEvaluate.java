/*
 * Carries one evaluation record: its scores, free-text content, the platform's reply with its read
 * and reply flags, its dates, and the identifiers of the order, card and record it refers to. It
 * is a plain bean with no logic beyond its setters, most of which trim String input and keep null
 * as null. mcNO and rsName are the only String fields stored exactly as given. The Short, Integer
 * and Date fields are boxed or reference types, so each one can be null until it is set.
 */
package com.norvidor.protocal.model;

import java.util.Date;

/**
 * 用户评价
 * */
public class UserEvaluate {
    /**
     * coId, mcId and rsId are String ids that their setters trim, whereas uetId is a boxed Integer
     * stored as given.
     */
    private String coId;//服务客户订单信息ID
    private String mcId;//会员卡编号
    private String rsId;//记录ID
    private Integer uetId;//评价
    private String name;//姓名
    private String rsName;//接收人
    /**
     * The four Short ratings are boxed and start as null, so unboxing one before it is set throws
     * NullPointerException.
     */
    private Short server;//服务
    private Short environment;//环境
    private Short goods;//商品
    private Short comment;//综合评价
    private String uetContent;//评价内容
    /**
     * replyRead and replyState get no default, so a record without them reads back null rather
     * than 0.
     */
    private Short replyRead;//用户是否已经查看
    private Short replyState;//是否已回复
    private String reply;//平台回复
    private Date replyTime;//平台回复时间
    private String replyOpName;//回复人
    private String mcNO;//卡号
    private Date uetDate;//评价日期
    private Short uetType;//评价类型
    private Short proStatus;//赔付状态
    private String progress;//进度
    private String serialNo;
    private String ebaoReply;
    private Date ebaoReplyTime;
    private Short cfType;
    private Integer isComplaint;

    public Short getCfType() {
        return cfType;
    }

    public String getCoId() {
        return coId;
    }

    public Short getComment() {
        return comment;
    }

    public String getEbaoReply() {
        return ebaoReply;
    }

    public Date getEbaoReplyTime() {
        return ebaoReplyTime;
    }

    public Short getEnvironment() {
        return environment;
    }

    public Short getGoods() {
        return goods;
    }

    public Integer getIsComplaint() {
        return isComplaint;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcNO() {
        return mcNO;
    }

    public String getName() {
        return name;
    }

    public Short getProStatus() {
        return proStatus;
    }

    public String getProgress() {
        return progress;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyOpName() {
        return replyOpName;
    }

    public Short getReplyRead() {
        return replyRead;
    }

    public Short getReplyState() {
        return replyState;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public String getRsId() {
        return rsId;
    }

    public String getRsName() {
        return rsName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Short getServer() {
        return server;
    }

    public String getUetContent() {
        return uetContent;
    }

    public Date getUetDate() {
        return uetDate;
    }

    public Integer getUetId() {
        return uetId;
    }

    public Short getUetType() {
        return uetType;
    }

    public void setCfType(Short cfType) {
        this.cfType = cfType;
    }

    public void setCoId(String coId) {
        // Trims surrounding whitespace, so " A1 " is stored as "A1"; a null argument is stored as
        // null without any call to trim.
        this.coId = coId == null ? null : coId.trim();
    }

    public void setComment(Short comment) {
        this.comment = comment;
    }

    public void setEbaoReply(String ebaoReply) {
        this.ebaoReply = ebaoReply == null ? null : ebaoReply.trim();
    }

    public void setEbaoReplyTime(Date ebaoReplyTime) {
        this.ebaoReplyTime = ebaoReplyTime;
    }

    public void setEnvironment(Short environment) {
        this.environment = environment;
    }

    public void setGoods(Short goods) {
        this.goods = goods;
    }

    public void setIsComplaint(Integer isComplaint) {
        this.isComplaint = isComplaint;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId == null ? null : mcId.trim();
    }

    public void setMcNO(String mcNO) {
        // Unlike mcId, the card number is not trimmed, so any whitespace sent with it stays in the
        // stored value.
        this.mcNO = mcNO;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setProStatus(Short proStatus) {
        this.proStatus = proStatus;
    }

    public void setProgress(String progress) {
        this.progress = progress == null ? null : progress.trim();
    }

    public void setReply(String reply) {
        this.reply = reply == null ? null : reply.trim();
    }

    public void setReplyOpName(String replyOpName) {
        this.replyOpName = replyOpName == null ? null : replyOpName.trim();
    }

    public void setReplyRead(Short replyRead) {
        this.replyRead = replyRead;
    }

    public void setReplyState(Short replyState) {
        this.replyState = replyState;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    public void setRsId(String rsId) {
        this.rsId = rsId == null ? null : rsId.trim();
    }

    public void setRsName(String rsName) {
        // rsName is stored untrimmed while name and replyOpName are trimmed, so these names may
        // differ in outer spaces.
        this.rsName = rsName;
    }

    public void setSerialNo(String serialNo) {
        // A blank serial number such as "  " becomes "" after trimming, not null.
        this.serialNo = serialNo == null ? null : serialNo.trim();
    }

    public void setServer(Short server) {
        this.server = server;
    }

    public void setUetContent(String uetContent) {
        // Leading and trailing spaces and line breaks are removed; those inside the text stay as
        // written.
        this.uetContent = uetContent == null ? null : uetContent.trim();
    }

    public void setUetDate(Date uetDate) {
        this.uetDate = uetDate;
    }

    public void setUetId(Integer uetId) {
        this.uetId = uetId;
    }

    public void setUetType(Short uetType) {
        this.uetType = uetType;
    }
}
