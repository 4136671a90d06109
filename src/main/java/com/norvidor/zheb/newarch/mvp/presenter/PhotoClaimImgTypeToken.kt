/*
 * Keeps the generic List<PhotoClaimMedicalItem> type so Gson can deserialize that list.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem

internal class PhotoClaimImgTypeToken : TypeToken<List<PhotoClaimMedicalItem>>()
