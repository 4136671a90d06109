/*
 * Binds a list of MedalBean items to rows of a quick adapter, showing each medal's name and
 * loading its icon through the RequestManager passed on to the base adapter; add and update both
 * hand the new list to setNewInstance, which replaces the current data.
 */
package com.norvidor.zheb.activity.personal.adapter

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.protocal.base.restful.entity.MedalBean
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter

class MedalAdapter(requestManager: RequestManager) :
    YiBaoBaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.item_my_medal_autosize, requestManager) {

    /**
     * 增加
     */
    fun add(list: MutableList<MedalBean>) {
        // Replaces the current data with this list rather than appending to it.
        setNewInstance(list)
    }

    /**
     * 更新
     */
    fun update(list: MutableList<MedalBean>) {
        setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: MedalBean) {
        //奖章名称
        holder.setText(R.id.tv_my_medal_name, item.medal_name)
        //奖章
        val imageView = holder.getView<ImageView>(R.id.iv_my_medal)
        // Only acquired equal to 1 shows icon_src; any other value, such as 0, shows
        // miss_icon_src.
        val imgSrc = if (item.acquired == 1) item.icon_src else item.miss_icon_src
        ImageLoader.loadImageGlide(mRequestManager, imageView, imgSrc)
    }
}
