/*
 * A single comparator whose kind byte picks the item type and key to compare. Items are cast to
 * that type, so sorting a list of a different type throws ClassCastException.
 */
package unnamed

import android.view.View

class SortComparator : Comparator<Any?> {

    /** comperator id */
    private val kind: Byte

    /**
     * @param kind comperator id
     */
    constructor(kind: Byte) {
        this.kind = kind
    }

    override fun compare(a: Any?, b: Any?): Int {
        // Any kind other than 0 to 7 falls through to comparing RankedItem rank.
        return when (kind) {
            0.toByte() -> ComparableUtils.compare((a as KeyedItem).key, (b as KeyedItem).key)
            // A smaller top sorts first, so views come out in top-to-bottom order.
            1.toByte() -> (a as View).top - (b as View).top
            2.toByte() -> {
                // required first, then by property name
                val ka: ReflectedProperty<*> = a as ReflectedProperty<*>
                val kb: ReflectedProperty<*> = b as ReflectedProperty<*>
                if (ka.isRequired != kb.isRequired) (if (ka.isRequired) -1 else 1) else ka.propertyName.compareTo(kb.propertyName)
            }
            3.toByte() -> ComparableUtils.compare((a as CountryRegion).code.name, (b as CountryRegion).code.name)
            // Kinds 3 and 4 compare identically, both by the region code's name.
            4.toByte() -> ComparableUtils.compare((a as CountryRegion).code.name, (b as CountryRegion).code.name)
            5.toByte() -> ComparableUtils.compare((a as EssentialMessageData).displayDate(), (b as EssentialMessageData).displayDate())
            // The arguments are swapped on purpose. With false ordered before true, a streaming a
            // against a non-streaming b gives compare(false, true), which is negative, so
            // streaming files come first.
            6.toByte() -> ComparableUtils.compare((b as MediaFile).delivery == "streaming", (a as MediaFile).delivery == "streaming")
            // A lower index sorts first.
            7.toByte() -> (a as IndexedItem).index - (b as IndexedItem).index
            else -> ComparableUtils.compare((a as RankedItem).rank, (b as RankedItem).rank)
        }
    }

}
