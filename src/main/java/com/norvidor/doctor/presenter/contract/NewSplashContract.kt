/*
 * Declares the MVP contract for the splash screen. View lists what a presenter can make the screen
 * do: skip countdown text, ads, video, privacy protocol, and navigation to welcome or the next
 * page. Presenter lists the requests the screen passes back to it, such as skip or ad clicks,
 * launch steps and protocol loading.
 */
package com.norvidor.doctor.presenter.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView

interface NewSplashContract {
    interface View : BaseView {
        fun updateSkipDelay(skipDelay: String)
        /**
         * This is an overload of the parameterless goNextActivity below; the nullable param lets
         * callers navigate with or without an argument.
         */
        fun goNextActivity(param: String?)

        /**
         * 去欢迎页
         */
        fun gotoWelcome()

        /**
         * 显示广告页
         */
        fun showCustomAd(url: String, showSkip: Boolean)

        /**
         * Unlike showCustomAd, this takes only a url and no showSkip flag.
         */
        fun showLaobaiAd(url: String)

        /**
         * 显示隐私政策
         */
        fun showProtocol(url: String, modifiedDate: String)

        /**
         * 显示视频
         */
        fun showVideo(url: String)

        /**
         * 跳去下一页
         */
        fun goNextActivity()

        /**
         * 发送启动广播
         */
        fun sendLaunchBrocast()
    }

    interface Presenter : BasePresenter {
        /**
         * 获取视频
         */
        fun getVideoUrl()

        /**
         * 跳过广告
         */
        fun handleSkipClick()

        /**
         * 广告点击
         */
        fun handleAdClick()

        /**
         * 初始化第三方sdk
         */
        fun initializeThirdPart()

        fun doLaunch()

        fun doDelayLaobaiLaunch()

        fun doDelayCustomLaunch()

        fun getProtocol()
    }
}
