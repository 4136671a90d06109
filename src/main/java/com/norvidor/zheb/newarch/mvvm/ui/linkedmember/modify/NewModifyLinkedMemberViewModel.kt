/*
 * Backs a screen for editing or deleting a linked family member of a card, and keeps one mixed
 * adapter list of certificate and relationship-proof photo items in step with two lists of picked
 * media. Picker, camera, delete and sign actions change the picked lists; the observers registered
 * in initPhotoList then rebuild photoList on an IO coroutine and repost it. Submitting first
 * validates the picked photos, then uploads any that are not yet remote through a use case before
 * the modify request is sent. Screen events go out as whole NewModifyLinkedMemberUiState snapshots
 * through uiState. Most config flags are lazy and read selectCard or cardOwnerFamily once, so both
 * must be set before the first photo call.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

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
import com.norvidor.base_utils.utils.EcardListHelper.getCertificationItems
import com.norvidor.base_utils.utils.EcardListHelper.getRelationTypeItems
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily
import com.norvidor.zheb.newarch.data.entity.EmptyPhotoEntity
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.request.DeleteCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.request.ModifyCardFamilyRequest
import com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.LinkedMemberRepository
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.LinkedMemberCheckState
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository performs the modify and delete calls; all other state lives in the LiveData
 * fields below, which the screen and this class both read and write.
 */
