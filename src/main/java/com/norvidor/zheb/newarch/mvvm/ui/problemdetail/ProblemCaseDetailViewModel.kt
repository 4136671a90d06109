/*
 * Backs the problem-case detail screen: it loads a case, turns it into basic-info rows and a
 * grouped media list, checks the card, deletes the case and submits corrections. Every screen
 * event goes through emitProblemCasesUiState into one LiveData, and each emission replaces the
 * whole previous state. The card must be set before any of the lazy flags is first read, because
 * each flag caches its first result. getBasicInfoList stores the entity before it builds the media
 * list, since getNewCaseImageList reads the stored entity for the transfer fields. Submission
 * relies on ProblemCaseRequestBuilder to fill photoClaimRequest, which is then sent.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.EcardListHelper
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.data.entity.ERROR_BANK_CARD_BACK_LOST
import com.norvidor.zheb.newarch.data.entity.ERROR_BANK_CARD_FACE_LOST
import com.norvidor.zheb.newarch.data.entity.ERROR_BANK_CARD_NOT_CLEAR
import com.norvidor.zheb.newarch.data.entity.ERROR_BANK_CARD_NOT_MATCH
import com.norvidor.zheb.newarch.data.entity.ERROR_BANK_CARD_NOT_MATCH2
import com.norvidor.zheb.newarch.data.entity.ERROR_DATA_LOST
import com.norvidor.zheb.newarch.data.entity.ERROR_GUANGDONG
import com.norvidor.zheb.newarch.data.entity.ERROR_ID_BACK_LOST
import com.norvidor.zheb.newarch.data.entity.ERROR_ID_FACE_LOST
import com.norvidor.zheb.newarch.data.entity.ERROR_ID_NOT_CLEAR
import com.norvidor.zheb.newarch.data.entity.ERROR_ID_NOT_MATCH
import com.norvidor.zheb.newarch.data.entity.ERROR_LACK_OF_INVOICE
import com.norvidor.zheb.newarch.data.entity.ERROR_NOT_CLEAR
import com.norvidor.zheb.newarch.data.entity.ERROR_RELATIONSHIP
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.CommonRepository
import com.norvidor.zheb.newarch.mvvm.model.repository.ProblemCaseRepository
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes a repository for case operations and a common repository for the card check; all network
 * work runs in viewModelScope or launchOnUI.
 */
