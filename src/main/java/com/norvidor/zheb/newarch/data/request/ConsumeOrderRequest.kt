/*
 * Holds an mc_ids string list and an integer order, with no serialization annotations.
 */
package com.norvidor.zheb.newarch.data.request

data class ConsumeOrderRequest(
    var mc_ids: List<String>,
    var order: Int
)
