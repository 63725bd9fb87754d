/*
 * The AddResult returned when only some URIs join the selection: it carries the resulting
 * SelectionState, the URIs that were added and how many were dropped. Equality and hashing use all
 * three fields in order. toString prints under the shorter label PartiallyAdded.
 */
package unnamed

import android.net.Uri

public class PartiallyAddedSelection(
    public val newSelection: SelectionState,
    public val addedUris: List<Uri>,
    public val droppedCount: Int,
) : AddResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartiallyAddedSelection) return false

        if (newSelection != other.newSelection) return false
        if (addedUris != other.addedUris) return false
        if (droppedCount != other.droppedCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = newSelection.hashCode()
        result = 31 * result + addedUris.hashCode()
        result = 31 * result + droppedCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartiallyAdded(" +
            "newSelection=$newSelection, " +
            "addedUris=$addedUris, " +
            "droppedCount=$droppedCount)"
    }
}
