/*
 * Reuses the measure-reminder row layout to show each medication reminder's content as plain text.
 * The action button is hidden and the row gets a selector background, and both are applied on
 * every bind so recycled rows stay consistent.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.foreground.model.MedicationReminder;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoListAdapter;

public class HomeMedicationReminderAdapter extends YiBaoListAdapter<MedicationReminder, HomeMedicationReminderAdapter.ViewHolder> {
    public HomeMedicationReminderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_measure_reminder_item;
    }

    @Override
    public void bindData(Context context, View view, ViewHolder viewHolder, int position) {
        MedicationReminder medicationReminder = getItem(position);
        // The button is hidden with INVISIBLE, so the layout keeps its space, and made
        // non-clickable. Only the reminder content is shown.
        viewHolder.mTvToBeFinished.setVisibility(View.INVISIBLE);
        viewHolder.mTvToBeFinished.setClickable(false);
        viewHolder.mTvMeasureReminder.setText(medicationReminder.getRemind_content());
        viewHolder.mItemView.setBackgroundResource(R.drawable.bg_white_f3_gray_selector);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends YiBaoListAdapter.ViewHolder {

        /**
         * The row's root view, kept so `bindData` can set the selector background on the whole
         * row.
         */
        public View mItemView;
        TextView mTvMeasureReminder;
        TextView mTvToBeFinished;

        public ViewHolder(View view) {
            super(view);
            mItemView = view;
            mTvMeasureReminder = (TextView) view.findViewById(R.id.tv_measure_reminder);
            mTvToBeFinished = (TextView) view.findViewById(R.id.tv_to_be_finished);
        }
    }
}
