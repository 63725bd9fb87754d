package unnamed

/**
 * Small shared helpers of the app (the web URLs' joining).
 */
object FragmentTransactions {

    /**
     * Joins a site's base URL and a path with exactly one slash between them.
     */
    @JvmStatic
    fun joinUrl(baseUrl: String, path: String): String {
        if (path.isEmpty()) {
            return baseUrl
        }
        return baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }
}
