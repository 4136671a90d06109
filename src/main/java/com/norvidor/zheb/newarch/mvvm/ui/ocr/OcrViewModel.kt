/*
 * Holds the OCR screen's state as LiveData: a card number, a front-side ID card entity, a photo
 * path, an integer OCR type and principle text, with no logic of its own.
 */
package com.norvidor.zheb.newarch.mvvm.ui.ocr

import androidx.lifecycle.MutableLiveData

import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.zheb.newarch.data.entity.IdCardFrontEntity

class OcrViewModel  : BaseViewModel(){

    val cardNo = MutableLiveData<String>()

    val idEntity = MutableLiveData<IdCardFrontEntity>()

    val photoPath = MutableLiveData<String>()

    val ocrType = MutableLiveData<Int>()

    val principleText = MutableLiveData<String>()

}
