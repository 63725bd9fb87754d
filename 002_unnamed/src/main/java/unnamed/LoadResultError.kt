/*
 * Error result of a load that carries the causing exception and passes false to the LoadResult
 * constructor.
 */
package unnamed

class LoadResultError(
        val error: Exception,
) : LoadResult(false) {
    override fun equals(other: Any?): Boolean =
            other is LoadResultError &&
            endOfPaginationReached == other.endOfPaginationReached &&
            error == other.error

    /**
     * Sums the two fields' hashes instead of chaining them with a multiplier.
     */
    override fun hashCode(): Int = error.hashCode() + endOfPaginationReached.hashCode()

    override fun toString() = "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
}
