/*
 * Turns a JSON object into an MCard in two passes. First, a private Gson fills MCard's declared
 * fields. Then every JSON key that has no same-named field declared on MCard is converted into
 * plain Java values and passed to setFieldMap. Conversion recurses through the tree: objects
 * become HashMap, arrays become ArrayList, primitives become Boolean, Number or String, and JSON
 * null becomes null.
 */
package com.norvidor.base_utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.norvidor.protocal.model.MCard

import java.lang.reflect.Type

import kotlin.text.contains

class MCardJsonDeserializer : JsonDeserializer<MCard> {

    /**
     * A plain Gson that does not have this deserializer registered, so its fromJson call fills
     * fields without recursing back here. It parses dates in the given pattern.
     */
    private var gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    private fun convertJsonArray(jsonArray: JsonArray): Any {
        val list = ArrayList<Any?>()
        for (jsonElement in jsonArray) {
            list.add(convertJsonElement(jsonElement))
        }
        return list
    }

    private fun convertJsonElement(jsonElement: JsonElement): Any? =
        when {
            jsonElement.isJsonObject -> convertJsonObject(jsonElement.asJsonObject)
            jsonElement.isJsonArray -> convertJsonArray(jsonElement.asJsonArray)
            jsonElement.isJsonPrimitive -> convertJsonPrimitive(jsonElement.asJsonPrimitive)
            jsonElement.isJsonNull -> null
            else -> null
        }

    private fun convertJsonObject(jsonObject: JsonObject): Any {
        val map = HashMap<String, Any?>()

        for (entry in jsonObject.entrySet()) {
            val key = entry.key
            val element = entry.value
            map[key] = convertJsonElement(element)
        }

        return map
    }

    /**
     * Numbers are converted from their string text so that convertNumber can choose the narrowest
     * type. A primitive of any other kind is returned unchanged as the JsonPrimitive itself.
     */
    private fun convertJsonPrimitive(jsonPrimitive: JsonPrimitive): Any {
        var value: Any = jsonPrimitive

        value = when {
            jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
            jsonPrimitive.isNumber -> convertNumber(jsonPrimitive.asString)
            jsonPrimitive.isString -> jsonPrimitive.asString
            else -> value
        }

        return value
    }

    /**
     * Worked cases: "42" is parsed as Long 42, fits an Int and returns Int 42. "3000000000" stays
     * a Long. "1.5" round-trips through Float exactly and returns Float. "0.1" does not, so it
     * stays a Double. "1e5" has no dot, so toLong throws and the original String is returned.
     */
    private fun convertNumber(numberString: String): Any {
        var number: Any = numberString
        try {
            if (numberString.contains(".")) {
                number = numberString.toDouble()
                val f = number.toFloat()
                if (number == f.toDouble()) {
                    number = f
                }
            } else {
                number = numberString.toLong()
                val i = number.toInt()
                if (number == i.toLong()) {
                    number = i
                }
            }
        } catch (ignored: NumberFormatException) {
        }

        return number
    }

    /**
     * typeOfT is unused, and context is only null-checked. When context is null, an empty MCard()
     * is returned and the parsed one is discarded. A non-object element makes asJsonObject throw.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MCard {
        val mCard = gson.fromJson<MCard>(json, MCard::class.java)
        val jsonObject: JsonObject? = json?.asJsonObject

        if (jsonObject != null && context != null) {
            // Keep entries that have no matching MCard field in the extra field map
            val map = HashMap<String, Any?>()
            // The lookup is by Java field name and only covers fields declared directly on MCard.
            // A key that matches an inherited field therefore also lands in the map.
            for ((key, value) in jsonObject.entrySet()) {
                try {
                    MCard::class.java.getDeclaredField(key)
                } catch (e: NoSuchFieldException) {
                    map[key] = convertJsonElement(value)
                }
            }
            // The whole map is passed in and is empty when every key matched a field.
            mCard.setFieldMap(map)
            return mCard
        }

        return MCard()
    }
}
