/*
 * Lists family members by name and shows a checked image on at most one row, the one at the index
 * given to setPosition. The delete button in the row layout is hidden on every bind. Both
 * setPosition and updateData trigger a redraw. The mark follows a list index, not a member, so it
 * stays on the same index when the data is replaced.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class MyFamilyListAllAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<FamilyExtra> mData;
    /**
     * -1 marks no row, since list positions start at 0.
     */
    private int mPosition = -1;

    public MyFamilyListAllAdapter(Context context) {
        super(context);
        this.mContext = context;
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
    public FamilyExtra getItem(int position) {
        FamilyExtra item = null;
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
            v = createView(R.layout.my_members_listdialgitem, parent);
            holder.setNameText((TextView) v.findViewById(R.id.my_member_name));
            holder.setDeleteBtn((RelativeLayout) v.findViewById(R.id.delete_btn));
            holder.setCheckedImage((ImageView) v.findViewById(R.id.checked_image));
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Hidden on every bind, including recycled rows, so no row ever shows the delete control
        // here.
        holder.getDeleteBtn().setVisibility(View.GONE);

        // getItem returns null only while mData is null, and then getCount is 0, so this row
        // always has an item.
        FamilyExtra extra = getItem(position);
        holder.getNameText().setText(extra.member_name);
        // With setPosition(2), row 2 shows the image and every other row hides it; setting both
        // states keeps recycled rows from carrying a stale mark.
        holder.getCheckedImage().setVisibility(mPosition == position ? View.VISIBLE : View.GONE);


        return v;
    }

    /**
     * Any index outside the current data, such as -1, leaves every row unmarked.
     */
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * mPosition is not reset here, so if index 1 was marked it stays marked for whatever member is
     * now at index 1.
     */
    public void updateData(List<FamilyExtra> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    public static class ViewHolder {
        private TextView mTextName;
        private RelativeLayout mDeleteBtn;
        private ImageView mImageChecked;


        public TextView getNameText() {
            return mTextName;
        }

        public RelativeLayout getDeleteBtn() {
            return mDeleteBtn;
        }

        public ImageView getCheckedImage() {
            return mImageChecked;
        }

        public void setDeleteBtn(RelativeLayout layout) {
            this.mDeleteBtn = layout;
        }

        public void setCheckedImage(ImageView imageView) {
            this.mImageChecked = imageView;
        }

        public void setNameText(TextView textView) {
            this.mTextName = textView;
        }
    }
}
