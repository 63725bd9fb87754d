/*
 * Holds a list of entries and calls Failures.failArgument when any name appears more than once.
 * Equality and hashing depend on the list alone, so entry order matters.
 */
package unnamed

import java.util.ArrayList

class UniqueItems(vararg mrs: UniqueEntry) {
    val items: List<UniqueEntry> = mrs.toList()

    // Every entry's name must occur exactly once.
    init {
        val items: List<UniqueEntry> = items
        // For each entry, this collects every entry with the same name. Because an entry always
        // matches itself, the count is at least one. Names a, b, a give two matches for a, and the
        // message lists both.
        for (item in items) {
            val uid = item.name
            val duplicates = ArrayList<UniqueEntry>()
            for (item in items) {
                if (item.name == uid) {
                    duplicates.add(item)
                }
            }
            if (duplicates.size != 1) {
                val umm = duplicates
                Failures.failArgument("'$uid' must be unique. Actual [$umm]")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueItems) return false
        if (this.items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
