/*
 * Holds front-side ID card text; @Parcelize generates Parcelable code so it fits in Intents.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IdCardFrontEntity(
    var address: String,
    var birth: String,
    var cardNumber: String,
    var name: String,
    var nation: String,
    var sex: String
) : Parcelable
