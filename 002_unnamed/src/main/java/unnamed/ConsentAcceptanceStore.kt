package unnamed

/** Keeps the consents accepted during signup, before an account exists to carry them. */
interface ConsentAcceptanceStore {
    suspend fun saveAcceptedConsents(consents: Map<String, Boolean>)
}
