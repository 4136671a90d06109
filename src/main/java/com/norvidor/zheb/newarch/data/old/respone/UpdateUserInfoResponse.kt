/*
 * Maps the JSON field task_score of a user-info update response to taskScore.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.google.gson.annotations.SerializedName

data class UpdateUserInfoResponse(
    @SerializedName("task_score") val taskScore:Int, //任务积分
)
