/*
 * Mutable pair holding an in-use flag and a valid-times count.
 */
package com.norvidor.zheb.newarch.data.entity

class TimesAndUsingState(var in_use: Boolean, var valid_times: Int)
