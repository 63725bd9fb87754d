/*
 * Mutable holder for a new user post; email and password must be assigned before they are read.
 */
package io.uacf.identity.sdk.model.v2.post

import io.uacf.identity.sdk.model.v2.UacfV2UserGender

class UacfV2PostEcommUser {

    lateinit var email: String

    lateinit var password: String

    var firstName: String? = null

    var gender: UacfV2UserGender? = null

    var lastName: String? = null
}
