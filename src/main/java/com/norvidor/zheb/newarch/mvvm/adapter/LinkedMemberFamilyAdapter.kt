/*
 * Lists linked family members as FamilyLinkedItemView rows with a name and a checkbox, building
 * them in code instead of from a layout resource. toggle keeps at most one member checked, and
 * updateList replaces the whole list. Both then redraw every row.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.widgets.dp
import com.norvidor.protocal.model.family.FamilyC
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.FamilyLinkedItemView

class LinkedMemberFamilyAdapter : BaseQuickAdapter<FamilyC, LinkedMemberFamilyAdapter.FamilyViewHolder>(0, ArrayList<FamilyC>()) {
    companion object {
        /**
         * Shared and mutable; a new value only affects row holders created afterwards.
         */
        var dividerWidth = dp(5)
    }

    /**
     * Checks only the item at checkPosition and clears all others, so an out-of-range position
     * leaves every item unchecked.
     */
    fun toggle(checkPosition: Int) {
        data.forEachIndexed { index, familyBeen ->
            familyBeen.isChecked = index == checkPosition
        }
        notifyDataSetChanged()
    }

    fun updateList(list: List<FamilyC>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: FamilyViewHolder, item: FamilyC) {
        val itemView = holder.itemView as FamilyLinkedItemView
        itemView.tvFamilyName.text = item.real_name
        itemView.cbFamily.isChecked = item.isChecked

    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): FamilyViewHolder {
        // Each row is half the parent's set height less two divider widths, e.g. a 400 px parent
        // with a 10 px divider gives 180 px; a wrap or match height is negative and gives a
        // negative row height.
        val height = parent.layoutParams.height / 2 - dividerWidth * 2
        val familyLinkedItemView = FamilyLinkedItemView(parent.context, height = height)
        return FamilyViewHolder(familyLinkedItemView)
    }


    class FamilyViewHolder(itemView: FamilyLinkedItemView) : BaseViewHolder(itemView)
}
