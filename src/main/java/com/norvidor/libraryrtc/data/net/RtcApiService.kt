/*
 * Declares the Retrofit interface for the room service's HTTP calls. These calls check a room's
 * status, fetch a token, create, enter and close rooms, send heartbeats and look up a room for a
 * user. Retrofit generates the implementation at runtime. Most calls return RxJava Single, the
 * heartbeat and lookup calls return Observable, and one create variant returns a plain Call.
 */
package com.norvidor.libraryrtc.data.net

import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.libraryrtc.data.entity.RoomInfo
import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest
import com.norvidor.libraryrtc.data.net.request.HeartBeatRequest
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RtcApiService {
    @GET("rooms/{id}#url_ignore")
    fun checkRoomStatus(
        @Path("id") id:String
    ): Single<RoomResponse>

    /**
     * The access id and secret travel as URL query parameters, and the response body is delivered
     * as a bare String.
     */
    @GET("token#url_ignore")
    fun getToken(
        @Query("access_id") access_id:String,
        @Query("access_secret") access_secret:String,
    ):Single<String>

    @POST("room/create#url_ignore")
    fun createRoom(
        @Body createRoomRequest: CreateRoomRequest
    ): Single<RoomResponse>

    /**
     * This hits the same endpoint as createRoom but returns a Retrofit Call, so the caller can run
     * it with execute() on its own thread or enqueue it.
     */
    @POST("room/create#url_ignore")
    fun createRoomSync(
        @Body createRoomRequest: CreateRoomRequest
    ): Call<RoomResponse>

    @POST("room/enter#url_ignore")
    fun enterRoom(
        @Body body:RoomRequest
    ): Single<RoomResponse>

    @POST("room/close#url_ignore")
    fun closeRoom(
        @Body body:RoomRequest
    ): Single<BaseResult<Boolean>>

    /**
     * Unlike the room calls, this returns an Observable rather than a Single.
     */
    @POST("room/heartbeat#url_ignore")
    fun heartBeat(
        @Body body:HeartBeatRequest
    ): Observable<BaseResult<Boolean>>

    @GET("test/room#url_ignore")
    fun getRoomId(
        @Query("user_id") user_id:String
    ): Observable<BaseResult<RoomInfo>>
}
