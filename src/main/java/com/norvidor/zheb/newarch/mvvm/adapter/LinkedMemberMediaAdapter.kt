/*
 * Drives a grid of photo-claim sections, each made of a PhotoClaimMedicalItem title row followed
 * by PhotoVo cells whose imageClassification equals the title's typeName. updateList replaces the
 * rows and indexes titles by typeName in mutableMap. addPhotoList, removePhoto and
 * removePhotoByTitle then edit the cells and call calculateSize, which keeps the title's photo
 * count current through that map and redraws. A section's placeholder cell switches between
 * "empty" and "add": adding photos turns an empty cell into an add cell, and removing the last
 * photo switches it back through replaceEmpty. photos gathers the real pictures for upload.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.uploadusecase.Bucket

class LinkedMemberMediaAdapter(list: MutableList<MultiItemEntity>, requestManager: RequestManager) : YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list, requestManager) {
    /**
     * Filled only by updateList and never cleared, so titles from earlier lists stay unless a
     * later title reuses the same typeName.
     */
    private val mutableMap: MutableMap<String, PhotoClaimMedicalItem> = mutableMapOf()
    var canDelete = true
    fun canDelete(delete: Boolean) {
        canDelete = delete
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            PHOTO_CLAIM_TITLE -> {
                val item1 = item as PhotoClaimMedicalItem
                // The count is appended only when positive; for example, realTitle "Invoice" with
                // size 3 shows "Invoice(3 张)".
                if (item1.size > 0) {
                    holder.setText(R.id.tv_id_title, item1.realTitle + "(" + item1.size + " 张)")
                } else {
                    holder.setText(R.id.tv_id_title, item1.realTitle)
                }
                holder.setGone(R.id.tv_id_intro, TextUtils.isEmpty(item1.realTip))
                holder.setText(R.id.tv_id_intro, item1.realTip)
                val textView = holder.getView<TextView>(R.id.tv_id_intro)
                // LinkMovementMethod makes links inside realTip tappable, and setLinkTextColor
                // gives them the blue color.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setLinkTextColor(colorRes(com.norvidor.base_ui.R.color.new_blue, holder.itemView.context))
                // setVisible hides the example button as invisible, so it keeps its space, while
                // the intro and required views collapse.
                holder.setVisible(R.id.btn_medical_example, !TextUtils.isEmpty(item1.exampleUrl))
                holder.setGone(R.id.tv_required, !item1.required)
                holder.itemView.setBackgroundColor(item1.paddingColor)
                holder.setBackgroundColor(R.id.v_title, item1.backgroundColor)
                holder.setBackgroundColor(R.id.tv_id_intro, item1.backgroundColor)
                // The listener is set again on every bind, so a recycled holder opens the
                // exampleUrl of the row it now shows.
                holder.getView<AppCompatButton>(R.id.btn_medical_example).setOnClickListener { v: View -> ActivityUtils.goToWebpage(v.context, (item as PhotoClaimMedicalItem).exampleUrl) }
            }
            PHOTO_CLAIM_MEDICAL_USUAL -> {
                val photoVo = item as PhotoVo
                // The image and the tip text exclude each other: an empty placeholder shows
                // tv_tips2, and any other cell shows iv_photo.
                holder.setGone(R.id.iv_photo, photoVo.isEmpty)
                holder.setGone(R.id.tv_tips2, !photoVo.isEmpty)
                // The delete icon appears only on a real photo whose own canDelete is true.
                holder.setGone(R.id.iv_photo_delete, photoVo.isAdd || photoVo.isEmpty || !photoVo.canDelete)

                // 默认为不显示
                holder.setGone(R.id.tv_upload_status, true)
                // The status label is hidden on every bind so a recycled holder does not keep a
                // failure label from its previous photo.
                if (photoVo.isAdd) {
                    holder.setImageResource(R.id.iv_photo, R.drawable.claim_add)
                } else {
                    ImageLoader.loadImageGlide(mRequestManager, holder.getView<ImageView>(R.id.iv_photo), photoVo.originalPath)
                }
                // upload status 2: the upload failed
                if (photoVo.canDelete && photoVo.uploadStatus == 2) {
                    holder.setGone(R.id.tv_upload_status, false)
                    holder.setText(R.id.tv_upload_status, "上传失败")
                }
            }
        }
    }

    /**
     * Clears and refills data in place, then registers every title by typeName; a null typeName
     * throws NullPointerException at the !!.
     */
    fun updateList(list: List<MultiItemEntity>) {
        data.clear()
        data.addAll(list)
        for (entity in data) {
            if (entity is PhotoClaimMedicalItem) {
                mutableMap[entity.typeName!!] = entity
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Adds delta to the title's size; for example, size 2 with delta -1 becomes 1. If there is no
     * title for strType, the safe call skips the assignment. The full redraw also re-renders the
     * count.
     */
    private fun calculateSize(strType: String, delta: Int) {
        mutableMap[strType]?.size =
            if (mutableMap[strType] != null) mutableMap[strType]!!.size + delta else 0
        notifyDataSetChanged()
    }

    // turns the last "add" cell of the given type back into the empty placeholder
    private fun replaceEmpty(strType: String) {
        (data.last {
            // last throws NoSuchElementException when no add cell of strType exists.
            it is PhotoVo && it.isAdd && it.imageClassification == strType
        } as PhotoVo).run {
            // The cell is changed in place without notifying; callers rely on the
            // notifyDataSetChanged in calculateSize that follows.
            isAdd = false
            isEmpty = true
        }
    }

    fun initSpanSizeLookup() {
        // Title, empty and header rows get span 3; every other row gets span 1.
        setGridSpanSizeLookup { gridLayoutManager: GridLayoutManager, viewType, position ->
            return@setGridSpanSizeLookup when (getItem(position).itemType) {
                PHOTO_CLAIM_TITLE, PHOTO_CLAIM_MEDICAL_EMPTY, HEADER_VIEW_TYPE -> 3
                else -> 1
            }
        }
    }

    /**
     * If the section has an empty placeholder, it becomes the add cell and the photos go before
     * it: [title, empty] plus [a, b] gives [title, a, b, add]. Otherwise the photos go before the
     * section's last add cell. If neither exists, index is -1 and nothing is inserted, but
     * calculateSize still adds list.size.
     */
    fun addPhotoList(strType: String, list: List<PhotoVo>) {
        data.find {
            return@find it is PhotoVo && it.isEmpty && it.imageClassification == strType
        }.run {
            if (this == null) {
                data.findLast {
                    return@findLast it is PhotoVo && it.imageClassification == strType && it.isAdd
                }.run {
                    val index = data.indexOf(this)
                    if (index >= 0) {
                        data.addAll(index, list)
                    }
                }
            } else {
                (this as PhotoVo).run {
                    isAdd = true
                    isEmpty = false
                }
                val index = data.indexOf(this)
                data.addAll(index, list)
            }
        }
        calculateSize(strType, list.size)
    }

    /**
     * position indexes data directly. A non-PhotoVo entry is removed without a count change or
     * redraw.
     */
    fun removePhoto(position: Int) {
        val photoVo = data.removeAt(position)
        if (photoVo is PhotoVo) {
            data.filter {
                return@filter it is PhotoVo && it.imageClassification == photoVo.imageClassification
            }.find {
                return@find it is PhotoVo && it.isAdd
            }.run {
                // This is true only when the section has an add cell and it is the section's only
                // remaining cell, meaning its last photo was just removed.
                if (this != null && data.filter {
                    return@filter it is PhotoVo && it.imageClassification == photoVo.imageClassification
                }.size == 1) replaceEmpty(photoVo.imageClassification)
            }
            calculateSize(photoVo.imageClassification, -1)
        }
    }

    /**
     * Recomputed on every read, in data order. It sets bucket on the stored PhotoVo objects
     * themselves, not on copies.
     */
    val photos: List<PhotoVo>
        get() {
            val list = ArrayList<PhotoVo>()
            data.filter {
                return@filter ((it is PhotoVo
                        && !it.isAdd)
                        && !it.isEmpty)
            }.mapTo(list) {
                return@mapTo (it as PhotoVo).run {
                    bucket = Bucket.RELATION_IMG
                    return@run this
                }
            }
            return list
        }

    val isEmpty: Boolean
        get() {
            // This is true as soon as any PhotoVo in data is an empty placeholder.
            val vo = data.find {
                return@find it is PhotoVo && it.isEmpty
            }
            return vo != null
        }

    /**
     * position counts only the real photos of strType, so 0 is that section's first photo. An
     * out-of-range position throws IndexOutOfBoundsException. data.remove drops the first equal
     * element.
     */
    fun removePhotoByTitle(strType: String, position: Int) {
        val list: List<MultiItemEntity> = data.filter {
            return@filter ((it is PhotoVo
                    && !it.isEmpty)
                    && !it.isAdd)
                    && it.imageClassification == strType
        }
        data.remove(list[position])
        if (list.size == 1) {
            replaceEmpty(strType)
        }
        calculateSize(strType, -1)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Header views are removed before the base adapter detaches.
        removeAllHeaderView()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // header rows keep the default id, data rows use the item's hash code
    override fun getItemId(position: Int): Long {
        // A data row's id is its hashCode, so equal items share an id.
        return if (position < headerLayoutCount) {
            super.getItemId(position)
        } else data[position - headerLayoutCount].hashCode().toLong()
    }

    companion object {
        /**
         * These must match the itemType values the entities report. HEADER_VIEW_TYPE is used only
         * for span sizing.
         */
        private const val PHOTO_CLAIM_TITLE = 17
        private const val PHOTO_CLAIM_MEDICAL_USUAL = 19
        private const val PHOTO_CLAIM_MEDICAL_EMPTY = 20
        private const val PHOTO_FAMILY_EMPTY = 21

        // view type of the base adapter's header rows
        private const val HEADER_VIEW_TYPE = 268435729
    }

    init {
        // Types 19 and 21 share one layout. The child ids let the host receive taps on the photo,
        // add and delete views through the adapter's child click listener.
        addItemType(PHOTO_CLAIM_TITLE, R.layout.item_claim_medical_title)
        addItemType(PHOTO_CLAIM_MEDICAL_USUAL, R.layout.item_family_certification)
        addItemType(PHOTO_CLAIM_MEDICAL_EMPTY, R.layout.item_family_certification_empty)
        addItemType(PHOTO_FAMILY_EMPTY, R.layout.item_family_certification)
        addChildClickViewIds(R.id.iv_photo, R.id.iv_photo_add, R.id.iv_photo_delete)
    }
}
