/*
 * Runs a camera screen that reads either a bank card or an ID card, lets the user check or edit
 * the number, and returns the outcome to the caller through setResult. The scan type comes in
 * through EXTRA_OCR_TYPE (set by the companion's launch helpers). initData reads it into
 * viewModel.ocrType and asks for camera permission. The camera callback in initView posts the
 * photo path, the number and the ID entity into the view model, then pauses scanning until the
 * user taps rescan. startObserve mirrors those values into the layout, and every result intent set
 * here carries EXTRA_IS_MANUAL.
 */
package com.norvidor.zheb.newarch.mvvm.ui.ocr

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.ThemeConfig
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_ui.widgets.AutoSizeTextWatcher
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.ImageLoader
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.ActivityOcrBinding
import com.norvidor.zheb.newarch.data.entity.IdCardFrontEntity
import com.norvidor.zheb.newarch.widgets.ViewFinder
import com.norvidor.zheb.utils.LuhnUtil
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import per.goweii.layer.core.Layer

class OcrActivity : BaseVMActivity() {

    /**
     * The first access inflates the layout and makes it the content view. Setting lifecycleOwner
     * lets the layout's bindings follow the view model's LiveData.
     */
    private val binding: ActivityOcrBinding by lazy {
        DataBindingUtil.setContentView<ActivityOcrBinding>(
            this,
            R.layout.activity_ocr
        )
            .apply {
                lifecycleOwner = this@OcrActivity
            }
    }
    /**
     * One instance serves as both the lifecycle observer and the text listener on the card-number
     * field.
     */
    private var autoSizeTextWatcher: AutoSizeTextWatcher? = null

    internal val viewModel: OcrViewModel by viewModel()

    /**
     * Tells the caller to fall back to manual entry. Only EXTRA_IS_MANUAL is set, with no photo
     * path, number or entity.
     */
    private fun backAndManual() {
        val intent = Intent()
        intent.putExtra(EXTRA_IS_MANUAL, true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getTitleString(): String = "OCR识别"

    override fun initData() {
        viewModel.apply {
            // ocr类型
            ocrType.value = intent.getIntExtra(EXTRA_OCR_TYPE, OCR_BANK_CARD)
            val ocrName: String
            // Any value other than OCR_ID_CARD gets the bank-card wording, and ocrName feeds the
            // permission interceptor's title and message below.
            when (ocrType.value) {
                OCR_ID_CARD -> {
                    principleText.value = stringRes(R.string.principle_ocr_id)
                    ocrName = "证件识别"
                }
                else -> {
                    principleText.value = stringRes(R.string.principle_ocr_bank_card)
                    ocrName = "银行卡识别"
                }
            }

            // 相机权限
            XXPermissions.with(this@OcrActivity)
                .permission(Permission.CAMERA)
                .interceptor(
                    PermissionInterceptorFactory.newInterceptorBlue(
                        ocrName, "通过摄像头识别${ocrName}影像"
                    )
                )
                .request(object : CustomOnPermissionCallback() {
                    override fun onCancelSystemSettingDialog() {
                        backAndManual()
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                    }

                    // Only a denial that is not permanent closes the screen and asks the caller
                    // for manual entry.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (!never) {
                            backAndManual()
                        }
                    }

                })
        }
    }

