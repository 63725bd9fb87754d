/*
 * Draws a Compose column of debug controls whose actions go out through the manager or the two
 * callbacks. The screen keeps only the typed id and the switch position as local state. The switch
 * writes to the manager on every change, while preview and clearing are left to the caller.
 */
package com.velvadex.android.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velvadex.android.record.finish.ChallengeInterstitialManager

/**
 * The challenge interstitial's debug screen: a challenge id to preview (left empty, the first challenge the server
 * gives), the switch that shows the interstitial after every workout, and the reset of the challenges' view counts.
 */
@Composable
fun ChallengeInterstitialDebugScreen(
    manager: ChallengeInterstitialManager,
    onPreviewInterstitial: (String?) -> Unit,
    onClearViewCounts: () -> Unit,
) {
    // remember keeps the typed id across recompositions but not across configuration changes,
    // since it is not rememberSaveable.
    var challengeId by remember { mutableStateOf("") }
    // Read from the manager only on first composition, so changes made elsewhere show only when
    // the screen is composed anew.
    var forceAlwaysPresent by remember { mutableStateOf(manager.getChallengeInterstitialForceAlwaysPresent()) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = challengeId,
            onValueChange = { challengeId = it },
            label = { Text("Challenge ID") },
            modifier = Modifier.fillMaxWidth()
        )
        // Whitespace-only input becomes null: "  " trims to "" and ifEmpty maps that to null,
        // while " abc " is sent as "abc".
        Button(onClick = { onPreviewInterstitial(challengeId.trim().ifEmpty { null }) }) { Text("Preview interstitial") }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Show after every workout", Modifier.weight(1f))
            // The local state is set alongside the manager so the switch moves at once; without it
            // the switch would keep showing its first value.
            Switch(checked = forceAlwaysPresent, onCheckedChange = {
                forceAlwaysPresent = it
                manager.setChallengeInterstitialForceAlwaysPresent(it)
            })
        }
        // The callback is passed straight through; neither the typed id nor the switch changes
        // here.
        Button(onClick = onClearViewCounts) { Text("Clear view counts") }
    }
}
