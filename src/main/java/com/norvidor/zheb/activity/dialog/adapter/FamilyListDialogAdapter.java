/*
 * Lists family members, each with an avatar and a label made of role and name, and adds one fixed
 * last row for adding a family member. update replaces the stored members and redraws the list.
 * getView decides by position whether a row is a member row or the add row, and recycles views
 * through a tag-held holder.
 */
package com.norvidor.zheb.activity.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FamilyListDialogAdapter extends YiBaoBaseAdapter {

    private List<FamilyExtra> mFamilyExtras = new ArrayList<>();

    public FamilyListDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // One more than the member count, for the add row. With two members, positions 0 and 1 are
        // members and position 2 is the add row; with none, only the add row appears.
        return mFamilyExtras.size() + 1;
    }

    @Override
    public FamilyExtra getItem(int i) {
        // Valid only for member positions; the last position has no backing element, so getView
        // checks for it before calling this.
        return mFamilyExtras.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = createView(R.layout.layout_family_list_item, viewGroup);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The add row uses a fixed label and icon. Member rows fall back to a default avatar when
        // head_thumb is null or empty, and otherwise load it with Glide.
        if (i == getCount() - 1) {
            holder.mTvName.setText("添加家人");
            holder.mIvAvatar.setImageResource(R.drawable.tianjia1);
        } else {
            FamilyExtra item = getItem(i);
            if (TextUtils.isEmpty(item.head_thumb)) {
                holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
            } else {
                ImageLoader.loadImageGlide(mRequestManager, holder.mIvAvatar, item.head_thumb);
            }
            String name = item.opp_family_role_name;
            String mName = item.member_name;
            // Shows the role name followed by the member name in parentheses; string concatenation
            // turns a null field into the text null.
            holder.mTvName.setText(name + "(" + mName + ")");
        }
        return view;
    }

    /**
     * Copies the given members into the adapter's own list and redraws; a null argument leaves the
     * current list and display unchanged.
     */
    public void update(List<FamilyExtra> familyExtras) {
        if (familyExtras != null) {
            mFamilyExtras.clear();
            mFamilyExtras.addAll(familyExtras);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {

        public ImageView mIvAvatar;
        public TextView mTvName;

        public ViewHolder(View itemView) {
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
