/*
 * Holds a mobile number with integer check-type and send-method codes as a RequestEntity, through
 * public fields that also have getters and setters.
 */
package com.norvidor.protocal.common.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbcSendVerifyCodeEntity extends RequestEntity {

    public String mobile_no = "";
    /**
     * auth_type and send_type both default to 1 and mobile_no to an empty string, so an entity
     * nobody has set still has non-null values.
     */
    public int auth_type = 1;
    public int send_type = 1;

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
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
