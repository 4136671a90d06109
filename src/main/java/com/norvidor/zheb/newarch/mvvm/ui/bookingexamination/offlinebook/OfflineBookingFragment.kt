/*
 * Shows the offline booking list for the city selected in a view model shared across the hosting
 * activity, and switches to a dental list when that model's type is "dental". onCreateView fetches
 * the activity-scoped view model and hands it the injected repository. initView then picks one of
 * two adapters, wires its item clicks and adds the divider. startObserve refetches teams on each
 * city change and pushes the non-null lists from the UI state into the adapters. Depending on the
 * row, a click opens a detail screen, a set-meal screen or a web page.
 */
package com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.offlinebook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.norvidor.base_ui.base.arch.mvvm.BaseVMFragment
import com.norvidor.protocal.model.Team
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.HealthNursingDetailActivity
import com.norvidor.zheb.activity.ecard.HealthSetMealActivity
import com.norvidor.zheb.activity.ecard.adapter.ExaminationGroup
import com.norvidor.zheb.databinding.FragmentOfflineBookingBinding
import com.norvidor.zheb.newarch.mvvm.adapter.OfflineBookingAdapter
import com.norvidor.zheb.newarch.mvvm.adapter.OfflineBookingDentalAdapter
import com.norvidor.zheb.newarch.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel
import com.norvidor.zheb.utils.ActivityUtils
import org.koin.android.ext.android.inject
import java.io.Serializable

/**
 * 线下预约列表，类型为 dental 时展示牙科列表
 */
class OfflineBookingFragment :
    BaseVMFragment<FragmentOfflineBookingBinding>(R.layout.fragment_offline_booking) {

    /**
     * Assigned in onCreateView; it is scoped to the activity, so sibling fragments see the same
     * type, city and list state.
     */
    private lateinit var viewModel: BookingExaminationViewModel

    private val bookingExaminationRepository by inject<BookingExaminationRepository>()

    private val offlineBookingAdapter by lazy {
        OfflineBookingAdapter(
            requestManager
        )
    }

    private val offlineBookingDentalAdapter by lazy {
        OfflineBookingDentalAdapter(
            requestManager
        )
    }

    companion object {
        @JvmStatic
        fun getInstance(): OfflineBookingFragment {
            // Carries no arguments; the page type comes from the shared view model instead.
            return OfflineBookingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the activity as owner, so repeated view creations and other fragments get the same
        // instance rather than a new one.
        viewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(
                ModuleZhebAppInit.application,
                requireActivity()
            )
        ).get(BookingExaminationViewModel::class.java)
        // Set on every view creation, before delegating to the base onCreateView.
        viewModel.bookingExaminationRepository = bookingExaminationRepository
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.apply {
            vm = viewModel
            // Read once per view: null or any value other than "dental" falls to the general
            // adapter, and a later type change does not swap adapters until the view is recreated.
            when (viewModel.type.value) {
                "dental" -> {
                    offlineBookingDentalAdapter.apply {
                        rvOfflineBooking.adapter = this
                        setEmptyView(R.layout.layout_empty)
                        // Paging is disabled, so the list shows only what setList supplies.
                        loadMoreModule.isEnableLoadMore = false
                        // 设置item点击
                        setOnItemClickListener { adapter, view, position ->
                            val team = offlineBookingDentalAdapter.data[position] as Team
                            // The team id is sent as a string built by concatenation, alongside a
                            // fixed object tag and the team title.
                            val intent = Intent(requireContext(), HealthNursingDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("objtag", "yk")
                            bundle.putString("teamid", "" + team.teamId)
                            bundle.putString("examationtitle", team.title)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
                else -> {
                    offlineBookingAdapter.apply {
                        rvOfflineBooking.adapter = this
                        setEmptyView(R.layout.layout_empty)
                        loadMoreModule.isEnableLoadMore = false
                        // 设置item点击
                        setOnItemClickListener { adapter, view, position ->
                            val team: ExaminationGroup.ExaminationHospital =
                                (offlineBookingAdapter.data[position] as ExaminationGroup.ExaminationHospital)
                            // Only the first entry of lists decides the route, so the list must
                            // hold at least one entry or the indexing throws.
                            val lists = team.lists
                            // 脱离标准的处理，针对于名称为每天健康的进行h5跳转
                            val team1 = lists[0]
                            if ("每天健康" == team1.tcName) {
                                // The web address is the fixed prefix with the first entry's
                                // partnerId appended.
                                ActivityUtils.goToWebpage(
                                    this@OfflineBookingFragment.context,
                                    ActivityUtils.SHOW_MTJK_URL + team1.partnerId
                                )
                            } else {
                                val intent = Intent(activity, HealthSetMealActivity::class.java)
                                val bundle = Bundle()
                                // The whole list travels as one extra; the cast fails at runtime
                                // if the list's concrete class is not Serializable.
                                bundle.putSerializable("hospital", lists as Serializable)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
            // Added on each initView, so a recreated view's RecyclerView gets its own single
            // divider; the !! below throws if the drawable cannot be loaded.
            var decoration =
                DividerItemDecoration(rvOfflineBooking.context, DividerItemDecoration.VERTICAL)
            var drawable =
                ContextCompat.getDrawable(rvOfflineBooking.context, R.drawable.shape_divider_white_10dp)
            decoration.setDrawable(drawable!!)
            rvOfflineBooking.addItemDecoration(decoration)
        }
    }

    override fun startObserve() {
        // Bound to the view, so the observer ends with it and a recreated view adds a fresh one;
        // every city change refetches the team list.
        viewModel.selectCityId.observe(viewLifecycleOwner) {
            binding.cityId = it
            viewModel.getTeamList(it)
        }
        // Null fields are skipped, so a state carrying only one list leaves the other adapter's
        // contents as they were; only the adapter attached in initView is visible.
        viewModel.uiState.observe(viewLifecycleOwner) {
            it.showTeamList?.let {
                offlineBookingAdapter.setList(it)
            }
            it.showDentalList?.let {
                offlineBookingDentalAdapter.setList(it)
            }
        }
    }


}
