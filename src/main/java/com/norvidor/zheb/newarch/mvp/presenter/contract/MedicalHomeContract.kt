/*
 * Declares the MVP contract for the medical home page. It loads the tagged page data and a paged
 * list of headline items, and lets the View show an empty state with a message.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.zheb.newarch.data.entity.medicalentities.HeadlineBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.MedicalTagsEntity

/**
 * 医术首页合同
 */
interface MedicalHomeContract {
    interface View : BaseView {

        fun showEmpty(isEmpty: Boolean, message: String)

        /**
         * The boolean tells the View whether it should also request the headline list after
         * showing the tags.
         */
        fun showMedicalData(medicalTagsEntity: MedicalTagsEntity, getHotline: Boolean)

        fun showHeadHotLine(list: List<HeadlineBean>)
    }

    interface Presenter : BasePresenter {
        fun getMedicalPage()

        /**
         * Paging is set by a page number and a per-page count from the caller.
         */
        fun getHeadHotLine(page: Int, per: Int)

    }
}
