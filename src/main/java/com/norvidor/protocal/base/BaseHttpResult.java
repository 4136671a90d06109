/*
 * Keeps the raw response text and the tags of the request that produced it; parse only stores the
 * text and returns this, so subclasses override it to decode fields.
 */
package com.norvidor.protocal.base;

import java.util.HashMap;

public class BaseHttpResult {

    public String json;
    private Object mTag;
    private HashMap<Integer, Object> mTagMap;

    public Object getTag() {
        return mTag;
    }

    public BaseHttpResult parse(String result) {
        json = result;
        return this;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public void setTagMap(HashMap<Integer, Object> tagMap) {
        mTagMap = tagMap;
    }

    public Object getTag(int index) {
        if (mTagMap == null || !mTagMap.containsKey(index)) {
            return null;
        }
        return mTagMap.get(index);
    }
}
