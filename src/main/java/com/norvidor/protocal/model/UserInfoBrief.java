/*
 * Holds a brief user record whose id is kept as an int but exposed as a String, and whose avatar
 * path is trimmed and passed through Img.addJBDomain when set.
 */
package com.norvidor.protocal.model;

import com.norvidor.base_utils.define.img.Img;

import java.io.Serializable;

/**
 * 家族群成员基本信息
 */

public class UserInfoBrief implements Serializable {

    private String user_name;
    private int user_id;
    private String real_name;
    private String nick_name;
    private String head_thumb;


    //-------------------get&set---------------------//

    public String getHead_thumb() {
        return head_thumb;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getUser_id() {
        // 0 stands for no id, so both a null argument to setUser_id and an explicit "0" read back
        // as null.
        return user_id == 0 ? null : String.valueOf(user_id);
    }

    public String getUser_name() {
        return user_name;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = Img.addJBDomain(head_thumb == null ? null : head_thumb.trim());
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setUser_id(String user_id) {
        // Integer.parseInt throws NumberFormatException for text such as "12a" or " 12" and for
        // values beyond the int range; "42" is stored as 42.
        this.user_id = user_id == null ? 0 : Integer.parseInt(user_id);
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


}
