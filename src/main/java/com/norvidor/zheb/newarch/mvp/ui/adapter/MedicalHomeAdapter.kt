/*
 * Shows the medical home screen as a multi-type list, one layout per item type, with nested banner
 * and horizontal lists for some rows. The init block registers a layout for each type constant,
 * and convert branches on the holder's view type, casting the item to the matching bean. Most
 * branches store the bound bean in itemView.tag and return early when the same bean comes back, so
 * repeated binds skip image loads. Call setMedicalTagsEntity before send-medical rows bind,
 * because their corner backgrounds depend on each item's index in that entity.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.activity.home.fragment.MedicalHomeFragment
import com.norvidor.zheb.newarch.data.entity.medicalentities.ActivityBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.ActivityListBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.ChineseMedicalBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.HeadlineBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.HealthClassBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.HealthClassListBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.HealthMallBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.HealthServiceBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.InquiryBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.MedicalBaseBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.MedicalTagsEntity
import com.norvidor.zheb.newarch.data.entity.medicalentities.PrivateDoctorBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.PrivateDoctorListBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.SendMedicalBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.SpecializedBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.TagsBean
import com.norvidor.zheb.utils.ActivityUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

class MedicalHomeAdapter(list: MutableList<MultiItemEntity>, requestManager: RequestManager) :
    YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list, requestManager) {

    /**
     * View-type ids: each item's itemType must equal one of these, and the bean class must match
     * what convert casts to for that type, or the cast throws ClassCastException.
     * TYPE_SPECIALIZED_SUBJECT is 8, although it sits between 4 and 5 here.
     */
    companion object {
        const val TYPE_SENDMEDICAL = 1 //送医疗+积分
        const val TYPE_INQUIRY = 2 // 名医问诊
        const val TYPE_ACTIVITY = 3 //活动
        const val TYPE_HEALTHMALL = 4 //健康商城（轮播）
        const val TYPE_SPECIALIZED_SUBJECT = 8 //专科专科（轮播）
        const val TYPE_CHINESEMEDICAL = 5 //中医
        const val TYPE_HEALTHSERVICE = 6 //健康服务
        const val TYPE_HEALTHCLASS = 7 //健康讲堂（轮播）
        const val TYPE_HEAD_LINE = 9//头条
        const val TYPE_HEAD_LINE_BIG = 10//头条大图
        const val TYPE_TITLE = 11//标签分割标题
        const val TYPE_PRIVATE_DOCTORS = 99 //专属管家

    }

    /**
     * Scans the whole data list on each call, so it costs one pass per call and returns 0 when no
     * item has that type; convert calls it for every send-medical bind.
     */
    fun getItemCountByType(type: Int): Int {
        // 筛选出指定 type 的 item
        val group = data.filter { it.itemType == type }
        // 返回该 type 对应的 item 数量
        return group.size
    }

    /**
     * Builds the id from the bean itself rather than its position: some types hash the whole bean,
     * some hash only image_url or tag_name, and headlines use their id. Two image items with the
     * same image_url, or two titles with the same tag_name, therefore get the same id. Each
     * branch's value is widened to Long.
     */
    override fun getItemId(position: Int): Long {
        try {
            val e = data[position] ?: return super.getItemId(position)
            return when (e) {
                is SendMedicalBean -> e.hashCode()
                is InquiryBean -> e.hashCode()
                is ActivityListBean -> e.hashCode()
                is HealthMallBean -> e.image_url.hashCode()
                is ChineseMedicalBean -> e.image_url.hashCode()
                is HealthServiceBean -> e.image_url.hashCode()
                is HealthClassListBean -> e.hashCode()
                is SpecializedBean -> e.image_url.hashCode()
                is TagsBean -> e.tag_name.hashCode()
                is HeadlineBean -> e.id
                is PrivateDoctorListBean -> e.hashCode()
                else -> super.getItemId(position)
            }.toLong()
        } catch (e: Exception) {
            // Any exception here, such as a position outside data or a hashCode call on a null
            // field, falls back to the base adapter's id.
            return super.getItemId(position)
        }

    }

    /**
     * The base adapter inflates the layout registered here for each view type. Both headline types
     * share one convert branch, so both of their layouts need the ids that branch uses.
     */
    init {
        addItemType(TYPE_SENDMEDICAL, R.layout.item_medical_home_sendmedical)
        addItemType(TYPE_INQUIRY, R.layout.item_medical_home_inquery)
        addItemType(TYPE_ACTIVITY, R.layout.item_medical_home_activities)
        addItemType(TYPE_HEALTHMALL, R.layout.item_medical_home_health_mall)
        addItemType(TYPE_SPECIALIZED_SUBJECT, R.layout.item_medical_home_specialized)
        addItemType(TYPE_CHINESEMEDICAL, R.layout.item_medical_home_chinese_medical)
        addItemType(TYPE_HEALTHSERVICE, R.layout.item_medical_home_health_service)
        addItemType(TYPE_HEALTHCLASS, R.layout.item_medical_home_health_class)
        addItemType(TYPE_TITLE, R.layout.item_medical_home_title)
        addItemType(TYPE_HEAD_LINE, R.layout.my_collect_message_item_autosize)
        addItemType(TYPE_HEAD_LINE_BIG, R.layout.item_medical_headline)
        addItemType(TYPE_PRIVATE_DOCTORS, R.layout.layout_medical_recyclerview)
    }


    /**
     * Read only to find a send-medical item's index. While null, that index is null, so neither
     * end matches and every send-medical row gets the center background.
     */
    private var mMedicalTagsEntities: MedicalTagsEntity? = null

    /**
     * Pixel sizes are computed once per adapter and passed to the image loader as target sizes;
     * this one is also used for the health-mall icon.
     */
    val sendmedicalLength = dp(45)

    val sendmedicalMarkLength = dp(45)

    val inquiryHeight = dp(70)
    val inquiryWidth = dp(170)

    val specializedlength = dp(38)
    val chinesemedicalLength = dp(158)

    val healthserviceWidth = dp(101)
    val healthserviceHeight = dp(115)
    fun setMedicalTagsEntity(medicalTagsEntity: MedicalTagsEntity) {
        this.mMedicalTagsEntities = medicalTagsEntity
    }

    /**
     * Items whose view type has no branch bind nothing. Only the private-doctor branch lacks the
     * tag guard, so it rebuilds its row on every bind.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TYPE_SENDMEDICAL -> {
                item as SendMedicalBean
                // The skip uses the bean's equals. A recycled holder that showed a different bean
                // fails this check, is fully rebound, and is then tagged with the new bean.
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                ImageLoader.loadImageGlideCenterInside(
                    mRequestManager, holder.getView(R.id.iv_sendmedical_icon),
                    item.image_url, sendmedicalLength, sendmedicalLength
                )
                holder.setText(R.id.tv_sendmedical_title, item.main_title)
                holder.setText(R.id.tv_sendmedical_desc, item.sub_title)
                // The mark image loads only when the flag is set. Without the flag, the view is
                // just hidden below and keeps whatever it showed before.
                if (item.isHas_corner_mark) {
                    ImageLoader.loadImageGlideCenterInside(
                        mRequestManager,
                        holder.getView(R.id.ic_medical_mark),
                        item.corner_mark_url,
                        sendmedicalMarkLength,
                        sendmedicalMarkLength
                    )
                }
                holder.setVisible(R.id.ic_medical_mark, item.isHas_corner_mark)
                // Picks the background by index when there are several send-medical rows. For
                // example, with 4 rows, index 0 gets left, index 3 gets right, and 1 and 2 get
                // center; a single row always gets center.
                val sendMedicalSize = getItemCountByType(TYPE_SENDMEDICAL)
                if (sendMedicalSize > 1) {
                    // The index comes from the tag entity's sendMedicals list through indexOf, not
                    // from the adapter position, so that list must hold equal beans in the same
                    // order. A bean not found gives -1, which falls to center.
                    val position = mMedicalTagsEntities?.tag_items?.sendMedicals?.indexOf(item)
                    if (position == 0) {
                        holder.itemView.setBackgroundResource(R.drawable.bg_medical_sendmedical_left)
                    } else if (position == sendMedicalSize - 1) {
                        holder.itemView.setBackgroundResource(R.drawable.bg_medical_sendmedical_right)
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.bg_medical_sendmedical_center)
                    }
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_medical_sendmedical_center)
                }
            }

            TYPE_INQUIRY -> {
                item as InquiryBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                ImageLoader.loadImageGlideCenterInside(
                    mRequestManager,
                    holder.getView(R.id.iv_sendmedical_inquery),
                    item.image_url,
                    inquiryWidth, inquiryHeight
                )
            }

            TYPE_ACTIVITY -> {
                item as ActivityListBean
                // When the same bean returns, the banner keeps its adapter and only re-sets its
                // current page.
                val banner: Banner<ActivityBean, ActivityBannerAdapter> =
                    holder.getView(R.id.iv_sendmedical_activity)
                if (holder.itemView.tag == item) {
                    banner.setCurrentItem(banner.currentItem)
                    return
                }
                holder.itemView.tag = item

                // A new item gets a fresh banner adapter that auto-advances every 5000 ms and
                // shows a circle indicator.
                banner.setAdapter(ActivityBannerAdapter(item.activityBeans, mRequestManager))
                    .setLoopTime(5000)
                    .setIndicator(CircleIndicator(banner.context))
                // Both calls keep the banner from being focusable, including in touch mode.
                banner.setFocusableInTouchMode(false)
                banner.isFocusable = false
            }

            TYPE_HEALTHMALL -> {
                item as HealthMallBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                ImageLoader.loadImageGlideCenterInside(
                    mRequestManager,
                    holder.getView(R.id.iv_sendmedical_mall_icon),
                    item.image_url,
                    sendmedicalLength, sendmedicalLength
                )
                holder.setText(R.id.tv_sendmedical_mall_category, item.main_title)

            }

            // The image view keeps its own tag as well as the row's, so when it already holds this
            // bean, both the image load and the title are skipped.
            TYPE_SPECIALIZED_SUBJECT -> {
                item as SpecializedBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                val imageView = holder.getView<ImageView>(R.id.iv_sendmedical_special_icon)
                if (imageView.tag == item) return
                ImageLoader.loadImageGlideCenterInside(
                    mRequestManager,
                    imageView,
                    item.image_url,
                    specializedlength, specializedlength
                )
                imageView.tag = item
                holder.setText(R.id.tv_sendmedical_mall_category, item.main_title)

            }

            TYPE_CHINESEMEDICAL -> {
                item as ChineseMedicalBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                ImageLoader.loadImageGlideCenterInside(
                    mRequestManager,
                    holder.getView(R.id.iv_sendmedical_chinese_medical),
                    item.image_url,
                    chinesemedicalLength, chinesemedicalLength
                )
            }

            TYPE_HEALTHSERVICE -> {
                item as HealthServiceBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                // This overload adds a placeholder drawable. The corner mark below is loaded at
                // the same target size as the main icon.
                ImageLoader.loadImageGlideCenterInside(
                    mRequestManager,
                    holder.getView(R.id.iv_sendmedical_icon),
                    item.image_url,
                    R.drawable.report_default, healthserviceWidth, healthserviceHeight
                )
                if (item.isHas_corner_mark) {
                    ImageLoader.loadImageGlideCenterInside(
                        mRequestManager,
                        holder.getView(R.id.ic_medical_mark),
                        item.corner_mark_url,
                        healthserviceWidth, healthserviceHeight
                    )
                }
                holder.setVisible(R.id.ic_medical_mark, item.isHas_corner_mark)
            }

            TYPE_HEALTHCLASS -> {
                item as HealthClassListBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                // A null layout manager marks a nested list that has not been set up yet. The
                // layout manager, adapter, click listener and divider are attached only once, so a
                // recycled holder does not stack decorations, and later binds only swap the list.
                val recyclerView: RecyclerView = holder.getView(R.id.rv_health_classes)
                if (null == recyclerView.layoutManager) {
                    recyclerView.layoutManager =
                        LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                    val adapter = HealthClassAdapter(mRequestManager);
                    // The clicked item is cast to MultiItemEntity, and that cast throws if it
                    // fails. Base beans log an analytics event and open direct_url, headlines open
                    // article_url, and any other type does nothing.
                    adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                        val entity = baseQuickAdapter.getItem(i) as MultiItemEntity
                        when (entity) {
                            is MedicalBaseBean -> {
                                MbClickUtils.onClickEvent(
                                    view.context,
                                    adapter::class.java,
                                    entity.action_name
                                )
                                ActivityUtils.goToWebpage(
                                    view.context,
                                    entity.direct_url,
                                    "",
                                    "#2ACFC1"
                                )
                            }

                            is HeadlineBean -> {
                                ActivityUtils.goToWebpage(
                                    view.context,
                                    entity.article_url,
                                    "",
                                    "#2ACFC1"
                                )
                            }

                        }
                    }
                    // Adapter type must stay HealthClassAdapter, because the update call after
                    // this block casts to it.
                    recyclerView.adapter = adapter
                    val dividerItemDecoration: Drawable? =
                        ContextCompat.getDrawable(
                            recyclerView.context,
                            R.drawable.shape_divider_white_14dp
                        )
                    // The divider is added only when the drawable resolves; otherwise items sit
                    // with no spacing decoration.
                    if (null != dividerItemDecoration) {
                        val divider =
                            DividerItemDecoration(
                                recyclerView.context,
                                DividerItemDecoration.HORIZONTAL
                            )
                        divider.setDrawable(dividerItemDecoration)
                        recyclerView.addItemDecoration(divider)
                    }
                }
                (recyclerView.adapter as HealthClassAdapter).updateList(item.healthClassBeans)
            }

            TYPE_HEAD_LINE, TYPE_HEAD_LINE_BIG -> {
                item as HeadlineBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                // Shows a placeholder while loading and the common error drawable on failure, with
                // a corner radius of 20.
                ImageLoader.loadImageWithPlaceAndErrorCropRadius(
                    mRequestManager,
                    holder.getView(R.id.my_collect_item_thumbs),
                    item.cover,
                    R.drawable.informationpicature, com.norvidor.base_utils.R.drawable.common_error,
                    20
                )
                holder.setText(R.id.my_collect_item_names, item.title)
                holder.setText(
                    R.id.my_collect_timer,
                    TimeUtil.getDateYMD(item.create_date)
                )
                // Page views are always shown for both headline layouts.
                holder.setVisible(R.id.tv_page_views,true)
                val pageViewIdResources = R.id.tv_page_views;
                // Counts below 10000 show as-is, so 9999 shows "9999". Larger counts are divided
                // by 10000 and given one decimal with a "w" suffix, so 25000 becomes 2.5f and
                // shows "2.5w". String.format uses the default locale, so the decimal separator
                // follows it.
                if(item.page_views<10000){
                    holder.setText(pageViewIdResources,item.page_views.toString())
                }else{
                    val string=String.format("%.1fw",(item.page_views/10000f))
                    holder.setText(pageViewIdResources,string)
                }
            }

            // Title rows have no click of their own; only the optional "more" link acts.
            TYPE_TITLE -> {
                item as TagsBean
                if (holder.itemView.tag == item) return
                holder.itemView.tag = item
                holder.setText(R.id.tv_category_title, item.tag_name)
                val moreIdResources = R.id.tv_more_url
                // When has_more is false, the link is hidden but any listener set by an earlier
                // bind on this view stays attached.
                holder.setVisible(moreIdResources, item.isHas_more)
                if (item.isHas_more) {
                    holder.getView<TextView>(moreIdResources).setOnClickListener {
                        // The analytics event name is built from the tag name, and the click then
                        // opens more_url.
                        MbClickUtils.onClickEvent(
                            holder.itemView.context,
                            MedicalHomeFragment.javaClass,
                            "互联网医院-${item.tag_name}-更多"
                        )
                        ActivityUtils.goToWebpage(
                            holder.itemView.context,
                            item.more_url,
                            "",
                            "#2ACFC1"
                        )
                    }
                }
            }

            // Runs on every bind: a new adapter and layout manager are created each time, because
            // no tag check guards this branch.
            TYPE_PRIVATE_DOCTORS -> {
                item as PrivateDoctorListBean
                val adapter = PrivateDoctorAdapter(item.privateDoctorList, mRequestManager)
                val recyclerView: RecyclerView = holder.getView(R.id.rv_medical_doctor)
                recyclerView.layoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = adapter
                // The lambda's adapter parameter shadows the outer val; it is the clicked list's
                // adapter. A row click opens the doctor's page.
                adapter.setOnItemClickListener { adapter, view, position ->
                    val entity = adapter.data[position] as PrivateDoctorBean
                    ActivityUtils.goToWebpage(
                        holder.itemView.context,
                        entity.doctorDirectUrl,
                        "",
                        "#2ACFC1"
                    )
                }
                // Among child clicks, only the exclusive button reacts, and it opens the patient
                // URL instead of the doctor's page.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.btn_exclusive_right) {
                        val entity = adapter.data[position] as PrivateDoctorBean
                        ActivityUtils.goToWebpage(
                            holder.itemView.context,
                            entity.patientDirectUrl,
                            "",
                            "#2ACFC1"
                        )
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Feeds activity images into the banner. Each bound activity row creates its own instance,
     * with the Glide request manager passed in from the outer adapter.
     */
    class ActivityBannerAdapter(activityBeans: List<ActivityBean>, requestManager: RequestManager) :
        BannerAdapter<ActivityBean, ActivityBannerAdapter.BannerViewHolder>(activityBeans) {
        var mRequestManager: RequestManager = requestManager
        /**
         * Replaces the banner's list in place and redraws all pages; convert itself builds a new
         * adapter instead of calling this.
         */
        fun updateList(list: List<ActivityBean>) {
            this.mDatas.clear()
            this.mDatas.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * The holder and data may be null, so every access is null-safe. A null holder loads
         * nothing and sets no click listener.
         */
        override fun onBindView(holder: BannerViewHolder?, data: ActivityBean?, position: Int, size: Int) {
            // Target size is 144×91 dp, and dp is computed on each bind.
            ImageLoader.loadImageGlideCenterInside(
                mRequestManager,
                holder?.imageView, data?.image_url, dp(144), dp(91)
            )
            // A click logs the bean's action_name under the fragment class, then opens direct_url.
            holder?.itemView?.setOnClickListener {
                MbClickUtils.onClickEvent(
                    it.context,
                    MedicalHomeFragment.javaClass,
                    data?.action_name
                )
                ActivityUtils.goToWebpage(
                    it.context,
                    data?.direct_url,
                    "",
                    "#2ACFC1"
                )
            }
        }

        /**
         * Each page is a plain ImageView built in code, so no layout is inflated.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            val imageView = ImageView(parent?.context);
            // 创建LayoutParams对象
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, // 宽度设置为MATCH_PARENT
                RelativeLayout.LayoutParams.MATCH_PARENT   // 高度设置为MATCH_PARENT
            )

            // 设置左右Margin
            params.marginStart = dp(6) // 左Margin，单位为dp
            // Pages fill the banner, minus 6 dp on each side, which leaves a visible gap between
            // pages.
            params.marginEnd = dp(6)   // 右Margin，单位为dp

            imageView.layoutParams = params
            // 设置缩放类型
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP;
            // CENTER_CROP fills the page and crops any overflow.
            return BannerViewHolder(imageView)
        }

        /**
         * Keeps a typed reference to the page's ImageView so onBindView can load into it without a
         * lookup.
         */
        class BannerViewHolder(imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
            var imageView: ImageView = imageView
        }
    }

    /**
     * Backs the horizontal health-class list; each item shows only its image.
     */
    class HealthClassAdapter(requestManager: RequestManager) :
        YiBaoBaseQuickAdapter<HealthClassBean, BaseViewHolder>(R.layout.item_sub_home_health_class, requestManager) {

        /**
         * Replaces the items in place and redraws the whole list.
         */
        fun updateList(list: List<HealthClassBean>) {
            this.data.clear()
            this.data.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Loads a center-cropped image with a corner radius of 20, using the common error drawable
         * when loading fails.
         */
        override fun convert(holder: BaseViewHolder, item: HealthClassBean) {
            ImageLoader.loadImageGlideRadiusCenterCropDefault(
                mRequestManager,
                holder.getView(R.id.iv_sendmedical_classes),
                item.image_url, 20, com.norvidor.base_utils.R.drawable.common_error
            )
        }
    }

}