    override fun initView() {
        binding.vm = viewModel
        setSupportActionBar(binding.tlBankCardOcr)
        val toolbar = binding.tlBankCardOcr
        // Uses the same white as tintStatusColor, so the toolbar matches the tinted status bar.
        toolbar.setBackgroundColor(tintStatusColor())
        toolbar.setNavigationOnClickListener { finish() }

        // 确定按钮
        binding.btnConfirm.setOnClickListener {
            // The result depends on the scan type: a bank card returns the photo path and number,
            // while any other type returns the ID entity.
            when (viewModel.ocrType.value) {
                OCR_BANK_CARD -> {
                    // 验证卡号码正确性
                    if (!LuhnUtil.checkString(viewModel.cardNo.value)) {
                        val dialog = NormalDialog(this)
                        dialog.setCancelTitle("去修改")
                        dialog.setConfirmTitle("确认正确")
                        dialog.setTitle("为避免影响打款，请确认您输入的银行账号${viewModel.cardNo.value}是正确的")
                        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                            override fun onClickNo(layer: Layer) {
                                layer.dismiss()
                            }

                            override fun onClickYes(layer: Layer) {
                                layer.dismiss()
                                // 归还本次照片结果给调用者
                                val intent = Intent()
                                intent.putExtra(EXTRA_IS_MANUAL, false)
                                intent.putExtra(EXTRA_BANK_PATH, viewModel.photoPath.value)
                                intent.putExtra(EXTRA_BANK_CARD_NO, viewModel.cardNo.value)
                                setResult(RESULT_OK, intent)
                                finish()
                            }

                        })
                        dialog.show()
                        // Leaves the listener so that nothing is returned until the user picks a
                        // dialog button.
                        return@setOnClickListener
                    }
                    // 归还本次照片结果给调用者
                    val intent = Intent()
                    intent.putExtra(EXTRA_IS_MANUAL, false)
                    intent.putExtra(EXTRA_BANK_PATH, viewModel.photoPath.value)
                    intent.putExtra(EXTRA_BANK_CARD_NO, viewModel.cardNo.value)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                else -> {
                    // 归还本次照片结果给调用者
                    val intent = Intent()
                    intent.putExtra(EXTRA_IS_MANUAL, false)
                    // Returns the entity as the view model holds it, including any card number the
                    // cardNo observer has copied into it.
                    intent.putExtra(EXTRA_ID_ENTITY, viewModel.idEntity.value)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        // 相机
        val svCamera = binding.svCamera
        // 扫描线
        val viewFinder = ViewFinder(this)
        val primaryColor = ThemeConfig.getTitleBarColor()
        viewFinder.setLaserColor(primaryColor)
        viewFinder.setBorderColor(primaryColor)
        binding.tvAlignTips.setTextColor(primaryColor)
        svCamera.setViewFinder(viewFinder)
        svCamera.setShouldAdjustFocusArea(true)
        svCamera.setSaveBmp(true)
        // Runs once per captured frame result. postValue is used, so the update also works off the
        // main thread. For an ID card, the data is JSON parsed into IdCardFrontEntity; for a bank
        // card, the data is the number itself.
        svCamera.setCallback {
            // 保存本次照片识别结果到viewmodel
            viewModel.photoPath.postValue(it.path)
            when (viewModel.ocrType.value) {
                OCR_ID_CARD -> {
                    Logger.json(it.data)
                    val bean =
                        GsonHelper.stringToBean(it.data, IdCardFrontEntity::class.java)
                    viewModel.idEntity.postValue(bean)
                    // idEntity is posted before cardNo. When the cardNo observer copies the number
                    // into idEntity, it should find the newly parsed entity.
                    viewModel.cardNo.postValue(bean?.cardNumber)
                }
                OCR_BANK_CARD -> {
                    // 保存本次card no结果到viewmodel
                    viewModel.cardNo.postValue(it.data)
                }
            }
            // 结束当前扫描，等待是否选择重新扫描
            GlobalManager.hideSoftInput(binding.edtCardNo)
            binding.edtCardNo.clearFocus()
            // Pausing the camera freezes this result on screen until rescan or onResume starts it
            // again.
            svCamera.onPause()
        }

        // 重新扫描
        binding.btnReScan.setOnClickListener {
            // 置空
            viewModel.apply {
                // Clears the shown photo and the number. Through the cardNo observer, this also
                // blanks idEntity's cardNumber, but the rest of the entity stays.
                photoPath.postValue("")
                cardNo.postValue("")
            }
            // 重新扫描
            val svCamera = binding.svCamera
            GlobalManager.hideSoftInput(binding.edtCardNo)
            binding.edtCardNo.clearFocus()
            // Restarts scanning, so the next capture triggers the callback again.
            svCamera.onResume()
        }
        val spannableStringBuilder = SpannableStringUtils.getBuilder("温馨提示：")
            .append("\n1. 请认真核对姓名、银行卡号、转账开户行等关键信息")
        // The second tip is only added when this helper flag is set.
        if (EcardListHelper.getInstance().isZhongHuaLianHeGuangxi) {
            spannableStringBuilder.append("\n2. 为保障理赔顺利支付，建议使用四大行作为理赔收款账户")
        }
        binding.tvWarmPrompt.text = spannableStringBuilder.create()


        autoSizeTextWatcher = AutoSizeTextWatcher(
            binding.edtCardNo,
            32f,
            12f,
            10
        )
        // The cast works only if AutoSizeTextWatcher implements LifecycleObserver; otherwise it
        // throws at runtime.
        lifecycle.addObserver(autoSizeTextWatcher as LifecycleObserver)
        binding.edtCardNo.addTextChangedListener(autoSizeTextWatcher)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only the bank-card type gets the manual-entry menu. This relies on ocrType having been
        // set in initData before the menu is built.
        when (viewModel.ocrType.value) {
            OCR_BANK_CARD -> {
                menuInflater.inflate(R.menu.menu_manual, menu)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (viewModel.ocrType.value) {
            OCR_BANK_CARD -> {
                // In bank-card mode, every item is reported as handled, but only the manual-entry
                // item does anything.
                when (item.itemId) {
                    R.id.menu_manual_card_no -> backAndManual()
                }
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Keeps the camera from running while the screen is not in the foreground.
        binding.svCamera.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts scanning whenever the screen returns, even if a capture had paused it and its
        // result is still shown.
        binding.svCamera.onResume()
    }

    override fun startObserve() {
        viewModel.photoPath.observe(this, Observer {
            // Loads the captured image. After a rescan, the path is an empty string.
            ImageLoader.loadImageGlide(mRequestManager, binding.ivRecoPhoto, it)
        })
        viewModel.cardNo.observe(this, Observer {
            // Keeps the entity's cardNumber in step with each number change, from a scan or a
            // reset. If idEntity is null, the safe call leaves it null.
            viewModel.idEntity.postValue(viewModel.idEntity.value?.copy(cardNumber = it))
        })
        // Sets the camera mode and the prompt texts for the chosen type. The warm prompt is shown
        // only for bank cards.
        viewModel.ocrType.observe(this, Observer {
            binding.tvWarmPrompt.visibility = if (it == OCR_BANK_CARD) View.VISIBLE else View.GONE
            when (it) {
                OCR_BANK_CARD -> {
                    binding.svCamera.setEnableBankCard(true)
                    binding.tvAlignTips.text = SpannableStringUtils.getBuilder("请将银行卡置入框内")
                        .append("\n")
                        .append("确保卡片四角拍摄完整")
                        .setForegroundColor(Color.RED)
                        .create()
                    binding.tvTitle.text = "银行卡号识别"
                    binding.tvCheckTips.text = "请核对卡号信息，如有错误，点击输入框修改"
                }
                OCR_ID_CARD -> {
                    binding.svCamera.setEnableIdCard(true)
                    binding.tvAlignTips.text = SpannableStringUtils.getBuilder("请将身份证置入框内")
                        .append("\n")
                        .append("确保卡片四角拍摄完整")
                        .setForegroundColor(Color.RED)
                        .create()
                    binding.tvTitle.text = "身份证号识别"
                    binding.tvCheckTips.text = "请确认号码是否正确，可修改或重新识别"
                }
            }
        })
    }

    override fun tintStatus(): Boolean = true

    override fun lightSystemUi(): Boolean = true

    override fun tintStatusColor(): Int = Color.WHITE

    /**
     * Intent extra keys shared with callers, plus the two type codes that are stored in
     * EXTRA_OCR_TYPE.
     */
    companion object {
        const val EXTRA_OCR_TYPE = "ocr_type"
        const val EXTRA_ID_ENTITY = "id_entity"
        const val EXTRA_IS_MANUAL = "is_manual"
        const val EXTRA_BANK_PATH = "bank_path"
        const val EXTRA_BANK_CARD_NO = "bank_card_no"

        const val OCR_BANK_CARD = 1
        const val OCR_ID_CARD = 2

        /**
         * Callers use these helpers to start the screen with the type preset, so initData never
         * has to fall back to the default.
         */
        fun getLaunchBankOcrIntent(context: Context) = Intent(context, OcrActivity::class.java)
            .also {
                it.putExtra(EXTRA_OCR_TYPE, OCR_BANK_CARD)
            }

        fun getLaunchIDOcrIntent(context: Context) = Intent(context, OcrActivity::class.java)
            .also {
                it.putExtra(EXTRA_OCR_TYPE, OCR_ID_CARD)
            }
    }
}
