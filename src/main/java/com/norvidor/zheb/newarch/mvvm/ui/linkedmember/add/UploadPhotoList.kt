/*
 * Returns photoList's PhotoVo entries whose isAdd is false as a new list, or null when photoList
 * has no value.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import com.norvidor.zheb.newarch.data.entity.PhotoVo

fun uploadPhotoList(viewModel: NewAddLinkedMemberViewModel): MutableList<PhotoVo>? {
    return viewModel.photoList.value?.filterIsInstance<PhotoVo>()?.filter { !it.isAdd }
        ?.toMutableList()
}
