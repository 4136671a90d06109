/*
 * Holds the fields of a booking request as public mutable state, each paired with a getter and
 * setter that read or write the field with no checking or conversion. The class adds no logic of
 * its own, so callers can fill it through setters or direct field access, in any order, before
 * passing it on. Unset object fields stay null and unset int fields stay 0. Only needToNotify
 * starts from an explicit value.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class EbAddBookEntity extends RequestEntity {

	/*{"groupId":"15d2561636b","remark":"的房","exam_name":"成人体检入门",
	  "examType":"0","urgency":2,
	  "noticeTime":"2015-08-30 14:40:58","price":900,"rsId":"0",
	  "needToNotify":"0","noticeDate":"2015-08-30","orderId":"8eb5347a2e6a5cee012e6a5cee206b00",
	  "examunit":"测试","age":30,
	  "gender":1,"maritalStatus":3,
	  "personNum":1,"contact":"","houseType":"1",
	  "zoneCode":"110101","bedId":"","roomType":"1",
	  "checkinTime":"","checkoutTime":"","nursingClassOption":"",
	  "familyBuddyId":"1116cc5197adcd28012ef3d9c4c31428"}
	  */
	public String groupId;
    public String remark;
    public String examName;
    /**
     * price is a boxed Double, so unlike the int fields it is null when never set. getPrice
     * returns that null as is, and unboxing it to a double in a caller would throw a
     * NullPointerException.
     */
    public Double price;
    /**
     * age, gender, maritalStatus, personNum and teamId are primitive ints, so an unset value reads
     * back as 0 and cannot be told apart from an explicit 0.
     */
    public int age;
    public String idNo;
    public String name;// 就诊人姓名
    public int gender;// 性别
    public int maritalStatus;// 婚姻状况
    public int personNum;// 就诊人数
    public String contact;// 联系人
    public String houseType;// 房型
    public String roomType;// 房间类型
    /**
     * Check-in and check-out times, like time below, are plain strings with no format check, so
     * whatever text the caller sets is passed on unchanged.
     */
    public String checkinTime;// 入院时间
    public String checkoutTime;// 离院时间
    public String examAddr;// 体检地址
    public String examUnit;// 体检单位
    public String roomNum;
	public String rsId;//组套id
	public int teamId;//团队id
	public String time;//时间
    /**
     * Starts at 0 explicitly, so a request that never calls setNeedToNotify still carries a
     * defined value.
     */
    public int needToNotify=0;
	public int getAge() {
		return age;
	}
	public String getCheckinTime() {
		return checkinTime;
	}
	public String getCheckoutTime() {
		return checkoutTime;
	}
	public String getContact() {
		return contact;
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
	public int getGender() {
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
	public int getMaritalStatus() {
		return maritalStatus;
	}
	public String getName() {
		return name;
	}
	public int getNeedToNotify() {
		return needToNotify;
	}
	public int getPersonNum() {
		return personNum;
	}
	public Double getPrice() {
		return price;
	}
	public String getRemark() {
		return remark;
	}
	public String getRoomNum() {
		return roomNum;
	}
	public String getRoomType() {
		return roomType;
	}
	public String getRsId() {
		return rsId;
	}
	public int getTeamId() {
		return teamId;
	}
	public String getTime() {
		return time;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setCheckinTime(String checkinTime) {
		this.checkinTime = checkinTime;
	}
	public void setCheckoutTime(String checkoutTime) {
		this.checkoutTime = checkoutTime;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setExamAddr(String examAddr) {
		this.examAddr = examAddr;
	}
	public void setExamName(String examName) {
		this.examName = examName;
	}
	public void setExamUnit(String examUnit) {
		this.examUnit = examUnit;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setMaritalStatus(int maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNeedToNotify(int needToNotify) {
		this.needToNotify = needToNotify;
	}
	public void setPersonNum(int personNum) {
		this.personNum = personNum;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}
	public void setRsId(String rsId) {
		this.rsId = rsId;
	}
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	
}
