/*
 * Runs a claim-upload list that mixes section title rows (PhotoClaimMedicalItem) with photo cells
 * (PhotoVo), linked by matching a photo's imageClassification to a title's typeName. A data
 * observer keeps a map from typeName to title up to date, so the photo count on each title can be
 * adjusted as photos are added or removed. A section's trailing placeholder cell is flagged isAdd
 * or isEmpty: new photos are inserted before it, and it flips to isEmpty when the section's last
 * photo goes. After an add, convert records the placeholder's offset in focusY, and the item
 * animator scrolls the enclosing NestedScrollView there once the last row finishes animating.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.lib.ui.widget.TextDrawableView
import com.norvidor.base_ui.widgets.doOnMainThreadIdle
import com.norvidor.base_ui.widgets.dsl.loadImage
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.newarch.data.PhotoClaimImageCreditEntity
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.utils.ActivityUtils
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PhotoClaimMedicalAdapter(
    list: MutableList<MultiItemEntity>,
    requestManager: RequestManager
) : YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list, requestManager) {

    /**
     * Set by addPhotoList and cleared by the item animator on its first qualifying callback, so
     * each add triggers at most one scroll.
     */
    var autoScroll = false

    /**
     * The section type of the latest add; convert compares it with each PhotoVo's
     * imageClassification to find the add cell whose offset becomes focusY.
     */
    var focusStrType: String

    /**
     * When this equals a title row's layout position, convert stores that row's offset in focusY;
     * -1 matches no row.
     */
    var focusPosition: Int

    /**
     * The scroll target: the item's top inside the RecyclerView plus the RecyclerView's own top.
     * It is reset to -1 after each scroll.
     */
    var focusY: Int

    /**
     * Keyed by typeName, so if two titles share a typeName, the later one wins; calculateSize
     * looks titles up here.
     */
    private val mutableMap = mutableMapOf<String,PhotoClaimMedicalItem>()

    private val valueObserver =  object : RecyclerView.AdapterDataObserver() {
        // Runs on every notifyDataSetChanged, so the map points at the title objects now in data,
        // for example after updateList swaps them. A title with a null typeName throws here.
        override fun onChanged() {
            mutableMap.clear()
            data.forEach {
                if (it is PhotoClaimMedicalItem) {
                    mutableMap[it.typeName!!] = it
                }
            }
        }

    }

    /**
     * The observer is not registered yet, so the map is filled here for the titles passed to the
     * constructor.
     */
    init {
        mutableMap.clear()
        data.forEach {
            if (it is PhotoClaimMedicalItem) {
                mutableMap[it.typeName!!] = it
            }
        }

        // Taps on these views go to the adapter's child click listener, not to the row click.
        addChildClickViewIds(
            R.id.v_upload_status,
            R.id.iv_photo,
            R.id.iv_photo_delete,
            R.id.iv_photo_add
        )
        focusStrType = ""
        focusPosition = -1
        focusY = -1

        // 17: medical title rows, 19: photo rows
        addItemType(17, R.layout.item_claim_medical_title)
        addItemType(19, R.layout.item_photo_claim_certification)

        // Stable ids, built in getItemId, let RecyclerView match rows across notifyDataSetChanged,
        // so the item animator can run and call onAnimationFinished.
        setHasStableIds(true)
        registerAdapterDataObserver(valueObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces any animator already set on the RecyclerView.
        recyclerView.itemAnimator = object : DefaultItemAnimator() {
            override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
                // Waiting for the last position means the scroll starts once the changed list has
                // settled. autoScroll is cleared first, so later animations do not scroll again.
                if (autoScroll && viewHolder.getLayoutPosition() == itemCount - 1) {
                    autoScroll = false
                    doOnMainThreadIdle({
                        // Scrolling needs the RecyclerView's grandparent to be a NestedScrollView;
                        // otherwise nothing scrolls, but focusY is still reset.
                        val scrollView = recyclerView.parent?.parent as? NestedScrollView
                        scrollView?.smoothScrollTo(0, focusY)
                        focusY = -1
                    })
                }
            }
        }
    }

    /**
     * Adds delta to the title's count. For example, size 3 plus an add of 2 photos gives 5. An
     * unknown type leaves every count unchanged, but the full refresh still runs, and this also
     * rebuilds the map.
     */
    private fun calculateSize(strType: String, delta: Int) {
        mutableMap[strType]?.size = (mutableMap[strType]?.size ?: 0) + delta
        notifyDataSetChanged()
    }

    private fun replaceEmpty(strType: String) {
        // Takes the section's last add cell and turns it into the empty placeholder, which convert
        // shows with the large add icon.
        val entity = data.findLast { it is PhotoVo && it.isAdd && it.imageClassification ==  strType} as? PhotoVo
        if( entity != null){
            (entity as PhotoVo)!!.isAdd = false
            entity.isEmpty = true
        }else{
            Logger.d("不存在添加按钮")
        }

    }

    /**
     * 在缩略图列表里面添加影像资料
     */
    fun addPhotoList(
        strType: String,
        list: List<PhotoVo>
    ) {
        // The list edits run on the main thread, where the RecyclerView reads the same data; the
        // notify in onNext follows the edit in the same main-thread task.
        Observable.just(list).doOnNext {
            // Arms the one-shot scroll to the section that is being filled.
            autoScroll = true

            focusStrType = strType
            // Example: data [T, p1, add] with a new list [p2, p3] has no empty cell, so the photos
            // go in at index 2 to give [T, p1, p2, p3, add]. If the section only has an empty
            // placeholder, that cell becomes the add cell and the photos go in front of it.
            val empty = data.find { it is PhotoVo && it.isEmpty && it.imageClassification ==  strType}
            if (empty == null) {
                val index = data.findLast { it is PhotoVo && it.imageClassification ==  strType && it.isAdd }?.let {
                    data.indexOf(it)
                } ?: -1
                if(index>=0){
                    data.addAll(index, it)
                }

            } else {
                (empty as PhotoVo)!!.isAdd = true
                empty.isEmpty = false
                val index = data.indexOf(empty)
                data.addAll(index, it)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<PhotoVo>> {
                override fun onError(e: Throwable) {
                }

                // Runs after onNext, so the observer has already rebuilt the map before the count
                // is raised by the number of photos passed in.
                override fun onComplete() {
                    calculateSize(strType, list.size)
                }

                override fun onSubscribe(d: Disposable) {
                }

                // This refresh lets convert bind the new rows and capture focusY from the
                // section's add cell.
                override fun onNext(t: List<PhotoVo>) {
                    notifyDataSetChanged()
                }
            })
    }

    /**
     * Detaches the map-rebuilding observer; call it when the adapter is no longer used.
     */
    fun destroy() {
        unregisterAdapterDataObserver(valueObserver)
    }

    fun getDataByConvertToPhotoClaimImageCreditEntityList(): List<PhotoClaimImageCreditEntity> {
        // Uses the current data, and also rewrites every title's size as a side effect.
        return getDataByConvertToPhotoClaimImageCreditEntityList(data)
    }

    override fun getItemId(position: Int): Long {
        // The id follows the item object rather than its position, so a row keeps its id when
        // inserts shift it.
        return data[position].hashCode().toLong()
    }

    fun getPhotoCountByTitle(type: String): Int {
        // Counts real photos only; add and empty placeholders are skipped.
        return data.count { it is PhotoVo && !it.isAdd && !it.isEmpty && it.imageClassification == type }
    }

    fun removePhoto(position: Int) {
        // position is an index into data. If only one PhotoVo of that type is left afterwards, it
        // is the placeholder, which becomes the empty cell. For example, [T, p1, add] minus p1
        // leaves add, which is set to empty.
        val entity = data.removeAt(position)
        if (entity is PhotoVo) {
            if( data.count { it is PhotoVo && it.imageClassification == entity.imageClassification } == 1){
                replaceEmpty(entity.imageClassification)
            }
            calculateSize(entity.imageClassification, -1)
        }

    }

    fun removePhotoByTitle(strType: String, position: Int) {
        // position indexes only this type's real photos. For example, in [T, p1, p2, add],
        // position 1 removes p2. A size of 1 means the removed photo was the last one.
        val list = data.filter { it is PhotoVo && !it.isEmpty && !it.isAdd && it.imageClassification == strType }
        if (list.isNotEmpty()) {
            data.remove(list[position])
            if (list.size == 1) {
                replaceEmpty(strType)
            }
            calculateSize(strType, -1)
        }
    }

    /**
     * 更新缩略图列表
     */
    fun updateList(list: List<MultiItemEntity>) {
        // Replaces the contents in place, and the refresh triggers the observer to rebuild the
        // map.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is PhotoClaimMedicalItem -> {
                if (focusPosition == holder.layoutPosition) {
                    // Records a title's offset when it is at focusPosition.
                    focusY = holder.itemView.top + recyclerView.top
                }

                // The count suffix is shown only when the title has at least one photo.
                if (item.size > 0) {
                    holder.setText(R.id.tv_id_title, item.typeName + "(${item.size} 张)")
                } else {
                    holder.setText(R.id.tv_id_title, item.typeName)
                }

                holder.setGone(R.id.tv_id_intro, TextUtils.isEmpty(item.realTip))
                holder.setText(R.id.tv_id_intro, item.realTip)

                // When there is no example URL, the button is made invisible but keeps its space,
                // while the required marker collapses.
                holder.setVisible(R.id.btn_medical_example, !TextUtils.isEmpty(item.exampleUrl))
                holder.setGone(R.id.tv_required, !item.required)
                // The listener is set again on every bind, so a recycled view opens the current
                // item's example URL.
                holder.getView<AppCompatButton>(R.id.btn_medical_example).setOnClickListener { v ->
                    ActivityUtils.goToWebpage(v.context, item.exampleUrl)
                }

                holder.itemView.setBackgroundColor(item.paddingColor)
                holder.setBackgroundColor(R.id.v_title, item.backgroundColor)
                holder.setBackgroundColor(R.id.tv_id_intro, item.backgroundColor)

            }
            is PhotoVo -> {
                // The focused section's add cell gives the offset the animator scrolls to.
                if(item.imageClassification == focusStrType && item.isAdd){
                    focusY = holder.itemView.top + recyclerView.top
                }
                // An empty cell shows only iv_photo_add. An add cell shows iv_photo with the
                // claim_add icon. A real photo shows iv_photo, plus the delete icon when canDelete
                // is true.
                holder.setGone(R.id.iv_photo_add, !item.isEmpty)
                holder.setGone(R.id.iv_photo, item.isEmpty)
                holder.setGone(R.id.iv_photo_delete, item.isAdd || item.isEmpty)
                holder.setGone(R.id.iv_photo_delete, item.isAdd || item.isEmpty || !item.canDelete)

                // The upload status applies only to real photos.
                if (!item.isAdd && !item.isEmpty) {
                    val view = holder.getView<TextDrawableView>(R.id.tv_upload_status)

                    // 2: upload failed
                    if (item.uploadStatus == 2) {
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_error,
                            0
                        )
                        holder.setText(R.id.tv_upload_status, "上传失败")
                        holder.setGone(R.id.g_upload_status, false)
                        // Making the view clickable lets the registered child click fire on failed
                        // uploads.
                        holder.getView<View>(R.id.v_upload_status).isClickable = true

                    } else {
                        // Disables clicks left from a recycled failed row, since the same view
                        // holder is reused across items.
                        holder.getView<View>(R.id.v_upload_status).isClickable = false
                        holder.setGone(R.id.g_upload_status, true)
                    }
                }

                if (item.isEmpty) {
                    holder.setImageResource(R.id.iv_photo_add, R.drawable.ic_add_photo)
                } else if (item.isAdd) {
                    holder.setImageResource(R.id.iv_photo, R.drawable.claim_add)
                } else {
                    // A real photo needs originalPath, and the !! throws if it is null.
                    holder.getView<ImageView>(R.id.iv_photo).loadImage(mRequestManager, item.originalPath!!)
                }
            }

        }

    }

    companion object {


        /**
         * For each title, scans the whole list for its photos. pictures includes the placeholders,
         * while count does not. Example: title A with p1, p2 and add yields three pictures and
         * sets size to 2, which overwrites the title's stored size.
         */
        fun getDataByConvertToPhotoClaimImageCreditEntityList(baseData: List<MultiItemEntity>): List<PhotoClaimImageCreditEntity> {
            val list = mutableListOf<PhotoClaimImageCreditEntity>()
            baseData.forEach { item ->
                if (item is PhotoClaimMedicalItem) {
                    var count = 0
                    val pictures = mutableListOf<PhotoVo>()
                    baseData.forEach {
                        if (it is PhotoVo && item.typeName == it.imageClassification) {
                            pictures.add(it)
                            if (!it.isAdd && !it.isEmpty) {
                                count++
                            }
                        }
                    }
                    item.size = count
                    list.add(PhotoClaimImageCreditEntity(item, pictures))
                }
            }
            return list
        }

    }


}
