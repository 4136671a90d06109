/*
 * Renders shipment tracking entries as a vertical timeline in a RecyclerView. update copies the
 * given list into the adapter's own list and redraws. onBindViewHolder styles row 0 as the newest
 * state, with dark text, the first icon and no line above it, and every later row in gray with the
 * line above shown. Each bind also sets the description block's bottom margin, then posts a
 * DesRunnable that sizes the connecting line below the icon from the row's laid-out height.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.ecard.model.LogisticsStateInfo;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailItemAdapter extends RecyclerView.Adapter<LogisticsDetailItemAdapter.ViewHolder> {

    /**
     * The adapter owns this list, and update copies into it, so later adds or removes on the
     * caller's list are not seen here.
     */
    private List<LogisticsStateInfo> datas = new ArrayList<>();

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void update(List<LogisticsStateInfo> data) {
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LogisticsStateInfo info = datas.get(position);

        // Both branches set the text color, separator visibility and icon, because a recycled
        // holder keeps whatever its previous position left behind.
        if (position == 0) {
            int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.text_black);
            holder.mTvDescription.setTextColor(color);
            holder.mViewTopSep.setVisibility(View.INVISIBLE);
            holder.mIvStatus.setImageResource(com.norvidor.zheb.R.drawable.logistics1);
        } else {
            holder.mViewTopSep.setVisibility(View.VISIBLE);
            int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.text_gray);
            holder.mTvDescription.setTextColor(color);
            holder.mIvStatus.setImageResource(com.norvidor.zheb.R.drawable.logistics2);
        }

        holder.mTvDescription.setText(info.getContext());
        holder.mTvDate.setText(info.getTime());

        // 设置竖线高度
        ViewGroup.MarginLayoutParams laParams = (ViewGroup.MarginLayoutParams) holder.mLayoutDescription.getLayoutParams();
        // Only the last row gets extra space below it; e.g. with a scale height of 1.5 the margin
        // is (int)(1.5 * 20) = 30, while every other row is reset to 0.
        int margin = 0;
        if (getItemCount() - 1 == position) {
            margin = (int) (ResolutionUtils.getScaleHeight() * 20);
        }
        laParams.bottomMargin = margin;
        holder.mLayoutDescription.setLayoutParams(laParams);
        // Deferred with post so the line is sized later on the UI thread, after the row's new text
        // and margin have been laid out; reading the height during binding could give a stale or
        // zero value.
        holder.itemView.post(new DesRunnable(holder));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.norvidor.zheb.R.layout.layout_logistics_detail_track_item, parent,false);
        ResolutionUtils.scale(view);

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public View mViewTopSep;

        public View mViewBottomSep;

        public ImageView mIvStatus;

        public TextView mTvDescription;

        public TextView mTvDate;

        public View mLayoutDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mViewTopSep = itemView.findViewById(com.norvidor.zheb.R.id.view_top_sep);
            mViewBottomSep = itemView.findViewById(com.norvidor.zheb.R.id.view_bottom_sep);

            mIvStatus = itemView.findViewById(com.norvidor.zheb.R.id.iv_status);
            mTvDescription = itemView.findViewById(com.norvidor.zheb.R.id.tv_description);
            mTvDate = itemView.findViewById(com.norvidor.zheb.R.id.tv_track_date);
            mLayoutDescription = itemView.findViewById(com.norvidor.zheb.R.id.layout_description);
        }
    }

    public class DesRunnable implements Runnable {

        private ViewHolder holder;

        public DesRunnable(ViewHolder vh) {
            holder = vh;
        }

        @Override
        public void run() {
            // The line's height is the row height minus a scaled 65-unit offset; e.g. a 200 px row
            // with scale height 1.5 gives 200 - 97.5 = 102.5, truncated to 102.
            int height = (int) (holder.itemView.getHeight() - ResolutionUtils.getScaleHeight() * 65);
            // The cast assumes the bottom separator sits in a RelativeLayout; if it has no params
            // yet, new ones are made one scaled unit wide.
            RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) holder.mViewBottomSep.getLayoutParams();
            if (null == laParams) {
                laParams = new RelativeLayout.LayoutParams((int) (ResolutionUtils.getScaleWidth() * 1),height);
            }
            laParams.height = height;
            holder.mViewBottomSep.setLayoutParams(laParams);
        }
    }
}
