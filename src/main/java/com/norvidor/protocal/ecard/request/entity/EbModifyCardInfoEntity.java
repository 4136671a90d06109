/*
 * Carries the card holder's customer number, nickname and email for an info update. All three
 * start as empty strings, and the accessors copy values with no format check, so a malformed email
 * passes through unchanged.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	修改卡信息
 */
public class EbModifyCardInfoEntity extends RequestEntity {

	public String mcNO = "";
	public String nickName = "";
	public String mcEmail = "";
	
	public String getMcEmail() {
		return mcEmail;
	}

	public String getMcNO() {
		return mcNO;
	}

	public String getNickName() {
		return nickName;
	}

	public void setMcEmail(String mcEmail) {
		this.mcEmail = mcEmail;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

}
