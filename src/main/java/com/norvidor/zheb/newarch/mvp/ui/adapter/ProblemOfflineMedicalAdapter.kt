/*
 * Drives a three-column grid that mixes header items (ProblemMedicalItem), photo tiles (PhotoVo)
 * and editable form rows (PhotoClaimItem) in one flat data list. updateList rebuilds two lookup
 * maps: headers by typeName and form rows by title. The add, remove and refund-type methods use
 * those maps to keep each header's size in step with its photos through calculateSize. Each photo
 * group is expected to keep a placeholder tile, either an add tile or, when no photos remain, an
 * empty tile, which replaceEmpty and addPhotoListByType switch between. setUpRecyclerView must run
 * once to attach the grid, spans and decoration, and ValueTextWatcher writes typed text back into
 * form rows.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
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
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference
import java.util.NoSuchElementException

class ProblemOfflineMedicalAdapter(requestManager: RequestManager, list: MutableList<MultiItemEntity>) :
    YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list, requestManager) {

    /**
     * Headers keyed by typeName, filled only by updateList; each size field counts that group's
     * photos and is changed through calculateSize and setAllRefundType.
     */
    private val problemPhotoMap: MutableMap<String, ProblemMedicalItem> = mutableMapOf()

    /**
     * Form rows keyed by their title constant, filled only by updateList; a later row with a
     * duplicate title replaces the earlier one.
     */
    private val basicMap: MutableMap<PhotoClaimConstant, PhotoClaimItem> = mutableMapOf()

    /**
     * Read by convert to show the give-up button and refund badges and to hide some photos;
     * setting it does not redraw, so set it before binding or refresh afterwards.
     */
    var showGiveUp: Boolean = false

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is ProblemMedicalItem) {
            // With no title, the header shows only the error-name row, whatever errorName holds.
            if (item.titleName.isNullOrEmpty()) {
                holder.setGone(R.id.tv_id_title, true)
                holder.setGone(R.id.tv_type_name, false)
            } else {
                with(holder) {
                    setText(R.id.tv_id_title, item.titleName)
                    setGone(R.id.tv_id_title, false)
                    setGone(R.id.tv_type_name, TextUtils.isEmpty(item.errorName))
                }
            }
            // The divider line appears only when both the title and the error name are present.
            holder.setGone(
                R.id.v_line,
                item.errorName.isNullOrEmpty() || item.titleName.isNullOrEmpty()
            )
            holder.setText(R.id.tv_type_name, item.errorName.toString())
            // The button shows only in give-up mode for a header with at least one error;
            // showGiveUp true with error_count 0 hides it.
            holder.setGone(
                R.id.btn_give_up,
                if (showGiveUp && item.error_count > 0) false else true
            )
            if (showGiveUp) {
                // Each of the three refund codes and the empty code has its own button label; any
                // other value leaves the label this recycled view last held.
                when (item.refund_type) {
                    "001" -> {
                        holder.setText(R.id.btn_give_up, "撤销退件")
                    }
                    "002" -> {
                        holder.setText(R.id.btn_give_up, "撤销归档")
                    }
                    "003" -> {
                        holder.setText(R.id.btn_give_up, "继续赔付")
                    }
                    "" -> {
                        holder.setText(R.id.btn_give_up, "放弃赔付")
                    }
                }
            }


        } else if (item is PhotoVo) {
            // An empty tile shows only the add image, while real photos and add tiles use
            // iv_photo.
            if (item.isEmpty) {
                holder.setGone(R.id.iv_photo_add, false)
            } else {
                if (showGiveUp) {
                    // In give-up mode a photo stays visible only when it has no refund code or
                    // came from the web; a local photo with a code is hidden.
                    holder.setGone(R.id.iv_photo, !(item.refundType == "" || item.isFromWeb))
                } else {
                    holder.setGone(R.id.iv_photo, false)
                }
                holder.setGone(R.id.iv_photo_add, true)
            }
            // The delete icon shows only for real photos that are local, or web photos in
            // manual-remove mode.
            holder.setGone(
                R.id.iv_photo_delete,
                item.isAdd || item.isEmpty || item.isFromWeb && !item.isManualRemoveMode
            )
            if (showGiveUp) {
                if (item.isAdd || item.isEmpty) {
                    holder.setGone(R.id.tv_refund_type, true)
                } else {
                    // The badge mirrors the photo's refund code; placeholders and uncoded photos
                    // never show it.
                    when (item.refundType) {
                        "001" -> {
                            holder.setGone(R.id.tv_refund_type, false)
                            holder.setText(R.id.tv_refund_type, "退件")
                        }
                        "002" -> {
                            holder.setGone(R.id.tv_refund_type, false)
                            holder.setText(R.id.tv_refund_type, "归档")
                        }
                        "003" -> {
                            holder.setGone(R.id.tv_refund_type, false)
                            holder.setText(R.id.tv_refund_type, "放弃赔付")
                        }
                        "" -> {
                            holder.setGone(R.id.tv_refund_type, true)
                        }
                    }
                }
            } else {
                holder.setGone(R.id.tv_refund_type, true)
            }

            // Only local real photos carry an upload status; web photos and placeholder tiles
            // never show one.
            val isOnLoading = item.isAdd.not() && item.isEmpty.not() && !item.isFromWeb

            with(holder) {
                if (isOnLoading) {
                    val tv = getView<TextDrawableView>(R.id.tv_upload_status)
                    // Status 2 sets the error icon and failure text on the status view.
                    when (item.uploadStatus) {
                        2 -> {
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_error,
                                0
                            )
                            setText(R.id.tv_upload_status, "上传失败")
                        }
                        3 -> {
                            setGone(R.id.g_upload_status, true)
                        }
                    }
                }

                setGone(R.id.g_upload_status, !isOnLoading)

                // The must-remove label shows only for web photos that have an image number, and
                // that number is its text.
                setGone(
                    R.id.tv_must_remove,
                    !item.isFromWeb || item.imgNo.isNullOrEmpty()
                )
                holder.setText(R.id.tv_must_remove, item.imgNo)
            }

            if (item.isEmpty) {
                holder.setImageResource(R.id.iv_photo_add, R.drawable.ic_add_photo)
            } else if (item.isAdd) {
                holder.setImageResource(R.id.iv_photo, R.drawable.ic_add_photo)
            } else {
                // Real photos load through the shared Glide request manager with a default
                // placeholder; originalPath must be non-null here or the !! throws.
                val image = holder.getView<ImageView>(R.id.iv_photo)
                image.loadImagePlaceHolder(
                    mRequestManager,
                    item.originalPath!!,
                    com.norvidor.base_ui.R.drawable.dose_default
                )
            }
        } else if (item is PhotoClaimItem) {
            // A new watcher is made on each bind and fixed to the holder's current adapter
            // position, so its writes go to whatever row held that position at bind time.
            val textWatcher = ValueTextWatcher(this, holder.adapterPosition)
            with(holder.getView<InfoItemLayout>(R.id.il_photo_claim)) {
                if (this == null) return
                mLineMargin = 0

                // ID and bank numbers are shown through the CommAppUtils display formatters; all
                // other values are shown as stored.
                var value = if (item.isID) {
                    CommAppUtils.idNoShow(item.value)
                } else if (item.isBank) {
                    CommAppUtils.bankNoShow(item.value)
                } else {
                    item.value
                }
                title = item.title.get()
                // textType 2 and 1 both use the phone keyboard with different styles; any other
                // value falls back to plain text.
                when (item.textType) {
                    2 -> {
                        mInputType = InputType.TYPE_CLASS_PHONE
                        setCashierStyle()
                    }
                    1 -> {
                        mInputType = InputType.TYPE_CLASS_PHONE
                        setNumberStyle()
                    }
                    else -> {
                        mInputType = InputType.TYPE_CLASS_TEXT
                        setTextStyle()
                    }
                }
                // editMode 2 freezes the row and 1 makes it editable; any other value sets
                // neither.
                isFroze = item.editMode == 2
                isEditable = item.editMode == 1
                isRequired = item.required
                tips = item.tip
                isNewGroup = item.newGroup
                isLast = item.isLast
                (mEdtValue as EditText).let { edt ->
                    (edt.getTag(R.id.il_photo_claim) as? TextWatcher)?.let { edt.removeTextChangedListener(it) }
                    // The watcher is kept as a view tag so the next bind of this recycled view can
                    // find it and remove it before attaching a new one, which stops old watchers
                    // writing into the wrong row.
                    edt.setTag(R.id.il_photo_claim, textWatcher)
                }
                // The value is set while no watcher is attached, so filling the field does not
                // write the formatted display text back into the item.
                this.value = value
                mCustomIcon = item.customIcon
                // Only editable rows listen for typing, and only while focused: the watcher is
                // added on focus gain and removed on focus loss.
                if (item.editMode == 1) {
                    mEdtValue.onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                (v as EditText).addTextChangedListener(textWatcher)
                            } else {
                                (v as EditText).removeTextChangedListener(textWatcher)
                            }
                        }
                    // A field that already has focus when rebound gets no focus change, so the
                    // watcher is attached directly.
                    if (mEdtValue.hasFocus()) {
                        (mEdtValue as EditText).addTextChangedListener(textWatcher)
                    }
                }

            }

        }
    }

    /**
     * Replaces the whole list and rebuilds both maps from it; every ProblemMedicalItem must have a
     * non-null typeName or the !! throws.
     */
    fun updateList(list: List<MultiItemEntity>) {
        data.clear()
        data.addAll(list)
        problemPhotoMap.clear()
        basicMap.clear()
        data.forEach {
            if (it is ProblemMedicalItem) {
                problemPhotoMap[it.typeName!!] = it
            } else if (it is PhotoClaimItem) {
                basicMap[it.title] = it
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Writes a form row's value by title and redraws every row; an unknown title changes nothing
     * but still redraws.
     */
    fun updateValue(title: PhotoClaimConstant, value: String) {
        basicMap[title]?.value = value
        notifyDataSetChanged()
    }

    fun getItemByTitle(title: PhotoClaimConstant): PhotoClaimItem? {
        return basicMap[title]
    }

    fun getErrorItemByType(type: String): ProblemMedicalItem? {
        return problemPhotoMap[type]
    }

    /**
     * Within the group named title, web photos and placeholder tiles take the code and local real
     * photos are dropped; headers with that typeName take it too. Form rows are not copied into
     * the new list. Example: a group with two local photos and one add tile keeps only the add
     * tile, and its header size drops by 2.
     */
    fun setRefundTypeByTitle(title: String?, type: String) {
        val list: MutableList<MultiItemEntity> = mutableListOf()
        var removedCount = 0
        for (item in data) {
            if (item is PhotoVo) {
                if (item.imageClassification == title) {
                    if (item.isFromWeb || item.isEmpty || item.isAdd) {
                        list.add(item)
                        item.refundType = type
                    } else {
                        removedCount++
                    }
                } else {
                    list.add(item)
                }
            } else if (item is ProblemMedicalItem) {
                if (item.typeName == title) {
                    item.refund_type = type
                }
                list.add(item)
            }
        }
        setNewData(list)
        // Counts are adjusted only when something was dropped and the title is non-null, since
        // calculateSize takes a non-null key.
        if (removedCount > 0 && title != null) {
            calculateSize(title, -removedCount)
        }
    }

    /**
     * position indexes only the deletable real photos of strType (local ones, and web ones in
     * manual-remove mode) in list order, not the adapter position; an out-of-range value throws.
     */
    fun removePhotoByTitle(strType: String, position: Int) {
        val list: MutableList<MultiItemEntity> = mutableListOf()
        for (item in data) {
            if (item is PhotoVo) {
                if (item.isEmpty.not() && item.isAdd.not() && item.imageClassification == strType) {
                    if (item.isFromWeb && item.isManualRemoveMode.not()) continue
                    list.add(item)
                }
            }
        }
        if (list.isNotEmpty()) {
            data.remove(list[position])
            // When the removed photo was the group's only deletable one, the group's add tile
            // becomes the empty tile.
            if (list.size == 1) {
                replaceEmpty(strType)
            }
            calculateSize(strType, -1)
        }
    }

    /**
     * New photos go just before the group's placeholder. An empty tile is first turned into the
     * add tile; otherwise they go before the group's last add tile, and if neither exists nothing
     * is inserted.
     */
    fun addPhotoListByType(strType: String, list: List<PhotoVo>) {
        val emptyItem = data.firstOrNull { it is PhotoVo && it.isEmpty && it.imageClassification == strType }
        if (emptyItem == null) {
            val lastAddItem = data.lastOrNull { it is PhotoVo && it.imageClassification == strType && it.isAdd }
            val index = data.indexOf(lastAddItem)
            if (index >= 0) {
                data.addAll(index, list)
            }
        } else {
            (emptyItem as PhotoVo).isAdd = true
            emptyItem.isEmpty = false
            val index = data.indexOf(emptyItem)
            data.addAll(index, list)
        }
        // The header count rises by the number of photos passed; three picked photos add 3.
        calculateSize(strType, list.size)
    }

    /**
     * Ids come from each item's hashCode, matching the stable-id mode turned on in
     * setUpRecyclerView.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    /**
     * Removes by adapter position. The filter counts the group's remaining tiles, placeholder
     * included, so a count of 1 means only the add tile is left and it becomes the empty tile.
     */
    fun removePhoto(position: Int) {
        val item = data.removeAt(position) as? PhotoVo
        item?.let {
            val items = data.filter { itm -> itm is PhotoVo && itm.imageClassification == it.imageClassification }
            if (items.size == 1) {
                replaceEmpty(it.imageClassification)
            }
            calculateSize(it.imageClassification, -1)
        }
    }

    /**
     * Adds delta to the header size for strType and redraws the whole list; a type with no header
     * leaves the counts unchanged but still redraws.
     */
    private fun calculateSize(strType: String, delta: Int) {
        problemPhotoMap[strType]?.size = problemPhotoMap[strType]?.size?.plus(delta) ?: 0
        notifyDataSetChanged()
    }

    /**
     * Scans from the end so the group's last add tile is converted; with no add tile in the group
     * it throws NoSuchElementException, so callers rely on one being present.
     */
    private fun replaceEmpty(strType: String) {
        val iterator = data.listIterator(data.size)
        while (iterator.hasPrevious()) {
            val element = iterator.previous()
            if (element is PhotoVo && element.isAdd && element.imageClassification == strType) {
                element.isAdd = false
                element.isEmpty = true
                return
            }
        }
        throw NoSuchElementException("List contains no element matching the predicate.")
    }

    /**
     * True when no header is both without a refund code and without photos. A header with
     * refund_type "" and size 0 makes it false, while a header with a code passes even at size 0.
     */
    fun isAllNormalRefundTypeIsAdded(): Boolean {
        val list = problemPhotoMap.values
        return list.none { (it.refund_type == "" && it.size < 1) }
    }

    /**
     * The refund type last given to setAllRefundType, "" until then; read by the screen to label
     * its give-up button.
     */
    val allRefundType: String
        get() = mAllRefundType
    private var mAllRefundType: String = ""

    /**
     * Applies type across the list. Local real photos are dropped, each one reducing its header
     * size by one, and web photos and placeholder tiles take the code. Every header takes it
     * except the one named 案件问题, and form rows are not kept.
     */
    fun setAllRefundType(type: String) {
        mAllRefundType = type
        val list: MutableList<MultiItemEntity> = mutableListOf()
        for (item in data) {
            when (item) {
                is ProblemMedicalItem -> {
                    list.add(item)
                }
                is PhotoVo -> {
                    if (item.isFromWeb) {
                        list.add(item)
                    } else if (item.isEmpty || item.isAdd) {
                        list.add(item)
                    } else {
                        problemPhotoMap[item.imageClassification]?.let { it.size -= 1 }
                    }
                }
            }
        }
        for (item in list) {
            when (item) {
                is PhotoVo -> {
                    item.refundType = type
                }
                is ProblemMedicalItem -> {
                    if (item.typeName != "案件问题") {
                        item.refund_type = type
                    }
                }
            }
            setNewData(list)
        }

    }

    /**
     * Maps each group to the code of its last real photo that has a non-empty code, because later
     * photos overwrite earlier ones under the same key.
     */
    fun getRefundNoMap(): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        val list = data.filterIsInstance<PhotoVo>()
        for (item in list) {
            if (item.isEmpty.not() && item.isAdd.not() && item.refundType != "") {
                map[item.imageClassification] = item.refundType
            }
        }
        return map
    }

    /**
     * True if any real photo carries one of the three refund codes; placeholder tiles are ignored.
     */
    fun hasGiveUpClaim(): Boolean {
        val list = data.filterIsInstance<PhotoVo>()
        return list.any {
            it.isEmpty.not() && it.isAdd.not() &&
                (it.refundType == "003" || it.refundType == "001" || it.refundType == "002")
        }
    }

    /**
     * Paths of real photos only, skipping placeholder tiles and blank paths.
     */
    fun getPhotoStringList(): List<String> {
        return data.filter { it is PhotoVo && it.isAdd.not() && it.isEmpty.not() }
            .map { it as PhotoVo }
            .filter { it.originalPath.isNullOrBlank().not() }
            .map { it.originalPath!! }
    }

    /**
     * Collects the previewable photos of item's group and passes action the list and item's
     * position in it, or -1 when item is not included. allowDelete picks the set: true takes
     * deletable photos (local, or web in manual-remove mode) and false takes the rest, so one
     * preview never mixes the two. Matching is by path, so with duplicate paths the last match
     * sets the index.
     */
    fun previewPhotos(
        item: PhotoVo,
        allowDelete: Boolean,
        action: (Int, MutableList<LocalMedia>) -> Unit
    ) {
        val list: MutableList<LocalMedia> = mutableListOf()
        var index = -1
        for (itm in data) {
            if (itm is PhotoVo) {
                if (itm.isEmpty || itm.isAdd) {
                    continue
                }
                if (itm.imageClassification == item.imageClassification) {
                    val isManual = itm.isFromWeb.not() || itm.isManualRemoveMode
                    if (isManual == allowDelete) {
                        if (TextUtils.equals(item.originalPath, itm.originalPath)) {
                            index = list.size
                        }
                        val media = LocalMedia()
                        media.path = itm.originalPath
                        list.add(media)
                    }
                }
            }
        }
        action(index, list)
    }

    /**
     * Real photo entities in list order, placeholder tiles excluded.
     */
    fun getPhotoEntityList(): List<PhotoVo> {
        return data.filter { it is PhotoVo && it.isAdd.not() && it.isEmpty.not() }
            .map { it as PhotoVo }
    }

    /**
     * Adds a gap above each header and padding around photo tiles, and paints the header gaps in a
     * light grey band.
     */
    class CustomItemDecoration : ItemDecoration() {
        private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            mPaint.style = Paint.Style.FILL
            mPaint.color = Color.parseColor("#f2f2f2")
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Any exception is logged rather than thrown, for example when the adapter is another
            // type or the view has no adapter position (-1).
            try {
                val adapter = parent.adapter as ProblemOfflineMedicalAdapter
                val items = adapter.data
                val item = items[parent.getChildAdapterPosition(view)]
                when {
                    item is ProblemMedicalItem -> {
                        // Photo-group headers get a 1dp gap and other headers 9dp; onDraw paints
                        // bands of exactly these heights.
                        if (item.isPhoto) {
                            outRect.top = 1.dp()
                        } else {
                            outRect.top = 9.dp()
                        }
                    }
                    item is PhotoVo -> {
                        // Photo tiles get 10dp above and below and 6dp on each side.
                        outRect.top = 10.dp()
                        outRect.bottom = 10.dp()
                        outRect.left = 6.dp()
                        outRect.right = 6.dp()
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Logger.e(it) }
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            try {
                val adapter = parent.adapter as ProblemOfflineMedicalAdapter
                val items = adapter.data
                val childCount = parent.childCount
                val rect = Rect()
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val index = parent.getChildAdapterPosition(child)
                    if (index < 0 || index >= childCount) continue
                    when (val item = items[parent.getChildAdapterPosition(child)]) {
                        is ProblemMedicalItem -> {
                            if (item.isPhoto) {
                                // The band spans the child's width, from the child's top up by the
                                // same height as its top offset, so it fills that gap.
                                rect[child.left, child.top - 1.dp(), child.right] = child.top
                            } else {
                                rect[child.left, child.top - 9.dp(), child.right] = child.top
                            }
                            c.drawRect(rect, mPaint)
                        }
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Logger.e(it) }
            }
        }

    }

    /**
     * Call once, before the adapter has observers: stable ids are switched on before the adapter
     * is attached, since RecyclerView refuses the change once observers are registered.
     */
    fun setUpRecyclerView(rv: RecyclerView) {
        this.setHasStableIds(true)
        val layoutManager = GridLayoutManager(rv.context, 3)
        rv.layoutManager = layoutManager
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.adapter = this
        // Headers and form rows span all three columns, and photo tiles take one each, giving
        // three photos per row.
        layoutManager.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = data[position]
                return if (item is ProblemMedicalItem || item is PhotoClaimItem) {
                    3
                } else 1
            }
        }
        rv.addItemDecoration(CustomItemDecoration())
    }

    /**
     * Holds the adapter only weakly, so a watcher left on a recycled EditText does not keep the
     * adapter alive; the position is fixed when the watcher is created.
     */
    class ValueTextWatcher(adapter: ProblemOfflineMedicalAdapter, private var position: Int) :
        TextWatcher {
        private var mWeakReference: WeakReference<ProblemOfflineMedicalAdapter> =
            WeakReference(adapter)

        /**
         * Casts the item at the stored position, so that position must still hold a
         * PhotoClaimItem; the text is stored exactly as typed.
         */
        override fun afterTextChanged(s: Editable?) {
            mWeakReference.get()?.let { adapter ->
                (adapter.data[position] as PhotoClaimItem).value = s.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Clears the adapter reference, after which afterTextChanged writes nothing.
         */
        fun release() {
            mWeakReference.clear()
        }
    }


    /**
     * Registers a layout for each item type code, and the child views whose clicks reach the
     * adapter's child-click listener.
     */
    init {
        addItemType(17, R.layout.item_problem_error_reason)
        addItemType(
            19,
            R.layout.item_photo_claim_certification
        )
        addItemType(18, R.layout.item_photo_claim)
        addChildClickViewIds(
            R.id.iv_photo,
            R.id.iv_photo_add,
            R.id.iv_photo_delete,
            R.id.btn_give_up
        )
    }
}