class NewModifyLinkedMemberViewModel constructor(var repository: LinkedMemberRepository) :
    BaseViewModel() {
    // 上传图片UseCase
    private val fileUploadUseCase = PhotoEntityUploadFileUseCase()

    /**
     * Set by the screen before initPhotoList; lazy fields such as titleItem and
     * isCertificationCanModify read it once and cache the result, so a later change here does not
     * reach them.
     */
    val cardOwnerFamily = MutableLiveData<CardOwnerFamily>()
    val selectCard = MutableLiveData<MCard>() //选中卡信息

    /**
     * Holds title, placeholder and PhotoVo items in display order. The photo code changes this
     * same list in place and then reposts it, so readers of value always see the latest order.
     */
    val photoList = MutableLiveData<MutableList<MultiItemEntity>>(ArrayList())


    /**
     * Certificate media picked so far; observers react to each post of it by rebuilding the
     * certificate part of photoList.
     */
    val certificationSelectedPhoto = UnPeekLiveData<MutableList<LocalMedia>>()

    //关系证明资料
    val relationShipSelectedPhoto = UnPeekLiveData<MutableList<LocalMedia>>()

    //当前操作的是身份证还是关系证明资料的图片类型
    val selectedType = MutableLiveData<String>()

    //增减连带人时，信息确认提示
    val insurerInfoConfirmTipLivaData = MutableLiveData<String>()

    //基本信息的list
    val basicInfo = MutableLiveData<List<ItemInfo>>(ArrayList())

    /**
     * Starts with a default request so submitModifyCardFamily and checkAddInsurerConfig can read
     * value without a null case; the screen fills its fields before submitting.
     */
    val modifyFamilylRequest = MutableLiveData<ModifyCardFamilyRequest>(ModifyCardFamilyRequest())

    /**
     * One snapshot per event; a field left null means that event did not happen in this emission.
     */
    data class NewModifyLinkedMemberUiState(
        val showLoading: Boolean ,
        val showModifySuccess: Boolean? =null,
        val showDeleteSuccess: Boolean? =null,
        val gotoWeb: String? =null,
        val showMessage: String? =null,
        val showError: String? =null,
        val showErrorInDialog: String? =null,
        val needLogin: Boolean? =null,
    )

    private val _uiState: MutableLiveData<NewModifyLinkedMemberUiState> = MutableLiveData()

    val uiState: LiveData<NewModifyLinkedMemberUiState> get() = _uiState

    //发送新的页面状态
    internal fun emitNewModifyLinkedMemberUiState(
        showLoading: Boolean = false,
        showModifySuccess: Boolean? =null,
        showDeleteSuccess: Boolean? =null,
        gotoWeb: String? =null,
        showMessage: String? =null,
        showError: String? =null,
        showErrorInDialog: String? =null,
        needLogin: Boolean? =null
    ) {
        // Every field not passed falls back to its default, so an earlier gotoWeb or error is not
        // carried into the next state, and showLoading turns false unless passed as true.
        val updatedState = NewModifyLinkedMemberUiState(
            showLoading,
            showModifySuccess,
            showDeleteSuccess,
            gotoWeb,
            showMessage,
            showError,
            showErrorInDialog,
            needLogin
        )
        // setValue must run on the main thread; the span click handlers and the launchOnUI blocks
        // are the callers shown here.
        _uiState.value = updatedState
    }


    /**
     * Both picked lists start empty rather than null, so the later in-place addAll, clear and
     * removeAt calls change a real list.
     */
    init {
        certificationSelectedPhoto.value = java.util.ArrayList()
        relationShipSelectedPhoto.value = java.util.ArrayList()
    }

    /**
     * 是否显示图片入口（证件影像或关系证明影像）
     */
    val showPhotoEntrance: Boolean by lazy {
        // Computed once; when false, initPhotoList builds no photo items and uploadPhoto goes
        // straight to submitting.
        needCertificationPhoto || needRelationShipPhoto
    }

    //证件是否需要上传
    internal val needCertificationPhoto: Boolean by lazy {
        // True when the customer config shows photos for this card or the card uses link auditing;
        // it also decides whether certificationObserver is registered.
        CustomerConfig.showPhotoInLinkedMember(selectCard.value) ||
                EcardListHelper.showLinkAudit(selectCard.value)
    }

    //是否需要关系证明资料
    internal val needRelationShipPhoto: Boolean by lazy {
        CustomerConfig.showRelationShipPhotoInLinkMember(selectCard.value)
    }

    val isSubDinghe: Boolean by lazy {
        EcardListHelper.isDingHeCaiBao(selectCard.value) ||
                EcardListHelper.isDingHeShenZhenGongDianJu(selectCard.value)
    }

    //在保且不处于新增待审核状态时，证件可修改
    private val isCertificationCanModify: Boolean by lazy {
        // Gives true only for the two card kinds checked in isSubDinghe when the member is in
        // coverage and its check_state is not the add-awaiting-audit state; every other card gets
        // false.
        if (isSubDinghe) {
            val family = cardOwnerFamily.value
            family != null && family.isCoverage &&
                    cardOwnerFamily.value?.check_state != LinkedMemberCheckState.STATE_ADD_WAIT_AUDITING.type
        } else {
            false
        }
    }

    /**
     * 证件影像的标题
     */
    internal val titleItem: PhotoClaimMedicalItem by lazy {
        // The tip is chosen once, on first access: a member that can be edited gets the upload
        // hint and any other member gets an empty tip.
        val photoClaimMedicalItem = PhotoClaimMedicalItem("证件影像")
        photoClaimMedicalItem.realTitle = "证件影像"
        photoClaimMedicalItem.realTip =
            SpannableStringBuilder(if (cardOwnerFamily.value?.newCanModify == true) "请上传身份证明资料(须与您选择的证件类型一致)  " else "")
        photoClaimMedicalItem
    }


    /**
     * 证件影像为空时的占位项
     */
    internal val emptyItem: EmptyPhotoEntity by lazy {
        val photoEntityItem = EmptyPhotoEntity()
        photoEntityItem.tips = "请上传证件影像"
        photoEntityItem.imageType = "证件影像"
        photoEntityItem
    }

    /**
     * The typeName stays the fixed relationship string so the filters in the observers still match
     * it, while realTitle shows the config title from relationShipTitle.
     */
    internal val relationShipTitleItem: PhotoClaimMedicalItem by lazy {
        val title = "关系证明影像"
        val photoClaimMedicalItem = PhotoClaimMedicalItem(title)
        photoClaimMedicalItem.realTitle = relationShipTitle
        if (cardOwnerFamily.value?.newCanModify == true) {
            photoClaimMedicalItem.realTip = relationShipTips
        }
        photoClaimMedicalItem
    }
    internal val relationShipEmptyItem: EmptyPhotoEntity by lazy {
        val photoEntityItem = EmptyPhotoEntity()
        // The hint text uses relationShipTitle, so a configured title such as "T" gives "请上传T"
        // here as well.
        photoEntityItem.tips = "请上传$relationShipTitle"
        photoEntityItem.imageType = "关系证明影像"
        photoEntityItem
    }

    /**
     * 关系类型
     */
    val relationShipTypes: List<String> by lazy {
        // Both type lists come from EcardListHelper for the selected card and are frozen into
        // read-only lists on first access.
        getRelationTypeItems(selectCard.value, ModuleZhebAppInit.getContext()).toList()
    }

    /**
     * 证件类型
     */
    val certificationTypes: List<String> by lazy {
        // An empty list here makes handlePickPhotoList and handleTakePhoto drop every pick,
        // including relationship photos.
        getCertificationItems(selectCard.value, ModuleZhebAppInit.getContext()).toList()
    }

    /**
     * 证件上传是否受限
     */
    val isCertificationUploadLimit: Boolean by lazy {
        EcardListHelper.isCertificationUploadLimit(selectCard.value)
    }

    private val isYinLianShangWu: Boolean by lazy {
        EcardListHelper.isYinLianShangwu(selectCard.value)
    }


    private val hasAddInsurerConfig: Boolean by lazy {
        CustomerConfig.hasAddInsurerConfig(selectCard.value)
    }

    private val getAddInsurerConfig: AddInsurerConfig? by lazy {
        CustomerConfig.getAddInsurerConfig(selectCard.value)
    }

    /**
     * Builds the relationship upload hint. With config tip "X", sign required and action name "Y",
     * the result is "X(Y)", where the suffix is underlined and clickable; with no config and no
     * sign step it is the default hint as plain text.
     */
    private val relationShipTips: SpannableStringBuilder by lazy {
        var relationShipUploadDesc = "请上传关系证明资料，如户口本、结婚证等"
        if (hasAddInsurerConfig) {
            if (getAddInsurerConfig?.relationProofTipMsg != null) {
                relationShipUploadDesc = getAddInsurerConfig?.relationProofTipMsg!!
            }
        }
        if (isYinLianShangWu) {
            // For this card kind, no config means the string resource, and a config whose tip is
            // empty also falls back to it; otherwise the config tip stays.
            relationShipUploadDesc = if (!hasAddInsurerConfig) {
                stringRes(R.string.yinlianshangwu_link_member_sign_tips)
            } else {
                if (TextUtils.isEmpty(relationShipUploadDesc)) {
                    stringRes(R.string.yinlianshangwu_link_member_sign_tips)
                } else relationShipUploadDesc
            }
            // The fixed suffix is underlined and clickable, and the click emits gotoWeb with the
            // config action URL, which is null when there is no config.
            SpannableStringUtils.getBuilder(relationShipUploadDesc).append(
                "(去签署)"
            ).setUnderline(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            })
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        emitNewModifyLinkedMemberUiState(gotoWeb = getAddInsurerConfig?.relationProofActionUrl)
                    }
                }).create()
        } else {//需要签署关系证明时，追加可点击的签署入口
            // Other cards get a clickable suffix only when the config asks for a signed
            // relationship proof; its label comes from relationProofActionName.
            if (getAddInsurerConfig != null && getAddInsurerConfig!!.isNeedSignRelationProof) {
                SpannableStringUtils.getBuilder(relationShipUploadDesc).append(
                    "(" + getAddInsurerConfig!!.relationProofActionName + ")"
                ).setUnderline(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                })
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            emitNewModifyLinkedMemberUiState(gotoWeb = getAddInsurerConfig?.relationProofActionUrl)
                        }
                    })
                    .create()
            } else {
                // No sign step means plain text with no span.
                SpannableStringBuilder(relationShipUploadDesc)
            }
        }
    }

    /**
     * 关系证明资料的标题
     */
    private val relationShipTitle: String by lazy {
        // Uses the config title when one is set, else the default, so the empty item, the title
        // item and the missing-photo error all use the same wording.
        var relationProofTitle = "关系证明影像"
        if (hasAddInsurerConfig) {
            if (getAddInsurerConfig?.relationProofTitle != null) {
                relationProofTitle = getAddInsurerConfig?.relationProofTitle!!
            }
        }
        relationProofTitle
    }

    /**
     * True only when a config exists and its flag is set; then relationship photos cannot be
     * deleted and no empty or add slots are shown for them, which leaves the sign link as the only
     * source.
     */
    internal val relationProofWebProofOnly: Boolean by lazy {
        var isRelationProofWebProofOnly = false
        if (hasAddInsurerConfig) {
            if (getAddInsurerConfig != null) {
                isRelationProofWebProofOnly = getAddInsurerConfig!!.relationProofWebProofOnly
            }
        }
        isRelationProofWebProofOnly
    }

    //证件影像选择监听
    private val certificationObserver: Observer<MutableList<LocalMedia>> = Observer { result ->
        viewModelScope.launch(Dispatchers.IO) {
            // A non-empty pick rebuilds the certificate section in place and then appends the
            // relationship section; an empty pick only strips the certificate items.
            if (result.size > 0) {
                val realSelectPickMediaList: List<PhotoVo> = ArrayList()

                //删除entity中的关系证明资料
                val currentPhotoList = photoList.value
                // Keeps every non-relationship item so handlePhotoDiff can reuse an existing
                // certificate PhotoVo that has the same path and not build a new one.
                val photoVoListTmp: ArrayList<MultiItemEntity> = ArrayList()
                for (photoBaseEntity in currentPhotoList!!) {
                    if (photoBaseEntity is PhotoClaimMedicalItem) {
                        if (photoBaseEntity.typeName != "关系证明影像") {
                            photoVoListTmp.add(photoBaseEntity)
                        }
                    } else if (photoBaseEntity is PhotoVo) {
                        if (photoBaseEntity.imageClassification != "关系证明影像") {
                            photoVoListTmp.add(photoBaseEntity)
                        }
                    } else if (photoBaseEntity is EmptyPhotoEntity) {
                        if (photoBaseEntity.imageType != "关系证明影像") {
                            photoVoListTmp.add(photoBaseEntity)
                        }
                    }
                }
                // Taken before the clear below; it drops only the add-slot PhotoVos and keeps the
                // relationship title, photos and placeholders for copying back.
                val originalPhotoList = ArrayList(currentPhotoList.filter { !(it is PhotoVo && it.isAdd) })
                // After this, the list holds only certificate PhotoVos in picked order. For
                // example, one pick gives title, that photo and an add slot, followed by the
                // relationship section.
                currentPhotoList.clear()
                currentPhotoList.addAll(
                    handlePhotoDiff(result, photoVoListTmp, "证件影像")
                )
                //添加标题
                if (currentPhotoList.size > 0) {
                    // The title is inserted at slot 0 in either case, so the certificate title
                    // always sits at the head of the list.
                    currentPhotoList.add(0, titleItem)
                } else {
                    currentPhotoList.add(0, titleItem)
                }

                if (result.isEmpty()) {
                    if (result.size == 0) {
                        //添加证件影像
                        currentPhotoList.add(emptyItem)
                    }
                } else if (result.size < 2) {
                    //未满两张时显示添加项
                    currentPhotoList.add(PhotoVo().apply {
                        // The add slot is a PhotoVo flagged isAdd, and its type lets later code
                        // tell which section it belongs to.
                        isAdd = true
                        imageClassification = "证件影像"
                    })
                }

                //添加关系证明资料
                if (needRelationShipPhoto) {
                    // Relationship items were removed above, so they are put back from
                    // originalPhotoList or rebuilt as title plus placeholder when none are selected.
                    if (relationShipSelectedPhoto.value!!.size == 0) {
                        currentPhotoList.add(relationShipTitleItem)
                        if (!relationProofWebProofOnly) {
                            currentPhotoList.add(relationShipEmptyItem)
                        }
                    } else {
                        addNotChangePhotolist(
                            originalPhotoList, currentPhotoList, "关系证明影像"
                        )
                        if (!relationProofWebProofOnly) {
                            // Five relationship photos is the limit for showing the add slot,
                            // matching the check in initPhotoList.
                            if (relationShipSelectedPhoto.value!!.size < 5) {
                                currentPhotoList.add(PhotoVo().apply {
                                    isAdd = true
                                    imageClassification = "关系证明影像"
                                })
                            }
                        }
                    }
                }
            } else {
                // Runs when the certificate list is posted empty; the list is only changed when at
                // least one certificate item was found, so a list with none is left as it is.
                certificationSelectedPhoto.value?.clear()
                //删除所有 证件影像的部分
                val current = photoList.value
                var hasCertification = false
                val data: MutableList<MultiItemEntity> = mutableListOf()
                for (baseEntity in current!!) {
                    if (baseEntity is PhotoClaimMedicalItem) {
                        if (baseEntity.typeName != "证件影像") {
                            data.add(baseEntity)
                        } else {
                            hasCertification = true
                        }
                    } else if (baseEntity is PhotoVo) {
                        if (baseEntity.imageClassification != "证件影像") {
                            data.add(baseEntity)
                        } else {
                            hasCertification = true
                        }
                    } else if (baseEntity is EmptyPhotoEntity) {
                        if (baseEntity.imageType != "证件影像") {
                            data.add(baseEntity)
                        } else {
                            hasCertification = true
                        }
                    }
                }
                // The list is cleared and refilled in place, not replaced, so photoList.value
                // keeps the same instance.
                if (hasCertification) {
                    current.clear()
                    current.addAll(data)
                }
            }
            // postValue is used because this runs on an IO thread; the same list instance is
            // posted so observers redraw from its new contents.
            photoList.postValue(photoList.value!!)
        }
    }

    /**
     * 关系证明影像选择监听
     */
    private val relationShipObserver: Observer<MutableList<LocalMedia>> = Observer { result ->
        viewModelScope.launch(Dispatchers.IO) {
            // A non-empty pick rebuilds the whole list as: certificate items (or a bare empty
            // item), relationship title, relationship photos, then one add slot.
            if (result.size > 0) {
                val newPhotoList = photoList.value
                //删除关系证明资料项目，包括标题
                val photos = newPhotoList?.filter { (it is PhotoClaimMedicalItem && it.typeName != "关系证明影像") || (it is PhotoVo && it.imageClassification != "关系证明影像") || (it is EmptyPhotoEntity && it.imageType != "关系证明影像") }
                //上面的photos不包含关系影像了
                val mutableList: ArrayList<MultiItemEntity> = ArrayList()
                // photos has no relationship PhotoVo left, so handlePhotoDiff finds no match and
                // creates a new PhotoVo for every picked path.
                val relationShipPhotoList = handlePhotoDiff(result, photos as ArrayList<MultiItemEntity>, "关系证明影像")

                //和证件影像有关的
                if (photos.size > 0) {
                    // Copies only the certificate title, photos, add slot and empty item from
                    // photos, keeping their order.
                    addNotChangePhotolist(
                        photos,
                        mutableList,
                        "证件影像"
                    )
                } else if (needCertificationPhoto) {
                    // Used when no other item remains but certificates are required, so the
                    // certificate section still has its upload prompt.
                    mutableList.add(emptyItem)
                }
                // relationShipTitleItem is one cached instance, so the same object returns to the
                // list after each rebuild.
                mutableList.add(relationShipTitleItem)
                mutableList.addAll(relationShipPhotoList)
                //添加关系影像剩余项
                mutableList.add(PhotoVo().apply {
                    // Unlike certificationObserver, this branch adds the relationship add slot
                    // without checking the photo count.
                    isAdd = true
                    imageClassification = "关系证明影像"
                })
                // The list is cleared and refilled in place so photoList.value stays the same
                // object.
                newPhotoList?.clear()
                newPhotoList?.addAll(mutableList)
            } else {
                // Empty pick: the relationship items are removed, and only when a relationship
                // title was in the list.
                relationShipSelectedPhoto.value?.clear()

                //是否已经移除关系证明标题的布尔值
                var hasRelationShipTitle = false
                val photos: List<MultiItemEntity> =
                    photoList.value?.filter {
                        // The filter lambda also records whether the relationship title was seen,
                        // and that flag decides whether the list is replaced below.
                        if (it is PhotoClaimMedicalItem && it.typeName.equals("关系证明影像")){
                            hasRelationShipTitle = true
                        }
                          !((it is PhotoClaimMedicalItem && it.typeName.equals("关系证明影像")) || (it is PhotoVo && it.imageClassification.equals("关系证明影像")) || (it is EmptyPhotoEntity && it.imageType.equals("关系证明影像")) )}!!
                // Without a relationship title the list is left untouched, so an earlier state
                // without a relationship section stays as it was.
                if (hasRelationShipTitle){
                    photoList.value?.clear()
                    photoList.value?.addAll(photos)
                }
            }
            // Posts from the IO coroutine so the adapter redraws on the main thread.
            photoList.postValue(photoList.value)
        }
    }

    /**
     * Appends to movedUpPhotoList, in their original order, the items of photoVoList whose type
     * field equals type; the target is not cleared and items of any other class are skipped.
     */
    internal fun addNotChangePhotolist(
        photoVoList: ArrayList<MultiItemEntity>,
        movedUpPhotoList: MutableList<MultiItemEntity>,
        type: String
    ) {
        var i = 0
        while (i < photoVoList.size) {
            val photoBaseEntity: MultiItemEntity = photoVoList[i]
            if (photoBaseEntity is PhotoClaimMedicalItem) {
                if (photoBaseEntity.typeName == type) {
                    movedUpPhotoList.add(photoBaseEntity)
                }
            } else if (photoBaseEntity is PhotoVo) {
                if (photoBaseEntity.imageClassification == type) {
                    movedUpPhotoList.add(photoBaseEntity)
                }
            } else if (photoBaseEntity is EmptyPhotoEntity) {
                if (photoBaseEntity.imageType == type) {
                    movedUpPhotoList.add(photoBaseEntity)
                }
            }
            i++
        }
    }

    /**
     * 更改图片列表
     **/
    internal fun handlePhotoDiff(
        pickMediaList: List<LocalMedia>,
        currentPhotoList: ArrayList<MultiItemEntity>,
        type: String
    ): List<PhotoVo> {
        val photoVoListResult: MutableList<PhotoVo> = ArrayList()
        // Turns the picked media into paths through PhotoPickerDialog and returns one PhotoVo per
        // path, in picked order.
        val currentOriginalPathList =
            PhotoPickerDialog.getResultList(ModuleZhebAppInit.getContext(), pickMediaList)
        for (photoPath in currentOriginalPathList) {
            var photoVo: PhotoVo? = null
            // A PhotoVo is reused only when both its originalPath and its type match, so the same
            // file picked for both sections gives two separate entries.
            for (photoEntity in currentPhotoList) {
                if (photoEntity is PhotoVo) {
                    if (photoEntity.originalPath == photoPath && photoEntity.imageClassification == type) {
                        photoVo = photoEntity
                        break
                    }
                }
            }
            // A new item gets the identity-image bucket; for example, picks [a, b] with an
            // existing certificate item for a return [existing a, new b].
            if (photoVo == null) {
                photoVo = PhotoVo(photoPath)
                photoVo.imageClassification = type
                photoVo.bucket = Bucket.IDENTITY_IMG
                // New items can be deleted only when the member is editable, and relationship
                // items also only when the web-proof-only flag is off.
                photoVo.canDelete = cardOwnerFamily.value?.newCanModify ?: false

                if (photoVo.canDelete) {
                    if (type == "关系证明影像") {
                        photoVo.canDelete = !relationProofWebProofOnly
                    }
                }
            } else {
                // A reused relationship item has its delete flag reset from the web-proof-only
                // flag, while a reused certificate item keeps its own flag.
                if (type == "关系证明影像") {
                    photoVo.canDelete = !relationProofWebProofOnly
                }
            }
            photoVoListResult.add(photoVo)
        }
        return photoVoListResult
    }


    /**
     * 提交修改连带人信息
     */
    internal fun submitModifyCardFamily() {
        // Sends the current request and maps the result to a state; every branch passes false,
        // which ends the loading state that uploadPhoto started.
        launchOnUI {
            when (val result = repository.modifyCardFamily(modifyFamilylRequest.value!!)) {
                is MvResult.Success -> {
                    emitNewModifyLinkedMemberUiState(false, showModifySuccess = true)
                }
                is MvResult.Error -> {
                    // Login expiry is recognised only by this exact message text, and it adds
                    // needLogin; any other error is shown in a dialog.
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitNewModifyLinkedMemberUiState(
                            false, showError = "登录信息过期，请重新登录",
                            needLogin = true
                        )
                    } else {
                        emitNewModifyLinkedMemberUiState(
                            false,
                            showErrorInDialog = result.exception.message.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * 将签署后的图片设为关系证明资料
     */
    fun addSignPic(url: String) {
        // Wraps a signed-image URL as media with all four path fields set to it, so any path read
        // later, and the "http" check in uploadPhoto, see the same value.
        val localMedia = LocalMedia()
        localMedia.path = url
        localMedia.sandboxPath = url
        localMedia.realPath = url
        localMedia.compressPath = url
        // Replaces the picked relationship list with the single signed image, in place.
        relationShipSelectedPhoto.value?.clear()
        relationShipSelectedPhoto.value?.add(localMedia)

        // Posting the list runs relationShipObserver, which rebuilds the relationship section from
        // this one image.
        relationShipSelectedPhoto.postValue(relationShipSelectedPhoto.value)
    }


    /**
     * 是否需要检查选择了证件类型和关系证明资料
     * 关系证明资料需要上传，
     */
    fun checkAddInsurerConfig() {
        // Checks run in order and stop at the first failure with an error state; only when all
        // pass is the confirmation tip posted for the screen to show.
        if (showPhotoEntrance) {
            if (needCertificationPhoto) {
                //身份证正反
                if (modifyFamilylRequest.value != null && modifyFamilylRequest.value!!.isIdentityCard) {
                    // An identity card needs both sides, so fewer than two picked images fails
                    // here; any other certificate type needs at least one.
                    if ((certificationSelectedPhoto.value == null || certificationSelectedPhoto.value!!.size < 2)) {
                        emitNewModifyLinkedMemberUiState(
                            false, showError = "请上传身份证正、反面的影像"
                        )
                        return
                    }
                } else if (certificationSelectedPhoto.value == null || certificationSelectedPhoto.value!!.isEmpty()) {
                    emitNewModifyLinkedMemberUiState(
                        false, showError = "请至少上传一张证件影像"
                    )
                    return
                }
            }
            if (needRelationShipPhoto) {
                // A required relationship proof needs at least one image, and the error uses the
                // configured title.
                if (relationShipSelectedPhoto.value == null || relationShipSelectedPhoto.value!!.isEmpty()) {
                    emitNewModifyLinkedMemberUiState(
                        false, showError = "请上传${relationShipTitle}"
                    )
                    return
                }
            }
        }
        // The same tip text is posted on each successful check, so observers get it again every
        // time.
        insurerInfoConfirmTipLivaData.postValue(insurerInfoConfirmTip)
    }

    /**
     * Uses the config's confirmation text when present, else the default, and keeps it after the
     * first read.
     */
    private val insurerInfoConfirmTip: String by lazy {
        var tip = "请确认所有信息是否正确"
        if (hasAddInsurerConfig) {
            if (getAddInsurerConfig != null&& getAddInsurerConfig!!.insurerInfoConfirmTip!=null) {
                tip = getAddInsurerConfig!!.insurerInfoConfirmTip!!
            }
        }
        tip
    }

    /**
     * 删除连带人
     */
    fun deleteCardFamily() {
        // The identifiers come from the selected card and the member; either is null in the
        // request if that LiveData is unset.
        launchOnUI {
            val request = DeleteCardFamilyRequest()
            request.mcId = selectCard.value?.mcId
            request.memberId = cardOwnerFamily.value?.memberId
            request.smemberId = cardOwnerFamily.value?.smemberId
            when (val result = repository.deleteCardFamily(request)) {
                is MvResult.Success -> {
                    emitNewModifyLinkedMemberUiState(false, showDeleteSuccess = true)
                }
                is MvResult.Error -> {
                    // Same login-expiry check as submitModifyCardFamily; any other failure shows
                    // the server message after a fixed prefix.
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitNewModifyLinkedMemberUiState(
                            false, showError = "登录信息过期，请重新登录",
                            needLogin = true
                        )
                    } else {
                        emitNewModifyLinkedMemberUiState(
                            false,
                            showError = "删除连带人失败：${result.exception.message}"
                        )
                    }
                }
            }
        }
    }

    /**
     * 处理选择证件类型后的 图片照片，进行分类
     */
    fun handlePickPhotoList(pickMediaList: List<LocalMedia>) {
        // Adds picked media to the list chosen by selectedType and posts it, which makes the
        // matching observer rebuild photoList; any other selectedType value is ignored.
        viewModelScope.launch(Dispatchers.Main) {
            withContext<Unit>(Dispatchers.IO) {
                // No certificate types for the card means this pick is dropped.
                if (certificationTypes.isEmpty() ||
                    certificationSelectedPhoto.value == null
                ) return@withContext

                when (selectedType.value) {
                    "证件影像" -> {
                        certificationSelectedPhoto.value?.addAll(pickMediaList)
                        certificationSelectedPhoto.postValue(certificationSelectedPhoto.value)
                    }

                    "关系证明影像" -> {
                        relationShipSelectedPhoto.value?.addAll(pickMediaList)
                        relationShipSelectedPhoto.postValue(relationShipSelectedPhoto.value)
                    }
                }
            }
        }
    }

    /**
     * 处理拍摄照片，进行分类
     */
    fun handleTakePhoto(pickMediaList: List<LocalMedia>) {
        // Same flow as handleTakePhoto's sibling handlePickPhotoList, used for camera results.
        viewModelScope.launch(Dispatchers.Main) {
            withContext<Unit>(Dispatchers.IO) {
                if (certificationTypes.isEmpty() ||
                    certificationSelectedPhoto.value == null
                ) return@withContext

                when (selectedType.value) {
                    "证件影像" -> {
                        certificationSelectedPhoto.value?.addAll(pickMediaList)
                        certificationSelectedPhoto.postValue(certificationSelectedPhoto.value)
                    }

                    "关系证明影像" -> {
                        relationShipSelectedPhoto.value?.addAll(pickMediaList)
                        relationShipSelectedPhoto.postValue(relationShipSelectedPhoto.value)
                    }
                }
            }

        }
    }

    /**
     * Builds the first photo list from the member's stored images and then registers the observers
     * that keep it in sync, so it should run once, after selectCard and cardOwnerFamily are set.
     */
    fun initPhotoList() {
        launchOnUI {
            val currentPhotoList = photoList.value
            // Without photo entrances or member data no items are built, but observers are still
            // registered for any section that is required.
            if (showPhotoEntrance && cardOwnerFamily.value != null) {
                if (needCertificationPhoto) {
                    val certificationSelectList: MutableList<LocalMedia> = java.util.ArrayList()

                    // img_src1 and img_src2 are the two stored certificate images; each non-empty
                    // one becomes a media entry with all path fields set to it.
                    if (!cardOwnerFamily.value!!.img_src1.isNullOrEmpty()) {
                        val local1: LocalMedia = LocalMedia().apply {
                            path = cardOwnerFamily.value!!.img_src1
                            sandboxPath = cardOwnerFamily.value!!.img_src1
                            realPath = cardOwnerFamily.value!!.img_src1
                            compressPath = cardOwnerFamily.value!!.img_src1
                        }
                        certificationSelectList.add(local1)
                    }

                    if (!cardOwnerFamily.value!!.img_src2.isNullOrEmpty()) {
                        val local1: LocalMedia = LocalMedia().apply {
                            path =
                                cardOwnerFamily.value!!.img_src2
                            sandboxPath = cardOwnerFamily.value!!.img_src2
                            compressPath = cardOwnerFamily.value!!.img_src2
                            realPath = cardOwnerFamily.value!!.img_src2
                        }
                        certificationSelectList.add(local1)
                    }

                    //增加连带人 需要显示空白图片，无论显示空or有图片，都显示上面的标题和文字
                    if (cardOwnerFamily.value!!.newCanModify) {
                        // An editable member always gets the certificate title, even with no
                        // images, so the empty item or add slot has a header.
                        currentPhotoList?.add(titleItem)
                        certificationSelectedPhoto.value?.addAll(certificationSelectList)

                        certificationSelectList.forEach {
                            currentPhotoList?.add(PhotoVo().apply {
                                imageClassification = "证件影像"
                                // Always true in this branch, because it is taken only when
                                // newCanModify is true.
                                canDelete = cardOwnerFamily.value?.newCanModify ?: false
                                bucket = Bucket.IDENTITY_IMG

                                originalPath = it.realPath
                            })
                        }

                        // Zero stored images show the empty item and one shows an add slot; two
                        // show neither.
                        if (certificationSelectList.isEmpty()) {
                            currentPhotoList?.add(emptyItem)
                        } else {
                            if (certificationSelectList.size < 2) {
                                //未满两张时显示添加项
                                currentPhotoList?.add(PhotoVo().apply {
                                    isAdd = true
                                    imageClassification = "证件影像"
                                })
                            }
                        }
                    } else {
                        //需要证件影像，并且证件影像不为空才显示。
                        if (certificationSelectList.isNotEmpty()) {
                            // A read-only member gets the certificate section only when images
                            // already exist, and those images cannot be deleted.
                            currentPhotoList?.add(titleItem)
                            certificationSelectedPhoto.value?.addAll(certificationSelectList)

                            certificationSelectList.forEach {
                                currentPhotoList?.add(PhotoVo().apply {
                                    imageClassification = "证件影像"
                                    canDelete = cardOwnerFamily.value?.newCanModify ?: false
                                    bucket = Bucket.IDENTITY_IMG

                                    originalPath = it.realPath
                                })
                            }
                        }
                    }
                }

                if (needRelationShipPhoto) {
                    // Each stored relationship URL becomes a media entry; a null list gives an
                    // empty one.
                    val relationShipList: MutableList<LocalMedia> = if (cardOwnerFamily.value!!.relationImgSrcs != null) {
                        cardOwnerFamily.value!!.relationImgSrcs!!.map {
                            LocalMedia().apply {
                                path = it
                                sandboxPath = it
                                compressPath = it
                                realPath = it
                            }
                        }.toMutableList()
                    } else {
                        mutableListOf()
                    }

                    // The picked list is seeded even for read-only members, so
                    // checkAddInsurerConfig counts the stored images.
                    relationShipSelectedPhoto.value?.addAll(relationShipList)

                    if (cardOwnerFamily.value!!.newCanModify) {
                        currentPhotoList?.add(relationShipTitleItem)

                        for (entity in relationShipList) {
                            currentPhotoList?.add(PhotoVo().apply {
                                imageClassification = "关系证明影像"
                                // Relationship photos are deletable only when editable and not
                                // web-proof-only.
                                canDelete = cardOwnerFamily.value?.newCanModify == true && !relationProofWebProofOnly
                                bucket = Bucket.IDENTITY_IMG

                                originalPath = entity.realPath
                            })
                        }
                        // In web-proof-only mode neither the empty item nor the add slot is shown,
                        // so the sign link is the only way to add an image.
                        if (!relationProofWebProofOnly) {
                            if (relationShipList.isEmpty()) {
                                currentPhotoList?.add(
                                    relationShipEmptyItem
                                )
                            } else {
                                if (relationShipList.size < 5) {
                                    //未满五张时显示添加项
                                    currentPhotoList?.add(PhotoVo().apply {
                                        isAdd = true
                                        imageClassification = "关系证明影像"
                                    })
                                }
                            }
                        }
                    } else {
                        //已经上传的影像，那么只需要显示
                        if (relationShipList.isNotEmpty()) {
                            // A read-only member shows relationship images only when some exist,
                            // and none of them can be deleted.
                            currentPhotoList?.add(relationShipTitleItem)

                            for (entity in relationShipList) {
                                currentPhotoList?.add(PhotoVo().apply {
                                    imageClassification = "关系证明影像"
                                    canDelete = false
                                    bucket = Bucket.IDENTITY_IMG

                                    originalPath = entity.realPath
                                })
                            }
                        }
                    }
                }
            }
            // observeForever has no lifecycle owner, so these observers stay attached until
            // onCleared removes them.
            if (needCertificationPhoto) {
                certificationSelectedPhoto.observeForever(certificationObserver)
            }

            if (needRelationShipPhoto) {
                relationShipSelectedPhoto.observeForever(relationShipObserver)
            }
            // Posts the list built above; the list was filled in place, so the posted instance is
            // the same one.
            photoList.postValue(photoList.value)
        }
    }

    /**
     * Detaches the forever observers under the same conditions used to attach them, because
     * nothing else removes them.
     */
    override fun onCleared() {
        if (needCertificationPhoto) {
            certificationSelectedPhoto.removeObserver(certificationObserver)
        }
        if (needRelationShipPhoto) {
            relationShipSelectedPhoto.removeObserver(relationShipObserver)
        }
        super.onCleared()
    }

    fun removePhotoRvList(positionInPhotoList: Int) {
        viewModelScope.launch(Dispatchers.IO) {//找到对应的index，删除photoRvList中的值（photoRvList需要重新赋值，然后在子线程通知ui改变）
            // The position indexes photoList; a title, placeholder or other non-PhotoVo item ends
            // the call, and a position out of range throws.
            val photoVo: PhotoVo = photoList.value?.get(positionInPhotoList) as? PhotoVo ?: return@launch
            // The section comes from selectedType, not from the item's own type, so selectedType
            // must name the section the tapped item belongs to.
            when (selectedType.value) {
                "证件影像" -> {
                    // Finds the selected media by path; indexOfFirst returns -1 when nothing
                    // matches, and then nothing is removed.
                    val number = certificationSelectedPhoto.value?.indexOfFirst {
                        TextUtils.equals(
                            it.availablePath, photoVo.originalPath
                        )
                    }
                    if (number != null && number >= 0) {
                        certificationSelectedPhoto.value?.removeAt(number)

                        certificationSelectedPhoto.postValue(
                            certificationSelectedPhoto.value
                        )
                    }
                }

                "关系证明影像" -> {
                    val number = relationShipSelectedPhoto.value?.indexOfFirst {
                        TextUtils.equals(
                            it.availablePath, photoVo.originalPath
                        )
                    }
                    if (number != null && number >= 0) {
                        relationShipSelectedPhoto.value?.removeAt(number)

                        relationShipSelectedPhoto.postValue(
                            relationShipSelectedPhoto.value
                        )
                    }
                }
            }
        }
    }

    /**
     * Here the position indexes the picked media list itself, not photoList; an index out of range
     * throws inside the coroutine.
     */
    fun removeSelectedPhoto(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {//找到对应的index，删除photoRvList中的值（photoRvList需要重新赋值，然后在子线程通知ui改变）
            when (selectedType.value) {
                "证件影像" -> {
                    // Posting the shortened list runs the observer, which rebuilds photoList and,
                    // when the list is now empty, removes the section's items.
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
     * 非 http 开头的照片尚未上传，需要先上传
     */
    fun uploadPhoto() {
        // Loading shows first; each result path of submitModifyCardFamily turns it off through a
        // new state.
        emitNewModifyLinkedMemberUiState(true)

        // With no photo entrance there is nothing to upload, so the modify request goes out at
        // once.
        if (!showPhotoEntrance) {
            submitModifyCardFamily()
        } else {
            launchOnUI {
                val photosNeedUpload = withContext(Dispatchers.IO) {
                    val photoList: MutableList<PhotoVo> = java.util.ArrayList()
                    if (showPhotoEntrance) {
                        if (needCertificationPhoto) {
                            val tempCertificationPhotoRvList =
                                certificationSelectedPhoto.value
                            for (localMedia in tempCertificationPhotoRvList!!) {
                                // Media whose realPath starts with "http" are already remote and
                                // are skipped; a null realPath counts as not remote and is added.
                                val isValidProtocol = localMedia.realPath?.startsWith("http") == true
                                if (!isValidProtocol) {
                                    val selectPhotoVo = PhotoVo(
                                        localMedia.realPath
                                    )
                                    selectPhotoVo.imageClassification = "证件影像"
                                    selectPhotoVo.bucket = Bucket.IDENTITY_IMG

                                    photoList.add(selectPhotoVo)
                                }
                            }
                        }
                        if (needRelationShipPhoto) {
                            val relationShipSelectedList =
                                relationShipSelectedPhoto.value
                            for (localMedia in relationShipSelectedList!!) {
                                val isValidProtocol = localMedia.realPath?.startsWith("http") == true
                                if (!isValidProtocol) {
                                    val selectPhotoVo = PhotoVo(
                                        localMedia.realPath
                                    )
                                    selectPhotoVo.imageClassification = "关系证明影像"
                                    selectPhotoVo.bucket = Bucket.IDENTITY_IMG
                                    photoList.add(selectPhotoVo)
                                }
                            }
                        }
                    }
                    photoList
                }
                if (photosNeedUpload != null) {
                    // The modify request is sent, with the uploaded photos' addresses, only after
                    // all uploads succeed; an upload error hides the loading state with its message.
                    UseCaseHandler.getInstance().execute(
                        fileUploadUseCase,
                        PhotoEntityUploadFileUseCase.RequestValues(photosNeedUpload),
                        UploadPhotoCallback(this@NewModifyLinkedMemberViewModel)
                    )
                }
            }
        }

    }

    /**
     * Reads the current basic info on IO and posts the same list again when present, so observers
     * receive it again.
     */
    fun getBasicInfo_2() {
        launchOnUI {
            val basicInfoList: List<ItemInfo>? = withContext(Dispatchers.IO) {
                basicInfo.value
            }
            if (basicInfoList!=null) {
                basicInfo.postValue(basicInfoList)
            }
        }
    }
}
