/*
 * Groups app info, the base and settings URLs, the integration and the REST retry policy as one
 * value; toString labels it Config instead of ConversationSettings.
 */
package unnamed

data class ConversationSettings(
    val app: AppInfo,
    val baseUrl: String,
    val settingsBaseUrl: String,
    val integration: Integration,
    val restRetryPolicy: RestRetryPolicy,
) {
    override fun toString(): String {
        return "Config(app=" + app + ", baseUrl=" + baseUrl + ", settingsBaseUrl=" + settingsBaseUrl +
            ", integration=" + integration + ", restRetryPolicy=" + restRetryPolicy + ")"
    }
}
