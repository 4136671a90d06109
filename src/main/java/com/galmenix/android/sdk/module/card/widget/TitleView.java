/*
 * Card header that inflates its own layout and holds the title TextView found there. setTitle
 * writes text only when it is non-empty, so null or empty input keeps the current text.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class TitleView extends FrameLayout {
    private TextView mTitleView;

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hp_card_title_layout, this);
        mTitleView = findViewById(R.id.title);
    }

    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTitleView.setText(text);
        }
    }
}
