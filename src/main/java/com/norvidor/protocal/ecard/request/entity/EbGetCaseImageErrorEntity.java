/*
 * Carries a single card id string, null until set, and copies it in and out with no check.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class EbGetCaseImageErrorEntity extends RequestEntity {
	/**<b>字段描述：</b>卡号*/
	public String cardId;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

}
