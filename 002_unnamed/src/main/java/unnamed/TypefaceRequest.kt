/*
 * Data class describing a typeface lookup. Its equality and hashing cover all five fields,
 * including resourceLoaderCacheKey.
 */
package unnamed

data class TypefaceRequest(
    val fontFamily: FontFamilySpec?,
    val fontWeight: FontWeightSpec,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {

    /**
     * fontSynthesis is printed by name for 0, 1, 2 and 65535. Any other number, such as 3, prints
     * Invalid.
     */
    override fun toString(): String {
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=${FontStyleNames.nameOf(fontStyle)}, " +
            "fontSynthesis=${
                when (fontSynthesis) {
                    0 -> "None"
                    1 -> "Weight"
                    2 -> "Style"
                    65535 -> "All"
                    else -> "Invalid"
                }
            }, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
