/*
 * Loads booking lists for a screen and publishes each outcome as one immutable snapshot through
 * uiState. Each of getOralList, getTeamList and getTopAd first emits a loading snapshot. It then
 * awaits a repository call that returns MvResult and emits a snapshot carrying either the parsed
 * response or an error text. Shared LiveData fields such as type, selectCityName and
 * oralListPageNo decide which repository method runs and with what arguments, so the view must set
 * them before calling. A session-expiry error is detected by its exact message text and flagged
 * with needLogin so the observer can route to sign-in.
 */
package com.norvidor.zheb.newarch.mvvm.ui.bookingexamination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.Team
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.activity.ecard.adapter.ExaminationGroup
import com.norvidor.zheb.newarch.data.old.respone.GetExaminationListResponse
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.response.GetOralListResponse
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.zheb.newarch.mvvm.model.repository.CommonRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Both repositories are nullable; if one is null, the safe call yields null, the when falls into
 * its empty else branch, and only the loading snapshot is ever emitted.
 */
class BookingExaminationViewModel(
    var repository: CommonRepository? = null,
    var bookingExaminationRepository: BookingExaminationRepository? = null
) : BaseViewModel() {
    /**
     * Read once from preferences when the view model is created, falling back to a fixed default
     * id; later preference writes do not update this value.
     */
    val selectCityId =
        MutableLiveData(
            PreferenceUtils.getString(
                ModuleZhebAppInit.getContext(),
                "select_cityid",
                "110100"
            )
        )
    val selectCityName = MutableLiveData<String?>()
    /**
     * Chooses the request path: in getOralList only "dental" selects the new oral list, while in
     * getTeamList any value other than "booking" takes the dental branch.
     */
    val type = MutableLiveData("booking")

    //牙科、体检列表当前页码
    val oralListPageNo = MutableLiveData(1)

    var showOrderButton = MutableLiveData(false)

    //检查title
    val title = MutableLiveData<String>()

    //topAD
    val topAD = MutableLiveData<JsRecommendItemExt>()

    // 新UI UI状态
    private val _uiState = MutableLiveData<BookingExaminationUiState>()
    /**
     * Exposed read-only so that only emitProblemCasesUiState writes state; every emission replaces
     * the whole previous snapshot.
     */
    val uiState: LiveData<BookingExaminationUiState> = _uiState

    /**
     * Builds a complete state from its arguments, so any field not passed resets to false or null;
     * for example a success call with only showOralResponse also clears showLoading and any
     * earlier error.
     */
    private fun emitProblemCasesUiState(
        showLoading: Boolean = false,
        showSuccess: JsRecommendItemExt? = null,
        showTeamList: List<ExaminationGroup.ExaminationHospital>? = null,
        showDentalList: List<Team>? = null,
        showOralResponse: GetOralListResponse? = null,
        showError: String? = null,
        showMessage: String? = null,
        needLogin: Boolean? = null
    ) {
        val state = BookingExaminationUiState(
            showLoading = showLoading,
            showTopAd = showSuccess,
            showTeamList = showTeamList,
            showDentalList = showDentalList,
            showOralResponse = showOralResponse,
            showError = showError,
            showMessage = showMessage,
            needLogin = needLogin
        )
        // Assigning value rather than posting requires the caller to be on the main thread, which
        // getTopAd ensures with Dispatchers.Main.
        _uiState.value = state
    }

    /**
     * 获取牙科、体检预约列表
     */
    fun getOralList(refresh: Boolean) {
        launchOnUI {
            // Refresh restarts paging at 1; otherwise the page stored by the previous successful
            // call is requested.
            if (refresh) oralListPageNo.value = 1
            emitProblemCasesUiState(showLoading = true)
            val result = if (type.value == "dental") {
                // Both calls force-unwrap the page and the city name, so selectCityName must be
                // set before any list load.
                bookingExaminationRepository?.getNewOralList(oralListPageNo.value!!, selectCityName.value!!)
            } else {
                bookingExaminationRepository?.getOldOralList(oralListPageNo.value!!, selectCityName.value!!)
            }
            when (result) {
                is MvResult.Success -> {
                    val data = result.data as GetOralListResponse
                    // The page advances only after a success, so after loading page 1 the next
                    // non-refresh call asks for page 2; an error leaves the number unchanged and a
                    // retry fetches the same page.
                    oralListPageNo.value = oralListPageNo.value?.plus(1)
                    emitProblemCasesUiState(showOralResponse = data)
                }

                is MvResult.Error -> {
                    // Session expiry is recognised by an exact match on the error message; any
                    // other wording falls through to the generic failure text with the message
                    // appended.
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else {
                        emitProblemCasesUiState(showError = "获取牙科套餐列表失败：${result.exception.message}")
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 获取牙科或体检项目列表
     * @param cityId 城市id
     */
    fun getTeamList(cityId: String) {
        launchOnUI {
            emitProblemCasesUiState(showLoading = true)
            if (type.value != "booking") {
                //获取牙科预约列表
                val mResult = bookingExaminationRepository?.getTeamList(cityId, "10000009")
                when (mResult) {
                    is MvResult.Success -> {
                        val data = mResult.data as GetExaminationListResponse
                        val teamList = data.teamList
                        // handleConvert is called on the list and its return value is not used;
                        // the same list object is then emitted as the dental list.
                        ExaminationGroup.handleConvert(teamList)
                        emitProblemCasesUiState(showLoading = false, showDentalList = teamList)
                    }

                    is MvResult.Error -> {
                        if (mResult.exception.message == "登录信息过期，请重新登录") {
                            emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                        } else {
                            emitProblemCasesUiState(showError = "获取预约项目列表失败：${mResult.exception.message}")
                        }
                    }

                    else -> {}
                }
            } else {
                //获取体检预约列表
                val mResult = bookingExaminationRepository?.getTeamList(cityId, "10000010", 1)
                when (mResult) {
                    is MvResult.Success -> {
                        val data = mResult.data as GetExaminationListResponse
                        val teamList = data.teamList
                        val mutableList = mutableListOf<ExaminationGroup.ExaminationHospital>()
                        // The converted hospitals are copied into a fresh mutable list before
                        // emission, so the snapshot does not hold the list returned by convert.
                        val list = ExaminationGroup.convert(teamList)
                        mutableList.addAll(list)
                        emitProblemCasesUiState(showLoading = false, showTeamList = mutableList)
                    }

                    is MvResult.Error -> {
                        if (mResult.exception.message == "登录信息过期，请重新登录") {
                            emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                        } else {
                            emitProblemCasesUiState(showError = "获取预约项目列表失败：${mResult.exception.message}")
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 获取topAd
     * @param ad AD
     */
    fun getTopAd(ad: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitProblemCasesUiState(showLoading = true)
            val result = repository?.getRecommendItemList(ad)
            when (result) {
                is MvResult.Success -> {
                    val data = result.data as RecommendItemListResponse
                    val list = data.list
                    // This emission clears loading even when the list is empty or null, in which
                    // case no ad snapshot follows.
                    emitProblemCasesUiState(showLoading = false)
                    if (!list.isNullOrEmpty()) {
                        // Only the first recommendation becomes the top ad; the remaining items
                        // are ignored.
                        val team = list[0]
                        emitProblemCasesUiState(showLoading = false, showSuccess = team)
                    }
                }

                is MvResult.Error -> {
                    if (result.exception.message == "登录信息过期，请重新登录") emitProblemCasesUiState(
                        showError = "登录信息过期，请重新登录",
                        needLogin = true
                    )
                    else emitProblemCasesUiState(showError = "获取问题案件详情失败：${result.exception.message}")
                }

                else -> {}
            }
        }
    }

    /**
     * Snapshot of one outcome; observers tell which outcome occurred by which field is non-null,
     * and needLogin is set only in the session-expiry case.
     */
    data class BookingExaminationUiState(
        val showLoading: Boolean,
        val showTopAd: JsRecommendItemExt?,
        val showTeamList: List<ExaminationGroup.ExaminationHospital>?,
        val showDentalList: List<Team>?,
        val showOralResponse: GetOralListResponse?,
        val showError: String?,
        val showMessage: String?,
        val needLogin: Boolean?
    )
}
