package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import com.norvidor.zheb.newarch.data.entity.PhotoVo

// Picked photos to upload, leaving out the "add" placeholder item
fun NewModifyLinkedMemberViewModel.uploadPhotoList(): MutableList<PhotoVo>? =
    photoList.value?.filter { it is PhotoVo && !it.isAdd }?.map { it as PhotoVo }
        ?.toMutableList()
