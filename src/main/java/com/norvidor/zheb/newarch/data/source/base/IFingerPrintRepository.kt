package com.norvidor.zheb.newarch.data.source.base

import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.request.CloseBiometricPay
import com.norvidor.zheb.newarch.data.request.OpType
import com.norvidor.zheb.newarch.data.request.VerifyBiometricTokenRequest
import com.norvidor.zheb.newarch.data.response.BiometricTokenResponse
import com.norvidor.zheb.newarch.data.response.CheckBiometricPayStateResponse
import com.norvidor.zheb.newarch.data.response.VerifyBiometricTokenResponse
import kotlinx.coroutines.flow.Flow

/**
 * 指纹
 */
interface IFingerPrintRepository {

    /**
     * 检测是否开启指纹支付
     * */
    suspend fun checkBiometricPayState(request: CheckBiometricPayStateRequest):Flow<Resource<CheckBiometricPayStateResponse>>

    /**
     * 关闭人脸，指纹数据
     *
     * @param request 关闭人脸，指纹数据请求体
     */
    suspend fun closeBiometricPay(request: CloseBiometricPay):Flow<Resource<Boolean>>

    /**
     * 获取指纹秘钥
     *
     * @param userId      用户ID
     * @param cardNo      卡号
     * @param order       订单号
     */
    suspend fun getBiometricToken(userId:String,cardNo:String,order:String):Flow<Resource<BiometricTokenResponse>>


    /**
     * 开通生物识别支付
     *
     * @param userId    用户ID
     * @param cardNo    卡号
     * @param password  密码
     * @param deviceNo  设备号
     * @param opType    操作类型
     * @param orderNo   订单号
     */
    suspend fun  openBiometricPay(
        userId: String,
        cardNo: String,
        password: String? = null,
        deviceNo: String,
        @OpType opType: Int,
        orderNo: String
    ):Flow<Resource<Boolean>>


    /**
     * Verifies a biometric token for payment; the result arrives through the returned flow as a
     * Resource, so callers must handle Loading, Error and Empty as well as Success.
     */
    suspend fun verifyBiometricPay(request: VerifyBiometricTokenRequest):Flow<Resource<VerifyBiometricTokenResponse>>




}
