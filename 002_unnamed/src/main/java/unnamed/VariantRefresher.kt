package unnamed

/** A variant SDK whose assignments can be fetched again from the rollouts service. */
interface VariantRefresher {
    suspend fun refresh()
}
