/*
 * Lists Loggers records; each row shows the record's text and its time formatted by
 * TimeUtil.getDateYmdHms. Rows are inflated with a LayoutInflater held by the adapter, and each
 * new row is scaled once through ResolutionUtils.scale. update replaces the list and redraws.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.Loggers;
import com.norvidor.zheb.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class StateLogAdapter extends BaseAdapter implements View.OnClickListener{
    /**
     * Obtained from the context once in the constructor and reused for every new row.
     */
    private LayoutInflater mInflater;

    /**
     * Caches the text views for a record's detail and its time.
     */
    public static class ViewHolder{
        private TextView mTextlogicsicsDetail;
        private TextView mTextlogicsicsTime;

        public static TextView getTextlogicsicsDetail(ViewHolder holder) {
            return holder.mTextlogicsicsDetail;
        }

        public static TextView getTextlogicsicsTime(ViewHolder holder) {
            return holder.mTextlogicsicsTime;
        }

        public static void setTextlogicsicsDetail(ViewHolder holder, TextView mTextlogicsicsDetail) {
            holder.mTextlogicsicsDetail = mTextlogicsicsDetail;
        }

        public static void setTextlogicsicsTime(ViewHolder holder, TextView mTextlogicsicsTime) {
            holder.mTextlogicsicsTime = mTextlogicsicsTime;
        }
    }

    /**
     * Records shown in the list; null until update runs, which getCount reports as zero rows.
     */
    private List<Loggers> mLogisticsList;

    public StateLogAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(mLogisticsList != null){
            return mLogisticsList.size();
        }else{
            return 0;
        }
    }
    @Override
    public Object getItem(int position) {
        if(mLogisticsList != null){
            return mLogisticsList.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view ;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflates against the parent with attachToRoot false, so the parent's layout params
            // apply and the list itself adds the row.
            view = mInflater.inflate(R.layout.state_log_item, parent, false);

            // Scaling runs only on freshly inflated rows; a recycled row already has its scaled
            // sizes and is not scaled again.
            ResolutionUtils .scale(view) ;
            ViewHolder.setTextlogicsicsDetail(holder, (TextView) view.findViewById(R.id.logicsics_detail));
            ViewHolder.setTextlogicsicsTime(holder, (TextView) view.findViewById(R.id.logicsics_time));

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder)view.getTag() ;
        }

        // Both new and recycled rows are bound here, so every row shows the record at its current
        // position.
        Loggers loggers = mLogisticsList.get(position);
        ViewHolder.getTextlogicsicsDetail(holder).setText(loggers.getNot());
        ViewHolder.getTextlogicsicsTime(holder).setText(TimeUtil.getDateYmdHms(loggers.getLogtime()));

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break ;
        }
    }

    /**
     * Holds the caller's list itself rather than a copy, then asks the list to redraw.
     */
    public void update(List<Loggers> loggerslist) {
        mLogisticsList = loggerslist;
        notifyDataSetChanged();
    }

}
