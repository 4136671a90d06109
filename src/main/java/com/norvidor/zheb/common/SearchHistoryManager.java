/*
 * Keeps up to ten recent search terms, newest first, persisted as one "##"-joined string in
 * preferences under the key given to the constructor. The list holds the order and the map serves
 * duplicate checks; addRecord rebuilds both and rewrites the stored string, and clearRecord
 * empties all three.
 */
package com.norvidor.zheb.common;

import android.text.TextUtils;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHistoryManager {
    private String mPrefName;
    private List<String> mRecordList;
    private HashMap<String, String> mRecordMap;

    /**
     * 搜索历史记录管理工具
     */
    public SearchHistoryManager(String prefName) {
        this.mPrefName = prefName;
        mRecordList = new ArrayList<String>();
        mRecordMap = new HashMap<String, String>();
        String recordStr = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), mPrefName, "");
        // Empty pieces, such as the single "" that splitting an empty string yields, are skipped.
        String[] itemes = recordStr.split("##");
        for (String str : itemes) {
            if (!TextUtils.isEmpty(str)) {
                mRecordList.add(str);
                mRecordMap.put(str, str);
            }
        }
    }

    /**
     * 加条新的搜索记录
     */
    public void addRecord(String item) {
        // Terms are trimmed first; a blank term or one already present is ignored, so a repeated
        // search is not moved to the front.
        if (TextUtils.isEmpty(item.trim())||mRecordMap.containsKey(item.trim())) {
            return;
        }
        mRecordMap.clear();
        mRecordList.add(0, item.trim());
        int i = 0;
        String recordStr = "";
        ArrayList<String> newList = new ArrayList<String>();
        for (String str : mRecordList) {
            // i is tested before it is incremented, so the loop stops at the eleventh item: ten
            // records are kept, joined for storage and re-added to the map.
            if (i++ > 9) {
                break;
            }
            if (i == 1) {
                recordStr = str;
            } else {
                recordStr += "##" + str;
            }
            newList.add(str);
            mRecordMap.put(str,str);
        }
        // The list is replaced, so a list returned earlier by getRecordList stops following this
        // object's records after this call.
        mRecordList = newList;

        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), mPrefName, recordStr);
    }

    /**
     * 清理历史记录
     */
    public void clearRecord() {
        mRecordList.clear();
        mRecordMap.clear();
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), mPrefName, "");
    }

    /**
     * 获取历史记录List
     */
    public List<String> getRecordList() {
        return mRecordList;
    }
}
