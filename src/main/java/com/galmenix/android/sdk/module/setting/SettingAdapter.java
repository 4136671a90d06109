/*
 * Maps each ItemEntity's type code to a row layout and fills the name, icon and subtitle of every
 * row that is not a section spacer.
 */
package com.galmenix.android.sdk.module.setting;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class SettingAdapter extends BaseAdapter<ItemEntity> {

    public SettingAdapter(List<ItemEntity> data) {
        super(data);
    }

    @Override
    public void initLayouts() {
        addItemType(ItemEntity.READ, R.layout.hh_setting_item_read_layout);
        addItemType(ItemEntity.ARROW, R.layout.hh_setting_item_arrow_view);
        addItemType(ItemEntity.SECTION, R.layout.hh_list_section_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ItemEntity data) {
        // Section rows are bare spacers and get no text or icon; READ and ARROW rows are both
        // bound through the item_name, item_icon and sub_title views.
        if (data.getItemType() == ItemEntity.SECTION) return;
        holder.setText(R.id.item_name, data.getName());
        holder.setImageIcon(R.id.item_icon, data.getIconId());
        holder.setText(R.id.sub_title, data.getSubTitle());
    }
}
