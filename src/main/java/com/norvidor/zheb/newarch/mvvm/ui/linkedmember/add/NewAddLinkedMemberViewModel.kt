/*
 * Backs the screen for adding a linked member to a selected card. It decides from the card's
 * configuration whether certification photos and relationship-proof photos are required. It keeps
 * one selection list of picked media per section and rebuilds a flat adapter list of title, photo
 * and empty items whenever either selection changes. Photo checks in checkAddInsurerConfig come
 * first and post a confirmation tip only when they pass; uploadPhoto then either uploads the
 * PhotoVo items through a use case or calls submitAddFamily directly. Outcomes reach the UI
 * through uiState, which is replaced as a whole on every emit. Most configuration values are lazy
 * and read selectCard once, so selectCard must be set before any of them is first touched.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.entity.AddInsurerConfig
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.base_utils.utils.EcardListHelper
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.family.FamilyC
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.EmptyPhotoEntity
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.request.AddCardFamilyRequest
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.LinkedMemberRepository
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Within the shown code, the injected repository is used only by submitAddFamily. The family
 * status lookup goes through ModuleZhebAppInit.getNewRepository() instead.
 */
class NewAddLinkedMemberViewModel constructor(var repository: LinkedMemberRepository) :
    BaseViewModel() {
    /**
     * A single use-case instance is reused for every uploadPhoto call.
     */
    private val fileUploadUseCase = PhotoEntityUploadFileUseCase()
    val selectCard = MutableLiveData<MCard>()
    val selectedFamily = MutableLiveData<FamilyC>()
    /**
     * Starts as an empty ArrayList so that resetPhotoList can append to it in place. It holds
     * PhotoClaimMedicalItem titles, PhotoVo photos and EmptyPhotoEntity placeholders, grouped by
     * section with certification first.
     */
    val photoList = MutableLiveData<MutableList<MultiItemEntity>>(ArrayList())
    /**
     * Raw picker results for the certification section. After resetPhotoList registers
     * certificationObserver, each posted value rebuilds photoList.
     */
    val certificationSelectedPhoto = UnPeekLiveData<MutableList<LocalMedia>>()
    val relationShipSelectedPhoto = UnPeekLiveData<MutableList<LocalMedia>>()
    /**
     * Starts non-null, which the !! in submitAddFamily relies on.
     */
    val addFamilyRequest = MutableLiveData(AddCardFamilyRequest())
    val familyList = MutableLiveData<List<FamilyC>>()
    /**
     * Holds the section type string being edited. The pick, take and remove handlers branch on it
     * and ignore any other value.
     */
    val selectedType = MutableLiveData<String>()

    /**
     * Receives the confirmation tip only after checkAddInsurerConfig passes all photo checks.
     */
    val insurerInfoConfirmTipLivaData = MutableLiveData<String>()

    /**
     * Computed once from selectCard.value on first access; later card changes do not update it.
     */
    internal val needRelationShipPhoto by lazy {
        CustomerConfig.showRelationShipPhotoInLinkMember(selectCard.value)
    }
    internal val needCertificationPhoto by lazy {
        // Certification photos are required when either helper check is true for the card.
        CustomerConfig.showPhotoInLinkedMember(selectCard.value) || EcardListHelper.showLinkAudit(selectCard.value)
    }

    private val isYinLianShangWu by lazy {
        EcardListHelper.isYinLianShangwu(selectCard.value)
    }
    val showPhotoEntrance by lazy {
        needCertificationPhoto || needRelationShipPhoto
    }

    /**
     * Builds the relationship section tip. The fallback text is used when there is no config or
     * the config tip is null.
     */
    private val relationShipTips by lazy {
        val tips = if (hasAddInsurerConfig) {
            getAddInsurerConfig?.relationProofTipMsg
                ?: "请上传关系证明资料，如户口本、结婚证等"
        } else {
            "请上传关系证明资料，如户口本、结婚证等"
        }
        val hasSignRelationProof = getAddInsurerConfig?.isNeedSignRelationProof == true

        // The isYinLianShangWu branch is tested first, so such a card always gets the clickable
        // suffix, even when the sign-proof flag is false. Its base text is the config tip, or the
        // string resource when there is no config or the tip is empty.
        if (isYinLianShangWu) {
            SpannableStringUtils.getBuilder(
                if (hasAddInsurerConfig) {
                    // tips can only be empty here if the config supplies an empty string, because
                    // null already fell back to the default text.
                    if (TextUtils.isEmpty(tips)) {
                        stringRes(R.string.yinlianshangwu_link_member_sign_tips)
                    } else {
                        tips
                    }
                } else {
                    stringRes(R.string.yinlianshangwu_link_member_sign_tips)
                }
            )
                .append("(去签署)")
                .setUnderline(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                })
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Clicking the suffix emits a gotoWeb state with the config URL. The URL
                        // is null when there is no config.
                        emitNewAddLinkedMemberUiState(gotoWeb = getAddInsurerConfig?.relationProofActionUrl)
                    }
                })
                .create()
        } else if (getAddInsurerConfig == null) {
            SpannableStringBuilder(tips)
        } else if (hasSignRelationProof) {
            SpannableStringUtils.getBuilder(tips)
                .append("(${getAddInsurerConfig!!.relationProofActionName})")
                .setUnderline(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                })
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        emitNewAddLinkedMemberUiState(gotoWeb = getAddInsurerConfig?.relationProofActionUrl)
                    }
                })
                .create()
        } else {
            SpannableStringBuilder(tips)
        }
    }

    private val relationShipTitle by lazy {
        if (hasAddInsurerConfig) {
            getAddInsurerConfig?.relationProofTitle ?: "关系证明影像"
        } else {
            "关系证明影像"
        }
    }

    /**
     * When true, relationship photos get canDelete = false and the relationship empty "add" item
     * is left out of the list.
     */
    internal val relationProofWebProofOnly by lazy {
        if (hasAddInsurerConfig) {
            getAddInsurerConfig?.relationProofWebProofOnly ?: false
        } else false
    }

    private val insurerInfoConfirmTip by lazy {
        if (hasAddInsurerConfig) {
            getAddInsurerConfig?.insurerInfoConfirmTip
                ?: "请确认所有信息是否正确"
        } else {
            "请确认所有信息是否正确"
        }
    }

    /**
     * Both this and getAddInsurerConfig read selectCard.value once, at first access.
     */
    private val hasAddInsurerConfig by lazy {
        CustomerConfig.hasAddInsurerConfig(selectCard.value)
    }
    private val getAddInsurerConfig: AddInsurerConfig? by lazy {
        CustomerConfig.getAddInsurerConfig(selectCard.value)
    }

    /**
     * Each lazy item is one shared instance that is reused across every rebuild of photoList.
     */
    internal val titleItem by lazy {
        PhotoClaimMedicalItem("证件影像").apply {
            realTitle = "证件影像"
        }
    }

    /**
     * imageType equals the certification key, so addNotChangePhotoList carries this placeholder
     * over when only the relationship section changes.
     */
    internal val emptyItem by lazy {
        EmptyPhotoEntity().apply {
            tips = "请上传证件影像"
            imageType = "证件影像"
        }
    }

    internal val relationShipTitleItem by lazy {
        PhotoClaimMedicalItem("关系证明影像").apply {
            // Displays the config title, or the default, while the constructor argument keeps the
            // fixed section key.
            realTitle = relationShipTitle
            realTip = relationShipTips
        }
    }

    internal val relationShipEmptyItem by lazy {
        EmptyPhotoEntity().apply {
            // The placeholder text embeds the possibly config-supplied title.
            tips = "请上传${relationShipTitle}"
            imageType = "关系证明影像"
        }
    }

    val relationShipTypes by lazy {
        EcardListHelper.getRelationTypeItems(selectCard.value, ModuleZhebAppInit.getContext())
    }
    val certificationTypes by lazy {
        EcardListHelper.getCertificationItems(selectCard.value, ModuleZhebAppInit.getContext())
    }
    val isCertificationUploadLimit by lazy {
        EcardListHelper.isCertificationUploadLimit(selectCard.value)
    }

    // Rebuilds the photo list when the selected certification photos change
    private val certificationObserver = Observer<MutableList<LocalMedia>> { selectedPhotos ->
        viewModelScope.launch(Dispatchers.IO) {
            // Works on a snapshot copy of the current list. Example: the list is [title, A, empty,
            // relTitle, R1, relEmpty] and the selection becomes [A, B]; the result is [title, A
            // (same object), B (new), empty, relTitle, R1, relEmpty].
            val bakList = ArrayList<MultiItemEntity>(photoList.value ?: emptyList())
            val newList = mutableListOf<MultiItemEntity>()
            newList.add(titleItem)
            newList.addAll(handlePhotoDiff(selectedPhotos, bakList, "证件影像"))
            newList.add(emptyItem)
            // Appends the relationship section unchanged after the rebuilt certification section,
            // which keeps the section order.
            addNotChangePhotoList(bakList, newList, "关系证明影像")
            // postValue is used because this block runs on the IO dispatcher.
            photoList.postValue(newList)
        }
    }

    // Rebuilds the photo list when the selected relationship proof photos change
    private val relationShipObserver = Observer<MutableList<LocalMedia>> { selectedPhotos ->
        viewModelScope.launch(Dispatchers.IO) {
            val bakList = ArrayList<MultiItemEntity>(photoList.value ?: emptyList())
            val newList = mutableListOf<MultiItemEntity>()
            // The certification section is copied first so that it stays above the relationship
            // section.
            addNotChangePhotoList(bakList, newList, "证件影像")
            newList.add(relationShipTitleItem)
            newList.addAll(handlePhotoDiff(selectedPhotos, bakList, "关系证明影像"))
            if (relationProofWebProofOnly.not()) {
                newList.add(relationShipEmptyItem)
            }
            photoList.postValue(newList)
        }
    }

    /**
     * 清空已选照片，并按需加入标题项和空白项
     */
    fun resetPhotoList() {
        // When no section is needed, the list is only re-posted unchanged.
        if (showPhotoEntrance) {
            // Both selections are reset to empty lists before the observers are registered.
            certificationSelectedPhoto.value = ArrayList()
            relationShipSelectedPhoto.value = ArrayList()
            if (needCertificationPhoto) {
                //注册监听证件影像资料上传业务
                certificationSelectedPhoto.observeForever(certificationObserver)
                // Appends to the current list object in place, and the final postValue publishes
                // that same object.
                photoList.value?.add(titleItem)
                photoList.value?.add(emptyItem)
            }
            if (needRelationShipPhoto) {
                //注册一个监听关系证明影像的上传
                relationShipSelectedPhoto.observeForever(relationShipObserver)
                photoList.value?.add(relationShipTitleItem)
                if (relationProofWebProofOnly.not()) {
                    photoList.value?.add(relationShipEmptyItem)
                }
            }
        }
        photoList.postValue(photoList.value)
    }

    /**
     * 移除照片选择的数据监听
     */
    override fun onCleared() {
        // Removes exactly the observers that resetPhotoList registered, using the same flags.
        if (needCertificationPhoto) {
            certificationSelectedPhoto.removeObserver(certificationObserver)
        }
        if (needRelationShipPhoto) {
            relationShipSelectedPhoto.removeObserver(relationShipObserver)
        }
        super.onCleared()
    }

    /**
     * A picker result replaces the whole selection of the active section, whereas handleTakePhoto
     * appends to it.
     */
    fun handlePickPhotoList(pickMediaList: List<LocalMedia>) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                when (selectedType.value) {
                    "证件影像" -> certificationSelectedPhoto.postValue(pickMediaList.toMutableList())
                    "关系证明影像" -> relationShipSelectedPhoto.postValue(pickMediaList.toMutableList())
                    else -> {}
                }
            }
        }
    }

    fun handleTakePhoto(pickMediaList: List<LocalMedia>) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                when (selectedType.value) {
                    "证件影像" -> {
                        // Mutates the existing selection list, or a new list when the value is
                        // null, and then posts it.
                        val selected = certificationSelectedPhoto.value ?: mutableListOf()
                        selected.addAll(pickMediaList)
                        certificationSelectedPhoto.postValue(selected)
                    }
                    "关系证明影像" -> {
                        val selected = relationShipSelectedPhoto.value ?: mutableListOf()
                        selected.addAll(pickMediaList)
                        relationShipSelectedPhoto.postValue(selected)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Posts the result because the coroutine may resume off the main thread.
     */
    fun getFamilyList_2() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                getFamilyListResult()
            }
            familyList.postValue(result)
        }
    }

    /**
     * Runs the status lookup only when a card is selected, no list is loaded yet and policyNo is
     * non-null; an already loaded list is kept, and any other path yields an empty list.
     */
    private suspend fun getFamilyListResult(): List<FamilyC> {
        if (selectCard.value == null) return arrayListOf()
        if (familyList.value?.isNotEmpty() == true) return familyList.value!!
        // Uses only the last status entry. When canAddInsured is true, it builds a single FamilyC,
        // labelled with the fixed self string when isSelf == 1 and with constantNameVal otherwise.
        selectCard.value?.policyNo?.let {
            ModuleZhebAppInit.getNewRepository()
                .getAddInsuredStatus(it)
        }
            ?.lastOrNull()
            ?.run {
                if (canAddInsured) {
                    val family = FamilyC(addUserName, if (isSelf == 1) "本人" else constantNameVal, "-1")
                    return arrayListOf(family)
                }
            }
        return arrayListOf()
    }

    /**
     * Turns the picked media into file paths. A PhotoVo from bakList is reused when both its
     * originalPath and its classification match; otherwise a new one is created. Example: the same
     * path in the other section yields a new object.
     */
    internal fun handlePhotoDiff(
        mediaList: List<LocalMedia>,
        bakList: ArrayList<MultiItemEntity>,
        type: String
    ): List<PhotoVo> {
        val result = mutableListOf<PhotoVo>()
        // 已存在的同路径同类型照片沿用原对象，否则新建
        PhotoPickerDialog.getResultList(ModuleZhebAppInit.getContext(), mediaList).forEach { filePath ->
            val item = bakList.find { it is PhotoVo && it.originalPath == filePath && it.imageClassification == type }
            if (item != null) {
                item as PhotoVo
                if (type == "关系证明影像") {
                    // canDelete is refreshed on reused relationship items as well, so they follow
                    // relationProofWebProofOnly.
                    item.canDelete = !relationProofWebProofOnly
                }
                result.add(item)
            } else {
                result.add(PhotoVo(filePath).apply {
                    imageClassification = type
                    // Every new PhotoVo gets the IDENTITY_IMG bucket, whichever section it belongs
                    // to.
                    bucket = Bucket.IDENTITY_IMG
                    if (type == "关系证明影像") {
                        canDelete = !relationProofWebProofOnly
                    }
                })
            }
        }
        return result
    }

    /**
     * Replaces the relationship selection with one media item whose path fields all equal url.
     * When the value is null, the list is left unchanged.
     */
    fun addSignPic(url: String) {
        val media = LocalMedia().apply {
            path = url
            sandboxPath = url
            realPath = url
            compressPath = url
        }
        relationShipSelectedPhoto.value?.run {
            clear()
            add(media)
        }
        relationShipSelectedPhoto.postValue(relationShipSelectedPhoto.value)
    }

    fun uploadPhoto() {
        // Loading is shown before branching. With photos, the follow-up is left to
        // UploadPhotoCallback; without photos, the request is submitted at once.
        emitNewAddLinkedMemberUiState(showLoading = true)
        if (showPhotoEntrance) {
            launchOnUI {
                val uploadPhotoList = withContext(Dispatchers.IO) {
                    // Keeps only PhotoVo items, so titles and empty placeholders are never
                    // uploaded.
                    photoList.value?.filterIsInstance<PhotoVo>()
                }
                uploadPhotoList?.let {
                    UseCaseHandler.getInstance().execute(fileUploadUseCase,
                        PhotoEntityUploadFileUseCase.RequestValues(it),
                        //上传回调
                        UploadPhotoCallback(this@NewAddLinkedMemberViewModel))
                }
            }
        } else {
            submitAddFamily()
        }
    }

    /**
     * Errors are told apart by exact message text: the login-expired text sets needLogin, and any
     * other error is shown in a dialog. A success result casts data to CardHoldersFamily.
     */
    internal fun submitAddFamily() {
        launchOnUI {
            val model = addFamilyRequest.value!!
            val result = repository.addCardFamily(model)
            when (result) {
                is MvResult.Error -> {
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitNewAddLinkedMemberUiState(
                            showLoading = false,
                            showError = "登录信息过期，请重新登录",
                            needLogin = true
                        )
                    } else {
                        emitNewAddLinkedMemberUiState(
                            showLoading = false,
                            showErrorInDialog = result.exception.message.toString(),
                        )
                    }
                }
                is MvResult.Success -> {
                    emitNewAddLinkedMemberUiState(
                        showLoading = false,
                        showAddSuccess = result.data as CardHoldersFamily
                    )
                }
            }
        }
    }

    /**
     * Every emit builds a full new state, so any field not passed resets to its default. For
     * example, a gotoWeb emit also sets showLoading to false.
     */
    data class NewAddLinkedMemberUiState(
        val showLoading: Boolean,
        val showAddSuccess: CardHoldersFamily? = null,
        val gotoWeb: String? = null,
        val showError: String? = null,
        val showErrorInDialog: String? = null,
        val needLogin: Boolean? = null,
    )

    private val _uiState = MutableLiveData<NewAddLinkedMemberUiState>()
    val uiState: LiveData<NewAddLinkedMemberUiState>
        get() = _uiState

    internal fun emitNewAddLinkedMemberUiState(
        showLoading: Boolean = false,
        showAddSuccess: CardHoldersFamily? = null,
        gotoWeb: String? = null,
        showError: String? = null,
        showErrorInDialog: String? = null,
        needLogin: Boolean? = null,
    ) {
        // This uses setValue, so callers must be on the main thread.
        _uiState.value = NewAddLinkedMemberUiState(
            showLoading = showLoading,
            showAddSuccess = showAddSuccess,
            gotoWeb = gotoWeb,
            showError = showError,
            showErrorInDialog = showErrorInDialog,
            needLogin = needLogin,
        )
    }

    /**
     * 把bakList中属于type类型的影像项加入list
     */
    internal fun addNotChangePhotoList(bakList: ArrayList<MultiItemEntity>, list: MutableList<MultiItemEntity>, type: String) {
        // Keeps bakList order. Items of any other class are skipped.
        bakList.forEach {
            when (it) {
                is PhotoClaimMedicalItem -> {
                    if (it.typeName == type) {
                        list.add(it)
                    }
                }
                is PhotoVo -> {
                    if (it.imageClassification == type) {
                        list.add(it)
                    }
                }
                is EmptyPhotoEntity -> {
                    if (it.imageType == type) {
                        list.add(it)
                    }
                }
            }
        }
    }

    /**
     * positionInPhotoList indexes photoList, not a selection list. A PhotoVo is mapped back to its
     * media by matching availablePath to originalPath, within the section chosen by selectedType
     * rather than by the item's own classification. Non-PhotoVo positions are ignored.
     */
    fun removePhotoRvList(positionInPhotoList: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val item = photoList.value?.get(positionInPhotoList)) {
                is PhotoVo -> {
                    when (selectedType.value) {
                        "证件影像" -> {
                            // indexOfFirst returns -1 when no path matches; nothing is removed
                            // in that case.
                            val index = certificationSelectedPhoto.value?.indexOfFirst {
                                TextUtils.equals(it.availablePath, item.originalPath)
                            }
                            if (index != null && index >= 0) {
                                certificationSelectedPhoto.value?.removeAt(index)
                                certificationSelectedPhoto.postValue(certificationSelectedPhoto.value)
                            }
                        }
                        "关系证明影像" -> {
                            val index = relationShipSelectedPhoto.value?.indexOfFirst {
                                TextUtils.equals(it.availablePath, item.originalPath)
                            }
                            if (index != null && index >= 0) {
                                relationShipSelectedPhoto.value?.removeAt(index)
                                relationShipSelectedPhoto.postValue(relationShipSelectedPhoto.value)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 按当前影像类型移除position处已选的LocalMedia
     */
    fun removeSelectedPhoto(position: Int) {
        // Here position indexes the selection list of the active section directly.
        viewModelScope.launch(Dispatchers.IO) {
            when (selectedType.value) {
                "证件影像" -> {
                    certificationSelectedPhoto.value?.removeAt(position)
                    certificationSelectedPhoto.postValue(certificationSelectedPhoto.value)
                }
                "关系证明影像" -> {
                    relationShipSelectedPhoto.value?.removeAt(position)
                    relationShipSelectedPhoto.postValue(relationShipSelectedPhoto.value)
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which emits an error and skips the tip.
     * An identity card needs at least 2 certification photos (1 photo fails); any other document
     * needs at least 1; relationship proof needs at least 1.
     */
    fun checkAddInsurerConfig() {
        if (showPhotoEntrance) {
            if (needCertificationPhoto) {
                if (addFamilyRequest.value?.isIdentityCard() == true) {
                    if ((certificationSelectedPhoto.value?.size ?: 0) < 2) {
                        emitNewAddLinkedMemberUiState(
                            showLoading = false,
                            showError = "请上传身份证正、反面的影像"
                        )
                        return
                    }
                } else if (certificationSelectedPhoto.value.isNullOrEmpty()) {
                    emitNewAddLinkedMemberUiState(
                        showLoading = false,
                        showError = "请至少上传一张证件影像"
                    )
                    return
                }
            }
            if (needRelationShipPhoto) {
                if (relationShipSelectedPhoto.value.isNullOrEmpty()) {
                    emitNewAddLinkedMemberUiState(
                        showLoading = false,
                        showError = "请上传${relationShipTitle}"
                    )
                    return
                }
            }
        }
        // Reached only when every required check passed or no photos are needed at all.
        insurerInfoConfirmTipLivaData.postValue(insurerInfoConfirmTip)
    }
}
