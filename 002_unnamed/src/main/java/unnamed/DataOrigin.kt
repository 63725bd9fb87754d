/*
 * Gives DataOrigin value semantics: equality, hashing and text output all come from packageName
 * alone, with a same-reference shortcut in equals.
 */
package unnamed

class DataOrigin {
    private val packageName: String
        get() = ""

    override fun equals(other: Any?): Boolean {
        return this === other || other is DataOrigin && packageName == other.packageName
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    override fun toString(): String {
        return "DataOrigin(packageName='$packageName')"
    }
}
