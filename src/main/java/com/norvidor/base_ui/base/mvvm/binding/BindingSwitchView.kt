/*
 * Lets data-binding layouts drive a SwitchView's checked state via isChecked.
 */
package com.norvidor.base_ui.base.mvvm.binding

import androidx.databinding.BindingAdapter
import com.norvidor.zheb.view.SwitchView

@BindingAdapter(value = ["isChecked"])
fun SwitchView.isChecked(checked : Boolean){
    setChecked(checked)
}
