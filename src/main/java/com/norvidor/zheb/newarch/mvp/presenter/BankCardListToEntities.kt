/*
 * Unwraps a bank card list response: on success it returns the data, which may be null, and
 * otherwise it throws with the server message or a fixed fallback.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import io.reactivex.functions.Function

class BankCardListToEntities : Function<BaseResult<List<BankCardEntity>>, List<BankCardEntity>?> {
    override fun apply(t: BaseResult<List<BankCardEntity>>): List<BankCardEntity>? {
        return if (t.isSuccess) t.data else throw Exception(t.msg ?: "获取转账账号列表失败")
    }
}
