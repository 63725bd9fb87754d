/*
 * Draws a sheet header. It checks the expanded height, paints an animated container colour behind
 * a top-start Box, and lays out the title, subtitle, icons and actions through SheetHeaderLayout
 * inside the window insets.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics

object ModalBottomSheetContent {

    @Composable
    fun renderSheet(params: SheetHeaderParams) {
        val expandedHeight = params.expandedHeight
        // A NaN or infinite height throws IllegalArgumentException before anything is composed.
        require(!expandedHeight.isNaN() && !expandedHeight.isInfinite()) {
            "The expandedHeight is expected to be specified and finite"
        }
        val colors = params.colors
        // This is keyed on colors, so a new colors object rebuilds the derived state that reads
        // containerColor.
        val containerColor = remember(colors, null) {
            derivedStateOf { params.colors.containerColor }
        }
        val animatedContainerColor = animateContainerColor(
            containerColor.value,
            motionSpecFor(MotionToken.DefaultEffects)
        )
        val actions: @Composable () -> Unit = { SheetHeaderActions(params) }

        Box(
            modifier = params.modifier
                .then(Modifier)
                .drawBehind { drawRect(animatedContainerColor.value) }
                .semantics(mergeDescendants = false) {}
                .pointerInput(Unit) {},
            contentAlignment = Alignment.TopStart
        ) {
            // A new layout offset is created whenever params changes.
            val layoutOffset = remember(params) { DefaultLayoutOffset() }
            SheetHeaderLayout(
                Modifier.windowInsetsPadding(params.windowInsets).clipToBounds(),
                layoutOffset,
                colors.navigationIconContentColor,
                colors.titleContentColor,
                colors.subtitleContentColor,
                colors.actionIconContentColor,
                params.title,
                params.titleTextStyle,
                params.subtitleTextStyle,
                remember { { 0f } },
                params.subtitle,
                actions,
                params.expandedHeight
            )
        }
    }
}
