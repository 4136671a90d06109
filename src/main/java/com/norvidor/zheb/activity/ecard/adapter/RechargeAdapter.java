/*
 * Shows recharge records, each with a type line, a timestamp and an amount. updateData appends
 * records or, on refresh, replaces them in a list the adapter owns, and getView fills rows from it
 * through a ViewHolder kept in the view's tag. The type line comes from CommAppUtils.reType, fed
 * the record's type and card name, and the time from TimeUtil.getDateYmdHms.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.Recharge;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends YiBaoBaseAdapter implements
        View.OnClickListener {

    /**
     * Starts empty and changes only through updateData, which copies entries in.
     */
    private List<Recharge> mData = new ArrayList<Recharge>();

    public RechargeAdapter(Context context) {
        super(context);
    }

    public int getCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    public Object getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createView(R.layout.claim_list_item, parent);
            holder.mTextEdu = (TextView) convertView
                    .findViewById(R.id.claim_edu);
            holder.mTextTimes = (TextView) convertView
                    .findViewById(R.id.claim_times);
            holder.mTextPrice = (TextView) convertView
                    .findViewById(R.id.claim_prices);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Recharge recharge = mData.get(position);
        holder.mTextEdu.setText(CommAppUtils.reType(recharge.getRecType(), recharge.getCrName()));
        // When there is no date, the time text is left as it is.
        if (recharge.getRecDate() != null) {
            holder.mTextTimes.setText(
                    TimeUtil.getDateYmdHms(recharge.getRecDate()));
        }
        // The sum is appended after the currency sign as it is, so a null sum shows as the word
        // null.
        holder.mTextPrice.setText("￥" + recharge.getRecSum());
        return convertView;
    }

    /**
     * isRefresh true clears first; false appends, as when loading a further page. A null list adds
     * nothing but still triggers a redraw.
     */
    public void updateData(List<Recharge> data, boolean isRefresh) {
        if (isRefresh) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        private TextView mTextEdu;
        private TextView mTextTimes;
        private TextView mTextPrice;
    }

    @Override
    public void onClick(View v) {

    }

}
