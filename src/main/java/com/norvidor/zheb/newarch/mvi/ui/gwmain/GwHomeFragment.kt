/*
 * Home tab screen in the MVI pattern: user input and setup become Events sent to
 * GwHomeFragViewModel, each new State is drawn by render, and one-off Effects such as navigation,
 * toasts and dialogs go through handleEffect. setUpViews wires the function grid, city label, card
 * switch, service apply button and banner to events. setUpData requests the city, banner list,
 * menu and service apply entry. A new city arrives either from HomeSelectCityActivity through an
 * activity result launcher or from the located-city dialog, and both paths send the same update
 * event.
 */
package com.norvidor.zheb.newarch.mvi.ui.gwmain

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.belvodor.lib.ui.arch.delegation.IDialogDelegation
import com.belvodor.lib.ui.arch.delegation.LoadingDialogDelegation
import com.belvodor.lib.ui.arch.mvi.BaseMVIFragment
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.activity.ecard.EcardSwitchActivity
import com.norvidor.zheb.activity.ecard.HomeSelectCityActivity
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.norvidor.zheb.activity.home.logic.HomeMenu
import com.norvidor.zheb.databinding.FragmentGwHomeBinding
import com.norvidor.zheb.newarch.RecommendCode
import com.norvidor.zheb.newarch.mvi.adapter.HomeFunctionAdapter
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwHomeFragContract
import com.norvidor.zheb.newarch.mvi.vm.gwmain.GwHomeFragViewModel
import com.norvidor.zheb.newarch.mvi.vm.gwmain.GwViewModelProviderFactory
import com.norvidor.zheb.utils.ActivityUtils

/**
 * 首页 Tab：城市、轮播图、我的积分、服务申请和功能菜单
 */
