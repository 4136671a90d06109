/*
 * One card message record as parsed into CardList; Filter reads its command field to decide
 * whether it is displayable.
 */
package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

public class CardMessageInfo implements Serializable {
    public long id;
    public long patientUuid;
    public long talkUuid;
    public String talkName;
    public String talkUserId;
    public String talkUserPic;
    public int isSuccess;
    public String content;
    public String contentType;
    public String command;
    public long createTime;
}
