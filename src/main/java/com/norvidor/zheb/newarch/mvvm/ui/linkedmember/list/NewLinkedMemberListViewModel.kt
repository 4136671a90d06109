/*
 * Loads and decorates the linked members of the selected card, deletes one, and fetches
 * recommendation items. Each result reaches the UI as one LiveData state snapshot. Every public
 * call runs in launchOnUI, awaits an MvResult from a repository and maps Success or Error onto
 * emitNewLinkedMemberUiState. The display flags are lazy values read from selectCard the first
 * time they are used. selectCard must therefore be set before they are read or the list is loaded,
 * and later card changes do not alter them. An error whose message exactly matches the
 * login-expired text also sets needLogin.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.customized.CustomerLdbbxr
import com.norvidor.base_utils.utils.DES3Utils
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.FamilyListHelper
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.old.request.DeleteCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.response.CardFamilyListNewResponse
import com.norvidor.zheb.newarch.mvvm.adapter.TitleEntity
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.CommonRepository
import com.norvidor.zheb.newarch.mvvm.model.repository.LinkedMemberRepository
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.LinkedMemberCheckState

/**
 * des: 保险连带人列表vm
 */
class NewLinkedMemberListViewModel(
    var repository: LinkedMemberRepository,
    var commonRepository: CommonRepository
) :
    BaseViewModel() {

    /**
     * Backing state that only emitNewLinkedMemberUiState writes; the view only ever sees it
     * through uiState as read-only LiveData.
     */
    private val _uiState = MutableLiveData<NewLinkedMemberUiState>()

    /**
     * One complete snapshot per emission. A nullable field that is null means this event did not
     * carry it, so observers should react to the fields that are set rather than merge snapshots.
     */
    data class NewLinkedMemberUiState(
        val showLoading: Boolean,//显示loading
        val showCardOwnFamily: List<MultiItemEntity>?,//展示卡主的连带人列表
        val showAddFamilyButton: Boolean?,//是否显示添加按钮
        val showDeleteSuccess: Boolean?,//显示删除成功
        val recommendList: List<JsRecommendItemExt>?,//推荐项列表
        val showError: String?,//展示错误
        val needLogin: Boolean?,//需要登录
    )

    val uiState: LiveData<NewLinkedMemberUiState> get() {
        return _uiState
    }

    /**
     * Every parameter has a default, so any field a caller omits goes back to false or null. For
     * example, emitting showDeleteSuccess = true publishes a state whose showCardOwnFamily is
     * null.
     */
    private fun emitNewLinkedMemberUiState(
        showLoading: Boolean = false,
        showCardOwnFamily: List<MultiItemEntity>? = null,
        showAddFamilyButton: Boolean? = null,
        showDeleteSuccess: Boolean? = null,
        showRecommendList: List<JsRecommendItemExt>? = null,
        showError: String? = null,
        needLogin: Boolean? = null
    ) {
        val uiModel = NewLinkedMemberUiState(
            showLoading,
            showCardOwnFamily,
            showAddFamilyButton,
            showDeleteSuccess,
            showRecommendList,
            showError,
            needLogin
        )
        // LiveData.setValue must be called on the main thread, so every emission has to happen
        // there.
        _uiState.value = uiModel
    }

    /**
     * Card whose mcId goes into delete requests and whose value decides every lazy flag below.
     */
    val selectCard = MutableLiveData<MCard>()

    //是否显示连带人审核
    val showLinkedAdult: Boolean by lazy {
        // Worked out once on first read; if selectCard has no value yet, the result for a null
        // card is kept for the life of the view model.
        EcardListHelper.showLinkAudit(selectCard.value)
    }

    //是否合并显示列表,合并时不显示申请列表标题
    val isMerge: Boolean by lazy {
        EcardListHelper.isHuiZhou(selectCard.value)
    }

    //是否显示审核状态
    val showCheckState: Boolean by lazy {
        // Shows check states when the customer config asks for them or when link audit is on for
        // this card.
        CustomerConfig.showCheckStateInLinkedMember(selectCard.value) || showLinkedAdult
    }

    /**
     * 显示连带被保人列表类型
     * 1 连带被保人列表,2 连带投保人列表,0 或 3 连带投保人列表+连带被保人列表
     */
    private val showLddrType: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION lets threads that race on the first read each compute the value, and the
        // first one stored wins. The code below accepts 1, 2, 0 and 3; any other value adds
        // neither list.
        CustomerConfig.getShowLdbbxrType(selectCard.value)
    }

    //是否显示修改按钮
    val showModify: Boolean by lazy {
        // Ors the same three checks that back showLinkedAdult, isMerge and the config check, but
        // each is evaluated again here.
        EcardListHelper.showLinkAudit(selectCard.value) || EcardListHelper.isHuiZhou(selectCard.value) || CustomerConfig.showCheckStateInLinkedMember(
            selectCard.value
        )
    }

    /**
     * 删除连带人
     *
     * @param memberId 记录ID
     * @param smemberId 连带人ID
     */
    fun deleteCardFamily(memberId: Int?, smemberId: String?) {
        launchOnUI {
            // let returns the repository result, so data is the MvResult rather than the request;
            // mcId is null when no card is selected.
            val data = DeleteCardFamilyRequest().let {
                it.mcId = selectCard.value?.mcId
                it.memberId = memberId
                it.smemberId = smemberId
                repository.deleteCardFamily(it)
            }
            when (data) {
                is MvResult.Success -> {//删除成功
                    emitNewLinkedMemberUiState(showDeleteSuccess = true)
                }
                is MvResult.Error -> {
                    // Login expiry is found only by exact text; equals on a null message yields
                    // false and falls through to the generic failure.
                    if (data.exception.message.equals("登录信息过期，请重新登录")) {
                        emitNewLinkedMemberUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else {
                        emitNewLinkedMemberUiState(showError = "删除连带人失败：${data.exception.message}")
                    }
                }
            }

        }
    }

    /**
     * 从服务器获取连带人列表
     *
     * @param cardNo 卡号
     */
    fun getFamilyListFromServer(cardNo: String) {
        launchOnUI{
            // The loading snapshot also clears any earlier list in the state, since all other
            // fields are null.
            emitNewLinkedMemberUiState(showLoading = true)
            val data = repository.getFamilyList(cardNo)
            when (data) {
                is MvResult.Success -> {
                    val multiItemEntityList = mutableListOf<MultiItemEntity>()
                    // Assumes the success payload is CardFamilyListNewResponse; the cast throws
                    // for any other type.
                    val cardFamilyInfoNET = data.data as CardFamilyListNewResponse
                    // Insured members are shown for types 1, 0 and 3. Each entry is changed in
                    // place: its ID number is decrypted, it is marked coveraged and its relation
                    // label is filled in.
                    if (showLddrType == 1 || showLddrType == 3 || showLddrType == 0) {//1 连带被保人列表
                        cardFamilyInfoNET.newFamilyList?.forEach {
                            it.identityNo = DES3Utils.decrypt(it.identityNo)
                            it.coveraged = true
                            it.relationShipString =
                                FamilyListHelper.getRelationNameByType(it.relationship)
                            multiItemEntityList.add(it)
                        }

                    }
                    // Applicant entries are shown for types 2, 0 and 3. With type 3, two insured
                    // entries, one applicant and no merge, the list becomes two insured, one title
                    // and one applicant, four items in all.
                    if (showLddrType == 2 || showLddrType == 3 || showLddrType == 0) {//2 连带投保人列表
                        if (cardFamilyInfoNET.familyList != null && cardFamilyInfoNET.familyList.isNotEmpty()) {
                            if (!isMerge) {//已合并不需要
                                // The title only separates the groups when insured data exists. It
                                // is decided from the response data, not from showLddrType, so
                                // type 2 still gets a title whenever newFamilyList is non-empty.
                                if (cardFamilyInfoNET.newFamilyList != null && cardFamilyInfoNET.newFamilyList.isNotEmpty()) {//有被保人数据
                                    multiItemEntityList.add(
                                        TitleEntity(
                                            CustomerLdbbxr.getLdbbxrTitle(
                                                selectCard.value
                                            ) + "申请列表"
                                        )
                                    )
                                }
                            }
                            cardFamilyInfoNET.familyList.forEach {
                                it.identityNo = DES3Utils.decrypt(it.identityNo)
                                // Turns check_state into its display name; any state not listed
                                // below gets an empty label.
                                it.checkStateString = when (it.check_state) {
                                    LinkedMemberCheckState.STATE_ADD_AUDITING.type -> {//添加审核中
                                        LinkedMemberCheckState.STATE_ADD_AUDITING.typeName
                                    }
                                    LinkedMemberCheckState.STATE_ADD_WAIT_AUDITING.type -> {//添加待审核
                                        LinkedMemberCheckState.STATE_ADD_WAIT_AUDITING.typeName
                                    }
                                    LinkedMemberCheckState.STATE_ADD_AUDITED_FAILED.type -> {//添加审核失败
                                        LinkedMemberCheckState.STATE_ADD_AUDITED_FAILED.typeName
                                    }
                                    LinkedMemberCheckState.STATE_MODIFY_TPA_WAITING_AUDI.type -> {//修改TPA待审核,
                                        LinkedMemberCheckState.STATE_MODIFY_TPA_WAITING_AUDI.typeName
                                    }
                                    LinkedMemberCheckState.STATE_MODIFY_TPA_AUDITING.type -> {//修改TPA审核中
                                        LinkedMemberCheckState.STATE_MODIFY_TPA_AUDITING.typeName
                                    }
                                    LinkedMemberCheckState.STATE_MODIFY_TPA_AUDIT_FAILED.type -> {//修改TPA审核失败
                                        LinkedMemberCheckState.STATE_MODIFY_TPA_AUDIT_FAILED.typeName
                                    }
                                    LinkedMemberCheckState.STATE_FROZEN.type -> {//冻结
                                        LinkedMemberCheckState.STATE_FROZEN.typeName
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                                it.relationShipString =
                                    FamilyListHelper.getRelationNameByType(it.relationship)
                                multiItemEntityList.add(it)
                            }
                        }

                    }

                    // Ends loading and publishes the combined list together with the server's flag
                    // for whether more members may be added.
                    emitNewLinkedMemberUiState(
                        showLoading = false,
                        showCardOwnFamily = multiItemEntityList,
                        showAddFamilyButton = cardFamilyInfoNET.canAddFamily,
                    )
                }
                is MvResult.Error -> {
                    if (data.exception.message.equals("登录信息过期，请重新登录")) {
                        emitNewLinkedMemberUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else {
                        // The message uses the card-specific title, so it follows the same naming
                        // as the list header.
                        emitNewLinkedMemberUiState(showError = "获取${CustomerLdbbxr.getLdbbxrTitle(selectCard.value)}列表失败：${data.exception.message}")
                    }
                }
            }
        }
    }

    //获取推荐项列表
    fun getRecommendList(rpCode: String) {
        launchOnUI {
            val recommendItemListResponse = commonRepository.getRecommendItemList(rpCode)
            when (recommendItemListResponse) {
                is MvResult.Success -> {
                    // Assumes the payload is RecommendItemListResponse. A null or empty list emits
                    // nothing, so the current state stays as it is.
                    val recommendItemListNew = (recommendItemListResponse.data as RecommendItemListResponse).list
                    if (recommendItemListNew != null && recommendItemListNew.isNotEmpty()) {
                        emitNewLinkedMemberUiState(showRecommendList = recommendItemListNew)
                    }
                }
                is MvResult.Error -> {
                    if (recommendItemListResponse.exception.message.equals("登录信息过期，请重新登录")) {
                        emitNewLinkedMemberUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else {
                        // A failure other than login expiry emits an empty error string, and like
                        // every emission this resets all the other fields.
                        emitNewLinkedMemberUiState(showError = "")
                    }
                }
            }
        }
    }
}
