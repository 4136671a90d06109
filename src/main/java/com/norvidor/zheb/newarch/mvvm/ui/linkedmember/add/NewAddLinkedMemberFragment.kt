/*
 * Hosts the form for adding a linked member to a selected card: a header view holds the personal
 * fields and is placed as the header of the photo grid below it. Input comes from typing, from
 * tapping a listed family member, from an ID-card OCR screen, and from a photo picker that sorts
 * images into certificate or relationship groups. On submit, invalidInfo checks the fields, writes
 * them into the view model's request and saves a JSON copy in preferences. After that,
 * checkAddInsurerConfig is called, and the uiState and tip observers react to the view model's
 * answers. The fragment-scoped view model holds the form state, while an activity-scoped shared
 * view model supplies the card, the title and the cardholder's age and gender.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMFragment
import com.norvidor.base_ui.base.arch.mvvm.binding.isGONE
import com.norvidor.base_ui.widgets.GridDividerItemDecoration
import com.norvidor.base_ui.widgets.drawableRes
import com.norvidor.base_ui.widgets.dsl.setGone
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.FamilyListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.IdCardUtils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.SystemHelper
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.WheelDateSelectedDialog
import com.norvidor.zheb.common.IdcardValidator
import com.norvidor.zheb.data.LinkedMemberListHelper
import com.norvidor.zheb.databinding.FragmentAddNewLinkedMembersBinding
import com.norvidor.zheb.newarch.data.entity.EmptyPhotoEntity
import com.norvidor.zheb.newarch.data.entity.IdCardFrontEntity
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvvm.adapter.LinkedMemberFamilyAdapter
import com.norvidor.zheb.newarch.mvvm.adapter.LinkedMemberMediaAdapter
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.FillBirthdayGenderHandler
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.IdAutoCompleteTextWatcher
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewAddLinkedHeaderView
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberSharedViewModel
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import per.goweii.layer.core.Layer

/**
 * The screen for adding a linked member. The header view is built in initView, and onDestroy drops
 * it again, so every callback reaches it through a safe call.
 */
