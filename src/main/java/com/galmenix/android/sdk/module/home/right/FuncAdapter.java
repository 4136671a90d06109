/*
 * Binds each FuncItemInfo to the single more-functions grid layout, showing its title and, when an
 * icon URL is present, loading it with Glide and no animation.
 */
package com.galmenix.android.sdk.module.home.right;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class FuncAdapter extends BaseAdapter<FuncItemInfo> {

    public FuncAdapter(List<FuncItemInfo> data) {
        super(data);
    }

    @Override
    public void initLayouts() {
        // All items report FUNC as their type, so this one layout serves every row.
        addItemType(FuncItemInfo.FUNC, R.layout.hh_sdk_more_func_adapter_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FuncItemInfo data) {
        helper.setText(R.id.hh_sdk_title, data.mTitle);
        ImageView imageView = helper.getView(R.id.hh_sdk_icon);
        // With an empty icon, the view keeps whatever image the layout or a recycled row left in
        // it.
        if (!TextUtils.isEmpty(data.mIcon) && null != imageView) {
            Glide.with(imageView.getContext()).load(data.mIcon).apply(new RequestOptions().dontAnimate()).into(imageView);
        }
    }
}
