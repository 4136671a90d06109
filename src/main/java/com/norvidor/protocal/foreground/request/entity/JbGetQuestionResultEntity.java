/*
 * Request entity pairing a user id with a list of question numbers. The id is kept as an int and
 * exchanged as a string; the setter maps null to 0.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

import java.util.List;

/**
 * 批量获取问卷结果
 * 
 */
public class JbGetQuestionResultEntity extends RequestEntity {
	private int				get_user_id;
	
	/**
	 * The setter stores the list reference as passed, so later changes to the caller's list show
	 * here, and null is accepted.
	 */
	private List<String>	question_no;

	public String getGet_user_id() {
		// Zero or negative ids read back as "". For example, setting null stores 0 and then reads
		// back "".
		return get_user_id <= 0 ? "" : String.valueOf(get_user_id);
	}

	public List<String> getQuestion_no() {
		return question_no;
	}

	public void setGet_user_id(String get_user_id) {
		this.get_user_id = (get_user_id == null) ? 0 : Integer.parseInt(get_user_id);
	}

	public void setQuestion_no(List<String> question_nos) {
		this.question_no = question_nos;
	}

	@Override
	public void makeTest() {

	}
}
