/*
 * Builds a JSON object from the code number and password for the fixed pwd_validate URL, naming
 * the shared BaseGateResponse as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.RestfulRequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdValidateRequestBody extends RestfulRequestBody<BaseGateResponse> {

	private String code_number; // 二维码编号
	private String pwd; // 密码

	@Override
	public Class<BaseGateResponse> getClassType() {
		return BaseGateResponse.class;
	}

	public String getCode_number() {
		return code_number;
	}

	@Override
	public String getParams() {
		// Example: code "A1" and pwd "p" give an object with code_number "A1" and pwd "p".
		// org.json drops a key whose value is null, so a field that was never set is simply
		// absent.
		JSONObject joBody = new JSONObject();
		try {
			joBody.put("code_number", getCode_number());
			joBody.put("pwd", getPwd());
		} catch (JSONException e) {
			// A JSONException only prints its trace; any keys put before it are still returned.
			e.printStackTrace();
		}
		return  joBody.toString();
	}

	public String getPwd() {
		return pwd;
	}

	@Override
	public String getUrl() {
		return "https://gate.example/facade/jbt-api/pwd_validate";
	}

	public void setCode_number(String code_number) {
		this.code_number = code_number;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
