/*
 * Routes WebView callbacks to one of two behaviours, chosen by the kind byte given at
 * construction, and casts target to the type that kind expects. For kind 0 the target is a
 * ConversationExtensionView. Main-frame load and HTTP errors call its c.e and set its i to true.
 * Valid main-frame navigations are intercepted and handed to c.f. A finished load calls c.g, and
 * c.d with the title, only while i is still false; this class never sets i back to false. Kind 1
 * handles only a lost renderer, for a BridgeHost target, and every other kind or callback falls
 * back to the WebViewClient defaults.
 */
package unnamed

import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

/**
 * The target must be the type its kind's branch casts to, or the first handled callback throws
 * ClassCastException.
 */
class DispatchingWebViewClient(
    private val kind: Byte,
    private val target: Any
) : WebViewClient() {
    /**
     * This callback carries the request, so only a main-frame failure marks the view; a
     * subresource failure leaves i untouched.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        when (this.kind) {
            0 -> {
                val conversationExtensionView = this.target as ConversationExtensionView
                if (request?.isForMainFrame == true) {
                    conversationExtensionView.c.e.invoke()
                    // Once i is true, a later onPageFinished skips its success calls for this
                    // view.
                    conversationExtensionView.i = true
                }
                super.onReceivedError(view, request, error)
            }
            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }

    /**
     * This overload has no request to test, so every error it reports marks the view as a
     * main-frame error would.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        when (this.kind) {
            0 -> {
                val conversationExtensionView = this.target as ConversationExtensionView
                conversationExtensionView.c.e.invoke()
                conversationExtensionView.i = true
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (this.kind) {
            0 -> {
                val conversationExtensionView = this.target as ConversationExtensionView
                if (request?.isForMainFrame == true) {
                    conversationExtensionView.c.e.invoke()
                    conversationExtensionView.i = true
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }
            else -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    /**
     * Example: a main-frame request for an https URL is intercepted, so e() runs, the URL string
     * goes to c.f, and true stops the WebView loading it. The same URL from an iframe, or a string
     * URLUtil rejects, goes to the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        when (this.kind) {
            0 -> {
                val conversationExtensionView = this.target as ConversationExtensionView
                val uri = request?.url
                // A null request or URL counts as invalid, so it never reaches the intercept
                // branch.
                val validUrl = if (request != null && uri != null) {
                    URLUtil.isValidUrl(uri.toString())
                } else {
                    false
                }
                return if (request?.isForMainFrame == true && validUrl) {
                    conversationExtensionView.e()
                    val urlString = request.url?.toString()
                    if (urlString != null) {
                        conversationExtensionView.c.f.invoke(urlString)
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
            else -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * This overload has no frame to check, so any non-null URL that URLUtil accepts is
     * intercepted.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when (this.kind) {
            0 -> {
                val conversationExtensionView = this.target as ConversationExtensionView
                return if (url != null && URLUtil.isValidUrl(url)) {
                    conversationExtensionView.e()
                    if (url != null) {
                        conversationExtensionView.c.f.invoke(url)
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
            else -> {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * super runs first; success is then reported only for a non-null view at progress 100 that has
     * not been marked by an error.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when (this.kind) {
            0 -> {
                val conversationExtensionView = this.target as ConversationExtensionView
                super.onPageFinished(view, url)
                if (view != null && view.progress == 100 && !conversationExtensionView.i) {
                    conversationExtensionView.c.g.invoke()
                    // c.d is skipped when the title equals the URL, including when both are null.
                    if (view.title != view.url) {
                        conversationExtensionView.c.d.invoke(view.title)
                    }
                }
            }
            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * Returning true reports the lost renderer as handled; the default result is returned for
     * every kind but 1.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        when (this.kind) {
            1 -> {
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view.toString())
                val bridgeHost = this.target as BridgeHost
                // The bridge is dropped only when the dead view is the host's current one, but the
                // view is destroyed below in either case.
                if (bridgeHost.getWebView() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.")
                    bridgeHost.nativeBridge = BridgeReference(null)
                }
                view.destroy()
                return true
            }
            else -> {
                return super.onRenderProcessGone(view, detail)
            }
        }
    }
}
