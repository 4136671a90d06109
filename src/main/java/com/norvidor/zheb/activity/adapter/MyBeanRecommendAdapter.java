/*
 * Binds recommended activity images in a list. Each image is loaded as an animated GIF or as a
 * still image, as the item says, through the request manager given to the constructor.
 */
package com.norvidor.zheb.activity.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyBeanRecommendAdapter extends YiBaoBaseQuickAdapter<JsRecommendItemExt, BaseViewHolder> {

    public MyBeanRecommendAdapter(@NotNull RequestManager requestManager) {
        super(R.layout.item_activities_autosize, requestManager);
    }

    public void updateList(List<JsRecommendItemExt> list) {
        // Replaces the whole list with the given one.
        setNewInstance(list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, JsRecommendItemExt item) {
        ImageView icon = helper.getView(R.id.iv_hot_exchange);
        if (item.imgIsGif()) {
            ImageLoader.loadGif(getMRequestManager(), icon, item.getImgSrc());
        } else {
            ImageLoader.loadImageGlide(getMRequestManager(), icon, item.getImgSrc());
        }
    }
}
