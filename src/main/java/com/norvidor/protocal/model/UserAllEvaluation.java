/*
 * Groups a member's nickname and numeric user id with the list of that user's single evaluation
 * results, in a plain holder read and written through getters and setters.
 */
package com.norvidor.protocal.model;

import java.util.ArrayList;
import java.util.List;

public class UserAllEvaluation{

	private String member_nick_name;
	private Integer user_id;
	/**
	 * Starts empty rather than null; setEvaluation_list can still put null in.
	 */
	private List<UserSingleEvaluation> evaluation_list = new ArrayList<>();

	public List<UserSingleEvaluation> getEvaluation_list() {
		return evaluation_list;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setEvaluation_list(List<UserSingleEvaluation> evaluation_list) {
		this.evaluation_list = evaluation_list;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}
