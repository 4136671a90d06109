/*
 * Lists the individual fetal heart recordings of one week. getView reuses the holder kept in the
 * row's tag and fills in the recording time, file size, average heart rate and pregnancy age from
 * a MonitorRecordsOfWeek. update replaces the list and removeItem removes one recording by its
 * monitor id, and each is followed by a redraw.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.foreground.model.MonitorRecordsOfWeek;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyFetalHeartWeekRecordAdapter extends YiBaoBaseAdapter {

    List<MonitorRecordsOfWeek> mRecordItems = new ArrayList<>();

    public MyFetalHeartWeekRecordAdapter(Context context) {

        super(context);
    }

    @Override
    public int getCount() {

        return mRecordItems.size();
    }

    @Override
    public MonitorRecordsOfWeek getItem(int position) {

        return mRecordItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (null == convertView) {

            convertView = createView(R.layout.layout_fetal_heart_week_record_item,parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        MonitorRecordsOfWeek record = getItem(position);

        holder.mTvTime.setText(TimeUtil.getDateMDHM(record.getMonitor_time()));

        // Sizes are treated as kilobytes. Above 1024 they become megabytes with two decimals,
        // rounded half up, e.g. 2560 gives 2.50M. Exactly 1024 stays "1024KB" because the test is
        // strictly greater, and a null size shows "0M".
        if (record.getFile_size() != null) {

            if (record.getFile_size().doubleValue() > 1024) {
                Double value = record.getFile_size().doubleValue() / 1024.0;
                holder.mTvFileSize.setText(new BigDecimal(value).setScale(2,  BigDecimal.ROUND_HALF_UP) + "M");
            } else {
                holder.mTvFileSize.setText(record.getFile_size() + "KB");
            }
        } else {
            holder.mTvFileSize.setText("0M");
        }

        holder.mTvAverage.setText(record.getHeart_rate_avg() + "");

        // Days are split into whole weeks and a remainder: 45 days gives 6周3天, while 42 days gives
        // just 6周 because the remainder is 0.
        int week = record.getPregnancy_days() / 7;
        int day = record.getPregnancy_days() % 7;

        if (day > 0) {
            holder.mTvWeek.setText(week + "周" + day + "天");
        } else {
            holder.mTvWeek.setText(week + "周");
        }

        return convertView;
    }

    public static class ViewHolder{

        public TextView mTvWeek;

        public TextView mTvFileSize;

        public TextView mTvAverage;

        public TextView mTvTime;

        public ViewHolder(View view) {

            mTvWeek = view.findViewById(R.id.tv_week);
            mTvAverage = view.findViewById(R.id.tv_heart_average);
            mTvFileSize = view.findViewById(R.id.tv_file_size);
            mTvTime = view.findViewById(R.id.tv_record_time);

        }
    }

    public void removeItem(MonitorRecordsOfWeek item) {

        if (item != null) {
            for (MonitorRecordsOfWeek record : mRecordItems) {
                // Records without a monitor id never match, so passing one removes nothing. The
                // first matching record is removed and the loop stops at once, since iterating on
                // after the removal could throw ConcurrentModificationException.
                if (item.getMonitor_id() != null && record.getMonitor_id() != null) {
                    if (Objects.equals(item.getMonitor_id(), record.getMonitor_id())) {
                        mRecordItems.remove(record);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are copied in and
     * the list redraws.
     */
    public void update(List<MonitorRecordsOfWeek> items) {

        if (null != items) {
            mRecordItems.clear();
            mRecordItems.addAll(items);
            notifyDataSetChanged();
        }
    }
}
