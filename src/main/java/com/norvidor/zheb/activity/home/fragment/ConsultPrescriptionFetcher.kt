/*
 * Each invocation builds the request for a consultation's prescription list from a copy of the
 * query map and the consult ID. Each result is cast to a prescription list, and the request is
 * subscribed on the IO scheduler.
 */
package com.norvidor.zheb.activity.home.fragment

import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.zheb.data.entity.LbRtcInfo
import com.norvidor.zheb.data.entity.Prescription
import com.norvidor.zheb.newarch.data.RetrofitManager

import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

/**
 * 获取处方列表的请求
 */
class ConsultPrescriptionFetcher(private val map: Map<String, String>, private val rtcInfo: LbRtcInfo) : (Long) -> ObservableSource<out BaseResult<List<Prescription>>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(tick: Long): ObservableSource<out BaseResult<List<Prescription>>> = RetrofitManager.getInstance().apiService.getConsultPrescriptionData(
            HashMap<String, String?>(map),
            rtcInfo.consultId!!
    ).map { it as BaseResult<List<Prescription>> }.subscribeOn(Schedulers.io())

}
