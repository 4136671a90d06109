/*
 * A results page that shows mixed search values through a SearchResultAllAdapter, which the
 * parent's initManager installs by calling the getSearchAdapter override here. The methods below
 * cast mSearchAdapter to that adapter type, so it must not be replaced with another. A query uses
 * search type -1, and the results come back through update rather than the parent's updateData.
 */
package com.norvidor.zheb.activity.health.content;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.protocal.foreground.model.SearchValue;
import com.norvidor.zheb.activity.health.adapter.BaseSearchResultAdapter;
import com.norvidor.zheb.activity.health.adapter.SearchResultAllAdapter;

import java.util.List;

public class SearchResultAllContent extends SearchResultContent {
    public SearchResultAllContent(Context context, ViewGroup entry) {
        super(context, entry);
    }

    @Override
    public void clear() {
        super.clear();
        // clear in the parent has already emptied the adapter with update; updateAll(null, true)
        // also clears the list that this adapter keeps for mixed values.
        if (mSearchAdapter != null) {
            ((SearchResultAllAdapter)mSearchAdapter).updateAll(null, true);
        }
    }

    @Override
    public BaseSearchResultAdapter getSearchAdapter() {
        return new SearchResultAllAdapter(getContext());
    }

    public void setViewPager(ViewPager vp) {
        if (mSearchAdapter != null) {
            ((SearchResultAllAdapter)mSearchAdapter).setViewPager(vp);
        }
    }

    public void startQuery(String key, int pageNo) {
        // -1 matches the starting value of mSearchType in the parent, so onMore keeps asking for
        // the same mixed search.
        startQuery(-1, key, pageNo);
    }

    public void update(List<SearchValue> items, boolean newSearch) {
        setInitFlag(true);
        setSearchProgressVisible(false);
        if (mSearchAdapter != null) {
            ((SearchResultAllAdapter)mSearchAdapter).updateAll(items, true);
            if(mSearchAdapter.getCount() == 0)
                setAlertVisible(true);
            else
                setAlertVisible(false);
        }
        // The success flag here is always false, unlike updateData, which passes true for a full
        // page of 20.
        notifyComplete(false, false);
    }
}
