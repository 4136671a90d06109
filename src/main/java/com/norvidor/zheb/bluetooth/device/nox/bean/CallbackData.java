package com.norvidor.zheb.bluetooth.device.nox.bean;

/**
 * The result of one device command: its type code, whether it succeeded and what it returned
 * (e.g. a NoxWorkMode).
 */
public class CallbackData {

    private int type;
    private boolean success;
    private Object result;

    public CallbackData(int type, boolean success, Object result) {
        this.type = type;
        this.success = success;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getResult() {
        return result;
    }
}
