/*
 * Shows a dialog whose buttons start photo capture, video capture, album picking or a
 * default-avatar choice, and it can also open full-screen previews of given images. A button click
 * first asks for the needed permission through XXPermissions, and only a full grant calls the
 * matching realOpen method. That method builds a PictureSelector request from the dialog's fields
 * (crop, compress, max count, preselected items) and starts it. Results come back through
 * OnResultListener as file paths built by getResultList, or, when no listener is set, under
 * mRequestCode or a fallback code. Visible buttons are kept as bits in mPhotoSource, so setters
 * should run before the request they affect is launched.
 */
package com.belvodor.common.pictureSeletor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.belvodor.common.R
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.belvodor.common.pictureSeletor.camera.CustomOnCameraInterceptListener
import com.belvodor.common.pictureSeletor.engine.GlideEngine
import com.belvodor.common.pictureSeletor.engine.ImageCropEngine
import com.belvodor.common.pictureSeletor.engine.ImageFileCompressEngine
import com.belvodor.common.pictureSeletor.style.PictureSelectorStyleHelper
import com.belvodor.lib.ui.widget.NoShakeClickListener
import com.belvodor.lib.ui.widget.TextDrawableView
import com.belvodor.lib.utils.ktx.contentParseFile
import com.belvodor.lib.utils.ktx.isContentProviderUri
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCustomLoadingListener
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference
import java.util.ArrayList
import per.goweii.layer.core.Layer
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault

/**
 * 拍照选择器
 */
class PhotoPickerDialog : DialogLayer {

    companion object {
        /**
         * Values passed to OnOpenOtherActivityListener to say which kind of screen was started;
         * PICKER_ALBUM is also sent when video capture starts.
         */
        const val PICKER_CAMERA = 0x1

        const val PICKER_ALBUM = 0x2

        /**
         * 截取图片的url
         *
         * @param localMediaList List<LocalMedia?>
         * @return String?
         */
        @JvmStatic
        fun getFirstPath(context: Context, localMediaList: List<LocalMedia>): String? {
            // Converts the whole list and keeps only the first path, so an empty input gives null
            // and later items are converted but dropped.
            val pathList: List<String> = getResultList(context, localMediaList)
            return if (pathList.isEmpty()) null else pathList[0]
        }

        @JvmStatic
        fun getResultList(context: Context, localMediaList: List<LocalMedia>): List<String> {
            val pathList: MutableList<String> = ArrayList()
            for (localMedia in localMediaList) {
                var filePath = localMedia.availablePath
                if (filePath.isContentProviderUri()) {
                    filePath = filePath.contentParseFile(context)?.absolutePath
                }
                pathList.add(filePath)
            }
            return pathList
        }
    }


    /**
     * Callback set through setOnResultCallbackListener; when it is present every picker reports
     * through it instead of returning under a request code. Photo and album results are abstract
     * and must be handled, while cancel and video results default to doing nothing.
     */
    abstract class OnResultListener {
        // 取消回调 可以不关心
        open fun onCancel(layer: Layer) {

        }

        // 拍照回调
        abstract fun onTakePhotoResult(layer: Layer, requestCode: Int, picture: String)

        // 拍视频回调
        open fun onVideoResult(requestCode: Int, videoPath: String) {

        }

        // 相册选择图片回调
        abstract fun onPickPhotoResult(layer: Layer, requestCode: Int, pictureList: List<String>)

    }

    /**
     * 打开其他Activity（相册、照相机）
     */
    interface OnOpenOtherActivityListener {
        /**
         * 打开其他Activity
         *
         * @param picker 1 照相 2 相册
         */
        fun onOpenOtherActivity(picker: Int)
    }

    /**
     * When set, the avatar button calls this instead of opening the built-in AvatarDialog.
     */
    interface OnCustomAvatarDialogListener {
        /**
         * 自定义头像弹窗
         */
        fun onCustomAvatarDialog(layer: Layer)
    }

    /**
     * 默认头像监听
     */
    interface DefaultHeadClickListener {
        /**
         * Receives the drawable id and URL picked in the built-in AvatarDialog.
         */
        fun onDefaultHead(drawable: Int, url: String?)
    }

