/*
 * Shows a history of score log entries, each row holding a type label, a formatted time and a
 * signed score. The label comes from CommAppUtils.reEbGetScoreLogType applied to the entry type as
 * a short, and the time from TimeUtil.getDateYmdHms. updateData either replaces the entries or
 * appends more after the existing ones, then refreshes the list. Each row keeps its three text
 * views in a ViewHolder tag so recycled rows skip the view lookup.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.LogScore;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Created empty and never reassigned, so the null checks in getCount and getItem never take
     * their fallback branches.
     */
    private List<LogScore> mData = new ArrayList<>();

    public MyIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mData != null) {
            count = mData.size();
        }
        return count;
    }

    @Override
    public LogScore getItem(int position) {
        LogScore item = null;
        if (mData != null) {
            item = mData.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;

        if (v == null) {
            holder = new ViewHolder();
            v = createView(R.layout.my_integral_list_item, parent);
            holder.setTypeText((TextView)v.findViewById(R.id.integral_type));
            holder.setTimesText((TextView)v.findViewById(R.id.integral_times));
            holder.setScoreText((TextView)v.findViewById(R.id.integral_score));
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        LogScore log = getItem(position);
        if (log != null) {
            // The entry type must be non-null, because it is read through shortValue before the
            // label lookup.
            holder.getTypeText().setText(CommAppUtils.reEbGetScoreLogType(log.getType().shortValue()));
            holder.getTimesText().setText(TimeUtil.getDateYmdHms(log.getLtime()));
            int score = log.getScore();
            // Only positive scores get an explicit plus sign: 5 shows "+5", 0 shows "0", and -3
            // already carries its minus sign and shows "-3".
            if (score > 0) {
                holder.getScoreText().setText(("+"  + score));
            } else {
                holder.getScoreText().setText((""  + score));
            }
        }
        return v;
    }

    /**
     * With clear true the entries are replaced, and with clear false they are appended; for
     * example, a first call with 10 entries and clear true followed by a second with 10 and clear
     * false leaves 20 rows.
     */
    public void updateData(List<LogScore> data, boolean clear) {
        if (clear) {
            mData.clear();
        }
        // A null list adds nothing, so updateData(null, true) simply empties the adapter.
        if (data != null) {
            // Copies the caller's elements into the adapter's own list, so later changes to the
            // caller's list do not alter the rows shown.
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Holds the type, time and score views of a row, found once when the row is first inflated.
     */
    public static class ViewHolder {
        //类型
        private TextView mTextType;
        //时间
        private TextView mTextTimes;
        //积分
        private TextView mTextScore;


        public TextView getTypeText() {
            return mTextType;
        }

        public TextView getTimesText() {
            return mTextTimes;
        }

        public TextView getScoreText() {
            return mTextScore;
        }

        public void setTypeText(TextView textView) {
            this.mTextType = textView;
        }

        public void setTimesText(TextView textView) {
            this.mTextTimes = textView;
        }

        public void setScoreText(TextView textView) {
            this.mTextScore = textView;
        }
    }
}
