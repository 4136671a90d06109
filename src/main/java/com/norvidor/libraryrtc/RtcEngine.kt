/*
 * Holds process-wide state for a video consultation call and wraps the room requests to the RTC
 * backend. Callers run init with the Application first, then pass a Builder to build, which copies
 * identity, call type, role and floating-window settings into the singleton instance. createRoom,
 * enterRoom and closeRoom check those fields and return Rx Single requests from
 * RtcRetrofitManager. mChannelInfo must be set before startRtc, which opens VideoChatActivity only
 * for rule_type 1. finishDialog drops the registered callbacks, releases the full-screen,
 * picture-in-picture and Ali RTC managers, and broadcasts FINISH locally.
 */
package com.norvidor.libraryrtc

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.hjq.permissions.XXPermissions
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.entity.UserInfo
import com.norvidor.libraryrtc.data.net.RtcRetrofitManager
import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import com.norvidor.libraryrtc.mvp.ui.activity.VideoChatActivity
import com.norvidor.libraryrtc.utils.AliRtcManager
import com.norvidor.libraryrtc.widget.pip.FullScreenManager
import com.norvidor.libraryrtc.widget.pip.PipManager
import io.reactivex.Single
import java.lang.ref.WeakReference
import me.jessyan.autosize.utils.ScreenUtils

class RtcEngine private constructor(){

    companion object{
        /**
         * Every access returns the same RtcEngine, held by the nested Singleton object, which the
         * JVM creates on first use.
         */
        @JvmStatic
        val instance = Singleton.rtcHelper

        /**
         * Held weakly so the engine does not keep the Application alive; the application getter
         * throws when init never ran or the reference has been cleared.
         */
        private var mWeakReference: WeakReference<Application>? = null

        /**
         * 初始化必须调用
         */
        @JvmStatic
        fun init(application: Application) {
            // Read once here, so statusBarHeight stays 0 until init runs.
            statusBarHeight = ScreenUtils.getStatusBarHeight()
            mWeakReference = WeakReference(application)
        }

        /**
         * 状态栏
         */
        @JvmStatic
        var statusBarHeight = 0
    }

    object Singleton {
        val rtcHelper = RtcEngine()
    }

    /**
     * These call fields are copied from the Builder by build; their private setters mean only
     * members of this class change them.
     */
    var inquiry_id: String? = null
        private set
    var birthday: String? = null
        private set
    var self_view_big = false
        private set
    var user_name: String? = null
        private set
    var user_id: String? = null
        private set
    var chatType = 0
        private set
    var disableOff = false
        private set
    var fullScreen = false
        // 是否是全屏
        private set
    var mViewBackListener: ViewBackListener? = null
        private set

    var mEventCallback: EventCallback? = null
        private set
    /**
     * Filled by startRtc from mChannelInfo; build does not set it.
     */
    var room_id: String? = null
        private set
    /**
     * Set by build, and later replaced through updateToken.
     */
    var token: String? = null
        private set
    /**
     * This setter is public; startRtc throws while it is null, and its room_id becomes room_id.
     */
    var mChannelInfo: ChannelInfo? = null
        // 频道Info
        set
    /**
     * 通话类型
     */
    var dialog_type: Int = -1
        private set
    /**
     * 角色类型
     */
    var rule_type: Int = -1
        private set
    var dialogStatus = 0 // 通话状态
    /**
     * These defaults match the Builder's, so building with an untouched Builder keeps 80, 110, 20
     * and 20.
     */
    var float_width: Int = 80
        private set
    var float_height: Int = 110
        private set
    var float_margin_x: Int = 20
        private set
    var float_margin_y: Int = 20
        private set
    var shrinkable = true
        private set

    private var mBuilder: Builder? = null

    /**
     * Returns true only when no callback is registered, for example after finishDialog cleared it,
     * so true means nobody was notified of the hang-up.
     */
    fun onHangUp(context: Context): Boolean {
        mEventCallback?.let {
            it.onHangUp(context)
        }
        return mEventCallback == null
    }

    // 通话连接成功后回调
    fun onConnected() {
    }

    /**
     * Acts directly on PipManager and does not go through mViewBackListener.
     */
    fun magnifyRtc() {
        PipManager.getInstance().resumeFullScreen()
    }

    // 两个视频视图放大事件
    fun magnifyView() {
        // The safe call makes this, shrinkView and viewBack no-ops while no listener is set.
        mViewBackListener?.onMagnify()
    }

    // 两个视频视图缩小事件
    fun shrinkView() {
        mViewBackListener?.onShrink()
    }

    // 隐藏通话视图
    fun viewBack(view: View) {
        mViewBackListener?.videoView(view)
    }

