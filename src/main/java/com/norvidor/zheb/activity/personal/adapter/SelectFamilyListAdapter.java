/*
 * Single-choice list of family members shown as radio rows, where the checked row is the one whose
 * member_user_id matches the stored selection. A click records the row as selected, rebinds all
 * rows so only it shows checked, and then tells the listener. Data arrives only through update,
 * which copies the given list into the adapter's own list.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.family.FamilyConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectFamilyListAdapter extends YiBaoBaseAutoSizeAdapter  {

    //数据
    private final List<FamilyExtra> mfamilies = new ArrayList<>() ;
    /**
     * When null, clicks neither change the stored selection nor notify anyone.
     */
    private OnItemClickListener mItemClickListener ;
    /**
     * Matched by member_user_id rather than by object identity, so a different FamilyExtra
     * instance for the same member still checks the right row.
     */
    private FamilyExtra mSelectedFamily;

    public interface OnItemClickListener{
        void onItem(FamilyExtra familyExtra , int position) ;
    }

    public SelectFamilyListAdapter(Context Context) {
        super(Context);
    }

    @Override
    public int getCount() {
        return mfamilies.size() ;
    }

    @Override
    public Object getItem(int i) {
        return mfamilies.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if(convertView == null){
            convertView = createView(R.layout.layout_sigle_text , viewGroup) ;
            holder = new ViewHolder(convertView) ;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag() ;
        }

        final FamilyExtra item = (FamilyExtra) getItem(position);

        // The user's own entry shows just the role name; other members get their name appended
        // through FamilyConstant.
        if (item.is_self) {

            holder.mRbItem.setText(item.opp_family_role_name);
        } else {
            holder.mRbItem.setText(item.opp_family_role_name + FamilyConstant.getSubNameParentheses(item.member_name));
        }

        // Objects.equals treats two null ids as equal, so if the selected member has no id, every
        // row without one shows checked.
        holder.mRbItem.setChecked(mSelectedFamily != null && Objects.equals(item.member_user_id, mSelectedFamily.member_user_id));
        holder.mRbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mItemClickListener != null) {
                    mSelectedFamily = item;
                    // Refreshing before the callback means the checked state is already redrawn
                    // when the listener runs.
                    notifyDataSetChanged();
                    mItemClickListener.onItem(item, position);
                }
            }
        });
        // The divider is hidden on the last row only; with three members, row 2 has none while
        // rows 0 and 1 show it.
        if(position == getCount() - 1){
            holder.mViewBottomLine.setVisibility(View.GONE);
        }else{
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener ;
    }

    /**
     * Does not refresh the list; call update or notifyDataSetChanged for the check to appear.
     */
    public void setSelectedFamily(FamilyExtra selectedFamily) {
        this.mSelectedFamily = selectedFamily;
    }

    public void update(List<FamilyExtra> targetAttributes){
        // A null list keeps the current rows; an empty list clears them.
        if(targetAttributes != null){
            mfamilies.clear();
            mfamilies.addAll(targetAttributes) ;
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public View mViewBottomLine;
        public RadioButton mRbItem;

        public ViewHolder(final View convertView) {
            mRbItem = (RadioButton) convertView.findViewById(R.id.rb_item);
            mViewBottomLine = convertView.findViewById(R.id.view_bottom_line);
        }
    }
}
