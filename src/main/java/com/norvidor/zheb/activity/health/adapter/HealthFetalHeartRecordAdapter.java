/*
 * Lists pregnancy health records. Each row shows a title, a description line and, when the fetus
 * type is recognised, a labelled badge with its own background. update copies the caller's items
 * into an internal list and notifies the view, so later changes to the caller's list do not reach
 * the adapter. The ViewHolder looks up its three views once in its constructor, and recycled rows
 * get it back from the tag.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.foreground.model.PregnancyHealthInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthFetalHeartRecordAdapter extends YiBaoBaseAdapter {

    /**
     * Never null; update only clears and refills it, so getCount needs no guard.
     */
    private List<PregnancyHealthInfo> mPregantItems = new ArrayList<>();

    public HealthFetalHeartRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mPregantItems.size();
    }

    @Override
    public PregnancyHealthInfo getItem(int position) {
        return mPregantItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    public static class ViewHolder{
        TextView mTvPregnant;
        TextView mTvPregnantTime;
        TextView mBabyType;
        public ViewHolder(View view){
            mTvPregnant = (TextView)view.findViewById(R.id.tv_pregant);
            mTvPregnantTime = (TextView)view.findViewById(R.id.tv_pregant_time);
            mBabyType = (TextView)view.findViewById(R.id.tv_baby_type);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = createView(R.layout.layout_health_fetal_heart_record_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PregnancyHealthInfo info = getItem(position);
        holder.mTvPregnantTime.setText(info.getDesc());
        holder.mTvPregnant.setText(info.getTitle());
        // Fetus types 0 to 3 each get their own text; 0, 1 and 2 each get a distinct background,
        // and 3 reuses the background of 2. Any other value hides the badge. Every branch sets
        // visibility, so a recycled row never keeps a badge from an earlier binding.
        // getFetuses_type is unboxed here, so it must not be null.
        if (info.getFetuses_type().intValue()== 0) {
            holder.mBabyType.setText("小公主");
            holder.mBabyType.setBackgroundResource(R.drawable.fetalheart_baby2);
            holder.mBabyType.setVisibility(View.VISIBLE);
        } else if (info.getFetuses_type().intValue()== 1) {
            holder.mBabyType.setText("小王子");
            holder.mBabyType.setBackgroundResource(R.drawable.fetalheart_baby3);
            holder.mBabyType.setVisibility(View.VISIBLE);
        } else if (info.getFetuses_type().intValue()== 2) {
            holder.mBabyType.setText("双胞胎");
            holder.mBabyType.setBackgroundResource(R.drawable.fetalheart_baby4);
            holder.mBabyType.setVisibility(View.VISIBLE);
        }else if (info.getFetuses_type().intValue()== 3) {
            holder.mBabyType.setText("多胞胎");
            holder.mBabyType.setBackgroundResource(R.drawable.fetalheart_baby4);
            holder.mBabyType.setVisibility(View.VISIBLE);
        } else {
            holder.mBabyType.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A null argument leaves the current rows in place and sends no notification; an empty list
     * clears the rows.
     */
    public void update(List<PregnancyHealthInfo> data) {
        if (data != null) {
            mPregantItems.clear();
            mPregantItems.addAll(data);
            notifyDataSetChanged();
        }
    }


}
