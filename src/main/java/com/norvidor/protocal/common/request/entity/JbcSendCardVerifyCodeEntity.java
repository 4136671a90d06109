/*
 * Holds the mc_no value with integer check-type and send-method codes as a RequestEntity; the
 * fields are public and can also be reached through getters and setters.
 */
package com.norvidor.protocal.common.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbcSendCardVerifyCodeEntity extends RequestEntity {

    public String mc_no = "";
    /**
     * Both codes start at 1 unless a caller changes them, and mc_no starts as an empty string.
     */
    public int auth_type = 1;
    public int send_type = 1;

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getMc_no() {
        return mc_no;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public void makeTest() {

    }

}
