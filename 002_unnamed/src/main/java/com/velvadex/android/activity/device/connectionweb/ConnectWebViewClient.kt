package com.velvadex.android.activity.device.connectionweb

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velvadex.android.auth.Oauth2WebViewHelper
import com.velvadex.android.common.MmfLogger
import unnamed.ConnectWebCallback

/**
 * WebViewClient interacting with ConnectWebFragment.
 * It listens for the success redirect URL "mmf-remote-connection/success" and shows the connected screen,
 * or completes the connection flow when the failure redirect "mmf-remote-connection/failure" happens.
 * Any other URL causes no change of screen.
 */
class ConnectWebViewClient(
        private val binder: ConnectWebCallback,
        private val oAuthHelper: Oauth2WebViewHelper
) : WebViewClient() {

    // set once a success or failure redirect has been handled, so later redirects are ignored
    private var callbackHandled = false

    // scheme and host of the first page loaded by the fragment; only these receive the auth headers
    private var authScheme: String? = null
    private var authHost: String? = null

    /**
     * Only same-origin navigations are reloaded with auth headers; returning false lets other
     * hosts load normally without them.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (isAuthOrigin(url)) {
            oAuthHelper.loadUrlWithAuth(view, url)
            return true
        }
        return false
    }

    private fun isAuthOrigin(url: String): Boolean {
        val uri = Uri.parse(url)
        // URLs without a host, such as data or about URLs, never count as the auth origin.
        val host = uri.host ?: return false
        return authHost != null &&
                host.equals(authHost, ignoreCase = true) &&
                uri.scheme.equals(authScheme, ignoreCase = true)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        // The first page started fixes the auth origin for the life of this client; later pages
        // never replace it.
        if (authHost == null) {
            val uri = Uri.parse(url)
            authScheme = uri.scheme
            authHost = uri.host
        }

        // showing progress bar while loading webview
        binder.showProgressBar(true)

        // The redirect targets are never real pages; their start is only intercepted here to end
        // the flow.
        if (!callbackHandled && url.startsWith("https://mmf-remote-connection/success")) {

            MmfLogger.info(ConnectWebViewClient::class.java, "ConnectWebFragment callback success url:$url")
            // A priority_changed flag picks which connected screen appears; with no flag the
            // Garmin screen is the fallback.
            if (url.lowercase().contains("priority_changed=true")) {
                binder.showConnectedScreen("withings")
            } else if (url.lowercase().contains("priority_changed=false")) {
                binder.onConnectionComplete()
            } else {
                binder.showConnectedScreen("garmin_connect")
            }
            // Set after dispatch so a repeated or later redirect cannot open a second screen.
            callbackHandled = true

        } else if (!callbackHandled && url.startsWith("https://mmf-remote-connection/failure")) {

            MmfLogger.warn(ConnectWebViewClient::class.java, "ConnectWebFragment callback failed url:$url")
            binder.onConnectionComplete()
            callbackHandled = true
        } else {
            MmfLogger.info(ConnectWebViewClient::class.java, "ConnectWebFragment url:$url")
        }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * The spinner stays on after an error; onPageFinished, if it fires, can still hide it.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        //hide the web view on error
        view?.run {
            visibility = View.GONE
        }
        //show progress bar in loading mode
        binder.showProgressBar(true)
    }

    /**
     * Also runs for the redirect URLs and for pages that failed, so the spinner hides whenever a
     * load ends.
     */
    override fun onPageFinished(view: WebView, url: String) {
        //hide progress bar
        binder.showProgressBar(false)
    }
}
