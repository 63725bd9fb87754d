/*
 * Expands a default-argument call to replace: bit 1 of mask substitutes "NORMAL" for sign,
 * otherwise sign must be non-null, and a non-null marker goes to ErrorHelper.unsupported instead.
 */
package unnamed

object ReplaceDefaults {
    @JvmStatic
    fun `replace$default`(
        replaceItem: ReplaceTarget,
        replacement: Replacement,
        sign: String?,
        mask: Int,
        marker: Any?
    ) {
        if (marker == null) {
            replaceItem.replace(replacement, if ((mask and 2) != 0) "NORMAL" else sign!!)
            return
        }
        ErrorHelper.unsupported("Super calls with default arguments not supported in this target, function: replace")
    }
}
