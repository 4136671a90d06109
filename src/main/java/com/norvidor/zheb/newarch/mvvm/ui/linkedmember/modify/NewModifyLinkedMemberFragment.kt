/*
 * Edits one linked family member of a card: it takes the member from navigation arguments and
 * shows either an editable header form or a read-only info list, plus a grid of certificate and
 * relationship photos. initData posts the member into cardOwnerFamily, whose observer builds the
 * header through getHeaderView and, when photos are enabled, loads the photo list. Photo picks,
 * camera shots and OCR results come back through onActivityResult and go to
 * NewModifyLinkedMemberViewModel. The save button runs invalidInfo, which fills
 * modifyFamilylRequest and stores it as JSON, then asks the view model to check the insurer
 * config. A confirm tip leads to uploadPhoto, and a success state sets updateList on the
 * activity-scoped shared view model and pops back. A signature made on a web page comes back
 * through the "relationship_signed_certification" preference key, which is cleared in
 * onCreateView, read in onResume only after gotoSign, and then cleared again.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMFragment
import com.norvidor.base_ui.widgets.dsl.setGone
import com.norvidor.base_ui.widgets.dsl.setVisible
import com.norvidor.base_ui.widgets.drawableRes
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.FamilyListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.IdCardUtils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.WheelDateSelectedDialog
import com.norvidor.zheb.common.IdcardValidator
import com.norvidor.zheb.databinding.FragmentModifyLinkedMembersBinding
import com.norvidor.zheb.newarch.data.entity.EmptyPhotoEntity
import com.norvidor.zheb.newarch.data.entity.IdCardFrontEntity
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter
import com.norvidor.zheb.newarch.mvvm.adapter.LinkedMemberMediaAdapter
import com.norvidor.zheb.newarch.mvvm.dialog.ListSelectPopup
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.FillBirthdayGenderHandler
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.IdAutoCompleteTextWatcher
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.LinkedMemberCheckState
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberSharedViewModel
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewModifyLinkedHeaderView
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import per.goweii.layer.core.Layer
import razerdp.basepopup.BasePopupWindow

/**
 * Screen for changing one linked member; the layout binding gets its view model in initView and
 * the member in initData.
 */
