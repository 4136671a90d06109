/*
 * Shows the linked members of the currently selected card in a pull-to-refresh list and lets the
 * user open, swipe-delete or add members. The activity-scoped shared view model's selected card is
 * copied into this screen's own view model. That change starts an auto-refresh, whose listener
 * fetches the list from the server. The answer comes back through a single uiState object whose
 * non-null fields each drive one part of the view. The add button goes through a weakly held click
 * listener that may show a countdown tip before moving to the add screen.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMFragment
import com.norvidor.base_ui.base.arch.mvvm.binding.isGONE
import com.norvidor.base_ui.widgets.RecyclerTouchListener
import com.norvidor.base_ui.widgets.safeNavigate
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_utils.customized.CustomerLdbbxr
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.FragmentNewLinkedMembersBinding
import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily
import com.norvidor.zheb.newarch.mvp.dialog.CountDownDialog
import com.norvidor.zheb.newarch.mvvm.adapter.NewLinkedMemberAdapter
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberSharedViewModel
import com.norvidor.zheb.utils.ActivityUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import per.goweii.layer.core.Layer
import java.lang.ref.WeakReference

/**
 * 连带人列表
 */
class NewLinkedMemberListFragment : BaseVMFragment<FragmentNewLinkedMembersBinding>(R.layout.fragment_new_linked_members) {

    /**
     * Activity-scoped, so the card choice and tips are shared with the other linked-member
     * screens; it is assigned in onViewCreated.
     */
    private lateinit var sharedViewModel: NewLinkedMemberSharedViewModel
    /**
     * Resolved through Koin on first use; it holds this screen's list state, card choice and
     * modify and check-state flags.
     */
    internal val stateViewModel by lazy { getViewModel<NewLinkedMemberListViewModel>() }

    /**
     * Held so the listener lives as long as the view and is dropped with it in onDestroyView.
     */
    private var mLinkedMemberListClickListener: LinkedMemberListClickListener? = null

    /**
     * Kept because a data-binding callback is not tied to the view lifecycle and must be removed
     * by hand in onDestroyView.
     */
    private var mAdditionLimitTipsCallback: Observable.OnPropertyChangedCallback? = null


    /**
     * One builder is reused for every add click, and all its fields are set again before each
     * create.
     */
    private val mCountDownDialogBuilder by lazy {
        CountDownDialog.Builder()
    }

    /**
     * Built once and reused; its confirm listener is replaced on every delete swipe so that it
     * captures the row just swiped.
     */
    private val mDeleteDialog by lazy(LazyThreadSafetyMode.PUBLICATION) {
        NormalDialog(requireContext())
    }
    /** Kept with the fragment across its views (a return from the add screen makes them anew), so its ids are set once. */
    private val listAdapter: NewLinkedMemberAdapter by lazy {
        NewLinkedMemberAdapter().apply { setHasStableIds(true) }
    }


    /**
     * Rows the member may change, or any row when the screen allows modifying, go to the edit
     * screen; all other rows go to the detail screen.
     */
    private fun openModifyFragment(cardOwnerFamily: CardOwnerFamily) {
        if (cardOwnerFamily.newCanModify || stateViewModel.showModify) {
            NavHostFragment.findNavController(this).safeNavigate(
                NewLinkedMemberListFragmentDirections.actionNewLinkedMemberListFragmentToNewModifyLinkedMemberFragment(cardOwnerFamily)
            )
        } else {
            NavHostFragment.findNavController(this).safeNavigate(
                NewLinkedMemberListFragmentDirections.actionNewLinkedMemberListFragmentToNewLinkedMemberDetailFragment(cardOwnerFamily)
            )
        }
    }