class GwHomeFragment :
    BaseMVIFragment<FragmentGwHomeBinding, GwHomeFragViewModel, GwHomeFragContract.Event, GwHomeFragContract.State, GwHomeFragContract.Effect>(),
    IDialogDelegation by LoadingDialogDelegation() {

    companion object {
        @JvmStatic
        fun newInstance(): GwHomeFragment = GwHomeFragment()
    }

    /**
     * Created on first use through a factory given the fragment's arguments; ViewModelProvider
     * scoped to this fragment returns the same instance across configuration changes.
     */
    override val viewModel: GwHomeFragViewModel by lazy {
        ViewModelProvider(this, GwViewModelProviderFactory(arguments))[GwHomeFragViewModel::class.java]
    }

    override val bindingInflater: (LayoutInflater) -> FragmentGwHomeBinding
        get() = FragmentGwHomeBinding::inflate

    /**
     * Built lazily, so setUpViews and render share one adapter tied to this fragment's Glide
     * request manager.
     */
    private val functionAdapter by lazy { HomeFunctionAdapter(Glide.with(this)) }

    /** The chosen city comes back in the result's extras; an unchanged city sends nothing. */
    private val citySelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Cancelled results and results without data are ignored, leaving the current city as it
        // is.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val cityId = data.getStringExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYID)
            val cityName = data.getStringExtra(HomeSelectCityActivity.EXTRA_EXAMINACITYNAME)
            // Both extras are needed; a result that carries only one of them is dropped.
            if (cityId != null && cityName != null) {
                viewModel.setEvent(GwHomeFragContract.Event.OnUpdateSelectCityInfo(cityId, cityName))
            }
        }
    }

    override fun setUpViews() {
        registerLifecycleInToLoading(this)
        // Two-column grid for the function menu.
        binding.rvGwHomeFunction.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvGwHomeFunction.adapter = functionAdapter
        // The position indexes the adapter's current list, which render replaces with
        // state.menuList.
        functionAdapter.setOnItemClickListener { adapter, _, position ->
            val menu = adapter.getItem(position) as HomeMenu
            viewModel.setEvent(GwHomeFragContract.Event.OnFunctionItemClick(menu.actionName, menu.displayName))
        }
        binding.tvGwCityName.setOnClickListener {
            viewModel.setEvent(GwHomeFragContract.Event.OnCityNameClicked)
        }
        binding.tvGwSwitchCard.setOnClickListener {
            viewModel.setEvent(GwHomeFragContract.Event.SwitchCard)
        }
        binding.tvGwServiceApply.setOnClickListener {
            // Reads the state at click time, so the button sends the service apply entry of the
            // latest state.
            val serviceApply = viewModel.currentState.serviceApply
            viewModel.setEvent(GwHomeFragContract.Event.OnFunctionItemClick(serviceApply.actionName, serviceApply.displayName))
        }
        binding.ivGwBanner.setOnClickListener {
            // Only the first banner is shown and clickable; with an empty list the tap does
            // nothing.
            viewModel.currentState.bannerList.firstOrNull()?.let { AdHandler.showRecommendDetail(requireContext(), it) }
        }
    }

    override fun setUpData() {
        // Only checks whether fine location is already granted; no permission is requested here,
        // and the view model receives the flag along with the city request.
        val locationGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Four independent fetches, sent in this order each time setUpData runs.
        viewModel.setEvent(GwHomeFragContract.Event.OnFetchCurrentCity(locationGranted))
        viewModel.setEvent(GwHomeFragContract.Event.OnFetchBannerList(RecommendCode.RECOMMEND_BANNER.rpCode))
        viewModel.setEvent(GwHomeFragContract.Event.OnFetchFunctionMenu)
        viewModel.setEvent(GwHomeFragContract.Event.OnFetchServiceApply)
    }

    override fun render(state: GwHomeFragContract.State) {
        // The loading dialog follows the state on every render, so any state that is not Loading
        // hides it.
        if (state.state == GwHomeFragContract.LoadingState.Loading) showDialog() else hideDialog()
        binding.tvGwCityName.text = state.cityName
        binding.tvGwIntegralTitle.text = state.myIntegral.title
        binding.tvGwIntegralBalance.text = state.myIntegral.balanceValue
        binding.tvGwServiceApply.text = state.serviceApply.displayName
        binding.tvGwServiceApply.isVisible = state.serviceApply.isShow
        val banner = state.bannerList.firstOrNull()
        // The banner view is hidden when the list is empty; otherwise it loads the first banner's
        // image.
        binding.ivGwBanner.isVisible = banner != null
        if (banner != null) {
            ImageLoader.loadImageGlide(Glide.with(this), binding.ivGwBanner, banner.imgSrc)
        }
        // Replaces the adapter's whole list on every render.
        functionAdapter.setList(state.menuList)
    }

    override fun handleEffect(effect: GwHomeFragContract.Effect) {
        when (effect) {
            // The chosen city comes back through citySelectLauncher.
            GwHomeFragContract.Effect.NavigationToCitySelect -> {
                val intent = Intent(requireContext(), HomeSelectCityActivity::class.java)
                intent.putExtra("extra_exminatag", "homeselet")
                citySelectLauncher.launch(intent)
            }
            // An expired token logs the user out.
            GwHomeFragContract.Effect.TokenTired -> ActivityUtils.logout(requireContext())
            is GwHomeFragContract.Effect.ShowToast -> Toaster.show(effect.message)
            // The selected city differs from the located one: offer to switch to the located city.
            is GwHomeFragContract.Effect.ShowLocationDialog -> {
                // Confirming sends the located city through the same update event the city picker
                // uses; cancelling only dismisses the dialog.
                androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setMessage("定位到您在${effect.locationCityName}，是否切换？")
                    .setPositiveButton("切换") { _, _ ->
                        viewModel.setEvent(
                            GwHomeFragContract.Event.OnUpdateSelectCityInfo(effect.locationCityId, effect.locationCityName)
                        )
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
            // Opens the card switch screen.
            GwHomeFragContract.Effect.SwitchCard ->
                startActivity(EcardSwitchActivity.getIntent(requireContext(), false))
            is GwHomeFragContract.Effect.NavigationToActivityByTitle ->
                ActivityUtils.goToActivity(effect.title, requireContext())
        }
    }
}
