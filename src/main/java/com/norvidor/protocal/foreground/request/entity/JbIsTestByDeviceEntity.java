/*
 * Carries only a user id, stored as an int and exchanged as a String.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbIsTestByDeviceEntity extends RequestEntity {

	private int get_user_id;

    /**
     * Returns null for 0 or below, so an id set through null or "0" reads back as null. An id of 9
     * returns "9".
     */
    public String getGet_user_id() {
        if (get_user_id <= 0) {
            return null;
        }
        return String.valueOf(get_user_id);
    }

    /**
     * Non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public void setGet_user_id(String get_user_id) {
        if (get_user_id == null) {
            this.get_user_id = 0;
        } else {
            this.get_user_id = Integer.parseInt(get_user_id);
        }
    }
}
