/*
 * Pairs an ImageVector with an integer of config flags as a value type. equals and hashCode both
 * use the two fields, so two entries match only when the vector and the flags are both equal, and
 * toString prints both.
 */
package unnamed

public class ImageVectorEntry(
    public val imageVector: ImageVector,
    public val configFlags: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false

        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        result = 31 * result + configFlags.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
