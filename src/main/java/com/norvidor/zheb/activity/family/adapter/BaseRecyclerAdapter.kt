package com.norvidor.zheb.activity.family.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

/**
 * 绑定Glide的基础adapter
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder>(val mRequestManager: RequestManager) :
    RecyclerView.Adapter<VH>()
