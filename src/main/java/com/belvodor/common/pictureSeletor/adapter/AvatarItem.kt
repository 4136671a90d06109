/*
 * One row: a male and a female preset avatar, each as a drawable id plus a URL.
 */
package com.belvodor.common.pictureSeletor.adapter

import androidx.annotation.DrawableRes

class AvatarItem(
    @DrawableRes val maleAvatarResId: Int,
    val maleAvatarUrl: String,
    @DrawableRes val femaleAvatarResId: Int,
    val femaleAvatarUrl: String
)
