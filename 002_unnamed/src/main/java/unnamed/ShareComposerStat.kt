package unnamed

/**
 * One stat entry for the share composer; thumbnailUrl may be null.
 */
data class ShareComposerStat(
    val type: ItemKind,
    val value: String,
    val label: String,
    val thumbnailUrl: String?
)
