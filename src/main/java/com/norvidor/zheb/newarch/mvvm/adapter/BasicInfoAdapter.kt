/*
 * Binds ItemInfo title and value rows to the problem-detail info item layout, giving each row its
 * item and the shared Glide RequestManager through data-binding variables.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.base.arch.mvvm.binding.BaseBindAdapter
import com.norvidor.zheb.BR
import com.norvidor.zheb.R

class BasicInfoAdapter(requestManager: RequestManager) : BaseBindAdapter<ItemInfo>(
        R.layout.item_problem_detail_info,
        BR.iteminfo,
        BR.requestManager,
        requestManager
) {
}
