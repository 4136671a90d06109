/*
 * Holds cloud-synced visibility switches and URLs for app functions, keyed by pinyin, and signals
 * changes through DataCache's setChanged and notifyObservers. updateFunctionCloudConfig replaces
 * all state. The home_top_menus entry fills a separate home-top list and URL map, while every
 * other entry, and each of its sub-URLs, goes into the main config map. The readers then answer
 * visibility and URL queries, falling back to defaults when a key or URL is missing or blank.
 * dispose empties the same three collections.
 */
package com.norvidor.base_utils.customized

import com.norvidor.base_utils.data.DataCache
import com.norvidor.base_utils.data.ZhebFunctionKeyValue

/**
 * 医院的功能的开关
 */
object HospitalFunctionCloudConfig : DataCache() {

    private val configs = mutableMapOf<String, MainConfig>()

    private val homeTopFunctionsConfig = mutableMapOf<String, MainConfig>()

    val homeTopFunctionList = mutableListOf<String>()

    /**
     * A fixed list of pinyin keys, built once from ZhebFunctionKeyValue, that isHospitalFunction
     * checks membership against.
     */
    private val hospitalFunctions: MutableList<String> =
        arrayListOf<String>().apply {
            addAll(
                ZhebFunctionKeyValue.getFunctionList(
                    ZhebFunctionKeyValue.JKWJ,
                    ZhebFunctionKeyValue.JKJY,
                    ZhebFunctionKeyValue.SYSM,
                    ZhebFunctionKeyValue.TFB,
                    ZhebFunctionKeyValue.MBDZ,
                    ZhebFunctionKeyValue.HYB,
                    ZhebFunctionKeyValue.SBHY,
                    ZhebFunctionKeyValue.FXBG,
                    ZhebFunctionKeyValue.JTYS,
                    ZhebFunctionKeyValue.WZDD,
                    ZhebFunctionKeyValue.ZXRL,
                    ZhebFunctionKeyValue.GZYS,
                    ZhebFunctionKeyValue.KPSP,
                    ZhebFunctionKeyValue.SZSJ,
                    ZhebFunctionKeyValue.DJHY,
                    ZhebFunctionKeyValue.YUANFU,
                    ZhebFunctionKeyValue.JIANKANGZIXUN,
                    ZhebFunctionKeyValue.ZYNK,
                )
            )
        }

    /**
     * 是否是医院的功能
     */
    fun isHospitalFunction(key: String): Boolean {
        return hospitalFunctions.contains(key)
    }

    const val HOME_TOP_MENUS = "home_top_menus"

    /**
     * 更新同步的配置
     */
    fun updateFunctionCloudConfig(configs: Map<String, MainConfig>?) {
        // All three collections are cleared first, so a null or empty configs map leaves nothing
        // configured.
        this.configs.clear()
        this.homeTopFunctionsConfig.clear()
        this.homeTopFunctionList.clear()
        configs?.forEach { map ->
            val key = map.key
            // The home-top entry never goes into configs, so isFunctionShow(HOME_TOP_MENUS)
            // returns false.
            if (key == HOME_TOP_MENUS) {
                val menus = map.value.menus
                menus?.let { menuList ->
                    this.homeTopFunctionList.addAll(menuList)
                    menuList.forEach { pinyin ->
                        val url = map.value.subUrls?.get(pinyin) ?: ""
                        homeTopFunctionsConfig[pinyin] = MainConfig(true, url)
                    }
                }
            } else {
                this.configs[key] = map.value
                when (key) {
                    ZhebFunctionKeyValue.JTYS.pinyin -> {
                        // GZYS and WZDD are seeded with empty URLs so they always get entries
                        // under JTYS. Server sub-URLs are added afterwards and override these
                        // seeds.
                        val initialMap = mutableMapOf(
                            ZhebFunctionKeyValue.GZYS.pinyin to "",
                            ZhebFunctionKeyValue.WZDD.pinyin to ""
                        )
                        map.value.subUrls?.let {
                            initialMap.putAll(it)
                        }
                        // This writes back into the caller's MainConfig, so the seeded keys stay
                        // on the passed-in object.
                        map.value.subUrls = initialMap
                    }
                    ZhebFunctionKeyValue.HOME_SWITCH.pinyin -> {
                        val initialMap = mutableMapOf(ZhebFunctionKeyValue.HLWYYGYDD.pinyin to "")
                        map.value.subUrls?.let {
                            initialMap.putAll(it)
                        }
                        map.value.subUrls = initialMap
                    }
                    else -> {}
                }
                // Each sub-URL becomes its own entry with the parent's isShow. For example, JTYS
                // with isShow=false and no subUrls yields GZYS and WZDD entries, both hidden with
                // empty URLs. A sub-key that matches another top-level key overwrites it, or is
                // overwritten, depending on iteration order.
                map.value.subUrls?.forEach {
                    this.configs[it.key] = MainConfig(map.value.isShow, it.value)
                }
            }
        }
        setChanged()
        // Observers are notified even when configs is null, after the clearing above.
        notifyObservers(27)
    }

    /**
     * 功能是否展示了
     */
    fun isFunctionShow(key: String?): Boolean {
        return configs[key]?.isShow ?: false
    }

    fun containsKey(key: String?): Boolean {
        return configs.containsKey(key)
    }

    /**
     * 获取配置好的URL地址
     */
    @JvmOverloads
    fun getConfigUrl(key: String?, defaultUrl: String? = null): String? {
        // Both a missing key and a blank stored URL return defaultUrl. For example, url "  " with
        // default "x" returns "x".
        return configs[key]?.url?.ifBlank { defaultUrl } ?: defaultUrl

    }
    fun getHomeTopFunctionConfigUrl(key: String): String? {
        // Has no default and returns an empty string, not null, for a menu listed without a
        // sub-URL.
        return homeTopFunctionsConfig[key]?.url
    }

    /**
     * 是否有首页顶部功能
     */
    fun hasHomeTopFunctionList():Boolean{
        return homeTopFunctionList.isNotEmpty()
    }

    override fun dispose() {
        configs.clear()
        homeTopFunctionsConfig.clear()
        homeTopFunctionList.clear()
    }
}
