/*
 * Holds the ID card screen's LiveData: the requested side and its prompt, the side and text
 * recognised from the last capture, and the captured photo path.
 */
package com.norvidor.zheb.newarch.mvvm.ui.idocr

import androidx.lifecycle.MutableLiveData
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel

class IdCardOcrViewModel : BaseViewModel() {
    val requirementIdTypeIsFront = MutableLiveData<Boolean>()
    val requirementIdType = MutableLiveData<Int>()
    val ocrCameraShootTip = MutableLiveData<CharSequence>()
    val ocrResult = MutableLiveData<CharSequence>()
    val ocrResultType = MutableLiveData<Int>()
    val photoPath = MutableLiveData<String>()
}
