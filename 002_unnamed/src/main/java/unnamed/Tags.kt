/*
 * Wraps a string map in a data class so that equality compares map contents, and shares one EMPTY
 * instance.
 */
package unnamed

data class Tags(@JvmField val tags: Map<String, String>) {
    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
