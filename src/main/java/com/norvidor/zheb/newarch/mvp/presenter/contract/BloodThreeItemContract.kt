/*
 * Declares the MVP contract for a screen with the latest blood sugar, uric acid and cholesterol
 * readings, both overall and filtered by a classify string. The Presenter takes the requests and
 * the View gets each result through its own callback. Most results are nullable, so the View must
 * handle a missing reading. BLE setup goes through the same pair: initBle takes a callback and a
 * device type, and the View gets the BleHelper back.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.base_utils.data.entity.FamilyExtra
import com.norvidor.protocal.model.BloodSugar
import com.norvidor.protocal.model.UricAcid
import com.norvidor.zheb.bluetooth.BleHelper
import com.norvidor.zheb.bluetooth.IBleCallback
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport
import com.norvidor.zheb.newarch.data.entity.Cholesterol
import com.norvidor.zheb.newarch.data.old.respone.LatestBloodSugarsResponse
import com.norvidor.zheb.newarch.data.old.respone.LatestUricAcidsResponse

/**
 * 血糖血脂血酸合同
 */
interface BloodThreeItemContract {
    interface View : BaseView {
        fun initBleSuccess(bleHelper:BleHelper)

        fun getLastBloodSugarSuccess(bloodSugar: BloodSugar?)

        fun getLastUricAcidSuccess(uricAcid: UricAcid?)

        fun getLastCholesterolSuccess(cholesterol: Cholesterol?)

        fun getLastBloodSugarByDateSuccess(result: LatestBloodSugarsResponse?)
        /**
         * Unlike its siblings, this callback takes a non-null List, so no rows can only be shown
         * as an empty list.
         */
        fun getLastCholesterolByDate(list: List<Cholesterol>)

        fun getLastUricAcidByDateSuccess(response: LatestUricAcidsResponse?)
    }

    interface Presenter : BasePresenter {
        /**
         * Accepts a null FamilyExtra, unlike the three single getters below.
         */
        fun getLastAllData(familyExtra: FamilyExtra?)

        fun getLastBloodSugar(familyExtra: FamilyExtra)

        fun getLastUricAcid(familyExtra: FamilyExtra)

        fun getLastCholesterol(familyExtra: FamilyExtra)
        fun getLastCholesterolByDate(familyExtra: FamilyExtra?, classify: String)

        fun getLastBloodSugarByDate(familyExtra: FamilyExtra?, classify: String)

        fun getLastUricAcidByDate(familyExtra: FamilyExtra?, classify: String)
        fun initBle(callback: IBleCallback, deviceType: BTDeviceSupport.DeviceType)
    }
}
