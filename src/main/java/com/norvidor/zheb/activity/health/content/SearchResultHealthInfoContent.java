/*
 * A results page for health info that queries with search type 4 and fills a
 * HealthInfoSearchResultAdapter. Because of that adapter type, the parent's observer also
 * refreshes its collected state. A tap wraps the item's fields in a HealthInfoWrap and opens the
 * detail screen through HealthInfoDetailActivity.getLauncherIntent.
 */
package com.norvidor.zheb.activity.health.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.health.GlobalSearchActivity;
import com.norvidor.zheb.activity.health.adapter.BaseSearchResultAdapter;
import com.norvidor.zheb.activity.health.adapter.HealthInfoSearchResultAdapter;
import com.norvidor.zheb.data.entity.HealthInfoWrap;

public class SearchResultHealthInfoContent extends SearchResultContent {
    public SearchResultHealthInfoContent(Context context, ViewGroup entry) {
        super(context, entry);
    }

    @Override
    public BaseSearchResultAdapter getSearchAdapter() {
        return new HealthInfoSearchResultAdapter(getContext());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is shifted down by one to step over the header that sits at position 0.
        Knowledge know = (Knowledge) mSearchAdapter.getItem(position - 1);
        if (know != null) {
            // The sub id is turned into a String for the wrap, which also gets the item's name,
            // intro and image source.
            getContext().startActivity(HealthInfoDetailActivity.getLauncherIntent(getContext(), new HealthInfoWrap(String.valueOf(know.getSub_id()), know.getName(), know.getIntro(), know.getImg_src())));
            if (getContext() instanceof GlobalSearchActivity) {
                ((GlobalSearchActivity)getContext()).saveSearchText(mSearchKey);
            }
        }
    }

    public void startQuery(String key, int pageNo) {
        // Type 4 is stored in mSearchType, so onMore keeps paging health info.
        super.startQuery(4, key, pageNo);
    }
}
