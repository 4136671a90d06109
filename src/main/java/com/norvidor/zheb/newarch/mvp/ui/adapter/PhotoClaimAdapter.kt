/*
 * Binds a list of PhotoClaimItem rows to InfoItemLayout views and writes typed text back into the
 * bound item. updateAll replaces the data and indexes each item by its title in mutableMap, so
 * updateValue, changeEditMode and getItemByTitle work on the same objects the list holds and only
 * after updateAll has run. On each bind, convert masks ID and bank values, maps textType to an
 * input style, and attaches a ValueTextWatcher to the EditText only while it has focus.
 * focusPosition marks one row to warn about and scroll to once.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.widgets.doOnMainThreadIdle
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.widgets.InfoItemLayout
import java.lang.ref.WeakReference

/**
 * @Description  Photo claim adapter.
 */
class PhotoClaimAdapter : BaseQuickAdapter<PhotoClaimItem, BaseViewHolder>(R.layout.item_photo_claim) {

    /**
     * Copies edited text into the item at the position captured at bind time; the adapter is held
     * weakly so a listener left on an EditText does not keep the adapter reachable.
     */
    class ValueTextWatcher(adapter: PhotoClaimAdapter, private var position: Int) : TextWatcher {
        private var mWeakReference: WeakReference<PhotoClaimAdapter> = WeakReference(adapter)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Returns without writing once the adapter has been collected.
            val adapter: PhotoClaimAdapter? = mWeakReference.get()
            adapter?.data?.get(position)?.value = s.toString()
        }

        fun release() {
            mWeakReference.clear()
        }
    }

    /** Items keyed by their title. */
    private val mutableMap = mutableMapOf<PhotoClaimConstant, PhotoClaimItem>()

    /**
     * Position of the item to highlight and scroll to on its next bind, -1 for none.
     */
    var focusPosition: Int = -1

    init {
        // Stable ids let RecyclerView match views to items across notifyDataSetChanged; each id is
        // the item's hashCode widened to Long.
        setHasStableIds(true)
        // Clicks on each row's custom icon are delivered to the adapter's child click listener.
        addChildClickViewIds(com.norvidor.base_ui.R.id.il_custom_icon)
    }

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    fun getPosition(item: PhotoClaimItem): Int {
        // indexOf compares with equals and returns the first match, or -1 when the item is absent.
        return data.indexOf(item)
    }

    fun updateAll(list: List<PhotoClaimItem>) {
        // Map entries are written by title, so if two items share a title the later one is what
        // the lookups return.
        setNewInstance(list.toMutableList())
        data.forEach {
            mutableMap[it.title] = it
        }
    }

    fun updateValue(title: PhotoClaimConstant, value: String?) {
        // Does nothing if no loaded item has this title, but still redraws every row, since the
        // item's position is never looked up.
        mutableMap[title]?.value = value
        notifyDataSetChanged()
    }

    fun changeEditMode(title: PhotoClaimConstant, editMode: Int) {
        // convert reads editMode 1 as editable and 2 as frozen.
        mutableMap[title]?.editMode = editMode
        notifyDataSetChanged()
    }

    fun getItemByTitle(title: PhotoClaimConstant): PhotoClaimItem? {
        return mutableMap[title]
    }

    override fun convert(holder: BaseViewHolder, item: PhotoClaimItem) {
        // The watcher captures this bind's layout position, so text typed later is written into
        // the item shown here.
        val mWatcher = ValueTextWatcher(this, holder.layoutPosition)
        val infoItemLayout: InfoItemLayout = holder.getView(R.id.il_photo_claim)
        // The deferred block runs once the view is idle and laid out, so infoItemLayout.top is
        // known; clearing focusPosition inside it stops later binds from warning or scrolling
        // again. The scroll target is the row's top plus the RecyclerView's top inside the
        // NestedScrollView two parents up.
        if (focusPosition == holder.layoutPosition) {
            /** Show the warning and smooth scroll to the focused InfoItemLayout once */
            doOnMainThreadIdle({
                infoItemLayout.showWarning()
                focusPosition = -1
                (recyclerView.parent?.parent as? NestedScrollView)?.smoothScrollTo(0, (infoItemLayout.top + recyclerView.top))
            })
        }
        // ID masking wins when both isID and isBank are set.
        val showValue: String? = if (item.isID) {
            CommAppUtils.idNoShow(item.value)
        } else if (item.isBank) {
            CommAppUtils.bankNoShow(item.value)
        } else {
            item.value
        }
        infoItemLayout.title = item.title.get()
        // textType 1 and 2 both use the phone keypad and differ only in style; any other value,
        // including 0, gets plain text.
        when (item.textType) {
            1 -> {
                infoItemLayout.mInputType = InputType.TYPE_CLASS_PHONE
                infoItemLayout.setNumberStyle()
            }
            2 -> {
                infoItemLayout.mInputType = InputType.TYPE_CLASS_PHONE
                infoItemLayout.setCashierStyle()
            }
            else -> {
                infoItemLayout.mInputType = InputType.TYPE_CLASS_TEXT
                infoItemLayout.setTextStyle()
            }
        }
        infoItemLayout.mHint = item.hint
        // editMode 2 freezes and 1 enables editing; any other value leaves both flags false.
        infoItemLayout.isFroze = item.editMode == 2
        infoItemLayout.isEditable = item.editMode == 1
        infoItemLayout.isRequired = item.required
        infoItemLayout.tips = item.tip
        infoItemLayout.isNewGroup = item.newGroup
        infoItemLayout.isLast = item.isLast
        // A recycled EditText may still hold the watcher from its previous bind in this tag;
        // removing it before setting value keeps the new text from being written into the old
        // row's item.
        val edtValue = infoItemLayout.mEdtValue as EditText
        (edtValue.getTag(R.id.il_photo_claim) as? ValueTextWatcher)?.let { edtValue.removeTextChangedListener(it) }
        edtValue.setTag(R.id.il_photo_claim, null)
        infoItemLayout.value = showValue
        infoItemLayout.mCustomIcon = item.customIcon
        // Adding the watcher on focus gain and removing it on focus loss means setting value from
        // code never triggers a write-back.
        if (item.editMode == 1) {
            // Only the focused field watches its text
            infoItemLayout.mEdtValue.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (hasFocus) {
                    (v as EditText).addTextChangedListener(mWatcher)
                    v.setTag(R.id.il_photo_claim, mWatcher)
                } else {
                    (v as EditText).removeTextChangedListener(mWatcher)
                    v.setTag(R.id.il_photo_claim, null)
                }
            }
            // A view that already has focus gets no focus-change callback, so the watcher is
            // attached here directly.
            if (edtValue.hasFocus()) {
                edtValue.addTextChangedListener(mWatcher)
                edtValue.setTag(R.id.il_photo_claim, mWatcher)
            }
        }
    }
}
