/*
 * Runs an ID card capture screen that returns one photo path to its caller. initData requests the
 * camera permission, and only a full grant switches the camera view into ID card mode. Each
 * capture callback stores the photo path, parses the recognition data first as a front card and
 * then as a back card, records which side was found, and pauses the camera. Confirm returns the
 * path with RESULT_OK only when the detected side matches the requested side, and rescan clears
 * that state and resumes the camera. A menu item falls back to BorderCameraActivity, whose first
 * selected media path is returned the same way; all screen state lives in IdCardOcrViewModel's
 * LiveData.
 */
package com.norvidor.zheb.newarch.mvvm.ui.idocr

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.ThemeConfig
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.utils.GlobalManager
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.ImageLoader
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.SystemHelper
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.ActivityIdCardOcrBinding
import com.norvidor.zheb.newarch.data.entity.IdCardBackEntity
import com.norvidor.zheb.newarch.data.entity.IdCardFrontEntity
import com.norvidor.zheb.newarch.mvvm.ui.bordercamera.BorderCameraActivity
import com.norvidor.zheb.newarch.widgets.ViewFinder
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 身份证ocr识别
 *
 */
class IdCardOcrActivity : BaseVMActivity() {
    private val viewModel: IdCardOcrViewModel by viewModel()

    /**
     * The first access to binding is what calls setContentView, so that access inflates the layout
     * and sets it on the activity.
     */
    private val binding: ActivityIdCardOcrBinding by lazy {
        DataBindingUtil.setContentView<ActivityIdCardOcrBinding>(
            this,
            R.layout.activity_id_card_ocr
        ).apply {
            lifecycleOwner = this@IdCardOcrActivity
        }
    }

    /**
     * A missing extra defaults to the front side, and initData and the menu treat any value other
     * than EXTRA_ID_FRONT as the back side.
     */
    private val idType: Int by lazy {
        intent.getIntExtra(EXTRA_OCR_TYPE, EXTRA_ID_FRONT)
    }

    override fun getTitleString(): String = "身份证识别"
    override fun lightSystemUi(): Boolean = true

    override fun tintStatus(): Boolean = true
    override fun tintStatusColor(): Int = Color.WHITE


    @SuppressLint("CheckResult")
    override fun initData() {
        // requirementIdTypeIsFront must be set before the tip is built, because the tip's wording
        // reads it back from the LiveData.
        viewModel.requirementIdTypeIsFront.value = idType == EXTRA_ID_FRONT
        viewModel.requirementIdType.value = idType
        viewModel.ocrCameraShootTip.value = SpannableStringUtils.getBuilder(
            "请将${
                if (viewModel.requirementIdTypeIsFront.value == true) "身份证人像面"
                else "身份证国徽面"
            }置入框内"
        )
            .append("\n")
            .append("确保卡片四角拍摄完整")
            .setForegroundColor(Color.RED)
            .create()