class NewModifyLinkedMemberFragment :
    BaseVMFragment<FragmentModifyLinkedMembersBinding>(R.layout.fragment_modify_linked_members) {

    /**
     * Scoped to this fragment through Koin, so its state lives and dies with this screen, unlike
     * sharedViewModel.
     */
    internal val stateViewModel by viewModel<NewModifyLinkedMemberViewModel>()
    /**
     * Set in onCreateView from the activity's ViewModelProvider, so it is the same instance the
     * other linked-member fragments of this activity see; initView reads it, so it must be set
     * before that.
     */
    private lateinit var sharedViewModel: NewLinkedMemberSharedViewModel;
    private val args by navArgs<NewModifyLinkedMemberFragmentArgs>()

    /**
     * Takes photoList.value at first use and throws if it is still null then; later photoList
     * emissions only trigger notifyDataSetChanged and never hand the adapter a new list.
     */
    private val photoAdapter by lazy {
        LinkedMemberMediaAdapter(
            stateViewModel.photoList.value!!,
            requestManager
        )
    }

    private val basicInfoAdapter by lazy { BasicInfoAdapter(requestManager) }

    /**
     * Built on first use; a delete inside the full-screen preview is reported by preview position
     * and forwarded to removeSelectedPhoto, separate from the grid's own delete button.
     */
    private val mPhotoPickDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCompressNamePrefix("zheb_modify_link_member")
            setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    stateViewModel.removeSelectedPhoto(position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?) = false
            })
        }
    }

    /**
     * Created lazily because it needs a context; the first birthday click builds it.
     */
    private val mSelectDateDialog by lazy { WheelDateSelectedDialog(requireContext()) }

    // 跳转签名页后，回到页面时读取签名图片
    var gotoSign: Boolean = false

    //生日性别填充
    var autoFillHandler: FillBirthdayGenderHandler? = null
    /**
     * Held as a field so onDestroy can detach the same instance that getHeaderView attached to the
     * certificate number field.
     */
    var idAutoCompleteTextWatcher: IdAutoCompleteTextWatcher? = null
    /**
     * Created only by the editable branch of getHeaderView, so it stays null when the member
     * cannot be modified, and every caller uses safe calls or `!!` accordingly.
     */
    private var headerViewModify: NewModifyLinkedHeaderView? = null

    /**
     * One dialog serves both photo deletion and member deletion; each use sets title, buttons and
     * listener again before show, so whichever caller ran last owns the confirm action.
     */
    private val mDeleteDialog by lazy(LazyThreadSafetyMode.NONE) {
        NormalDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = requireActivity()
        // Android's application factory makes the shared view model without custom arguments,
        // keyed to the activity rather than to this fragment.
        val appViewModelProvider = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity()
                .application
        )
        sharedViewModel =
            ViewModelProvider(activity, appViewModelProvider).get(
                NewLinkedMemberSharedViewModel::class.java
            )
        // Empties the signature key when the screen opens so a value left from an earlier visit is
        // never picked up by onResume.
        PreferenceUtils.putString(
            requireContext(),
            "relationship_signed_certification",
            ""
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        // Popup for relationship and certificate type lists, anchored to the tapped view's side;
        // it must exist before the header's click listeners fire, which is why it is made here
        // ahead of the header.
        dialogListSelect = ListSelectPopup(requireContext()).apply {
            popupGravity =
                Gravity.START or Gravity.TOP
            setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
        }
        // 绑定ViewModel
        binding.vm = stateViewModel

        // Three columns; initSpanSizeLookup is called after the adapter is attached to this grid
        // manager.
        binding.rvMemberInfo.layoutManager = GridLayoutManager(getContext(), 3)
        photoAdapter.setHasStableIds(true)
        binding.rvMemberInfo.adapter = photoAdapter
        photoAdapter.initSpanSizeLookup()
        photoAdapter.headerViewAsFlow = false
        // The adapter reports which child view was tapped; the branches below switch on its id.
        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.iv_photo -> {
                    if (item is PhotoVo) {
                        // Empty or "add" placeholders open the picker for that slot's
                        // classification instead of previewing.
                        if (item.isEmpty || item.isAdd) {
                            addPhoto(item.imageClassification)
                        } else {
                            ///预览大图
                            if (!TextUtils.isEmpty(item.originalPath)) {
                                // Records the classification in selectedType before previewing, as
                                // addPhoto and the delete branch also do.
                                stateViewModel.selectedType.value = item.imageClassification
                                // The "证件影像" classification previews the certification picks; any
                                // other classification previews the relationship picks.
                                val list = if (item.imageClassification == "证件影像") {
                                    stateViewModel.certificationSelectedPhoto.value
                                } else {
                                    stateViewModel.relationShipSelectedPhoto.value
                                }
                                // Finds the first picked media whose availablePath equals this
                                // item's originalPath; with three picks and a match on the second,
                                // position is 1, and with no match it stays -1.
                                var position = -1
                                // A null pick list is previewed as an empty list rather than
                                // skipped.
                                val finalList = list ?: ArrayList<LocalMedia>()
                                // The labelled run block lets return@forEach leave the whole loop
                                // at the first match instead of only skipping to the next element.
                                run forEach@{
                                    finalList.forEachIndexed { index, media ->
                                        if (TextUtils.equals(media.availablePath, item.originalPath)) {
                                            position = index
                                            return@forEach
                                        }
                                    }
                                }
                                // Whether the preview offers deletion comes from the item's own
                                // canDelete flag.
                                mPhotoPickDialog.apply {
                                    previewPhotos(
                                        finalList,
                                        null,
                                        position,
                                        item.canDelete
                                    )
                                }
                            }
                        }
                    }
                }
                // 添加照片
                R.id.iv_photo_add -> {
                    // A hard cast: a tapped add button whose item is not an EmptyPhotoEntity
                    // throws ClassCastException.
                    val emptyItem = item as EmptyPhotoEntity
                    addPhoto(emptyItem.imageType)
                }
                R.id.iv_photo_delete -> {
                    if (item is PhotoVo) {
                        stateViewModel.selectedType.value = item.imageClassification
                        // The confirm action removes by the grid position captured from this
                        // click, not by the index in the pick list.
                        mDeleteDialog.apply {
                            setTitle("确定删除这张图片吗？")
                            setCancelTitle("取消")
                            setConfirmTitle("确定")
                            setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                                override fun onClickYes(layer: Layer) {
                                    layer.dismiss()
                                    stateViewModel.removePhotoRvList(position)
                                }
                            })
                            show()
                        }

                    }
                }
            }

        }

        // The button label is fixed from the shared title once, when the view is built; later
        // changes to linkedMemberTitle do not update it.
        binding.btnModifyFamily.text = "修改" + sharedViewModel.linkedMemberTitle.value
        binding.btnModifyFamily.setOnClickListener {
            // invalidInfo returns true at the first failing check after showing its toast, so only
            // input that passes every check reaches checkAddInsurerConfig.
            if (invalidInfo()) return@setOnClickListener
            stateViewModel.checkAddInsurerConfig()
        }
    }


    override fun initData() {
        // postValue delivers the member on the main thread later, so the cardOwnerFamily observer
        // builds the header after startObserve has registered.
        args.family.let {
            binding.member = it
            stateViewModel.cardOwnerFamily.postValue(it)
            // The member's own newCanDelete decides whether the shared delete action is offered
            // for this screen.
            sharedViewModel.showDelete.postValue(it.newCanDelete)
        }
    }

    override fun startObserve() {
        // 监听此次修改的被保险人
        sharedViewModel.selectCard.observe(viewLifecycleOwner) { card ->
            stateViewModel.selectCard.setValue(card)
        }

        // Only a true value opens the confirmation; the member is deleted only from the dialog's
        // confirm button.
        sharedViewModel.actionDeleteCardFamily.observe(viewLifecycleOwner) { openDelete ->
            if (openDelete) {
                mDeleteDialog.apply {
                    setTitle("确定删除该连带人吗？")
                    setCancelTitle("取消")
                    setConfirmTitle("确定")
                    setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            layer.dismiss()
                            stateViewModel.deleteCardFamily()
                        }
                    })
                    show()
                }

            }
        }

        // Each field of the state is handled on its own, so one emission can show loading, a toast
        // and a dialog together.
        stateViewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state.showLoading) mLoading.show() else mLoading.cancel()
            // Both success paths set updateList on the shared view model so the previous screen
            // can refresh, then leave this screen.
            if (state.showModifySuccess != null) {
                Toaster.show("修改成功")
                sharedViewModel.updateList.postValue(true)
                NavHostFragment.findNavController(this).popBackStack()
            }
            // 展示操作成功
            if (state.showDeleteSuccess != null) {
                Toaster.show("删除成功")
                sharedViewModel.updateList.postValue(true)
                NavHostFragment.findNavController(this).popBackStack()
            }

            state.showError?.let { error ->
                if (mLoading.isShowing) {
                    Toaster.show(error)
                } else {
                    Toaster.show(error)
                }
            }  // 统一错误提示

            // Runs the full validation again before leaving for the web page, which also rewrites
            // the stored request JSON; gotoSign tells onResume to look for a signature on return.
            state.gotoWeb?.let { url ->
                // 校验信息
                if (!invalidInfo()) {
                    gotoSign = true
                    ActivityUtils.goToWebpage(requireContext(), url)
                }
            }
            state.showMessage?.let {
                if (mLoading.isShowing) {
                    Toaster.show(it)
                } else {
                    Toaster.show(it)
                }

            }
            // Errors meant for a dialog get a single-button alert with the message as description
            // instead of a toast.
            state.showErrorInDialog?.let {
                AlertDialog(requireContext()).apply {
                    setConfirmTitle("确定")
                    setTitle("提示")
                    showDescription(true)
                    setDescription(it)
                    show()
                }
            }
            // An expired session is signalled by needLogin being exactly true; null or false does
            // nothing.
            if (state.needLogin == true) {
                Toaster.show("登录信息过期，请重新登录")
                ActivityUtils.logout(requireContext())
            }
        }

        stateViewModel.cardOwnerFamily.observe(viewLifecycleOwner) {
            // With photos enabled, the header sits inside the photo grid and the photo list is
            // loaded; otherwise the header goes into flRoot and the grid is hidden. Each emission
            // builds a new header.
            if (stateViewModel.showPhotoEntrance) {
                // adapter绑定头部
                photoAdapter.setHeaderView(getHeaderView())
                stateViewModel.initPhotoList()
            } else {
                binding.flRoot.setVisible(true)
                binding.flRoot.addView(getHeaderView())
                binding.rvMemberInfo.setGone(true)
            }
        }

        stateViewModel.basicInfo.observe(viewLifecycleOwner) {
            // The read-only header list is refilled whenever basic info arrives.
            basicInfoAdapter.replaceData(it)
        }
        stateViewModel.photoList.observe(viewLifecycleOwner) {
            // A full rebind, because the adapter keeps the list it was given and is never passed a
            // new one.
            photoAdapter.notifyDataSetChanged()
        }
        stateViewModel.insurerInfoConfirmTipLivaData.observe(viewLifecycleOwner) { confirmTip ->
            if (confirmTip.isNotBlank()) {
                // A blank tip shows nothing; only the confirm button is handled, so photos are
                // uploaded only after the user accepts the tip.
                context?.let {
                    NormalDialog(it).apply {
                        setTitle("提示")
                        setDescriptionText(confirmTip)
                        setCancelTitle("去确认")
                        setConfirmTitle("确认并提交")
                        showDescription(true)
                        setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                            override fun onClickYes(layer: Layer) {
                                layer.dismiss()
                                stateViewModel.uploadPhoto()
                            }
                        })
                        show()
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 身份证OCR识别
            17 -> {
                // Fills number, name and birthday from OCR; a sex value other than "男" or "女"
                // leaves the gender radios as they were.
                data?.getParcelableExtra<IdCardFrontEntity>("id_entity")?.let {
                    headerViewModify?.apply {
                        this.edtCertificateNo.setText(it.cardNumber)
                        this.edtName.setText(it.name)
                        this.btnBirthday.setText(it.birth)
                        if (it.sex == "男") {
                            rbMale.isChecked = true
                        } else if (it.sex == "女") {
                            rbFemale.isChecked = true
                        }
                    }
                }
            }

            // 相册选择
            188 -> {
                data?.let {
                    // Converts the picker's result intent into media and lets the view model merge
                    // the album picks.
                    val obtainSelectorList = PictureSelector.obtainSelectorList(it)
                    stateViewModel.handlePickPhotoList(obtainSelectorList)
                }
            }

            // 拍照
            909 -> {
                data?.let {
                    // Camera results go through the same conversion but to the view model's camera
                    // handler.
                    val obtainSelectorList = PictureSelector.obtainSelectorList(it)
                    stateViewModel.handleTakePhoto(
                        obtainSelectorList
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset first so a later resume without a web visit does not read the key
        // again.
        if (gotoSign) {
            gotoSign = false
            val relationship =
                PreferenceUtils.getString(
                    requireContext(),
                    "relationship_signed_certification",
                    ""
                )
            // A non-blank signature is handed over once and the key cleared, so it cannot be added
            // twice.
            if (!relationship.isBlank()) {
                stateViewModel.addSignPic(relationship)
                PreferenceUtils.putString(
                    requireContext(),
                    "relationship_signed_certification",
                    ""
                )
            }
        }
    }

    override fun onDestroy() {
        // Removes the listener that getHeaderView may have attached, and detaches the adapter from
        // the grid.
        headerViewModify?.edtCertificateNo?.removeTextChangedListener(idAutoCompleteTextWatcher)
        binding.rvMemberInfo.adapter = null
        super.onDestroy()
    }

    // 构造RecyclerView的Header
    private fun getHeaderView(): View {
        // Only newCanModify == true gives the editable form; false or a missing member gives the
        // read-only list.
        return if (stateViewModel.cardOwnerFamily.value?.newCanModify == true) {
            headerViewModify =
                NewModifyLinkedHeaderView(requireContext(), this.requestManager)
            // The handler's callback sets the birthday text and picks a radio for gender 1 or 2;
            // any other gender code leaves the radios unchanged.
            autoFillHandler = FillBirthdayGenderHandler(action = { bir, gender ->
                headerViewModify?.apply {
                    this.btnBirthday.setText(bir)
                    if (gender == 1) {
                        rbMale.isChecked = true
                    } else if (gender == 2) {
                        rbFemale.isChecked = true
                    }
                }
            })
            idAutoCompleteTextWatcher = IdAutoCompleteTextWatcher(autoFillHandler!!)
            stateViewModel.cardOwnerFamily.value?.run {
                // 会员号
                if (!TextUtils.isEmpty(memberNo)) {
                    // The member number row is shown only when memberNo is not empty; otherwise it
                    // keeps its layout default.
                    headerViewModify!!.memberNoGroup.setVisible(true)
                    headerViewModify!!.tvMemberNo.text = memberNo
                }
                // 姓名
                headerViewModify!!.edtName.setText(memberName)
                // 证件号
                headerViewModify!!.edtCertificateNo.setText(this.identityNo)
                // 明确已经投保,disable证件号
                if (stateViewModel.isSubDinghe && this.isCoverage && (check_state == null || check_state != LinkedMemberCheckState.STATE_ADD_WAIT_AUDITING.type)) {
                    // When isSubDinghe is set, the member is covered and check_state is null or
                    // any state other than STATE_ADD_WAIT_AUDITING, the certificate number is
                    // locked and OCR hidden.
                    headerViewModify!!.edtCertificateNo.isEnabled = false
                    headerViewModify!!.btnOcr.visibility = View.GONE
                } else {
                    headerViewModify!!.edtCertificateNo.isEnabled = true
                    // Editable numbers get OCR only when the current certificate type is "身份证",
                    // and only this branch attaches the auto-fill watcher.
                    headerViewModify!!.btnOcr.visibility =
                        if (TextUtils.equals(
                                getIdTypeStr(),
                                "身份证"
                            )
                        ) View.VISIBLE else View.GONE
                    headerViewModify!!.edtCertificateNo.addTextChangedListener(
                        idAutoCompleteTextWatcher
                    )

                }
                // 性别
                if (this.gender == 1) {
                    headerViewModify!!.rbMale.isChecked = true
                } else if (this.gender == 2) {
                    headerViewModify!!.rbFemale.isChecked = true
                }
                // 与被保险人关系
                headerViewModify!!.tvRelationship.text = relationShipString
                headerViewModify!!.tvRelationship.setOnClickListener {
                    // The relationship popup offers stateViewModel.relationShipTypes; choosing an
                    // entry only changes the label, and invalidInfo turns it into a code later.
                    dialogListSelect.setList(stateViewModel.relationShipTypes)
                    dialogListSelect.onItemClick = {
                        headerViewModify!!.tvRelationship.text =
                            it
                        dialogListSelect.dismiss(true)
                    }
                    dialogListSelect.showPopupWindow(it)
                }
                // 证件类型
                headerViewModify!!.tvCertificate.text = getIdTypeStr()
                headerViewModify!!.tvCertificate.setOnClickListener {
                    dialogListSelect.setList(stateViewModel.certificationTypes)
                    // Changing the type hides or shows OCR only while the number is editable, so a
                    // locked number never regains the OCR button.
                    dialogListSelect.onItemClick = {
                        headerViewModify!!.tvCertificate.text =
                            it
                        dialogListSelect.dismiss(true)
                        if (headerViewModify!!.edtCertificateNo.isEnabled)
                            headerViewModify!!.btnOcr.setVisibility(if (TextUtils.equals(
                                    it,
                                    "身份证"
                                )
                            ) View.VISIBLE else View.GONE)

                    }
                    dialogListSelect.showPopupWindow(it)
                }
                // 生日
                headerViewModify!!.btnBirthday.setText(
                    TimeUtil.getDateYmd(
                        this.birthday
                    )
                )
                // 选择生日
                headerViewModify!!.btnBirthday.setOnClickListener {
                    mSelectDateDialog.show()
                    // The listener is set again on every click; a date for which compareDate
                    // returns true is rejected with a toast and the label keeps its previous
                    // value.
                    mSelectDateDialog.setDateSelectedListener {
                        if (TimeUtil.compareDate(it)) {
                            Toaster.show("您的生日不能大于当前日期")
                            return@setDateSelectedListener
                        }
                        headerViewModify!!.btnBirthday.text = TimeUtil.getDateYmd(it)
                    }

                }
                //OCR添加
                headerViewModify!!.btnOcr.setOnClickListener {
                    // Request code 17 is the one onActivityResult treats as an ID card OCR result.
                    startActivityForResult(
                        OcrActivity.getLaunchIDOcrIntent(requireContext()),
                        17
                    )
                }
            }
            headerViewModify!!.rootView
        } else {
            // The read-only form is a vertical list of basic info with a white divider when that
            // drawable resolves; its data comes from getBasicInfo_2 through the basicInfo
            // observer.
            val recyclerView = RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = basicInfoAdapter
                drawableRes(
                    R.drawable.shape_divider_white_1dp,
                    requireContext()
                )?.let {
                    addItemDecoration(
                        DividerItemDecoration(
                            requireContext(),
                            DividerItemDecoration.VERTICAL
                        ).apply {
                            setDrawable(it)
                        })
                }
            }
            stateViewModel.getBasicInfo_2()

            recyclerView
        }
    }

    /// 校验信息
    private fun invalidInfo(): Boolean {
        // 姓名
        val userNamed = headerViewModify?.edtName?.text.toString()
        // Checks run from top to bottom and stop at the first failure, so the user sees one
        // message at a time.
        if (userNamed.isEmpty()) {
            Toaster.show("请输入姓名")
            return true
        } else if (!GlobalManager.isName(userNamed)) {
            Toaster.show("请输入正确格式的姓名，姓名由中英文字母和数字任意组合，长度为2-20个字")
            return true
        }

        // 生日
        val birthDayStr = headerViewModify?.btnBirthday?.text.toString()
        if (birthDayStr.isEmpty()) {
            Toaster.show("请选择出生日期")
            return true
        }

        headerViewModify?.apply {
            if (!rbMale.isChecked && !rbFemale.isChecked) {
                Toaster.show("请选择性别")
                return true
            }
        }

        // 关系
        val relationString = headerViewModify?.tvRelationship?.text
        // The label must match an entry of the current relationship list, so a preloaded
        // relationShipString that is not in that list also fails here.
        if (!stateViewModel.relationShipTypes.contains(relationString)) {
            Toaster.show("此关系不可用，请重新选择")
            return true
        }

        // 证件类型
        val idTypeStr = headerViewModify?.tvCertificate?.text
        // The same rule for the certificate type label against certificationTypes.
        if (!stateViewModel.certificationTypes.contains(idTypeStr)) {
            Toaster.show("此证件类型不可用，请重新选择")
            return true
        }

        val birthday = TimeUtil.stringToDate(birthDayStr)
        val type = headerViewModify?.tvCertificate?.text.toString()
        // With the upload limit on, age decides the allowed type: age 2 with "身份证" fails because
        // under 3 needs "户口本"; age 16 or more may not use "户口本"; ages 3 to 15 may use any type.
        if (this.stateViewModel.isCertificationUploadLimit) {
            val ageByBirth = TimeUtil.getAgeByBirth(birthday)
            if (ageByBirth < 3) {
                if (type != "户口本") {
                    Toaster.show("未满3周岁只能选择户口本")
                    return true
                }
            } else if (ageByBirth >= 16) {
                if (type == "户口本") {
                    Toaster.show("16周岁及以上不可选择户口本，请选择其他证件类型")
                    return true
                }
            }
        }
        // For cards that isXinDaZhengQuan accepts, "出生证" is allowed only below age 4; age 4 is
        // rejected.
        if (EcardListHelper.isXinDaZhengQuan(stateViewModel.selectCard.value)) {
            val ageByBirth = TimeUtil.getAgeByBirth(birthday)
            if (type == "出生证") {
                if (ageByBirth >= 4) {
                    Toaster.show("4周岁及以上不可选择出生证，请选择其他证件类型")
                    return true
                }
            }
        }

        val idCardString = headerViewModify?.edtCertificateNo?.text.toString()
        // A number is required and must have at least three characters, for every certificate
        // type.
        if (idCardString.isEmpty()) {
            Toaster.show("请输入证件号")
            return true
        } else if (idCardString.length < 3) {
            Toaster.show("请输入正确的证件号")
            return true
        }

        // ID card numbers also get a full validator check, then a birthday and gender cross-check,
        // which is skipped when getBirAgeSex returns an empty map.
        if (type == "身份证") {
            if (!IdcardValidator.isValidatedAllIdcard(idCardString)) {
                Toaster.show("请确认身份证输入正确")
                return true
            }
            // 当前身份证的信息
            val map =
                IdCardUtils.getBirAgeSex(idCardString)
            if (map.isNotEmpty()) {
                val birthday = map["birthday"] ?: ""
                // The number's embedded birthday must be a valid date and must equal the chosen
                // birthday text character for character, so both must use the same format.
                if (!TimeUtil.isValidDate(birthday)) {
                    Toaster.show("请确认身份证输入正确")
                    return true
                }

                if (!TextUtils.equals(birthDayStr, birthday)) {
                    Toaster.show("您选择的家属的生日与您提供的证件号不符！")
                    return true
                }

                val genderIdCard = IdcardValidator.getGenderByIdCardNo(idCardString)
                // A gender code other than 1 or 2 from the number counts as an invalid ID card.
                if (genderIdCard == 1 || genderIdCard == 2) {
                    // Maps the radios to the same codes: male 1, female 2, none 0.
                    val id = if (headerViewModify?.rbMale?.isChecked == true)
                        1
                    else if (headerViewModify?.rbFemale?.isChecked == true)
                        2
                    else
                        0

                    if (id != genderIdCard) {
                        Toaster.show("您选择的家属性别与您提供的证件号不符！")
                        return true
                    }
                } else {
                    Toaster.show("请确认身份证输入正确")
                    return true
                }
            }
        }

        // Writes into the view model's existing request object and does nothing if it is null;
        // memberId falls back to 0 and smemberId to an empty string.
        stateViewModel.modifyFamilylRequest.value?.apply request@{
            memberId = stateViewModel.cardOwnerFamily.value?.memberId ?: 0
            mcNO = stateViewModel.selectCard.value?.mcNO
            smemberId = stateViewModel.cardOwnerFamily.value?.smemberId ?: ""

            // 被保险人生日
            this.birthday = birthDayStr
            // 被保险人姓名
            this.memberName = userNamed
            // 被保险人性别
            headerViewModify?.apply {
                if (this.rbMale.isChecked) {
                    // Gender is written only for a checked radio; the earlier gender check means
                    // one is always checked here.
                    this@request.gender = 1
                } else if (this.rbFemale.isChecked) {
                    this@request.gender = 2
                }
            }
            // 被保险人证件类型
            this.idType = CommAppUtils.getCertificateType(type)
            // 被保险人关系
            val relation =
                headerViewModify?.tvRelationship?.text.toString()
            // The relationship label becomes a numeric code; the rules below use 1 for spouse, 2
            // for parent and 3 for child.
            this.relationship = FamilyListHelper.getRelationTypeByName(relation)
            // 证件号
            this.identityNo = idCardString

            // ******************************加人规则******************************//
            val date = TimeUtil.stringToDate(this.birthday)
            // These rules run after the fields above are already written, so a rejection leaves
            // the request object updated anyway. A spouse may not share the card holder's gender
            // unless that gender is -1.
            if (this.relationship == 1) { // 配偶
                if (sharedViewModel.getCardGender != -1 &&
                    (this.gender == sharedViewModel.getCardGender)
                ) {
                    Toaster.show("您的配偶性别输入有误！")
                    return true
                }
            } else if (this.relationship == 2) { // 父母
                val age: Int = TimeUtil.getAgeByBirth(date)
                // A parent must be more than 5 years older: with a holder of 30, a parent of 35
                // gives 35 - 30 = 5 and is rejected, while 36 passes; a holder age of -1 skips the
                // check.
                if (sharedViewModel.getCardAge != -1 && age - sharedViewModel.getCardAge <= 5) {
                    Toaster.show("您与父母的年龄相差过小，请确认！")
                    return true
                }
            } else if (this.relationship == 3) { // 子女
                val age: Int = TimeUtil.getAgeByBirth(date)
                // A child must be more than 5 years younger: a holder of 30 and a child of 25 give
                // 5 and are rejected.
                if (sharedViewModel.getCardAge != -1 && sharedViewModel.getCardAge - age <= 5) {
                    Toaster.show("您与子女的年龄相差过小，请确认！")
                    return true
                }
            }
            // ******************************加人规则******************************//
        }
        val data =
            GsonHelper.beanToString(stateViewModel.modifyFamilylRequest.value)
        // Each successful validation overwrites the stored "family_request_data" JSON with the
        // full request.
        PreferenceUtils.putString(requireContext(), "family_request_data", data)
        // false means valid; callers stop on true.
        return false
    }

    /**
     * Created in initView and used by the header's relationship and certificate type listeners.
     */
    lateinit var dialogListSelect: ListSelectPopup

    private fun addPhoto(classification: String?) {
        // The classification is stored first, so later picks and deletes go to the matching list.
        stateViewModel.selectedType.value = classification

        if (stateViewModel.selectedType.value == "证件影像") {
            // A null pick list counts as zero; certificate photos are capped at 2 and the picker
            // opens with the current picks already selected.
            if (stateViewModel.certificationSelectedPhoto.value?.size ?: 0 < 2) {
                mPhotoPickDialog.apply {
                    setSelectPhotos(stateViewModel.certificationSelectedPhoto.value)
                    setMaxSelector(2)
                    show()
                }
            } else {
                Toaster.show("最多上传2张证件影像")
            }
        } else {
            // Every other classification counts as relationship proof, capped at 5 pictures.
            if (stateViewModel.relationShipSelectedPhoto.value?.size ?: 0 < 5) {
                mPhotoPickDialog.apply {
                    setSelectPhotos(stateViewModel.relationShipSelectedPhoto.value)
                    setMaxSelector(5)
                    show()
                }
            } else {
                Toaster.show("最多上传5张关系证明影像")
            }
        }
    }
}
