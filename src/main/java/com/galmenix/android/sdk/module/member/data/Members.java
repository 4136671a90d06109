/*
 * Holds the member-list reply: the listed members, a user, and an add-count flag.
 */
package com.galmenix.android.sdk.module.member.data;

import com.galmenix.android.sdk.module.account.HHUserPro;

import java.io.Serializable;
import java.util.List;

public class Members implements Serializable {
    public List<HHUserPro> memberList;
    public HHUserPro user;
    /**
     * The field starts at -1, so canAddMember is true unless the count is exactly 0; negative
     * values also allow adding.
     */
    public int addUserCount = -1;

    public boolean canAddMember() {
        return addUserCount != 0;
    }

    public boolean haveList() {
        return memberList != null && !memberList.isEmpty();
    }
}
