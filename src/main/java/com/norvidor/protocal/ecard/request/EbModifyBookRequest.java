/*
 * Gathers the fields of a signed POST keyed EbModifyBook for the record given by bookId. The other
 * fields describe the person, the stay and the exam: name, contact, idNo, gender, age and marital
 * status, room and house type, check-in and check-out times, exam details, price and a notify
 * flag. Each field is public and also has a getter and setter. The Result reads nothing from the
 * reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 修改预约记录
 * */
public class EbModifyBookRequest extends HttpPostRequest {
    /**
     * Primitive int, so a request built without setBookId carries 0.
     */
    public int bookId;
    /**
     * gender, maritalStatus, age, personNum, roomNum, teamId and needToNotify are all primitive
     * int, so each defaults to 0 and none can be null, unlike price.
     */
    public int gender;//性别
    public String houseType; //住宿类型
    public int maritalStatus;        //婚姻状态
    public int age ;           // 年龄
    public int personNum ;// 就诊人数
    /**
     * idNo, contact and name are personal data kept in plain public fields, so any code holding
     * the request can read or change them directly.
     */
    public String idNo ;          //用户身份证号
    public int    roomNum ;           //用户房间数
    public String rsId ;
    public int teamId ;         //产品id
    public String remark; //  备注信息

    public String contact ;       //用户联系方式
    public String name ;          //用户名
    /**
     * Dates and times are plain Strings; no format is parsed or checked here, and each string is
     * carried as given.
     */
    public String time ;          //预约日期
    public String checkinTime;         //入住时间
    public String checkoutTime;        //离开时间
    public int needToNotify; //   是否通知用户
    /**
     * price is the only boxed number in this class and stays null until setPrice is called.
     */
    public Double price;
    public String examName; //就诊人
    public String roomType;         //房型
    public String examAddr;   // 就诊地点
    public String examUnit;  //就诊单位（职位）
    
    @Override
    public BaseHttpResult createResult() {
        return new EbModifyBookRequest.Result();
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getRsId() {
        return rsId;
    }

    public void setRsId(String rsId) {
        this.rsId = rsId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNeedToNotify() {
        return needToNotify;
    }

    public void setNeedToNotify(int needToNotify) {
        this.needToNotify = needToNotify;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamAddr() {
        return examAddr;
    }

    public void setExamAddr(String examAddr) {
        this.examAddr = examAddr;
    }

    public String getExamUnit() {
        return examUnit;
    }

    public void setExamUnit(String examUnit) {
        this.examUnit = examUnit;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    /**
     * getKey and getRequestURL return constants, so every EbModifyBook request uses the same key
     * and endpoint whatever its fields hold.
     */
    @Override
	public String getKey() {
	return "EbModifyBook";
}
    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    @Override
    public boolean isNeedSign() {

        return true;
    }

    public static class Result extends HttpPostResult {
        /**
         * Empty parseBody, so nothing from the reply is copied into this Result.
         */
        @Override
        public void parseBody(JSONObject bodyObj) {

        }
    }
}
