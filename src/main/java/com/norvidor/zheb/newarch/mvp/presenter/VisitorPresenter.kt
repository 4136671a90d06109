/*
 * Drives the home screen for users who are not logged in: it pages through the unauthenticated
 * headline list, builds the fixed top menu, and starts third-party SDKs once the user agrees. Each
 * request subscribes on IO, delivers to the view on the main thread, and registers its Disposable
 * from onSubscribe in a shared CompositeDisposable, so dispose cancels work still pending. The
 * view receives a result only when the reply succeeds and carries data.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_utils.config.BaseAppInit
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.ConnectionUtils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.response.HomeHeadLineHotResponse
import com.norvidor.zheb.newarch.mvp.presenter.contract.VisitorContract
import com.norvidor.zheb.activity.home.logic.FunctionItem
import com.norvidor.zheb.activity.home.logic.TopMenuItem

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VisitorPresenter(private var mView: VisitorContract.View) : VisitorContract.Presenter {

    /**
     * Created on first use; if dispose runs before any request, it creates and disposes an empty
     * container, and later subscriptions are disposed as soon as they are added.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * 健康资讯列表，未登录状态请求
     */
    private fun getHealthInformationList(
        limitedPage: Int
    ): Single<BaseResult<HomeHeadLineHotResponse>> {
        // Returns a cold Single, so nothing is sent until getNextRecommendList subscribes; the
        // second argument is the constant 5 for every page.
        return RetrofitManager.getInstance()
            .apiService
            .getHeadlineNoAuth(limitedPage, 5)
    }

    override fun getNextRecommendList(page: Int) {
        val result = getHealthInformationList(page)
        result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResult<HomeHeadLineHotResponse>> {
                override fun onSubscribe(d: Disposable) {
                    // Registering here, before any result arrives, lets dispose cancel a request
                    // that is still in flight.
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: BaseResult<HomeHeadLineHotResponse>) {
                    if (t.isSuccess) {
                        t.data?.let {
                            // Both data and its items must be non-null; an empty items list is
                            // still passed to showMoreRecommendList, leaving the view to handle no
                            // further results.
                            it.items?.also { newList ->
                                mView.showMoreRecommendList(newList)
                            }
                        }

                    }
                }

                override fun onError(e: Throwable) {

                }

            })
    }

    private fun isFirstLaunch(): Boolean {
        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first launch.
        return PreferenceUtils.getBoolean(ModuleZhebAppInit.getContext(),
            "WELCOME_v20",
            true)
    }

    override fun getTopMenu() {
        // Single.just(1) only seeds the chain; its value is ignored, and map builds the menu list
        // on the IO thread because of the subscribeOn below.
        Single.just(1).map {
            val newList = mutableListOf<MultiItemEntity>()
            // The first four entries are TopMenuItem with the same drawable passed for both icons;
            // the add order is the order the view receives.
            newList.add(TopMenuItem(R.drawable.top_archives,R.drawable.top_archives,"健康档案"))
            newList.add(TopMenuItem(R.drawable.home_icon_medicalservice,R.drawable.home_icon_medicalservice,"医疗服务"))
            newList.add(TopMenuItem(R.drawable.home_icon_onlinebuymedicine,R.drawable.home_icon_onlinebuymedicine,"网上药房"))
            newList.add(TopMenuItem(R.drawable.home_icon_gxjy,R.drawable.home_icon_gxjy,"健康头条"))
            newList.add(
                FunctionItem(
                    "血压管理",
                    R.drawable.home_icon_more_xygl
                )
            )
            newList.add(
                FunctionItem(
                    "体重管理",
                    R.drawable.home_icon_more_tzhgl
                )
            )
            newList.add(
                FunctionItem(
                    "尿酸管理",
                    R.drawable.home_icon_more_nsgl
                )
            )
            newList.add(
                FunctionItem(
                    "网上药房",
                    R.drawable.home_icon_yf
                )
            )
            newList.add(
                FunctionItem(
                    "优惠券",
                    R.drawable.home_icon_youhuiquan
                )
            )
            newList.add(
                FunctionItem(
                    "疾病查询",
                    R.drawable.home_icon_more_jbchx
                )
            )
            newList.add(
                FunctionItem(
                    "急救手册",
                    R.drawable.home_icon_more_jjshc
                )
            )
            newList.add(
                FunctionItem(
                    "全部",
                    R.drawable.home_icon_all
                )
            )
            newList
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<MultiItemEntity>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: List<MultiItemEntity>) {
                    // The list holds twelve entries: four TopMenuItem followed by eight
                    // FunctionItem.
                    mView.showTopMenu(t)
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    override fun initializeThirdPart() {
        // Consent is recorded before any SDK is initialized.
        BaseAppInit.isUserAgree = true
        // 初始化友盟、Pwiki数据引擎
        ModuleZhebAppInit.initUM()
        ModuleZhebAppInit.initPwiki()
        // 初始化七牛开发平台
        ModuleZhebAppInit.initQnSDK()
        // 初始化Xupdate检测更新
        ModuleZhebAppInit.initXupdate()
        // 设置请求头IP
        ConnectionUtils.setRequestHeaderIp(ModuleZhebAppInit.getContext())
        // Navigation happens only after every init call and the request-header IP setup have
        // returned, all on the calling thread.
        mView.goNextActivity()
    }
}
