/*
 * Declares the home screen's MVI contract: one immutable State snapshot, the Events that can be
 * raised against it, and the one-off Effects that can be emitted. State bundles banner, menu,
 * city, service-apply and points data with a loading flag. Events carry inputs such as city ids or
 * permission status, and Effects describe navigation, toasts or a location dialog.
 */
package com.norvidor.zheb.newarch.mvi.contract.gwmain

import com.belvodor.lib.ui.arch.mvi.UiEffect
import com.belvodor.lib.ui.arch.mvi.UiEvent
import com.belvodor.lib.ui.arch.mvi.UiState
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.activity.home.logic.HomeMenu
import com.norvidor.zheb.newarch.data.entity.MyIntegral

class GwHomeFragContract {
    /**
     * Each value is an object, so it is a singleton and one instance is shared everywhere.
     */
    sealed class LoadingState{
        object Loading:LoadingState()
        object Idle:LoadingState()
    }
    /**
     * isShow travels with the labels, so State needs no separate visibility field.
     */
    data class ServiceApply(
        val displayName: String,
        val actionName: String,
        val isShow: Boolean,
    )
    /**
     * No field is nullable or defaulted, so every State must supply all six values.
     */
    data class State(
        val state: LoadingState,
        val bannerList: List<JsRecommendItemExt>,
        val menuList: List<HomeMenu>,
        val cityName: String,
        val serviceApply: ServiceApply,
        val myIntegral: MyIntegral,
    ):UiState
    /**
     * Object events carry no payload, so every send of one is equal to the last.
     */
    sealed class Event:UiEvent{
        //切换当前城市id 和 定位城市名称
        data class OnUpdateSelectCityInfo(val locationCityId: String, val locationCityName: String):Event()
        //点击城市名称
        object OnCityNameClicked:Event()
        //轮播图
        data class OnFetchBannerList(val code: String):Event()
        //功能菜单
        object OnFetchFunctionMenu:Event()
        //当前城市
        data class OnFetchCurrentCity(val locationPermissionGranted: Boolean):Event()
        //更新定位
        object OnBLSLocationUpdate:Event()
        //卡片切换
        object SwitchCard:Event()
        //服务申请
        object OnFetchServiceApply:Event()
        data class OnFunctionItemClick(val title: String, val displayName: String): Event()

    }
    sealed class Effect:UiEffect{
        //导向城市选择
        object NavigationToCitySelect:Effect()
        object TokenTired:Effect()
        //提示
        data class ShowToast(val message: String):Effect()
        //提示位置信息
        data class ShowLocationDialog(val selectCityId: String, val locationCityId: String, val locationCityName: String ):Effect()
        //卡片切换
        object SwitchCard:Effect()
        //根据标题前往相应页面
        data class NavigationToActivityByTitle(val title: String, val displayName: String):Effect()
    }
}
