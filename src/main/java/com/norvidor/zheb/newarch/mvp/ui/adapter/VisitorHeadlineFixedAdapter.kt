/*
 * Binds a visitor-mode headline list: view types 1–3 each host a horizontal nested RecyclerView
 * driven by its own inner adapter, and type 4 is a flat article row. For types 1–3, convert casts
 * the item to the class matching the view type and builds a fresh inner adapter on every bind. It
 * copies the current sub-item listener into that adapter, sets the header and divider through
 * initTitle, then hands the detail list to the inner adapter's updateList. Every click, on "more"
 * or on any inner row, ends in the same argument-less onSubItemClick.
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
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.zheb.R
import com.norvidor.base_utils.R as CommonR
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.newarch.data.entity.HeadLineEntity
import com.norvidor.zheb.newarch.data.response.HeadLineDrug
import com.norvidor.zheb.newarch.data.response.HeadLineDrugDetailsItem
import com.norvidor.zheb.newarch.data.response.HeadLineTrueOrFalseDetailsItem
import com.norvidor.zheb.newarch.data.response.HeadLineVideo
import com.norvidor.zheb.newarch.data.response.HeadLineVideoDetailsItem
import com.norvidor.zheb.newarch.data.response.TrueOrFalse
import com.norvidor.zheb.view.TagImageSpan

/**
 * 游客版本数据适配器
 */
