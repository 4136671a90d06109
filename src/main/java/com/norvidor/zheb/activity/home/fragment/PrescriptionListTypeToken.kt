package com.norvidor.zheb.activity.home.fragment

import com.google.gson.reflect.TypeToken
import com.norvidor.zheb.data.entity.Prescription

/**
 * TypeToken 是 Gson 中用来封装转换类型的一个中间类
 * 此处用于解析处方列表
 */
class PrescriptionListTypeToken : TypeToken<List<Prescription>>()
