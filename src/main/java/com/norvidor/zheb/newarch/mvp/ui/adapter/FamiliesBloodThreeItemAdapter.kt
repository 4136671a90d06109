/*
 * Shows family members as avatar chips in a row, with one chip marked as selected. selectPosition
 * records the index and redraws all rows. convert then gives the selected chip a blue avatar
 * border, blue name and visible dot, and gives every other chip white styling. selectedFamily
 * returns the member at the selected index.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.graphics.Color

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.data.entity.FamilyExtra
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter

import de.hdodenhof.circleimageview.CircleImageView

class FamiliesBloodThreeItemAdapter(requestManager: RequestManager)
    : YiBaoBaseQuickAdapter<FamilyExtra, BaseViewHolder>(R.layout.item_blood_three_family, requestManager) {

    /**
     * Starts at 0, so the first member is selected until selectPosition is called.
     */
    private var mSelectedPosition = 0
    /**
     * getItem reads the data list at the stored index, so the list must contain that index or the
     * read fails.
     */
    val selectedFamily:FamilyExtra
        get() = getItem(mSelectedPosition)

    fun selectPosition(position: Int) {
        this.mSelectedPosition = position
        // A full refresh is needed because both the old and the new selected rows change
        // appearance.
        this.notifyDataSetChanged()
    }

    fun update(list: List<FamilyExtra>) {
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: FamilyExtra) {
        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager,holder.getView(R.id.iv_family_avatar), item.head_thumb,
            R.drawable.me_message_head_portrait_two,R.drawable.me_message_head_portrait_two)

        // A member with a remark name shows it; otherwise the family role name is shown.
        holder.setText(R.id.tv_blood_three_name,  if (item.haveRemarkName()) item.remark_name else item.opp_family_role_name)

        // The dot is gone on every row except the selected one.
        holder.setGone(R.id.v_dot, holder.layoutPosition != mSelectedPosition)

        if(holder.layoutPosition == mSelectedPosition){
            holder.getView<CircleImageView>(R.id.iv_family_avatar)
                .borderColor = Color.parseColor("#FF437EBA")
            holder.setTextColor(R.id.tv_blood_three_name, Color.parseColor("#FF437EBA"))
        }else{
            holder.getView<CircleImageView>(R.id.iv_family_avatar).borderColor = Color.WHITE
            holder.setTextColor(R.id.tv_blood_three_name, Color.WHITE)
        }
    }
}
