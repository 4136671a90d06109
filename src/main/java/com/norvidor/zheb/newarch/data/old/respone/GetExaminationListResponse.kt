/*
 * Gson-mapped list of Team entries with a total count; both stay null when their keys are absent.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.Team

data class GetExaminationListResponse(

    @SerializedName("team_list")
    var teamList: List<Team>?,

    @SerializedName("total_count")
    var totalCount: Int?
)
