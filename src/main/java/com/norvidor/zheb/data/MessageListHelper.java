/*
 * Caches the message list in memory and mirrors it as JSON in preferences, restoring it when the
 * single instance is first created. The setter, clear and updateReadState rewrite the stored JSON
 * from memory. updateOnlineServer only notifies the cache's observers.
 */
package com.norvidor.zheb.data;

import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.data.DataCache;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.util.ArrayList;
import java.util.List;

public class MessageListHelper extends DataCache {
    private List<MsgBox> mMessageList = null;
    private static final String KEY_MESSAGE_LIST = "message_list";

    private static MessageListHelper mMessageListHelper;

    public static MessageListHelper getInstance() {
        if (mMessageListHelper == null) {
            mMessageListHelper = new MessageListHelper();
        }
        return mMessageListHelper;
    }

    private MessageListHelper() {
        String json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_LIST, "");
        if (json != null && !json.equals("")) {
            mMessageList = GsonHelper.stringToList(json, new TypeToken<List<MsgBox>>() {
            });
        } else {
            mMessageList = new ArrayList<>();
        }
    }

    /**
     * Writes the JSON of the now-empty list instead of removing the key, so the next start loads
     * an empty list.
     */
    public void clear() {
        if (mMessageList != null) {
            mMessageList.clear();
            String json = GsonHelper.beanToString(mMessageList);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_LIST, json);
        }

    }

    public List<MsgBox> getMessageList() {
        return mMessageList;
    }

    /**
     * A null list is kept in memory but not written, so the previous JSON stays and comes back
     * after a restart.
     */
    public void setMessageList(List<MsgBox> messageList) {
        mMessageList = messageList;

        if (mMessageList != null) {
            String json = GsonHelper.beanToString(mMessageList);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_LIST, json);
        }
    }

    /**
     * Marks the cache as changed first and then notifies observers, passing the value 18 through
     * unchanged.
     */
    public void updateOnlineServer() {
        setChanged();
        notifyObservers(Integer.valueOf(18));
    }
    /**
     * Resaves the whole list only when msg is in it. indexOf compares with equals, so msg must
     * equal a stored element. The method changes no fields itself; it saves whatever state the
     * list's elements hold at that moment.
     */
    public void updateReadState(MsgBox msg) {
        if(mMessageList != null) {
            int index = mMessageList.indexOf(msg);
            if(index != -1) {
                String json = GsonHelper.beanToString(mMessageList);
                PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_MESSAGE_LIST, json);
            }
        }


    }
}
