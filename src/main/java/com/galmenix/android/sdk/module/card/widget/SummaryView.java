/*
 * Summary card bound from a SummaryCard. It reads the vm's title, name, time and click fields
 * directly.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.SummaryCard;

public class SummaryView extends BaseCardView{

    public SummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_summary_layout, this);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof SummaryCard){
            SummaryCard vm = (SummaryCard) data;
            TitleView titleView = findViewById(R.id.card_title);
            if (titleView != null) {
                titleView.setTitle(vm.mTitle);
            }
            TextView name = findViewById(R.id.name);
            TextView time = findViewById(R.id.time);
            name.setText(vm.mName);
            time.setText(vm.mTime);
            // The main area's listener is only replaced when the vm supplies one.
            if (vm.mClick != null){
                findViewById(R.id.main_content).setOnClickListener(vm.mClick);
            }
        }
    }
}
