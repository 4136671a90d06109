/*
 * Mutable store record; identity in sets and maps rests only on id.
 */
package com.norvidor.zheb.newarch.data.entity

/**
 * 门店信息
 */
class OrganizationEntity {

    var id: String? = null

    var orgCode: String? = null

    var orgName: String? = null

    var orgPath: String? = null

    var orgType: Int = -1

    var parentOrgCode: String? = null

    var remark: String? = null

    override fun equals(other: Any?): Boolean {
        // Two records with null ids compare equal, since null == null holds.
        return other is OrganizationEntity && this.id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
