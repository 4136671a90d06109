/*
 * Runs the main screen in MVI form. It sends Events to GwMainViewModel, redraws loading state and
 * tab titles in render, and turns one-shot Effects into dialogs, navigation, launcher badges and
 * permission requests in handleEffect. The root view's displayedChild picks either the two-tab
 * main pager or a four-tab hospital pager, which is inflated from a stub on first use; the
 * floating HomeSwitchManager button moves between them through switchPage. Lifecycle-bound
 * coroutines in observeViewModel refresh the card list, re-sync the shown page on each resume and
 * leave for another main screen when the default card fails EcardListHelper.isGuoWangShanDong. A
 * second back press within two seconds marks the app as quitting, and onDestroy then kills the
 * process.
 */
package com.norvidor.zheb.newarch.mvi.ui.gwmain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.belvodor.lib.ui.arch.delegation.StatusBarDelegation
import com.belvodor.lib.ui.arch.delegation.StatusBarDelegationImpl
import com.belvodor.lib.ui.arch.mvi.BaseMVIActivity
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.utils.network.xupdate.UpdateParser
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.ui.dialog.LoadingDialog
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_ui.widgets.doOnMainThreadIdle
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.SystemHelper
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.WebBridgeActivity
import com.norvidor.zheb.activity.dialog.StepForMoneyDialog
import com.norvidor.zheb.activity.home.adapter.InternetHospitalPagerAdapter
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.norvidor.zheb.activity.page.HomePage
import com.norvidor.zheb.databinding.ActivityGwMainBinding
import com.norvidor.zheb.databinding.LayoutMainInternetHospitalTabBinding
import com.norvidor.zheb.newarch.RecommendCode
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract.Effect
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract.Event
import com.norvidor.zheb.newarch.mvi.vm.gwmain.GwMainViewModel
import com.norvidor.zheb.newarch.mvi.vm.gwmain.GwViewModelProviderFactory
import com.norvidor.zheb.newarch.mvp.dialog.AnnounceDialog
import com.norvidor.zheb.newarch.mvp.ui.activity.CardActivateActivity
import com.norvidor.zheb.newarch.mvp.ui.activity.CardComplementActivity
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.view.ZhebUpdatePrompter
import com.norvidor.zheb.view.appfloatview.HomeSwitchManager
import com.xuexiang.xupdate.XUpdate
import java.util.Observer
import kotlinx.coroutines.launch
import org.json.JSONObject
import per.goweii.layer.core.Layer

