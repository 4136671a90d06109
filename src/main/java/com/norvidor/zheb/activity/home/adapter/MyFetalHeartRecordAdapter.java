/*
 * Lists pregnancy weeks that have fetal heart recordings, one row per MonitorWeek. getView reuses
 * the holder stored in the row's tag, gives the row one of four backgrounds by position, and fills
 * in the record count and week number. update replaces the whole list and removeItem drops one
 * week, and both redraw the list.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.foreground.model.MonitorWeek;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFetalHeartRecordAdapter extends YiBaoBaseAdapter {

    /**
     * The adapter owns this list; update copies into it rather than keeping the caller's list.
     */
    List<MonitorWeek> data = new ArrayList<>();

    public MyFetalHeartRecordAdapter(Context context) {

        super(context);
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public MonitorWeek getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (null == convertView){

            convertView = createView(R.layout.layout_my_fetal_heart_record_item,parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind so a recycled row takes the background of its new position.
        setBackgroundPic(holder.mViewBg,position);

        MonitorWeek week = getItem(position);
        holder.mTvCount.setText("共有" + week.getRecord_num() + "张宝贝时光");
        holder.mTvWeek.setText("孕" + week.getWeek_num() + "周");

        return convertView;
    }

    private void setBackgroundPic(View view, int position) {

        // Backgrounds cycle every four rows: position 5 gives 5 % 4 = 1, the second picture;
        // default is reached only for negative positions.
        switch (position % 4) {
            case 0:
                view.setBackgroundResource(R.drawable.fetalheart_record_bg1);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.fetalheart_record_bg2);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.fetalheart_record_bg3);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.fetalheart_record_bg4);
                break;
            default:
                view.setBackgroundResource(R.drawable.fetalheart_record_bg1);
        }
    }


    public static class ViewHolder {

        TextView mTvCount;

        TextView mTvWeek;

        View mViewBg;

        public ViewHolder(View view) {

            mViewBg = view.findViewById(R.id.layout_item);
            mTvCount = view.findViewById(R.id.tv_count);
            mTvWeek = view.findViewById(R.id.tv_week);
        }
    }

    public void removeItem(MonitorWeek week) {

        if (week != null) {
            // A row with the same week number must exist before anything is removed; data.remove
            // then removes by equals on the passed object, and break stops iterating as soon as
            // the list has changed.
            for (MonitorWeek item : data) {
                if (week.getWeek_num().intValue() == item.getWeek_num().intValue()) {
                    data.remove(week);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * A null list is ignored; an empty one clears all rows.
     */
    public void update(List<MonitorWeek> weeks) {

        if (null != weeks) {
            data.clear();
            data.addAll(weeks);
            notifyDataSetChanged();
        }
    }
}
