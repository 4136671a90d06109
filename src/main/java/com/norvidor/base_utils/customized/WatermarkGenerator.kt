/*
 * Fills a text template by replacing each {name} placeholder with a value from an MCard, a User or
 * the current date. generateWatermark scans the template with the brace pattern and hands each
 * inner name to getReplacementValue. That method picks a source by the prefix card_, user_ or
 * date_, and otherwise falls back to getSpecialField. getSpecialField handles the mobile, pin and
 * nameStar keys, which keep some characters and replace the rest with stars. Fields are read by
 * reflection, so an unknown name becomes empty text rather than an error.
 */
package com.norvidor.base_utils.customized

import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object WatermarkGenerator {
    /**
     * Group 1 is the text between the braces and needs at least one character, so a bare "{}" is
     * left in the output untouched.
     */
    private val pattern: Pattern by lazy {
        Pattern.compile("\\{([^}]+)\\}")
    }

    private const val DATE_PREFIX = "date_"
    private const val CARD_PREFIX = "card_"
    private const val USER_PREFIX = "user_"

    /**
     * Finds the first "[start,end]" anywhere in a key; for example, "mobile[2,3]" yields 2 and 3.
     */
    private val matchStartEndRegexRule by lazy {
        Regex("\\[(\\d+),(\\d+)]")
    }

    /**
     * Only fields declared on the card's own runtime class are found. Missing fields, non-String
     * values, nulls and access failures all give "".
     */
    private fun getCardField(card: MCard, fieldName: String): String {
        return try {
            val field = card.javaClass.getDeclaredField(fieldName)
            field.isAccessible = true
            field.get(card) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * An empty format, as in "{date_}", falls back to yyyy-MM-dd. The date is the current time in
     * the device's default locale.
     */
    private fun getFormattedDate(format: String): String {
        val dateFormat = if (format.isEmpty()) {
            "yyyy-MM-dd"
        } else {
            format
        }
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date())
    }

    /**
     * Prefixes are tested in order. For example, "card_name" reads the card field name, and
     * "date_HH:mm" formats the current time.
     */
    private fun getReplacementValue(placeholder: String, card: MCard, user: User): String {
        return when {
            placeholder.startsWith(CARD_PREFIX) -> {
                val fieldName = placeholder.substring(CARD_PREFIX.length)
                getCardField(card, fieldName)
            }

            placeholder.startsWith(USER_PREFIX) -> {
                val fieldName = placeholder.substring(USER_PREFIX.length)
                getUserField(user, fieldName)
            }

            placeholder.startsWith(DATE_PREFIX) -> {
                val format = placeholder.substring(DATE_PREFIX.length)
                getFormattedDate(format)
            }

            else -> {
                getSpecialField(placeholder, card, user)
            }
        }
    }

    /**
     * For mobile keys, user.mobile_no is preferred and card.mcMobile is used only when it is
     * empty.
     */
    private fun getSpecialField(fieldName: String, card: MCard, user: User): String {
        return when {
            fieldName.startsWith("mobile") -> {
                val mobile = user.mobile_no.takeIf { it.isNotEmpty() } ?: card.mcMobile
                processMobileField(fieldName, mobile)
            }

            fieldName.startsWith("pin") -> {
                val pin = card.pin
                processPinField(fieldName, pin)
            }

            fieldName.startsWith("nameStar") -> {
                val name = card.name
                processNameField(fieldName, name)
            }
            else -> ""
        }
    }

    private fun getUserField(user: User, fieldName: String): String {
        return try {
            val field = user.javaClass.getDeclaredField(fieldName)
            field.isAccessible = true
            field.get(user) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Keeps the first start and last end characters and stars the middle; for example,
     * "13812345678" with 3,4 becomes "138****5678". A string no longer than start+end yields "".
     */
    private fun maskString(str: String, start: Int, end: Int): String {
        return if (str.length <= start + end) {
            ""
        } else {
            str.take(start) +
                    "*".repeat(str.length - start - end) +
                    str.takeLast(end)
        }
    }

    /**
     * Without a bracket pair, the caller's defaults are used.
     */
    private fun parseStarConfig(
        config: String,
        defaultStart: Int,
        defaultEnd: Int,
    ): Pair<Int, Int> {
        val match = matchStartEndRegexRule.find(config)
        return if (match != null) {
            val start = match.groupValues[1].toInt()
            val end = match.groupValues[2].toInt()
            start to end
        } else {
            defaultStart to defaultEnd
        }
    }

    /**
     * For "mobile4mid", substring(3..6) takes indices 3 to 6, so "13812345678" gives "1234". A
     * bracket config too large for the number falls back to 3,4.
     */
    private fun processMobileField(fieldName: String, mobile: String): String {
        if (mobile.isEmpty()) return ""
        return when {
            fieldName == "mobile4end" -> mobile.takeLast(4)
            fieldName == "mobile4mid" -> mobile.takeIf { it.length >= 7 }?.substring(3..6)
                .orEmpty()

            else -> {
                val (start, end) = parseStarConfig(fieldName, 3, 4)
                if (mobile.length <= start + end) {
                    maskString(mobile, 3, 4)
                } else {
                    maskString(mobile, start, end)
                }
            }
        }
    }

    /**
     * With the default 0,1 only the last character survives, so "Alice" becomes "****e".
     */
    private fun processNameField(fieldName: String, name: String): String {
        if (name.isEmpty()) return ""
        val (start, end) = parseStarConfig(fieldName, 0, 1)
        return if (name.length <= start + end) {
            maskString(name, 0, 1)
        } else {
            maskString(name, start, end)
        }
    }

    /**
     * pin4end and pin6end return the whole pin if it is shorter. The default 2,2 turns "123456"
     * into "12**56".
     */
    private fun processPinField(fieldName: String, pin: String): String {
        if (pin.isEmpty()) return ""

        return when {
            fieldName == "pin4end" -> pin.takeLast(4)
            fieldName == "pin6end" -> pin.takeLast(6)

            else -> {
                val (start, end) = parseStarConfig(fieldName, 2, 2)
                if (pin.length <= start + end) {
                    maskString(pin, 2, 2)
                } else {
                    maskString(pin, start, end)
                }
            }
        }
    }

    /**
     * quoteReplacement makes "$" and "\" in values literal. appendTail copies the text after the
     * last placeholder.
     */
    fun generateWatermark(template: String?, card: MCard?, user: User?): String {
        if (template.isNullOrEmpty() || card == null || user == null) {
            return ""
        }

        val stringBuffer = StringBuffer()
        val matcher = pattern.matcher(template)

        while (matcher.find()) {
            val placeholder = matcher.group(1) ?: continue
            val replacement = getReplacementValue(placeholder, card, user)
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(replacement))
        }
        matcher.appendTail(stringBuffer)
        return stringBuffer.toString()
    }
}
