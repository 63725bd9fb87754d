/*
 * Plain value holder for an app record whose toString prints every field under the shorter label
 * App.
 */
package unnamed

data class AppInfo(
        val id: String,
        val status: String,
        val name: String,
        val isMultiConvoEnabled: Boolean
) {
    override fun toString(): String =
        "App(id=$id, status=$status, name=$name, isMultiConvoEnabled=$isMultiConvoEnabled)"
}
