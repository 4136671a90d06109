package com.dravanex.scale.model;

/**
 * Stands in for the scale SDK's queued Wi-Fi-scale command (its jar is not in the first commit): the
 * characteristic UUID, the frame bytes and the user the command is for.
 */
public class WspCmd {
    private String uuid;
    private byte[] data;
    private int userIndex;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

}
