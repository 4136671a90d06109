/*
 * Inflates the buy-service layout once in the constructor. bind copies a BuyServiceVM's title,
 * button text and buy listener into that layout and ignores any other object. Long clicks go to
 * the view with id layout instead of main_content.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.BuyServiceVM;

public class CardBuyServiceView extends BaseCardView {
    public CardBuyServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_buy_service_layout, this);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof BuyServiceVM) {
            BuyServiceVM entity = (BuyServiceVM) object;
            TextView title = findViewById(R.id.hp_vip_card_title);
            title.setText(entity.getCardTitle());
            Button btn = findViewById(R.id.hp_card_buy_btn);
            btn.setText(entity.getCardBtnTitle());
            // The listener is set even when it is null, which clears a listener left from an
            // earlier bind.
            btn.setOnClickListener(entity.getBuyClickListener());
        }
    }

    @Override
    public View getLongClickView() {
        return findViewById(R.id.layout);
    }
}
