/*
 * Builds a remote-connection authorization URL from the RemoteConnectionType argument and loads
 * it, with OAuth headers, in a WebView. Android calls onAttachSafe first, which gets the
 * ConnectWebCallback binder from the parent fragment; onCreateSafe then uses it, stores the URL in
 * mUrl and clears cookies. onViewCreatedSafe installs a ConnectWebViewClient that shares the same
 * binder, and onStartSafe loads mUrl. The client reports the success and failure redirects and the
 * progress-bar state back through that binder.
 */
package com.velvadex.android.activity.device.connectionweb

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.velvadex.android.auth.Oauth2WebViewHelper
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.url.WebViewUrlBuilder
import com.velvadex.android.databinding.FragmentConnectWebBinding
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeImpl
import dagger.hilt.android.AndroidEntryPoint
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import unnamed.Checks
import unnamed.ConnectWebCallback
import unnamed.ConnectWebCallbackProvider
import unnamed.Hilt_ConnectWebFragment

/**
 * Shows a web view for remote connection authorization.
 * The success and failure redirects ("mmf-remote-connection/success" and "mmf-remote-connection/failure")
 * are passed to the authorization page and handled by ConnectWebViewClient.
 */
@AndroidEntryPoint
class ConnectWebFragment : Hilt_ConnectWebFragment() {

    @Inject
    lateinit var oauth2WebViewHelper: Oauth2WebViewHelper

    @Inject
    lateinit var webViewUrlBuilder: WebViewUrlBuilder

    private lateinit var binder: ConnectWebCallback
    /**
     * Set in onCreateViewSafe and cleared in onDestroyView.
     */
    private var _binding: FragmentConnectWebBinding? = null
    /**
     * Throws if read before onCreateViewSafe or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the arguments hold no connection type, and onStartSafe then loads nothing.
     */
    private var mUrl: String? = null

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        arguments?.run {
            getParcelable<RemoteConnectionType>(PARAM_REMOTE_CONNECTION_TYPE)?.let {
                binder.onInit()
                // The cast throws ClassCastException for any other RemoteConnectionType
                // implementation.
                setWebViewUrl((it as RemoteConnectionTypeImpl).getUrlEnding())

                //clean all the cookies
                CookieSyncManager.createInstance(activity)
                // Removes stored cookies, so the authorization page opens with no session left
                // from an earlier visit.
                CookieManager.getInstance().removeAllCookie()
                return
            }
        }
        // Reached only when there are no arguments or they hold no connection type; otherwise the
        // return above skips it.
        Checks.k("Arguments cannot be null.")
    }

    override fun onAttachSafe(context: Context) {
        super.onAttachSafe(context)
        // Throws ClassCastException if there is no parent fragment or it does not implement
        // ConnectWebCallbackProvider. Android calls onAttach before onCreate, so binder is set
        // before onCreateSafe uses it.
        binder = (parentFragment as ConnectWebCallbackProvider).createBinder(this)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentConnectWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        with(binding.connectWebview) {
            // The client is installed before onStartSafe loads mUrl, so the first page it sees
            // sets the origin that later navigations get auth headers for.
            webViewClient = ConnectWebViewClient(binder, oauth2WebViewHelper)
            clearCache(true)
            clearHistory()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
        }
    }

    override fun onStartSafe() {
        // Runs on every start, so the page reloads from mUrl each time the fragment comes back to
        // the foreground.
        oauth2WebViewHelper.loadUrlWithAuth(binding.connectWebview, mUrl ?: return)
    }

    override fun onStopSafe() {
        // Clears any progress indicator the web view client turned on during a load that had not
        // finished.
        binder.showProgressBar(false)
    }

    override fun getAnalyticsKey(): String {
        return ""
    }

    private fun setWebViewUrl(pUrlEnding: String?) {
        try {
            val success = URLEncoder.encode("https://mmf-remote-connection/success", "UTF-8")
            val fail = URLEncoder.encode("https://mmf-remote-connection/failure", "UTF-8")

            mUrl = webViewUrlBuilder.remoteConnectionBaseUrl +
                    pUrlEnding + "&redirect_url=" + success + "&fail_redirect_url=" + fail
        } catch (ex: UnsupportedEncodingException) {
            MmfLogger.error("Encoding is not supported", ex)
            throw UnsupportedOperationException(ex)
        }
    }

    companion object {
        private const val PARAM_REMOTE_CONNECTION_TYPE = "remoteConnectionType"

        fun newInstance(pRemoteConnectionType: RemoteConnectionType?): ConnectWebFragment {

            val args = Bundle()
            // A null type is stored as given, and onCreateSafe then skips setup.
            args.putParcelable(PARAM_REMOTE_CONNECTION_TYPE, pRemoteConnectionType)

            return ConnectWebFragment().apply {
                arguments = args
            }
        }
    }
}