@SuppressLint("SetTextI18n")
class NewAddLinkedMemberFragment :
    BaseVMFragment<FragmentAddNewLinkedMembersBinding>(R.layout.fragment_add_new_linked_members) {
    /**
     * Form state, family list, photo lists and request state for this screen only, scoped to the
     * fragment through Koin.
     */
    private val stateViewModel by viewModel<NewAddLinkedMemberViewModel>()

    /**
     * Comes from the activity-scoped provider in onViewCreated. initView and invalidInfo read it,
     * so it must be assigned before they run.
     */
    lateinit var sharedViewModel: NewLinkedMemberSharedViewModel
    /**
     * Set just before the signing web page opens. On the next onResume it makes the fragment pick
     * up the signed image URL once and then resets.
     */
    var gotoSign = false
    /**
     * Built in initView and set to null in onDestroy. Every access uses ?. so late callbacks do
     * nothing once the view is gone.
     */
    var headerViewAdd: NewAddLinkedHeaderView? = null
    private lateinit var relationShipAdapter: ArrayAdapter<String>
    private lateinit var certificationAdapter: ArrayAdapter<String>
    /**
     * Created on first access. A tap toggles the item's selection and posts the tapped entry to
     * selectedFamily, whose observer in startObserve fills or clears the form.
     */
    private val familyAdapter by lazy {
        LinkedMemberFamilyAdapter().also {
            it.setOnItemClickListener { _, _, pos ->
                it.toggle(pos)
                // postValue hands the value over asynchronously, so the form fields change on a
                // later main-thread pass, not inside this click.
                stateViewModel.selectedFamily.postValue(it.getItem(pos))

            }
        }
    }
    /**
     * Wraps the view model's current photoList value, which must already be set when the adapter
     * is first used. Later lists arrive through setList in the photoList observer.
     */
    private val photoAdapter: LinkedMemberMediaAdapter by lazy {
        LinkedMemberMediaAdapter(stateViewModel.photoList.value!!, requestManager)
    }
    /**
     * A single dialog reused for every delete prompt. showDeletePhotoDialog replaces its click
     * listener on each call.
     */
    private val mDeleteDialog: NormalDialog by lazy {
        NormalDialog(requireContext())
    }
    /**
     * 多功能选择器
     */
    private val mPhotoPickDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCompressNamePrefix("zheb_add_link_member")
            // Deleting inside the picker's preview passes the preview position to
            // removeSelectedPhoto. This differs from the grid's delete icon, which passes the grid
            // position to removePhotoRvList.
            setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    stateViewModel.removeSelectedPhoto(position)

                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

            })
        }
    }
    private val mSelectDateDialog by lazy { WheelDateSelectedDialog(requireContext()) }

    /**
     * 自动填充出生日期、性别 回调
     */
    lateinit var autoFillHandler: FillBirthdayGenderHandler
    lateinit var idAutoCompleteTextWatcher: IdAutoCompleteTextWatcher

    init {
        // Called with a birthday string and a gender code: 1 checks male and 2 checks female. Any
        // other code leaves both radio buttons as they were. The callback reads headerViewAdd when
        // it fires, not when it is created.
        autoFillHandler = FillBirthdayGenderHandler { birthDayString, gender ->
            headerViewAdd?.run {
                btnBirthday.text = birthDayString
                when (gender) {
                    1 -> rbMale.isChecked = true
                    2 -> rbFemale.isChecked = true
                }
            }
        }
        // Attached to the certificate-number field in initView and detached in onDestroy.
        idAutoCompleteTextWatcher = IdAutoCompleteTextWatcher(autoFillHandler)
    }


    /**
     * Stores the category in selectedType first, then compares it. Certificate images are capped
     * at 2 and all other categories at 5. For example, with one certificate image already chosen,
     * the picker opens with that selection and a maximum of 2. With two chosen, only the toast
     * appears.
     */
    private fun addPhoto(type: String) {
        stateViewModel.selectedType.value = type
        if (stateViewModel.selectedType.value == "证件影像") {
            if ((stateViewModel.certificationSelectedPhoto.value?.size ?: 0) < 2) {
                mPhotoPickDialog.setSelectPhotos(stateViewModel.certificationSelectedPhoto.value)
                mPhotoPickDialog.setMaxSelector(2)
                mPhotoPickDialog.show()
            } else {
                Toaster.show("最多上传2张证件影像")
            }
        } else {
            if ((stateViewModel.relationShipSelectedPhoto.value?.size ?: 0) < 5) {
                mPhotoPickDialog.setSelectPhotos(stateViewModel.relationShipSelectedPhoto.value)
                mPhotoPickDialog.setMaxSelector(5)
                mPhotoPickDialog.show()
            } else {
                Toaster.show("最多上传5张关系证明影像")
            }
        }
    }

    /**
     * 新增联系人数据校验
     * @return Boolean
     */
    private fun invalidInfo(): Boolean {
        // 姓名、出生日期、性别
        val userName = headerViewAdd?.edtName?.text.toString()
        // Each check returns true on its first failure after showing one toast, so the user only
        // ever sees the first problem found.
        if (userName.isEmpty()) {
            Toaster.show("请输入姓名")
            return true
        }
        // 姓名校验
        if (!GlobalManager.isName(userName)) {
            Toaster.show("请输入正确格式的姓名，姓名由中英文字母和数字任意组合，长度为2-20个字")
            return true
        }
        // 出生日期
        val birthDay = headerViewAdd?.btnBirthday?.text.toString()
        if (birthDay.isEmpty()) {
            Toaster.show("请选择出生日期")
            return true
        }
        // 性别
        if (headerViewAdd?.rbMale?.isChecked == false && headerViewAdd?.rbFemale?.isChecked == false) {
            Toaster.show("请选择性别")
            return true
        }
        // The age-based certificate rules below are measured from the typed birthday, not from the
        // certificate number.
        val birthdayDate = TimeUtil.stringToDate(birthDay)
        val selectedCertificateTypeString = headerViewAdd?.spCertificate?.selectedItem as String
        // 证件类型受年龄限制
        if (stateViewModel.isCertificationUploadLimit) {
            // Example: age 2 allows only the household register, ages 3 to 15 allow any type, and
            // age 16 or above rules out the household register. These limits apply only when
            // isCertificationUploadLimit is set.
            val years: Int = TimeUtil.getAgeByBirth(birthdayDate)
            //限制年龄小于三周岁只能选择户口本
            if (years < 3) {
                if (selectedCertificateTypeString != "户口本") {

                    Toaster.show("未满3周岁只能选择户口本")
                    return true
                }
            } else if (years >= 16) {
                if (selectedCertificateTypeString == "户口本") {

                    Toaster.show("16周岁及以上不可选择户口本，请选择其他证件类型")
                    return true
                }
            }
        }

        // This extra rule depends on the card selected. For a matching card, a child aged 4 or
        // older cannot use a birth certificate.
        if (EcardListHelper.isXinDaZhengQuan(stateViewModel.selectCard.value)) {
            val years=TimeUtil.getAgeByBirth(birthdayDate)
            // 新大政券
            if (selectedCertificateTypeString == "出生证" && years >= 4) {
                Toaster.show(
                    "4周岁及以上不可选择出生证，请选择其他证件类型"
                )
                return true
            }

        }
        // 证件号码
        val certificateNo = headerViewAdd?.edtCertificateNo?.text.toString()
        if (certificateNo.isEmpty()) {
            Toaster.show("请输入证件号")
            return true
        }
        // Only a minimal length check runs for non-ID types. For example, "ab" is rejected, while
        // any three or more characters pass unless the type is 身份证.
        if (certificateNo.length < 3) {

            Toaster.show("请输入正确的证件号")
            return true
        }
        // For ID cards, the number must pass the validator. The birthday and gender parsed from it
        // must then match what the user picked.
        if (selectedCertificateTypeString == "身份证") {//当证件类型为身份证，需解析身份证号码
            //校验身份证号
            if (!IdcardValidator.isValidatedAllIdcard(certificateNo)) {
                Toaster.show("请确认身份证输入正确")
                return true
            }
            val memberInfo: Map<String, String> =
                IdCardUtils.getBirAgeSex(certificateNo)
            // If the parser returns an empty map, the birthday and gender comparisons are skipped
            // entirely.
            if (!memberInfo.isEmpty()) {
                //身份证号中解析出的生日
                val birthdayOriginal =
                    if (memberInfo.get("birthday") == null) "" else memberInfo["birthday"]!!
                val birthday: String
                //解析出的生日不符合日期格式
                if (!TimeUtil.isValidDate(birthdayOriginal)) {
                    Toaster.show(
                        "请确认身份证输入正确"
                    )
                    return true
                } else {
                    birthday = birthdayOriginal
                }
                //用户填写的出生日期与证件号中的生日不符
                if (!TextUtils.equals(birthDay, birthday)) {
                    Toaster.show(
                        "您选择的家属的生日与您提供的证件号不符！"
                    )
                    return true
                }
                // 通过身份证号 获取性别
                val genderFromIdCardNo = IdcardValidator.getGenderByIdCardNo(certificateNo)
                if (genderFromIdCardNo != 1 && genderFromIdCardNo != 2) {  // 如果 身份证上 解析出来的性别 不是男或者女, 提醒用户请确认身份证输入正确
                    Toaster.show(
                        "请确认身份证输入正确"
                    )
                    return true
                }

                // 判断与用户选择的性别是否相符
                val selectGender = headerViewAdd?.run {
                    when {
                        rbMale.isChecked -> 1
                        rbFemale.isChecked -> 2
                        else -> 0
                    }
                }
                // 用户选择的性别与身份证上的性别不一致
                if (selectGender != genderFromIdCardNo) {
                    Toaster.show(
                        "您选择的家属性别与您提供的证件号不符！"
                    )
                    return true
                }

            }
        }

        //处理数据
        stateViewModel.addFamilyRequest.value?.apply {
            mcNO = stateViewModel.selectCard.value?.mcNO
            birthday = birthDay
            memberName = userName
            if (headerViewAdd?.rbMale?.isChecked == true) {
                gender = 1
            } else if (headerViewAdd?.rbFemale?.isChecked == true) {
                gender = 2
            }
            idType = CommAppUtils.getCertificateType(selectedCertificateTypeString)
            relationship =
                FamilyListHelper.getRelationTypeByName(headerViewAdd?.spRelationship?.selectedItem as? String)
            identityNo = certificateNo
            // Inside apply, birthday is the request field just set from the button text, not the
            // local value from the ID-card branch.
            val currentBirthdayDate = TimeUtil.stringToDate(birthday)
            //当选择的关系为配偶时，需要校验性别
            if (relationship == 1) {
                // 配偶性别不能与持卡人相同
                if (sharedViewModel.getCardGender != 0 && gender == sharedViewModel.getCardGender) {
                    Toaster.show(
                        "您的配偶性别输入有误！"
                    )
                    return true
                }
            } else if (relationship == 2) {//当选择的关系为父母时,需要校验年龄差

                //父母的年龄
                val parentAge: Int = TimeUtil.getAgeByBirth(currentBirthdayDate)
                // 年龄相差不超过5岁时提示
                if (sharedViewModel.getCardAge != -1 && (parentAge - sharedViewModel.getCardAge) <= 5) {
                    Toaster.show(
                        "您与父母的年龄相差过小，请确认！"
                    )
                    return true
                }
            } else if (relationship == 3) {//当选择的关系为子女时,需要校验年龄差

                //子女的年龄
                val sonAge: Int = TimeUtil.getAgeByBirth(currentBirthdayDate)
                // 年龄相差不超过5岁时提示
                if (sharedViewModel.getCardAge != -1 && (sharedViewModel.getCardAge - sonAge) <= 5) {
                    Toaster.show(
                        "您与子女的年龄相差过小，请确认！"
                    )
                    return true
                }
            }

        }
        // A JSON copy of the finished request, stored only after all checks pass.
        PreferenceUtils.putString(
            requireContext(), "family_request_data",
            GsonHelper.beanToString(stateViewModel.addFamilyRequest.value)
        )
        return false
    }

    /**
     * Loads the family entries shown in the quick-add grid. The result arrives through the
     * familyList observer.
     */
    override fun initData() {
        //网络请求获取常用联系人
        stateViewModel.getFamilyList_2()
    }

    /**
     * Confirming passes positionInRv unchanged to action. Cancelling only closes the dialog.
     */
    private fun showDeletePhotoDialog(
        positionInRv: Int,
        action: (itemPosition: Int) -> Unit
    ) {
        mDeleteDialog.setTitle("确定删除这张图片吗？")
        mDeleteDialog.setCancelTitle("取消")
        mDeleteDialog.setConfirmTitle("确定")
        mDeleteDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                action(positionInRv)
            }

        })
        mDeleteDialog.show()
    }

    /**
     * Builds the header, wires its spinners, buttons and family grid, then sets it as the photo
     * grid's header and hooks up photo clicks and the submit button.
     */
    override fun initView() {
        // Two rows scrolling sideways, used by the quick-add family grid.
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
        headerViewAdd = NewAddLinkedHeaderView(requireContext(), requestManager).apply {
            tvChooseFamilyTips.text = SpannableStringUtils.getBuilder("您可以通过")
                .append("点击家人姓名")
                .setForegroundColor(0xffff0000.toInt())
                .append("，快速添加${sharedViewModel.linkedMemberTitle.value.toString()}").create()
            tvFamilyInfoTitle.text =
                "新增${sharedViewModel.linkedMemberTitle.value.toString()}信息"
            // 与该卡被保险人的关系
            // 身份证类型
            // spinner
            relationShipAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.item_new_link_member_info_spinner,
                stateViewModel.relationShipTypes
            )
            spRelationship.adapter = relationShipAdapter
            certificationAdapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.item_new_link_member_info_spinner,
                stateViewModel.certificationTypes
            )
            spCertificate.adapter = certificationAdapter
            // pos indexes the same certificationTypes list given to the adapter, so the OCR button
            // shows only when 身份证 is selected.
            spCertificate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    btnOcr.setGone(
                        stateViewModel.certificationTypes[pos] != "身份证"
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }


            }

             // The tip is applied only when the shared field holds a value, and the tip view is
             // hidden when that text is empty.
             sharedViewModel.additionLimitTips.get()?.let {
                 tvAdditionLimitTip.text=it
                 tvAdditionLimitTip.isGONE(it.isEmpty())
             }

            //选择快速添加（常用联系人）
            rvFamily.apply {
                this.layoutManager = layoutManager
                adapter = familyAdapter
                val divider: Drawable? =
                    drawableRes(com.norvidor.base_ui.R.drawable.shape_divider_white_5dp, requireContext())
                // The divider decoration is added only if the drawable resolves.
                if (divider != null) GridDividerItemDecoration(requireContext()).apply {
                    setDrawable(divider)
                }.let {
                    addItemDecoration(it)
                }
            }
            //选择生日监听
            btnBirthday.setOnClickListener {
                mSelectDateDialog.show()
                // The listener is set on every tap. A date for which compareDate returns true is
                // refused with the future-date toast, and the button keeps its old text.
                mSelectDateDialog.setDateSelectedListener {
                    val selectedDate = it
                    val dateYmd = TimeUtil.getDateYmd(selectedDate)
                    //未来的日期不能作为出生日期
                    if (TimeUtil.compareDate(selectedDate)) {
                        Toaster.show("您的生日不能大于当前日期")
                    } else {
                        btnBirthday.text = dateYmd

                    }
                }
            }
            // Clears the typed fields and unchecks both genders. It also puts both spinners back
            // on their first entry, but it does not change selectedFamily or the family grid's
            // selection.
            btnReset.setOnClickListener {
                headerViewAdd?.apply {
                    edtName.setText("")
                    rbFemale.isChecked=false
                    rbMale.isChecked=false
                    btnBirthday.setText("")
                    spCertificate.setSelection(0, true)
                    spRelationship.setSelection(0, true)
                    edtCertificateNo.setText("")
                }
            }
            btnOcr.setOnClickListener {
                // Request code 17 is matched by the OCR branch in onActivityResult.
                startActivityForResult(
                    OcrActivity.getLaunchIDOcrIntent(requireContext()),
                    17

                )
            }

            edtCertificateNo.addTextChangedListener(idAutoCompleteTextWatcher)
        }
        binding.apply {
            vm = stateViewModel
            // Three columns. The header view is added to this adapter, so grid positions include
            // it.
            rvPhotos.apply {
                this.layoutManager = GridLayoutManager(requireContext(), 3)
                photoAdapter.setHasStableIds(true)
                adapter = photoAdapter
                photoAdapter.initSpanSizeLookup()
                photoAdapter.headerViewAsFlow = false
                headerViewAdd?.apply {
                    rootView?.let { photoAdapter.setHeaderView(it) }
                }
            }
            // Empty or add tiles open the picker for their category. Filled tiles open a preview
            // of that category's selected photos.
            photoAdapter.setOnItemChildClickListener { adapter, view, i ->

                val entityList = adapter.getItem(i)

                when (view.id) {
                    R.id.iv_photo -> {
                        when (entityList) {
                            is PhotoVo -> {
                                if (entityList.isEmpty || entityList.isAdd) {
                                    addPhoto(entityList.imageClassification)
                                    return@setOnItemChildClickListener
                                }
                                if (!TextUtils.isEmpty(entityList.originalPath)) {
                                    stateViewModel.selectedType.value =
                                        entityList.imageClassification

                                    val photos = if (entityList.imageClassification == "证件影像") {
                                        stateViewModel.certificationSelectedPhoto.value ?: ArrayList()
                                    } else {
                                        stateViewModel.relationShipSelectedPhoto.value ?: ArrayList()
                                    }
                                    // Finds the tapped photo by its path. For example, tapping b
                                    // in [a, b] gives 1, and -1 is the result when no path
                                    // matches.
                                    val startIndex = run {
                                        photos.forEachIndexed { index, localMedia ->
                                            if (TextUtils.equals(
                                                    localMedia.availablePath,
                                                    entityList.originalPath
                                                )
                                            ) {
                                                return@run index
                                            }
                                        }
                                        return@run -1
                                    }

                                    mPhotoPickDialog.previewPhotos(photos, null, startIndex, entityList.canDelete)
                                }

                            }
                        }

                    }

                    // This branch assumes the item at i is an EmptyPhotoEntity.
                    R.id.iv_photo_add -> {
                        addPhoto((entityList as EmptyPhotoEntity).imageType)
                    }

                    // The grid position i, not a position within the photo list, is passed to
                    // removePhotoRvList after confirmation.
                    R.id.iv_photo_delete -> {
                        if (entityList is PhotoVo)
                        {
                            stateViewModel.selectedType.value = entityList.imageClassification
                            showDeletePhotoDialog(i) {
                                stateViewModel.removePhotoRvList(it)
                            }
                        }
                    }

                }
            }
            btnAddFamily.text="添加${sharedViewModel.linkedMemberTitle.value.toString()}"
            btnAddFamily.setOnClickListener {
                // Submission stops at the first validation failure. Only a valid form reaches
                // checkAddInsurerConfig.
                if (invalidInfo()) return@setOnClickListener
                stateViewModel.checkAddInsurerConfig()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for all request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                17 -> {
                    // Newer systems use the typed getParcelableExtra, and older ones use the
                    // generic form.
                    val entity =
                        (if (SystemHelper.isAboveAndrT()) data?.getParcelableExtra(
                            "id_entity",
                            IdCardFrontEntity::class.java
                        ) else data?.getParcelableExtra<IdCardFrontEntity>("id_entity"))

                    entity?.run {
                        headerViewAdd?.apply {
                            edtCertificateNo.setText(this@run.cardNumber)
                            edtName.setText(this@run.name)
                            btnBirthday.setText(this@run.birth)
                        }

                        // Only the exact values 男 and 女 check a radio button. Any other value
                        // leaves the gender choice as it was.
                        when (sex) {
                            "男" -> headerViewAdd?.rbMale?.isChecked = true
                            "女" -> headerViewAdd?.rbFemale?.isChecked =
                                true
                        }
                    }
                }

                // 选择照片
                188 -> {
                    // Lists from the picker go to handlePickPhotoList, and those under 909 go to
                    // handleTakePhoto. The category comes from selectedType, which was set
                    // earlier.
                    data?.run {
                        val selectedList = PictureSelector.obtainSelectorList(this)
                        stateViewModel.handlePickPhotoList(selectedList)
                    }
                }
                909 -> {
                    data?.run {
                        val selectedList = PictureSelector.obtainSelectorList(this)
                        stateViewModel.handleTakePhoto(selectedList)
                    }
                }

            }
        }
    }

    /**
     * Detaches both adapters and the watcher, then drops the header, so later callbacks find
     * nothing to update.
     */
    override fun onDestroy() {
        binding.rvPhotos.adapter=null
        headerViewAdd?.edtCertificateNo?.removeTextChangedListener(idAutoCompleteTextWatcher)
        headerViewAdd?.rvFamily?.adapter=null
        headerViewAdd = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the signing web page was opened from the gotoWeb branch. The flag is
        // cleared first, so a later resume does not repeat this.
        if (gotoSign) {
            gotoSign = false
            val signedImageUrl = PreferenceUtils.getString(
                requireContext(),
                "relationship_signed_certification",
                ""
            )


            // The stored URL is added once and the key is then emptied, so the same signature is
            // not added twice.
            if (signedImageUrl.isNotBlank()) {
                stateViewModel.addSignPic(signedImageUrl)
                PreferenceUtils.putString(
                    requireContext(),
                    "relationship_signed_certification",
                    ""
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this screen and the other linked-member screens share one
        // instance.
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(NewLinkedMemberSharedViewModel::class.java)

        // The card is copied before observers start, so the selectCard observer receives this
        // value as soon as it is registered.
        stateViewModel.selectCard.value = sharedViewModel.selectCard.value
        // 清空本地存储的签名图片
        PreferenceUtils.putString(
            requireContext(),
            "relationship_signed_certification",
            ""
        )

        // The shared view model and card are set up before the base class handles the view.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun startObserve() {
        // Every card value, including the first one delivered when observing starts, resets the
        // photo list.
        stateViewModel.selectCard.observe(viewLifecycleOwner) { mCard ->
            stateViewModel.resetPhotoList()
        }
        // Each field is handled on its own, so one emission can toggle loading and also show a
        // message.
        stateViewModel.uiState.observe(viewLifecycleOwner) {
            with(it) {
                showLoading.apply {
                    if (this) mLoading.show() else mLoading.cancel()
                }
                // The new member is added to the global list and the shared updateList flag is
                // raised, then the screen pops itself off the navigation stack.
                showAddSuccess?.run {
                    Toaster.show("添加成功")
                    LinkedMemberListHelper.getInstance().addFamily(this)
                    sharedViewModel.updateList.postValue(
                        true
                    )
                    //关闭该页面
                    NavHostFragment.findNavController(this@NewAddLinkedMemberFragment).popBackStack()

                }
                showError?.run {
                    Toaster.show(this)
                }
                needLogin?.run {
                    if (this) {
                        Toaster.show("登录信息过期，请重新登录")
                        ActivityUtils.logout(requireContext())
                    }
                }
                // Runs invalidInfo again so the request and its preference copy match the current
                // form before leaving. The page opens only if the form is valid.
                gotoWeb?.run {
                    if (!invalidInfo()) {
                        gotoSign = true
                        ActivityUtils.goToWebpage(requireContext(), this)

                    }

                }
                showErrorInDialog?.run {
                    with(AlertDialog(requireContext())) {
                        setConfirmTitle("确定")
                        setTitle("提示")
                        showDescription(true)
                        setDescription(this@run)
                        show()
                    }
                }
            }
        }
        stateViewModel.selectedFamily.observe(viewLifecycleOwner) {
            headerViewAdd?.run {
                // A null entry clears every field and resets both spinners. A real entry fills the
                // name, number, birthday and gender but leaves the spinners unchanged.
                when (it) {
                    null -> {
                        edtName.setText("")
                        edtCertificateNo.setText("")
                        btnBirthday.text = ""
                        rbFemale.isChecked=false
                        rbMale.isChecked=false
                        spCertificate.setSelection(0)
                        spRelationship.setSelection(0)
                    }

                    else -> {
                        edtName.setText(it.real_name)
                        edtCertificateNo.setText(it.identity_no)
                        btnBirthday.text = TimeUtil.getDateYmd(it.birth_day)

                        // Only 男士 or 女士 checks a radio button, and any other value leaves both as
                        // they were.
                        when (it.user_sex) {
                            "男士" -> rbMale.isChecked=true
                            "女士" -> rbFemale.isChecked=true
                        }

                    }
                }
            }

        }
        stateViewModel.photoList.observe(viewLifecycleOwner) {
            // The view model posts a new list when photos are picked: the adapter shows that one.
            photoAdapter.setList(it)
        }

        stateViewModel.familyList.observe(viewLifecycleOwner) {
            headerViewAdd?.apply {
                // The quick-add group is hidden when the family list is empty.
                this@apply.gFamilyQuick?.setGone(it.isEmpty())
            }
            familyAdapter.updateList(it)
        }

        stateViewModel.insurerInfoConfirmTipLivaData.observe(viewLifecycleOwner) { info->
            info.takeIf { it.isBlank() }?.apply { return@observe }
            val c = this@NewAddLinkedMemberFragment.context ?: return@observe
            val d = NormalDialog(c).apply {
                setTitle("提示")
                setDescriptionText(info?:"")
                setCancelTitle("去确认")
                setConfirmTitle("确认并提交")
                showDescription(true)
                setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    // Only the confirm button uploads the photos. The other button just closes the
                    // dialog and leaves the form open.
                    override fun onClickYes(layer: Layer) {
                        layer.dismiss()
                        stateViewModel.uploadPhoto()
                    }

                })
            }
            d.show()
        }



    }
}
