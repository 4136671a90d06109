/*
 * Shows medal levels as a vertical timeline, one row per MedalBean, where acquired == 1 marks a
 * reached level. Each row draws top and bottom connectors. A reached row gets a highlighted
 * background and shows the date it was reached. update swaps in a copy of the list.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.protocal.base.restful.entity.MedalBean
import com.norvidor.zheb.R

class SportMedalLevelAdapter : BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.item_sport_level) {

    /**
     * 更新数据元
     */
    fun update(list: List<MedalBean>) {
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: MedalBean) {
        // The first row hides its top line and the last row hides its bottom line.
        holder.setGone(R.id.v_line_top, holder.layoutPosition == 0)
        holder.setGone(R.id.v_line_bottom, holder.layoutPosition == itemCount - 1)
        holder.getView<View>(R.id.v_line_top).isSelected = item.acquired == 1
        // The bottom line follows the next row's acquired flag. The segment between rows i and i+1
        // is therefore lit only when i+1 is reached, matching row i+1's top line. The last row has
        // no next item, hence the guard.
        if (holder.layoutPosition < itemCount - 1) {
            holder.getView<View>(R.id.v_line_bottom).isSelected =
                getItem(holder.layoutPosition + 1).acquired == 1
        }

        holder.setText(R.id.tv_sport_level_name, item.medal_grade_name)
        holder.setText(R.id.tv_level_desc, item.remark)
        when (item.acquired) {
            0 -> {
                holder.setGone(R.id.tv_complete_time, true)
                holder.getView<View>(R.id.v_bg_level).isSelected = false
            }
            // The date comes from get_time through TimeUtil.getDateYMD and is followed by a fixed
            // suffix.
            1 -> {
                holder.getView<View>(R.id.v_bg_level).isSelected = true
                val tvCompleteTime = R.id.tv_complete_time
                holder.setGone(tvCompleteTime, false)
                holder.setText(
                    tvCompleteTime, String.format(
                        "%s 达成",
                        TimeUtil.getDateYMD(item.get_time)
                    )
                )
            }
        }
    }
}
