/*
 * Keys a lookup by theme and resource ID together, so the same ID under different themes gives
 * distinct entries.
 */
package unnamed

import android.content.res.Resources

class ThemeResourceKey
        (
    val theme: Resources.Theme,
    val id: Int
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ThemeResourceKey -> false
        theme != other.theme -> false
        else -> id == other.id
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        // For example, theme hash 10 and id 5 give 31 × 10 + 5 = 315.
        result = 31 * result + id
        return result
    }

    override fun toString() = "Key(theme=$theme, id=$id)"
}
