/*
 * Binds a ThirdService into a card with a title, two text slots and a bottom label. The first
 * content string fills the left slot, the second fills the right slot, and further strings are not
 * shown. The bottom label falls back to a fixed default text when the model has none.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ThirdService;

import java.util.List;

public class CardThirdServiceView extends BaseCardView {
    public CardThirdServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.hh_card_third_service_layout,this);
    }

    @Override
    public void bind(Object object) {
        if(object instanceof ThirdService){
            ThirdService service = (ThirdService) object;
            TitleView titleView = findViewById(R.id.card_title);
            titleView.setTitle(service.getCardName());

            // With no listener, the content area keeps whatever listener an earlier bind set.
            if (service.getCardClickListener() != null) {
                findViewById(R.id.main_content).setOnClickListener(service.getCardClickListener());
            }

            TextView leftView = findViewById(R.id.content_1);
            List<String> content = service.getShowContent();
            // The content list is never null because the model creates it up front. With an empty
            // list neither slot is touched. With ["A"] only content_1 is set, and content_2 keeps
            // its previous text.
            if(!content.isEmpty()) {
                leftView.setText(content.get(0));
                TextView rightView = findViewById(R.id.content_2);
                if(content.size() > 1){
                    rightView.setText(content.get(1));
                }
            }
            TextView bottomView = findViewById(R.id.hh_card_bottom_name);
            if (!TextUtils.isEmpty(service.getBottomName())) {
                bottomView.setText(service.getBottomName());
            } else {
                bottomView.setText("详情");
            }
        }
    }
}
