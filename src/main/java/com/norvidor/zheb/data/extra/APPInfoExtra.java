/*
 * Mutable request-metadata holder for platform, token, request time and user id; device_plat
 * starts as "ANDROID" and the others start null.
 */
package com.norvidor.zheb.data.extra;

public class APPInfoExtra {
	public String device_plat = "ANDROID";
	public String token_id;
	/**
	 * A plain String, so its format is whatever the caller puts in.
	 */
	public String req_time;
	public String user_id;

	public String getDevice_plat() {
		return device_plat;
	}
	public String getReq_time() {
		return req_time;
	}
	public String getToken_id() {
		return token_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setDevice_plat(String device_plat) {
		this.device_plat = device_plat;
	}
	public void setReq_time(String req_time) {
		this.req_time = req_time;
	}
	public void setToken_id(String token_id) {
		this.token_id = token_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
