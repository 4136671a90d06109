/*
 * Holds a user's wealth and integral figures; setters are private, so other code only reads them,
 * each defaulting to zero.
 */
package com.norvidor.zheb.newarch.data.entity

class TotalIntegralEntity {
    var user_id:Int=0
        private set
    var user_wealth:Double=0.toDouble()
        private set
    var deductible_amount:Double=0.toDouble()
        private set
    var wealth_type:Int=0
        private set
    var total_integral:Double=0.toDouble()
        private set
}
