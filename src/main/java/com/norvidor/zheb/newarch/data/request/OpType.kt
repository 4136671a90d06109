/*
 * Runtime-retained marker for Int values that pick whether an operation targets a card or an order
 * number.
 */
package com.norvidor.zheb.newarch.data.request

@Retention(AnnotationRetention.RUNTIME)
annotation class OpType {

    companion object {
        // 卡片维度
        const val CARD = 0
        // 订单号维度
        const val ORDER_NUMBER = 1
    }
}
