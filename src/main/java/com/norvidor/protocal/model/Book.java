/*
 * Holds one booking record as a plain mutable bean, with the person's details, the room booked and
 * its dates, the booking's processing status, and links to a card and a team. Each field is read
 * and written only through its own getter and setter, and no method reads any other field, so
 * fields can be set in any order and none depends on another. Every String setter trims its input
 * and passes null through, while the Integer, Date and BigDecimal setters store the value exactly
 * as given.
 */
package com.norvidor.protocal.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class Book {

    // 就诊人，人员的信息

    /** 人员 ID */
    private String opId;
    /** 就诊人姓名 */
    private String name;
    /** 身份证号 */
    private String idNo;
    /** 手机号码 */
    private String contact;
    /** 性别 */
    private Integer gender;
    /** 年龄 */
    private Integer age;
    /** 婚姻状况 */
    private Integer maritalStatus;
    /** 住房条件 */
    private String houseType;



    // 房间信息
    /** 房间时间 */
    private Date time;
    /** 房间类型 Id */
    private String rsId;
    /** 房间类型名称 */
    private String roomType;
    /** 定金 */
    private BigDecimal price;
    /** 入住时间 */
    private Date checkinTime;
    /** 离开时间 */
    private Date checkoutTime;
    /** 预定房间数 */
    private Integer roomNum;
    /** 预定人数 */
    private Integer personNum;
    /** 分组编号 */
    private String groupId;
    /** 补检项目 */
    private String examName;
    /** 补检地点 */
    private String examAddr;
    /** 补检单位 */
    private String examUnit;



    // 状态信息
    /** 状态 */
    private Integer state;
    /** 确认 */
    private Integer crEditNum;
    /** 是否需要通知 */
    private Integer needToNotify;
    /** 取消原因 */
    private String cancelReason;
    /** 处理时间 */
    private Date dealTime;
    /** 处理原因 */
    private String reason;
    /** 处理日志 */
    private String logs;
    /** 备注 */
    private String remark;
    /** 发布时间 */
    private Date postTime;




    // 关联信息
    /** 用户卡 id */
    private String mcId;
    /** 陪护 团队id */
    private Integer teamId;
    /**
     * Booking id. Like the other Integer fields it stays null until setBookId is called, and its
     * setter does no checking.
     */
    private Integer bookId;


    /**
     * Returns the boxed value, which is null when unset, so unboxing it into an int, as in int a =
     * getAge(), throws NullPointerException.
     */
    public Integer getAge() {
        return age;
    }

    public Integer getBookId() {
        return bookId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * Returns the stored Date instance itself, so calling setTime on the result also changes this
     * booking's check-in time.
     */
    public Date getCheckinTime() {
        return checkinTime;
    }

    public Date getCheckoutTime() {
        return checkoutTime;
    }

    public String getContact() {
        return contact;
    }

    public Integer getCrEditNum() {
        return crEditNum;
    }

    public Date getDealTime() {
        return dealTime;
    }

    public String getExamAddr() {
        return examAddr;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamUnit() {
        return examUnit;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getLogs() {
        return logs;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public String getMcId() {
        return mcId;
    }

    public String getName() {
        return name;
    }

    public Integer getNeedToNotify() {
        return needToNotify;
    }

    public String getOpId() {
        return opId;
    }

    public Integer getPersonNum() {
        return personNum;
    }

    public Date getPostTime() {
        return postTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRoomNum() {
        return roomNum;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRsId() {
        return rsId;
    }

    public Integer getState() {
        return state;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public Date getTime() {
        return time;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public void setCancelReason(String cancelReason) {
        // Trimming turns "  no show  " into "no show" and turns a blank "   " into an empty string
        // rather than null, while null stays null.
        this.cancelReason = cancelReason == null ? null : cancelReason.trim();
    }

    /**
     * Stored as given with no comparison against checkoutTime, so a check-in later than the
     * check-out is accepted.
     */
    public void setCheckinTime(Date checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckoutTime(Date checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public void setContact(String contact) {
        this.contact = contact == null ? null : contact.trim();
    }

    public void setCrEditNum(Integer crEditNum) {
        this.crEditNum = crEditNum;
    }

    public void setDealTime(Date dealTime) {
        this.dealTime = dealTime;
    }

    public void setExamAddr(String examAddr) {
        this.examAddr = examAddr == null ? null : examAddr.trim();
    }

    public void setExamName(String examName) {
        this.examName = examName == null ? null : examName.trim();
    }

    public void setExamUnit(String examUnit) {
        this.examUnit = examUnit == null ? null : examUnit.trim();
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId == null ? null : groupId.trim();
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType == null ? null : houseType.trim();
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo == null ? null : idNo.trim();
    }

    public void setLogs(String logs) {
        // String.trim removes every leading and trailing character up to U+0020, so newlines at
        // either end of the log text are dropped while inner line breaks remain.
        this.logs = logs == null ? null : logs.trim();
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId == null ? null : mcId.trim();
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setNeedToNotify(Integer needToNotify) {
        this.needToNotify = needToNotify;
    }

    public void setOpId(String opId) {
        this.opId = opId == null ? null : opId.trim();
    }

    /**
     * Neither this setter nor setRoomNum checks one count against the other, so two people in five
     * rooms is stored as is.
     */
    public void setPersonNum(Integer personNum) {
        this.personNum = personNum;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    /**
     * No rounding or scale change happens here. The caller's BigDecimal is kept as given and may
     * be null.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason == null ? null : reason.trim();
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setRoomNum(Integer roomNum) {
        this.roomNum = roomNum;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType == null ? null : roomType.trim();
    }

    public void setRsId(String rsId) {
        this.rsId = rsId == null ? null : rsId.trim();
    }

    /**
     * Any Integer, including null or a negative value, is accepted, and this class does not define
     * what each state number means.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
