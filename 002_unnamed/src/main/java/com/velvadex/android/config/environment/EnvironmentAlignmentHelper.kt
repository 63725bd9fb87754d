package com.velvadex.android.config.environment

import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ApiEnvironmentSettings
import unnamed.ApiEnvironmentSettings.Service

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
            alignment = EnvironmentAlignment(mapOf("prod" to PRODUCTION, "integ" to INTEGRATION))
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
        fun environment(prefix: String, host: String) = ApiEnvironmentSettings(mapOf(
            "uarun_mobile_bff" to Service("${prefix}mobile-bff", "https://${prefix}mobile-bff.$host/"),
            "identity" to Service("${prefix}identity", "https://${prefix}identity.$host/"),
            "notification" to Service("${prefix}notification", "https://${prefix}notification.$host/"),
            "rollouts" to Service("${prefix}rollouts", "https://${prefix}rollouts.$host/"),
            "configuration" to Service("${prefix}configuration", "https://${prefix}configuration.$host/"),
            "challenges" to Service("${prefix}challenges", "https://${prefix}challenges.$host/"),
            "consent" to Service("${prefix}consent", "https://${prefix}consent.$host/"),
            "version_status" to Service("${prefix}version-status", "https://${prefix}version-status.$host/"),
        ))

        val PRODUCTION = environment("", "service.example")
        val INTEGRATION = environment("integ-", "service.example")
    }
}
