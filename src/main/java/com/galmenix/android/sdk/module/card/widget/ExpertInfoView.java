/*
 * Card that shows an expert doctor's profile taken from an ExpertInfoVM. The layout and a fixed
 * title are set up once at construction. bind writes the name, hospital and department line, loads
 * the photo with Glide, and forwards the vm's click listener to the main content area.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.viewModel.ExpertInfoVM;

public class ExpertInfoView extends BaseCardView {
    public ExpertInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_expert_info_layout, this);
        TitleView titleView = findViewById(R.id.card_title);
        if (titleView != null) {
            titleView.setTitle(getContext().getString(R.string.hh_card_expert_title));
        }
    }

    @Override
    public void bind(Object data) {
        if (data instanceof ExpertInfoVM) {
            ExpertInfoVM vm = (ExpertInfoVM) data;
            HHDoctorInfo doctorInfo = vm.getDoctorInfo();
            // A vm without doctor info changes nothing, so views keep whatever an earlier bind
            // wrote.
            if (doctorInfo == null) return;
            TextView name = findViewById(R.id.hh_name);
            TextView dept = findViewById(R.id.hh_departInfo);
            TextView hospital = findViewById(R.id.hh_hospital);
            name.setText(doctorInfo.name);
            hospital.setText(doctorInfo.hospital);
            // Department and title are joined with two spaces, e.g. "Cardiology" and "Chief" give
            // "Cardiology  Chief".
            dept.setText(doctorInfo.department + "  " + doctorInfo.title);
            ImageView iconView = findViewById(R.id.hh_icon);
            // The placeholder icon shows until photourl loads or if it fails. dontAnimate skips
            // the fade-in.
            Glide.with(iconView.getContext())
                    .load(doctorInfo.photourl)
                    .apply(new RequestOptions().placeholder(R.drawable.hh_chat_default_icon).dontAnimate())
                    .into(iconView);
            OnClickListener clickListener = vm.getOnClickListener();
            // The listener is only set when non-null, so a listener from an earlier bind remains
            // when the new vm has none.
            if (clickListener != null) {
                findViewById(R.id.main_content).setOnClickListener(clickListener);
            }
        }
    }
}
