/*
 * Pairs a list of medals with a list of prizes in one value.
 */
package com.norvidor.zheb.newarch.data.entity

import com.norvidor.protocal.base.restful.entity.MedalBean

data class MedalPrices(
    val medals: List<MedalBean>,
    val prizes: List<Prize>
)
