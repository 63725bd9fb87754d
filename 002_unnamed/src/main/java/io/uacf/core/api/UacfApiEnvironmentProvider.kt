package io.uacf.core.api

/**
 * Hands a platform SDK the environment that its API calls go to; read at each call, so a switched
 * environment takes effect at once.
 */
fun interface UacfApiEnvironmentProvider {
    fun get(): UacfApiEnvironment
}
