/*
 * Shows a timeline of family messages in a RecyclerView, with one extra footer row at the end that
 * acts as a loading indicator. update replaces the list and add appends to it for paging, and both
 * ignore null. Each message row shows its creation date. Day and month are hidden when the
 * previous message falls on the same date, and the year appears only for messages outside the
 * current year whose previous message has a different year, so consecutive entries group under one
 * heading. setLoadMore flips the footer flag and rebinds only the last position.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.ArrayList;
import java.util.List;

public class FamilyDetailDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, never null; its size is always the footer's position.
     */
    private List<FamilyMsgExt> mFamilyDynamic = new ArrayList<>();
    /**
     * Read only when the footer binds; changed through setLoadMore.
     */
    private boolean isLoading;

    /**
     * Replaces all contents; a null argument leaves the current list and skips the refresh.
     */
    public void update(List<FamilyMsgExt> familyMsgs) {
        if (familyMsgs != null) {
            mFamilyDynamic.clear();
            mFamilyDynamic.addAll(familyMsgs);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page after the existing messages; null is ignored.
     */
    public void add(List<FamilyMsgExt> familyMsgs) {
        if (familyMsgs != null) {
            mFamilyDynamic.addAll(familyMsgs);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mViewTopGray;
        public View mViewTop;
        public TextView mTvDate;
        public TextView mTvMonth;
        public TextView mTvDescription;
        public TextView mTvYear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mViewTopGray = itemView.findViewById(R.id.view_top_gray);
            mViewTop = itemView.findViewById(R.id.view_top_white);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvMonth = itemView.findViewById(R.id.tv_month);
            mTvDescription = itemView.findViewById(R.id.tv_description);
            mTvYear = itemView.findViewById(R.id.tv_year);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private View mLayoutFooter;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayoutFooter = itemView.findViewById(R.id.layout_footer_content);
        }

        /**
         * Static accessor for the private footer content view, used by onBindViewHolder.
         */
        public static View getLayoutFooter(FooterViewHolder footerViewHolder) {
            return footerViewHolder.mLayoutFooter;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so even an empty list yields a single row, the footer at
        // position 0.
        return mFamilyDynamic.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, e.g. with 3 messages positions 0..2 are type 0 and
        // position 3 is type 1; onCreateViewHolder relies on these two values.
        if (position == mFamilyDynamic.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The top spacer views appear only above the first message; reused rows must have them
            // hidden again.
            if (position == 0) {
                viewHolder.mViewTopGray.setVisibility(View.VISIBLE);
                viewHolder.mViewTop.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mViewTopGray.setVisibility(View.GONE);
                viewHolder.mViewTop.setVisibility(View.GONE);
            }
            FamilyMsgExt info = mFamilyDynamic.get(position);
            viewHolder.mTvYear.setText(TimeUtil.getYear(info.getCreated_at().getTime()));
            viewHolder.mTvDate.setText(TimeUtil.getDate(info.getCreated_at().getTime()));
            viewHolder.mTvMonth.setText(TimeUtil.getMonth(info.getCreated_at().getTime()));
            String msgTypeName = FamilyConstant.getMsgTypeName(info.getMsg_type_name());
            // Two spaces separate the type name from the content, and the color span covers only
            // [0, msgTypeName.length()), i.e. just the type name.
            Spannable spannable = new SpannableStringBuilder(msgTypeName + "  " + info.getMsg_content());
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#bba687")), 0, msgTypeName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mTvDescription.setText(spannable);
            // The listener is replaced on every bind so it captures this row's message; the family
            // record is looked up by the message's user id at click time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(info.getUser_id());
                    FamilyConstant.startMsgDetail(v.getContext(), info, familyExtra);
                }
            });
            // Current-year messages never show the year; otherwise it shows on the first row or
            // when the previous message's year differs, e.g. two messages from the same earlier
            // year show it only on the first.
            if (DateUtil.isThisYear(info.getCreated_at().getTime())) {
                viewHolder.mTvYear.setVisibility(View.GONE);
            } else {
                if (position > 0) {
                    if (DateUtil.isSameYear(mFamilyDynamic.get(position - 1).getCreated_at().getTime(),
                            info.getCreated_at().getTime())) {
                        viewHolder.mTvYear.setVisibility(View.GONE);
                    } else {
                        viewHolder.mTvYear.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.mTvYear.setVisibility(View.VISIBLE);
                }
            }
            // INVISIBLE rather than GONE keeps the date column's space, so descriptions stay
            // aligned when a same-day message hides its date.
            if (position > 0) {
                if (DateUtil.isSameDate(mFamilyDynamic.get(position - 1).getCreated_at().getTime(),
                        info.getCreated_at().getTime())) {
                    viewHolder.mTvMonth.setVisibility(View.INVISIBLE);
                    viewHolder.mTvDate.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mTvDate.setVisibility(View.VISIBLE);
                    viewHolder.mTvMonth.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.mTvDate.setVisibility(View.VISIBLE);
                viewHolder.mTvMonth.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            // The footer is shown only while isLoading is true.
            FooterViewHolder.getLayoutFooter((FooterViewHolder) holder).setVisibility(
                    isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for view types other than 0 and 1, but getItemViewType only returns those
        // two.
        RecyclerView.ViewHolder mViewHolder = null;
        if (viewType == 0) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_family_detail_dynamic_list_item,
                    parent, false);
            mViewHolder = new ViewHolder(item);
        } else if (viewType == 1) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
            mViewHolder = new FooterViewHolder(item);
        }
        return mViewHolder;
    }

    public void setLoadMore(boolean isLoading) {
        this.isLoading = isLoading;
        // The last position is always the footer, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }
}
