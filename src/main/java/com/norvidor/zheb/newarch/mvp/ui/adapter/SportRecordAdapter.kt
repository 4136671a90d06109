/*
 * Lists sport records using two row layouts, where type 1 also holds a nested list of medals
 * earned in that record. Each row shows a date header only when its start_time is on a different
 * day from the previous row. It then shows the icon, a styled time, label and distance line, the
 * duration and the pace. Images load through mRequestManager, which is also handed to each nested
 * medal adapter.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.newarch.data.entity.SportRecord

class SportRecordAdapter(list: MutableList<SportRecord>, requestManager: RequestManager) :
    YiBaoBaseMultiItemQuickAdapter<SportRecord, BaseViewHolder>(list, requestManager) {
    init {
        // Item type 0 uses the plain layout and type 1 uses the layout containing rv_got_medals.
        addItemType(0, R.layout.item_sport_record)
        addItemType(1, R.layout.item_sport_record_with_list)
    }

    /**
     * One pool is shared by every nested medal list, so inner row views can be reused across
     * records.
     */
    private val recycledPool = RecyclerView.RecycledViewPool()

    override fun convert(holder: BaseViewHolder, item: SportRecord) {
        // The first row always shows its date. Later rows hide it when they share a day with the
        // row above, so two runs on one day show one header. This relies on same-day records being
        // adjacent.
        val sameDay = if (holder.layoutPosition > 0)
            TimeUtil.inSameDay(item.start_time, getItem(holder.layoutPosition - 1).start_time)
        else false
        val tvSportRecordDate = R.id.tv_sport_record_date
        holder.setGone(tvSportRecordDate, sameDay)
        if (!sameDay) {
            holder.setText(tvSportRecordDate, TimeUtil.getDateMDate(item.start_time))
        }
        ImageLoader.loadImageGlide(
            mRequestManager,
            holder.getView(R.id.iv_sort_icon),
            item.type_icon
        )
        // Builds one line: the start time, then one label for sport_type_id 1 and the other for
        // any other id, then the distance with two decimals. Proportion 2.0 and bold are set right
        // after the distance is appended, and the unit follows.
        holder.setText(
            R.id.tv_time_distance, SpannableStringUtils
                .getBuilder(TimeUtil.getTimeHSByY(item.start_time))
                .append(" ")
                .append(if (item.sport_type_id == 1) "健走" else "跑步")
                .append(String.format("%.2f", item.distance))
                .setProportion(2.0f)
                .setBold()
                .append(" ")
                .append("公里")
                .create()
        )
        with(holder) {
            setText(R.id.tv_timer, TimeUtil.secondToHMS(item.duration))
            setText(R.id.tv_speed, TimeUtil.secondToMS(item.pace))
        }
        println("SportRecordAdapter.convert - ${holder.itemViewType}")
        if (holder.itemViewType == 1) {
            // Each bind creates a new layout manager and GotMedalAdapter, so a recycled row keeps
            // nothing from its previous record's medals.
            holder.getView<RecyclerView>(R.id.rv_got_medals).apply {
                // 初始化获得勋章列表布局
                setRecycledViewPool(recycledPool)
                layoutManager = LinearLayoutManager(holder.itemView.context)
                setHasFixedSize(true)
                val gotMedalAdapter = GotMedalAdapter(mRequestManager)
                this.adapter = gotMedalAdapter
                gotMedalAdapter.update(item.sport_achievement_list)
                // 抬起时把点击交给父布局
                setOnTouchListener { v, event ->
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        (v.parent as ViewGroup).performClick()
                    }
                    // Returning false lets the inner list still handle every touch, including
                    // scrolls, even after the parent click fires.
                    false
                }
            }
        }
    }

    /**
     * Replaces the data with a copy of the given list and redraws all rows.
     */
    fun update(list: List<SportRecord>) {
        setNewInstance(list.toMutableList())
        notifyDataSetChanged()
    }
}
