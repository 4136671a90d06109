/*
 * Supplies the banner library with one full-size, centre-cropped ImageView per advert. Each bind
 * loads the advert's image through the RequestManager passed in and sets a click listener that
 * opens that advert's detail.
 */
package com.norvidor.zheb.activity.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.youth.banner.adapter.BannerAdapter

/**
 * The home page's advert banner: each advert's image, a tap opens the advert.
 */
class HomeBannerAdapter(list: List<JsRecommendItemExt>, private val requestManager: RequestManager) :
    BannerAdapter<JsRecommendItemExt, HomeBannerAdapter.BannerViewHolder>(list) {

    /**
     * The view is built in code rather than inflated. MATCH_PARENT on both sides plus CENTER_CROP
     * fills the whole banner page, cropping whichever side of the image overflows.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: JsRecommendItemExt?, position: Int, size: Int) {
        // A null holder is skipped. A null advert still gets a load call with a null address, and
        // a tap on it does nothing.
        holder ?: return
        ImageLoader.loadImageGlide(requestManager, holder.imageView, data?.imgSrc)
        holder.itemView.setOnClickListener {
            if (data != null) {
                AdHandler.showRecommendDetail(it.context, data)
            }
        }
    }

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
