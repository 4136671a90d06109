/*
 * Shows a paged list of online shop items held by the booking view model, and opens an item's url
 * when it is tapped. Before the view is inflated, the fragment injects the repository into the
 * view model. It then observes uiState to fill the adapter. A change of type rereads the saved
 * city name, and a change of city name reloads the list with getOralList(true). Scrolling to the
 * end loads further pages with getOralList(false).
 */
package com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.onlineshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.norvidor.base_ui.base.arch.mvvm.BaseVMFragment
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.FragmentOnlineShopBinding
import com.norvidor.zheb.newarch.data.entity.OralEntity
import com.norvidor.zheb.newarch.mvvm.adapter.OnlineShopAdapter
import com.norvidor.zheb.newarch.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel
import com.norvidor.zheb.utils.ActivityUtils
import org.koin.android.ext.android.inject

class OnlineShopFragment : BaseVMFragment<FragmentOnlineShopBinding>(R.layout.fragment_online_shop) {
    private lateinit var viewModel: BookingExaminationViewModel
    private val bookingExaminationRepository by inject<BookingExaminationRepository>()
    private val onlineShopAdapter: OnlineShopAdapter by lazy { OnlineShopAdapter(requestManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to the activity, so it survives this fragment's view and is
        // shared with any other lookup on that activity.
        viewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory(ModuleZhebAppInit.application, requireActivity()))
            .get(BookingExaminationViewModel::class.java)
        // Assigned before super.onCreateView, so the repository is in place before the observers
        // can call getOralList.
        viewModel.bookingExaminationRepository = bookingExaminationRepository
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        binding.apply {
            vm = viewModel
            adapter = onlineShopAdapter
            srlOnlineShop.setOnLoadMoreListener { viewModel.getOralList(false) }
            rvOnlineShop.adapter = onlineShopAdapter
            with(onlineShopAdapter){
                setEmptyView(R.layout.layout_empty)
                setOnItemClickListener { adapter, view, position ->
                    val data = adapter.getItem(position)
                    // Tapped items that are not OralEntity are ignored.
                    if (data is OralEntity) ActivityUtils.goToWebpage(view.context, data.url)
                }
            }
        }
    }

    override fun startObserve() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            state.showOralResponse?.apply {
                viewModel.showOrderButton.postValue(this.showHasProduct())
                items?.let {
                    // A page number of 3 or more appends the new items, while 1 or 2 replaces the
                    // whole list. A null page number throws here.
                    if (viewModel.oralListPageNo.value!! > 2) {
                        onlineShopAdapter.addData(it)
                    } else {
                        onlineShopAdapter.setNewInstance(it.toMutableList())
                    }
                    // Load more stays on only after a batch of at least 10 items; a batch of 7
                    // turns it off.
                    onlineShopAdapter.loadMoreModule.isEnableLoadMore = it.size >= 10
                }
            }
        }
        viewModel.type.observe(viewLifecycleOwner) {
            // postValue delivers later on the main thread, which fires the selectCityName observer
            // below.
            viewModel.selectCityName.postValue(
                PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "select_city_name", "")
            )
        }
        viewModel.selectCityName.observe(viewLifecycleOwner) {
            viewModel.getOralList(true)
        }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun getInstance(): OnlineShopFragment {
            return OnlineShopFragment()
        }
    }
}
