/*
 * Holds an optional platform name and provider list, with each field annotated by v2b using its
 * key constant.
 */
package unnamed

internal data class PlatformDetailsDto(
    @field:v2b(PLATFORM) val platformName: String?,
    @field:v2b(PAYMENT_PROVIDERS) val paymentProviders: List<String>?
) {
    companion object {
        private const val PLATFORM = "platformName"
        private const val PAYMENT_PROVIDERS = "paymentProviders"
    }
}
