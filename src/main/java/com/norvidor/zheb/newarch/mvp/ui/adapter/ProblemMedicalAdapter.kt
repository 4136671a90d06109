/*
 * Drives a mixed RecyclerView list of problem headers, photo tiles and editable claim fields,
 * binding each kind to its own layout. Two maps, rebuilt by updateList, give direct access to
 * problem headers by type name and claim fields by title; photo changes go through them to keep
 * each header's size count in step with its photos. Photos of one classification sit together in
 * the data, with at most one trailing add tile or empty placeholder; adding, removing and refund
 * changes turn between these two states through replaceEmpty and addPhotoListByType. Typed values
 * flow back into the data through a per-bind ValueTextWatcher, and CustomerItemDecoration spaces
 * and shades rows by entity type.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.lib.ui.widget.TextDrawableView
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.dsl.loadImagePlaceHolder
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.widgets.InfoItemLayout
import com.luck.picture.lib.entity.LocalMedia

import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.NoSuchElementException

class ProblemMedicalAdapter(list: MutableList<MultiItemEntity>, requestManager: RequestManager) :
    YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list, requestManager) {

    // key：问题类型名称  value：对应的问题项，用于更新图片数量
    private val problemPhotoMap: MutableMap<String, ProblemMedicalItem?> = LinkedHashMap()
    /**
     * Keyed by PhotoClaimConstant title; read by getItemByTitle and updateValue, so it only holds
     * items present at the last updateList.
     */
    private val basicMap: MutableMap<PhotoClaimConstant, PhotoClaimItem?> = LinkedHashMap()

    init {
        // Each number must match the item type a list entity reports, or that entity has no layout
        // to bind.
        addItemType(17, R.layout.item_problem_error_reason)
        addItemType(19, R.layout.item_photo_claim_certification)
        addItemType(18, R.layout.item_photo_claim)

        // Clicks on these child views go to the adapter's child click listener rather than the row
        // click listener.
        addChildClickViewIds(
            R.id.iv_photo,
            R.id.iv_photo_add,
            R.id.iv_photo_delete,
            R.id.btn_give_up,
            R.id.btn_action,
            R.id.v_upload_status
        )
    }

    /**
     * Adds value (negative for removals) to the header's size; an unknown type changes nothing,
     * but the whole list is still redrawn.
     */
    private fun calculateSize(strType: String, value: Int) {
        val item: ProblemMedicalItem? = problemPhotoMap[strType]
        if (item != null) {
            // 使用安全调用操作符 "?."
            item.size = problemPhotoMap[strType]?.size?.plus(value) ?: 0
        }
        notifyDataSetChanged()
    }

    /**
     * Searches from the end so the last add tile of the type is chosen, turning it into an empty
     * placeholder; throws NoSuchElementException if that type has no add tile.
     */
    private fun replaceEmpty(strType: String) {
        for (e in data.asReversed()) {
            if ((e is PhotoVo) && e.isAdd && e.imageClassification == strType) {
                e.isAdd = false
                (e as PhotoVo).isEmpty = true
                return
            }
        }

        throw NoSuchElementException("List contains no element matching the predicate.")
    }

    /**
     * Inserts new photos just before the type's placeholder tile, so the tile stays last; for
     * example, with [P1, add] two new photos give [P1, N1, N2, add].
     */
    fun addPhotoListByType(strType: String, list: List<PhotoVo>) {
        var emptyPhoto: MultiItemEntity? = null
        for (e in data) {
            if ((e is PhotoVo) && e.isEmpty && e.imageClassification == strType) {
                emptyPhoto = e
                break
            }
        }

        var position = -1
        // No empty placeholder exists, so the photos go in front of the last add tile of this type
        // instead.
        if (emptyPhoto == null) {
            val find = data.asReversed().find { e: MultiItemEntity ->
                (e is PhotoVo) && e.imageClassification == strType && e.isAdd
            }
            if (find != null) {
                position = data.indexOf(find)
            }
            if (position >= 0) {
                data.addAll(position, list)
            }
        } else {
            (emptyPhoto as PhotoVo).also {
                it.isAdd = true
                it.isEmpty = false
                position = data.indexOf(emptyPhoto)
                data.addAll(position, list)
            }
        }

        // Runs after insertion so the header count and the redraw reflect the new photos.
        calculateSize(strType, list.size)
    }

    fun getErrorItemByType(type: String): ProblemMedicalItem? {
        return problemPhotoMap[type]
    }

    fun getItemByTitle(title: PhotoClaimConstant): PhotoClaimItem? {
        return basicMap[title]
    }

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    /**
     * Builds the preview list for one classification from real photos only, and reports where the
     * tapped photo lies in it.
     */
    fun previewPhotos(
        item: PhotoVo,
        allowDelete: Boolean,
        action: (position: Int, localMedia: MutableList<LocalMedia?>) -> Unit
    ) {
        var position = -1
        val localMedia: MutableList<LocalMedia?> = java.util.ArrayList()

        for (entity in data) {
            if (entity is PhotoVo && !entity.isEmpty && !entity.isAdd) {
                if (entity.imageClassification == item.imageClassification) {
                    // Keeps only photos whose deletable state equals allowDelete; a photo is
                    // deletable when it is local, or from the web but in manual remove mode.
                    if ((!entity.isFromWeb || entity.isManualRemoveMode) != allowDelete) {
                        continue
                    }

                    // Position is the index within the collected list, not the adapter; for kept
                    // photos A, B, C with item B it is 1, and -1 if no path matches.
                    if (TextUtils.equals(item.originalPath, entity.originalPath)) {
                        position = localMedia.size
                    }

                    val local = LocalMedia().apply {
                        path = entity.originalPath
                    }

                    localMedia.add(local)
                }
            }
        }

        action(position, localMedia)
    }

    /**
     * The position is an adapter data index, unlike removePhotoByTitle, which takes an index into
     * the filtered photos.
     */
    fun removePhoto(position: Int) {
        val entity = data.removeAt(position)
        if (entity is PhotoVo) {
            val find = data.filter { e -> (e is PhotoVo) && e.imageClassification == (entity as PhotoVo).imageClassification }
            // After removal a single remaining entity of this type is the add tile, which then
            // becomes an empty placeholder; e.g. [P1, add] minus P1 leaves [placeholder].
            if (find.size == 1) {
                replaceEmpty(entity.imageClassification!!)
            }
            // Throws if the removed photo has no classification, as do the !! calls above.
            calculateSize(entity.imageClassification!!, -1)
        }
    }

    /**
     * Here position indexes only the deletable real photos of the type, matching the list
     * previewPhotos builds with allowDelete true.
     */
    fun removePhotoByTitle(strType: String, position: Int) {
        val filter: MutableList<MultiItemEntity> = mutableListOf()
        for (e in data) {
            if ((e is PhotoVo) &&
                !e.isEmpty &&
                !e.isAdd &&
                e.imageClassification == strType &&
                (!e.isFromWeb || e.isManualRemoveMode)
            ) {
                filter.add(e)
            }
        }

        if (filter.isNotEmpty()) {
            data.remove(filter[position])
            // A size of one means the only deletable photo was just removed, so the add tile turns
            // into the placeholder.
            if (filter.size == 1) {
                replaceEmpty(strType)
            }
            calculateSize(strType, -1)
        }
    }

    /**
     * Rebuilds the list without local photos of the given title and counts them, then lowers the
     * header count by that number.
     */
    fun setRefundTypeByTitle(title: String?, type: String) {
        val filter: MutableList<MultiItemEntity> = mutableListOf()
        var removedCount = 0
        data.forEach { entity ->
            if (entity is PhotoVo) {
                if (entity.imageClassification == title) {
                    // Web photos, placeholders and add tiles stay in the list and take the new
                    // refund type; local real photos are dropped.
                    if (entity.isFromWeb || entity.isEmpty || entity.isAdd) {
                        filter.add(entity)
                        entity.refundType = type
                    } else {
                        removedCount++
                    }
                } else {
                    filter.add(entity)
                }
            } else if (entity is ProblemMedicalItem) {
                if (entity.typeName == title) {
                    entity.refund_type = type
                    // A non-empty refund type marks the header so it is not checked for missing
                    // photos.
                    entity.dontCheckEmpty = type != ""
                }
                filter.add(entity)
            }
        }
        // Replaces the adapter data before calculateSize, which then redraws the new list.
        setNewInstance(filter)
        if (removedCount > 0 && title != null) {
            calculateSize(title, -removedCount)
        }
    }

    fun updateList(list: List<MultiItemEntity>) {
        data.clear()
        data.addAll(list)
        // The two lookup maps are rebuilt from the new list. A repeated key keeps the last item
        // with that name or title.
        problemPhotoMap.clear()
        basicMap.clear()
        data.forEach { item ->
            if (item is ProblemMedicalItem) {
                // Throws if a header has no type name.
                problemPhotoMap[item.typeName!!] = item
            } else if (item is PhotoClaimItem) {
                basicMap[item.title] = item
            }
        }

        notifyDataSetChanged()
    }

    fun updateValue(title: PhotoClaimConstant, value: String) {
        // An unknown title changes nothing, though the list is still redrawn.
        basicMap[title]?.value = value
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is ProblemMedicalItem) {
            // Without a title only the type name row shows; the action button shows whenever an
            // action name exists.
            if (item.titleName.isNullOrEmpty()) {
                // 如果标题为空
                holder.setGone(R.id.tv_id_title, true)
                holder.setGone(R.id.tv_type_name, false)
                holder.setGone(R.id.btn_action, item.actionName.isNullOrEmpty())
            } else {
                holder.setText(R.id.tv_id_title, item.titleName)
                holder.setGone(R.id.tv_id_title, false)
                holder.setGone(R.id.tv_type_name, item.errorName.isNullOrEmpty())
                holder.setGone(R.id.btn_action, item.actionName.isNullOrEmpty())
            }

            // The divider appears only when both a title and an error name are present.
            holder.setGone(
                R.id.v_line,
                (item.errorName.isNullOrEmpty() || item.titleName.isNullOrEmpty())
            )

            holder.setText(R.id.tv_type_name, "${item.errorName}")

            // The give-up button shows only when give-up is supported and at least one error
            // exists.
            holder.setGone(
                R.id.btn_give_up,
                (!item.supportGiveUp || item.error_count <= 0)
            )

            if (item.supportGiveUp) {
                // Refund type "003" shows the resume text and an empty type the give-up text; any
                // other value leaves the text from the previous bind.
                if (item.refund_type == "003") {
                    holder.setText(R.id.btn_give_up, "继续赔付")
                } else if (item.refund_type == "") {
                    holder.setText(R.id.btn_give_up, "放弃赔付")
                }
            }

        } else if (item is PhotoVo) {
            if (item.isEmpty) {
                holder.setGone(R.id.iv_photo_add, false)
                holder.setGone(R.id.iv_photo, true)
            } else {
                if (item.supportGiveUp) {
                    // When give-up is supported, a local photo with a refund type set is hidden,
                    // while web photos still show.
                    if (item.refundType != "" && !item.isFromWeb) {
                        holder.setGone(R.id.iv_photo, true)
                    } else {
                        holder.setGone(R.id.iv_photo, false)
                    }
                } else {
                    holder.setGone(R.id.iv_photo, false)
                }
                holder.setGone(R.id.iv_photo_add, true)
            }

            // The delete icon hides for tiles, for web photos outside manual remove mode and for
            // photos marked not removable.
            holder.setGone(
                R.id.iv_photo_delete,
                item.isAdd || item.isEmpty || (!item.isManualRemoveMode && item.isFromWeb) || item.isNotRemove
            )

            if (item.isAdd || item.isEmpty || !item.supportGiveUp) {
                holder.setGone(R.id.tv_refund_type, true)
            } else {
                if (item.refundType == "003") {
                    holder.setGone(R.id.tv_refund_type, false)
                    holder.setText(R.id.tv_refund_type, "放弃赔付")
                } else if (item.refundType == "") {
                    holder.setGone(R.id.tv_refund_type, true)
                }
            }

            val uploadStatusView = holder.getView<TextDrawableView>(R.id.tv_upload_status)
            // 2：上传失败
            if (item.uploadStatus == 2) {
                uploadStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0)
                holder.setText(R.id.tv_upload_status, "上传失败")
                holder.setGone(R.id.g_upload_status, false)
                holder.getView<View>(R.id.v_upload_status).isClickable = true
            } else {
                holder.setGone(R.id.g_upload_status, true)
                // Disables clicks left from a failed upload shown earlier in this recycled view.
                holder.getView<View>(R.id.v_upload_status).isClickable = false
            }

            // The must-remove label shows only for a web photo with a non-empty image number.
            val mustRemove = if (item.isFromWeb) item.imgNo else null
            holder.setGone(R.id.tv_must_remove, (!item.isFromWeb || mustRemove.isNullOrEmpty()))
            holder.setText(R.id.tv_must_remove, item.imgNo)

            // A placeholder draws the add icon in its own view, an add tile reuses the photo view,
            // and a real photo loads its path, which must not be null.
            if (item.isEmpty) {
                holder.setImageResource(R.id.iv_photo_add, R.drawable.ic_add_photo)
            } else {
                if (item.isAdd) {
                    holder.setImageResource(R.id.iv_photo, R.drawable.ic_add_photo)
                } else {
                    holder.getView<ImageView>(R.id.iv_photo)
                        .loadImagePlaceHolder(
                            mRequestManager,
                            item.originalPath!!,
                            com.norvidor.base_ui.R.drawable.dose_default
                        )
                }
            }

        } else if (item is PhotoClaimItem) {
            // A fresh watcher is made on each bind so it writes to the position this view now
            // shows.
            val watcher = ValueTextWatcher(this, holder.layoutPosition)
            val itemView = holder.getView<InfoItemLayout>(R.id.il_photo_claim)
            itemView.mLineMargin = 0
            val value = when {
                item.isID -> {
                    CommAppUtils.idNoShow(item.value)
                }

                item.isBank -> {
                    CommAppUtils.bankNoShow(item.value)
                }

                else -> {
                    item.value
                }
            }

            itemView.title = item.title.get()
            // 1：数字  2：金额  其他：文本
            when (item.textType) {
                1 -> {
                    itemView.mInputType = InputType.TYPE_CLASS_PHONE
                    itemView.setNumberStyle()
                }

                2 -> {
                    itemView.mInputType = InputType.TYPE_CLASS_PHONE
                    itemView.setCashierStyle()
                }

                else -> {
                    itemView.mInputType = InputType.TYPE_CLASS_TEXT
                    itemView.setTextStyle()
                }
            }
            // 编辑模式 1：可编辑  2：冻结
            itemView.isFroze = item.editMode == 2
            itemView.isEditable = item.editMode == 1
            itemView.isRequired = item.required
            itemView.tips = item.tip
            itemView.isNewGroup = item.newGroup
            itemView.isLast = item.isLast
            val edt = itemView.mEdtValue as EditText
            (edt.getTag(R.id.il_photo_claim) as? TextWatcher)?.let { edt.removeTextChangedListener(it) }
            edt.setTag(R.id.il_photo_claim, watcher)
            itemView.value = value
            itemView.mCustomIcon = item.customIcon

            // For editable fields the watcher listens only while the field has focus, so text set
            // by binding is not written back.
            if (item.editMode == 1) {
                itemView.mEdtValue.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            (v as EditText).addTextChangedListener(watcher)
                        } else {
                            (v as EditText).removeTextChangedListener(watcher)
                        }
                    }
                // A field that already has focus gets no focus change event, so the watcher is
                // attached directly.
                if (edt.hasFocus()) edt.addTextChangedListener(watcher)
            }
        }
    }

    /**
     * Holds the adapter weakly so a lingering listener does not keep it alive; the position is
     * fixed at bind time.
     */
    class ValueTextWatcher(adapter: ProblemMedicalAdapter, private val position: Int) :
        TextWatcher {
        private val mWeakReference = WeakReference(adapter)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val adapter = mWeakReference.get()
            if (adapter != null) {
                // The entity at the stored position is cast to PhotoClaimItem, and the typed text
                // replaces its value.
                val data = adapter.data[position] as PhotoClaimItem
                data.value = s.toString()
            }
        }

        /**
         * Clearing the reference makes later text changes do nothing.
         */
        fun release() {
            mWeakReference.clear()
        }
    }

    /**
     * Gives headers a gap above them and photo tiles margins on all sides, then fills the header
     * gaps with a light grey.
     */
    class CustomerItemDecoration : RecyclerView.ItemDecoration() {

        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#f2f2f2")
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val adapter = parent.adapter as ProblemMedicalAdapter
            // getChildAdapterPosition can return -1 for a view being removed, and such a view gets
            // no offsets.
            val entity = adapter.data.getOrNull(parent.getChildAdapterPosition(view)) ?: return
            // Photo section headers get a 1dp gap and other headers a 9dp gap; onDraw paints these
            // same heights.
            if (entity is ProblemMedicalItem) {
                if (entity.isPhoto) {
                    outRect.top = 1.dp()
                } else {
                    outRect.top = 9.dp()
                }
            } else if (entity is PhotoVo) {
                outRect.top = 10.dp()
                outRect.bottom = 10.dp()
                outRect.left = 6.dp()
                outRect.right = 6.dp()
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter as ProblemMedicalAdapter
            val list = adapter.data

            val totalSize = parent.childCount
            val rect = Rect()
            for (index in 0 until totalSize) {
                val child = parent.getChildAt(index)
                val position = parent.getChildAdapterPosition(child)
                // Skips views being removed, whose adapter position can be -1, and any position
                // beyond the data.
                if (position < 0 || position >= list.size) {
                    continue
                }
                val entity = list[parent.getChildAdapterPosition(child)]
                // Only header gaps are painted; photo margins keep the background.
                if (entity is ProblemMedicalItem) {
                    if (entity.isPhoto) {
                        // The rectangle spans the child's width and the offset height directly
                        // above its top.
                        rect.set(
                            child.left,
                            child.top - 1.dp(),
                            child.right,
                            child.top
                        )
                    } else {
                        rect.set(
                            child.left,
                            child.top - 9.dp(),
                            child.right,
                            child.top
                        )
                    }
                    c.drawRect(rect, mPaint)
                }
            }
        }
    }
}
