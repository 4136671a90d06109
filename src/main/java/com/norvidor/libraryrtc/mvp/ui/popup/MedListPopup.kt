/*
 * Shows a non-focusable floating panel that lists prescription orders and slides in and out beside
 * a toggle icon. Construction inflates the layout, looks up the views, then attaches an
 * OrderRxAdapter. updateData replaces the rows, refreshes the count and slides the panel open.
 * Taps on a row's icon or buy button become a URL, which is handed to the registered
 * OnItemChildClickListener.
 */
package com.norvidor.libraryrtc.mvp.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.data.Constant
import com.norvidor.libraryrtc.data.entity.OrderRx
import com.norvidor.libraryrtc.mvp.ui.adapter.OrderRxAdapter
import java.util.Locale

/**
 * @Description 药单面板
 */

class MedListPopup(context: Context?) : PopupWindow(context) {

    /** 根View */
    private var mRootView: View? = null

    private var mContext: Context? = null

    /** 悬浮 */
    private var mClFloatOrder: ConstraintLayout? = null

    /** 列表开关 */
    private var mIvListSwitch: AppCompatImageView? = null

    /** 列表 */
    private var mRecyclerView: RecyclerView? = null

    /** 数据源 */
    private var mOrderRxList: MutableList<OrderRx>? = null

    /** 适配器 */
    private var mAdapter: OrderRxAdapter? = null

    /**
     * True while the list is slid open. The next toggle click collapses the list when this is true
     * and expands it when false.
     */
    private var mOpenFlag: Boolean = false

    /** 药单数量 */
    private var mTvMedListCount: AppCompatTextView? = null

    private var mItemChildClickListener: OnItemChildClickListener? = null

    init {
        mContext = context
        // Created before init so that the adapter built in initData receives this list.
        mOrderRxList = mutableListOf()
        init(context)
    }

    private fun init(context: Context?) {
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), null)

        contentView = mRootView
        this.setBackgroundDrawable(null)

        // initView must run first because initData uses the RecyclerView it looks up. If that view
        // were still null, the safe calls would silently leave the adapter unattached.
        initView()
        initData()
    }

    @LayoutRes
    fun getLayoutId(): Int {
        return R.layout.popup_med_list
    }

    fun initData() {
        mRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView?.setHasFixedSize(true)
        mAdapter = OrderRxAdapter(mOrderRxList)
        mRecyclerView?.adapter = mAdapter
        /** 列表点击 */
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val adapterSize = mAdapter?.data?.size ?: 0
            // Drops a position that is no longer inside the adapter data.
            if (position >= adapterSize) return@setOnItemChildClickListener
            val item = mAdapter?.getItem(position)
            when (view.id) {
                R.id.iv_icon -> {
                    // Both ids are needed to fill the drug plan URL template, so a missing one
                    // drops the click.
                    if (item?.consultId.isNullOrEmpty() || item?.prescriptionNo.isNullOrEmpty()) return@setOnItemChildClickListener
                    // The Constant template is filled with consultId, then prescriptionNo, using a
                    // Chinese locale.
                    val url: String = String.format(
                        Locale.CHINESE,
                        Constant.URL_LB_DRUG_PLAN,
                        item?.consultId, item?.prescriptionNo
                    )
                    this.mItemChildClickListener?.onItemChildClick(url)
                }
                R.id.tv_buy -> {
                    // The buy button forwards the order's own redirect URL unchanged, and sends
                    // nothing when that URL is empty.
                    if (item?.redirectUrl.isNullOrEmpty()) return@setOnItemChildClickListener
                    this.mItemChildClickListener?.onItemChildClick(item?.redirectUrl)
                }
            }
        }
    }

    fun initView() {
        // Because the popup is not focusable, key input stays with the window beneath. Because
        // outside touches are off, touches outside the popup do not dismiss it.
        this.isFocusable = false
        this.isTouchable = true
        this.isOutsideTouchable = false
        mClFloatOrder = mRootView?.findViewById(R.id.cl_float_order)
        mIvListSwitch = mRootView?.findViewById(R.id.iv_list_switch)
        mIvListSwitch?.setOnClickListener { switchOrderRxListView(mOpenFlag) }
        mRecyclerView = mRootView?.findViewById(R.id.recyclerView)
        mTvMedListCount = mRootView?.findViewById(R.id.tv_med_list_count)
    }

    /** 切换列表 */
    private fun switchOrderRxListView(openFlag: Boolean,) {
        // Collapsing shifts the container right by the list's measured width. A list that has not
        // been measured yet gives 0, so the container does not move.
        if (openFlag) {
            /** 收起 */
            this.mClFloatOrder
                ?.animate()
                ?.translationX(
                    mRecyclerView?.measuredWidth?.toFloat() ?: 0f
                )
                ?.setDuration(300)
                ?.withEndAction {
                    this.mIvListSwitch?.setImageResource(R.drawable.ic_list_open)
                }
                ?.start()
        } else {
            /** 展开 */
            this.mClFloatOrder?.animate()
                ?.translationX(
                    0f
                )
                ?.withEndAction {
                    this.mIvListSwitch?.setImageResource(R.drawable.ic_list_close)
                }
                ?.setDuration(300)
                ?.start()
        }
        // The flag flips right away, before the 300 ms animation finishes.
        this.mOpenFlag = !openFlag
    }

    fun setItemChildClickListener(listener: OnItemChildClickListener) {
        this.mItemChildClickListener = listener
    }

    fun updateData(data: List<OrderRx>?) {
        // Returns early only when the current list is non-empty and equal to the new one, so an
        // empty current list always reloads.
        if (mOrderRxList.isNullOrEmpty().not() && mOrderRxList == data) return
        mOrderRxList?.clear()
        mOrderRxList?.addAll(data!!)
        // The adapter gets its own copy, which leaves mOrderRxList as the popup's record for the
        // equality check and the count.
        mAdapter?.setNewInstance(data?.toMutableList())
        mOpenFlag = false
        // Setting the flag to false and then expanding leaves the panel open with mOpenFlag true.
        // For example, 3 new orders show the list open with the count "(3)".
        switchOrderRxListView(false)
        val count = mOrderRxList?.size ?: 0
        mTvMedListCount?.text = "($count)"
    }

    interface OnItemChildClickListener {
        /**
         * child click
         * @param content url
         */
        fun onItemChildClick(content: String?)
    }
}
