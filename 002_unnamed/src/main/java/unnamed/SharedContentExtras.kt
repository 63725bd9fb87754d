package unnamed

/**
 * Keeps the extra's key in one place, so every use matches the exact string.
 */
object SharedContentExtras {
    /** Shared content not found error. */
    const val EXTRA_SHARED_CONTENT_NOT_FOUND = "extra_shared_content_not_found"
}
