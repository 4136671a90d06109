/*
 * Shows a list of strings as a vertical timeline, one row per string, each with a text line, a
 * point image and a connector line image. update swaps in a new list and redraws. The last row is
 * styled differently so the timeline ends at it.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class StandbyCardLogAdapter extends YiBaoBaseAdapter {
    /**
     * Caches a row's three child views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder{

        private TextView mTextlogicsicsDate;
        private ImageView mImageLogicsicspoints;
        private ImageView mImageLogLine;

        public static ImageView getImageLogicsicspoints(ViewHolder holder) {
            return holder.mImageLogicsicspoints;
        }

        public static void setImageLogicsicspoints(ViewHolder holder, ImageView mImageLogicsicspoints) {
            holder.mImageLogicsicspoints = mImageLogicsicspoints;
        }

        public static TextView getTextlogicsicsDate(ViewHolder holder) {
            return holder.mTextlogicsicsDate;
        }

        public static void setTextlogicsicsDate(ViewHolder holder, TextView mTextlogicsicsDate) {
            holder.mTextlogicsicsDate = mTextlogicsicsDate;
        }

        public static ImageView getImageLogLine(ViewHolder holder) {
            return holder.mImageLogLine;
        }

        public static void setImageLogLine(ViewHolder holder, ImageView mImageLogLine) {
            holder.mImageLogLine = mImageLogLine;
        }

    }

    /**
     * Strings shown in the list; null until update runs, which getCount reports as zero rows.
     */
    private List<String> mLogisticsList;

    public StandbyCardLogAdapter(Context context) {
        super(context);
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
    public String getItem(int position) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // New rows are inflated through createView from YiBaoBaseAdapter and keep their holder
            // in their tag for reuse.
            holder = new ViewHolder();

            convertView = createView(R.layout.standby_card_log_item, parent);

            ViewHolder.setTextlogicsicsDate(holder, (TextView) convertView.findViewById(R.id.logicsics_date));
            ViewHolder.setImageLogicsicspoints(holder, (ImageView) convertView.findViewById(R.id.logicsticsd_firstpoints));
            ViewHolder.setImageLogLine(holder, (ImageView) convertView.findViewById(R.id.card_logicaticsd_line));
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The last row gets another text colour and point image and hides its line. Every other
        // row sets all three back, which matters because rows are recycled. Example: with 3
        // entries, position 2 is the last and positions 0 and 1 show the line.
        if (position == getCount() - 1) {
            ViewHolder.getTextlogicsicsDate(holder).setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.all_bgcolor));
            ViewHolder.getImageLogicsicspoints(holder).setImageResource(R.drawable.card_point_blue_o);
            ViewHolder.getImageLogLine(holder).setVisibility(View.GONE);
        }else{
            ViewHolder.getTextlogicsicsDate(holder).setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.text_gray));
            ViewHolder.getImageLogicsicspoints(holder).setImageResource(R.drawable.card_point_blue);
            ViewHolder.getImageLogLine(holder).setVisibility(View.VISIBLE);
        }

        // Reads the list directly; getView runs only for positions below getCount, which is 0
        // while the list is null.
        ViewHolder.getTextlogicsicsDate(holder).setText(mLogisticsList.get(position));

        return convertView;
    }

    /**
     * Holds the caller's list itself rather than a copy, then asks the list to redraw.
     */
    public void update(List<String> loggerslist) {
        mLogisticsList = loggerslist;
        notifyDataSetChanged();
    }
}
