/*
 * Draws a fixed four-step progress bar. The init block seeds the steps with only the first active,
 * and switchStep later moves the active range and redraws. Each row shows its step number and
 * title. Each row also has left and right connector lines whose checked state follows that step's
 * active flag.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.PhotoClaimProgressEntity

class ProgressPhotoClaimAdapter :
    BaseQuickAdapter<PhotoClaimProgressEntity, BaseViewHolder>(R.layout.item_photo_claim_progress) {
    init {
        // The steps are seeded at construction, so the bar has content before any data arrives.
        // number is the text shown in the round badge.
        data.add(PhotoClaimProgressEntity().apply {
            title = "基本信息"
            number = 1
            active = true
        })
        data.add(PhotoClaimProgressEntity().apply {
            title = "上传影像"
            number = 2
            active = false
        })
        data.add(PhotoClaimProgressEntity().apply {
            title = "确认信息 "
            number = 3
            active = false
        })
        data.add(PhotoClaimProgressEntity().apply {
            title = "完成提交"
            number = 4
            active = false
        })
        // Item ids come from each entity's hashCode in getItemId below.
        setHasStableIds(true)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoClaimProgressEntity) {
        // The first step has no left line and the last has no right line, so the bar has no loose
        // ends.
        holder.setVisible(R.id.iv_line_left, holder.layoutPosition != 0)
        holder.setVisible(
            R.id.iv_line_right,
            holder.layoutPosition != itemCount - 1
        )
        // Both lines take the row's own flag. Between an active step and the next inactive one,
        // the right line of the first is checked and the left line of the second is not.
        holder.getView<CheckBox>(R.id.iv_line_left).isChecked = item.active
        holder.getView<CheckBox>(R.id.iv_line_right).isChecked = item.active
        holder.getView<TextView>(R.id.tv_icon).apply {
            text = item.number.toString()
            isSelected = item.active
        }
        holder.getView<TextView>(R.id.tv_title).apply {
            text = item.title
            isSelected = item.active
        }
    }

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }


    /**
     * 切换当前步骤
     */
    fun switchStep(position: Int) {
        // position works as a count, not an index. Every step with an index below it becomes
        // active. For example, switchStep(2) activates steps 1 and 2, switchStep(0) clears all,
        // and any value above 4 activates all four.
        data.forEachIndexed { index, photoClaimProgressEntity ->
            photoClaimProgressEntity.active = index < position
        }
        notifyDataSetChanged()
    }
}