    val application: Application
        /**
         * @return: getApplication
         * @Description: 获取Application
         */
        get() {
            // A missing init and a collected Application both produce the same plain Exception.
            if (mWeakReference == null) throw Exception("请初始化") else if (mWeakReference!!.get() == null) throw Exception(
                "请初始化"
            )
            return mWeakReference!!.get()!!
        }

    fun startRtc(context: Context) {
        // This throws synchronously, so mChannelInfo must be assigned before this call.
        if (mChannelInfo == null) throw Exception("请调用 enterRoom 接口")
        room_id = mChannelInfo!!.room_id
        val intent = Intent()
        // For any rule_type other than 1, the method only records room_id and opens nothing.
        if (rule_type == 1) {
            intent.setClass(context, VideoChatActivity::class.java)
            intent.putExtra("chat_type", chatType)
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the Application, start
            // the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    fun updateToken(token: String) {
        this.token = token
    }

    // 检查房间号状态
    fun checkRoomStatus(roomId: String): Single<RoomResponse> {
        // No local checks run here; any user or role state is accepted.
        return RtcRetrofitManager.getInstance().getApiService().checkRoomStatus(roomId)
    }

    // 创建/加入一个房间
    @Throws(Exception::class)
    fun createRoom(): Single<RoomResponse> {
        // Unlike enterRoom, these checks throw instead of returning Single.error, so callers need
        // a try/catch around the call itself.
        if (TextUtils.isEmpty(user_id)) throw Exception("userId 不能为空")
        // Only 0 or 1 passes; the unbuilt default of -1, or 2, is rejected.
        if (dialog_type < 0 || dialog_type >= 2) throw Exception("通话类型不正确")
        // birthday and user_name must also be non-null; the !! raises a NullPointerException
        // before any request is made.
        return RtcRetrofitManager.getInstance().getApiService().createRoom(
            CreateRoomRequest(
                inquiry_id, dialog_type,
                UserInfo(birthday!!, user_name!!, user_id!!)
            )
        )
    }

    // 进入一个房间
    fun enterRoom(room_id: String): Single<RoomResponse> {
        // && binds tighter than ||. The check fails if audio, camera or storage permission is
        // missing, or if overlay permission is missing while chatType is 0. For example, chatType
        // 1 with everything but overlay granted passes.
        if (!XXPermissions.isGranted(
                application,
                arrayOf(
                    "android.permission.RECORD_AUDIO",
                    "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            ) || !XXPermissions.isGranted(
                application,
                "android.permission.SYSTEM_ALERT_WINDOW"
            ) && chatType == 0
        ) return Single.error(Exception("没有权限"))
        // Failures here come back as Single.error, so they reach the subscriber's onError and are
        // not thrown.
        if (TextUtils.isEmpty(user_id)) return Single.error(Exception(" user_id 不能为空"))
        if (rule_type < 0 || rule_type >= 2) return Single.error(Exception("角色类型不正确"))
        return RtcRetrofitManager.getInstance().getApiService().enterRoom(
            RoomRequest(
                room_id,
                user_id!!, rule_type
            )
        )
    }

    // 关闭一个房间
    @Throws(Exception::class)
    fun closeRoom(room_id: String): Single<BaseResult<Boolean>> {
        // Like createRoom, these checks throw synchronously.
        if (TextUtils.isEmpty(user_id)) throw Exception(" user_id 不能为空")
        if (rule_type < 0 || rule_type >= 2) throw Exception("角色类型不正确")
        return RtcRetrofitManager.getInstance().getApiService()
            .closeRoom(RoomRequest(room_id, user_id!!, rule_type))
    }

    /**
     * 构建
     */
    fun build(builder: Builder) {
        // Every field is overwritten, including callbacks. A Builder without eventCallback or
        // viewBackListener clears the ones from an earlier build. room_id is not copied.
        mBuilder = builder
        inquiry_id = builder.inquiry_id
        birthday = builder.birthday
        dialog_type = builder.dialog_type
        rule_type = builder.rule_type
        self_view_big = builder.self_view_big
        user_id = builder.user_id
        user_name = builder.user_name
        float_width = builder.float_width
        float_height = builder.float_height
        float_margin_x = builder.float_margin_x
        float_margin_y = builder.float_margin_y
        token = builder.token
        chatType = builder.chatType
        disableOff = builder.disableOff
        fullScreen = builder.fullScreen
        shrinkable = builder.shrinkable
        mEventCallback = builder.eventCallback
        mViewBackListener = builder.viewBackListener
    }

    /**
     * Clearing the callbacks first makes a later onHangUp return true. The FINISH broadcast
     * reaches only receivers registered with LocalBroadcastManager in this process.
     */
    fun finishDialog(context: Context) {
        mEventCallback = null
        mViewBackListener = null
        FullScreenManager.getInstance().release()
        PipManager.getInstance().release()
        AliRtcManager.getInstance().release()
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("FINISH"))
    }

    /**
     * Each property has a private setter, so only the chained methods below change it, and each
     * method returns this for chaining.
     */
    class Builder {
        var inquiry_id: String? = null
            private set
        var birthday: String? = null
            private set
        var dialog_type: Int = -1
            private set
        var rule_type: Int = -1
            private set
        var self_view_big = false
            private set
        var user_name: String? = null
            private set
        var user_id: String? = null
            private set
        var float_width: Int = 80
            private set
        var float_height: Int = 110
            private set
        var float_margin_x: Int = 20
            private set
        var float_margin_y: Int = 20
            private set
        var chatType = 0
            private set
        var room_id: String? = null
            private set
        var token: String? = null
            private set
        var disableOff = false
            private set
        var fullScreen = false
            private set
        var shrinkable = true
            private set
        var eventCallback: EventCallback? = null
            private set

        var viewBackListener: ViewBackListener? = null
            private set

        /**
         * 问诊 id
         */
        fun inquiryId(inquiryId: String): Builder {
            inquiry_id = inquiryId
            return this
        }

        /**
         * birthday 患者生日
         */
        fun birthday(birthday: String?): Builder {
            this.birthday = birthday
            return this
        }

        /**
         * 患者视图大
         */
        fun selfViewBig(selfViewBig: Boolean): Builder {
            self_view_big = selfViewBig
            return this
        }

        /**
         * user_name 患者姓名
         */
        fun userName(userName: String?): Builder {
            user_name = userName
            return this
        }

        /**
         * user_id 用户 id
         */
        fun userId(userId: String?): Builder {
            user_id = userId
            return this
        }

        /**
         * com.norvidor.libraryrtc.widget.pip.PipView设置宽度，默认值80
         */
        fun floatWidth(floatWidth: Int): Builder {
            float_width = floatWidth
            return this
        }

        /**
         * com.norvidor.libraryrtc.widget.pip.PipView设置高度，默认值110
         */
        fun floatHeight(floatHeight: Int): Builder {
            float_height = floatHeight
            return this
        }

        /**
         * com.norvidor.libraryrtc.widget.pip.PipView设置左右边跟屏边的距离，默认值20
         */
        fun floatMarginX(floatMarginX: Int): Builder {
            float_margin_x = floatMarginX
            return this
        }

        /**
         * com.norvidor.libraryrtc.widget.pip.PipView设置顶部距离顶部状态栏的距离，默认值20
         */
        fun floatMarginY(floatMarginY: Int): Builder {
            float_margin_y = floatMarginY
            return this
        }

        /**
         * dialog_type 通话类型，取值 0 或 1
         */
        fun dialogType(dialogType: Int): Builder {
            dialog_type = dialogType
            return this
        }

        /**
         * rule_type 角色类型，取值 0 或 1
         */
        fun ruleType(ruleType: Int): Builder {
            rule_type = ruleType
            return this
        }

        /**
         * chat_type 传给通话页面；为 0 时进入房间需要悬浮窗权限
         */
        fun chatType(chatType: Int): Builder {
            this.chatType = chatType
            return this
        }

        /**
         *设置token 用于更新用的
         */
        fun token(token: String): Builder {
            this.token = token
            return this
        }

        /**
         * The value is copied into RtcEngine.disableOff by build.
         */
        fun disableOff(disableOff: Boolean): Builder {
            this.disableOff = disableOff
            return this
        }

        /**
         * 全屏
         */
        fun fullScreen(fullScreen: Boolean): Builder {
            this.fullScreen = fullScreen
            return this
        }

        /**
         * 是否可缩小
         */
        fun shrinkable(shrinkable: Boolean): Builder {
            this.shrinkable = shrinkable
            return this
        }

        /**
         * 通话状态返回监听
         */
        fun eventCallback(eventCallback: EventCallback): Builder {
            this.eventCallback = eventCallback
            return this
        }

        /**
         * 视图状态返回监听
         */
        fun viewBackListener(viewBackListener: ViewBackListener): Builder {
            this.viewBackListener = viewBackListener
            return this
        }
    }

    /**
     * 通话状态返回监听
     */
    interface EventCallback {
        /**
         * Invoked from RtcEngine.onHangUp with the context that method receives.
         */
        fun onHangUp(context: Context)
    }

    /**
     * 视图状态返回监听
     */
    interface ViewBackListener {
        /**
         * onMagnify, onShrink and videoView are invoked by magnifyView, shrinkView and viewBack
         * respectively.
         */
        fun onMagnify()
        fun onShrink()
        fun videoView(view: View)
    }
}
