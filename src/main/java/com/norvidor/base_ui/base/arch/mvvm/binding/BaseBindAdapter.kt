/*
 * Generic BaseQuickAdapter that binds each row through data binding instead of looking up views by
 * hand. createBaseViewHolder inflates the row binding and stores it in the root view's tag under a
 * fixed id. BindViewHolder reads it back from that tag, and convert puts the item and the shared
 * Glide request manager into the layout variables whose ids are _br and _requestBr.
 */
package com.norvidor.base_ui.base.arch.mvvm.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.common.R

open class BaseBindAdapter<T>(
    layoutResId: Int,
    private val _br: Int,
    private val _requestBr: Int,
    private val requestManager: RequestManager
) :
    BaseQuickAdapter<T, BaseBindAdapter.BindViewHolder>(layoutResId) {

    override fun convert(holder: BindViewHolder, item: T) {
        val dataBinding: ViewDataBinding = holder.dataBinding
        dataBinding.setVariable(_br, item)
        dataBinding.setVariable(_requestBr, requestManager)
        // Binding now rather than on the next frame keeps a recycled row from briefly showing its
        // previous item.
        dataBinding.executePendingBindings()
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BindViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutResId, parent, false
        )
        return BindViewHolder(binding.root.apply {
            setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        })
    }

    class BindViewHolder(view: View) : BaseViewHolder(view) {
        val dataBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
