/*
 * Shows a two-tab screen for either an examination-booking variant or a dental variant, chosen by
 * a string extra that the companion's intent builders set. initView creates the view model through
 * a saved-state factory and gives it the injected repository. It then fills the pager adapter with
 * two page types and attaches the tab mediator, which onDestroy detaches again. startObserve
 * reacts to view model state: the type picks an ad slot and a function title, and the UI state
 * loads the top ad, shows errors or logs out. A city chosen in another screen returns through
 * onActivityResult and is saved to preferences before it is posted to the view model.
 */
package com.norvidor.zheb.newarch.mvvm.ui.bookingexamination

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_utils.customized.CustomFunctionNameHelper
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.JsRecommendItem
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.HomeSelectCityActivity
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.norvidor.zheb.databinding.ActivityBookingExaminationBinding
import com.norvidor.zheb.newarch.mvvm.adapter.BookingExaminationAdapter
import com.norvidor.zheb.newarch.mvvm.model.repository.CommonRepository
import com.norvidor.zheb.utils.ActivityUtils
import org.koin.android.ext.android.inject

/**
 * 预约体检
 */
class BookingExaminationActivity : BaseVMActivity() {

    /**
     * Ad slot keys passed to getTopAd in startObserve; the booking type uses the first and the
     * dental type the second.
     */
    companion object {
        const val AD_BOOKING = "A-56"
        const val AD_DENTAL = "A-57"

        const val EXTRA_CODE = 1

        /**
         * Key of the intent extra read in initView; a missing value falls back to the booking
         * type.
         */
        const val EXTRA_TYPE = "type"
        const val EXTRA_TYPE_BOOKING = "booking"
        const val EXTRA_TYPE_DENTAL = "dental"

        /**
         * Builds the intent for the booking variant; getDentalIntent differs only in the type
         * value it puts in the extra.
         */
        @JvmStatic
        fun getBookingIntent(context: Context): Intent {
            val intent = Intent(
                context,
                BookingExaminationActivity::class.java
            )
            intent.putExtra(EXTRA_TYPE, EXTRA_TYPE_BOOKING)
            return intent
        }

        @JvmStatic
        fun getDentalIntent(context: Context): Intent {
            val intent = Intent(
                context,
                BookingExaminationActivity::class.java
            )
            intent.putExtra(EXTRA_TYPE, EXTRA_TYPE_DENTAL)
            return intent
        }
    }

    lateinit var viewModel: BookingExaminationViewModel
    private lateinit var mAdapter: BookingExaminationAdapter

    /**
     * Calls setContentView lazily on first access, so the first read of binding in initView is
     * what inflates the layout; setting the lifecycle owner lets LiveData bound in the layout
     * update the views.
     */
    val binding by lazy {
        (DataBindingUtil.setContentView(
            this,
            R.layout.activity_booking_examination
        ) as ActivityBookingExaminationBinding)
           .apply {
                lifecycleOwner = this@BookingExaminationActivity
            }
    }

    private val commonRepository: CommonRepository by inject()

    override fun getTitleString(): String {
        return "预约体检"
    }

    override fun initData() {

    }

    /**
     * Labels each tab from the adapter's page list at the same index, using a fixed title when the
     * list or the title is null. It reads mAdapter, so it may be attached only after the adapter
     * is assigned, as initView does.
     */
    private val tabLayoutMediator: TabLayoutMediator by lazy {
        TabLayoutMediator(binding.tlExamination, binding.vpExamination) { tab, i ->
            val pageType = mAdapter.mTitles?.get(i)
            tab.text = pageType?.title ?: "在线购买"
        }
    }

    override fun initView() {
        // The saved-state factory ties the view model to this activity's saved state; the
        // repository is assigned by hand because it is injected into the activity.
        viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(ModuleZhebAppInit.application, this)
        )[BookingExaminationViewModel::class.java]
        viewModel.repository = commonRepository
        val type = intent.getStringExtra(EXTRA_TYPE)
        viewModel.type.postValue(type ?: EXTRA_TYPE_BOOKING)
        binding.vm = viewModel
        binding.requestManager = mRequestManager
        mAdapter = BookingExaminationAdapter(this)
        // Each variant gets exactly two pages, matching the two tab positions the tab listener
        // below handles.
        val arrayList = when (viewModel.type.value) {
            EXTRA_TYPE_DENTAL -> {
                binding.tvTitle.text = "牙科诊疗"
                arrayListOf(PageType.PAGE_ONLINE_SHOP_NEW, PageType.PAGE_DENTAL_CLINIC)
            }
            else -> {
                binding.tvTitle.text = "预约体检"
                arrayListOf(PageType.PAGE_ONLINE_SHOP_OLD, PageType.PAGE_OFFLINE_BOOKING)
            }
        }
        mAdapter.mTitles = arrayList
        binding.vpExamination.adapter = mAdapter
        // Swiping is disabled, so pages change only through tab selection and the listener always
        // matches the visible page.
        binding.vpExamination.isUserInputEnabled = false

