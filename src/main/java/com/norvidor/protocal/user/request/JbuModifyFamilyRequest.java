/*
 * Carries the details for changing a family member's record under key JbuModifyFamily. Public
 * fields, also reachable through getters and setters, hold the values, and the Result binds the
 * reply body into a Family. isNeedSign answers true; among these requests only this one and the
 * mobile password reset do so. Nothing in this class reads the fields itself.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Family;

import java.util.Date;

import org.json.JSONObject;

public class JbuModifyFamilyRequest extends HttpPostRequest {

	/**
	 * The fields are public and also wrapped by setters, so both ways of assigning reach the same
	 * storage.
	 */
	public String	family_id;
	public String	member_name;
	public String	head_thumb;
	public String	user_sex;
	public String	identity_no;
	/**
	 * The numeric fields use boxed Integer, so they start as null rather than 0 and can be left
	 * unset; unboxing a null one into an int throws NullPointerException.
	 */
	public Integer identity_type;
	public String	marital_state;
	public String	member_nick_name;
	public String	member_mobile_no;
	public Integer user_degree;
	/**
	 * birth_day is a java.util.Date, not text, so its wire format depends on whatever serialises
	 * this object.
	 */
	public Date	birth_day;
	public Integer birthday_remind;
	public Integer create_health_record;
	public Integer timed_send_drug;
	public Integer dose_remind;
	public Integer see_my_health_record;
	public Integer op_my_health_record;
	public Integer work_property;
	public Integer relation_type;
	/**
	 * Height and weight are boxed Float and also start as null.
	 */
	public Float		user_height;
	public Float		user_weight;

	

	/**
	 * Each accessor only gets or sets the matching field, with no checks, so a null or empty value
	 * passes through unchanged.
	 */
	public String getFamily_id() {
		return family_id;
	}
	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}
	public String getUser_sex() {
		return user_sex;
	}
	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}
	public Float getUser_height() {
		return user_height;
	}
	public void setUser_height(Float user_height) {
		this.user_height = user_height;
	}
	public Float getUser_weight() {
		return user_weight;
	}
	public void setUser_weight(Float user_weight) {
		this.user_weight = user_weight;
	}
	@Override
	public String getKey() {
		return "JbuModifyFamily";
	}
	public String getMember_name() {
		return member_name;
	}
	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}
	public String getHead_thumb() {
		return head_thumb;
	}
	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}
	public String getIdentity_no() {
		return identity_no;
	}
	public void setIdentity_no(String identity_no) {
		this.identity_no = identity_no;
	}
	public Integer getIdentity_type() {
		return identity_type;
	}
	public void setIdentity_type(Integer identity_type) {
		this.identity_type = identity_type;
	}
	public String getMarital_state() {
		return marital_state;
	}
	public void setMarital_state(String marital_state) {
		this.marital_state = marital_state;
	}
	public String getMember_nick_name() {
		return member_nick_name;
	}
	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}
	public String getMember_mobile_no() {
		return member_mobile_no;
	}
	public void setMember_mobile_no(String member_mobile_no) {
		this.member_mobile_no = member_mobile_no;
	}
	public Integer getUser_degree() {
		return user_degree;
	}
	public void setUser_degree(Integer user_degree) {
		this.user_degree = user_degree;
	}
	public Date getBirth_day() {
		return birth_day;
	}
	public void setBirth_day(Date birth_day) {
		this.birth_day = birth_day;
	}
	public Integer getBirthday_remind() {
		return birthday_remind;
	}
	public void setBirthday_remind(Integer birthday_remind) {
		this.birthday_remind = birthday_remind;
	}
	public Integer getCreate_health_record() {
		return create_health_record;
	}
	public void setCreate_health_record(Integer create_health_record) {
		this.create_health_record = create_health_record;
	}
	public Integer getTimed_send_drug() {
		return timed_send_drug;
	}
	public void setTimed_send_drug(Integer timed_send_drug) {
		this.timed_send_drug = timed_send_drug;
	}
	public Integer getDose_remind() {
		return dose_remind;
	}
	public void setDose_remind(Integer dose_remind) {
		this.dose_remind = dose_remind;
	}
	public Integer getSee_my_health_record() {
		return see_my_health_record;
	}
	public void setSee_my_health_record(Integer see_my_health_record) {
		this.see_my_health_record = see_my_health_record;
	}
	public Integer getOp_my_health_record() {
		return op_my_health_record;
	}
	public void setOp_my_health_record(Integer op_my_health_record) {
		this.op_my_health_record = op_my_health_record;
	}
	public Integer getWork_property() {
		return work_property;
	}
	public void setWork_property(Integer work_property) {
		this.work_property = work_property;
	}
	public Integer getRelation_type() {
		return relation_type;
	}
	public void setRelation_type(Integer relation_type) {
		this.relation_type = relation_type;
	}
	/**
	 * Returns the same fixed endpoint as every other request in this package that overrides it.
	 */
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}
	
	public static class Result extends HttpPostResult {
		public Family mFamily;
		@Override
		public void parseBody(JSONObject object) {
			  try {
				  // The whole body is bound to Family; on failure the error is printed and mFamily
				  // stays null.
				  mFamily  = GsonHelper.stringToBean(object.toString(),Family.class);
			  } catch (Exception e) {
				  e.printStackTrace();
			  }
		}
	}
	@Override
	public BaseHttpResult createResult(){
		return new Result();
	}
	/**
	 * Overrides the base answer with true; nothing else in this class depends on it.
	 */
	@Override
	public boolean isNeedSign() {
		return true;
	}
}
