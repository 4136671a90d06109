/*
 * Nullable per-relation member counts, a total count and a flag for hiding the family-count limit
 * tip.
 */
package com.norvidor.base_utils.data.entity

/**
 *
 * Description: 查询互联家庭添加成员权限限制
 *
 */
class LinkedAdditionLimitedEntity {
    var father_count : Int? = null
    var mother_count : Int? = null
    var spouse_count : Int? = null
    var child_count : Int? = null
    var total_count : Int? = null
    var family_count_limit_tip_hidden : Boolean? = null
}