        binding.lTitle.setBackgroundColor(tintStatusColor())
        binding.tlExamination.setTabTextColors(
            ContextCompat.getColor(
                this,
                com.norvidor.base_ui.R.color.gray_989898
            ), tintStatusColor()
        )
        binding.tlExamination.setSelectedTabIndicatorColor(tintStatusColor())

        tabLayoutMediator.attach()

        // Ties the order button to the first tab. At position 0 it follows showOrderButton and
        // stays hidden when that value is null or false; at position 1 it is always hidden.
        binding.tlExamination.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        binding.btnOrder.visibility =
                            if (viewModel.showOrderButton.value == true) View.VISIBLE else View.GONE
                    }
                    1 -> {
                        binding.btnOrder.visibility = View.GONE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Opens the detail of the ad held in topAD, which is still null before any ad has been
        // posted.
        binding.ivTopAd.setOnClickListener {
            AdHandler.showRecommendDetail(it.context, viewModel.topAD.value)
        }
    }

    override fun onDestroy() {
        // Detaching stops the mediator from listening to the pager and tab layout it was attached
        // to.
        tabLayoutMediator.detach()
        super.onDestroy()
    }

    /**
     * Takes a View to match the signature of a click handler wired from the layout; gotoOrder does
     * the same.
     */
    fun close(v: View) {
        finish()
    }

    fun gotoOrder(v: View) {
        ActivityUtils.goToWebpage(this, "https://orders.example/health/newOrder")
    }

    override fun startObserve() {
        // Only the two known type values trigger work; any other value loads no ad and sets no
        // title.
        viewModel.type.observe(this) {
            when (it) {
                EXTRA_TYPE_BOOKING -> {
                    viewModel.getTopAd(AD_BOOKING)
                    viewModel.title.postValue(
                        CustomFunctionNameHelper.getCustomNameByZhebEnum(
                            ZhebFunctionKeyValue.YYTJ
                        )
                    )
                }
                EXTRA_TYPE_DENTAL -> {
                    viewModel.getTopAd(AD_DENTAL)
                    viewModel.title.postValue(
                        CustomFunctionNameHelper.getCustomNameByZhebEnum(
                            ZhebFunctionKeyValue.YKZL
                        )
                    )
                }
            }
        }
        // Each field of the UI state is optional and only the non-null ones act, so one state can
        // carry an ad, an error and a login flag together.
        viewModel.uiState.observe(this) { uiState ->
            uiState.showTopAd?.let {
                (viewModel.topAD as MutableLiveData<JsRecommendItem>).postValue(it)
                binding.ivTopAd.visibility = View.VISIBLE
                // GIF sources go to the GIF loader and all other sources to the static image
                // loader.
                if (it.imgIsGif()) {
                    ImageLoader.loadGif(mRequestManager, binding.ivTopAd, it.imgSrc)
                } else {
                    ImageLoader.loadImageGlide(mRequestManager, binding.ivTopAd, it.imgSrc)
                }
            }
            uiState.showError?.let {
                Toaster.show(it)
            }
            uiState.needLogin?.let {
                if (it) {
                    Toaster.show("登录信息过期，请重新登录")
                    ActivityUtils.logout(this)
                }
            }
        }

        // Applies only while the first tab is selected; on the second tab the button stays hidden
        // until selecting tab 0 makes the listener read this value again.
        viewModel.showOrderButton.observe(this) {
            if (binding.tlExamination.selectedTabPosition == 0) {
                binding.btnOrder.visibility = if(it) View.VISIBLE else View.GONE
            }
        }
        viewModel.selectCityName.observe(this) {
            binding.tvChooseCity.text = it
        }
        viewModel.topAD.observe(this) {
            binding.ivTopAd.visibility =
                if (it == null || TextUtils.isEmpty(it.imgSrc)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses request code 1, which onActivityResult checks before it reads the chosen city.
     */
    fun selectCity(v: View) {
        val intent = Intent(this, HomeSelectCityActivity::class.java)
        intent.putExtra("extra_exminatag", "health_examination")
        intent.putExtras(Bundle())
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result leaves the city unchanged. A result without
        // extras still stores and posts a null id and a null name.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val bundle = data?.extras
            val selectId: String? = bundle?.getString("examina_cityid")
            val selectName: String? = bundle?.getString("examina_cityname")
            // The id is persisted so that it outlasts this screen, and both values are then posted
            // to the view model.
            PreferenceUtils.putString(this, "appointment_city_id", selectId)
            viewModel.selectCityId.postValue(selectId)
            viewModel.selectCityName.postValue(selectName)
        }
    }

    override fun tintStatus(): Boolean {
        return true
    }


}
