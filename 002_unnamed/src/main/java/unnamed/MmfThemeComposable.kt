@file:JvmName("MmfThemeComposable")

package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme around a Compose screen (the composable form of unnamed.MmfTheme's
 * MmfThemedContent, whose compiled form stands over listed files): the Health Connect rationale
 * screen and the photo viewer's content call it. It gives Material's colour scheme and
 * typography, which those screens read.
 */
@Composable
fun MmfTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
