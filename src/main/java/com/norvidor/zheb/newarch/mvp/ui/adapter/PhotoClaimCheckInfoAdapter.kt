/*
 * Shows a claim's review screen as one list that mixes section titles, basic-info rows and photo
 * tiles, binding each by the item's runtime class. init pairs each type constant from
 * MultiTypeConstant with a layout, and convert branches on PhotoClaimMedicalItem, PhotoVo or
 * PhotoClaimItem. updateList refills the data and redraws everything. CustomItemDecoration spaces
 * titles and photos and requires that the RecyclerView's adapter is this class.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.lib.ui.widget.TextDrawableView
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.dsl.loadImage
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo

/**
 * Claim info detail adapter.
 */
class PhotoClaimCheckInfoAdapter(requestManager: RequestManager) : YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf(), requestManager) {

    init {
        // Each item's itemType must be one of these three registered types to get a layout.
        addItemType(TYPE_TITLE, R.layout.item_claim_medical_title)
        addItemType(TYPE_BASIC_INFO, R.layout.item_photo_claim_check_basic_info)
        addItemType(TYPE_IMAGE, R.layout.item_photo_claim_check_image)
        setHasStableIds(true)
        // Taps on the photo, the example button and the upload-status overlay go to the child
        // click listener.
        addChildClickViewIds(R.id.iv_photo, R.id.btn_medical_example, R.id.v_upload_status)
    }

    override fun getItemId(position: Int): Long {
        // Ids come from hashCode, the same scheme as PhotoClaimAdapter.
        return data[position].hashCode().toLong()
    }

    fun updateList(list: List<MultiItemEntity>) {
        // Clears and refills the list the adapter already holds instead of replacing it, then
        // redraws all rows.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is PhotoClaimMedicalItem -> {
                // With size 3 the title reads typeName(3 张); a size of zero or less shows typeName
                // alone.
                if (item.size > 0) {
                    holder.setText(R.id.tv_id_title, item.typeName + "(" + item.size + " 张)")
                } else {
                    holder.setText(R.id.tv_id_title, item.typeName)
                }
                // The example button is shown on every title row, labelled with operationName.
                holder.setVisible(R.id.btn_medical_example, true)
                holder.setText(R.id.btn_medical_example, item.operationName)
            }
            is PhotoVo -> {
                // setGone with false makes the photo visible.
                holder.setGone(R.id.iv_photo, false)
                // A non-empty originalPath is loaded in preference to imgSrc; imgSrc is used only
                // when originalPath is null or empty, and if both are absent no image is
                // requested.
                if (TextUtils.isEmpty(item.originalPath)) {
                    if (item.imgSrc != null) holder.getView<ImageView>(R.id.iv_photo).loadImage(mRequestManager, item.imgSrc!!)
                } else {
                    if (item.originalPath != null) holder.getView<ImageView>(R.id.iv_photo).loadImage(mRequestManager, item.originalPath!!)
                }
                // The status view is read as TextDrawableView and cast to AppCompatTextView to set
                // its compound drawable.
                val view = holder.getView<TextDrawableView>(R.id.tv_upload_status) as AppCompatTextView
                // uploadStatus 2 shows the failure label with an error icon at its end, plus the
                // tappable overlay; any other status hides both.
                if (item.uploadStatus == 2) {
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0)
                    holder.setGone(R.id.tv_upload_status, false)
                    holder.setGone(R.id.v_upload_status, false)
                    holder.setText(R.id.tv_upload_status, "上传失败")
                } else {
                    holder.setGone(R.id.tv_upload_status, true)
                    holder.setGone(R.id.v_upload_status, true)
                }
            }
            is PhotoClaimItem -> {
                holder.setText(R.id.tv_basic_title, item.title.get())
                // Bank masking is checked before ID masking here, the reverse of
                // PhotoClaimAdapter, which matters only when both flags are set.
                val showValue: String? = when {
                    item.isBank -> {
                        CommAppUtils.bankNoShow(item.value)
                    }
                    item.isID -> {
                        CommAppUtils.idNoShow(item.value)
                    }
                    else -> {
                        item.value
                    }
                }
                holder.setText(R.id.tv_basic_value, showValue)
            }
        }
    }

    /**
     * Adds spacing around title and photo rows in the check-info list.
     */
    class CustomItemDecoration : RecyclerView.ItemDecoration() {
        private var backgroundColor: Int = ContextCompat.getColor(ModuleZhebAppInit.application, com.norvidor.base_ui.R.color.white_FCFCFC)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Throws ClassCastException if attached to a RecyclerView whose adapter is not this
            // class.
            val adapter: PhotoClaimCheckInfoAdapter = parent.adapter as PhotoClaimCheckInfoAdapter
            // getChildAdapterPosition returns -1 for a view being removed, and such a view gets
            // no offsets.
            val item = adapter.data.getOrNull(parent.getChildAdapterPosition(view)) ?: return
            // Titles get 6dp above; photos get 5dp top and bottom and 3dp on each side, so
            // adjacent photos sit 6dp apart across and 10dp apart down. Basic-info rows get no
            // offset.
            when (item) {
                is PhotoClaimMedicalItem -> {
                    outRect.top = dp(6)
                }
                is PhotoVo -> {
                    outRect.top = dp(5)
                    outRect.bottom = dp(5)
                    outRect.left = dp(3)
                    outRect.right = dp(3)
                }
            }
        }

    }
}
