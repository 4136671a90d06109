package com.norvidor.zheb.newarch.data.entity.medicalentities

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Wraps the whole private doctor list as one adapter row; a null list in the constructor leaves it
 * empty rather than failing.
 */
class PrivateDoctorListBean : MultiItemEntity {
    var privateDoctorList: MutableList<PrivateDoctorBean> = mutableListOf()

    constructor() {}

    constructor(privateDoctorList: List<PrivateDoctorBean>?) {
        if (privateDoctorList != null) {
            this.privateDoctorList.addAll(privateDoctorList)
        }
    }

    // Item type for the private doctor list in the multi-type adapter
    override val itemType: Int
        get() = 99
}
