/*
 * A results page for diseases that queries with search type 0. A tap on a row opens
 * DiseaseDetailActivity with the item's sub id under "DISEASE_ID". When the page is hosted in
 * GlobalSearchActivity, the search key is saved as well.
 */
package com.norvidor.zheb.activity.health.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.activity.health.DiseaseDetailActivity;
import com.norvidor.zheb.activity.health.GlobalSearchActivity;

public class SearchResultDiseaseContent extends SearchResultContent {
    public SearchResultDiseaseContent(Context context, ViewGroup entry) {
        super(context, entry);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), DiseaseDetailActivity.class);
        // position - 1 allows for the pull view's header row, which takes list position 0. The
        // item is checked for null, as in the other category pages.
        Knowledge item = (Knowledge) mSearchAdapter.getItem(position - 1);
        if (item == null) {
            return;
        }
        intent.putExtra("DISEASE_ID", item.getSub_id());
        getContext().startActivity(intent);
        // The search text is saved only after a valid item has been launched; a null item returns
        // early, so nothing is saved.
        if (getContext() instanceof GlobalSearchActivity) {
            ((GlobalSearchActivity)getContext()).saveSearchText(mSearchKey);
        }
    }

    public void startQuery(String key, int pageNo) {
        // Type 0 is stored in mSearchType, so onMore keeps asking for disease results.
        super.startQuery(0, key, pageNo);
    }
}
