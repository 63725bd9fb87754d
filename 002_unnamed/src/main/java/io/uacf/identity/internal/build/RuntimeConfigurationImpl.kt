package io.uacf.identity.internal.build

/**
 * The settings the identity library is built with: a release build, so single sign-on is offered
 * and every caller of the content provider is checked.
 */
internal class RuntimeConfigurationImpl {
    fun isDebug(): Boolean = false

    fun shouldValidateCaller(): Boolean = !isDebug()

    fun allowSso(): Boolean = true
}
