package com.velvadex.android.auth

import android.webkit.WebView
import javax.inject.Inject

/**
 * Loads a page into a WebView with the signed-in user's OAuth2 bearer token, so the web pages of the
 * account see the same user as the app. Without a user token the page loads without the header.
 */
class Oauth2WebViewHelper @Inject constructor(
    private val authenticationManager: AuthenticationManager,
) {

    fun loadUrlWithAuth(webView: WebView, url: String) {
        val accessToken = authenticationManager.getOAuth2Credentials()?.accessToken
        if (accessToken.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, mapOf("Authorization" to "Bearer $accessToken"))
        }
    }
}
