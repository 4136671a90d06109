/*
 * A results page for medicines that queries with search type 2. A tap opens
 * MedicationDetailActivity with the sub id under "MEDICINE_ID", and the search key is saved when
 * the host is GlobalSearchActivity.
 */
package com.norvidor.zheb.activity.health.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.activity.health.GlobalSearchActivity;
import com.norvidor.zheb.activity.health.MedicationDetailActivity;

public class SearchResultMedicineContent extends SearchResultContent {
    public SearchResultMedicineContent(Context context, ViewGroup entry) {
        super(context, entry);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), MedicationDetailActivity.class);
        // The row position is shifted down by one because the list header takes position 0.
        Knowledge item = (Knowledge) mSearchAdapter.getItem(position - 1);
        if(item != null) {
            // Herb results open the same activity under "HERT_ID", so this extra key sets a
            // medicine apart.
            intent.putExtra("MEDICINE_ID", item.getSub_id());
            getContext().startActivity(intent);
            if (getContext() instanceof GlobalSearchActivity) {
                ((GlobalSearchActivity)getContext()).saveSearchText(mSearchKey);
            }
        }
    }

    public void startQuery(String key, int pageNo) {
        // Type 2 is stored in mSearchType, so onMore keeps paging medicines.
        super.startQuery(2, key, pageNo);
    }
}
