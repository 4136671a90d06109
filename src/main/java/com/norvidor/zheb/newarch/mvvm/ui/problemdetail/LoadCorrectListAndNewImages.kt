/*
 * Rebuilds the view model's correct-image list from its current case entity, then returns the
 * image items that the view model builds from the response.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity

internal class LoadCorrectListAndNewImages(
    private val viewModel: ProblemCaseDetailViewModel,
    private val response: ProblemCaseEntity
) {
    suspend operator fun invoke(): List<MultiItemEntity> {
        // Collect the images already marked correct before building the new image list
        viewModel.problemCaseEntity.get()?.let { entity ->
            val correctList = mutableListOf<PhotoVo>()
            entity.caseErrorImages?.forEach { image ->
                if (image.isCorrect()) {
                    // Only imgSrc is copied into each new PhotoVo.
                    val photoVo = PhotoVo()
                    photoVo.imgSrc = image.imgSrc
                    correctList.add(photoVo)
                }
            }
            // The stored list is replaced even when it is empty, which happens when no image is
            // correct or caseErrorImages is null; a null entity skips this and leaves the old
            // list.
            viewModel.correctList.set(correctList)
        }
        return viewModel.getNewCaseImageList(response)
    }
}
