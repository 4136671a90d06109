/*
 * One display row of a title and its value; both default to an empty string but may be null.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

data class ItemInfo(
        val title : String ? = "" ,//名称
        val value :String ? = ""   //值
)
