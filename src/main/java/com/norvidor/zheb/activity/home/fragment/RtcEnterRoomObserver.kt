/*
 * Handles the single result of an enter-room request. On success, it stores the room data in the
 * shared RtcEngine, clears the fragment's initFragment flag and starts RTC with the fragment's
 * context. On the permission error, it asks for camera, storage and audio permissions and retries
 * rtcEnterRoom with the same roomId once all are granted.
 */
package com.norvidor.zheb.activity.home.fragment

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 进入房间请求监听
 */
class RtcEnterRoomObserver(private val fragment: InternetHospitalWebFragment, private val roomId: String) : SingleObserver<RoomResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(roomResponse: RoomResponse) {
        // A response marked successful but with null data is ignored, so initFragment stays
        // unchanged.
        if (roomResponse.isSuccess && null != roomResponse.data) {
            //获取roomInfo
            RtcEngine.instance.mChannelInfo = roomResponse.data

            fragment.initFragment = false

            //加入房间
            fragment.context?.let { RtcEngine.instance.startRtc(it) }
        }
    }

    override fun onError(e: Throwable) {

        // Only this exact error message opens the permission prompt, but every error is still
        // printed below.
        if ("没有权限" == e.message) {

            Toaster.show("请先给予权限")

            //拒绝权限 权限请求引导框
            XXPermissions.with(fragment)
                .permission(arrayOf(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO))
                .interceptor(PermissionInterceptorFactory.newInterceptorBlue("视频问诊", "用于您与医生视频问诊"))
                .request { _, allGranted ->
                    if (allGranted) fragment.rtcEnterRoom(roomId)
                }
        }

        e.printStackTrace()
    }
}
