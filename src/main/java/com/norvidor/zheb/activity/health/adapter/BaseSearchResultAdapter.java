/*
 * Base for search-result adapters: it holds the current search keyword for highlighting and
 * requires subclasses to take result pages, either replacing or appending to their data.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;

import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public abstract class BaseSearchResultAdapter extends YiBaoBaseAdapter {

    /**
     * Starts empty, so getKeyWord does not return null before setKeyWord is first called.
     */
    private String mKeyWord = "";

    public BaseSearchResultAdapter(Context context) {
        super(context);
    }

    public abstract void update(List<Knowledge> inList, boolean isClear);

    public String getKeyWord() {
        return mKeyWord;
    }
    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }
}
