/*
 * Hosts the privacy center Compose screen and reads an optional start_destination string from the
 * launching intent. When that string is a data_consents path, its segments are parsed into
 * ConsentStartArgs before setContent runs. Both the raw string and the parsed args then go to
 * PrivacyCenterContent, whose back navigation finishes the activity.
 */
package com.pelritor.privacy.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.ConsentSdk
import unnamed.FeatureLogger
import unnamed.NavigationEventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity for displaying privacy center
 */
@AndroidEntryPoint
class PrivacyCenterActivity : Hilt_PrivacyCenterActivity() {

    @Inject lateinit var navigationEventBus: NavigationEventBus
    
    @Inject lateinit var featureLogger: FeatureLogger
    
    @Inject lateinit var consentSdk: ConsentSdk
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val startDestination = intent.getStringExtra("start_destination")

        // Expected form: data_consents/<flag>/<flag>/<value or "none">[/<flag>/<flag>/<flag>]
        var consentStartArgs: ConsentStartArgs? = null
        if (startDestination != null) {
            // Example: "data_consents/true/x/none" gives true and false for the first two flags,
            // since x is not a strict boolean. It gives null for the value and false for the three
            // optional flags, because indexes 4 to 6 are absent.
            val parts = startDestination.split("/")
            if (parts.size >= 4 && parts[0] == "data_consents") {
                consentStartArgs = ConsentStartArgs(
                    parts[1].toBooleanStrictOrNull() ?: false,
                    parts[2].toBooleanStrictOrNull() ?: false,
                    parts.getOrNull(4)?.toBooleanStrictOrNull() ?: false,
                    parts.getOrNull(5)?.toBooleanStrictOrNull() ?: false,
                    parts.getOrNull(6)?.toBooleanStrictOrNull() ?: false,
                    parts[3].takeIf { it != "none" }
                )
            }
        }
        
        setContent {
            PrivacyCenterContent(
                onNavigateBack = { finish() },
                startDestination = startDestination,
                consentStartArgs = consentStartArgs
            )
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
}
