/*
 * Shows a linked member's detail screen from a family passed in navigation arguments and a card
 * selected elsewhere in the same activity. The family is posted into the fragment's own view
 * model, whose change triggers the basic-info load. The shared activity-scoped view model's card
 * selection is mirrored into the state view model. UI state emissions then fill two lists, show
 * toasts, log out on an expired session and toggle the loading dialog.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMFragment
import com.norvidor.base_ui.base.arch.mvvm.binding.isVisible
import com.norvidor.base_ui.widgets.SpaceItemDecoration
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.drawableRes
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.FragmentNewLinkedMemberDetailBinding
import com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter
import com.norvidor.zheb.newarch.mvvm.adapter.FamilyAmountItemAdapter
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberSharedViewModel
import com.norvidor.zheb.utils.ActivityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewLinkedMemberDetailFragment : BaseVMFragment<FragmentNewLinkedMemberDetailBinding>(R.layout.fragment_new_linked_member_detail) {
    private val stateViewModel by viewModel<NewLinkedMemberDetailViewModel>()
    /**
     * Set in onViewCreated rather than by delegate; reading it before then throws, since it is
     * lateinit.
     */
    private lateinit var sharedViewModel: NewLinkedMemberSharedViewModel
    private val args by navArgs<NewLinkedMemberDetailFragmentArgs>()

    private val mBasicInfoAdapter by lazy { BasicInfoAdapter(requestManager) }
    private val mFamilyAmountItemAdapter by lazy { FamilyAmountItemAdapter(requestManager) }

    override fun initData() {
        // postValue delivers on the main thread later, and the observer in startObserve reacts by
        // calling getBasicInfo.
        stateViewModel.cardOwnerFamily.postValue(args.family)

    }

    override fun initView() {

        binding.vm = stateViewModel
        binding.infoadapter = mBasicInfoAdapter
        binding.familybalanceadapter = mFamilyAmountItemAdapter

        // drawableRes can yield null; it is passed here unchecked, while the info list below only
        // gets a divider when the drawable exists.
        binding.rvLinkedMemberPolicyBalance.addItemDecoration(SpaceItemDecoration(1.dp, divider = R.drawable.shape_divider_white_1dp.drawableRes(requireContext())))

        R.drawable.shape_divider_white_1dp.drawableRes(requireContext())?.let { it ->
            binding.rvLinkedMemberInfo.addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(it)
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity. It is assigned before super.onViewCreated so that startObserve finds it
        // initialized.
        sharedViewModel = ViewModelProvider(requireActivity(),ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(NewLinkedMemberSharedViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun startObserve() {
        // Copies every shared card selection into this fragment's own view model.
        sharedViewModel.selectCard.observe(viewLifecycleOwner){
            stateViewModel.selectCard.postValue(it)
        }
        // Reload the basic info whenever the card owner's family changes
        stateViewModel.cardOwnerFamily.observe(viewLifecycleOwner){
            stateViewModel.getBasicInfo()
        }

        stateViewModel.basicInfo.observe(viewLifecycleOwner){
            mBasicInfoAdapter.replaceData(it)
        }

        stateViewModel.uiState.observe(viewLifecycleOwner) {
            //单独处理某些信息
            it.balanceList?.let {balanceList->
                if (balanceList.isNotEmpty()){
                    mFamilyAmountItemAdapter.replaceData(balanceList)
                    binding.gPolicyList.isVisible(true)
                }
            }

            it.showError?.let { msg->
                if (mLoading.isShowing()) {
                    Toaster.show(
                        msg
                    )
                } else {
                    Toaster.show(msg)
                }
            }

            it.showMessage?.let {msg->
                if (mLoading.isShowing()) {
                    Toaster.show(msg)
                } else {
                    Toaster.show(msg)
                }
            }

            it.needLogin?.let { needLogin->
                if (needLogin) {
                    Toaster.show("登录信息过期，请重新登录")
                    ActivityUtils.logout(requireContext())
                }
            }

            // Each emission sets the dialog's state, so a state with showLoading false always
            // closes it.
            if (it.showLoading) {
                mLoading.showMessage("")
            }else{
                mLoading.cancel()
            }
        }
    }
}
