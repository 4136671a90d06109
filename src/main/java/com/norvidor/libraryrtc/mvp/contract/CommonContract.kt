/*
 * Pairs a presenter that closes a room from a RoomRequest with a view that can end its screen,
 * both built on the base MVP types.
 */
package com.norvidor.libraryrtc.mvp.contract

import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.libraryrtc.data.net.request.RoomRequest

interface CommonContract {
    interface Presenter : BasePresenter {
        /**  关闭房间
         * @param roomRequest   [RoomRequest]
         * */
        fun closeRoom(roomRequest: RoomRequest)
    }
    interface View :BaseView{
        /** 结束界面 */
        fun kill()
    }
}
