/*
 * Sends a signed POST keyed EbModifyCardInfo that carries a card number in mcNO with a nickName
 * and mcEmail; its Result takes nothing from the reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbModifyCardInfoRequest extends HttpPostRequest {
	/**
	 * All three fields are public Strings, null until set, and can be reached both directly and
	 * through the getters and setters.
	 */
	public String mcNO;
	public String nickName;
	public String mcEmail ;

	public String getMcEmail() {
		return mcEmail;
	}

	public void setMcEmail(String mcEmail) {
		this.mcEmail = mcEmail;
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "EbModifyCardInfo";
	}


	public String getMcNO() {
		return mcNO;
	}

	public String getNickName() {
		return nickName;
	}

	@Override
	public String getRequestURL() {
		return "https://api.service.example/action/";
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public static class Result extends HttpPostResult {
		@Override
		public void parseBody(JSONObject bodyObj) {

		}

	}
	@Override
	public boolean isNeedSign() {

		return true;
	}
}
