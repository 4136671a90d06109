package com.norvidor.base_utils.data.entity

class MenuItem @JvmOverloads constructor(var icon : Int, var actionName : String, displayName: String = "", var pinyin: String) {

    // Falls back to the action name when no display name is set
    var displayName : String = displayName
        get() = if(field.isEmpty()) actionName else field
}