class GwMainActivity :
    BaseMVIActivity<ActivityGwMainBinding, GwMainViewModel, GwMainContract.Event, GwMainContract.State, GwMainContract.Effect>(),
    StatusBarDelegation by StatusBarDelegationImpl() {
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as more than 2000 ms ago and only shows the toast.
     */
    private var mExitTime = 0L
    /**
     * Created on first use, which is only inside setUpInternetHospitalTabs, so the hospital pages
     * cost nothing until that page is inflated.
     */
    private val hospitalPageAdapter: InternetHospitalPagerAdapter by lazy {
        InternetHospitalPagerAdapter(this)
    }

    /**
     * One shared instance for the card-complete prompt, so the isShown check in handleEffect can
     * stop a second copy from stacking on top of the first.
     */
    private val normalDialog by lazy {
        NormalDialog(this)
    }

    /**
     * Kept apart from normalDialog so the problem-case prompt and the card-complete prompt each
     * have their own isShown guard and neither blocks the other.
     */
    private val problemCaseDialog by lazy {
        NormalDialog(this)
    }

    private val alertDialog by lazy {
        AlertDialog(this)
    }

    /**
     * Assigned only by the stub's inflate listener in setUpInternetHospitalTabs. Any read before
     * that throws, which is why readers check isInternetHospitalInited or
     * HomeSwitchManager.isMedical first.
     */
    private lateinit var internetHospitalBinding: LayoutMainInternetHospitalTabBinding

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Registered with HospitalFunctionCloudConfig in setUpViews and removed and nulled in
     * onDestroy. Only a notification whose argument equals 27 asks the view model to re-evaluate
     * the home switch button; every other argument is ignored.
     */
    private var hospitalFunctionCloudObserver: Observer? = Observer { _, arg ->
        if (arg == 27) {
            viewModel.setEvent(Event.OnShowHomeSwitch)
        }
    }

    /**
     * Becomes true inside the inflate listener, before inflate() returns. It guards every later
     * read of internetHospitalBinding and keeps the stub from being inflated a second time.
     */
    private var isInternetHospitalInited = false

    /**
     * Reads the "content" extra as a JSON object with "value" and "type" keys and parses "value"
     * as a Uri. A "url" type goes through the view model as OnHandleUri; an "app" type goes
     * straight to WebBridgeActivity.handleUri; any other type is dropped. An empty or missing
     * extra does nothing. Both keys must be present, because JSONObject.getString throws
     * JSONException when a key is absent and nothing here catches it.
     */
    private fun extraCustomContent(intent: Intent?) {
        intent?.getStringExtra("content")?.let { content ->
            if (!TextUtils.isEmpty(content)) {
                val json = JSONObject(content)
                val value = json.getString("value")
                val type = json.getString("type")
                val data = Uri.parse(value)
                if (type == "url") {
                    viewModel.setEvent(Event.OnHandleUri(data))
                } else if (type == "app") {
                    WebBridgeActivity.handleUri(data, this)
                }
            }
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS only when SystemHelper.isAboveAndrT() is true. The interceptor
     * shows an explanation before the system prompt, and the result callback ignores both the
     * granted and the denied lists, so refusal changes nothing here.
     */
    private fun requestNotificationPermission() {
        if (SystemHelper.isAboveAndrT()) {
            try {
                XXPermissions.with(this)
                    .permission("android.permission.POST_NOTIFICATIONS")
                    .interceptor(
                        PermissionInterceptorFactory.newInterceptorBlue(
                            "通知",
                            "以便更及时接受各类咨询，以及案件等信息"
                        )
                    )
                    .request { _, _ -> }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Adapts a title plus a selected and an unselected drawable id to the tab bar's
     * CustomTabEntity. Both tab bars in this activity are filled with it.
     */
    class TabEntity(
        var title: String,
        var selectedIcon: Int,
        var unSelectedIcon: Int
    ) : CustomTabEntity {

        override fun getTabSelectedIcon(): Int {
            return selectedIcon
        }

        override fun getTabTitle(): String {
            return title
        }

        override fun getTabUnselectedIcon(): Int {
            return unSelectedIcon
        }

    }

    /**
     * Builds the two-tab main bar and its pager and keeps them in step in both directions. Tab
     * order must match the page order of GuoWangPagerAdapter, because a tab's position is used
     * directly as the pager index, and render later renames tabs 0 and 1 by position.
     */
    private fun setUpGwMainTabs() {
        val listTab = ArrayList<CustomTabEntity>()
        listTab.add(TabEntity("首页", R.drawable.ic_tab_home_selected_gw, R.drawable.ic_tab_home_unselect_gw))
        listTab.add(
            TabEntity(
                "个人中心",
                R.drawable.ic_tab_mine_selected_gw,
                R.drawable.ic_tab_mine_unselect_gw
            )
        )
        val pnvGuowangTab = binding.pnvGuowangTab
        pnvGuowangTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Every tab change also refreshes the card list and hides the floating switch on
                // any tab except the first. For example, position 1 hides it, and position 0 lets
                // toggleHomeSwitchManager decide whether to show it.
                binding.vpMainGw.currentItem = position
                viewModel.setEvent(Event.OnRefreshCardList)
                toggleBtnSwitchIndex(position != 0)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        pnvGuowangTab.setTabData(listTab)

        val vpMainGw = binding.vpMainGw
        val adapter = GuoWangPagerAdapter(this)
        // Keeps up to three pages on each side alive, so switching tabs does not rebuild a page's
        // fragment. With swiping turned off, pages change only through the tab bar or from code.
        vpMainGw.offscreenPageLimit = 3
        vpMainGw.adapter = adapter
        vpMainGw.isUserInputEnabled = false
        vpMainGw.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Pushes the pager's position back to the tab bar, so a change made in code, not by a
            // tap, still highlights the right tab.
            override fun onPageSelected(position: Int) {
                binding.pnvGuowangTab.currentTab = position
            }
        })
    }

    /**
     * Called each time toggleHomeSwitchManager shows the switch, so the listener is set again
     * after every show.
     */
    private fun setUpHomeSwitchListener() {
        HomeSwitchManager.getInstance()
            .setOnSwitchClickListener(object : HomeSwitchManager.OnSwitchClickListener {
                override fun onSwitchClick(mode: Int) {
                    // 1: main pages, 2: internet hospital, 4: YuanFu index
                    when (mode) {
                        1 -> {
                            switchPage(false)
                        }

                        2 -> {
                            // The first hospital request goes through the view model. The
                            // resulting InitInternetHospitalPage effect inflates the page and then
                            // calls switchPage(true), so nothing here touches
                            // internetHospitalBinding before it exists.
                            if (!isInternetHospitalInited) {
                                viewModel.setEvent(Event.OnInitInternetHospitalPage)
                            } else {
                                switchPage(true)
                            }
                        }

                        4 -> ActivityUtils.gotoYuanFuIndex(
                            this@GwMainActivity
                        )

                        else -> {}
                    }
                }
            })
    }

    /**
     * Inflates the hospital stub and wires its four tabs to the pager. It must run at most once,
     * because a ViewStub that has already been inflated has left its parent and a second inflate()
     * throws. The three lists are read by the same index and must stay the same length (four
     * each); a shorter icon list would throw IndexOutOfBoundsException in the loop. It always
     * returns true, so the caller always goes on to switchPage(true).
     */
    private fun setUpInternetHospitalTabs(): Boolean {
        binding.vsInternetHospital.setOnInflateListener { stub, inflated ->
            isInternetHospitalInited = true
            internetHospitalBinding = LayoutMainInternetHospitalTabBinding.bind(inflated)
        }
        binding.vsInternetHospital.inflate()

        val listTabTitle = ArrayList<String>()
        listTabTitle.add("首页")
        listTabTitle.add("我的医生")
        listTabTitle.add("需求清单")
        listTabTitle.add("我的")

        val unSelectIcon = ArrayList<Int>()
        unSelectIcon.add(R.drawable.icon_internet_hospital_home_unselect)
        unSelectIcon.add(R.drawable.icon_internet_hospital_doctor_unselect)
        unSelectIcon.add(R.drawable.icon_internet_hospital_require_list_unselect)
        unSelectIcon.add(R.drawable.icon_internet_hospital_mine_unselect)

        val selectedIcon = ArrayList<Int>()
        selectedIcon.add(R.drawable.icon_internet_hospital_home_selected)
        selectedIcon.add(R.drawable.icon_internet_hospital_doctor_selected)
        selectedIcon.add(R.drawable.icon_internet_hospital_require_list_selected)
        selectedIcon.add(R.drawable.icon_internet_hospital_mine_selected)

        val listTab = ArrayList<CustomTabEntity>()
        for (i in listTabTitle.indices) {
            listTab.add(TabEntity(listTabTitle[i], selectedIcon[i], unSelectIcon[i]))
        }
        val pnvInternetHospitalTab = internetHospitalBinding.pnvInternetHospitalTab
        pnvInternetHospitalTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                internetHospitalBinding.vpInternetHospital.currentItem = position
                // Unlike the main bar, a hospital tab change does not refresh the card list; it
                // only hides the floating switch away from the first tab.
                toggleBtnSwitchIndex(position != 0)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        val vpInternetHospital = internetHospitalBinding.vpInternetHospital
        vpInternetHospital.offscreenPageLimit = 3
        vpInternetHospital.isUserInputEnabled = false
        vpInternetHospital.adapter = hospitalPageAdapter
        vpInternetHospital.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                internetHospitalBinding.pnvInternetHospitalTab.currentTab = position
            }
        })

        pnvInternetHospitalTab.setTabData(listTab)
        return true
    }

    /**
     * Builds the countdown notice for a recommendation. The confirm button text comes from the
     * "sureBtnTitle" query parameter, with a default when that is empty. countDownTime must be a
     * number string or null; showNotification always passes a normalised value.
     */
    private fun showAlertDialog(
        uri: Uri,
        title: String,
        content: String,
        countDownTime: String?,
        key: String,
        recommendItemExt: JsRecommendItemExt
    ) {
        val announceDialog = AnnounceDialog(this)
        val temp = uri.getQueryParameter("sureBtnTitle")
        val sureBtnStr =
            if (TextUtils.isEmpty(temp)) "我已知晓" else temp
        announceDialog.setTitle(title)
        announceDialog.setConfirmText(sureBtnStr)
        announceDialog.setContent(content)
        announceDialog.setCountDownTime(countDownTime?.toInt() ?: 0)
        announceDialog.setOnConfirmClickListener {
            val checkReturnValueWhenCancelStr =
                uri.getQueryParameter("checkWebReturnValueWhenSure")

            // The stored flag decides whether showNotification shows this notice again. It is true
            // only when "checkWebReturnValueWhenSure" is "1"; any other value stores false, which
            // hides the notice for this key from then on.
            PreferenceUtils.putBoolean(
                ModuleZhebAppInit.getContext(),
                "custom_dialog" + key,
                "1" == checkReturnValueWhenCancelStr
            )
            it.dismiss()
            // The detail page opens only after the dialog has been dismissed and the main thread
            // has gone idle, with a 100 ms delay, so the two screens do not overlap.
            doOnMainThreadIdle(
                { AdHandler.showRecommendDetail(this, recommendItemExt) },
                100
            )
        }
        // The countdown starts in onPostShow, not before show(), so it runs only once the dialog
        // is actually on screen.
        announceDialog.onPostShow {
            announceDialog.startCountDown()
        }
        announceDialog.show()
    }

    /**
     * Two-button form of the notice, used when bulletType is 2 and there is no positive countdown.
     * A fresh NormalDialog is made on each call instead of the shared normalDialog field, so this
     * notice does not block the card-complete prompt.
     */
    private fun showNormalDialog(
        uri: Uri,
        title: String,
        content: String,
        recommendItemExt: JsRecommendItemExt,
        key: String
    ) {
        val normalDialog = NormalDialog(this)
        val temp = uri.getQueryParameter("sureBtnTitle")
        val sureBtnStr =
            if (TextUtils.isEmpty(temp)) "确定" else temp
        val cancelBtnStr =
            uri.getQueryParameter("cancelBtnTitle")
                .let { if (TextUtils.isEmpty(it)) "取消" else it }
        // show() comes before the text setters here, so the texts are applied to a dialog that is
        // already showing.
        normalDialog.show()
        normalDialog.setConfirmTitle(sureBtnStr)
        normalDialog.setCancelTitle(cancelBtnStr)
        normalDialog.showDescription(true)
        normalDialog.setTitle(title)
        normalDialog.setDescriptionText(content)

        normalDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            // Confirming opens the detail but stores no flag, so after a confirm the notice keeps
            // its earlier visibility, which is shown by default.
            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                doOnMainThreadIdle(
                    { AdHandler.showRecommendDetail(this@GwMainActivity, recommendItemExt) },
                    100
                )
            }

            override fun onClickNo(layer: Layer) {
                layer.dismiss()
                val checkReturnValueWhenCancelStr =
                    uri.getQueryParameter("checkWebReturnValueWhenCancel")
                // Only cancelling writes the visibility flag. It is true when
                // "checkWebReturnValueWhenCancel" is "1", and any other value hides the notice for
                // this key from then on. The close is also logged as an ad click event.
                PreferenceUtils.putBoolean(
                    ModuleZhebAppInit.getContext(),
                    "custom_dialog" + key,
                    "1" == checkReturnValueWhenCancelStr
                )
                MbClickUtils.onClickAdEvent(
                    this@GwMainActivity,
                    HomePage::class.java,
                    "弹窗关闭",
                    recommendItemExt.strId
                )
            }
        })

    }

    /**
     * Only the first item of the list is considered. The key for its stored visibility flag is
     * derived from the item's startTime, so a new item with a different start time begins visible
     * again. Nothing is shown when TimeUtil.isOverThisDay(startTime) returns false.
     */
    private fun showNotification(mRecommendList: List<JsRecommendItemExt>) {
        if (mRecommendList.isEmpty()) {
            return
        }
        val recommendItemExt = mRecommendList[0]
        val sdfKey = TimeUtil.getDateYmdHms(recommendItemExt.startTime)
        if (!TimeUtil.isOverThisDay(recommendItemExt.startTime)) {
            return
        }
        val uri = Uri.parse(recommendItemExt.pageSrc)
        // When "informFrequencyKey" is "1", the notice shows every time and no stored flag is
        // consulted. Otherwise the flag stored under "custom_dialog" plus the key decides,
        // defaulting to true when nothing has been stored yet.
        val showDialog =
            if ("1" == uri.getQueryParameter(
                    "informFrequencyKey"
                )
            ) {
                true
            } else {
                // When confirm-driven visibility is in use and the default card's URL has been
                // marked read, the notice is hidden for this key and the read mark is cleared, so
                // this reset happens once per read mark.
                if ("1" == uri.getQueryParameter("checkWebReturnValueWhenSure")) {
                    val ecard = EcardListHelper.getInstance().defaultCard
                    if (PreferenceUtils.isUrlRead(ecard.mcNO)) {
                        PreferenceUtils.putBoolean(
                            ModuleZhebAppInit.getContext(),
                            "custom_dialog" + sdfKey,
                            false
                        )
                        PreferenceUtils.setUrlRead(ecard.mcNO, false)
                    }
                }
                PreferenceUtils.getBoolean(
                    ModuleZhebAppInit.getContext(),
                    "custom_dialog" + sdfKey,
                    true
                )
            }

        if (showDialog) {
            val title =
                recommendItemExt.riSubject.let { if (TextUtils.isEmpty(it)) "通知" else it }
            val body =
                recommendItemExt.riSummary.replace("\\n", "\n")

            // The lower-case parameter name wins, and the camel-case one is only a fallback.
            var countDownTime = uri.getQueryParameter("appCountdown")
                ?: uri.getQueryParameter("appCountDown")
            if (!TextUtils.isEmpty(countDownTime)) {
                try {
                    // A positive countdown forces bulletType 3, so the item is never shown as the
                    // plain two-button dialog. Text that is not a number is treated as "0".
                    if (countDownTime!!.toInt() > 0) {
                        recommendItemExt.bulletType = 3
                    }
                } catch (e: Exception) {
                    countDownTime = "0"
                }
            } else {
                countDownTime = "0"
            }
            MbClickUtils.onAdPageShow(
                this,
                HomePage::class.java,
                recommendItemExt.riSubject,
                recommendItemExt.strId
            )
            // Worked cases: "5" sets bulletType to 3 and gives a five-second countdown notice;
            // "abc" or no value becomes "0", and then bulletType 2 gives the two-button dialog
            // while any other bulletType gives the countdown notice with no countdown.
            if (countDownTime!!.toInt() > 0) {
                showAlertDialog(uri, title, body, countDownTime, sdfKey, recommendItemExt)
            } else {
                if (recommendItemExt.bulletType == 2) {
                    showNormalDialog(uri, title, body, recommendItemExt, sdfKey)
                } else {
                    showAlertDialog(uri, title, body, countDownTime, sdfKey, recommendItemExt)
                }
            }
        }
    }

    /**
     * Shows the step-reward dialog at most once per item start time. Nothing is shown when the
     * default card has the BBDJ function hidden.
     */
    private fun showStepForMoneyDialog(recommendItemExt: JsRecommendItemExt) {
        if (CustomerConfig.needHideAppFunction(
                viewModel.defaultCard.value,
                ZhebFunctionKeyValue.BBDJ.pinyin
            )
        ) {
            return
        }

        val lastShowTime = PreferenceUtils.getString(this, "home_notice_ad", "")
        val currentShowTime =
            TimeUtil.getDateYmdHms(recommendItemExt.startTime, "yyyy-MM-dd HH:mm:ss")
        if (!TextUtils.isEmpty(lastShowTime)) {
            // Both values use the fixed-width "yyyy-MM-dd HH:mm:ss" pattern, so comparing the
            // strings orders them by time. A start time equal to or earlier than the last one
            // shown is skipped.
            if (lastShowTime!!.compareTo(currentShowTime) >= 0) {
                return
            }
        }
        MbClickUtils.onAdPageShow(
            this,
            HomePage::class.java,
            recommendItemExt.riSubject,
            recommendItemExt.strId
        )
        // The start time is recorded before the dialog is built, so the item counts as shown even
        // if the user leaves without tapping either button.
        PreferenceUtils.putString(this, "home_notice_ad", currentShowTime)
        val dialog = StepForMoneyDialog(this)
        dialog.setClickOkListener {
            AdHandler.showRecommendDetail(this, recommendItemExt)
        }
        dialog.setClickCancelListener {
            MbClickUtils.onClickAdEvent(
                this@GwMainActivity,
                HomePage::class.java,
                "弹窗关闭",
                recommendItemExt.strId
            )
        }
        dialog.show()
        dialog.glideImage(recommendItemExt.imgSrc)
        dialog.setText(recommendItemExt.riSubject)
    }

    /**
     * Child 1 of the root holds the hospital page and child 2 the main pager. The status bar uses
     * the hospital colour on the hospital page and is transparent over the main pager.
     */
    private fun switchPage(isMedical: Boolean) {
        if (isMedical) {
            binding.vfGwMainRoot.displayedChild = 1

            val color = colorRes(com.norvidor.base_ui.R.color.internet_hospital_main_color, this)

            updateSystemBar(
                false,
                false,
                color
            )
        } else {
            updateSystemBar(
                isLight = false,
                isTransparent = true,
            )
            binding.vfGwMainRoot.displayedChild = 2
        }
    }

    /**
     * Hiding takes effect at once; showing is left to toggleHomeSwitchManager, which may still
     * decide not to show the button.
     */
    private fun toggleBtnSwitchIndex(hide: Boolean) {
        if (hide) {
            HomeSwitchManager.getInstance().hide()
        } else {
            toggleHomeSwitchManager()
        }
    }

    /**
     * The switch is shown only while the visible pager is on its first tab and the activity is at
     * least STARTED. For example, a main pager on item 0 sets pos to 1 and shows the button; on
     * item 1, pos stays 0 and nothing happens, though the button is not hidden either. Reading the
     * hospital pager assumes it has been inflated whenever isMedical() is true.
     */
    private fun toggleHomeSwitchManager() {
        var pos = 0
        if (HomeSwitchManager.getInstance().isMedical()) {
            if (internetHospitalBinding.vpInternetHospital.currentItem == pos) {
                pos = 1
            }
        } else {
            if (binding.vpMainGw.currentItem == pos) {
                pos = 1
            }
        }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && pos != 0) {
            val homeSwitchManager = HomeSwitchManager.getInstance()
            homeSwitchManager.show(this@GwMainActivity)
            setUpHomeSwitchListener()
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityGwMainBinding get() {
        return ActivityGwMainBinding::inflate
    }

    /**
     * Each block is restarted whenever the lifecycle reaches its state and cancelled when it drops
     * below that state, so the work runs again on every start or resume, not only once.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        this@GwMainActivity.lifecycleScope.launch {
            this@GwMainActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Clears the quit mark whenever the activity is created, so a quit mark left from
                // an earlier exit cannot make onDestroy kill the process by mistake.
                ModuleZhebAppInit.setQuitAPP(false)
            }
        }

        this@GwMainActivity.lifecycleScope.launch {
            this@GwMainActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                updateSystemBar(
                    isLight = false,
                    isTransparent = true,
                )
                viewModel.setEvent(Event.OnRefreshCardList)
                LocalBroadcastManager.getInstance(this@GwMainActivity)
                    .sendBroadcast(Intent("action.location_init"))
            }
        }

        this@GwMainActivity.lifecycleScope.launch {
            this@GwMainActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val homeSwitchManager = HomeSwitchManager.getInstance()

                // On each resume the shown child follows HomeSwitchManager.isMedical(). When the
                // hospital page is wanted but not yet inflated, inflation is requested instead,
                // because switchPage and toggleHomeSwitchManager read internetHospitalBinding.
                if (isInternetHospitalInited) {
                    switchPage(homeSwitchManager.isMedical())
                    toggleHomeSwitchManager()
                } else {
                    if (homeSwitchManager.isMedical()) {
                        viewModel.setEvent(Event.OnInitInternetHospitalPage)
                    }
                }

                // collect keeps running until the activity leaves RESUMED, so each card emission
                // and each new resume asks again for unsigned protocols, card checks and a cloud
                // config refresh. A non-null card that fails isGuoWangShanDong sends the user to
                // the other main activity and closes this one.
                viewModel.defaultCard.collect { value ->
                    if (value != null) {
                        if (!EcardListHelper.isGuoWangShanDong(value)) {
                            ActivityUtils.goToMainActivity(this@GwMainActivity)
                            finish()
                            return@collect
                        }
                    }
                    viewModel.setEvent(Event.OnFetchUnSignedProtocol)
                    viewModel.setEvent(Event.OnCheckCard)
                    LocalBroadcastManager.getInstance(this@GwMainActivity).apply {
                        sendBroadcast(Intent("action_refresh_function_cloud_config"))
                    }
                    // The launch intent's "content" extra is handled once and then removed, so
                    // later emissions of the card flow and later resumes do not repeat it.
                    extraCustomContent(intent)
                    intent?.removeExtra("content")
                }
            }
        }

        this@GwMainActivity.lifecycleScope.launch {
            this@GwMainActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Location updates are broadcast on resume only when both coarse and fine location
                // are already granted; nothing is requested here.
                if (XXPermissions.isGranted(
                        this@GwMainActivity,
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                ) {
                    LocalBroadcastManager.getInstance(this@GwMainActivity)
                        .sendBroadcast(Intent("action.location_changed"))
                }
            }
        }
    }

    /**
     * finishAllActivitiesExceptNewest leaves this activity as the only one in the stack, so back
     * from here leaves the app.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ModuleZhebAppInit.startNorvidorService(application)
        com.blankj.utilcode.util.ActivityUtils.finishAllActivitiesExceptNewest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer that setUpViews registered, then drops the reference. The process
        // is killed only when the double back press set the quit mark before finish().
        HospitalFunctionCloudConfig.deleteObserver(hospitalFunctionCloudObserver)
        hospitalFunctionCloudObserver = null
        try {
            if (ModuleZhebAppInit.hasQuitAPP()) {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Content in a new intent is handled right away; it does not wait for the card flow, as the
     * launch intent does.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        extraCustomContent(intent)
    }

    override fun onStop() {
        super.onStop()
        // The floating switch is dismissed whenever the activity stops; the RESUMED block brings
        // it back through toggleHomeSwitchManager.
        HomeSwitchManager.getInstance().dismiss()
    }

    /**
     * The notification permission request and both recommendation fetches only send events; the
     * matching dialogs come back later as Effects handled in handleEffect. The main tabs are built
     * here, and the hospital tabs only on demand.
     */
    override fun setUpViews() {
        registerLifecycleInToStatusBar(this)
        viewModel.setEvent(Event.OnRequestNotificationPermission)
        viewModel.setEvent(Event.OnFetchRecommendList(RecommendCode.RECOMMEND_NOTIFICATION.rpCode))
        viewModel.setEvent(Event.OnFetchRecommendList(RecommendCode.RECOMMEND_STEP_AD.rpCode))
        setUpGwMainTabs()
        try {
            XUpdate.newBuild(this)
                .updateUrl("https://dl.appvendor.example/app/version/app_android.json#url_ignore")
                .updateParser(
                    UpdateParser(
                        GlobalManager.getVersionCode(),
                        true
                    )
                )
                .updatePrompter(ZhebUpdatePrompter()).update()
        } catch (e: Exception) {
        }

        // Added here and removed in onDestroy, so the observer lives exactly as long as the views
        // it touches.
        HospitalFunctionCloudConfig.addObserver(hospitalFunctionCloudObserver)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A press more than 2000 ms after the last toast shows the toast again and
                // restarts the window. For example, presses at 0 ms and 1500 ms quit, while
                // presses at 0 ms and 2500 ms only show the toast twice.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    Toaster.show("再按一次退出智慧E保")
                    mExitTime = System.currentTimeMillis()
                } else {
                    LocalBroadcastManager.getInstance(this@GwMainActivity)
                        .sendBroadcast(Intent("action.location_destroy"))
                    LocalBroadcastManager.getInstance(this@GwMainActivity)
                        .sendBroadcast(Intent("action.login_leave"))
                    ModuleZhebAppInit.setQuitAPP(true)
                    finish()
                }
            }
        })
    }

    /**
     * The factory takes the launch intent's extras, so the view model must not be touched before
     * the intent is available; being lazy, it is created on first access.
     */
    private val viewModelInstance: GwMainViewModel by lazy {
        val factory = GwViewModelProviderFactory(intent.extras)
        ViewModelProvider(this, factory).get(GwMainViewModel::class.java)
    }

    override val viewModel: GwMainViewModel get() {
        return viewModelInstance
    }

    /**
     * Each Effect is a one-time instruction from the view model. Dialog branches return early
     * while their shared dialog is already shown, so repeated effects do not open a second copy.
     */
    override fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.TokenTired -> {
                ActivityUtils.logout(this)
            }

            is Effect.ShowToast -> {
                Toaster.show(effect.message)
            }

            is Effect.ShowNotification -> {
                showNotification(effect.list)
            }

            Effect.RequestNotificationPermission -> {
                requestNotificationPermission()
            }

            is Effect.ShowStepAd -> {
                showStepForMoneyDialog(effect.item)
            }

            Effect.InitInternetHospitalPage -> {
                // This runs once per InitInternetHospitalPage effect; callers send that event only
                // while isInternetHospitalInited is false.
                if (setUpInternetHospitalTabs()) {
                    switchPage(true)
                }
            }

            is Effect.ShowHomeSwitchButton -> {
                effect.apply {
                    if (showMedical) {
                        HomeSwitchManager.getInstance().addMedicalIndex()
                    } else {
                        HomeSwitchManager.getInstance().removeMedical()
                    }

                    if (showYuanFu) {
                        HomeSwitchManager.getInstance().addYuanFuIndex()
                    } else {
                        HomeSwitchManager.getInstance().removeYuanFuIndex()
                    }

                    // The switch is hidden when neither extra index is available; otherwise it may
                    // be shown, following the first-tab rule in toggleHomeSwitchManager.
                    toggleBtnSwitchIndex(!(showMedical || showYuanFu))
                }
            }

            is Effect.ShowCardCompleteAlert -> {
                if (alertDialog.isShown) {
                    return
                }
                alertDialog.apply {
                    this.setTitle(effect.title)
                    this.setConfirmTitle("去更新")
                    setOnLayerClickListener(object : AlertDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            layer.dismiss()
                            startActivity(
                                CardComplementActivity.getLauncherIntent(
                                    this@GwMainActivity,
                                    effect.card,
                                    true,
                                    effect.needSignature,
                                    effect.needIdentityReg
                                )
                            )
                        }
                    })
                    show()
                }
            }

            is Effect.ShowCardCompleteDialog -> {
                if (normalDialog.isShown) {
                    return
                }
                normalDialog.apply {
                    this.setTitle(effect.title)
                    // Whether the user can ignore the prompt depends on the effect: with canIgnore
                    // false the cancel button is hidden and the prompt can only be confirmed.
                    this.showCancelBtn(effect.canIgnore)
                    this.setCancelTitle("忽略")
                    this.setConfirmTitle("去更新")
                    this.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            layer.dismiss()
                            startActivity(
                                CardComplementActivity.getLauncherIntent(
                                    this@GwMainActivity,
                                    effect.card,
                                    true,
                                    effect.needSignature,
                                    effect.needIdentityReg
                                )
                            )
                        }

                    })
                    show()
                }
            }

            is Effect.NavigationToCardComplete -> {
                startActivity(
                    CardComplementActivity.getLauncherIntent(
                        this,
                        effect.card,
                        effect.needIdentityImage,
                        effect.needSignature,
                        effect.needIdentityReg
                    )
                )
            }

            is Effect.NavigationToProblemCaseList -> {
                startActivity(
                    ProblemCaseListActivity.getLaunch(
                        this,
                        effect.card
                    )
                )
            }

            is Effect.ShowErrorCaseDialog -> {
                if (effect.showDialog) {
                    if (problemCaseDialog.isShown) {
                        return
                    }
                    problemCaseDialog.apply {
                        this.setCancelTitle("取消")
                        this.setConfirmTitle("去处理")
                        this.setTitle("提示")
                        this.showDescription(true)
                        this.setDescriptionText("您有待处理的拍照理赔问题案件，是否去处理？")
                        this.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                            override fun onClickNo(layer: Layer) {
                                layer.dismiss()

                            }

                            override fun onClickYes(layer: Layer) {
                                layer.dismiss()
                                startActivity(
                                    viewModel.defaultCard.value?.let {
                                        ProblemCaseListActivity.getLaunch(
                                            this@GwMainActivity,
                                            it
                                        )
                                    }
                                )
                            }

                        })
                        show()
                    }
                }

                // The launcher badge shows the case count only when badges are enabled and the
                // count is positive. A zero count or disabled badges both clear it.
                if (effect.showBadger) {
                    if (effect.caseCount > 0) {
                        ShortcutBadger.applyCount(this, effect.caseCount)
                    } else {
                        ShortcutBadger.removeCount(this)
                    }
                } else {
                    ShortcutBadger.removeCount(this)
                }
            }

            is Effect.NavigationToCardActivation -> {
                startActivity(
                    CardActivateActivity.getLauncherIntentInsurance(this, effect.card)
                )
            }
        }
    }

    /**
     * The loading dialog follows the state: Idle cancels it and Loading shows it with its message.
     * Tab titles are renamed only when customerTabName is non-null, using positions 0 and 1 of the
     * two-tab bar built in setUpGwMainTabs.
     */
    override fun render(state: GwMainContract.State) {
        when (val loadingState = state.loadingState) {
            GwMainContract.LoadingState.Idle -> {
                loadingDialog.cancel()
            }

            is GwMainContract.LoadingState.Loading -> {
                loadingDialog.showMessage(loadingState.message)
            }
        }

        state.customerTabName?.let {
            (binding.pnvGuowangTab).apply {
                getTitleView(0).text = it.home_tab
                getTitleView(1).text = it.mine_tab
            }
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, GwMainActivity::class.java)
        }

    }

}
