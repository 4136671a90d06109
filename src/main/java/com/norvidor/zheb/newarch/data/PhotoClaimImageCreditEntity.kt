/*
 * Pairs one medical item header with the photos shown under it.
 */
package com.norvidor.zheb.newarch.data

import com.norvidor.zheb.newarch.data.entity.PhotoVo

data class PhotoClaimImageCreditEntity(
    val title: PhotoClaimMedicalItem,
    val photos: List<PhotoVo>
)
