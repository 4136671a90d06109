/*
 * Describes a wellness package offer as a plain bean: prices, room capacity and counts,
 * descriptive text, and a nested list of further Wellness entries. The string setters trim their
 * input, and the list setter turns an empty list into null. As a result, readers get back trimmed
 * text and either a non-empty list or null.
 */
package com.norvidor.protocal.model;

import java.util.List;

/**
 *	疗休养包
 */
public class Wellness {

	private Integer  wellnessId;                   //疗休养包Id
	
	private Integer  teamId;                       //团队编号
	
	private String   houseType;                    //房型名称
	
	private Integer  originalPrice;                //原价
	
	private Integer  favourablePrice;              //优惠价
	
	private Integer  capacity;                     //每间房可入住人数
	
	private Integer  available;                   //房间总数
	
	private String   remark;                      //备注
	
	private String   roomType;                    //房间类型
	
	/**
	 * Each element is itself a Wellness, so entries can nest to any depth; setRoom_list never
	 * stores an empty list here.
	 */
	private List<Wellness> room_list;   
	
    public Integer getAvailable() {
        return available;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Integer getFavourablePrice() {
        return favourablePrice;
    }

    public String getHouseType() {
        return houseType;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomType() {
        return roomType;
    }

    public List<Wellness> getRoom_list() {
        return room_list;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public Integer getWellnessId() {
        return wellnessId;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setFavourablePrice(Integer favourablePrice) {
        this.favourablePrice = favourablePrice;
    }

    public void setHouseType(String houseType) {
        // The getter can return a different string from the one passed: "  Suite " comes back as
        // "Suite"; null stays null. remark and roomType behave the same way.
        this.houseType = houseType == null ? null : houseType.trim();
    }

    public void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType == null ? null : roomType.trim();
    }

    public void setRoom_list(List<Wellness> room_list) {
        // The argument must be non-null because size() is called on it directly; an empty list is
        // stored as null, so getRoom_list returns null rather than an empty list.
        this.room_list = ((room_list.size()==0)?null:room_list);
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public void setWellnessId(Integer wellnessId) {
        this.wellnessId = wellnessId;
    }
}
