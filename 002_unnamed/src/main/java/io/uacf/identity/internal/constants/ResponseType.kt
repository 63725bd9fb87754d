/*
 * OAuth response_type value that asks for an authorization code, which is later exchanged using
 * the authorization_code grant.
 */
package io.uacf.identity.internal.constants

/**
 * ResponseType
 */
object ResponseType {
    const val CODE = "code"
}
