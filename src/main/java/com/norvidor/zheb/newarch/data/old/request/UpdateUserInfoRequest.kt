/*
 * Holds the profile fields a user may change, on top of the signed param-map base. Every field is
 * nullable, and Gson names each one in snake_case.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest

class UpdateUserInfoRequest : BaseSignParamMapRequest(){
    @SerializedName("head_thumb")
    var headThumb:String? = null

    /*
    性别1男2女
     */
    @SerializedName("user_sex")
    var userSex: String? = null

    @SerializedName("nick_name")
    var nickName: String? = null

    @SerializedName("user_addr")
    var userAddr: String? = null

    /*
      真实名称
     */
    @SerializedName("real_name")
    var realName: String? = null

    /**
     * Province, city and county ids are nullable Ints, so an unset region stays null instead of
     * becoming 0.
     */
    @SerializedName("province_id")
    var provinceId:Int ? = null

    @SerializedName("city_id")
    var cityId:Int ? = null

    @SerializedName("county_id")
    var countyId:Int ? = null
}
