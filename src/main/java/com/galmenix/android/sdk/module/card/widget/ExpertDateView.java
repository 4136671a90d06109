/*
 * Card that confirms an expert booking. It inflates its layout into itself at construction and
 * sets a fixed success title. bind fills the name and time from an ExpertDateVM and wires the wait
 * button. On click, an Activity context goes through the CallPermission flow first, and
 * vm.waitExpert runs only from its startCall callback. Any other context calls waitExpert
 * directly.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ExpertDateVM;
import com.galmenix.android.sdk.module.home.CallPermission;

public class ExpertDateView extends BaseCardView {
    public ExpertDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_expert_date_layout, this);
        TitleView titleView = findViewById(R.id.card_title);
        if (titleView != null) {
            //专家预约成功
            titleView.setTitle(getContext().getString(R.string.hh_card_expert_success));
        }
    }

    @Override
    public void bind(Object data) {
        // Any other data type is ignored and the previous content stays. Each bind replaces the
        // button listener, so only the latest vm is used.
        if (data instanceof ExpertDateVM) {
            ExpertDateVM vm = (ExpertDateVM) data;
            TextView name = findViewById(R.id.name);
            TextView time = findViewById(R.id.time);
            name.setText(vm.getName());
            time.setText(vm.getTime());
            Button button = findViewById(R.id.hp_wait_doctor);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission step runs only when the context is an Activity. In that case
                    // waitExpert is deferred until startCall fires.
                    if (getContext() instanceof Activity){
                        CallPermission.getInstance().start(getContext(), new CallPermission.CallPermissionResult() {
                            @Override
                            public void startCall() {
                                vm.waitExpert(getContext());
                            }
                        });
                    }else {
                        vm.waitExpert(getContext());
                    }
                }
            });
        }
    }
}
