/*
 * Shows a list of card entities, with one layout registered for each item type in initLayouts. For
 * each row, convert first lets the card's own view model fill its layout, then bindBaseInfo writes
 * the sender name, avatar and time that all cards share. The adapter keeps the list given to the
 * constructor and changes it in place through addData and replaceAllData; both end in
 * notifyDataSetChanged, so every row rebinds.
 */
package com.galmenix.android.sdk.module.card;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.entity.CardAdapterEntity;
import com.galmenix.android.sdk.module.card.entity.CardSenderInfo;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CardAdapter extends BaseAdapter<CardAdapterEntity> {
    public CardAdapter(List<CardAdapterEntity> entities) {
        super(entities);
    }

    /**
     * Any exception here is caught and logged, so one bad entity cannot break the list. For
     * example, a null sender info throws at the first setText, which leaves name, avatar and time
     * unset.
     */
    private void bindBaseInfo(BaseViewHolder holder, CardAdapterEntity entity) {
        try {
            CardSenderInfo senderInfo = entity.getSenderInfo();
            holder.setText(R.id.h_chat_name, senderInfo.mName);
            ImageView imageView = holder.getView(R.id.h_icon);
            // When getView returns null, the avatar load is skipped but the time is still set.
            if (imageView != null) {
                // Glide shows the default chat icon until the sender icon loads, and dontAnimate
                // turns off its transition.
                Glide.with(imageView.getContext()).load(senderInfo.mIcon)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hh_chat_default_icon).dontAnimate())
                        .into(imageView);
            }
            holder.setText(R.id.h_chat_time, entity.getTime());
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void addData(List<CardAdapterEntity> list) {
        // Appends rather than replaces, and does nothing if either list is null; an empty list
        // still triggers a full refresh.
        if (getData() == null || list == null) return;
        getData().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void initLayouts() {
        // Ties each item type key to one card layout, so these keys must stay in step with the
        // item types the entities report.
        addItemType(1003, R.layout.hh_card_list_vip_success_layout);
        addItemType(1001, R.layout.hh_card_list_drug_layout);
        addItemType(1000, R.layout.hh_card_list_summary_layout);
        addItemType(1002, R.layout.hh_card_list_video_layout);
        addItemType(1004,
                R.layout.hh_card_list_third_service_layout);
        addItemType(1005,
                R.layout.hh_card_list_expert_date_layout);
        addItemType(1006,
                R.layout.hh_card_list_expert_info_layout);
        addItemType(1007,
                R.layout.hh_card_list_buy_service_layout);
        addItemType(1008,
                R.layout.hh_card_list_common_list_layout);
        addItemType(1009,
                R.layout.hh_card_list_health_report_layout);
    }

    /**
     * A null argument leaves the data untouched, while an empty list clears it; the same list
     * object stays in the adapter.
     */
    public void replaceAllData(List<CardAdapterEntity> models) {
        if (models != null) {
            getData().clear();
            getData().addAll(models);
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CardAdapterEntity entity) {
        // Cards without a view model still get the common header bound.
        if (entity.getCardVM() != null) {
            entity.getCardVM().bind(holder);
        }
        // Runs after the view model bind, so these values overwrite anything the view model wrote
        // to the same header views.
        bindBaseInfo(holder, entity);
    }
}
