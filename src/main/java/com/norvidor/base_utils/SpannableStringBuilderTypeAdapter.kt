/*
 * A Gson adapter that stores a SpannableStringBuilder as an HTML string. Serializing converts
 * spans with Html.toHtml. Deserializing parses with Html.fromHtml, trims surrounding whitespace
 * and wraps the result in a new builder. Because of the trimming, a round trip can differ from the
 * original. A Kotlin-null input becomes an empty value in either direction.
 */
package com.norvidor.base_utils

import android.text.Html
import android.text.SpannableStringBuilder

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class SpannableStringBuilderTypeAdapter : JsonSerializer<SpannableStringBuilder>,
    JsonDeserializer<SpannableStringBuilder> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpannableStringBuilder {
        return if (json != null) {
            // asString throws when the element is an object or an array. Each parsed value is also
            // printed to standard output.
            val fromHtml = Html.fromHtml(json.asString).trim()
            println("fromHtml = $fromHtml")
            SpannableStringBuilder(fromHtml)
        } else {
            SpannableStringBuilder("")
        }
    }

    override fun serialize(
        src: SpannableStringBuilder?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return if (src != null) {
            JsonPrimitive(Html.toHtml(src))
        } else {
            JsonPrimitive("")
        }
    }
}
