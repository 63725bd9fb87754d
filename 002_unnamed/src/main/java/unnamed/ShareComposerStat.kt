package unnamed

/**
 * One stat entry for the share composer; imageUrl may be null.
 */
data class ShareComposerStat(
    val type: ShareStatType,
    val value: String,
    val label: String,
    val imageUrl: String?
)