    override fun initData() {
        stateViewModel.getRecommendList("A-64")
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.apply {
            vm = stateViewModel
            rvPeople.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = listAdapter
                RecyclerTouchListener(requireActivity(), this).setClickable(object :
                    RecyclerTouchListener.OnRowClickListener {
                    override fun onRowClicked(position: Int) {
                        // The adapter data may hold items of other types, so only CardOwnerFamily
                        // rows react to a tap.
                        val item = (listAdapter.data[position])
                        if (item is CardOwnerFamily) {
                            openModifyFragment(item)
                        }
                    }

                    override fun onIndependentViewClicked(independentViewID: Int, position: Int) {}
                }).setSwipeOptionViews(R.id.lm_item, R.id.item_delete)
                    .setSwipeable(R.id.rl_content, R.id.rl_menu) { viewID, position ->
                        if (viewID == R.id.item_delete) {
                            // Only the delete view of the swipe menu is handled; other swipe-menu
                            // views are ignored.
                            val item1 = listAdapter.getItem(position)
                            if (item1 is CardOwnerFamily) {
                                // A row that can't be deleted never reaches the server; a toast
                                // built from the selected card is shown instead.
                                if (item1.newCanDelete) {
                                    mDeleteDialog.setTitle("确定删除该连带人吗？")
                                    mDeleteDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                                        override fun onClickYes(layer: Layer) {
                                            layer.dismiss()
                                            // The view model deletes by both ids; the list reloads
                                            // once uiState reports showDeleteSuccess.
                                            stateViewModel.deleteCardFamily(item1.memberId, item1.smemberId)
                                        }
                                    })
                                    mDeleteDialog.show()
                                } else {
                                    Toaster.show(CustomerLdbbxr.getDeleteFailed(stateViewModel.selectCard.value))
                                }
                            }
                        }
                    }
            }
            srlLinkedMembers.apply {
                setEnableLoadMore(false)
                // The refresh fetches only when a card with a number is selected; auto-refresh
                // calls elsewhere reach the server through this listener.
                setOnRefreshListener {
                    stateViewModel.selectCard.value?.mcNO?.let {
                        stateViewModel.getFamilyListFromServer(it)
                    }
                }
            }
            //Android 添加对根据文本内容设置 TextView 对齐方式的方法,可以动态获取 TextView 的对齐方式,
            // 并根据其内容设置对齐方式:
            binding.tvAdditionLimitTip.viewTreeObserver.addOnPreDrawListener {
                binding.tvAdditionLimitTip.apply {
                    // Runs before every draw, so the alignment follows the current text: one line
                    // is centred, and two or more lines start-align so that wrapped text reads
                    // evenly.
                    gravity = if (lineCount == 1) {
                        Gravity.CENTER
                    } else {
                        Gravity.CENTER_VERTICAL or Gravity.START
                    }
                }
                // Returning true lets the draw go ahead.
                return@addOnPreDrawListener true
            }
            mLinkedMemberListClickListener = LinkedMemberListClickListener(this@NewLinkedMemberListFragment)
            // The listener holds the fragment only weakly, so a click handler left on the button
            // does not keep the fragment alive.
            RxView.setOnClickListeners(mLinkedMemberListClickListener!!, btnAddFamily)
            // The label joins the add prefix with the shared title, for example a title of 家属
            // gives 添加家属.
            btnAddFamily.text = "添加${sharedViewModel.linkedMemberTitle.value}"
        }
    }

    override fun onDestroyView() {
        mLinkedMemberListClickListener = null
        // Without this the shared observable would keep calling into a binding whose view is gone.
        mAdditionLimitTipsCallback?.let { sharedViewModel.additionLimitTips.removeOnPropertyChangedCallback(it) }
        mAdditionLimitTipsCallback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView and startObserve both read this field, so it is set ahead of the base class
        // call.
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[NewLinkedMemberSharedViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
    }

    override fun startObserve() {
        // A new card updates the check-state display, starts a refresh and reloads the tips held
        // in the shared view model.
        stateViewModel.selectCard.observe(viewLifecycleOwner) {
            listAdapter.setShowCheckState(stateViewModel.showCheckState)
            binding.srlLinkedMembers.autoRefresh()
            sharedViewModel.getTips()
        }
        stateViewModel.uiState.observe(viewLifecycleOwner) {
            // Each uiState field is nullable and is acted on only when set, so one emission can
            // update any mix of list, button, tips and errors.
            it.showCardOwnFamily?.let { list ->
                binding.apply {
                    srlLinkedMembers.finishRefresh()
                    // The empty text and the list are toggled together, so exactly one of them
                    // shows.
                    tvEmpty.isGONE(list.isNotEmpty())
                    rvPeople.isGONE(list.isEmpty())
                }
                listAdapter.updateList(list)
            }
            it.showAddFamilyButton?.also {
                // Animates the layout change when the add button appears or hides.
                TransitionManager.beginDelayedTransition(binding.clNewLinkList)
                binding.btnAddFamily.isGONE(!it)
            }
            it.showDeleteSuccess?.also {
                binding.srlLinkedMembers.autoRefresh()
            }
            it.recommendList?.let {
                if (it.isNotEmpty()) {
                    // Only the first recommendation's summary is shown; an empty list hides the
                    // term text.
                    val item = it[0]
                    binding.tvAuditTerm.visibility = View.VISIBLE
                    binding.tvAuditTerm.text = item.riSummary
                } else {
                    binding.tvAuditTerm.visibility = View.GONE
                }
            }
            it.showError?.also {
                Toaster.show(it)
            }
            it.needLogin?.also {
                // On an expired login a message is shown and the user is logged out through
                // ActivityUtils.
                if (it) {
                    com.hjq.toast.Toaster.show("登录信息过期，请重新登录")
                    ActivityUtils.logout(requireContext())
                }
            }
        }
        // A null value or empty text hides the tip; any other text is shown.
        sharedViewModel.additionLimitTips.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                sharedViewModel.additionLimitTips.get()?.let { txt ->
                    binding.apply {
                        tvAdditionLimitTip.text = txt
                        tvAdditionLimitTip.isGONE(txt.isEmpty())
                    }
                } ?: run {
                    binding.tvAdditionLimitTip.isGONE(true)
                }
            }
        }.also { mAdditionLimitTipsCallback = it })

        sharedViewModel.selectCard.observe(viewLifecycleOwner) {
            // postValue delivers on a later main-thread pass, which then sets off the selectCard
            // observer above.
            stateViewModel.selectCard.postValue(it)
        }
        // Another screen signals a list change here, and the list reloads through the refresh
        // listener.
        sharedViewModel.updateList.observe(viewLifecycleOwner) {
            binding.srlLinkedMembers.autoRefresh()
        }
    }

    /**
     * When the button is clicked after the fragment has been collected, the click does nothing.
     */
    internal class LinkedMemberListClickListener(fragment: NewLinkedMemberListFragment) : View.OnClickListener {

        private val weakReference = WeakReference<NewLinkedMemberListFragment>(fragment)

        override fun onClick(v: View?) {
            weakReference.get()?.apply {
                // The return leaves onClick itself, because apply is inline.
                if (null == v) {
                    return
                }
                when (v) {
                    binding.btnAddFamily -> {
                        // When the config asks for tips, the add screen opens only from the
                        // dialog's positive action, after the configured countdown; otherwise it
                        // opens at once.
                        sharedViewModel.addMemberConfig.also { wrapper ->
                            if (wrapper.hasTips) {
                                mCountDownDialogBuilder.setNegativeTitle(wrapper.negativeBtnTxt)
                                mCountDownDialogBuilder.setPositiveTitle(wrapper.positiveBtnTxt)
                                mCountDownDialogBuilder.setDesc(wrapper.tip)
                                mCountDownDialogBuilder.setDuration(wrapper.tipDuration)
                                mCountDownDialogBuilder.setPositiveAction { layer ->
                                    layer.dismiss()
                                    NavHostFragment.findNavController(this).safeNavigate(
                                        NewLinkedMemberListFragmentDirections.actionNewLinkedMemberListFragmentToNewAddLinkedMemberFragment()
                                    )
                                }
                                mCountDownDialogBuilder.create(requireContext()).show()

                            } else {
                                NavHostFragment.findNavController(this)
                                    .safeNavigate(NewLinkedMemberListFragmentDirections.actionNewLinkedMemberListFragmentToNewAddLinkedMemberFragment())
                            }
                        }
                    }
                }

            }
        }
    }
}
