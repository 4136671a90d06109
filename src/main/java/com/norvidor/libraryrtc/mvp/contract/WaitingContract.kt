package com.norvidor.libraryrtc.mvp.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView

/**
 * @Description 等待界面
 */

interface WaitingContract {
    /**
     * Waiting screen callbacks; error() ends the waiting page.
     */
    interface View : BaseView {
        /** 等待界面异常
         * 结束等待页面
         * */
        fun error()

        /** 关闭房间 */
        fun closeRoomSuccess(isSuccess: Boolean)
    }

    /**
     * user_role is 0 for doctor and 1 for patient when closing a room.
     */
    interface Presenter : BasePresenter {
        /**  关闭房间
         * @param room_id   房间号
         * @param user_id   用户id
         * @param user_role 医生 :0 患者:1
         * */
        fun closeRoom(room_id: String, user_id: String, user_role: Int)
    }
}
