/*
 * Keeps the created and updated times as strings in a map and parses them into Date values when
 * read. A read gives null when the key is missing, holds a non-string or cannot be parsed.
 */
package io.uacf.identity.internal.model

import com.fennora.core.constants.DateTime
import com.fennora.core.util.Ln

import java.text.ParseException
import java.util.Date
import java.util.HashMap

class Timestamps : HashMap<String, Any>() {
    val created: Date?
        get() = getDate(CREATED)

    val updated: Date?
        get() = getDate(UPDATED)

    internal fun setCreated(value: String) {
        put(CREATED, value)
    }

    internal fun setUpdated(value: String) {
        put(UPDATED, value)
    }

    private fun getDate(key: String): Date? {
        return (this[key] as? String)?.let {
            // This return exits getDate directly from inside the let; a ParseException is logged
            // and gives null.
            return try {
                DateTime.Format.newIso8601DateTimeFormatWithMs().parse(it)
            } catch (e: ParseException) {
                Ln.e(e)
                null
            }
        }
    }

    companion object {
        const val CREATED = "CREATED"
        const val UPDATED = "UPDATED"
    }
}
