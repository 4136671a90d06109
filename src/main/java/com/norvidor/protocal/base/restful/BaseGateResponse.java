/*
 * Holds a reply's status code, message and typed payload.
 */
package com.norvidor.protocal.base.restful;

import java.io.Serializable;

public class BaseGateResponse<T> implements Serializable {
    private int rc;
    private String msg = "";
    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    /**
     * Only rc 0 counts as success, and rc starts at 0, so a reply that never sets it also reports
     * success.
     */
    public boolean isSuccess() {
        return rc == 0;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
