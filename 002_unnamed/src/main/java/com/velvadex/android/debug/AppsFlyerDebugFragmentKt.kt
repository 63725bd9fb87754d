/*
 * Renders a scrollable list of label/value rows under a top bar. The rows come from a supplied
 * snapshot function, which is read again only when the Refresh action bumps a counter. Each row
 * shows its label above a monospace value and reports taps through the caller's callback, and
 * dividers go only between rows. A fixed fourteen-row list in the same shape is also built here,
 * matching the loadSnapshot parameter.
 */
package com.velvadex.android.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velvadex.android.analytics.appsflyer.AppsFlyerDebugRow
import unnamed.LocalAppColors
import unnamed.LocalTextStyles

/**
 * The whole row, including its vertical padding, is the tap target, because clickable comes before
 * padding in the modifier chain.
 */
@Composable
private fun AppsFlyerDebugRowItem(
    row: AppsFlyerDebugRow,
    onClick: (AppsFlyerDebugRow) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(row) }
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(text = row.label, style = LocalTextStyles.current.label, color = LocalAppColors.current.secondaryText)
        Text(
            text = row.value,
            style = LocalTextStyles.current.body,
            color = LocalAppColors.current.primaryText,
            fontFamily = FontFamily.Monospace
        )
    }
}

/**
 * Read-only snapshot of the AppsFlyer state for QA/debug verification.
 *
 * Values are captured when the screen is first shown; tap "Refresh" to re-read the
 * live manager state after it changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppsFlyerDebugScreen(
    loadSnapshot: () -> List<AppsFlyerDebugRow>,
    onRowClick: (AppsFlyerDebugRow) -> Unit
) {
    // The counter's value is never shown; it serves only as the remember key, so each increment
    // from the Refresh action throws away the cached rows.
    var refreshCount by remember { mutableStateOf(0) }
    // loadSnapshot runs on first composition and again only when refreshCount changes. Tapping
    // Refresh twice moves the counter 0→1→2, so the list is read three times in all. Other
    // recompositions reuse the cached list, so live manager changes stay hidden until Refresh.
    val rows = remember(refreshCount) { loadSnapshot() }
    // This is remembered without the refresh key, so the scroll position stays put when Refresh
    // reloads the rows.
    val scrollState = rememberScrollState()

    // The Scaffold's padding is applied before verticalScroll so content starts below the top bar.
    // The 20/12 dp padding sits inside the scrolling area.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "AppsFlyer Debug") },
                actions = {
                    Text(
                        text = "Refresh",
                        modifier = Modifier
                            .clickable { refreshCount++ }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        color = LocalAppColors.current.accent,
                        style = LocalTextStyles.current.action
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = LocalAppColors.current.topBar,
                    titleContentColor = LocalAppColors.current.primaryText
                )
            )
        },
        containerColor = LocalAppColors.current.background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = "Read-only AppsFlyer state for QA verification. Tap a row to copy its value.",
                modifier = Modifier.padding(bottom = 12.dp),
                color = LocalAppColors.current.secondaryText,
                style = LocalTextStyles.current.caption
            )

            rows.forEachIndexed { index, row ->
                AppsFlyerDebugRowItem(row = row, onClick = onRowClick)
                // lastIndex is size minus one, so with three rows dividers follow only indexes 0
                // and 1. An empty list draws no rows and no dividers.
                if (index < rows.lastIndex) {
                    HorizontalDivider(color = LocalAppColors.current.divider)
                }
            }
        }
    }
}

/**
 * Returns fixed rows in the same label/value shape a snapshot returns, without touching the
 * manager, so it can feed AppsFlyerDebugScreen's loadSnapshot directly.
 */
internal fun previewRows(): List<AppsFlyerDebugRow> = listOf(
    AppsFlyerDebugRow("SDK Version", "6.16.2"),
    AppsFlyerDebugRow("Start Status", "Started"),
    AppsFlyerDebugRow("AppsFlyer UID", "1700000000000-1234567890123456789"),
    AppsFlyerDebugRow("Customer User ID", "12345678"),
    AppsFlyerDebugRow("Dev Key", "XXXX…XXXX"),
    AppsFlyerDebugRow("Application ID", "com.milenex.android2"),
    AppsFlyerDebugRow("App Name", "MileNex"),
    AppsFlyerDebugRow("Build Type", "debug"),
    AppsFlyerDebugRow("Purchase Sandbox", "true"),
    AppsFlyerDebugRow("Country", "US"),
    AppsFlyerDebugRow("Advertising IDs Collected", "true"),
    AppsFlyerDebugRow("AppsFlyer Vendor Consent", "true"),
    AppsFlyerDebugRow("Consent Settled (Didomi)", "true"),
    AppsFlyerDebugRow("Observing Purchases (ROI360)", "true")
)
