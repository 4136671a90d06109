/*
 * Wraps one shared Gson, built from GsonFactory with a yyyy-MM-dd HH:mm:ss date format and HTML
 * escaping turned off, for converting between objects and JSON. Each method serializes or parses
 * with that instance, so dates and escaping are handled the same way in both directions.
 */
package com.belvodor.lib.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import java.util.TreeMap

/**
 * 描述  Gson助手，提供Json和实体bean的相互转换
 */
object GsonHelper {

    /*初始化一个Gson，指定日期格式*/
    val gson: Gson = GsonFactory.newGsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping()//不转义 HTML 字符
            .create()

    @JvmStatic
    fun <T> beanToMap(bean: T):Map<String, String> {
        // Converts through a JSON round trip, so the map keys are the bean's serialized field
        // names.
        return gson.fromJson(gson.toJson(bean), object : TypeToken<Map<String?, String?>?>(){}.type)
    }

    @JvmStatic
    fun <T> beanToString(bean: T): String{
        return gson.toJson(bean)
    }

    @JvmStatic
    fun <T> listToString(list: T, typeOfSrc: Type?): String{
        return gson.toJson(list, typeOfSrc)
    }

    @JvmStatic
    fun objectToJson(obj: Any?): String {
        return gson.toJson(obj)
    }

    @JvmStatic
    fun <T> mapToString(map:T): String {
        return gson.toJson(map)
    }

    @JvmStatic
    fun <T> stringToBean(json: String?, clazz: Class<T>?): T?{
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    fun <T> stringToHashMap(json: String?): T? {
        // T is unchecked: the parsed value is a HashMap<String, String> whatever T the caller
        // names.
        return gson.fromJson(json, object : TypeToken<HashMap<String, String>>(){}.type)
    }

    @JvmStatic
    fun <T> stringToTreeMap(json: String?): T? {
        // Same as above, but the keys come back sorted in a TreeMap.
        return gson.fromJson(json, object : TypeToken<TreeMap<String, String>>(){}.type)
    }

    @JvmStatic
    fun <T> stringToList(json: String?, typeOfSrc: Type?): T?{
        return gson.fromJson(json, typeOfSrc)
    }

    @JvmStatic
    fun <T> stringToList(json: String?, typeToken: TypeToken<T>): T? {
        // Takes the TypeToken itself so the generic element type of a list survives parsing.
        return gson.fromJson(json, typeToken.type)
    }

}
