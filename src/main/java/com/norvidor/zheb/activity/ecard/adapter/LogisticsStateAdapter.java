/*
 * Renders a list of logistics log entries, one row per Loggers item, showing its note text and its
 * formatted log time. Row 0 is drawn with the base_ui all_bgcolor colour and the addressee
 * drawable, and every later row uses gray text and the plain point drawable. update swaps the list
 * and refreshes the rows. Newly inflated rows are passed once through ResolutionUtils.scale and
 * keep their child views in a ViewHolder tag for reuse.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.Loggers;
import com.norvidor.zheb.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class LogisticsStateAdapter extends BaseAdapter implements View.OnClickListener {
        private LayoutInflater mInflater;
        /**
         * Null until update is first called; getCount then reports 0, so getView is never asked
         * for a row.
         */
        private List<Loggers> mLogisticsList;
        /**
         * Used only to read the colours and drawables applied in getView.
         */
        private Context mContext;

        public LogisticsStateAdapter(Context context) {
                this.mContext = context;
                this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
                if (mLogisticsList != null) {
                        return mLogisticsList.size();
                } else {
                        return 0;
                }
        }

        public Object getItem(int position) {
                if (mLogisticsList != null) {
                        return mLogisticsList.get(position);
                } else {
                        return null;
                }
        }

        /**
         * The position doubles as the id, so an id names a place in the list rather than a
         * particular entry, and it changes meaning after update.
         */
        public long getItemId(int position) {
                return position;
        }

        /**
         * View.setBackground was added in API level 16, which is why the NewApi lint check is
         * suppressed here.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
                ViewHolder holder;
                View v = view;

                if (v == null) {
                        holder = new ViewHolder();
                        // Passing the parent with attachToRoot false gives the row the parent's
                        // layout params without adding it to the parent, which the list does
                        // itself.
                        v = mInflater.inflate(R.layout.logicstics_list_item, parent, false);
                        // Scaling happens only on freshly inflated rows; recycled rows were
                        // already scaled when they were first created.
                        ResolutionUtils.scale(v);
                        holder.setAddressText((TextView) v.findViewById(R.id.logicsics_address));
                        holder.setDateText((TextView) v.findViewById(R.id.logicsics_date));
                        holder.setPointsImage((ImageView) v.findViewById(R.id.logicsticsd_firstpoints));
                        v.setTag(holder);
                } else {
                        holder = (ViewHolder) v.getTag();
                }

                // Both branches set colours and background because rows are recycled: a view first
                // used for row 0 and later reused for row 3 would otherwise stay highlighted.
                if (position == 0) {
                        holder.getAddressText().setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.all_bgcolor));
                        holder.getDateText().setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.all_bgcolor));
                        holder.getPointsImage().setBackground(mContext.getResources().getDrawable(R.drawable.payment_logistics_addressee));
                } else {
                        holder.getAddressText().setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.text_gray));
                        holder.getDateText().setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.text_gray));
                        holder.getPointsImage().setBackground(mContext.getResources().getDrawable(R.drawable.payment_logistics_point));
                }

                // Reads the field directly; this is reached only when getCount was positive, which
                // means the list is set.
                Loggers loggers = mLogisticsList.get(position);
                holder.getAddressText().setText(loggers.getNot());
                // The raw log time goes through TimeUtil.getDateYmdHms, so the displayed format is
                // decided there.
                holder.getDateText().setText(TimeUtil.getDateYmdHms(loggers.getLogtime()));
                return v;
        }

        @Override
        public void onClick(View v) {
                v.getId();
        }

        /**
         * Passing null empties the list, because getCount falls back to 0.
         */
        public void update(List<Loggers> list) {
                mLogisticsList = list;
                notifyDataSetChanged();
        }

        /**
         * Caches the three child views of a row so that findViewById runs once per inflated view.
         */
        public static class ViewHolder {
                private ImageView mImageLogicsicspoints;
                private TextView mTextlogicsicsAddress;
                private TextView mTextlogicsicsDate;

                public ImageView getPointsImage() {
                        return mImageLogicsicspoints;
                }

                public TextView getAddressText() {
                        return mTextlogicsicsAddress;
                }

                public TextView getDateText() {
                        return mTextlogicsicsDate;
                }

                public void setPointsImage(ImageView imageView) {
                        this.mImageLogicsicspoints = imageView;
                }

                public void setAddressText(TextView textView) {
                        this.mTextlogicsicsAddress = textView;
                }

                public void setDateText(TextView textView) {
                        this.mTextlogicsicsDate = textView;
                }
        }
}