    /**
     * Hooks for camera types handled outside PictureSelector and for the cancel button; every
     * method has an empty default, so a subclass overrides only what it needs. onCancelClick
     * returning true keeps the dialog open; the default false lets autoDismiss close it.
     */
    abstract class OnOptionClick {
        /**
         * ocr识别
         */
        open fun onOcrClick(requestCode: Int) {}

        /**
         * 自定义相机
         */
        open fun onCustomCameraClick(requestCode: Int) {}

        /**
         * 取消的点击
         */
        open fun onCancelClick(): Boolean {
            return false
        }
    }

    /**
     * Handed to the preview screen in previewPhotos, and only when it is not null.
     */
    private var mExternalPreviewEventListener: OnExternalPreviewEventListener? = null

    private var mBtnAlbum: TextDrawableView? = null
    private var mBtnCamera: TextDrawableView? = null
    private var mBtnAvatar: TextDrawableView? = null
    private var mBtnCancel: Button? = null

    private var mBtnCameraVideo: TextDrawableView? = null

    /**
     * -1 means no request code was set; each launcher then falls back to 188 for the album or 909
     * for camera, video and the custom camera callbacks.
     */
    private var mRequestCode: Int = -1
    /**
     * Bit set of visible buttons: bit 0 camera, bit 1 album, bit 2 avatar, bit 3 video. The
     * default 0b11 shows camera and album; for example showVideo(true) turns it into 0b1011.
     */
    private var mPhotoSource: Int = 0b11 // 显示按钮气泡
    /**
     * Passed to setMaxSelectNum for the album; the minimum is fixed at 1.
     */
    private var maxSelect: Int = 9 // 最大的选择数量
    private var isCompress: Boolean = true // 是否压缩图片
    private var isCrop: Boolean = false // 是否裁剪图片
    private var isCameraInterceptor = false
    /**
     * 1 opens the PictureSelector camera, 2 calls onCustomCameraClick, 4 calls onOcrClick; any
     * other value makes the camera button do nothing after the permission grant.
     */
    var cameraType = 1
    var photoType = 1
    private var compressQuality = 75
    /**
     * When true, each button click dismisses the dialog right after starting its action; the
     * cancel button can still keep it open through onCancelClick.
     */
    private var autoDismiss = true

    private var mOnResultListener: OnResultListener? = null

    // 拍摄权限提示
    private var permissionNotificationStyle: PermissionNotificationStyle? = null

    // 自定义加载view
    private var mCustomLoadingListener: OnCustomLoadingListener? = null
    private var mOnOpenOtherActivityListener: OnOpenOtherActivityListener? = null
    private var mOnCustomAvatarDialogListener: OnCustomAvatarDialogListener? = null
    private var mOnOptionClick: OnOptionClick? = null

    // 压缩图片开头的名称
    private var compressNamePrefix: String = "photo"

    private var mDefaultHeadClickListener: DefaultHeadClickListener? = null

    private val mWechatStyle: PictureSelectorStyle

    // 已经选择的图片列表
    private var mSelectPhotos: MutableList<LocalMedia>? = null

    /**
     * Created only on first use, and set on the camera only when setCameraInterceptor(true) was
     * called.
     */
    private val customOnCameraInterceptListener by lazy { CustomOnCameraInterceptListener() }

    private val mPictureSelector: PictureSelector

    /**
     * Reads compressNamePrefix and compressQuality once, on the first camera or album launch with
     * compression on; setCompressNamePrefix and setCompressQuality called after that no longer
     * change the engine.
     */
    private val mImageFileCompressEngine by lazy {
        ImageFileCompressEngine(compressNamePrefix, compressQuality)
    }

    /**
     * Both constructors build the same layout and cancel rules; they differ only in whether
     * PictureSelector is created from the activity or from the fragment.
     */
    constructor(activity: Activity) : super(activity) {
        mWechatStyle = PictureSelectorStyleHelper.createWechatStyle(activity)
        // The dialog closes on the back key and on an outside touch, and its view is marked
        // cacheable.
        setContentView(R.layout.common_dialog_photo_picker).backgroundDimDefault()
                .setCancelableOnClickKeyBack(true)
                .setCancelableOnTouchOutside(true)
                .setCancelableOnKeyBack(true)
                .setViewCacheable(true)
        mPictureSelector = PictureSelector.create(activity)
    }

