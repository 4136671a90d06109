/*
 * Caches the message-type list, with an unread count per type, in memory and mirrors it as JSON in
 * preferences under one key. The single instance restores the list when it is created.
 * setMessageTypeList, clear and updateReadState each rewrite the stored JSON, and
 * getUnreadMsgCount sums the counts from memory.
 */
package com.norvidor.zheb.data;

import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.data.DataCache;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.MsgTypeBox;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.util.ArrayList;
import java.util.List;

public class MessageTypeListHelper extends DataCache {
    private List<MsgTypeBox> mMessageTypeList = null;
    private static final String KEY_MESSAGE_TYPE_LIST = "message_type_list";

    private static MessageTypeListHelper mMessageTypeListHelper;

    public static MessageTypeListHelper getInstance() {
        if (mMessageTypeListHelper == null) {
            mMessageTypeListHelper = new MessageTypeListHelper();
        }
        return mMessageTypeListHelper;
    }

    private MessageTypeListHelper() {
        String json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_TYPE_LIST, "");
        if (json != null && !json.equals("")) {
            mMessageTypeList = GsonHelper.stringToList(json, new TypeToken<List<MsgTypeBox>>() {
            });
        } else {
            mMessageTypeList = new ArrayList<>();
        }
    }

    public void clear() {
        if (mMessageTypeList != null) {
            mMessageTypeList.clear();
            String json = GsonHelper.beanToString(mMessageTypeList);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_TYPE_LIST, json);
        }

    }

    public List<MsgTypeBox> getMessageTypeList() {
        return mMessageTypeList;
    }

    /**
     * Adds up every type's unread count; for counts of 3, 0 and 2 the result is 5. A null list
     * gives 0.
     */
    public int getUnreadMsgCount() {
        int count = 0;
        if (mMessageTypeList != null) {
            int size = mMessageTypeList.size();
            for (int i = 0; i < size; i++) {
                MsgTypeBox msgTypeBox = mMessageTypeList.get(i);
                count += msgTypeBox.getUnread_count();
            }
        }
        return count;
    }

    /**
     * Null replaces the in-memory list but skips the write. The old JSON comes back after a
     * restart, and getUnreadMsgCount returns 0 until then.
     */
    public void setMessageTypeList(List<MsgTypeBox> messageTypeList) {
        mMessageTypeList = messageTypeList;

        if (mMessageTypeList != null) {
            String json = GsonHelper.beanToString(mMessageTypeList);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_TYPE_LIST, json);
        }


    }

    /**
     * Zeroes the unread count of the first type whose id equals typeId, then saves the list even
     * when no type matched. For example, after zeroing a type that holds 3 of 5 unread,
     * getUnreadMsgCount gives 2.
     */
    public void updateReadState(String typeId) {
        if (mMessageTypeList != null) {
            int size = mMessageTypeList.size();
            for (int i = 0; i < size; i++) {
                MsgTypeBox msgTypeBox = mMessageTypeList.get(i);
                if (msgTypeBox.getMsg_type_id().equals(typeId)) {
                    msgTypeBox.setUnread_count(0);
                    break;
                }
            }

            String json = GsonHelper.beanToString(mMessageTypeList);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_TYPE_LIST, json);
        }
    }
}
