/*
 * Pairs a form id with its field map and compares both by value. Map equality ignores entry order
 * even though the map is a LinkedHashMap, and the hash is 31 times the id's hash plus the map's
 * hash.
 */
package unnamed

import java.util.LinkedHashMap

class DisplayedForm(
    val formId: String,
    val fields: LinkedHashMap<*, *>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayedForm) return false
        if (formId != other.formId) return false
        return fields == other.fields
    }

    override fun hashCode(): Int {
        return 31 * formId.hashCode() + fields.hashCode()
    }

    override fun toString(): String {
        return "DisplayedForm(formId=$formId, fields=$fields)"
    }
}
