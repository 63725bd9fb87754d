/*
 * Holds a JSON primitive's text together with a flag that marks it as a string. Equality and the
 * hash both use the flag and the content. toString escapes the text through appendEscapedString
 * only when the flag is set, and otherwise returns the text raw.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

class StringJsonLiteral(body: String, override val isString: Boolean) : JsonPrimitive() {
    override val content: String = body.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        other as StringJsonLiteral
        return isString == other.isString && content == other.content
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return if (isString) buildString { appendEscapedString(content) } else content
    }
}
