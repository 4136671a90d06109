/*
 * Holds a user's sign-in state: flag, count, last time and ids.
 */
package com.norvidor.zheb.newarch.data.entity

class SignStateEntity {
    val sign_flag =0

    val signin_count =0

    val last_time: String? =null

    val user_id =0

    val created_at: String? =null

    val id =0
}
