package unnamed

// sourceInfo is accepted but not kept; it is always reported as null.
internal class StackTraceFrameKey(val groupKey: Int, sourceInfo: SourceInfo?, val groupOffset: Int?) {

    /**
     * sourceInfo is left out, as in hashCode, so keys with the same group key and offset are equal
     * whatever source info they were given.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackTraceFrameKey) return false
        return groupKey == other.groupKey && groupOffset == other.groupOffset
    }

    // The 0 stands for the hash of the absent source info.
    override fun hashCode(): Int =
        (groupKey.hashCode() * 31 + 0) * 31 + (groupOffset?.hashCode() ?: 0)

    override fun toString(): String =
        "ComposeStackTraceFrame(groupKey=$groupKey, sourceInfo=null, groupOffset=$groupOffset)"
}
