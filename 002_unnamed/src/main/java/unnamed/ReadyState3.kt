/*
 * A ready state of EntryListState that carries a header, the list of entries and a flag for
 * whether entries can be removed. Equality and hashing cover all three fields.
 */
package unnamed

class ReadyState3(val header: EntriesHeader, val entries: List<*>, val canRemove: Boolean) : EntryListState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReadyState3) return false

        if (header != other.header) return false
        // Entries are untyped, so this comparison relies on each element's own equals, in list
        // order.
        if (entries != other.entries) return false
        if (canRemove != other.canRemove) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + entries.hashCode()
        result = 31 * result + canRemove.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form is labelled "Ready", not with the class name.
        return "Ready(header=$header, entries=$entries, canRemove=$canRemove)"
    }
}
