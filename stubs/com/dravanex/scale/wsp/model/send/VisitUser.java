package com.dravanex.scale.wsp.model.send;

/**
 * Stands in for the scale SDK's user slot on a Wi-Fi scale (its jar is not in the first commit):
 * the slot index and the user's key.
 */
public class VisitUser {
    private int userIndex;
    private int key;

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(Integer userIndex) {
        this.userIndex = userIndex == null ? 0 : userIndex;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
