/*
 * Builds the home headline section. Each outer row is one category card with a title, a "more"
 * link and a horizontal inner list, filled from a MultiItemEntity of view type 1, 2 or 3. convert
 * casts the row to HeadLineVideo, TrueOrFalse or HeadLineDrug according to its view type. It sets
 * up the title bar through initTitle and gives the card's inner RecyclerView a new nested adapter
 * holding that category's detail items. Each nested adapter binds an image, a title and a click
 * that logs a "<category>-<item title>" event and opens the item's link. All adapters share the
 * one Glide RequestManager passed in.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.MbClickUtils
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.activity.page.HomePage
import com.norvidor.zheb.newarch.data.response.HeadLineDrug
import com.norvidor.zheb.newarch.data.response.HeadLineDrugDetailsItem
import com.norvidor.zheb.newarch.data.response.HeadLineTrueOrFalseDetailsItem
import com.norvidor.zheb.newarch.data.response.HeadLineVideo
import com.norvidor.zheb.newarch.data.response.HeadLineVideoDetailsItem
import com.norvidor.zheb.newarch.data.response.TrueOrFalse
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.view.TagImageSpan

/**
 * 首页头条
 */
class HomeHeadlineFixedAdapter(requestManager: RequestManager) :
    YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf(), requestManager) {
    /**
     * All three view types use the same card layout. The type number decides only which cast and
     * nested adapter convert uses, so an entity of type 1 must be a HeadLineVideo, type 2 a
     * TrueOrFalse and type 3 a HeadLineDrug, or the cast fails.
     */
    init {
        addItemType(1, R.layout.item_home_headline_fixed)
        addItemType(2, R.layout.item_home_headline_fixed)
        addItemType(3, R.layout.item_home_headline_fixed)
    }

    /**
     * 设置分类标题、横向分隔线和“更多”点击跳转
     */
    private fun initTitle(
        helper: BaseViewHolder,
        videoTitle: String?,
        jumpUrl: String?,
        rv: RecyclerView
    ) {
        // A decoration is added only when the inner list has none, so a rebound holder keeps a
        // single divider.
        val divider = DividerItemDecoration(helper.itemView.context, DividerItemDecoration.HORIZONTAL)
        // The !! throws if the divider drawable resource cannot be loaded.
        divider.setDrawable(
            ContextCompat.getDrawable(
                helper.itemView.context,
                R.drawable.shape_divider_white_10dp
            )!!
        )
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(divider)
        helper.setText(R.id.tv_category_title, videoTitle)
        // The listener is replaced on every bind, so the click always uses this item's title and
        // jumpUrl. For example, title "推荐视频" logs "推荐视频-更多".
        helper.getView<TextView>(R.id.tv_more_url).setOnClickListener {
            MbClickUtils.onClickEvent(
                ModuleZhebAppInit.getContext(),
                HomePage::class.java,
                "$videoTitle-更多"
            )
            ActivityUtils.goToWebpage(helper.itemView.context, jumpUrl)
        }
    }

    /**
     * A null list is ignored and the current rows stay; a non-null list, even an empty one,
     * replaces all rows.
     */
    fun updateList(list: List<MultiItemEntity>?) {
        if (list != null) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Each bind creates a fresh nested adapter and layout manager, so a recycled card never shows
     * another category's items.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {//视频item
                val headLineVideo = item as HeadLineVideo
                val headlineVideoAdapter =
                    HeadlineVideoAdapter(mRequestManager, headLineVideo.title ?: "推荐视频")
                val rvRecommend = holder.getView<RecyclerView>(R.id.rv_headline_recommend)
                initTitle(holder, headLineVideo.title, headLineVideo.jumpUrl, rvRecommend)
                rvRecommend.layoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                rvRecommend.adapter = headlineVideoAdapter
                headlineVideoAdapter.updateList(headLineVideo.headLineVideoDetails)
            }
            2 -> {//互动item
                val trueOrFalse = item as TrueOrFalse
                val trueOrFalseAdapter =
                    TrueOrFalseAdapter(mRequestManager, trueOrFalse.title ?: "是真是假")
                val rvRecommend = holder.getView<RecyclerView>(R.id.rv_headline_recommend)
                initTitle(holder, trueOrFalse.title, trueOrFalse.jumpUrl, rvRecommend)
                rvRecommend.layoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                rvRecommend.adapter = trueOrFalseAdapter
                trueOrFalseAdapter.updateList(trueOrFalse.headLineTrueOrFalseDetails)
            }
            3 -> {//低价好药item
                val headLineDrug = item as HeadLineDrug
                val drugAdapter =
                    DrugAdapter(mRequestManager, headLineDrug.title ?: "低价好药")
                val rvRecommend = holder.getView<RecyclerView>(R.id.rv_headline_recommend)
                initTitle(holder, headLineDrug.title, headLineDrug.jumpUrl, rvRecommend)
                rvRecommend.layoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                rvRecommend.adapter = drugAdapter
                drugAdapter.updateList(headLineDrug.headLineDrugDetails)
            }
        }
    }

    /**
     * Horizontal list of recommended videos. title is the category name that prefixes each
     * click-event label.
     */
    class HeadlineVideoAdapter(requestManager: RequestManager, val title: String) :
        YiBaoBaseQuickAdapter<HeadLineVideoDetailsItem, BaseViewHolder>(
            R.layout.item_recommended_video,
            requestManager
        ) {

        /**
         * The same replacement rule as the outer updateList: null keeps the current rows.
         */
        fun updateList(list: List<HeadLineVideoDetailsItem>?) {
            if (list != null) {
                data.clear()
                data.addAll(list)
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: HeadLineVideoDetailsItem) {
            // Loads the cover with corner radius 20, center-cropped, and shows the common error
            // drawable if loading fails.
            ImageLoader.loadImageGlideRadiusCenterCropDefault(
                mRequestManager,
                holder.getView(R.id.iv_bg),
                item.videoImg,
                20,
                com.norvidor.base_utils.R.drawable.common_error
            )
            holder.setText(R.id.tv_video_title, item.videoTitle)
            // On tap, logs "<category>-<videoTitle>" and opens the video's jumpUrl.
            holder.itemView.setOnClickListener {
                MbClickUtils.onClickEvent(
                    it.context,
                    HomePage::class.java,
                    "$title-${item.videoTitle}"
                )
                ActivityUtils.goToWebpage(holder.itemView.context, item.jumpUrl)
            }
        }

    }

    /**
     * Horizontal list of true-or-false quiz cards; categoryTitle prefixes each click-event label.
     */
    class TrueOrFalseAdapter(requestManager: RequestManager, val categoryTitle: String) :
        YiBaoBaseQuickAdapter<HeadLineTrueOrFalseDetailsItem, BaseViewHolder>(
            R.layout.item_headline_true_or_false,
            requestManager
        ) {

        fun updateList(list: List<HeadLineTrueOrFalseDetailsItem>?) {
            if (list != null) {
                data.clear()
                data.addAll(list)
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: HeadLineTrueOrFalseDetailsItem) {
            // The background image is loaded for every item, even one whose text is cleared below.
            ImageLoader.loadImageGlide(mRequestManager, holder.getView(R.id.iv_bg), item.backgroundImg)

            // Text and click are set only when both label and title exist; otherwise the card's
            // text and click target are cleared.
            holder.setText(R.id.iv_tof_title, "")
            holder.itemView.setOnClickListener(null)
            // The title text starts with three spaces, followed by the label with a TagImageSpan
            // applied, followed by the title.
            item.label?.let { label ->
                item.title?.let { title ->
                    val spannableString = SpannableStringUtils.getBuilder("   ")
                        .append(label).setImageSpan(TagImageSpan(50, 0))
                        .append(title).create()

                    holder.setText(R.id.iv_tof_title, spannableString)
                    holder.itemView.setOnClickListener {
                        MbClickUtils.onClickEvent(
                            it.context,
                            HomePage::class.java,
                            "$categoryTitle-${item.title}"
                        )
                        ActivityUtils.goToWebpage(holder.itemView.context, item.url)
                    }
                }
            }

        }
    }

    /**
     * Horizontal list of low-price drug cards; categoryTitle prefixes each click-event label.
     */
    class DrugAdapter(requestManager: RequestManager, val categoryTitle: String) :
        YiBaoBaseQuickAdapter<HeadLineDrugDetailsItem, BaseViewHolder>(
            R.layout.item_low_price_drug,
            requestManager
        ) {

        fun updateList(list: List<HeadLineDrugDetailsItem>?) {
            if (list != null) {
                data.clear()
                data.addAll(list)
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: HeadLineDrugDetailsItem) {
            // Only the first and last of the four radius values are non-zero (40), so two corners
            // of the cover are rounded and the other two stay square.
            ImageLoader.loadImageGlideGranularRadius(
                mRequestManager,
                holder.getView(R.id.iv_illustration),
                item.cover, 40f, 0f, 0f, 40f
            )
            holder.setText(R.id.tv_title, item.title)
            // On tap, logs "<category>-<title>" and opens the drug's url.
            holder.itemView.setOnClickListener {
                MbClickUtils.onClickEvent(
                    it.context,
                    HomePage::class.java,
                    "$categoryTitle-${item.title}"
                )
                ActivityUtils.goToWebpage(holder.itemView.context, item.url)
            }
        }

    }
}
