/*
 * Lists the user's family members in a RecyclerView, followed by one trailing item that opens the
 * add-family screen. The adapter keeps its own copy of the members and the index of the selected
 * one. Tapping a member reports its position to the OnFamilyListener, then moves the highlight and
 * rebinds every item. getSelectFamily and getSelectPosition let the host read the current choice.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.family.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFamiliesAdapter extends BaseRecyclerAdapter<HomeFamiliesAdapter.ViewHolder> {

    /**
     * The adapter's own copy, filled by update; the add item is not stored here.
     */
    private List<FamilyExtra> mFamilies = new ArrayList<>();
    /**
     * Not reset by update, so after a shorter list arrives it can point at the add item or past
     * the end. In that case getSelectFamily returns null.
     */
    private int mCurPosition = 0;
    private Context mContext;
    private OnFamilyListener mOnFamilyListener;

    public HomeFamiliesAdapter(Context context) {
        super(Glide.with(context));
        mContext = context;
    }

    public FamilyExtra getItem(int position) {
        // Any lookup failure, such as the add item's position or an empty list, returns null
        // instead of throwing.
        try {
            return mFamilies.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the member count because of the trailing add item. With 3 members,
        // positions 0 to 2 are members and position 3 is the add item.
        return mFamilies.size() + 1;
    }

    public FamilyExtra getSelectFamily() {
        return getItem(mCurPosition);
    }

    public int getSelectPosition() {
        return mCurPosition;
    }

    public void setOnFamilyListener(OnFamilyListener listener) {
        this.mOnFamilyListener = listener;
    }

    public void update(List<FamilyExtra> families) {
        // Null is ignored. Otherwise the contents are copied in and all items are rebound.
        if (families != null) {
            mFamilies.clear();
            mFamilies.addAll(families);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvFamilyCall;
        public ImageView mIvFamilyAvatar;
        public ImageView mIvUnRead;
        public View mSeperatorView;

        public ViewHolder(View view) {
            super(view);
            mTvFamilyCall = (TextView) view.findViewById(R.id.tv_family_call);
            mIvFamilyAvatar = (ImageView) view.findViewById(R.id.iv_family_avatar);
            mIvUnRead = (ImageView) view.findViewById(R.id.iv_family_dynamic_unread);
            mSeperatorView = view.findViewById(R.id.view_seperator);
        }
    }

    @Override
    public void onBindViewHolder(HomeFamiliesAdapter.ViewHolder holder, final int position) {
        // The add item sets every view it shares with member items, because holders are recycled
        // between the two kinds of item.
        if (getItemCount()-1 == position) {
            //添加
            holder.mTvFamilyCall.setText("添加");
            holder.mTvFamilyCall.setTextColor(Color.parseColor("#999999"));
            holder.mIvUnRead.setVisibility(View.GONE);
            holder.mIvFamilyAvatar.setImageResource(R.drawable.add_family);
            holder.mSeperatorView.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(AddFamilySelectedListActivity.getLaunchIntent(mContext));
                }
            });
            return;
        }
        // This point is reached only when position is below the member count, so get stays in
        // range.
        final FamilyExtra item = mFamilies.get(position);
        if (!TextUtils.isEmpty(item.head_thumb)) {
            ImageLoader.loadImageGlide(getMRequestManager(), holder.mIvFamilyAvatar, item.head_thumb, R.drawable.me_message_head_portrait_two);
        } else {
            holder.mIvFamilyAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
        }

        // The remark name wins when haveRemarkName reports one; otherwise the family role name is
        // shown.
        holder.mTvFamilyCall.setText(item.haveRemarkName() ? item.remark_name : item.opp_family_role_name);
        if (mCurPosition == position) {
            holder.mSeperatorView.setVisibility(View.VISIBLE);
            holder.mTvFamilyCall.setTextColor(Color.parseColor("#009ff0"));
        } else {
            holder.mSeperatorView.setVisibility(View.GONE);
            holder.mTvFamilyCall.setTextColor(Color.parseColor("#000000"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before mCurPosition changes, so getSelectPosition called
                // inside the callback still returns the previous selection.
                if (mOnFamilyListener != null) {
                    mOnFamilyListener.onFamilySelected(position);
                }
                mCurPosition = position;
                // A full rebind is used so that both the old and the new selected items redraw
                // their separator and color.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public HomeFamiliesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_families_item, parent, false);
        // Each new item view is passed to ResolutionUtils.scale before the holder looks up its
        // children.
        ResolutionUtils.scale(view);
        return new ViewHolder(view);
    }

    public interface OnFamilyListener {
        void onFamilySelected(int position);
    }

}
