/*
 * Records which user ids are in a call room and which have left, plus an optional main member, and
 * it is Serializable so the roster can travel in a Bundle. Joins append, and leaves move an id
 * from the in-room list to the left list.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomMembers implements Serializable {
    /**
     * A list rather than a set, so joining twice stores the id twice, and one leave removes only
     * the first copy.
     */
    private final List<String> mInRoomList = new ArrayList<>();
    /**
     * Ids are never removed from here by a rejoin, so isLeaved stays true after a user comes back.
     */
    private final List<String> mLeavedList = new ArrayList<>();
    private String mainMember = null;

    /**
     * True only when exactly one member remains and that member is not mainMember. For example,
     * with in-room ["42"] and main "7" it is true, while main "42" or null-with-empty-list is
     * false.
     */
    private boolean lastOneIsMain() {
        return isOneMember() && !TextUtils.equals(getFirstMember(), mainMember);
    }

    public void clear() {
        mInRoomList.clear();
        mLeavedList.clear();
        mainMember = null;
    }

    public boolean find(String userId) {
        return mInRoomList.contains(userId);
    }

    public String getFirstMember() {
        if (mInRoomList.size() > 0) {
            return mInRoomList.get(0);
        }
        return null;
    }

    /**
     * Returns the first in-room id that differs from the given one, or null when no such id
     * exists.
     */
    public String getInviteDoctorId(String doctorId) {
        for (String userId : mInRoomList) {
            if (!TextUtils.equals(doctorId, userId)) {
                return userId;
            }
        }
        return null;
    }

    public String getMainMember() {
        return mainMember;
    }

    public boolean isEmpty() {
        return mInRoomList.isEmpty();
    }

    public boolean isLeaved(String userId) {
        return mLeavedList.contains(userId);
    }

    public boolean isOneMember() {
        return mInRoomList.size() == 1;
    }

    public void join(String userId) {
        mInRoomList.add(userId);
    }

    public void leave(String userId) {
        mInRoomList.remove(userId);
        mLeavedList.add(userId);
        if (TextUtils.equals(userId, mainMember)) {
            mainMember = null;
        }
    }

    public int roomMemberSize() {
        return mInRoomList.size();
    }

    public boolean setLastToMain() {
        if (lastOneIsMain()) {
            mainMember = getFirstMember();
            return true;
        }
        return false;
    }

    public void setMainMember(String userId) {
        mainMember = userId;
    }
}
