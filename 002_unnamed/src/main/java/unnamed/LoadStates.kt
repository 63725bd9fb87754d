package unnamed

/**
 * Load states of the refresh, prepend and append loads.
 */
data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState
) {
    /**
     * `true` if [refresh], [prepend] and [append] are all [LoadState.NotLoading].
     */
    val isIdle: Boolean =
            refresh is LoadState.NotLoading &&
                    append is LoadState.NotLoading &&
                    prepend is LoadState.NotLoading

    /**
     * EMPTY is idle and has no error. isIdle and hasError are computed once at construction, and
     * every property is a val, so they stay consistent.
     */
    companion object {
        /**
         * A [LoadStates] with [refresh][LoadStates.refresh], [prepend][LoadStates.prepend],
         * and [append][LoadStates.append] all set to [LoadState.NotLoading.Incomplete].
         */
        val EMPTY = LoadStates(
            LoadState.NotLoading.Incomplete,
            LoadState.NotLoading.Incomplete,
            LoadState.NotLoading.Incomplete
        )
    }

    /**
     * Indicates if any of [refresh], [prepend], or [append] are [LoadState.Error].
     */
    val hasError: Boolean =
            refresh is LoadState.Error || append is LoadState.Error || prepend is LoadState.Error
}
