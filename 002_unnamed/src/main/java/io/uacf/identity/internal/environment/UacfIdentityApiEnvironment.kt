package io.uacf.identity.internal.environment

import com.google.gson.annotations.Expose
import io.uacf.core.api.UacfApiEnvironment

/**
 * Identity specific extension to the core SDK UacfApiEnvironment that adds a redirect URI
 */
class UacfIdentityApiEnvironment( name: String, baseUrl: String, clientId: String, clientSecret: String,
                                  @Expose val redirectUri: String ) :
    UacfApiEnvironment(name, baseUrl, clientId, clientSecret)
