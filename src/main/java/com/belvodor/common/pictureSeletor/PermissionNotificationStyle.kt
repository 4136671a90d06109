/*
 * Optional colours for a permission notification; each one stays null until it is set.
 */
package com.belvodor.common.pictureSeletor

class PermissionNotificationStyle(
    var backgroundColor: Int? = null,
    var titleColor: Int? = null,
    var descColor: Int? = null
)
