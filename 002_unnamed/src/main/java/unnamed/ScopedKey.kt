/*
 * Key identified by scope, optional name and kind, with value equality over all three.
 */
package unnamed

public class ScopedKey(
    val scope: KeyScope,
    val name: String?,
    val kind: KeyKind
) : BaseKey() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScopedKey && scope == other.scope && name == other.name && kind == other.kind
    }

    override fun hashCode(): Int {
        var result = scope.hashCode()
        // Standard 31-multiplier hash combination; a null name contributes 0, matching equals,
        // which treats two null names as equal.
        result = 31 * result + (name?.hashCode() ?: 0)
        return 31 * result + kind.hashCode()
    }
}
