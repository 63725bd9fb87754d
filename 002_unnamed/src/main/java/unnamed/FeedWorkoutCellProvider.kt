package unnamed

import javax.inject.Inject

/**
 * Keeps the text of each feed row once made, by story id (a local workout by its reference
 * key), so that scrolling back does not format it again; dropped when memory is low.
 */
class FeedWorkoutCellProvider @Inject constructor() {
    private val cells = HashMap<String, String>()

    fun cellText(key: String?, make: () -> String): String =
        if (key == null) make() else cells.getOrPut(key, make)

    fun onLowMemory() {
        cells.clear()
    }
}
