/*
 * Lists delivery addresses, one row each. A row shows the name, the phone number, a joined address
 * string, a default marker and a check mark when its id matches the selected id. The adapter
 * itself handles every row's edit button. It reads the row position from the button's tag and
 * opens NewAddressActivity for that address. update and setSelectAddressId only store values, so
 * the caller must trigger a redraw afterwards.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.protocal.model.ReceiveAddr;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.home.NewAddressActivity;

import java.util.List;
import java.util.Objects;

public class AddressListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextMobile;
        public View mViewDefault;
        public TextView mTextAddress;
        public ImageView mImageSelect;
        public View mBtnEdit;

        private ViewHolder() {}
    }

    private List<ReceiveAddr> mList;

    /**
     * The value "-1" means that nothing is selected, so no row shows the check mark.
     */
    private String mSelectAddressId = "-1";

    public AddressListAdapter(Context context) {
        super(context);
    }

    public void update(List<ReceiveAddr> addressList) {
        mList = addressList;
    }

    public void setSelectAddressId(String addressId) {
        mSelectAddressId = addressId;
    }

    @Override
    public int getCount() {
        // Null list means zero rows.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    @Override
    public ReceiveAddr getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.address_item, parent);
            holder = new ViewHolder();
            holder.mTextName = convertView.findViewById(R.id.name_text);
            holder.mTextMobile = convertView.findViewById(R.id.mobile_text);
            holder.mViewDefault = convertView.findViewById(R.id.view_default);
            holder.mTextAddress = convertView.findViewById(R.id.address_text);
            holder.mImageSelect = convertView.findViewById(R.id.image_choice);
            holder.mBtnEdit = convertView.findViewById(R.id.btn_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position tag is reset on every bind because a recycled row may now stand for another
        // address. onClick relies on it to find the right item.
        holder.mBtnEdit.setOnClickListener(this);
        holder.mBtnEdit.setTag(position);
        ReceiveAddr info = getItem(position);
        if (info != null) {
            holder.mTextName.setText(info.getReceive_name());
            holder.mTextMobile.setText(info.getMobile_no());
            // The county part is left out when it is null or empty. For example, province "P",
            // city "C", county "" and street "S" give "PCS". With county "K" the result is "PCKS".
            if (info.getCounty_name() == null || info.getCounty_name().equals("")) {
                holder.mTextAddress.setText(info.getProvince_name() + info.getCity_name() + info.getReceive_addr());
            } else {
                holder.mTextAddress.setText(info.getProvince_name() + info.getCity_name() + info.getCounty_name() + info.getReceive_addr());
            }
            // getIs_default is unboxed through shortValue, so a null value would fail here. Any
            // nonzero value shows the default marker.
            holder.mViewDefault.setVisibility(info.getIs_default().shortValue() != 0 ? View.VISIBLE : View.GONE);

            // The sentinel check keeps an address whose id is literally "-1" from being marked
            // when there is no selection. Objects.equals tolerates null ids.
            if (!"-1".equals(mSelectAddressId) && Objects.equals(mSelectAddressId, info.getReceive_addr_id())) {
                holder.mImageSelect.setVisibility(View.VISIBLE);
            } else {
                holder.mImageSelect.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_edit) {
            // The tag holds the Integer set in getView, so the cast unboxes it back to the row
            // position.
            ReceiveAddr info = getItem((int) view.getTag());
            if (info != null) {
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                // NewAddressActivity receives the address id under the "address_id" key.
                intent.putExtra("address_id", info.getReceive_addr_id());
                mContext.startActivity(intent);
            }
        }
    }
}
