/*
 * Card for a health report built from a HealthReportCardVM. It inflates its layout at
 * construction. bind sets the title, name, time, main-area click listener and bottom button text
 * from the vm.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.HealthReportCardVM;

public class HealthReportView extends BaseCardView {
    public HealthReportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_health_report_layout, this);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof HealthReportCardVM) {
            HealthReportCardVM vm = (HealthReportCardVM) data;
            // The title comes from the vm at bind time. TitleView ignores an empty value, so the
            // layout's text stays in that case.
            TitleView titleView = findViewById(R.id.card_title);
            if (titleView != null) {
                titleView.setTitle(vm.getTitle());
            }
            TextView name = findViewById(R.id.name);
            TextView time = findViewById(R.id.time);
            name.setText(vm.getName());
            time.setText(vm.getTime());
            // Set without a null check, so a null listener from the vm replaces any previous one.
            findViewById(R.id.main_content).setOnClickListener(vm.getClickListener());
            Button button = findViewById(R.id.hp_card_bottom_btn);
            // The bottom button is optional in the layout, so its absence is tolerated.
            if (button != null) {
                button.setText(vm.getBottomText());
            }
        }
    }
}
