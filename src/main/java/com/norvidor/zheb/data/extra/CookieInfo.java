/*
 * Record for the current user: profile fields, token, guid, client IP and add and expire
 * timestamps. Several fields are public and also have getters and setters, so code can bypass the
 * accessors. Defaults differ: token_id, user_name, real_name, guid and client_ip start as empty
 * strings, user_type as 1 and both timestamps as a fixed yyyy-MM-dd HH:mm:ss string, while
 * nick_name, user_id, user_sex, birth_day, mobile_no and head_thumb start null and card_count 0.
 */
package com.norvidor.zheb.data.extra;

public class CookieInfo {

	private String nick_name;
	public String user_id;
	private String user_sex;
	private String birth_day;
	private String mobile_no;
	private String head_thumb;
	/**
	 * Set only through its setter; nothing here keeps it in step with any list of cards.
	 */
	private int card_count;
	/**
	 * Empty-string defaults make a fresh instance return "" rather than null, so emptiness checks
	 * here must test length, not only null.
	 */
	public String token_id = "";
	public String user_name = "";
	public String real_name = "";

	public int user_type = 1;
	public String guid = "";
	public String client_ip = "";
	/**
	 * Times are plain strings; any parsing or comparison is left to callers and must match the
	 * shape of this default.
	 */
	public String add_time = "1980-01-01 00:00:00";
	public String expire_time = "1980-01-01 00:00:00";

	public String getAdd_time() {
		return add_time;
	}

	public String getBirth_day() {
		return birth_day;
	}

	public int getCard_count() {
		return card_count;
	}

	public String getClient_ip() {
		return client_ip;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public String getGuid() {
		return guid;
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getToken_id() {
		return token_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setBirth_day(String birth_day) {
		this.birth_day = birth_day;
	}

	public void setCard_count(int card_count) {
		this.card_count = card_count;
	}

	/**
	 * Parameter names differ from the fields here and in the other renamed setters, but each
	 * assigns its matching field.
	 */
	public void setClient_ip(String clientIP) {
		this.client_ip = clientIP;
	}

	public void setExpire_time(String expireTime) {
		this.expire_time = expireTime;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setToken_id(String tokenID) {
		this.token_id = tokenID;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

}
