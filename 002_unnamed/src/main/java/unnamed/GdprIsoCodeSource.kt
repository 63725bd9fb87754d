package unnamed

/** The ISO code the consent service is asked for when no user profile gives one. */
interface GdprIsoCodeSource {
    suspend fun getIsoCode(): String?
}
