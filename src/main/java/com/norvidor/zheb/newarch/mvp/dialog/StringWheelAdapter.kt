/*
 * Feeds a wheel picker from an internal string list that updateList replaces wholesale; indexOf
 * returns -1 for a value not in the list.
 */
package com.norvidor.zheb.newarch.mvp.dialog

import com.norvidor.base_ui.widgets.wheelview.adapter.WheelAdapter

class StringWheelAdapter : WheelAdapter<String> {
    private val mList = ArrayList<String>()
    override fun getItemsCount(): Int {
        return mList.size
    }

    fun updateList(list: List<String>) {
        mList.clear()
        mList.addAll(list)
    }

    override fun getItem(index: Int): String {
        return mList[index];
    }

    override fun indexOf(o: String?): Int {
        return mList.indexOf(o)
    }
}
