/*
 * Lists shops by name and address, with a call icon that dials the shop's phone. updateData either
 * appends a page of shops or, with isRefresh, replaces the list. getView binds each row and stores
 * that row's shop in the call icon's tag. The adapter is also the icon's click listener: onClick
 * reads the tag back to place the call.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class QRShopListAdapter extends YiBaoBaseAdapter implements
        View.OnClickListener {

    /**
     * The adapter owns this list; updateData copies entries into it rather than keeping the
     * caller's list.
     */
    private List<Retailshop> mShopList = new ArrayList<Retailshop>();

    public QRShopListAdapter(Context context) {
        super(context);
    }

    public int getCount() {
        return mShopList != null ? mShopList.size() : 0;
    }

    public Object getItem(int position) {
        return mShopList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.qr_shoplist_item, parent);
            holder = new ViewHolder();
            holder.mTextName = ((TextView) convertView.findViewById(R.id.text_shop_name));
            holder.mTextAddress = ((TextView) convertView.findViewById(R.id.text_shop_address));
            holder.mImageCall = ((ImageView) convertView.findViewById(R.id.image_phone));
            // Attached once for each newly created row; a reused row keeps it, and only the tag
            // changes per position.
            holder.mImageCall.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Retailshop rs = (Retailshop) getItem(position);
        // Reset on every bind so a reused icon dials the shop now shown, not the one it showed
        // before.
        holder.mImageCall.setTag(rs);
        holder.mTextName.setText(rs.getRsTitle());
        holder.mTextAddress.setText(rs.getRsAddress());
        if(rs.getRsPhone() != null && !rs.getRsPhone().equals("")) {
            holder.mImageCall.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a phone
            // share one layout.
            holder.mImageCall.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.image_phone) {
            Retailshop rs = (Retailshop) v.getTag();
            if(rs.getRsPhone() != null)
                GlobalManager.doCall(mContext, rs.getRsPhone());
        }
    }

    /**
     * Example: two pages of 10, with isRefresh false on the second call, give 20 rows; a later
     * call with isRefresh true and 10 shops leaves 10. A null list adds nothing but still clears
     * on refresh and redraws.
     */
    public void updateData(List<Retailshop> data, boolean isRefresh) {
        if (isRefresh) {
            mShopList.clear();
        }
        if (data != null) {
            mShopList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextAddress;
        public ImageView mImageCall;
    }

}