        // The camera view is enabled only when every requested permission is granted. A denial
        // that is not permanent cancels back to the caller, while a permanent denial (never ==
        // true) is not handled in this callback.
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(
                PermissionInterceptorFactory.newInterceptorBlue(
                    "身份证识别",
                    "通过摄像头识别身份证识别影像"
                )
            )
            .request(object : CustomOnPermissionCallback() {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    if (all) {
                        binding.svCamera.setEnableIdCard(true)
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    if (!never) {
                        this@IdCardOcrActivity.backAndManual()
                    }
                }

                override fun onCancelSystemSettingDialog() {
                    this@IdCardOcrActivity.backAndManual()
                }
            })
    }

    /**
     * This returns RESULT_CANCELED with no data, so the caller gets no photo path and can take its
     * own fallback.
     */
    private fun backAndManual() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun initView() {
        binding.apply {
            vm = viewModel
            //titleBar
            setSupportActionBar(tlIdCardOcr)
            tlIdCardOcr.apply {
                setBackgroundColor(tintStatusColor())
                setNavigationOnClickListener {
                    finish()
                }
            }
            btnConfirm.setOnClickListener {
                // ocrResultType is null before the first capture and after a rescan, so confirm
                // shows the toast until a capture matches the requested side. If
                // requirementIdTypeIsFront is null, the else branch leaves without a toast.
                if (viewModel.requirementIdType.value != viewModel.ocrResultType.value) {
                    Toaster.show(
                        when (viewModel.requirementIdTypeIsFront.value) {
                            true -> R.string.please_scan_front_of_id.stringRes
                            false -> R.string.please_scan_back_of_id.stringRes
                            else -> return@setOnClickListener
                        }
                    )
                    return@setOnClickListener
                }
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra(EXTRA_PHOTO_PATH, viewModel.photoPath.value)
                    })
                finish()

            }
            //自定义标识
            svCamera.apply {
                val viewFinder = ViewFinder(this@IdCardOcrActivity)
                val titleBarColor = ThemeConfig.getTitleBarColor()
                viewFinder.setLaserColor(titleBarColor)
                viewFinder.setBorderColor(titleBarColor)
                binding.tvAlignTips.setTextColor(titleBarColor)
                setViewFinder(
                    viewFinder
                )
                setShouldAdjustFocusArea(true)
                setSaveBmp(true)
                // Front detection requires a non-null cardNumber, and back detection requires a
                // non-null organization. If neither parse succeeds, ocrResult and ocrResultType
                // keep their earlier values, while the photo path still updates and the camera
                // still pauses.
                setCallback {
                    viewModel.photoPath.postValue(it.path)
                    val idFrontCard =
                        GsonHelper.stringToBean(it.data, IdCardFrontEntity::class.java)
                    if (idFrontCard?.cardNumber != null) {
                        viewModel.ocrResult.postValue(
                            SpannableStringUtils.getBuilder("证件朝向：")
                                .append("人像面")
                                .append("\n\n")
                                .append("请确认上方识别结果中卡片四角是否拍摄完整，如不完整请重新识别")
                                .setForegroundColor(Color.RED)
                                .create()
                        )
                        // This uses setValue rather than postValue, which requires the callback to
                        // run on the main thread.
                        viewModel.ocrResultType.value = EXTRA_ID_FRONT
                    } else {
                        val idBack = GsonHelper.stringToBean(it.data, IdCardBackEntity::class.java)
                        if (idBack?.organization != null) {
                            viewModel.ocrResult.postValue(
                                SpannableStringUtils.getBuilder("证件朝向：")
                                    .append("国徽面")
                                    .append("\n\n")
                                    .append("请确认上方识别结果中卡片四角是否拍摄完整，如不完整请重新识别")
                                    .setForegroundColor(Color.RED)
                                    .create()
                            )
                            viewModel.ocrResultType.value = EXTRA_ID_BACK
                        }
                    }
                    // This calls the activity's own onPause, which pauses svCamera. The captured
                    // frame then stays frozen until btnReScan resumes the camera.
                    onPause()
                }
            }
            btnReScan.setOnClickListener {
                // Resets path, result text and ocrResultType, so the confirm check fails until a
                // new capture.
                viewModel.photoPath.postValue("")
                viewModel.ocrResult.postValue("")
                viewModel.ocrResultType.value = null
                // The keyboard for edtCardNo is hidden and the field loses focus before the camera
                // view resumes.
                GlobalManager.hideSoftInput(binding.edtCardNo)
                binding.edtCardNo.clearFocus()
                binding.svCamera.onResume()
            }
        }
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful REQUEST_CAMERA result is handled. It returns the first selected
            // item's availablePath under EXTRA_PHOTO_PATH, the same key that the confirm button
            // uses.
            resultCode == RESULT_OK && requestCode == REQUEST_CAMERA -> {
                val select = data?.getParcelableArrayListExtra<LocalMedia>(PictureConfig.EXTRA_RESULT_SELECTION)
                // With a null or empty selection, the screen stays open and no result is set.
                if (select.isNullOrEmpty()) {
                    return
                }
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra(EXTRA_PHOTO_PATH, select[0].availablePath)
                    })
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_id_card_ocr, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.id_cannot_ocr) {
            // A front request passes 2 to BorderCameraActivity and any other type passes 3. The
            // scene transition bundle is supplied only when SystemHelper.isAboveAndrM() is true;
            // otherwise the options are null.
            startActivityForResult(
                BorderCameraActivity.getIntent(this,
                    if (idType == EXTRA_ID_FRONT) 2 else 3
                ),
                REQUEST_CAMERA,
                if (SystemHelper.isAboveAndrM()) ActivityOptions.makeSceneTransitionAnimation(this)
                    .toBundle() else null
            )
        }

        // This returns true for every item, including those it does not handle, so no selection is
        // passed on to other handlers.
        return true
    }

    /**
     * svCamera is paused and resumed together with the activity, and the capture callback reuses
     * this same pause.
     */
    override fun onPause() {
        super.onPause()
        binding.svCamera.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.svCamera.onResume()
    }

    /**
     * The image is reloaded on every photoPath change, including the empty string that rescan
     * posts.
     */
    override fun startObserve() {
        viewModel.photoPath.observe(this) {
            ImageLoader.loadImageGlide(
                mRequestManager,
                binding.ivRecoPhoto,
                it
            )
        }
    }


    companion object {
        /**
         * type should be EXTRA_ID_FRONT or EXTRA_ID_BACK, and any other value behaves like the
         * back side. Callers read the result from EXTRA_PHOTO_PATH.
         */
        fun getLauncherIntent(context: Context, type: Int): Intent {
            return Intent(context, IdCardOcrActivity::class.java).apply {
                putExtra(EXTRA_OCR_TYPE, type)
            }
        }

        const val EXTRA_OCR_TYPE = "ocr_type"
        const val EXTRA_ID_FRONT = 1
        const val EXTRA_ID_BACK = 2
        const val EXTRA_PHOTO_PATH = "photo_path"
        /**
         * This request code is the only one onActivityResult acts on; it pairs with the menu's
         * startActivityForResult call.
         */
        const val REQUEST_CAMERA = 0x11
    }
}
