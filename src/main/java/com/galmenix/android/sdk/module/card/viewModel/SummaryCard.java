/*
 * Plain card model whose public fields, including the click listener mClick, are filled in by the
 * caller. The class only adds the view id, layout and type id that identify it as a summary card.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.SummaryView;

public class SummaryCard extends ICardViewModel<SummaryView> {
    public String mTime;
    public String mName;
    public String mOrderId;
    public String mTitle;
    public long mPatientUUID;
    public long mMedicId;
    /**
     * Null until the caller assigns it, because nothing in this class sets it.
     */
    public View.OnClickListener mClick;

    @Override
    public int getId() {
        return R.id.summary;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_summary_layout;
    }

    @Override
    public int typeId() {
        return Ids.SUMMARY;
    }
}
