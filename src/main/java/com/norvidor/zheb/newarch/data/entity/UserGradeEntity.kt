/*
 * Describes a user's grade: its code, wealth range, names, icons, notes and expiry. Other code can
 * read these fields but not set them. The class implements Parcelable, with a companion CREATOR
 * that Android uses to rebuild instances.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcel
import android.os.Parcelable

class UserGradeEntity() : Parcelable {
    var grade_code: Int = 0//获取用户等级Code
        private set
    var min_wealth: Int = 0//最小积分
        private set
    var max_wealth: Int = 0//最大可用积分
        private set
    var grade_name: String? = null//等级名称
        private set
    var icon_src: String? = null//Icon地址
        private set
    var big_icon_src: String? = null//大Icon地址
        private set
    var des: String? = null//等级描述
        private set
    var remark: String? = null//规则备注
        private set
    var total_wealth: Int = 0//总积分
        private set
    var expire_date:String?=null//过期时间
        private set
    var up_or_keep_grade:String?=null
        private set
    var showed: Boolean = false//是否展示成长值弹窗
        private set
    /**
     * CREATOR.createFromParcel calls this constructor. It delegates to the no-argument
     * constructor, so every field starts at its declared default.
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Returns 0, meaning the parceled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserGradeEntity> {
        override fun createFromParcel(parcel: Parcel): UserGradeEntity {
            return UserGradeEntity(parcel)
        }

        /**
         * Returns an array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<UserGradeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
