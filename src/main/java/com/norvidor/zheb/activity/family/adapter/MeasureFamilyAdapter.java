package com.norvidor.zheb.activity.family.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The family members to measure for, in a row of avatars: one is selected (its avatar ring and
 * name in the selected style); tapping another selects it and tells the listener.
 */
public class MeasureFamilyAdapter extends BaseRecyclerAdapter<MeasureFamilyAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(FamilyExtra family, int index);
    }

    private final List<FamilyExtra> mFamilies = new ArrayList<>();
    private int mSelectedIndex = 0;
    private OnItemClickListener mOnItemClickListener;
    private int mDefaultAvatarBg = R.drawable.bg_white_circle;
    private int mSelectedAvatarBg = R.drawable.bg_weight_circle_shape;
    private int mDefaultTextColor = Color.WHITE;
    private int mSelectedColor = Color.WHITE;

    public MeasureFamilyAdapter(RequestManager requestManager) {
        super(requestManager);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDefaultAvatarBg(int resId) {
        mDefaultAvatarBg = resId;
    }

    public void setSelectedAvatarBg(int resId) {
        mSelectedAvatarBg = resId;
    }

    public void setDefaultTextColor(int color) {
        mDefaultTextColor = color;
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    /**
     * Replaces the members; the selection stays at its index, or goes back to the first member
     * when the list is now shorter.
     */
    public void resetList(List<FamilyExtra> families) {
        mFamilies.clear();
        if (families != null) {
            mFamilies.addAll(families);
        }
        if (mSelectedIndex >= mFamilies.size()) {
            mSelectedIndex = 0;
        }
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Null while there are no members.
     */
    public FamilyExtra getSelectedFamily() {
        if (mSelectedIndex >= 0 && mSelectedIndex < mFamilies.size()) {
            return mFamilies.get(mSelectedIndex);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mFamilies.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_measure_family_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FamilyExtra family = mFamilies.get(position);
        if (!TextUtils.isEmpty(family.head_thumb)) {
            ImageLoader.loadImageGlide(getMRequestManager(), holder.mIvAvatar, family.head_thumb,
                    R.drawable.me_message_head_portrait_two);
        } else {
            holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
        }
        holder.mTvFamilyCall.setText(family.haveRemarkName() ? family.remark_name : family.opp_family_role_name);
        boolean selected = position == mSelectedIndex;
        holder.mIvAvatarBg.setImageResource(selected ? mSelectedAvatarBg : mDefaultAvatarBg);
        holder.mTvFamilyCall.setTextColor(selected ? mSelectedColor : mDefaultTextColor);
        holder.mRedDot.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= mFamilies.size()) {
                return;
            }
            mSelectedIndex = index;
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mFamilies.get(index), index);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvAvatar;
        final ImageView mIvAvatarBg;
        final TextView mTvFamilyCall;
        final View mRedDot;

        public ViewHolder(View view) {
            super(view);
            mIvAvatar = view.findViewById(R.id.iv_family_avatar);
            mIvAvatarBg = view.findViewById(R.id.iv_family_avatar_bg);
            mTvFamilyCall = view.findViewById(R.id.tv_family_call);
            mRedDot = view.findViewById(R.id.iv_red_dot);
        }
    }
}
