/*
 * Turns an update-check JSON reply into an UpdateEntity for the update library. The installed
 * version code decides whether an update is offered and whether it is forced, and the manual flag
 * lets manual checks see updates that are not marked for automatic update.
 */
package com.belvodor.lib.utils.network.xupdate

import com.belvodor.lib.utils.GsonHelper
import com.belvodor.lib.utils.network.xupdate.entity.AppVersionInfo
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser

class UpdateParser @JvmOverloads constructor(
    private val currentVersionCode: Int,
    private val isManualUpdate: Boolean = false,
) : IUpdateParser {
    /**
     * Returning true marks parsing as asynchronous, but the callback overload below still parses
     * at once and hands the result straight over.
     */
    override fun isAsyncParser(): Boolean {
        return true
    }

    override fun parseJson(json: String?): UpdateEntity {
        json?.let { GsonHelper.stringToBean(it, AppVersionInfo::class.java) }?.let { obj ->

            // 判断是否要强制更新
            if (obj.isForceUpdate || currentVersionCode >= obj.lowestVersion) {

            } else {
                // Forcing is switched on when the installed version is below lowestVersion, e.g.
                // installed 5 with lowestVersion 7.
                obj.isForceUpdate = true
            }

            // A server version that is not newer means no update. A newer version is still hidden
            // unless the server marks it for automatic update or the check was started manually.
            if (obj.versionCode <= currentVersionCode) {
                return UpdateEntity().setHasUpdate(false)
            } else if (!obj.isAutoUpdate && !isManualUpdate) {
                return UpdateEntity().setHasUpdate(false)
            } else {
                val entity = UpdateEntity().setHasUpdate(true)
                    .setForce(obj.isForceUpdate)
                    .setUpdateContent(obj.desc)
                    .setVersionCode(obj.versionCode)
                    .setVersionName(obj.versionName)
                    .setDownloadUrl(obj.appurl + "#url_ignore")  // 添加#url_ignore标识
                obj.apkSize?.let { entity.setSize(it) }

                return entity
            }
        }
        // Reached when json is null or stringToBean gives null.
        return UpdateEntity().setHasUpdate(false)
    }

    override fun parseJson(json: String?, callback: IUpdateParseCallback?) {
        callback?.onParseResult(this.parseJson(json))
    }
}
