package com.norvidor.zheb.newarch.data.entity

/**
 * 门店信息
 */
class OrganizationEntity {

    var id: String? = null

    var orgCode: String? = null

    var orgName: String? = null

    var orgPath: String? = null

    /**
     * Holds -1 until a real type is assigned.
     */
    var orgType: Int = -1

    var parentOrgCode: String? = null

    var remark: String? = null

    /**
     * Equality is decided by id alone; the other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return this.id == (other as OrganizationEntity).id
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (orgCode?.hashCode() ?: 0)
        result = 31 * result + (orgName?.hashCode() ?: 0)
        result = 31 * result + (orgPath?.hashCode() ?: 0)
        result = 31 * result + orgType
        result = 31 * result + (parentOrgCode?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        return result
    }
}
