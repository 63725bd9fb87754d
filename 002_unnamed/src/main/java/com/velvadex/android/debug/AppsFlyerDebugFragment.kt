/*
 * Hosts the AppsFlyer debug screen in a fragment. It builds a themed Compose view, passes a lambda
 * that reads the injected manager's debugSnapshot, and copies a tapped row to the clipboard with a
 * short toast.
 */
package com.velvadex.android.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.velvadex.android.analytics.appsflyer.AppsFlyerDebugRow
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppTheme
import com.velvadex.android.config.BaseFragment

@AndroidEntryPoint
class AppsFlyerDebugFragment : BaseFragment() {

    /**
     * Hilt sets this when the fragment attaches, before the snapshot lambda first runs during
     * composition.
     */
    @Inject
    lateinit var appsFlyerManager: AppsFlyerManager

    override fun getAnalyticsKey(): String = "appsflyer_debug"

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AppsFlyerDebugScreen(
                        loadSnapshot = { appsFlyerManager.debugSnapshot() },
                        onRowClick = ::copyToClipboard
                    )
                }
            }
        }
    }

    private fun copyToClipboard(row: AppsFlyerDebugRow) {
        // A detached fragment has a null context, so the tap then neither copies nor shows a
        // toast.
        val ctx = context ?: return
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The label becomes the clip description and the value the copied text. If the cast fails,
        // nothing is copied but the toast still shows.
        clipboard?.setPrimaryClip(ClipData.newPlainText(row.label, row.value))
        Toast.makeText(ctx, "${row.label} copied", Toast.LENGTH_SHORT).show()
    }
}
