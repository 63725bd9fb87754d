/*
 * The openid scope, which under OpenID Connect asks the server for an ID token alongside the
 * access token.
 */
package io.uacf.identity.internal.constants

/**
 * ScopeTypes
 */
object ScopeTypes {
    const val OPENID = "openid"
}
