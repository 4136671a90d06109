/*
 * Holds the user's fields as plain, nullable strings. WeiyiUtils.formatURL turns them into query
 * parameters and leaves out any that are null or empty.
 */
package com.norvidor.zheb.thridpart.weiyi;

/**
 * The user as the partner's online registration pages take it.
 */
public class WeiyiUser {
    /**
     * Each field name is the query parameter name that formatURL gives it.
     */
    private String ext_user_id;
    private String nick_name;
    private String name;
    private String mobile;
    private String idcard;

    public String getExt_user_id() {
        return ext_user_id;
    }

    public void setExt_user_id(String ext_user_id) {
        this.ext_user_id = ext_user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    /** Only an ID card number (identity type 1) is given. */
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
