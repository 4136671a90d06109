/*
 * Handles a click on a problem medical item by starting the origin-photo activity with the intent
 * built from the case entity given at construction, so every click opens that same case.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

import android.content.Context
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.mvp.ui.activity.ProblemOriginPhotoActivity

class OpenOriginPhotoCallback(
    private val caseEntity: ProblemCaseEntity
) : ProblemMedicalItem.OnActionClickCallBack {

    override fun onClick(context: Context, item: ProblemMedicalItem) {
        context.startActivity(
            ProblemOriginPhotoActivity.getLaunchIntent(
                context,
                caseEntity
            )
        )
    }
}
