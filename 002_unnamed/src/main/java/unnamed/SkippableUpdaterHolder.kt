/*
 * Holds a Compose Composer, printed as SkippableUpdater(composer=…).
 */
package unnamed

import androidx.compose.runtime.Composer

data class SkippableUpdaterHolder(val composer: Composer) {
    override fun toString(): String = "SkippableUpdater(composer=$composer)"
}
