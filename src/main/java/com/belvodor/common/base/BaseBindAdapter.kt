/*
 * Quick adapter that inflates each item layout through data binding and stores the binding in the
 * item view's tag. On each bind it sets the item into the binding variable _br and flushes it.
 * createBaseViewHolder has to run before convert, because the holder's dataBinding getter reads
 * the tag written there.
 */
package com.belvodor.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.common.R

open class BaseBindAdapter<T> constructor(layoutResId: Int, private val _br: Int)
    : BaseQuickAdapter<T, BaseBindAdapter.BindViewHolder>(layoutResId) {

        /**
         * executePendingBindings applies the new item synchronously, so a recycled row shows it
         * before the next draw instead of a frame later.
         */
        public override fun convert(holder: BindViewHolder, item: T) {
        holder.dataBinding.apply {
            setVariable(_br,item)
            executePendingBindings()
        }
    }

    class BindViewHolder(view: View) : BaseViewHolder(view) {
        val dataBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

    public override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BindViewHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutResId,
            parent,
            false
        )
        return if (dataBinding == null) {
            super.createBaseViewHolder(parent, layoutResId) as BindViewHolder
        } else {
            // The tag is stored before the view is wrapped in a holder, so dataBinding finds it on
            // first access.
            createBaseViewHolder(dataBinding.root.apply {
                setTag(
                    R.id.BaseQuickAdapter_databinding_support,
                    dataBinding
                )
            }) as BindViewHolder
        }
    }

}
