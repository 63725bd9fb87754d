/*
 * Holds optional project, app and API key strings for Firebase setup.
 */
package unnamed

class FirebaseConfig(
    val projectId: String? = null,
    val appId: String? = null,
    val apiKey: String? = null,
)
