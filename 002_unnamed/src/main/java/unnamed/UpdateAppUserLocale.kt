/*
 * An API request that carries the device locale as a plain string.
 */
package unnamed

data class UpdateAppUserLocale(
    @JvmField val deviceLocale: String
) : ApiRequest()
