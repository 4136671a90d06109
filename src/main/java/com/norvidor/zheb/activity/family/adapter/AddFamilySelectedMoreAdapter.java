/*
 * Shows family roles in a RecyclerView whose cells are square, each a quarter of the screen width.
 * Clicking a cell's text passes its FamilyRole to an optional OnItemClickListener. Two role names,
 * "朋友" and "亲戚", are drawn in text_blue and every other name in text_black. update swaps in a new
 * list and refreshes every cell.
 */
package com.norvidor.zheb.activity.family.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.model.family.FamilyRole;

import java.util.ArrayList;
import java.util.List;

public class AddFamilySelectedMoreAdapter extends
        RecyclerView.Adapter<AddFamilySelectedMoreAdapter.ViewHolder> {

    List<FamilyRole> mData = new ArrayList<FamilyRole>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvFamilyCall;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvFamilyCall = (TextView) itemView
                    .findViewById(com.norvidor.zheb.R.id.tv_family_call);
        }
    }

    /**
     * Optional. When it is null, cell clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener li) {
        mOnItemClickListener = li;
    }

    public interface OnItemClickListener {
        void onItemClick(FamilyRole info);
    }

    private int mScreenWidth;

    /**
     * Only the display width in pixels is read here. It is kept for sizing cells when they are
     * created.
     */
    public AddFamilySelectedMoreAdapter(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void update(List<FamilyRole> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The cast is redundant because mData is already typed as FamilyRole.
        final FamilyRole data = (FamilyRole) mData.get(position);
        // 绑定前缀称谓
        holder.mTvFamilyCall.setText(data.getFamily_role_name());

        // A new listener is set on each bind. At click time it reads mData at the bound position,
        // so the list must still hold that index when the user taps.
        holder.mTvFamilyCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mData.get(position));
                }
            }
        });
        // The colour is set on every bind, in both branches, so a reused cell never keeps the
        // previous role's colour.
        if ("朋友".equals(data.getFamily_role_name()) || "亲戚".equals(data.getFamily_role_name())) {
            holder.mTvFamilyCall.setTextColor(holder.mTvFamilyCall.getContext().getResources().getColor(R.color.text_blue));
        } else {
            holder.mTvFamilyCall.setTextColor(holder.mTvFamilyCall.getContext().getResources().getColor(R.color.text_black));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                com.norvidor.zheb.R.layout.layout_add_family_selected_more_list_item, parent,
                false);
        // Resolution scaling runs first. The explicit width and height set below then override the
        // text view's size.
        ResolutionUtils.scale(view);
        ViewHolder viewHolder = new ViewHolder(view);

        // Four columns with 3 pixels subtracted before dividing. On a 1080-pixel-wide screen:
        // (1080 - 3) / 4 = 269 by integer division, giving 269x269 cells.
        int itemWidth = (mScreenWidth - 3) / 4;
        ViewGroup.LayoutParams params = viewHolder.mTvFamilyCall.getLayoutParams();
        // Inflated views normally have layout params. A fresh square params object is built only
        // if none exist.
        if (params == null) {
            params = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        } else {
            params.width = itemWidth;
            params.height = itemWidth;
        }
        viewHolder.mTvFamilyCall.setLayoutParams(params);

        return viewHolder;
    }

}
