/*
 * Renders the three measurement cards (blood sugar, uric acid, total cholesterol): name, unit,
 * latest value, record time and a colored status badge. One card is highlighted as selected;
 * selectPosition moves the highlight and redraws every row. The sugar card alone shows a clickable
 * date view, registered as a child click target for the host to handle.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.BloodThreeItemEntity

class BloodThreeItemBaseAdapter
:BaseQuickAdapter<BloodThreeItemEntity, BaseViewHolder>(R.layout.item_blood_three_measurement, null){
    // Index of the highlighted card, compared against each holder's layoutPosition in convert; it
    // starts at 1, so the second card is highlighted before any selection.
    var mSelectedPosition = 1

    fun selectPosition(position: Int) {
        this.mSelectedPosition = position
        // The redraw is posted to the RecyclerView's queue, so it runs after the current call
        // returns instead of inside it.
        this.recyclerView.post(Runnable {
            this.notifyDataSetChanged()
        })
    }

    init {
        // Lets the host's child-click listener receive taps on the sugar date view.
        addChildClickViewIds(R.id.tv_measure_sugar_date)
    }

    fun update(list: List<BloodThreeItemEntity>) {
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: BloodThreeItemEntity) {
        holder.setText(R.id.tv_measurement_name, item.name)
        holder.setText(R.id.tv_measurement_unit, item.unit)
        // The date view shows only when the item's name equals the blood-sugar constant exactly.
        holder.setVisible(R.id.tv_measure_sugar_date,item.name == MEASUREMENT_BLOOD_SUGAR)
        holder.setVisible(R.id.iv_bg,mSelectedPosition == holder.layoutPosition)

        // "--" marks a card with no reading: value stays "--", the record time is blanked and the
        // status badge is hidden.
        if(item.value!="--"){
            holder.setText(R.id.tv_mesurement_value, item.value)
            holder.setText(R.id.tv_last_measure_sugar_date, item.record_time)
            holder.setText(R.id.tv_status, item.state)
            holder.setVisible(R.id.tv_status, true)
            // mutate gives this view its own drawable copy, so recoloring one badge leaves other
            // views using the same background unchanged; the cast requires the badge background to
            // be a GradientDrawable.
            holder.getView<TextView>(R.id.tv_status).background.mutate().run {
                val backgroundDrawable = this as GradientDrawable
                // A null textBgColor leaves whatever color the badge last had, which can come from
                // a recycled row.
                item.textBgColor?.let { backgroundDrawable.setColor(it) }
            }

        }else{
            holder.setText(R.id.tv_mesurement_value, "--")
            holder.setText(R.id.tv_last_measure_sugar_date, "")
            holder.setVisible(R.id.tv_status, false)
        }
    }

    companion object{
        const val MEASUREMENT_BLOOD_SUGAR = "血糖"
        const val MEASUREMENT_BLOOD_URI = "尿酸"
        const val MEASUREMENT_BLOOD_CHOLESTENONE = "总胆固醇"
    }
}
