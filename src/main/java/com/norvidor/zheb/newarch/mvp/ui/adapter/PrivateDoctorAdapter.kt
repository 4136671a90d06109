/*
 * Binds PrivateDoctorBean items into cards that show a patient's name and avatar and a doctor's
 * name, tag, message and time, with both images loaded through the supplied Glide RequestManager.
 * onCreateViewHolder sizes each card from the raw screen width and narrows it only when the list
 * holds more than one item. convert fills the views and clears the right margin on every card but
 * the last. Both methods read the adapter's current data size, so card sizing follows the list as
 * it is when each holder is created.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.newarch.data.entity.medicalentities.PrivateDoctorBean
import me.jessyan.autosize.utils.ScreenUtils

class PrivateDoctorAdapter(
    list: List<PrivateDoctorBean>,
    requestManager: RequestManager
) : YiBaoBaseQuickAdapter<PrivateDoctorBean, BaseViewHolder>(R.layout.item_medical_private_doctors,
    list.toMutableList(),
    requestManager
) {
    init {
        // Taps on btn_exclusive_right reach the adapter's child click listener rather than the
        // item click listener.
        addChildClickViewIds(R.id.btn_exclusive_right)
    }

    override fun convert(holder: BaseViewHolder, item: PrivateDoctorBean) {
        holder.setText(R.id.tv_name, item.patientName)
        ImageLoader.loadImageGlide(mRequestManager, holder.getView<ImageView>(R.id.iv_avatar_patient), item.patientImage)
        holder.setText(R.id.tv_doctor_name, item.doctorName)
        holder.setText(R.id.tv_doctor_name_title, item.doctorTag)
        holder.setText(R.id.tv_doctor_msg, item.doctorMsg)
        holder.setText(R.id.tv_msg_time, item.msgTime)
        ImageLoader.loadImageGlide(mRequestManager, holder.getView<ImageView>(R.id.iv_doctor_avatar), item.doctorImage)
        // 多项时，除最后一项外右侧外边距置为0
        if (data.size > 1) {
            // Only the final position keeps its margin; with 3 items, positions 0 and 1 get
            // rightMargin 0.
            if (holder.layoutPosition < data.size - 1) {
                // The cast requires the item's layout params to be MarginLayoutParams, otherwise
                // it throws ClassCastException.
                val margin = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                margin.rightMargin = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Index 0 of the raw screen size is the width in pixels.
        val screenWidth = ScreenUtils.getRawScreenSize(parent.context)[0]
        val itemLayout = baseViewHolder.itemView
        if (data.size > 1) {
            // Integer division runs first; a 1080 px width gives 1080 / 20 = 54, then 54 * 17 =
            // 918 px.
            itemLayout.layoutParams.width = screenWidth / 20 * 17  //根据屏幕宽度，动态调整 主体内容宽度
        }
        // With a 1080 px width, 1080 / 69 = 15 after truncation, then 15 * 31 = 465 px.
        itemLayout.layoutParams.height = screenWidth / 69 * 31 //高度按屏幕宽度的比例计算
        return baseViewHolder
    }
}
