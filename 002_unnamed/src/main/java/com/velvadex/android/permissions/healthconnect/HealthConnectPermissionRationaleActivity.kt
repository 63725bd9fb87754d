/*
 * Hosts the Health Connect rationale screen. It records a screen view when created and renders
 * HealthConnectRationaleScreen inside the app theme from the view model's state flow. On close, it
 * records the click before finishing.
 */
package com.velvadex.android.permissions.healthconnect

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import unnamed.MmfTheme

/**
 * Activity that shows the Health Connect permission rationale together with the embedded
 * privacy policy.
 */
@AndroidEntryPoint
class HealthConnectPermissionRationaleActivity : ComponentActivity() {

    private val viewModel: HealthConnectPermissionRationaleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity records another screen view.
        viewModel.trackScreenView()
        setContent {
            MmfTheme {
                // Recomposes the screen each time the view model emits a new state.
                val viewState by viewModel.viewState.collectAsState()

                HealthConnectRationaleScreen(
                    viewState = viewState,
                    onCloseClick = {
                        viewModel.trackCloseClick()
                        finish()
                    }
                )
            }
        }
    }
}