class ProblemCaseDetailViewModel(
    private val repository: ProblemCaseRepository,
    private val commonRepository: CommonRepository
) : BaseViewModel() {

    /**
     * Private mutable holder; observers only see the read-only uiState below.
     */
    private val _uiState = MutableLiveData<ProblemDetailUiState>()

    val uiState: LiveData<ProblemDetailUiState>
        get() = _uiState

    /**
     * Builds a complete new state on every call, so any argument left out falls back to false or
     * null. For example, emitting showError clears showLoading in the same step. It assigns value
     * directly, which LiveData only allows on the main thread, so callers emit from
     * main-dispatcher coroutines.
     */
    internal fun emitProblemCasesUiState(
        showLoading: Boolean = false,
        showListSuccess: List<ItemInfo>? = null,
        showDeleteSuccess: Boolean? = null,
        showCheckCardResult: CheckCardResponse? = null,
        showError: String? = null,
        showMessage: String? = null,
        needLogin: Boolean? = null,
    ) {
        val state = ProblemDetailUiState(
            showLoading = showLoading,
            showListSuccess = showListSuccess,
            showDeleteSuccess = showDeleteSuccess,
            showCheckCardResult = showCheckCardResult,
            showError = showError,
            showMessage = showMessage,
            needLogin = needLogin,
        )

        _uiState.value = state
    }

    /**
     * Receives the grouped list built by getNewCaseImageList; getBasicInfoList publishes it with
     * postValue.
     */
    val mediaList = MutableLiveData<List<MultiItemEntity>>()


    //提交结果
    val response = MutableLiveData<PhotoClaimResponse>()
    // 视角的卡
    val card = ObservableField<MCard>()


    var mCardTransferFamily: ObservableField<CardHoldersFamily> = ObservableField()
    var mImgStrType: ObservableField<String> = ObservableField()
    var mCacheBankNo: ObservableField<String> = ObservableField()
    /**
     * Set to true only when the case has transfer-info errors; this class never resets it to
     * false.
     */
    var hasBasic: ObservableField<Boolean> = ObservableField()
    /**
     * Stored by getBasicInfoList after a successful load. It is read back when the transfer rows
     * are built and when the signature requirement is decided at submit time.
     */
    val problemCaseEntity: ObservableField<ProblemCaseEntity> = ObservableField()
    /**
     * 理赔信息最终数据承接体
     */
    val photoClaimRequest: ObservableField<PhotoClaimRequest> = ObservableField()
    val correctList: ObservableField<List<PhotoVo>> = ObservableField()

    /**
     * 影像来源，卡变化时按卡的配置重新计算
     */
    val photoSource: ObservableField<Int> = ObservableField<Int>()

    //签名模式
    val isNeedSignature: ObservableField<Boolean> = ObservableField<Boolean>()


    internal val photoEntityUploadFileUseCase = PhotoEntityUploadFileUseCase()

    /**
     * Starts with an empty request, so photoClaimRequest holds a non-null value from construction
     * onward.
     */
    init {
        photoClaimRequest.set(PhotoClaimRequest())

        // Recomputes photoSource on every card change: the configured source wins, then Huaxia or
        // the space-eight unit gives 1, otherwise 3. The lazy flags cache their first result, so a
        // later card change reuses the first card's answers. The `or` evaluates both sides, so
        // both lazies are initialised together.
        card.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                photoSource.set(
                    when {
                        hasPhotoSource -> getPhotoSource
                        isHuaxiaBank or isSpaceEightHospitalUnitId -> 1
                        else -> 3
                    }
                )
            }
        })
    }

    // runtime condition
    private val isSpaceEightHospitalUnitId: Boolean by lazy { EcardListHelper.isSpaceEightHospitalUnitId(card.get()) }
    /**
     * Like the other lazy flags here, this calls card.get() once, at first access; if that happens
     * before the card is set, the helper sees null and that result is kept.
     */
    private val isJiangSuWuJiangNH: Boolean by lazy { EcardListHelper.isJiangSuWuJiangNH(card.get()) }

    private val isRenbaoBeiJing: Boolean by lazy { EcardListHelper.isRenBaoBeiJing(card.get()) }

    private val getPhotoSource: Int by lazy { CustomerConfig.openGalleryCamera(card.get()) }

    val isPhotoClaimBank18: Boolean by lazy { CustomerConfig.isPhotoClaimBank18(card.get()) }
    /**
     * An Int rather than a Boolean; getNewCaseImageList treats 0 as locking the account-name row
     * (editMode 0).
     */
    val isTransformEditable: Int by lazy { EcardListHelper.isAccountNameEditable(card.get()) }

    private val hasPhotoSource: Boolean by lazy { CustomerConfig.hasPhotoSource(card.get()) }

    val isZhongyouinShandong: Boolean by lazy { EcardListHelper.isZhongyinShandong(card.get()) }

    val waterMarkText: String by lazy { EcardListHelper.getWaterMarkText(card.get()) }


    val isHuaxiaBank: Boolean by lazy { EcardListHelper.isHuaxiaBank(card.get()) }

    val isZhonghuaLianhe: Boolean by lazy { EcardListHelper.isZhonghualianhe(card.get()) }


    val isIdCardInfoFromServer: Boolean by lazy { EcardListHelper.isIDcardInfoFromServer(card.get()) }

    /**
     * Nullable list from CustomerConfig, computed once from the card held at first access.
     */
    val getBankList: List<String>? by lazy { CustomerConfig.getBankList(card.get()) }


    /**
     * Walks caseErrorImages once and sorts each error into four buckets: transfer info, identity
     * images, bank images and other materials. It then assembles them in a fixed order behind
     * section headers. A null entity or an empty error list yields an empty list. Error types with
     * no matching branch, Guangdong included, add nothing.
     */
    internal fun getNewCaseImageList(problemCaseEntity: ProblemCaseEntity?): MutableList<MultiItemEntity> {
        val totalList = mutableListOf<MultiItemEntity>()//所有的数据
        val totalIdentityList = mutableListOf<MultiItemEntity>() //身份相关的
        val basicTransferList = mutableListOf<MultiItemEntity>() //转账信息
        val totalBankList = mutableListOf<MultiItemEntity>() // 银行类的
        val totalOtherList = mutableListOf<MultiItemEntity>() // 其他材料

        val identityItem = ProblemMedicalItem()
        val bankItem = ProblemMedicalItem()

        // Each builder collects error reasons, each followed by a newline; the final newline is
        // cut off later with substring(0, length - 1).
        val identityErrorStr: StringBuilder = StringBuilder("")
        val bankErrorStr: StringBuilder = StringBuilder("")
        val basicErrorStr: StringBuilder = StringBuilder("")

        //所有的错误信息

        problemCaseEntity?.caseErrorImages?.forEachIndexed { index, image ->
            when (image.errorType) {
                // The identity count is capped at 2. With three identity errors, error_count goes
                // 0→1→2 and then stays at 2.
                ERROR_ID_NOT_MATCH, ERROR_ID_NOT_CLEAR -> {
                    identityErrorStr?.append(image.errorReason)?.append("\n")
                    if (identityItem.error_count < 2) {
                        identityItem.error_count += 1
                    }
                    // Only errors that carry an image source produce a PhotoVo; it gets upload
                    // status 3 and the identity bucket and classification.
                    image.imgSrc?.let {
                        val identityPhotoVo = PhotoVo().apply {
                            bucket = Bucket.IDENTITY_IMG
                            originalPath = it
                            uploadStatus = 3
                            setAutoRemoveMode()
                            imageClassification = PhotoMedicalConstant.ID_RELATED_IMAGES.get()
                            imgNo = image.imgNo
                        }
                        totalIdentityList.add(identityPhotoVo)
                    }

                }
                // Missing front or back sides only add the reason text; there is no image to show.
                ERROR_ID_FACE_LOST, ERROR_ID_BACK_LOST -> {
                    identityErrorStr.append(image.errorReason)?.append("\n")
                    if (identityItem.error_count < 2) {
                        identityItem.error_count += 1
                    }
                }
                // A mismatch reason goes into both the transfer text and the bank text, so it
                // makes both the transfer section and the bank image section appear.
                ERROR_BANK_CARD_NOT_MATCH -> {
                    basicErrorStr.append(image.errorReason)?.append("\n")
                    bankErrorStr?.append(image.errorReason)?.append("\n")
                    bankItem.error_count += 1
                    image.imgSrc?.let {
                        val bankPhotoVo = PhotoVo().apply {
                            bucket = Bucket.BANK_IMG
                            originalPath = it
                            uploadStatus = 3
                            setAutoRemoveMode()
                            imageClassification = PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                            imgNo = image.imgNo
                        }
                        totalBankList.add(bankPhotoVo)
                    }
                }
                // This variant only affects the transfer section; it adds no bank image and no
                // bank count.
                ERROR_BANK_CARD_NOT_MATCH2 -> {
                    basicErrorStr.append(image.errorReason)?.append("\n")
                }
                // Unlike the identity count, the bank count has no cap and grows by one per
                // unclear or mismatched bank image.
                ERROR_BANK_CARD_NOT_CLEAR -> {
                    bankErrorStr?.append(image.errorReason)?.append("\n")
                    bankItem.error_count += 1
                    image.imgSrc?.let {
                        val bankPhotoVo = PhotoVo().apply {
                            bucket = Bucket.BANK_IMG
                            originalPath = it
                            uploadStatus = 3
                            setAutoRemoveMode()
                            imageClassification = PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                            imgNo = image.imgNo
                        }
                        totalBankList.add(bankPhotoVo)
                    }
                }
                ERROR_BANK_CARD_FACE_LOST, ERROR_BANK_CARD_BACK_LOST -> {
                    bankErrorStr.append(image.errorReason)?.append("\n")
                }
                // Each error here gets its own item, and the index is appended to typeName so two
                // errors with the same reason stay separate. Reason "X" at index 3 gives "X3"; a
                // null reason gives "null3", while errorName falls back to "3".
                ERROR_LACK_OF_INVOICE, ERROR_NOT_CLEAR, ERROR_DATA_LOST, ERROR_RELATIONSHIP -> {
                    val itemProblem = ProblemMedicalItem().apply {
                        typeName = image.errorReason + index
                        errorName = image.errorReason ?: index.toString()
                        if (ERROR_NOT_CLEAR == image.errorType)
                            // The empty check is skipped unless the case both allows giving up
                            // payment and requires additional bills or other information.
                            dontCheckEmpty = !(problemCaseEntity.isSupportGiveUpToPay() && problemCaseEntity.isAdditionalBillsOrOtherInformationRequired())
                    }
                    totalOtherList.add(itemProblem)
                    // error_count is set to 1 only when the error has an image; otherwise the item
                    // keeps its default count.
                    image.imgSrc?.let {
                        itemProblem.error_count = 1
                        val otherPhotoVo = PhotoVo().apply {
                            originalPath = it
                            bucket = Bucket.TPA
                            uploadStatus = 3
                            imgNo = image.imgNo
                            imageClassification = itemProblem.typeName!!
                            // Decides whether the old image can be removed. When give-up is
                            // allowed, an unclear image cannot be removed and the item records the
                            // give-up flag. Otherwise mustDelete picks auto or manual removal.
                            // Relationship images move to their own bucket with auto removal.
                            when (image.errorType) {
                                ERROR_NOT_CLEAR -> {
                                    if (problemCaseEntity.isSupportGiveUpToPay()) {
                                        supportGiveUp = problemCaseEntity.isSupportGiveUpToPay()
                                        itemProblem.supportGiveUp = supportGiveUp
                                        setNotRemove()
                                    } else {
                                        if (image.mustDelete()) {
                                            setAutoRemoveMode()
                                        } else {
                                            setManualRemoveMode()
                                        }
                                    }
                                }
                                ERROR_RELATIONSHIP -> {
                                    bucket = Bucket.RELATION_IMG// 关系图
                                    setAutoRemoveMode()
                                }
                                else -> {
                                    setAutoRemoveMode()
                                }
                            }

                        }
                        totalOtherList.add(otherPhotoVo)
                    }

                    //补充材料
                    totalOtherList.add(
                        PhotoVo().apply {
                            // Trailing add tile carrying the same classification, so new uploads
                            // group under this error item. It also copies the item's give-up flag.
                            imageClassification = itemProblem.typeName!!
                            isAdd = true
                            supportGiveUp = itemProblem.supportGiveUp//此处记录下是否可以生成补充材料
                        }
                    )
                }
                ERROR_GUANGDONG -> {
                }
            }
        }
        // The transfer section is built only when there is transfer-related error text.
        if (basicErrorStr.isNotEmpty()) {
            hasBasic.set(true)
            val basicItem = ProblemMedicalItem()
            basicItem.titleName = "待您处理转账信息"
            // Drops the trailing newline, so "a\nb\n" becomes "a\nb".
            basicItem.errorName = basicErrorStr.substring(0, basicErrorStr.length - 1)
            basicItem.isPhoto = false
            basicTransferList.add(0, basicItem)


            val transferName = PhotoClaimItem(
                PhotoClaimConstant.TRANSFER_MAN_NAME,
                this.problemCaseEntity.get()?.accountName, 0, true
            ).apply {
                newGroup = true
                // Editing is locked (0) when the claim uses the 18-year bank rule or the card
                // marks the account name as not editable (0); otherwise it is 1.
                editMode =
                    if ((isPhotoClaimBank18 || isTransformEditable == 0)
                    ) {
                        0
                    } else {
                        1
                    }
            }
            basicTransferList.add(transferName)
            val transferBank = PhotoClaimItem(
                PhotoClaimConstant.TRANSFER_BANK,
                this.problemCaseEntity.get()?.accountBank, 2, true
            )
            val transferBankNo = PhotoClaimItem(
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO,
                this.problemCaseEntity.get()?.accountNo, 2, true
            ).apply {
                isBank = isZhonghuaLianhe
                textType = 1
                // The tip is chosen in order: Renbao Beijing gets an empty tip, then the bank-18
                // rule, then Wujiang. Any other card leaves the tip unset.
                if (isRenbaoBeiJing) {
                    tip = SpannableStringBuilder()
                } else if (isPhotoClaimBank18) {
                    tip = SpannableStringUtils.getBuilder("若就诊人已满18周岁，请选择并填写就诊人的银行卡信息，否则请填写主被保险人的银行卡信息。")
                        .setForegroundColor(Color.RED)
                        .create()
                } else if (isJiangSuWuJiangNH) {
                    tip = SpannableStringUtils.getBuilder("若就诊人已满18周岁，请选择并填写就诊人的银行卡信息，否则请选择并填写主被保险人的银行卡信息。")
                        .setForegroundColor(Color.RED)
                        .create()
                }
                isLast = true
            }
            // How the bank values are filled: Huaxia forces the bank name and the card's account
            // number. Server-side ID info overwrites both with the card's values. Otherwise the
            // card's values only fill fields the case left blank.
            if (isHuaxiaBank) {
                transferBank.value = "华夏银行"
                transferBankNo.value = card.get()?.accountNum
            } else if (isIdCardInfoFromServer) {
                transferBank.value = card.get()?.openingBank
                transferBankNo.value = card.get()?.accountNum
            } else {
                if (transferBank.value.isNullOrEmpty())
                    transferBank.value = card.get()?.openingBank
                if (transferBankNo.value.isNullOrEmpty())
                    transferBankNo.value = card.get()?.accountNum
            }
            basicTransferList.add(transferBank)
            basicTransferList.add(transferBankNo)
            totalList.addAll(basicTransferList)

        }
        // The image header appears when any identity, bank or other-material error exists. Its
        // action opens the original photos only when the entity is non-null.
        if (identityErrorStr.isNotEmpty() || bankErrorStr.isNotEmpty() || totalOtherList.isNotEmpty()) {
            val mainTitleItem = ProblemMedicalItem()
            mainTitleItem.titleName = "待您处理影像"
            mainTitleItem.actionName = "查看原始影像"
            mainTitleItem.onActionClickCallBack = problemCaseEntity?.let { OpenOriginPhotoCallback(it) }
            mainTitleItem.isPhoto = false
            totalList.add(mainTitleItem)
            // The summary item is inserted at index 0, ahead of that group's photos, and an add
            // tile is appended at the end.
            if (identityErrorStr.isNotEmpty()) {
                identityItem.errorName = identityErrorStr.substring(0, identityErrorStr.length - 1)
                identityItem.typeName = PhotoMedicalConstant.ID_RELATED_IMAGES.get()
                totalIdentityList.add(0, identityItem)
                totalIdentityList.add(
                    PhotoVo().apply {
                        isAdd = true
                        imageClassification = PhotoMedicalConstant.ID_RELATED_IMAGES.get()
                    }
                )
                totalList.addAll(totalIdentityList)
            }
            if (bankErrorStr.isNotEmpty()) {
                bankItem.errorName = bankErrorStr.substring(0, bankErrorStr.length - 1)
                bankItem.typeName = PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                totalBankList.add(0, bankItem)
                totalBankList.add(
                    PhotoVo().apply {
                        isAdd = true
                        imageClassification = PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                    }
                )
                totalList.addAll(totalBankList)
            }
        }
        // Final order: transfer section, image header, identity group, bank group, then other
        // materials. The other materials are appended outside the block because that block already
        // runs whenever they exist.
        totalList.addAll(totalOtherList)

        return totalList
    }

    /**
     * Does nothing without a card. Otherwise it shows loading, queries by card number and emits
     * either the response or an error.
     */
    fun checkCard() {
        val card = card.get() ?: return
        viewModelScope.launch(Dispatchers.Main) {
            emitProblemCasesUiState(showLoading = true)

            val result = commonRepository.checkCard(card.mcNO)

            when (result) {
                is MvResult.Success -> emitProblemCasesUiState(showCheckCardResult = result.data as CheckCardResponse)
                is MvResult.Error -> {
                    // An expired login is recognised only by an exact match on this message, and
                    // only then is needLogin set. Any other failure text gets a prefix.
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else emitProblemCasesUiState(showError = "查询卡信息失败：${result.exception.message}")
                }
            }
        }
    }

    /**
     * Shows loading, deletes the case by number and reports success as showDeleteSuccess = true.
     */
    fun deleteProblemCase(caseNo: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitProblemCasesUiState(showLoading = true)

            when (val result = repository.deleteProblemCase(caseNo)) {
                is MvResult.Success -> emitProblemCasesUiState(showDeleteSuccess = true)
                is MvResult.Error -> {
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else emitProblemCasesUiState(showError = "删除待处理案件失败：${result.exception.message}")
                }
            }
        }
    }

    /**
     * Loads the case for the current card's mcId, which may be null if no card is set. The
     * basic-info rows are built on IO, and the entity and signature flag are stored. The rows are
     * emitted, and the media list is then built on IO and posted.
     */
    fun getBasicInfoList(case: String) {
        launchOnUI {
            emitProblemCasesUiState(showLoading = true)

            when (val result = repository.getProblemDetailByCaseNo(card.get()?.mcId, case)) {
                is MvResult.Success -> {
                    val data = result.data as ProblemCaseEntity
                    val list = mutableListOf<ItemInfo>()
                    withContext(Dispatchers.IO) {
                        // The mutable list is handed to AddBasicInfoItems and the result is
                        // invoked; whatever the list holds afterwards is what showListSuccess
                        // emits.
                        AddBasicInfoItems(list, data)()
                    }

                    // Must come before getNewCaseImageList, which reads this field for the account
                    // name, bank and number.
                    problemCaseEntity.set(data)

                    isNeedSignature.set(data.isNeedSignature())

                    emitProblemCasesUiState(showListSuccess = list)

                    withContext(Dispatchers.IO) {
                        // Built off the main thread and published with postValue, so mediaList may
                        // update after uiState has already shown the list.
                        getNewCaseImageList(data)
                    }.let { mediaList.postValue(it) }
                }
                is MvResult.Error -> {
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else emitProblemCasesUiState(showError = "获取问题案件详情失败：${result.exception.message}")
                }
            }
        }
    }

    // submit data
    fun submitPhotoClaimProblemCase(adapterList: List<MultiItemEntity>) {
        // Runs checkAndSubmitPhotoClaimProblemCase on the main dispatcher with the adapter's
        // current items.
        viewModelScope.launch(Dispatchers.Main) { checkAndSubmitPhotoClaimProblemCase(adapterList) }
    }

    // prepare PhotoClaimRequest object
    fun submitProblemCase(list: List<PhotoVo> = emptyList(), isFund: Int = 0) {
        // Read before launching; a missing entity counts as no signature needed.
        val needSignature = problemCaseEntity.get()?.isNeedSignature() == true
        launchOnUI {
            emitProblemCasesUiState(showLoading = true, showMessage = "正在提交...")

            // The return value of build() is not used; what gets submitted is whatever
            // photoClaimRequest holds once build() returns.
            withContext(Dispatchers.IO) { ProblemCaseRequestBuilder(this@ProblemCaseDetailViewModel, isFund, needSignature, list).build() }

            // init stores a request, so this `!!` throws only if something later set the field to
            // null.
            val mRequest = photoClaimRequest.get()!!

            when (val result = repository.submitProblemCase(mRequest)) {
                is MvResult.Success -> {
                    // The response goes out through its own LiveData, and an all-default state
                    // then clears the loading indicator.
                    response.postValue(result.data as PhotoClaimResponse)
                    emitProblemCasesUiState()
                }
                is MvResult.Error -> {
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else emitProblemCasesUiState(showError = "提交待处理案件失败：${result.exception.message}")
                }
            }
        }
    }

    /**
     * Only showLoading is required; every other field defaults to null, meaning nothing to show
     * for that event.
     */
    data class ProblemDetailUiState(
        val showLoading: Boolean,
        val showListSuccess: List<ItemInfo>? = null,
        val showDeleteSuccess: Boolean? = null,
        val showCheckCardResult: CheckCardResponse? = null,
        val showError: String? = null,
        val showMessage: String? = null,
        val needLogin: Boolean? = null,
    )

}
