/*
 * Turns the medical adapter's multi-type items into image credit entities by delegating to
 * PhotoClaimMedicalAdapter's static conversion. The result is exactly the list type
 * PhotoClaimCacheBuilder takes as input.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.zheb.newarch.data.PhotoClaimImageCreditEntity
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter

/**
 * 图片改数组 -> List<PhotoClaimImageCreditEntity>
 *
 */
object PhotoClaimImageCreditConverter : (List<MultiItemEntity>) -> List<PhotoClaimImageCreditEntity> {
    override fun invoke(
        items: List<MultiItemEntity>
    ): List<PhotoClaimImageCreditEntity> {
        return PhotoClaimMedicalAdapter.getDataByConvertToPhotoClaimImageCreditEntityList(items)
    }

}
