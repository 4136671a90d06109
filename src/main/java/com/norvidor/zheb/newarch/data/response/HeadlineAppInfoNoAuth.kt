/*
 * Groups the drug, video and true-or-false headline parts, each possibly null.
 */
package com.norvidor.zheb.newarch.data.response

data class HeadlineAppInfoNoAuth(
    var headLineDrug: HeadLineDrugNoAuth?, var headLineVideo: HeadLineVideoNoAuth?,
    var trueOrFalse: TrueOrFalseNoAuth?
)
