/*
 * Renders a CommonListVM as a titled card with one row per content string and a bottom button.
 * bind sets the title, configures the button from the model's listener, label and isEnable flag,
 * and then rebuilds the row container. Because of that rebuild, rebinding a reused view replaces
 * its rows instead of appending to them.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.CommonListVM;

import java.util.List;

public class CardCommonListView extends BaseCardView {
    public CardCommonListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each row is inflated without a parent, so it takes the container's default layout params
     * when it is added.
     */
    private View createItem(String content) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hh_card_common_list_item, null);
        TextView contentView = view.findViewById(R.id.card_common_item);
        if (contentView != null) {
            contentView.setText(content);
        }
        return view;
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_common_list_layout, this);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof CommonListVM) {
            CommonListVM vm = (CommonListVM) object;
            TitleView titleView = findViewById(R.id.card_title);
            titleView.setTitle(vm.getCardName());

            Button button = findViewById(R.id.hp_buy_btn);
            if (button != null) {
                // A null listener or an empty label is skipped, so the button keeps the listener
                // or text from a previous bind.
                if (vm.getCardClickListener() != null) {
                    button.setOnClickListener(vm.getCardClickListener());
                }
                if (!TextUtils.isEmpty(vm.getBottomName())) {
                    button.setText(vm.getBottomName());
                }
                button.setEnabled(vm.isEnable);
            }

            LinearLayout parent = findViewById(R.id.content_parent);
            if (parent != null) {
                // Clearing first stops rows from piling up across binds: binding a model with
                // three strings twice leaves three rows, not six.
                parent.removeAllViews();
                List<String> content = vm.getShowContent();
                if (content != null) {
                    for (String text : content) {
                        View view = createItem(text);
                        parent.addView(view);
                    }
                }
            }
        }
    }
}
