/*
 * Implements one navigation argument type for six primitive kinds chosen by kind: 0 boolean, 1
 * float, 2 integer, 3 long, 4 reference, and any other value string. The name, parsing, Bundle
 * reads and writes all switch on this same byte, so a given kind is handled consistently through
 * each path.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

class PrimitiveNavType(
    val kind: Byte,
    isNullableAllowed: Boolean,
) : NavTypeBase<Any?>(isNullableAllowed) {

    override val name: String
        get() = when (kind.toInt()) {
            0 -> "boolean"
            1 -> "float"
            2 -> "integer"
            3 -> "long"
            4 -> "reference"
            else -> "string"
        }

    override fun parseValue(value: String): Any? = when (kind.toInt()) {
        0 -> when (value) {
            "true" -> true
            "false" -> false
            else -> {
                // null is returned only if Checks.illegalArgument returns normally.
                Checks.illegalArgument("A boolean NavType only accepts \"true\" or \"false\" values.")
                null
            }
        }
        1 -> value.toFloat()
        // A lowercase 0x prefix selects base 16, so "0x1F" gives 31, while "0X1F" falls through to
        // toInt and fails.
        2 -> if (value.startsWith("0x")) {
            value.substring(2).toInt(16)
        } else {
            value.toInt()
        }
        3 -> {
            // A trailing L goes through StringOps.substringTrim first, and the 0x test checks the
            // raw value, not literal.
            val literal = if (value.endsWith("L")) StringOps.substringTrim(1, 0, value) else value
            if (value.startsWith("0x")) {
                literal.substring(2).toLong(16)
            } else {
                literal.toLong()
            }
        }
        4 -> if (value.startsWith("0x")) {
            value.substring(2).toInt(16)
        } else {
            value.toInt()
        }
        else -> if (value == "null") null else value
    }

    override fun get(bundle: Bundle, key: String): Any? = when (kind.toInt()) {
        // The boolean and string kinds cast to nullable types; the float, integer, long and
        // reference casts throw when the key is missing.
        0 -> bundle.get(key) as Boolean?
        1 -> bundle.get(key) as Float
        2 -> bundle.get(key) as Int
        3 -> bundle.get(key) as Long
        4 -> bundle.get(key) as Int
        else -> bundle.get(key) as String?
    }

    override fun put(bundle: Bundle, key: String, value: Any?) = when (kind.toInt()) {
        // Numeric kinds accept any Number and convert it, so a Long 5 stored under the integer
        // kind is written as Int 5. A null value makes the non-null casts throw.
        0 -> bundle.putBoolean(key, value as Boolean)
        1 -> bundle.putFloat(key, (value as Number).toFloat())
        2 -> bundle.putInt(key, (value as Number).toInt())
        3 -> bundle.putLong(key, (value as Number).toLong())
        4 -> bundle.putInt(key, (value as Number).toInt())
        else -> bundle.putString(key, value as String?)
    }

    /**
     * Only kind 5 URI-encodes its value, and null becomes the text "null", which parseValue turns
     * back into null.
     */
    override fun serializeAsValue(value: Any?): String =
        if (kind.toInt() == 5) (value as String?)?.let { Uri.encode(it) } ?: "null" else super.serializeAsValue(value)
}
