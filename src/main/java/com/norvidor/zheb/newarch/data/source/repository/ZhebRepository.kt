/*
 * Wraps a remote and a local data source behind one shared repository instance and turns each
 * remote status into a single Resource emitted from a cold Flow. Most remote calls map success
 * with data to Success, success without data to Empty, an expired token to TokenIsTired and any
 * other failure to Error carrying the response message. Some results are written to the local
 * source, such as the updated user, decrypted cards and banner ads. Purely local reads are wrapped
 * in a Success.
 */
package com.norvidor.zheb.newarch.data.source.repository

import com.norvidor.base_utils.data.entity.MenuItem
import com.norvidor.base_utils.utils.DES3Utils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.User
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.RecommendCode
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.old.request.UpdateUserInfoRequest
import com.norvidor.zheb.newarch.data.old.respone.GetProblemCasesResponse
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.request.JianboRecommendListRequest
import com.norvidor.zheb.newarch.data.response.CardListResponse
import com.norvidor.zheb.newarch.data.response.CaseCountListResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.data.source.base.IZhebRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.data.source.local.IZhebLocalDataSource
import com.norvidor.zheb.newarch.data.source.remote.IZhebRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ZhebRepository private constructor(
    private val remote: IZhebRemoteDataSource,
    private val local: IZhebLocalDataSource
) : IZhebRepository {

    companion object {
        /**
         * Shared instance, created lazily by getInstance; the sources passed on that first call
         * are the ones every later caller gets.
         */
        private var instance: ZhebRepository? = null

        @JvmStatic
        fun getInstance(
            remote: IZhebRemoteDataSource,
            local: IZhebLocalDataSource
        ): ZhebRepository {
            // Only the first call constructs; later calls return the existing instance and ignore
            // the sources they pass.
            if (instance == null) {
                instance = ZhebRepository(remote, local)
            }
            return instance!!
        }
    }

    override suspend fun checkCard(cardNo: String): Flow<Resource<CheckCardResponse>> = flow {
        // The remote call runs only when the flow is collected, and runs again on each collection.
        val status = remote.checkCard(cardNo)
        if (status.isSuccess) {
            // The nullable cast lets missing data reach the Empty branch instead of failing the
            // cast.
            val data = status.data as CheckCardResponse?
            if (data == null) {
                emit(Resource.Empty)
            } else {
                emit(Resource.Success(data))
            }
        } else {
            if (status.isTokenExpire) {
                emit(Resource.TokenIsTired)
            } else {
                emit(Resource.Error(Exception(status.responseMessage)))
            }
        }
    }

    override suspend fun getUserInfo(): Flow<Resource<User?>> = flow {
        // Always Success, even when the local source has no user and returns null.
        emit(Resource.Success(local.getUserInfo()))
    }

    override suspend fun updateUserInfo(user: User) = flow {
        // Copies only these profile fields from the user into the request; other User fields are
        // not sent.
        val req = UpdateUserInfoRequest()
        req.realName = user.real_name
        req.nickName = user.nick_name
        req.headThumb = user.head_thumb
        req.provinceId = user.province_id
        req.cityId = user.city_id
        req.countyId = user.county_id
        req.userAddr = user.user_addr
        req.userSex = user.user_sex
        val status = remote.updateUserInfo(req)
        if (status.isSuccess) {
            // The local user is overwritten only after the server accepts the change, so a failed
            // update leaves the cached profile as it was.
            local.updateUserInfo(user)
            emit(Resource.Success(true))
        } else {
            if (status.isTokenExpire) {
                emit(Resource.TokenIsTired)
            } else {
                emit(Resource.Error(Exception(status.responseMessage)))
            }
        }
    }

    override suspend fun getCardList(): Flow<Resource<List<MCard>>> = flow {
        val status = remote.getCardList()
        if (status.isSuccess) {
            var cardList = status.data as CardListResponse?
            val newList = cardList?.cardList?.let {
                it.map { card ->
                    // 解析加密信息
                    card.pin = DES3Utils.decrypt(card.pin)
                    card.mcMobile = DES3Utils.decrypt(card.mcMobile)
                    card.idNum = DES3Utils.decrypt(card.idNum)
                    card
                }.toList()
            }
            // Runs before the null check, so when the server sends no list the cached card list is
            // replaced with an empty one.
            local.saveCardList(newList?: mutableListOf())
            if (newList == null) {
                emit(Resource.Empty)
            } else {
                // Writes the same decrypted list to the local source a second time.
                local.saveCardList(newList)
                emit(Resource.Success(newList))
            }
        } else if (status.isTokenExpire) {
            emit(Resource.TokenIsTired)
        } else {
            emit(Resource.Error(Exception(status.responseMessage)))
        }
    }

    override suspend fun getProblemCases(cardId: String): Flow<Resource<GetProblemCasesResponse>> =
        flow {
            val status = remote.getProblemCases(cardId)
            if (status.isSuccess) {
                val data = status.data as GetProblemCasesResponse?
                if (data == null) {
                    emit(Resource.Empty)
                } else {
                    emit(Resource.Success(data))
                }
            } else if (status.isTokenExpire) {
                emit(Resource.TokenIsTired)
            } else {
                emit(Resource.Error(Exception(status.responseMessage)))
            }
        }

    override suspend fun getCaseCount(cardId: String, canPhotoClaim: Int) = flow {
        val status = remote.getCaseCount(cardId, canPhotoClaim)
        if (status.isSuccess) {
            val response = status.data as CaseCountListResponse?
            if (response == null) {
                emit(Resource.Empty)
            } else {
                emit(Resource.Success(response))
            }
        } else if (status.isTokenExpire) {
            emit(Resource.TokenIsTired)
        } else {
            emit(Resource.Error(Exception(status.responseMessage)))
        }
    }

    override suspend fun getCurrentCity(locationPermissionGranted: Boolean) = flow {
        emit(Resource.Success(local.getCurrentCity(locationPermissionGranted)))
    }

    override suspend fun getUnSignedProtocol() = flow {
        val status = remote.getUnSignedProtocol()
        if (status.isSuccess) {
            val data = status.data as UnSignedProtocolEntity?
            if (data == null) {
                // Missing data here is reported as Error, not Empty as in the other remote calls.
                emit(Resource.Error(Exception("未知错误")))
            } else {
                emit(Resource.Success(data))
            }
        } else if (status.isTokenExpire) {
            emit(Resource.TokenIsTired)
        } else {
            emit(Resource.Error(Exception(status.responseMessage)))
        }
    }

    /**
     * The request is built when this method is called, not when the flow is collected, so the
     * stored city is read at call time.
     */
    override suspend fun getRecommendList(code: String): Flow<Resource<List<JsRecommendItemExt>>> {
        val req = JianboRecommendListRequest()
        req.rpCode = code
        // 此固定值
        req.areaId =
            PreferenceUtils.getString(
                ModuleZhebAppInit.application,
                "select_cityid",
                "110100"
            )?.toInt()

        return flow {
            // 这里仅适用于banner
            if (code == RecommendCode.RECOMMEND_BANNER.rpCode) {
                val list = local.getHomeBannerAd()
                if (list != null) {
                    emit(Resource.Success(list))
                }
            }
            val status = remote.getRecommendList(req)
            if (status.isSuccess) {
                if (code == RecommendCode.RECOMMEND_BANNER.rpCode) {
                    val list = status.data as RecommendItemListResponse?
                    val data = list?.list
                    // Any non-null list is cached, including an empty one, which replaces the
                    // previous banner cache.
                    if (data != null) {
                        local.saveHomeBannerAd(data)
                    }
                }

                // 通过app服务器获取数据
                val data = status.data as RecommendItemListResponse?
                if (data == null) {
                    emit(Resource.Empty)
                } else {
                    val list = data.list
                    if (list == null) {
                        emit(Resource.Empty)
                    } else {
                        if (list.isEmpty()) {
                            emit(Resource.Empty)
                        } else {
                            emit(Resource.Success(list))
                        }
                    }
                }
            } else {
                // A failed request still follows any cached banner already emitted, so the
                // collector sees Success and then TokenIsTired or Error.
                if (status.isTokenExpire) {
                    emit(Resource.TokenIsTired)
                } else {
                    emit(Resource.Error(Exception(status.responseMessage)))
                }
            }
        }
    }

    override suspend fun getGwMineFunctionList(card: MCard): Flow<Resource<List<MenuItem>>> = flow {
        // Always Success; the menu is built by the local source from the given card.
        emit(Resource.Success(local.getGwMineFunctionList(card)))
    }

    override suspend fun getWaterMarkString(card: MCard?): Flow<Resource<String>> = flow {
        // Always Success; the card may be null, and the local source decides the watermark text in
        // that case.
        emit(Resource.Success(local.getWaterMarkString(card)))
    }

}