    /**
     * requireActivity throws if the fragment is not attached, so this constructor must be called
     * after attachment.
     */
    constructor(fragment: Fragment) : super(fragment.requireActivity()) {
        mWechatStyle = PictureSelectorStyleHelper.createWechatStyle(activity)
        setContentView(R.layout.common_dialog_photo_picker).backgroundDimDefault()
                .setCancelableOnClickKeyBack(true)
                .setCancelableOnTouchOutside(true)
                .setCancelableOnKeyBack(true)
                .setViewCacheable(true)
        mPictureSelector = PictureSelector.create(fragment)
    }

    /**
     * Syncs each button with its bit in mPhotoSource; buttons not found yet are skipped by the
     * safe calls, which is why onCreate calls this again once the views exist.
     */
    private fun initButtons() {
        mBtnCameraVideo?.visibility = if (isShowVideo) View.VISIBLE else View.GONE
        mBtnCamera?.visibility = if (isShowCamera) View.VISIBLE else View.GONE
        mBtnAvatar?.visibility = if (isShowAvatar) View.VISIBLE else View.GONE
        mBtnAlbum?.visibility = if (isShowAlbum) View.VISIBLE else View.GONE
    }

    private fun realOpenAlbum() {
        // The mime choice follows the visible buttons: album plus video opens images and videos,
        // album alone or neither opens images, video alone opens videos.
        val model: PictureSelectionModel = when {
            isShowAlbum && isShowVideo -> {
                mPictureSelector.openGallery(SelectMimeType.ofAll())
            }
            isShowAlbum -> {
                mPictureSelector.openGallery(SelectMimeType.ofImage())
            }
            isShowVideo -> {
                mPictureSelector.openGallery(SelectMimeType.ofVideo())
            }
            else -> mPictureSelector.openGallery(SelectMimeType.ofImage())
        }
        model.setSelectorUIStyle(mWechatStyle)
                .setMinSelectNum(1)
                .setMaxSelectNum(maxSelect)
                .setImageSpanCount(4)
                .setImageEngine(GlideEngine.createGlideEngine())
                .also {
                    // The crop engine is attached only when setCrop(true) was called; otherwise no
                    // crop step is configured.
                    if (isCrop)
                        it.setCropEngine(ImageCropEngine())
                }
                .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                    // Reports every permission as granted without asking, since the click listener
                    // already asked through XXPermissions before this method runs.
                    override fun requestPermission(fragment: Fragment?, permissionArray: Array<out String>?, call: OnRequestPermissionListener?) {
                        call?.onCall(permissionArray, true)
                    }

                    override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                        return true
                    }
                })
                .also { selectionModel ->
                    mCustomLoadingListener?.let {
                        // A caller-given loading view wins; otherwise a plain AppCompat dialog
                        // with the compress-loading layout is built each time one is needed.
                        selectionModel.setCustomLoadingListener(it)
                    } ?: run {
                        selectionModel.setCustomLoadingListener { context ->
                            AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog)
                                    .setView(R.layout.common_dialog_compress_loading)
                                    .create()
                        }
                    }
                }
                .also {
                    // Compression uses the lazily built engine, so its name prefix and quality are
                    // those current at the first launch.
                    if (isCompress) it.setCompressEngine(mImageFileCompressEngine)
                }
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    var sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                    // The source file is copied into the app sandbox and both the source and the
                    // copy path are handed back through the callback.
                    Logger.d("sandboxPath: ${sandboxPath}")
                    call.onCallback(srcPath, sandboxPath)
                }
                .isDisplayCamera(false)
                .isGif(false)
                .setSelectedData(mSelectPhotos)
                .setSelectionMode(2)
                .isPreviewImage(true)
                .also {
                    // With a result listener the picked items arrive as a callback and are turned
                    // into file paths by getResultList with the application context; without one,
                    // the selection is returned under mRequestCode, or 188 when none was set.
                    mOnResultListener?.let { mListener ->
                        model.forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // A null result is ignored, so onPickPhotoResult is not called at
                                // all in that case.
                                result?.let {
                                    mListener.onPickPhotoResult(this@PhotoPickerDialog, mRequestCode, getResultList(this@PhotoPickerDialog.activity.application, it))
                                }
                            }

                            override fun onCancel() {
                                mListener.onCancel(this@PhotoPickerDialog)
                            }
                        })
                    } ?: run {
                        model.forResult(if (mRequestCode != -1) mRequestCode else 188)
                    }
                }
                .also {
                    // Runs right after the launch call, so the listener hears about the album
                    // before any result arrives.
                    mOnOpenOtherActivityListener?.onOpenOtherActivity(PICKER_ALBUM)
                }
    }

    // 打开相机
    private fun realOpenCamera() {
        // The 2 and 4 branches only pass a request code to OnOptionClick; crop, compress and
        // result settings are not used for them.
        when (cameraType) {
            1 -> {
                // Opens the camera for images; crop and compress follow the same flags as the
                // album. The camera intercept is set or explicitly cleared on every launch, so
                // each request carries the current setCameraInterceptor choice.
                mPictureSelector.openCamera(SelectMimeType.ofImage())
                        .also { mCamera ->
                            if (isCrop) mCamera.setCropEngine(ImageCropEngine())
                        }
                        .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                            override fun requestPermission(fragment: Fragment?, permissionArray: Array<out String>?, call: OnRequestPermissionListener?) {
                                call?.onCall(permissionArray, true)
                            }

                            override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                                return true
                            }
                        })
                        .also {
                            if (isCompress) it.setCompressEngine(mImageFileCompressEngine)
                        }
                        .also {
                            if (isCameraInterceptor) {
                                it.setCameraInterceptListener(customOnCameraInterceptListener)
                            } else {
                                it.setCameraInterceptListener(null)
                            }
                        }
                        .also {
                            // With a listener, only the first converted path is sent to
                            // onTakePhotoResult; without one, the result is returned under
                            // mRequestCode or 909.
                            mOnResultListener?.let { mListener ->
                                it.forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>?) {
                                        result?.let {
                                            mListener.onTakePhotoResult(this@PhotoPickerDialog, mRequestCode, getResultList(this@PhotoPickerDialog.activity.application, it)[0])
                                        }
                                    }

                                    override fun onCancel() {
                                        mListener.onCancel(this@PhotoPickerDialog)
                                    }
                                })
                            } ?: run {
                                val requestCode = if (mRequestCode != -1) mRequestCode else 909
                                it.forResultActivity(requestCode)
                            }
                        }
                        .also {
                            mOnOpenOtherActivityListener?.onOpenOtherActivity(PICKER_CAMERA)
                        }
            }
            2 -> {
                // Uses mRequestCode, or 909 when unset, the same fallback as the built-in camera.
                mOnOptionClick?.onCustomCameraClick(if (mRequestCode != -1) mRequestCode else 909)
            }
            4 -> {
                mOnOptionClick?.onOcrClick(if (mRequestCode != -1) mRequestCode else 909)
            }
        }
    }

    // 打开视频
    private fun realOpenVideo() {
        // Video capture sets no crop, compress or camera intercept; only the permission bypass and
        // the result path are configured.
        mPictureSelector.openCamera(SelectMimeType.ofVideo())
                .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                    override fun requestPermission(fragment: Fragment?, permissionArray: Array<out String>?, call: OnRequestPermissionListener?) {
                        call?.onCall(permissionArray, true)
                    }

                    override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                        return true
                    }
                })
                .also {
                    mOnResultListener?.let { mListener ->
                        it.forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                result?.let {
                                    // Only the first converted path is sent, and unlike the photo
                                    // callbacks no layer is passed.
                                    mListener.onVideoResult(mRequestCode, getResultList(this@PhotoPickerDialog.activity.application, it)[0])
                                }
                            }

                            override fun onCancel() {
                                mListener.onCancel(this@PhotoPickerDialog)
                            }
                        })
                    } ?: run {
                        val requestCode = if (mRequestCode != -1) mRequestCode else 909
                        it.forResultActivity(requestCode)
                    }
                }
                .also {
                    mOnOpenOtherActivityListener?.onOpenOtherActivity(PICKER_ALBUM)
                }
    }

    /**
     * Each flag reads one bit of mPhotoSource; besides its default value, the four show methods
     * are the only writers of that field.
     */
    val isShowAlbum: Boolean
        get() = mPhotoSource and (1 shl 1) != 0

    val isShowAvatar: Boolean
        get() = mPhotoSource and (1 shl 2) != 0

    val isShowCamera: Boolean
        get() = mPhotoSource and (1 shl 0) != 0

    val isShowVideo: Boolean
        get() = mPhotoSource and (1 shl 3) != 0

    /**
     * Looks up the five buttons in the inflated layout, gives them one shared click listener, then
     * applies visibility from mPhotoSource.
     */
    override fun onCreate() {
        super.onCreate()
        mBtnCamera = findViewById(R.id.btn_camera)
        mBtnAlbum = findViewById(R.id.btn_album)
        mBtnCancel = findViewById(R.id.btn_photo_picker_cancel)
        mBtnAvatar = findViewById(R.id.btn_default_avatar)
        mBtnCameraVideo = findViewById(R.id.btn_camera_video)

        // One listener instance serves all buttons and tells them apart by comparing the clicked
        // view with each button field.
        val onSingleClickLister = OnSingleClickLister(this)
        mBtnCamera?.setOnClickListener(onSingleClickLister)
        mBtnCameraVideo?.setOnClickListener(onSingleClickLister)
        mBtnAlbum?.setOnClickListener(onSingleClickLister)
        mBtnAvatar?.setOnClickListener(onSingleClickLister)
        mBtnCancel?.setOnClickListener(onSingleClickLister)

        initButtons()
    }


    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    fun setCameraInterceptor(isCameraInterceptor: Boolean) {
        this.isCameraInterceptor = isCameraInterceptor
    }

    fun setCompress(compress: Boolean) {
        isCompress = compress
    }

    fun setCompressNamePrefix(name: String) {
        compressNamePrefix = name
    }

    fun setCompressQuality(compressQuality: Int) {
        this.compressQuality = compressQuality
    }

    fun setCrop(iscrop: Boolean) {
        isCrop = iscrop
    }

    fun setCustomLoadingListener(listener: OnCustomLoadingListener) {
        mCustomLoadingListener = listener
    }

    fun setDefaultHeadClickListener(mDefaultHeadClickListener: DefaultHeadClickListener) {
        this.mDefaultHeadClickListener = mDefaultHeadClickListener
    }

    // 一般情况下不需要，如果需要使用请注意
    fun setExternalPreviewEventListener(listener: OnExternalPreviewEventListener) {
        mExternalPreviewEventListener = listener
    }

    /** The listener given to setExternalPreviewEventListener, or null. */
    val externalPreviewEventListener: OnExternalPreviewEventListener?
        get() = mExternalPreviewEventListener

    fun setMaxSelector(max: Int) {
        maxSelect = max
    }

    fun setOnCustomAvatarDialogListener(listener: OnCustomAvatarDialogListener) {
        mOnCustomAvatarDialogListener = listener
    }

    fun setOnOpenOtherActivityListener(listener: OnOpenOtherActivityListener) {
        mOnOpenOtherActivityListener = listener
    }

    fun setOnOptionClickListener(listener: OnOptionClick) {
        mOnOptionClick = listener
    }

    fun setOnResultCallbackListener(listener: OnResultListener) {
        mOnResultListener = listener
    }

    fun setPermissionNotificationStyle(style: PermissionNotificationStyle) {
        this.permissionNotificationStyle = style
    }

    fun setRequestCode(requestCode: Int) {
        mRequestCode = requestCode
    }

    /**
     * Keeps its own list and copies the input into it, so later changes to the caller's list do
     * not reach the album's preselection. A null input clears the stored list, with the same
     * effect as an empty one.
     */
    fun setSelectPhotos(selectPhotos: List<LocalMedia>?) {
        if (selectPhotos != null) {
            if (mSelectPhotos == null) mSelectPhotos = ArrayList()
            mSelectPhotos?.let {
                it.clear()
                it.addAll(selectPhotos)
            }
        } else {
            mSelectPhotos?.clear()
        }
    }

    /**
     * 显示弹窗
     */
    override fun show() {
        // Applies visibility first so show changes made while the dialog was hidden are in place
        // when it appears.
        initButtons()
        super.show()
    }

    /**
     * Updates the bit and the button together; before the views are found only the bit changes,
     * and onCreate applies it later.
     */
    fun showAlbum(show: Boolean) {
        mPhotoSource = if (show) {
            mPhotoSource or (1 shl 1)
        } else {
            mPhotoSource and (1 shl 1).inv()
        }
        mBtnAlbum?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showAvatar(show: Boolean) {
        mPhotoSource = if (show) {
            mPhotoSource or (1 shl 2)
        } else {
            mPhotoSource and (1 shl 2).inv()
        }
        mBtnAvatar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showCamera(show: Boolean) {
        mPhotoSource = if (show) {
            mPhotoSource or (1 shl 0)
        } else {
            mPhotoSource and (1 shl 0).inv()
        }
        mBtnCamera?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showVideo(show: Boolean) {
        mPhotoSource = if (show) {
            mPhotoSource or (1 shl 3)
        } else {
            mPhotoSource and (1 shl 3).inv()
        }
        mBtnCameraVideo?.visibility = if (show) View.VISIBLE else View.GONE
    }

    // 预览单张 Uri或者本地路径
    @JvmOverloads
    fun previewPhoto(string: String, allowDelete: Boolean = false) {
        // Wraps the string, a URI or local path, in a new LocalMedia with only its path set.
        val localMedia = LocalMedia.create().apply {
            path = string
        }
        previewPhoto(localMedia, allowDelete)
    }

    // 预览单张
    @JvmOverloads
    fun previewPhoto(localMedia: LocalMedia, allowDelete: Boolean = false) {
        // Delegates with index 0 and no path list, so the single item is the one shown.
        previewPhotos(mutableListOf<LocalMedia>(localMedia),
                null, 0, allowDelete)
    }

    // 预览多张，参考weChat朋友圈
    @JvmOverloads
    fun previewPhotos(localMediaList: List<LocalMedia>? = null,
                      pathList: List<String>? = null,
                      clickPosition: Int = 0,
                      allowDelete: Boolean = false) {
        // A media list wins over pathList even when both are given, and it is copied so the
        // preview gets its own list. With both null the method returns without showing anything.
        val selectMediaList = if (localMediaList !== null) ArrayList(localMediaList) else {
            if (pathList == null) return
            val selects = ArrayList<LocalMedia>()
            pathList.forEach {
                selects.add(LocalMedia.create().apply {
                    path = it
                })
            }
            selects
        }
        // Opens the full-screen preview at clickPosition with downloading hidden; allowDelete is
        // passed straight to the preview launch.
        mPictureSelector.openPreview()
                .setSelectorUIStyle(mWechatStyle)
                .isHidePreviewDownload(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .also { previewModel ->
                    mExternalPreviewEventListener?.let {
                        previewModel.setExternalPreviewEventListener(it)
                    }
                }
                .startActivityPreview(clickPosition, allowDelete, selectMediaList)
    }


    /**
     * 需要检测权限的点击监听
     */
    @SuppressLint("InlinedApi")
    class OnSingleClickLister(photoPickerDialog: PhotoPickerDialog) : NoShakeClickListener() {
        /**
         * Holds the dialog weakly so this listener does not keep it alive; once the dialog is
         * collected, clicks do nothing.
         */
        private val weakReference: WeakReference<PhotoPickerDialog>

        /**
         * Each click is matched against the dialog's button fields; a view that is none of them is
         * ignored.
         */
        override fun onSingleClick(v: View?) {
            v?.let { _ ->
                weakReference.get()?.let {
                    when {
                        v == it.mBtnCamera -> {
                            // Asks for the camera permission with an explanation whose colors come
                            // from permissionNotificationStyle, or null colors when no style was
                            // set; the camera opens only if every permission was granted.
                            XXPermissions.with(v.context)
                                    .permission(Permission.CAMERA)
                                    .interceptor(PermissionInterceptor("拍照", "用于调用相机拍摄照片",
                                            it.permissionNotificationStyle?.backgroundColor,
                                            it.permissionNotificationStyle?.titleColor,
                                            it.permissionNotificationStyle?.descColor))
                                    .request { _, allGranted ->
                                        if (allGranted) it.realOpenCamera()
                                    }
                            // Dismissal runs right after the request starts, not after the grant,
                            // so the dialog is already gone when the camera opens; the callback
                            // still holds the dialog and can launch it.
                            if (it.autoDismiss) it.dismiss()
                        }
                        v == it.mBtnCameraVideo -> {
                            XXPermissions.with(v.context)
                                    .permission(Permission.CAMERA)
                                    .interceptor(PermissionInterceptor("拍视频", "用于调用相机拍摄视频",
                                            it.permissionNotificationStyle?.backgroundColor,
                                            it.permissionNotificationStyle?.titleColor,
                                            it.permissionNotificationStyle?.descColor))
                                    .request { _, allGranted ->
                                        if (allGranted) it.realOpenVideo()
                                    }
                            if (it.autoDismiss) it.dismiss()
                        }
                        v == it.mBtnAlbum -> {
                            // The album asks for the all-files storage permission here; the
                            // picker's own permission check is answered as granted in
                            // realOpenAlbum.
                            XXPermissions.with(v.context)
                                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                    .interceptor(PermissionInterceptor("选择图片", "从相册中选择图片",
                                            it.permissionNotificationStyle?.backgroundColor,
                                            it.permissionNotificationStyle?.titleColor,
                                            it.permissionNotificationStyle?.descColor))
                                    .request { _, allGranted ->
                                        if (allGranted) it.realOpenAlbum()
                                    }
                            if (it.autoDismiss) it.dismiss()
                        }
                        v == it.mBtnAvatar -> {
                            // A custom avatar listener replaces the built-in dialog; otherwise
                            // AvatarDialog is shown and, on a pick, forwards the drawable id and
                            // URL to DefaultHeadClickListener and closes itself.
                            it.mOnCustomAvatarDialogListener?.onCustomAvatarDialog(it)
                                    ?: run {
                                        val avatarDialog = AvatarDialog(it.activity)
                                        avatarDialog.show()
                                        avatarDialog.setOnAvatarSelectedListener(object : AvatarDialog.OnAvatarSelectedListener {
                                            override fun onAvatarSelected(layer: Layer, drawableId: Int, url: String) {
                                                it.mDefaultHeadClickListener?.onDefaultHead(drawableId, url)
                                                layer.dismiss()
                                            }
                                        })
                                    }
                            if (it.autoDismiss) it.dismiss()
                        }
                        v == it.mBtnCancel -> {
                            // With OnOptionClick set, onCancelClick returning true keeps the
                            // dialog open even when autoDismiss is on; with no listener,
                            // autoDismiss alone decides.
                            it.mOnOptionClick?.let { listener ->
                                if (!listener.onCancelClick() && it.autoDismiss) {
                                    it.dismiss()
                                }
                            } ?: run {
                                if (it.autoDismiss) it.dismiss()
                            }
                        }
                    }
                }
            }
        }

        init {
            weakReference = WeakReference<PhotoPickerDialog>(photoPickerDialog)
        }

        /**
         * Permission results of the camera, video and album buttons, in that order: each opens its
         * source once every requested permission was granted.
         */
        companion object {
            /**
             * Same rule as the inline permission callbacks: the source opens only when allGranted
             * is true, and the permission list is not read.
             */
            @JvmStatic
            fun onCameraPermissionGranted(dialog: PhotoPickerDialog, permissions: List<String>?, allGranted: Boolean) {
                if (allGranted) dialog.realOpenCamera()
            }

            @JvmStatic
            fun onVideoPermissionGranted(dialog: PhotoPickerDialog, permissions: List<String>?, allGranted: Boolean) {
                if (allGranted) dialog.realOpenVideo()
            }

            @JvmStatic
            fun onAlbumPermissionGranted(dialog: PhotoPickerDialog, permissions: List<String>?, allGranted: Boolean) {
                if (allGranted) dialog.realOpenAlbum()
            }
        }
    }
}
