/*
 * Shows a vertical list of drug rows, one inflated row per entry. bind clears the container and
 * builds each row with createItemView. createItemView fills the title from getProName, the count,
 * and an optional description. getProName puts a styled three-character prescription label before
 * the name when the entry is marked Rx. When the count is empty, the title's end margin is
 * widened.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.widget.RoundBackgroundColorSpan;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DrugView extends LinearLayout {
    public DrugView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null list returns early and leaves the current rows in place. Otherwise every row is
     * removed before the new ones are added, so a repeat bind replaces rows instead of appending,
     * and an empty list clears the view.
     */
    public void bind(List<DrugCard.DrugInfo> data) {
        if (data == null) return;
        removeAllViews();
        for (DrugCard.DrugInfo item : data) {
            View view = createItemView(item);
            addView(view);
        }
    }

    private View createItemView(DrugCard.DrugInfo info) {
        // With a null parent the row root's layout_* attributes are ignored, and addView gives the
        // row default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hh_drug_item_info_layout, null);
        TextView title = view.findViewById(R.id.title);
        title.setText(getProName(info));
        TextView hpCount = view.findViewById(R.id.hp_count);
        hpCount.setText(info.getCount());
        TextView des = view.findViewById(R.id.des);
        // Null and empty descriptions both hide the field.
        if (TextUtils.isEmpty(info.getDes())) {
            des.setVisibility(GONE);
        } else {
            des.setVisibility(VISIBLE);
            des.setText(info.getDes());
        }
        try {
            // The cast assumes the title sits in a RelativeLayout. If the cast fails, the
            // exception is logged and the row is still returned with its default margins.
            if (TextUtils.isEmpty(info.getCount())) {
                //修改相对布局间距
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title.getLayoutParams();
                lp.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.uikit_horizontal_margin));
                title.setLayoutParams(lp);
            }
        } catch (Exception e) {
            Logger.e("getDrugView Error:" + e.getMessage());
        }
        return view;
    }

    public SpannableStringBuilder getProName(DrugCard.DrugInfo info) {
        // The span indices 0 to 3 below cover exactly the three-character prefix. For example,
        // name "X" gives "处方药X" and the spans style only the label, so the indices must change if
        // the prefix length changes.
        SpannableStringBuilder builder = new SpannableStringBuilder((info.isRx() ? "处方药" : "") + info.getName());
        if (info.isRx()) {
            // Sets the label to a fixed 12 dip size, independent of the name's text size.
            builder.setSpan(
                    new AbsoluteSizeSpan(12, true), 0, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            final int textColor = ContextCompat.getColor(getContext(),R.color.hh_rx_color);
            final int textBackgroundColor = ContextCompat.getColor(getContext(),R.color.hhui_config_color_white);
            // Horizontal padding and radius are converted from dp, while the vertical value is
            // converted from sp. They are passed positionally to RoundBackgroundColorSpan.
            final int leftPadding = HHDisplayHelper.dp2px(getContext(),2);
            final int topPadding = HHDisplayHelper.sp2px(getContext(),15);
            final int cornerRadius = HHDisplayHelper.dp2px(getContext(),4);
                    builder.setSpan(new RoundBackgroundColorSpan(
                            textColor,
                            textBackgroundColor,
                            leftPadding,
                            topPadding,
                            cornerRadius),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
