/*
 * Binds a DrugCard into the drug layout: a title picked by canBuy, the button text, the drug list
 * passed to the nested DrugView, and optional tips and system tips. When the drug can be bought,
 * the content click listener and a styled buy button are shown. Otherwise the button is hidden and
 * the content area gets a listener that does nothing.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;

public class CardDrugView extends BaseCardView {
    public CardDrugView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_drug_layout, this);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof DrugCard) {
            DrugCard drug = (DrugCard) object;
            TitleView titleView = findViewById(R.id.card_title);

            // The chosen string resource is formatted with the drug name; the cannot-buy variant
            // replaces the default when canBuy returns false.
            int titleId = R.string.hp_card_drug_title;

            if (drug != null && !drug.canBuy()) {
                titleId = R.string.hp_card_drug_title_can_not_buy;
            }

            titleView.setTitle(getContext().getString(titleId, drug.mName));
            Button cardBtn = findViewById(R.id.hp_buy_btn);
            cardBtn.setText(drug.mCardBtnTitle);

            DrugView drugView = findViewById(R.id.content);
            drugView.bind(drug.mDrugList);

            boolean canBuy = drug.canBuy();

            TextView tipsView = findViewById(R.id.hp_buy_tips);

            // Tips and system tips are hidden when empty, so a reused view does not show stale
            // text from an earlier bind.
            if (!TextUtils.isEmpty(drug.tips)) {
                tipsView.setText(drug.tips);
                tipsView.setVisibility(View.VISIBLE);
            } else {
                tipsView.setVisibility(View.GONE);
            }

            if (canBuy) {
                if (drug.mContentClick != null) {
                    findViewById(R.id.main_content).setOnClickListener(drug.mContentClick);
                }
                cardBtn.setVisibility(VISIBLE);
                cardBtn.setBackgroundResource(drug.getBtnBg());
                cardBtn.setTextColor(ContextCompat.getColor(getContext(), drug.getBntTextColor()));
            } else {
                // A do-nothing listener replaces any content listener left from an earlier bind in
                // which the drug could be bought. The area then consumes taps without acting.
                findViewById(R.id.main_content).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //do nothing
                    }
                });
                cardBtn.setVisibility(GONE);
            }

            TextView systemTips = findViewById(R.id.system_tips);
            // A null system listener is skipped, so any listener set earlier stays in place.
            if (drug.mSystemClick != null) {
                systemTips.setOnClickListener(drug.mSystemClick);
            }

            if (TextUtils.isEmpty(drug.systemTips)) {
                systemTips.setVisibility(View.GONE);
            } else {
                systemTips.setVisibility(View.VISIBLE);
                systemTips.setText(drug.systemTips);
            }
        }
    }
}
