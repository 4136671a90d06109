/*
 * Shows recommended items as horizontally sized cards, each with an optional price, a title, an
 * image and a click that opens the item's url as a web page. Data enters through updateList, which
 * replaces the whole list. convert fills one card at a time, and images load through the
 * RequestManager held by the base adapter. onCreateViewHolder sets each new card's width from the
 * screen size read once at construction.
 */
package com.norvidor.zheb.activity.family.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.response.NewRecommendItem
import com.norvidor.zheb.utils.ActivityUtils
import me.jessyan.autosize.utils.ScreenUtils

class NewRecommendAdapter(
    requestManager: RequestManager
) :
    YiBaoBaseQuickAdapter<NewRecommendItem, BaseViewHolder>(R.layout.item_new_recommend_equipment, requestManager) {

    /**
     * Read once, when the adapter is built. Only element 0 is used, as the width in
     * onCreateViewHolder.
     */
    private val size: IntArray = ScreenUtils.getScreenSize(ModuleZhebAppInit.application)

    fun updateList(newData: List<NewRecommendItem>?) {
        // toMutableList copies the caller's list, so later edits to that list do not reach the
        // adapter. A null argument passes null straight through.
        this.setNewInstance(newData?.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: NewRecommendItem) {
        val price: Number? = item.productPrice
        if (price != null) {
            // Converted to Float before formatting, so a price of 12 shows as "￥12.0".
            val productPrice = price.toFloat()
            val tv_recommend_money = R.id.tv_recommend_money

            holder.setVisible(tv_recommend_money, true)
            holder.setText(tv_recommend_money, "￥$productPrice")
        } else {
            // Gone rather than invisible, so a missing price leaves no blank gap.
            holder.setGone(R.id.tv_recommend_money, true)
        }
        holder.setText(R.id.tv_recommend_desc, item.title)
        ImageLoader.loadImageGlide(mRequestManager, holder.getView<ImageView>(R.id.iv_recommend), item.imgUrl)

        holder.itemView.setOnClickListener {
            ActivityUtils.goToWebpage(it.context, item.url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var holder = super.onCreateViewHolder(parent, viewType)
        val itemLayoutParams = holder.itemView.layoutParams
        // For example, 1080 / 2.5 = 432, which fits about two and a half cards across.
        itemLayoutParams.width = (size[0] / 2.5f).toInt()
        return holder
    }

}
