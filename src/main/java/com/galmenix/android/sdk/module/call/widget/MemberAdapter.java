/*
 * Binds member entities to list rows, setting each row's display text and colouring the name by
 * item type. Both registered types share one row layout.
 */
package com.galmenix.android.sdk.module.call.widget;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public class MemberAdapter extends BaseAdapter<MemberAdapterEntity> {
    public MemberAdapter(List<MemberAdapterEntity> data) {
        super(data);
    }

    @Override
    public void initLayouts() {
        // Types 1000 and 1001 use the same layout; only the text colour set in convert tells them
        // apart.
        addItemType(1000,
                R.layout.hh_call_member_item_layout);
        addItemType(1001,
                R.layout.hh_call_member_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberAdapterEntity item) {
        helper.setText(R.id.name, item.getShowText());
        // Type 1001 is shown blue and type 1000 dark gray; any other type gets no colour set here.
        if (item.getItemType() == 1001) {
            helper.setTextColor(R.id.name, R.color.hp_sdk_blue);
        } else if (item.getItemType() == 1000) {
            helper.setTextColor(R.id.name, R.color.hp_black_33);
        }
    }
}
