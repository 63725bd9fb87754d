/*
 * Optional linear and companion parts; mediaFiles is null when either link is missing.
 */
package unnamed

data class Creative(
    val linear: Linear?,
    val companionAd: CompanionAd?
) {
    val mediaFiles: List<*>?
        get() = linear?.mediaFiles?.items
}
