/*
 * Shows the signed-in user's tab (name, avatar, points, a large ad and a grid of function menus)
 * and forwards every tap to the view model as an event instead of acting on it directly. setUpData
 * asks for the user, the mine-page recommendation and the menu. render then redraws the whole
 * screen from each new state. handleEffect carries out the one-off results the view model sends
 * back: navigation, logout, toasts and opening the photo picker. A photo picked or taken in that
 * picker goes back to the view model as an upload event.
 */
package com.norvidor.zheb.newarch.mvi.ui.gwmain

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.arch.delegation.IDialogDelegation
import com.belvodor.lib.ui.arch.delegation.LoadingDialogDelegation
import com.belvodor.lib.ui.arch.mvi.BaseMVIFragment
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.norvidor.base_utils.data.entity.MenuItem
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.EcardSwitchActivity
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.norvidor.zheb.activity.personal.SettingActivity
import com.norvidor.zheb.databinding.FragmentGwMineBinding
import com.norvidor.zheb.newarch.RecommendCode
import com.norvidor.zheb.newarch.mvi.adapter.MineFunctionAdapter
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMineFragContract
import com.norvidor.zheb.newarch.mvi.vm.gwmain.GwMineFragViewModel
import com.norvidor.zheb.newarch.mvi.vm.gwmain.GwViewModelProviderFactory
import com.norvidor.zheb.utils.ActivityUtils
import per.goweii.layer.core.Layer

/**
 * 我的 Tab：头像、用户名、我的积分、推荐广告和功能菜单
 */
class GwMineFragment :
    BaseMVIFragment<FragmentGwMineBinding, GwMineFragViewModel, GwMineFragContract.Event, GwMineFragContract.State, GwMineFragContract.Effect>(),
    IDialogDelegation by LoadingDialogDelegation() {

    /**
     * Creates the fragment without an arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): GwMineFragment = GwMineFragment()
    }

    /**
     * The provider is scoped to this fragment, so the same view model is returned across
     * configuration changes. The factory receives the fragment's arguments. lazy defers creation
     * until the base class first reads viewModel.
     */
    override val viewModel: GwMineFragViewModel by lazy {
        ViewModelProvider(this, GwViewModelProviderFactory(arguments))[GwMineFragViewModel::class.java]
    }

    override val bindingInflater: (LayoutInflater) -> FragmentGwMineBinding
        get() = FragmentGwMineBinding::inflate

    /**
     * Glide.with(this) ties the adapter's image loads to this fragment's lifecycle.
     */
    private val functionAdapter by lazy { MineFunctionAdapter(Glide.with(this)) }

    /** The picked or taken photo is uploaded and then set as the avatar. */
    private val photoPickerDialog by lazy {
        // Cropping is on and at most one picture can be picked, which matches the single-avatar
        // upload below.
        PhotoPickerDialog(this).apply {
            setCrop(true)
            setMaxSelector(1)
            setOnResultCallbackListener(object : PhotoPickerDialog.OnResultListener() {
                override fun onTakePhotoResult(layer: Layer, requestCode: Int, picture: String) {
                    viewModel.setEvent(GwMineFragContract.Event.OnUploadFile(picture))
                }

                // Only the first path is uploaded. An empty result list sends no event at all.
                override fun onPickPhotoResult(layer: Layer, requestCode: Int, pictureList: List<String>) {
                    pictureList.firstOrNull()?.let {
                        viewModel.setEvent(GwMineFragContract.Event.OnUploadFile(it))
                    }
                }
            })
        }
    }

    /**
     * The showDialog and hideDialog calls in render come from the same IDialogDelegation that this
     * lifecycle is registered with.
     */
    override fun setUpViews() {
        registerLifecycleInToLoading(this)
        // Four menu items per row.
        binding.rvGwMineFunction.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvGwMineFunction.adapter = functionAdapter
        // Items are cast to MenuItem, and only their actionName and displayName reach the view
        // model, which decides where the tap leads.
        functionAdapter.setOnItemClickListener { adapter, _, position ->
            val menu = adapter.getItem(position) as MenuItem
            viewModel.setEvent(GwMineFragContract.Event.OnFunctionItemClick(menu.actionName, menu.displayName))
        }
        binding.ivGwSetting.setOnClickListener {
            viewModel.setEvent(GwMineFragContract.Event.OnSettingButtonClicked)
        }
        binding.ivGwAvatar.setOnClickListener {
            viewModel.setEvent(GwMineFragContract.Event.OpenPhotoPicker)
        }
        binding.tvGwSwitchCard.setOnClickListener {
            viewModel.setEvent(GwMineFragContract.Event.SwitchCard)
        }
        // The ad is read from the view model's current state at click time. With no ad nothing
        // happens, and render has hidden the view in that case anyway.
        binding.ivGwBigAd.setOnClickListener {
            viewModel.currentState.bigAd?.let { AdHandler.showRecommendDetail(requireContext(), it) }
        }
    }

    /**
     * Three independent fetch events; the recommendation slot is chosen by the mine-page recommend
     * code.
     */
    override fun setUpData() {
        viewModel.setEvent(GwMineFragContract.Event.OnFetchUserInfo)
        viewModel.setEvent(GwMineFragContract.Event.OnFetchBannerAd(RecommendCode.RECOMMEND_MINE_AD.rpCode))
        viewModel.setEvent(GwMineFragContract.Event.OnFetchFunctionMenu)
    }

    /**
     * Every field is set on each call, so a state without a user shows an empty name and the
     * default head-portrait drawable.
     */
    override fun render(state: GwMineFragContract.State) {
        if (state.loadingState == GwMineFragContract.LoadingState.Loading) showDialog() else hideDialog()
        val user = state.user
        binding.tvGwUserName.text = user?.nick_name ?: ""
        ImageLoader.loadImageGlide(
            Glide.with(this), binding.ivGwAvatar, user?.head_thumb, R.drawable.me_message_head_portrait_two
        )
        binding.tvGwIntegralTitle.text = state.myIntegral.title
        binding.tvGwIntegralBalance.text = state.myIntegral.balanceValue
        val bigAd = state.bigAd
        // The ad view is hidden when there is no ad, and the image is only loaded when one exists.
        binding.ivGwBigAd.isVisible = bigAd != null
        if (bigAd != null) {
            ImageLoader.loadImageGlide(Glide.with(this), binding.ivGwBigAd, bigAd.imgSrc)
        }
        // setList replaces the whole menu with the state's list.
        functionAdapter.setList(state.menuList)
    }

    override fun handleEffect(effect: GwMineFragContract.Effect) {
        when (effect) {
            GwMineFragContract.Effect.NavigationToSetting ->
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            // An expired token logs the user out through ActivityUtils.
            GwMineFragContract.Effect.TokenTired -> ActivityUtils.logout(requireContext())
            // The picker dialog is built on first use, here.
            GwMineFragContract.Effect.OpenPhotoPicker -> photoPickerDialog.show()
            GwMineFragContract.Effect.SwitchCard ->
                startActivity(EcardSwitchActivity.getIntent(requireContext(), false))
            is GwMineFragContract.Effect.ShowToast -> Toaster.show(effect.message)
            is GwMineFragContract.Effect.NavigationToActivityByTitle ->
                ActivityUtils.goToActivity(effect.title, requireContext())
        }
    }
}
