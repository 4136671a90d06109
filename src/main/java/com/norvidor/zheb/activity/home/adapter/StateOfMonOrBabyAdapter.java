/*
 * Backs a list-style view with pregnancy state entries, recycling rows through a ViewHolder stored
 * in the convertView tag. Each row shows the gestational age in weeks plus days, the fetus or
 * mother description chosen by mType, and a date worked out from the current pregnancy day. The
 * row whose day matches that value is marked as today, shows its arrow and gets the highlight
 * colour. Only update calls notifyDataSetChanged, so setType and setPregnancyDay show on screen at
 * the next update.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.foreground.model.PregnancyStateInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StateOfMonOrBabyAdapter extends YiBaoBaseAdapter {

    List<PregnancyStateInfo> mStateInfos = new ArrayList<>();

    /**
     * Current pregnancy day count, compared with each entry's pregnancy_days; zero until
     * setPregnancyDay is called.
     */
    private int mPregnancyDay;
    /**
     * 1 selects the fetus description; any other value selects the mother description.
     */
    private int mType = 1;

    public StateOfMonOrBabyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mStateInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mStateInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = createView(R.layout.layout_state_of_mon_or_baby_item, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PregnancyStateInfo stateInfo = (PregnancyStateInfo) getItem(position);

        if (mType == 1) {
            viewHolder.mTvState.setText(stateInfo.getFetuses_desc());
        } else{
            viewHolder.mTvState.setText(stateInfo.getMum_desc());
        }
        // Splits the day count into whole weeks and leftover days: 45 days gives 6 and 3, shown as
        // 6周+3天, while 42 days gives 6 with no day part, shown as 6周.
        int week = stateInfo.getPregnancy_days() / 7;
        int day = stateInfo.getPregnancy_days() % 7;
        if (day > 0) {
            viewHolder.mTvWeek.setText(week + "周+" + day + "天");
        } else {
            viewHolder.mTvWeek.setText(week + "周");
        }

        if (stateInfo.getPregnancy_days() == mPregnancyDay) {
            viewHolder.mTvDate.setText("今天");
            viewHolder.mRightArrow.setVisibility(View.VISIBLE);
            viewHolder.mViewLeft.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.title_bar));
        } else {
            // 按与当前孕期天数的差值推算日期
            int diff = stateInfo.getPregnancy_days() - mPregnancyDay;
            // Calendar is lenient by default, so adding the difference to the day of month rolls
            // over month ends: on the 28th of a 30-day month a diff of 5 gives 33, normalised to
            // the 3rd of the next month; negative differences move back the same way.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + diff);
            viewHolder.mTvDate.setText(TimeUtil.getDateMD(calendar.getTime()));
            viewHolder.mRightArrow.setVisibility(View.INVISIBLE);
            viewHolder.mViewLeft.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.backcolor_gray));
        }

        return convertView;
    }

    public void setPregnancyDay(int pregnancyDay) {
        mPregnancyDay = pregnancyDay;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the entries are copied into the
     * adapter's own list, so later changes to the caller's list do not reach it.
     */
    public void update(List<PregnancyStateInfo> info) {

        if (info != null) {
            mStateInfos.clear();
            mStateInfos.addAll(info);
            notifyDataSetChanged();
        }
    }

    public void setType(int type) {
        mType = type;
    }

    public static class ViewHolder {
        TextView mTvWeek;
        TextView mTvDate;
        TextView mTvState;
        View mRightArrow;
        View mViewLeft;

        public ViewHolder(View view) {
            mTvWeek = view.findViewById(R.id.tv_week);
            mTvDate = view.findViewById(R.id.tv_date);
            mTvState = view.findViewById(R.id.tv_state_info);
            mRightArrow = view.findViewById(R.id.iv_right_arrow);
            mViewLeft = view.findViewById(R.id.layout_date_info);
        }
    }

}