class VisitorHeadlineFixedAdapter(requestManager: RequestManager):
    YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf(), requestManager) {

    /**
     * Types 1–3 share one layout containing rv_headline_recommend and tv_category_title; type 4
     * uses the article layout. An item's itemType must match the class convert casts it to (1
     * HeadLineVideo, 2 TrueOrFalse, 3 HeadLineDrug, 4 HeadLineEntity), or the cast throws
     * ClassCastException.
     */
    init {
        addItemType(1, R.layout.item_home_headline_fixed)
        addItemType(2, R.layout.item_home_headline_fixed)
        addItemType(3, R.layout.item_home_headline_fixed)
        addItemType(4, R.layout.my_collect_message_item_autosize)
    }

    /**
     * initTitle's "more" click reads this field when the click happens, but inner adapters receive
     * a copy at bind time. A listener set later only reaches inner rows after their outer row is
     * rebound.
     */
    private var mOnSubItemClickListener: OnSubItemClickListener? = null

    /**
     * 设置整个模块的 点击事件:主要是点击更多
     */
    fun setOnSubItemClickListener(listener: OnSubItemClickListener?) {
        mOnSubItemClickListener = listener
    }

    interface OnSubItemClickListener {
        /**
         *
         * 列表子项点击
         *
         */
        fun onSubItemClick()
    }

    /**
     * A null list leaves the current rows untouched, while an empty list clears them. Otherwise
     * the whole data set is replaced and fully redrawn.
     */
    fun updateList(list: List<MultiItemEntity>?) {
        list?.let {
            data.clear()
            data.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                val headLineVideo = item as HeadLineVideo
                // The fallback title only goes into the inner adapter's own field. initTitle gets
                // the raw, possibly null title, so the header text can be empty while the adapter
                // still holds "推荐视频".
                val headlineVideoAdapter = HeadlineVideoAdapter(mRequestManager,
                    headLineVideo.title?:"推荐视频")
                headlineVideoAdapter.setOnSubItemClickListener(mOnSubItemClickListener)
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_headline_recommend)
                initTitle(holder, headLineVideo.title, headLineVideo.jumpUrl, recyclerView)
                // The layout manager and adapter are reassigned on each bind because a recycled
                // holder still carries the previous row's nested list.
                recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context,RecyclerView.HORIZONTAL,false)
                recyclerView.adapter = headlineVideoAdapter
                headlineVideoAdapter.updateList(headLineVideo.headLineVideoDetails)
            }
            2 -> {
                val trueOrFalse = item as TrueOrFalse
                val trueOrFalseAdapter = TrueOrFalseAdapter(mRequestManager,
                    trueOrFalse.title?:"是真是假")
                trueOrFalseAdapter.setOnSubItemClickListener(mOnSubItemClickListener)
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_headline_recommend)
                initTitle(holder, trueOrFalse.title, trueOrFalse.jumpUrl, recyclerView)
                recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context,RecyclerView.HORIZONTAL,false)
                recyclerView.adapter = trueOrFalseAdapter
                trueOrFalseAdapter.updateList(trueOrFalse.headLineTrueOrFalseDetails)
            }
            3 -> {
                // Same flow as types 1 and 2, with "低价好药" as the fallback title for the inner
                // adapter only.
                val headLineDrug = item as HeadLineDrug
                val drugAdapter = DrugAdapter(mRequestManager, headLineDrug.title ?: "低价好药")
                drugAdapter.setOnSubItemClickListener(mOnSubItemClickListener)
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_headline_recommend)
                initTitle(holder, headLineDrug.title, headLineDrug.jumpUrl, recyclerView)
                recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context,RecyclerView.HORIZONTAL,false)
                recyclerView.adapter = drugAdapter
                drugAdapter.updateList(headLineDrug.headLineDrugDetails)
            }
            //热点文章方式
            4 ->{
                val headLineEntity = item as HeadLineEntity
                // The placeholder shows while the image loads and the common error drawable shows
                // if it fails.
                ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager,
                    holder.getView(R.id.my_collect_item_thumbs),
                    headLineEntity.img_src,
                    R.drawable.informationpicature,
                    CommonR.drawable.common_error)
                holder.setText(R.id.my_collect_item_names, headLineEntity.article_title)
                holder.setText(R.id.my_collect_timer, headLineEntity.created_at)
                // click_count is converted to text before setText, since a numeric argument would
                // be treated as a resource id instead of text.
                holder.setText(R.id.tv_page_views, headLineEntity.click_count.toString())
            }
        }
    }

    /**
     * 低价好药
     */
    class DrugAdapter(
        requestManager: RequestManager
        ,val categoryTitle:String
        ):
        YiBaoBaseQuickAdapter<HeadLineDrugDetailsItem, BaseViewHolder>(
            R.layout.item_low_price_drug, requestManager){
        /**
         * Set by the outer adapter during its convert. Until then, inner row clicks do nothing.
         */
        private var mOnSubItemClickListener: OnSubItemClickListener? = null

        fun setOnSubItemClickListener(listener: OnSubItemClickListener?) {
            mOnSubItemClickListener = listener
        }

        /**
         * Same null and empty rules as the outer updateList: null keeps the old rows, and empty
         * clears them.
         */
        fun updateList(list: List<HeadLineDrugDetailsItem>?) {
            list?.let {
                data.clear()
                data.addAll(it)
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: HeadLineDrugDetailsItem) {
            // The four numbers are the per-corner radii passed to the project's ImageLoader
            // helper.
            ImageLoader.loadImageGlideGranularRadius(mRequestManager,
            holder.getView(R.id.iv_illustration),
                item.cover,40f,0f,0f,40f)

            holder.setText(R.id.tv_title, item.title)

            // The row's data is not passed along, so the callback cannot tell which drug was
            // tapped.
            holder.itemView.setOnClickListener {
                mOnSubItemClickListener?.onSubItemClick()
            }
        }
    }

    /**
     * 是真是假
     */
    class TrueOrFalseAdapter(
        requestManager: RequestManager,
        val categoryTitle:String):
        YiBaoBaseQuickAdapter<HeadLineTrueOrFalseDetailsItem,BaseViewHolder>(R.layout.item_headline_true_or_false,requestManager){

        private var mOnSubItemClickListener: OnSubItemClickListener? = null

        fun setOnSubItemClickListener(listener: OnSubItemClickListener?) {
            mOnSubItemClickListener = listener
        }

        fun updateList(list: List<HeadLineTrueOrFalseDetailsItem>?) {
            list?.let {
                data.clear()
                data.addAll(it)
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: HeadLineTrueOrFalseDetailsItem) {
            ImageLoader.loadImageGlide(mRequestManager,
                holder.getView(R.id.iv_bg),item.backgroundImg)

            // Without both a label and a title, this row's title text and click listener are
            // cleared.
            holder.setText(R.id.iv_tof_title, "")
            // The listener is reset together with the text so that a recycled holder never keeps a
            // previous item's title or click handler when this item returns early below.
            holder.itemView.setOnClickListener(null)
            val label = item.label ?: return
            val title = item.title ?: return
            // The text starts with three spaces, then the label, to which the TagImageSpan is
            // applied, and then the title. For example, label "辟谣" with title "X" gives "   辟谣X"
            // with the label drawn as a tag.
            val builder = SpannableStringUtils.getBuilder("   ").
            append(label).
            setImageSpan(TagImageSpan(50,0)).
            append(title).create()

            holder.setText(R.id.iv_tof_title, builder)
            // The click handler is attached only after both label and title are present, so rows
            // without them stay unclickable.
            holder.itemView.setOnClickListener {
                mOnSubItemClickListener?.onSubItemClick()
            }
        }
    }

    /**
     * 推荐视频
     */
    class HeadlineVideoAdapter(
        requestManager: RequestManager,
        val title:String
    ):
        YiBaoBaseQuickAdapter<HeadLineVideoDetailsItem,BaseViewHolder>(R.layout.item_recommended_video,
            requestManager){

        /**
         * Same lifecycle as in the other inner adapters: copied in by the outer convert on each
         * bind.
         */
        private var mOnSubItemClickListener: OnSubItemClickListener? = null

        fun setOnSubItemClickListener(listener: OnSubItemClickListener?) {
            mOnSubItemClickListener = listener
        }

        fun updateList(list: List<HeadLineVideoDetailsItem>?) {
            list?.let {
                data.clear()
                data.addAll(it)
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: HeadLineVideoDetailsItem) {
            // The image is center-cropped with a corner radius of 20, and the common error
            // drawable is used if loading fails.
            ImageLoader.loadImageGlideRadiusCenterCropDefault(mRequestManager,
                holder.getView(R.id.iv_bg),
                item.videoImg,
                20,
                CommonR.drawable.common_error)

            holder.setText(R.id.tv_video_title, item.videoTitle)
            holder.itemView.setOnClickListener {
                mOnSubItemClickListener?.onSubItemClick()
            }
        }
    }

    private fun initTitle(holder: BaseViewHolder, videoTitle: String?, jumpUrl: String?,rv:RecyclerView) {
        // A new decoration is built on every call, but it is only attached to the nested list the
        // first time.
        val itemDecoration = DividerItemDecoration(holder.itemView.context,RecyclerView.HORIZONTAL)
        val drawable =
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_divider_white_10dp)
        // getDrawable returns null for a missing resource, and then the !! throws a
        // NullPointerException.
        itemDecoration.setDrawable(drawable!!)
        // Recycled holders reuse the same RecyclerView, so this check keeps a second bind from
        // stacking another divider.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(itemDecoration)
        }

        holder.setText(R.id.tv_category_title, videoTitle)

        // The listener is looked up when the click happens, so "more" uses whichever listener is
        // current, even one set after binding.
        holder.getView<TextView>(R.id.tv_more_url).setOnClickListener{
            mOnSubItemClickListener?.onSubItemClick()
        }
    }
}
