package com.velvadex.android.config.environment

import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ApiEnvironmentSettings
import unnamed.ApiEnvironmentSettings.Service
import unnamed.BaseUrlBuilder

/**
 * The API environments the app can talk to ("prod", "integ"), each naming the address of every
 * service; kept in memory once [initCache] has loaded them.
 */
@Singleton
class EnvironmentAlignmentHelper @Inject constructor() {

    @Volatile
    private var alignment: EnvironmentAlignment? = null

    fun initCache() {
        if (alignment == null) {
            alignment = EnvironmentAlignment(mapOf("prod" to production(), "integ" to integration()))
        }
    }

    /** Throws until [initCache] has run. */
    fun getEnvironmentAlignment(): EnvironmentAlignment =
        alignment ?: throw IllegalStateException("environment alignment not loaded")

    class EnvironmentAlignment(private val environments: Map<String, ApiEnvironmentSettings>) {
        /** Null for a key that names no environment. */
        fun getEnvironment(key: String): ApiEnvironmentSettings? = environments[key]
    }

    private companion object {
        fun environment(prefix: String, host: String): ApiEnvironmentSettings {
            // The web API's base-URL setting (BaseUrlBuilder's, which the app's other web API calls read) serves every
            // service when it is set; read as the cache loads, so a changed setting applies to the next load.
            val base = System.getProperty(BaseUrlBuilder.BASE_URL_PROPERTY)
            fun url(name: String) = if (base != null) "$base/" else "https://$prefix$name.$host/"
            return ApiEnvironmentSettings(mapOf(
                "uarun_mobile_bff" to Service("${prefix}mobile-bff", url("mobile-bff")),
                "identity" to Service("${prefix}identity", url("identity")),
                "notification" to Service("${prefix}notification", url("notification")),
                "rollouts" to Service("${prefix}rollouts", url("rollouts")),
                "configuration" to Service("${prefix}configuration", url("configuration")),
                "challenges" to Service("${prefix}challenges", url("challenges")),
                "consent" to Service("${prefix}consent", url("consent")),
                "version_status" to Service("${prefix}version-status", url("version-status")),
            ))
        }

        fun production() = environment("", "service.example")
        fun integration() = environment("integ-", "service.example")
    }
}
