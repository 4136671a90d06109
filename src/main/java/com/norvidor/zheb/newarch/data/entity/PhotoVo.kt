/*
 * Models one photo entry in a multi-type list and tracks it through upload. It can hold a server
 * image source, a local file path, or both. Removal behaviour is a bit field: each setter replaces
 * removeMode with FROM_WEB plus exactly one mode flag. Each is-check needs FROM_WEB together with
 * its own flag, so a value without FROM_WEB reads as none of the modes. Upload progress lives in
 * uploadStatus and starts at UPLOAD_NONE. equals compares most state fields, while hashCode draws
 * only on originalPath and imageClassification.
 */
package com.norvidor.zheb.newarch.data.entity

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.utils.uploadusecase.Bucket

/**
 * Bit flags combined into removeMode; FROM_WEB marks a server image, and the other three choose
 * how that image may be removed.
 */
const val FROM_WEB = 1
const val MANUAL_REMOVE = 2
const val AUTO_REMOVE = 4
const val NOT_REMOVE = 8        // 不可删除

/**
 * Codes held in refundType, with REFUND_TYPE_NORMAL as the default.
 */
const val REFUND_TYPE_NORMAL = ""
const val REFUND_TYPE_RETURN_CASE = "001"
const val REFUND_TYPE_ARCHIVE = "002"
const val REFUND_TYPE_GIVE_UP_TO_PAY = "003"

/**
 * Values for uploadStatus.
 */
const val UPLOAD_WAIT = 0
const val UPLOAD_SUCCESS = 1
const val UPLOAD_FAILED = 2
const val UPLOAD_NONE = 3

/**
 * 通用的Photo类型实体
 */
class PhotoVo : MultiItemEntity {

    @SerializedName("image_type")
    var imageType: Int? = null

    // 图片分类
    var imageClassification: String = ""
    var refundType: String = REFUND_TYPE_NORMAL
    var isSignature = false

    // 上传的文件路径
    var originalPath: String? = null
    // 上传的目标文件的上传状态
    var uploadStatus = UPLOAD_NONE
    var uploadError: String? = ""

    var isAdd = false
    var supportGiveUp: Boolean = false // 是否支持放弃

    var isEmpty = false

    var canDelete = true
    var imgSrc: String? = null
    var bucket = Bucket.IDENTITY_IMG

    val isAutoRemoveMode: Boolean
        get() {
            // Example: after setAutoRemoveMode, removeMode is 1 or 4 = 5, so both masked checks
            // are nonzero and this returns true.
            return (removeMode and FROM_WEB) != 0 &&
                    (removeMode.and(AUTO_REMOVE)) != 0
        }

    fun setAutoRemoveMode() {
        removeMode = FROM_WEB.or(AUTO_REMOVE)
    }

    val isManualRemoveMode: Boolean
        get() {
            return (removeMode and FROM_WEB) != 0 &&
                    (removeMode and MANUAL_REMOVE) != 0
        }

    fun setManualRemoveMode() {
        removeMode = FROM_WEB.or(MANUAL_REMOVE)
    }

    val isNotRemove: Boolean
        get() {
            return (removeMode and FROM_WEB) != 0 &&
                    (removeMode.and(NOT_REMOVE)) != 0
        }

    fun setNotRemove() {
        removeMode = FROM_WEB.or(NOT_REMOVE)
    }

    val isFromWeb: Boolean
        get() = (removeMode and FROM_WEB) != 0

    var fileSize: Long = 0L
    // 位标记：FROM_WEB、MANUAL_REMOVE、AUTO_REMOVE、NOT_REMOVE
    var removeMode = 0
        /**
         * Writable only through the three set functions, and each of them overwrites any earlier
         * flags instead of adding to them.
         */
        private set
    var imgNo: String? = null

    constructor()

    constructor(originalPath: String) {
        this.originalPath = originalPath
    }

    constructor(imgSrc: String, imgType: Int) {
        this.imgSrc = imgSrc
        imageType = imgType
    }

    override val itemType: Int
        get() {
            // Every PhotoVo reports this same item type, whatever its state.
            return 19
        }

    fun isImgEmpty(): Boolean {
        // True only when both the server source and the local path are null or empty.
        return TextUtils.isEmpty(imgSrc) && TextUtils.isEmpty(originalPath)
    }

    fun convertToPhotoBo(): PhotoBo {
        return PhotoBo(imgSrc, imageType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoVo) return false

        if (imageClassification != other.imageClassification) return false
        if (imgSrc != other.imgSrc) return false
        if (imageType != other.imageType) return false
        if (imgNo != other.imgNo) return false
        if (originalPath != other.originalPath) return false
        if (isAdd != other.isAdd) return false
        if (isEmpty != other.isEmpty) return false
        if (isSignature != other.isSignature) return false
        if (canDelete != other.canDelete) return false
        if (fileSize != other.fileSize) return false
        if (uploadStatus != other.uploadStatus) return false
        if (uploadError != other.uploadError) return false
        if (removeMode != other.removeMode) return false
        if (bucket != other.bucket) return false

        return true
    }

    override fun hashCode(): Int {
        // Adds the two string hashes together. Both fields are also compared in equals, so equal
        // objects always get equal hashes.
        var result = originalPath?.hashCode() ?: 0
        result += imageClassification.hashCode()

        return result
    }

    val isLocalPhoto: Boolean get() {
        // Checks the file system on each read, so the result changes if the file at originalPath
        // is created or deleted.
        return FileUtils.isFile(originalPath)
    }

}
