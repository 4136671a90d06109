/*
 * Fills measure-reminder rows, each holding a summary text and an action button, from
 * MeasureReminder items. Each row is in one of three states, chosen by the unfinished-day count
 * and the today state: goal reached, measured today, or still to measure. Every screen a row opens
 * receives `mFamilyExtra`, so the caller sets the family with `setFamilyExtra`. `isFamilyChanged`
 * lets the caller decide whether the reminders must be reloaded for a new family.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.foreground.model.MeasureReminder;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoListAdapter;
import com.norvidor.zheb.activity.home.MainBloodPressureActivity;
import com.norvidor.zheb.activity.home.MainBloodSugarActivity;
import com.norvidor.zheb.activity.home.MainUricacidActivity;
import com.norvidor.zheb.activity.home.MainWeightActivity;
import com.norvidor.zheb.activity.personal.PerformCalendarActivity;

import java.util.Objects;

public class HomeMeasureReminderAdapter extends YiBaoListAdapter<MeasureReminder, HomeMeasureReminderAdapter.ViewHolder> {
    /**
     * The family passed to every screen these rows open. It stays null until `setFamilyExtra` is
     * called.
     */
    FamilyExtra mFamilyExtra;

    public HomeMeasureReminderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_measure_reminder_item;
    }

    /**
     * Returns true when either family is null or their `family_id` values differ. Objects.equals
     * treats two null ids as equal. For example, a stored id X and a current id X give false, and
     * a first call before any `setFamilyExtra` gives true.
     */
    public boolean isFamilyChanged(FamilyExtra curFamily) {
        return mFamilyExtra == null || curFamily == null || !Objects.equals(curFamily.family_id, mFamilyExtra.family_id);
    }

    public void setFamilyExtra(FamilyExtra curFamily) {
        mFamilyExtra = curFamily;
    }

    @Override
    public void bindData(Context context, View view, ViewHolder viewHolder, int position) {
        MeasureReminder measureReminder = getItem(position);
        // Zero or negative unfinished days count as done. The button is hidden but keeps its
        // space, and the summary text itself opens the perform calendar.
        if (measureReminder.getUnfinish_days() <= 0) {
            viewHolder.mTvMeasureReminder.setText("本月" + measureReminder.getMeasure_name() + "测量目标已完成");
            viewHolder.mTvToBeFinished.setVisibility(View.INVISIBLE);
            viewHolder.mTvToBeFinished.setClickable(false);
            viewHolder.mTvMeasureReminder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(PerformCalendarActivity.getLauncherIntent(mContext, mFamilyExtra, false));
                }
            });
        } else {
            // When today_state is 1, the summary shows both counts, e.g. finish 10 and unfinish 5
            // put "10" and "5" into the text. The button turns gray, and setOnClickListener makes
            // it clickable again, so it still opens the calendar.
            if (measureReminder.getToday_state() == 1) {
                viewHolder.mTvMeasureReminder.setText("本月" + measureReminder.getMeasure_name() +
                        "已测 " + measureReminder.getFinish_days() + " 天，还有 " + measureReminder.getUnfinish_days() + " 天测量");
                viewHolder.mTvToBeFinished.setText("今日已完成");
                viewHolder.mTvToBeFinished.setTextColor(ContextCompat.getColor(mContext, com.norvidor.base_ui.R.color.text_gray));
                viewHolder.mTvToBeFinished.setBackgroundResource(R.drawable.bg_gray_corner_big);
                viewHolder.mTvToBeFinished.setClickable(false);
                viewHolder.mTvToBeFinished.setVisibility(View.VISIBLE);
                // Clears a calendar listener that a recycled row may still hold from the
                // goal-reached state.
                viewHolder.mTvMeasureReminder.setOnClickListener(null);
                viewHolder.mTvToBeFinished.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(PerformCalendarActivity.getLauncherIntent(mContext, mFamilyExtra, false));
                    }
                });
            } else {
                viewHolder.mTvMeasureReminder.setText("本月" + measureReminder.getMeasure_name() +
                        "已测 " + measureReminder.getFinish_days() + " 天，还有 " + measureReminder.getUnfinish_days() + " 天测量");
                // Today not yet measured: the button turns blue and opens the measuring screen
                // that matches the measure type.
                viewHolder.mTvToBeFinished.setText("去测量");
                viewHolder.mTvToBeFinished.setTextColor(ContextCompat.getColor(mContext, com.norvidor.base_ui.R.color.text_blue));
                viewHolder.mTvToBeFinished.setBackgroundResource(R.drawable.btn_blue_stroke_corner_shape);
                viewHolder.mTvToBeFinished.setClickable(true);
                viewHolder.mTvToBeFinished.setVisibility(View.VISIBLE);
                viewHolder.mTvMeasureReminder.setOnClickListener(null);
                viewHolder.mTvToBeFinished.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Measure type 1 opens MainWeightActivity, 3 opens
                        // MainBloodPressureActivity, 4 opens MainBloodSugarActivity and 5 opens
                        // MainUricacidActivity. Each gets the family under the "family_info"
                        // extra. Any other type does nothing on click.
                        if (measureReminder.getMeasure_type() == 1) {
                            Intent intent = new Intent(mContext, MainWeightActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        } else if (measureReminder.getMeasure_type() == 3) {
                            Intent intent = new Intent(mContext, MainBloodPressureActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        } else if (measureReminder.getMeasure_type() == 4) {
                            Intent intent = new Intent(mContext, MainBloodSugarActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        } else if (measureReminder.getMeasure_type() == 5) {
                            Intent intent = new Intent(mContext, MainUricacidActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the summary text and the action button found once per inflated row.
     */
    public static class ViewHolder extends YiBaoListAdapter.ViewHolder {

        TextView mTvMeasureReminder;
        TextView mTvToBeFinished;

        public ViewHolder(View view) {
            super(view);
            mTvMeasureReminder = (TextView) view.findViewById(R.id.tv_measure_reminder);
            mTvToBeFinished = (TextView) view.findViewById(R.id.tv_to_be_finished);
        }
    }
}
