/*
 * Popup that lists strings in a RecyclerView with a divider and reports the tapped string through
 * onItemClick. setList replaces the contents in place and refreshes the adapter.
 */
package com.norvidor.zheb.newarch.mvvm.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.zheb.R
import com.norvidor.zheb.view.RecyclerViewDivider
import razerdp.basepopup.BasePopupWindow

class ListSelectPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Filled only through setList; the click handler indexes it by adapter position.
     */
    private val stringList: MutableList<String> = mutableListOf()
    private val mAdapter =
        StringAdapter(
            stringList
        )
    private val mRvList: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_list) }
    var onItemClick: ((String) -> Unit)? = null

    fun setList(list: List<String>) {
        stringList.clear()
        stringList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    init {
        // Must come before the first mRvList access, since the lazy lookup searches this content
        // view.
        setContentView(R.layout.dialog_list_select)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mAdapter
        RecyclerViewDivider.Builder(this.context).let {
            it.setSize(1f).setOrientation(1)
                .setColor(com.norvidor.base_ui.widgets.colorRes(com.norvidor.base_ui.R.color.new_main_blue, context))
                .setStyle(3).build()
        }.also {
            mRvList.addItemDecoration(it)
        }
        // Passes the string itself, not the index, to onItemClick.
        mAdapter.setOnItemClickListener { _, _, i ->
            onItemClick?.invoke(stringList[i])
        }
    }
}
