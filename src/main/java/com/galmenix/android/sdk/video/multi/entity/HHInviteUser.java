/*
 * Serializable invitee keyed by a token; the setters return the same instance for chaining, and
 * nickName starts empty while photoUrl stays null until set.
 */
package com.galmenix.android.sdk.video.multi.entity;

import java.io.Serializable;

public class HHInviteUser implements Serializable {
    public String nickName = "";
    public String photoUrl;
    public String userToken;

    public HHInviteUser(String token) {
        this.userToken = token;
    }

    public HHInviteUser setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public HHInviteUser setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
        return this;
    }
}
