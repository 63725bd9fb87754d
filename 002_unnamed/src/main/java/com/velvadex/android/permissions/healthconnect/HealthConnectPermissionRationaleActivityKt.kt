/*
 * Draws the rationale screen: a top bar with the app name and a close button, and a body chosen
 * from the view state. The body shows a spinner, the privacy policy in an embedded WebView, or an
 * error message. The JvmName annotation sets the name of the JVM class that holds these top-level
 * functions.
 */
@file:JvmName("HealthConnectPermissionRationaleActivityKt")

package com.velvadex.android.permissions.healthconnect

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.velvadex.android.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HealthConnectRationaleScreen(
    viewState: HealthConnectRationaleViewState,
    onCloseClick: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.app_name)) },
                navigationIcon = {
                    IconButton(onClick = onCloseClick) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    titleContentColor = MaterialTheme.colorScheme.onSurface,
                    navigationIconContentColor = MaterialTheme.colorScheme.onSurface
                )
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // Cases are checked in order: loading wins over a URL, and a URL wins over error. If
            // none of them holds, the box stays empty.
            when {
                viewState.isLoading -> {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }

                viewState.privacyPolicyUrl != null -> {
                    PrivacyPolicyWebView(privacyPolicyUrl = viewState.privacyPolicyUrl)
                }

                viewState.error -> {
                    Text(
                        text = stringResource(R.string.error),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

@Composable
private fun PrivacyPolicyWebView(privacyPolicyUrl: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Together with useWideViewPort, this zooms the page out so that its full width
                // fits the screen.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                loadUrl(privacyPolicyUrl)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
