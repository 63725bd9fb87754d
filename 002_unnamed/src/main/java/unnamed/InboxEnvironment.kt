package unnamed

/**
 * What the inbox needs from the app: the signed-in user's id (null while no one is signed in) and the base URL of the
 * inbox web API, a setting.
 */
interface InboxEnvironment {
    val uacfUserId: String?

    val baseUrl: String
}
