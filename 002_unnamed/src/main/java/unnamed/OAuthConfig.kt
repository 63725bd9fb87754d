/*
 * Only Builder can create an OAuthConfig, and build throws IllegalStateException when the redirect
 * URI is null.
 */
package unnamed

internal class OAuthConfig private constructor(
    val baseConfig: AuthConfigParams
) {
    class Builder(
        private var baseConfigParams: AuthConfigParams
    ) {
        fun build(): OAuthConfig {
            check(baseConfigParams.redirectUri != null) { "RedirectUri cannot be empty" }
            return OAuthConfig(baseConfig = baseConfigParams)
        }
    }

}
