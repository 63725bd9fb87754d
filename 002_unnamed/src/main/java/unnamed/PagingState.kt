/*
 * Value holder for loaded pages, an optional anchor position, page config and leading placeholder
 * count, with equality, hashing and text all built from these four fields.
 */
package unnamed

class PagingState<T : Any>(
    val pages: List<T>,
    val anchorPosition: Int?,
    val config: PageConfig,
    val leadingPlaceholderCount: Int
) {
    override fun equals(other: Any?): Boolean =
        other is PagingState<*> &&
            pages == other.pages &&
            anchorPosition == other.anchorPosition &&
            config == other.config &&
            leadingPlaceholderCount == other.leadingPlaceholderCount

    /**
     * Field hashes are summed, and a null anchorPosition adds 0.
     */
    override fun hashCode(): Int =
        pages.hashCode() + anchorPosition.hashCode() + config.hashCode() + leadingPlaceholderCount.hashCode()

    override fun toString(): String =
        "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
            "leadingPlaceholderCount=$leadingPlaceholderCount)"
}
