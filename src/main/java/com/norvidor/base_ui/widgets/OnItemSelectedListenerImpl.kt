/*
 * Holds optional lambdas for the two AdapterView selection events; either one may be left null.
 */
package com.norvidor.base_ui.widgets

import android.view.View
import android.widget.AdapterView

class OnItemSelectedListenerImpl {

    var onItemSelected: ((parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit)? = null


    var onNothingSelected: ((parent: AdapterView<*>?) -> Unit)? = null

}
