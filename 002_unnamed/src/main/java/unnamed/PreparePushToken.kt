/*
 * An ApiRequest data class carrying a single push token string.
 */
package unnamed

data class PreparePushToken(val pushToken: String): ApiRequest()
