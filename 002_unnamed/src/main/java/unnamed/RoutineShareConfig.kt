/*
 * Holds a routine share URL and copy text, printed under a fixed Uacf label.
 */
package unnamed

data class RoutineShareConfig(val url: String, val copy: String) {
    override fun toString(): String {
        return "UacfRoutineShareConfig(url=$url, copy=$copy)"
    }
}
