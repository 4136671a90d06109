/*
 * Holds one call session's user details and credentials. Gson fills it from JSON, and each field
 * is bound to its key by @SerializedName, so Java names can differ from the keys they read. For
 * example, roomID becomes roomId and dialog_type becomes dialogType. The no-argument constructor
 * serves that parsing path. The five-argument constructor fills only the locally known user side.
 * Getters and setters just read and write the fields with no checks, so null or empty values pass
 * straight through.
 */
package com.norvidor.libraryrtc.data.entity;

import com.google.gson.annotations.SerializedName;
import com.norvidor.libraryrtc.constants.DialogType;

/**
 * description: srv-patient(第三方)
 */

public class RtcUserEntity {

    /**
     * token : <token>
     * neteaseToken : <netease_token>
     * neteaseAccid : <netease_accid>
     * consultId : <consult_id>
     * roomID : <room_id>
     * rtcToken : <rtc_token>
     * dialog_type : 0
     * birthday :
     * hhAccount :
     * user_id :
     * user_name :
     */

    @SerializedName("token")
    private String token;
    @SerializedName("neteaseToken")
    private String neteaseToken;
    @SerializedName("neteaseAccid")
    private String neteaseAccid;
    @SerializedName("consultId")
    private String consultId;
    /**
     * The JSON key is "roomID", spelled differently from the field; dropping the annotation would
     * leave this null after parsing.
     */
    @SerializedName("roomID")
    private String roomId;
    @SerializedName("rtcToken")
    private String rtcToken;
    /**
     * Carries a DialogType value, 0 for video or 1 for audio. A missing key leaves the int default
     * of 0, which reads as video.
     */
    @SerializedName("dialog_type")
    private int dialogType;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("hhAccount")
    private String hhAccount;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;


    /**
     * Used for Gson parsing; until set, every String field is null and dialogType is 0.
     */
    public RtcUserEntity() {
    }

    /**
     * Sets only these five fields. consultId, roomId, neteaseToken, neteaseAccid, rtcToken and
     * hhAccount stay null until their setters run.
     */
    public RtcUserEntity(@DialogType int dialogType, String birthday, String userId, String userName, String token) {
        this.dialogType = dialogType;
        this.birthday = birthday;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConsultId() {
        return consultId;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getHhAccount() {
        return hhAccount;
    }

    public String getNeteaseAccid() {
        return neteaseAccid;
    }

    public String getNeteaseToken() {
        return neteaseToken;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setHhAccount(String hhAccount) {
        this.hhAccount = hhAccount;
    }

    public void setNeteaseAccid(String neteaseAccid) {
        this.neteaseAccid = neteaseAccid;
    }

    public void setNeteaseToken(String neteaseToken) {
        this.neteaseToken = neteaseToken;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
