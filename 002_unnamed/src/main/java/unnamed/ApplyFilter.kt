/*
 * Edit operation holding one filter, printed as Apply(filter=...).
 */
package unnamed

data class ApplyFilter(val filter: Filter2) : EditOperation() {
    override fun toString(): String = "Apply(filter=$filter)"
}
