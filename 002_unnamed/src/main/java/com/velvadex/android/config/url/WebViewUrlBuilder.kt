/*
 * Builds website URLs from the saved API environment key: "integ" selects the integration host,
 * while any other key uses appConfig.fullSiteUrl or the fixed production host. Both injected
 * fields must be set before any member is read, because every member consults uacfSdkConfig.
 */
package com.velvadex.android.config.url

import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.UacfSdkConfig
import javax.inject.Inject
import unnamed.FragmentTransactions

class WebViewUrlBuilder @Inject constructor() {

    @Inject
    lateinit var appConfig: AppConfig

    @Suppress("ktlint:standard:property-naming")
    @Inject
    internal lateinit var uacfSdkConfig: UacfSdkConfig

    private val isInteg: Boolean
        get() = uacfSdkConfig.getSavedApiEnvironmentKey() == "integ"

    /**
     * A null url is joined as an empty path, and unknown or missing keys fall through to the same
     * join as "prod".
     */
    fun getUrlForCurrentEnvironment(url: String?): String {
        return when (uacfSdkConfig.getSavedApiEnvironmentKey()) {
            "prod" -> FragmentTransactions.joinUrl(appConfig.fullSiteUrl, url ?: "")
            "integ" -> getIntegWebsiteUrlFor(url)
            else -> FragmentTransactions.joinUrl(appConfig.fullSiteUrl, url ?: "")
        }
    }

    val remoteConnectionBaseUrl: String
        get() = if (isInteg) {
            "https://integration.sample-portal.example"
        } else {
            "https://www.sample-portal.example"
        }

    /**
     * Unlike getUrlForCurrentEnvironment, the non-integ branch ignores appConfig and always uses
     * the fixed production host.
     */
    val accountDeleteUrl: String
        get() = if (isInteg) {
            getIntegWebsiteUrlFor("/mobile/account/delete")
        } else {
            getProdWebsiteUrlFor("/mobile/account/delete")
        }

    companion object {
        fun getProdWebsiteUrlFor(subUrl: String?): String {
            return "https://www.sample-portal.example" + subUrl.orEmpty()
        }

        fun getIntegWebsiteUrlFor(subUrl: String?): String {
            return "https://integration.sample-portal.example" + subUrl.orEmpty()
        }
    }
}
