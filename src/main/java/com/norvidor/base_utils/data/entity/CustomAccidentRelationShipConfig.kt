package com.norvidor.base_utils.data.entity

/**
 *  @Description：关系确认界面特殊说明的配置
 */
data class CustomAccidentRelationShipConfig(var hasConfig: Boolean = false, var configTitle : String = "", var configSubTitle : String = "")
