package unnamed

import io.uacf.core.api.UacfApiEnvironment

/** An API environment whose sign-in returns to the app through [redirectUri]. */
class RedirectApiEnvironmentConfig(
    name: String,
    baseUrl: String,
    clientId: String?,
    clientSecret: String?,
    val redirectUri: String
) : UacfApiEnvironment(name, baseUrl, clientId, clientSecret)
