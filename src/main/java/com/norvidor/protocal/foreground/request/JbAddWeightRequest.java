/*
 * Holds a weight record with body-composition readings, date, time, input type, remark and member
 * id. It supplies the action key, endpoint and signing flag to the HttpPostRequest base. The
 * measurements mix boxed Float fields with primitive float accessors, and several getters and
 * setters convert between the two. Its Result maps the response JSON onto a Weight model through
 * GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Weight;

import org.json.JSONObject;

public class JbAddWeightRequest extends HttpPostRequest {

	public int member_user_id = 0;
	public String record_date = "";
	public String record_time = "";
	/**
	 * Starts at 0f, while the other Float measurements below start null until set.
	 */
	public Float record_value = 0f;
    public Float fat_percent;// 体脂率
    public Float water_percent;// 水分率
	public Float subcutaneous_fat_rate;// 皮下脂肪率
    public Float visceral_service_level;// 内脏脂肪等级
	public Float skeletal_muscle_rate;// 肌肉率
    public Float basal_metabolic;// 基础代谢
	public Float bone_mass;// 骨量
	public Float proteins_percent;// 蛋白率
	/**
	 * Unlike the public Float fields above, score, body_age and body_shape are private and
	 * reachable only through their accessors.
	 */
	private float score;// 分数
	private float body_age;// 身体年龄
	private String body_shape;// 体型
    public int input_type = 1;
    public String remark = null;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	/**
	 * Returns a primitive float by unboxing the Float field, so calling it before
	 * setBasal_metabolic throws NullPointerException. getBone_mass, getProteins_percent,
	 * getSkeletal_muscle_rate, getSubcutaneous_fat_rate and getVisceral_service_level unbox the
	 * same way.
	 */
	public float getBasal_metabolic() {
		return this.basal_metabolic;
	}

	public float getBody_age() {
		return this.body_age;
	}

	public String getBody_shape() {
		return this.body_shape;
	}

	public float getBone_mass() {
		return this.bone_mass;
	}

	/**
	 * Returns the boxed value as is, so an unset fat percentage comes back as null;
	 * getWater_percent and getRecord_value behave the same.
	 */
	public Float getFat_percent() {
		return this.fat_percent;
	}

	public int getInput_type() {
		return this.input_type;
	}

	@Override
	public String getKey() {
		return "JbAddWeight";
	}

	public String getMember_user_id() {
		return String.valueOf(this.member_user_id);
	}

	public float getProteins_percent() {
		return this.proteins_percent;
	}

	public String getRecord_date() {
		return this.record_date;
	}

	public String getRecord_time() {
		return this.record_time;
	}

	public Float getRecord_value() {
		return this.record_value;
	}

	public String getRemark() {
		return this.remark;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public float getScore() {
		return this.score;
	}

	public float getSkeletal_muscle_rate() {
		return this.skeletal_muscle_rate;
	}

	public float getSubcutaneous_fat_rate() {
		return this.subcutaneous_fat_rate;
	}

	public float getVisceral_service_level() {
		return this.visceral_service_level;
	}

	public Float getWater_percent() {
		return this.water_percent;
	}

	/**
	 * The float argument is autoboxed into the Float field, so this setter cannot store null; only
	 * assigning the public field directly can.
	 */
	public void setBasal_metabolic(float basal_metabolic) {
		this.basal_metabolic = basal_metabolic;
	}

	public void setBody_age(float body_age) {
		this.body_age = body_age;
	}

	public void setBody_shape(String body_shape) {
		this.body_shape = body_shape;
	}

	public void setBone_mass(float bone_mass) {
		this.bone_mass = bone_mass;
	}

	public void setFat_percent(Float fat_percent) {
		this.fat_percent = fat_percent;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public void setMember_user_id(String member_user_id) {
		// Text such as "88" is stored as 88. Null or non-numeric text throws
		// NumberFormatException, and the previous id remains.
		this.member_user_id = Integer.parseInt(member_user_id);
	}

	public void setProteins_percent(float proteins_percent) {
		this.proteins_percent = proteins_percent;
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

	public void setScore(float score) {
		this.score = score;
	}

	public void setSkeletal_muscle_rate(float skeletal_muscle_rate) {
		this.skeletal_muscle_rate = skeletal_muscle_rate;
	}

	public void setSubcutaneous_fat_rate(float subcutaneous_fat_rate) {
		this.subcutaneous_fat_rate = subcutaneous_fat_rate;
	}

	public void setVisceral_service_level(float visceral_service_level) {
		this.visceral_service_level = visceral_service_level;
	}

	public void setWater_percent(Float water_percent) {
		this.water_percent = water_percent;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public static class Result extends HttpPostResult {

		public Result() {}

        public Weight mWeight;

		@Override
		public void parseBody(JSONObject responseJson) {
			try {
				// A conversion failure is printed and swallowed, leaving mWeight null on a fresh
				// Result.
				mWeight = GsonHelper.stringToBean(responseJson.toString(), Weight.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void makeTest() {
	}

}
