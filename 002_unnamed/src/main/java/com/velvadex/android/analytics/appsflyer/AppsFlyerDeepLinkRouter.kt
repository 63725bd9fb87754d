package com.velvadex.android.analytics.appsflyer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.MmfLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Routes AppsFlyer OneLink deep links into the app on the main thread: into the host activity
 * that received the link, else into the resumed host activity, else into a new [HostActivity].
 */
@Singleton
class AppsFlyerDeepLinkRouter @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
) {
    /** The host activity that received the deep link, if any. Cleared once a delivery is attempted. */
    private var deepLinkHostRef: WeakReference<HostActivity>? = null

    /** The host activity currently resumed, if any. Cleared on pause. */
    private var resumedHostRef: WeakReference<HostActivity>? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Remembers (via weak reference) the [HostActivity] that received the deep link. */
    fun rememberDeepLinkHost(hostActivity: HostActivity) {
        deepLinkHostRef = WeakReference(hostActivity)
    }

    /** Records [hostActivity] as the resumed host activity. */
    fun onHostActivityResumed(hostActivity: HostActivity) {
        resumedHostRef = WeakReference(hostActivity)
    }

    /** Clears the resumed marker if it still points at [hostActivity]. */
    fun onHostActivityPaused(hostActivity: HostActivity) {
        // Comparing by identity keeps a late pause of an older activity from clearing the marker
        // set by a newer resumed one.
        if (resumedHostRef?.get() === hostActivity) resumedHostRef = null
    }

    /** Whether the host of [uri] ends with `.onelink.me`. */
    fun isOneLink(uri: Uri?): Boolean =
        uri?.host?.lowercase()?.endsWith(".onelink.me") == true

    /** Routes [uri] into the app on the main thread. */
    fun route(uri: Uri) {
        // Delivery is posted to the main looper, so route may be called from any thread and
        // activity state is read on the main thread.
        mainHandler.post { deliver(uri) }
    }

    private fun deliver(uri: Uri) {
        // The remembered host is cleared even when it is gone or not routable, so a link is tried
        // against it only once.
        val primary = deepLinkHostRef?.get()?.takeIf { it.isRoutable() }
        deepLinkHostRef = null
        if (primary != null) {
            primary.routeResolvedDeepLink(uri.toString())
            MmfLogger.info(AppsFlyerDeepLinkRouter::class.java, "Routed OneLink deep link into the activity that received it: $uri")
            return
        }

        // No remembered host to route into; prefer the resumed host, and start a new
        // HostActivity only when no started host is available.
        val foreground = resumedHostRef?.get()?.takeIf { it.isRoutable() }
        if (foreground != null) {
            foreground.routeResolvedDeepLink(uri.toString())
            MmfLogger.info(AppsFlyerDeepLinkRouter::class.java, "Routed OneLink deep link into the resumed host activity: $uri")
            return
        }
        startHostActivity(uri)
    }

    /** A host activity is safe to route into if it is started and not finishing. */
    private fun HostActivity.isRoutable(): Boolean =
        isStarted && !isFinishing

    /**
     * Used only when neither the remembered nor the resumed host is started and not finishing.
     */
    private fun startHostActivity(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setClass(appContext, HostActivity::class.java)
            putExtra("internal_deeplink", true)
            putExtra("deeplink", uri.toString())
            // From a non-activity (application) context we must start a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A failed start is logged rather than thrown, so the link is dropped silently.
        try {
            appContext.startActivity(intent)
            MmfLogger.info(AppsFlyerDeepLinkRouter::class.java, "Routed OneLink deep link into a new task, no started host activity: $uri")
        } catch (e: Exception) {
            MmfLogger.error(AppsFlyerDeepLinkRouter::class.java, "Failed to route OneLink deep link: $uri", e)
        }
    }

    /**
     * Supplies an mmapps:// [Uri] for a [deepLinkValue]; a value without a scheme gets
     * `mmapps://` prepended, and the scheme is lowercased. Returns null for blank input,
     * another scheme, or a missing host.
     */
    fun toRouteUri(deepLinkValue: String?): Uri? {
        val value = deepLinkValue?.trim().orEmpty()
        if (value.isEmpty()) return null
        val parsed = Uri.parse(
            if (SCHEME_PREFIX.containsMatchIn(value)) value else "$MMAPPS_SCHEME://$value",
        )
        val scheme = parsed.scheme?.lowercase()
        if (scheme == MMAPPS_SCHEME && !parsed.host.isNullOrEmpty()) {
            // A scheme like "MMAPPS" is rewritten to "mmapps"; an already lowercase URI is
            // returned as parsed.
            return if (parsed.scheme != scheme) parsed.buildUpon().scheme(scheme).build() else parsed
        }
        return null
    }

    companion object {
        /** Any URI scheme followed by `://`; a value matching this already carries a scheme. */
        private val SCHEME_PREFIX = Regex("""^[a-zA-Z][a-zA-Z0-9+.\-]*://""")
        private const val MMAPPS_SCHEME = "mmapps"
    }
}
