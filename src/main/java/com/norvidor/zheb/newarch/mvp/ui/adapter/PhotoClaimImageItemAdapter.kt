/*
 * Binds a list of photo-claim entries, each with up to two image slots, into ClaimImageLayout
 * rows, and keeps a lookup from each entry's main title to the entry so callers can reach a row by
 * an integer type. Callers fill the list with updateList first. The two update methods then
 * replace a slot's PhotoVo through that lookup, and a later refresh makes convert redraw the row.
 * convert sets titles, failure badges, placeholder drawables and images, and wires taps and
 * deletes back to the same item objects. focusPosition is shared with callers: setting it makes
 * the next bind of that row show a warning, scroll to it, and reset it to -1.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.widgets.ImageViewWithDelLayout
import com.norvidor.base_ui.widgets.doOnMainThreadIdle
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.widgets.ClaimImageLayout
import java.io.File

class PhotoClaimImageItemAdapter(requestManager: RequestManager) :
    YiBaoBaseQuickAdapter<PhotoClaimImageItem, BaseViewHolder>(
    R.layout.item_photo_claim_image,  requestManager
) {

    /**
     * Receives an image index worked out from the row's title type and slot, whether that slot has
     * a path, the path, and the slot's signature flag.
     */
    var onImageClick: ((Int, Boolean, String?, Boolean) -> Unit)? = null
    /**
     * Receives a slot's upload error text when its status area is tapped; it is not called when
     * that text is null.
     */
    var onUploadStatusClick: ((String) -> Unit)? = null
    /**
     * Layout position to highlight on its next bind; -1 means none.
     */
    var focusPosition = -1

    /**
     * Filled by updateList. A title that is not present gives null, and the update methods then
     * change no slot.
     */
    private val mutableMap =
        ArrayMap<PhotoClaimImageHelper.PhotoClaimIdImageType, PhotoClaimImageItem?>()

    init {
        // Sends clicks on the whole claim layout through the base adapter's child-click listener.
        addChildClickViewIds(R.id.cil_id)
    }

    fun getItemByTitle(type: Int): PhotoClaimImageItem? {
        return mutableMap[PhotoClaimImageHelper.getTitleByType(type)]
    }

    fun getPosition(item: PhotoClaimImageItem): Int {
        // Matches with equals, so the result is -1 when the item is not in the current data.
        return data.indexOf(item)
    }

    fun updateList(list: List<PhotoClaimImageItem>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter data.
        setNewInstance(list.toMutableList())
        // Entries from earlier lists stay unless a new item has the same title; with duplicate
        // titles the last item wins. A null mainTitle throws here.
        data.forEach {
            mutableMap[it.mainTitle!!] = it
        }
    }

    fun updatePhotoPathByTitle(type: Int,imageType:Int, filePath: String, isFirst: Boolean) {
        val item = mutableMap[PhotoClaimImageHelper.getTitleByType(type)]

        // A new PhotoVo replaces the slot, so status 0 and an empty imgSrc mark a local file that
        // is not uploaded yet. Old fields such as uploadError or isSignature are dropped. fileSize
        // is 0 when the file does not exist.
        if (isFirst) {
            item?.firstImage = PhotoVo().also {
                it.originalPath = filePath
                it.uploadStatus = 0
                it.imageType = imageType
                it.imgSrc =""
                it.fileSize =File(filePath).length()
            }
        } else {
            item?.secondImage = PhotoVo().also {
                it.originalPath =filePath
                it.uploadStatus =0
                it.imageType = imageType
                it.imgSrc =""
                it.fileSize =File(filePath).length()
            }
        }
        // Stores the same item reference, which the adapter data also holds. Nothing is notified
        // here, so the row changes only on the next refresh.
        mutableMap[PhotoClaimImageHelper.getTitleByType(type)] = item
    }

    /**
     * Like the path update, but the string becomes both originalPath and imgSrc; imageType
     * defaults to 0.
     */
    fun updatePhotoUrlByTitle(type: Int, imageType : Int = 0, url: String, isFirst: Boolean) {
        val item = mutableMap[PhotoClaimImageHelper.getTitleByType(type)]
        if (isFirst) {
            item?.firstImage = PhotoVo().also {
                it.originalPath =url
                it.imgSrc =url
                it.uploadStatus =0
                it.imageType =imageType
                it.fileSize =File(url).length()
            }
        } else {
            item?.secondImage = PhotoVo().also {
                it.originalPath =url
                it.imgSrc =url
                it.uploadStatus =0
                it.imageType = imageType
                it.fileSize =File(url).length()
            }
        }
        mutableMap[PhotoClaimImageHelper.getTitleByType(type)] = item
    }


    override fun convert(holder: BaseViewHolder, item: PhotoClaimImageItem) {

        val cimView = holder.getView<ClaimImageLayout>(R.id.cil_id)

        cimView.title = item.mainTitle?.title
        if (focusPosition == holder.layoutPosition){
            // Waiting until the main thread is idle lets layout finish, so cimView.top is current.
            // The scroll does nothing unless the RecyclerView's grandparent is a NestedScrollView.
            doOnMainThreadIdle({
                cimView.showWarning()
                //滚动到item的位置
                (recyclerView.parent?.parent as? NestedScrollView)?.smoothScrollTo(0,cimView.top + recyclerView.top)
            })
            // Cleared at once, so only the first bind of that position shows the warning.
            focusPosition =-1
        }

        // With hideSecond, the second slot still appears once both slots have a path, and both
        // titles are cleared; otherwise only the first slot shows.
        if (item.hideSecond) {
            if (!TextUtils.isEmpty(item.firstImage?.originalPath)&& !TextUtils.isEmpty(item.secondImage?.originalPath)){
                cimView.hideSecond(false)
                cimView.firstTitle = ""
                cimView.secondTitle = ""
                cimView.intro = item.getTips()
            }else{
                cimView.hideSecond(true)
                cimView.firstTitle = item.firstTitle
            }
        } else {
            cimView.hideSecond(false)
            cimView.firstTitle = item.firstTitle
            cimView.secondTitle = item.secondTitle
            cimView.mSampleText = item.sampleText
        }

        // The badge shows only for a non-empty path with status 2. When the PhotoVo is null, the
        // recycled view keeps its previous badge state.
        item.firstImage?.let { imageVo ->
            if(TextUtils.isEmpty(item.firstImage?.originalPath)){
                cimView.showFirstStatus(false)
            }else{
                // 2: upload failed
                if (  imageVo.uploadStatus == 2) {
                    cimView.mFirstStatus = "上传失败"
                    cimView.showFirstStatus(true)
                }else{
                    cimView.showFirstStatus(false)
                }
            }
        }

        item.secondImage?.let { imageVo ->
            if(TextUtils.isEmpty(item.secondImage?.originalPath)){
                cimView.showSecondStatus(false)
            }else{
                // 2: upload failed
                if (  imageVo.uploadStatus == 2) {
                    cimView.mSecondStatus = "上传失败"
                    cimView.showSecondStatus(true)
                }else{
                    cimView.showSecondStatus(false)
                }
            }
        }

        cimView.intro = item.getTips()
        // Default images are stored as resource ids in text and parsed with toInt; text that is
        // not a number throws.
        cimView.firstPic =
            item.firstImageDefault?.let {
            ContextCompat.getDrawable(holder.itemView.context, it.toInt())
        }
        cimView.secondPic =
            item.secondImageDefault?.let {
            ContextCompat.getDrawable(holder.itemView.context,it.toInt())
        }

        // An empty path resets the slot, clearing any image left in a recycled row. Signature
        // images are loaded centred inside.
        if(TextUtils.isEmpty(item.firstImage?.originalPath)){
            cimView.resetFirstImage()
        }else{
            if (item.firstImage?.isSignature == true){
                cimView.loadFirstImageCenterInside(mRequestManager, item.firstImage?.originalPath)
            }else {
                cimView.loadFirstImage(mRequestManager, item.firstImage?.originalPath)
            }
        }

        if(TextUtils.isEmpty(item.secondImage?.originalPath)){
            cimView.resetSecondImage()
        }else{
            cimView.loadSecondImage(mRequestManager, item.secondImage?.originalPath)
        }

        // Types 4 and 5 are taps on the first and second status. Types 1 and 2 are taps on the
        // first and second image. Any other type sends index 0 with no path. For example, title
        // type 65 gives 19 for slot 1 and 20 for slot 2, while type 66 gives 17 for slot 1 but 0
        // for slot 2.
        cimView.onViewClick = { type ->
            when(type){
                4->{
                    item.firstImage?.uploadError?.let { onUploadStatusClick?.invoke(it) }
                }
                5->{
                    item.secondImage?.uploadError?.let { onUploadStatusClick?.invoke(it) }
                }
                else ->{
                    var path: String? = null
                    var isSignature = false
                    val imageIndex: Int
                    if(type ==1){
                        path= item.firstImage?.originalPath
                        isSignature =item.firstImage?.isSignature ?:false
                        imageIndex = when (item.mainTitle?.type) {
                            65 ->{
                                19
                            }
                            67->{
                                21
                            }
                            69 ->{
                                23
                            }
                            66 ->{
                                17
                            }
                            else -> {
                                0
                            }
                        }
                    }else if(type ==2){
                        path= item.secondImage?.originalPath
                        isSignature =item.secondImage?.isSignature ?:false
                        imageIndex = when (item.mainTitle?.type) {
                            65 ->{
                                20
                            }
                            69->{
                                24
                            }
                            67 ->{
                                22
                            }
                            else -> {
                                0
                            }
                        }
                    }else{
                        imageIndex = 0
                    }
                    onImageClick?.invoke(imageIndex,!TextUtils.isEmpty(path),path,isSignature)
                }
            }
        }

        // The delete callbacks capture this bind's item. They are set again on every bind, so a
        // recycled view acts on its current item.
        holder.getView<ImageViewWithDelLayout>(com.norvidor.base_ui.R.id.cil_id_front).setDelCallback(object : ImageViewWithDelLayout.DelCallback{
            override fun onDelClick(view: View?) {
                // For title type 66, deleting the front moves the back slot's path, source, status
                // and error into the front, empties the back and redraws the whole list. Other
                // types only clear the front path and source and hide its badge, without a
                // refresh.
                when(item.mainTitle?.type){
                    66 ->{
                        item.firstImage?.originalPath = item.secondImage?.originalPath
                        item.secondImage?.let { back ->
                            item.firstImage?.imgSrc = back.imgSrc
                            item.firstImage?.uploadStatus = back.uploadStatus
                            item.firstImage?.uploadError = back.uploadError
                        }
                        item.secondImage?.imgSrc= ""
                        item.secondImage?.originalPath= ""
                        notifyDataSetChanged()
                    }
                    else -> {
                        cimView.showFirstStatus(false)
                        item.firstImage?.originalPath =""
                        item.firstImage?.imgSrc= ""
                    }
                }

            }
        })
        // Clears the back slot and hides its badge; only title type 66 triggers a full redraw.
        holder.getView<ImageViewWithDelLayout>(com.norvidor.base_ui.R.id.cil_id_back).setDelCallback(object : ImageViewWithDelLayout.DelCallback{
            override fun onDelClick(view: View?) {
                item.secondImage?.originalPath = ""
                item.secondImage?.imgSrc= ""
                cimView.showSecondStatus(false)
                when (item.mainTitle?.type) {
                    66 -> {
                        notifyDataSetChanged()
                    }
                    else -> {

                    }
                }
            }
        })
    }
}
