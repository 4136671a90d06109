/*
 * Shows a list of problem photos that ends with an add tile, and lets photos be added, removed by
 * position or replaced. Photos are always inserted before the add tile. Each row shows a delete
 * icon only for local photos, and taps on that icon reach the host through the child-click
 * listener.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.PhotoLocalMedia

class ProblemPhotoAdapter :
    BaseQuickAdapter<PhotoLocalMedia, BaseViewHolder>(R.layout.item_problem_photo) {
    init {
        // Registers the delete icon so its taps arrive through the adapter's child-click listener
        // instead of the row click; the host then decides, for example by calling removePhoto.
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoLocalMedia) {
        // The && short-circuits, so the add tile never reads its path. Any other item must have a
        // non-null stringPath, or the !! throws. Paths starting with "http" hide the delete icon.
        holder.setVisible(
            R.id.iv_delete,
            !item.isAdd && !item.stringPath!!.startsWith("http")
        )
        if (item.isAdd) {
            holder.setImageResource(R.id.iv_photo, R.drawable.claim_add)
        } else {
            ImageLoader.loadImageWithPlaceAndErrorCrop(
                holder.getView(R.id.iv_photo),
                item.stringPath,
                R.drawable.img_loading,
                R.drawable.img_loadingfailed
            )
        }
    }

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    /**
     * 添加图片
     */
    fun addPhotoList(list: List<PhotoLocalMedia>) {
        // Keeps the add tile last. For example, [a, b, +] plus [c] gives [a, b, c, +]. If there is
        // no add tile yet, the photos are appended and a new add tile goes after them.
        val index = data.indexOfFirst { it.isAdd }
        if (index > -1) {
            data.addAll(index, list)
        } else {
            data.addAll(list)
            data.add(PhotoLocalMedia().apply {
                this.isAdd = true
            })
        }
        notifyDataSetChanged()
    }

    /**
     * 删除图片
     */
    fun removePhoto(position: Int) {
        data.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * 更新数据源
     */
    fun updateList(list: List<PhotoLocalMedia>) {
        // Takes a copy of the caller's list and adds no add tile, so the caller must include one
        // if it is wanted.
        setNewInstance(list.toMutableList())
    }
}
