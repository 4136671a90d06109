/*
 * Request entity for a feedback message in which feedback_content starts as an empty string, the
 * appellation and contact fields start as null, and each plain accessor reads or writes the
 * matching public field unchecked.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuAddFeedBackEntity extends RequestEntity{
	
	/**
	 * 称呼
	 */
	public String user_appellation = null;
	
	/**
	 * 联系方式(手机号或邮箱)
	 */
	public String user_contact = null;
	
	/**
	 * 反馈意见内容
	 */
	public String feedback_content = "";

	/**
	 * Empty override of the RequestEntity hook; it sets no field.
	 */
	@Override
	public void makeTest() {
		
	}

	public String getFeedback_content() {
		return feedback_content;
	}

	public String getUser_appellation() {
		return user_appellation;
	}

	public String getUser_contact() {
		return user_contact;
	}

	public void setFeedback_content(String feedback_content) {
		this.feedback_content = feedback_content;
	}

	public void setUser_appellation(String user_appellation) {
		this.user_appellation = user_appellation;
	}

	public void setUser_contact(String user_contact) {
		this.user_contact = user_contact;
	}
}
