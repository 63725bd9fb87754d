/*
 * Holds share text variants with and without an activity, plus the app name.
 */
package unnamed

data class ShareTextFormats(
    val withActivity: String,
    val withoutActivity: String,
    val appName: String
)
