/*
 * Shows linked family members under section titles with two view types: TYPE_FAMILY rows bound
 * from CardOwnerFamily into a LinkMemberItemView, and TYPE_TITLE rows built in code from
 * TitleEntity. onCreateDefViewHolder picks the holder class by viewType, and convert dispatches on
 * that holder class, so each entity must report the itemType that matches its class or the casts
 * fail. showCheckState is read only at bind time, so changing it affects only rows bound
 * afterwards. Stable ids come from the member id or the title text.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.R
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_ui.widgets.dp
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.LinkMemberItemView
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.LinkedMemberCheckState

/**
 * -1 is passed as the layout because both known view types build their own holders in
 * onCreateDefViewHolder.
 */
class NewLinkedMemberAdapter :
    BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(-1, mutableListOf()) {

    private var showCheckState = false

    /**
     * The color is resolved once, from the module context, when the adapter is constructed.
     */
    private val textColor = colorRes(R.color.gray_797878, ModuleZhebAppInit.getContext())
    private val itemHeight = dp(50)
    private val margin = dp(10)
    private val textSize = 14f

    override fun getItemCount(): Int {
        // Only data is counted, so positions here are plain data indices with no header offset.
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // Family rows use the hash of smemberId, or 0 when it is null. Title rows use the hash of
        // the text. Any other type gets 0, so those rows share one id.
        return when (getItemViewType(position)) {
            TYPE_FAMILY -> {
                (data[position] as CardOwnerFamily).smemberId?.hashCode()?.toLong() ?: 0
            }
            TYPE_TITLE -> {
                (data[position] as TitleEntity).title.hashCode().toLong()
            }
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    fun getShowCheckState(): Boolean {
        return showCheckState
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_FAMILY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(com.norvidor.zheb.R.layout.item_link_member_family, parent, false)
                NewLinkedMemberViewHolder(view)
            }
            TYPE_TITLE -> {
                // The title row is a RelativeLayout 50dp high whose only child is a TextView,
                // left-aligned and vertically centered with 10dp margins. TitleViewHolder depends
                // on that child being at index 0.
                val rl = RelativeLayout(parent.context)
                val title = AppCompatTextView(parent.context)
                // This 12f is overwritten with textSize (14f) in convert on every bind.
                title.textSize = 12f
                title.setTextColor(textColor)
                rl.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                lp.addRule(RelativeLayout.CENTER_VERTICAL)
                lp.marginStart = margin
                lp.marginEnd = margin
                rl.addView(title, lp)

                TitleViewHolder(rl)
            }
            else -> {
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

    fun setShowCheckState(showCheckState: Boolean) {
        this.showCheckState = showCheckState
    }

    fun updateList(list: List<MultiItemEntity>) {
        // toMutableList copies the list, so later changes to the caller's list do not reach the
        // adapter. setNewInstance swaps in the copy and refreshes.
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (holder is NewLinkedMemberViewHolder) {
            val lmItem = holder.getView<LinkMemberItemView>(com.norvidor.zheb.R.id.lm_item)

            val memberItem = item as CardOwnerFamily
            lmItem.tvName.text = memberItem.memberName
            lmItem.tvRelationShip.text = memberItem.relationShipString

            // When check states are off, both the state and reason views are hidden regardless of
            // check_state.
            if (showCheckState) {
                val checkState = memberItem.check_state

                // Seven states show the status label: the add and modify review states (auditing,
                // waiting and failed) plus frozen. Any other value hides both views.
                val stateFlag = ((checkState == LinkedMemberCheckState.STATE_ADD_AUDITING.type) ||
                        (checkState == LinkedMemberCheckState.STATE_ADD_AUDITED_FAILED.type) ||
                        (checkState == LinkedMemberCheckState.STATE_ADD_WAIT_AUDITING.type) ||
                        (checkState == LinkedMemberCheckState.STATE_MODIFY_TPA_AUDIT_FAILED.type) ||
                        (checkState == LinkedMemberCheckState.STATE_MODIFY_TPA_WAITING_AUDI.type) ||
                        (checkState == LinkedMemberCheckState.STATE_MODIFY_TPA_AUDITING.type) ||
                        (checkState == LinkedMemberCheckState.STATE_FROZEN.type))

                if (!stateFlag) {
                    lmItem.tvState.visibility = View.GONE
                    lmItem.tvReason.visibility = View.GONE
                } else {
                    lmItem.tvState.visibility = View.VISIBLE
                    lmItem.tvState.text = memberItem.checkStateString

                    // Only the two failed states show a reason, built as "原因：" followed by
                    // check_remark.
                    val reasonFlag = ((checkState == LinkedMemberCheckState.STATE_ADD_AUDITED_FAILED.type) ||
                            (checkState == LinkedMemberCheckState.STATE_MODIFY_TPA_AUDIT_FAILED.type))

                    if (reasonFlag) {
                        lmItem.tvReason.visibility = View.VISIBLE
                        lmItem.tvReason.text = SpannableStringUtils.getBuilder("原因：")
                            .append(memberItem.check_remark.toString())
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    lmItem.context,
                                    R.color.gray_bbbbbb
                                )
                            )
                            .create()
                    } else {
                        // The view is hidden explicitly so a recycled holder does not keep a
                        // reason from a failed member.
                        lmItem.tvReason.visibility = View.GONE
                    }
                }
            } else {
                lmItem.tvState.visibility = View.GONE
                lmItem.tvReason.visibility = View.GONE
            }
        } else if (holder is TitleViewHolder) {
            (item as TitleEntity).run {
                holder.getTitle().text = this.title
                // The size is applied on every bind, replacing the 12f set when the view was
                // created.
                holder.getTitle().textSize = textSize
            }
        }
    }

    class NewLinkedMemberViewHolder(parentView: View) : BaseViewHolder(parentView)

    /**
     * itemView must be a RelativeLayout whose first child is a TextView, or the casts in init
     * throw ClassCastException.
     */
    class TitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val title: TextView

        init {
            val rl = itemView as RelativeLayout
            title = rl.getChildAt(0) as TextView
        }

        fun getTitle(): TextView {
            return title
        }
    }

    companion object {
        /**
         * These must equal the itemType reported by CardOwnerFamily and TitleEntity respectively.
         */
        const val TYPE_FAMILY = 0
        const val TYPE_TITLE = 1
    }
}
