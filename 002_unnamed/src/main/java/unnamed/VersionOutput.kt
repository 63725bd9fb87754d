/*
 * Wraps one VersionInfo stored under field name version. Equality and hash use only it, and
 * toString labels it Output.
 */
package unnamed

public class VersionOutput (
    @field:FieldName("version") public val version: VersionInfo,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionOutput) return false

        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        return version.hashCode()
    }

    override fun toString(): String {
        return "Output(version=$version)"
    }
}
