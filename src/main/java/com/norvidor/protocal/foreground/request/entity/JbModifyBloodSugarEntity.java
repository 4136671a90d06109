/*
 * Carries the fields for modifying one blood sugar record: its id, value, unit, measurement time
 * point, date, time and several remarks. Gson writes the record id under the JSON key strId
 * instead of the field name. Input type, sugar unit and time point each have an int setter and an
 * Integer setter that write the same boxed field, so callers can pass either primitives or null.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.google.gson.annotations.SerializedName;
import com.norvidor.protocal.base.RequestEntity;

public class JbModifyBloodSugarEntity extends RequestEntity {

	/**
	 * 血糖记录id
	 */
	@SerializedName("strId")
	public String blood_sugar_id;

	/**
	 * 饮食备注
	 */
	public String food_remark;

	/**
	 * 输入方式
	 */
	public Integer input_type;

    /**
     * A call with an int such as setInput_type(1) picks this overload over setInput_type(Integer)
     * and boxes 1 into the field. A null argument can only reach the Integer overload.
     */
    public void setInput_type(int type) {
        this.input_type = type;
    }

	/**
	 * 胰岛素备注
	 */
	public int insulin_remark;

	/**
	 * 药物备注
	 */
	public int medicine_remark;

	/**
	 * 其他备注
	 */
	public String other_remark;

	/**
	 * 记录日期
	 */
	public String record_date;

	/**
	 * 记录时间
	 */
	public String record_time;

	/**
	 * 记录数值
	 */
	public Float record_value;

	/**
	 * 备注
	 */
	public String remark;

	/**
	 * 运动备注
	 */
	public String sport_remark;

	/**
	 * 血糖单位
	 */
	public Integer sugar_unit;

    /**
     * int overload of the Integer setter.
     */
    public void setSugar_unit(int unit) {
        // Autoboxes the primitive, so the field is never null after this call. Only
        // setSugar_unit(Integer) can store null.
        this.sugar_unit = unit;
    }

	/**
	 * 测量时间点
	 */
	public Integer time_point;

    /**
     * Uses the same overload pairing as input type: setTime_point(3) lands here, and
     * setTime_point(null) goes to the Integer setter.
     */
    public void setTime_point(int timePoint) {
        this.time_point = timePoint;
    }

	/**
	 * Returns the Java field as is, although Gson serializes the same value under strId.
	 */
	public String getBlood_sugar_id() {
		return blood_sugar_id;
	}

	public String getFood_remark() {
		return food_remark;
	}

	/**
	 * Null if input_type was never set.
	 */
	public Integer getInput_type() {
		return input_type;
	}

	/**
	 * insulin_remark and medicine_remark are primitive ints, so unlike the text remarks they read
	 * 0, never null, when unset.
	 */
	public int getInsulin_remark() {
		return insulin_remark;
	}

	public int getMedicine_remark() {
		return medicine_remark;
	}

	public String getOther_remark() {
		return other_remark;
	}

	public String getRecord_date() {
		return record_date;
	}

	public String getRecord_time() {
		return record_time;
	}

	/**
	 * Boxed Float, null until set. A value such as 5.6f is stored as given, with no conversion
	 * against sugar_unit.
	 */
	public Float getRecord_value() {
		return record_value;
	}

	public String getRemark() {
		return remark;
	}

	public String getSport_remark() {
		return sport_remark;
	}

	public Integer getSugar_unit() {
		return sugar_unit;
	}

	/**
	 * Null if time_point was never set.
	 */
	public Integer getTime_point() {
		return time_point;
	}

	public void setBlood_sugar_id(String blood_sugar_id) {
		this.blood_sugar_id = blood_sugar_id;
	}

	public void setFood_remark(String food_remark) {
		this.food_remark = food_remark;
	}

	public void setInput_type(Integer input_type) {
		this.input_type = input_type;
	}

	public void setInsulin_remark(int insulin_remark) {
		this.insulin_remark = insulin_remark;
	}

	public void setMedicine_remark(int medicine_remark) {
		this.medicine_remark = medicine_remark;
	}

	public void setOther_remark(String other_remark) {
		this.other_remark = other_remark;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSport_remark(String sport_remark) {
		this.sport_remark = sport_remark;
	}

	public void setSugar_unit(Integer sugar_unit) {
		this.sugar_unit = sugar_unit;
	}

	public void setTime_point(Integer time_point) {
		this.time_point = time_point;
	}

	@Override
	public void makeTest() {
	}
}
