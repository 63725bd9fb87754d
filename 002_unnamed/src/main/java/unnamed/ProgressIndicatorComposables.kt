/*
 * Compose progress indicators. CircularProgress fills a ProgressBox with ProgressIndicatorContent,
 * passing the same state and activity flag to both and taking its default colors from the Material
 * theme's surface-variant pair. ProgressBox sizes a centered box, hides its semantics, adds a
 * border built from the progress state, then paints the background in the given shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ProgressIndicatorComposables {
    /**
     * Used when a caller passes no shape; it also shapes the border.
     */
    private val defaultShape = CornerShapes.DEFAULT_SHAPE
    private val defaultWidth = 80.dp
    private val defaultSize = 80.dp
    private val defaultStrokeWidth = 3.dp

    @Composable
    fun CircularProgress(
        state: ProgressState,
        isActive: Boolean,
        modifier: Modifier,
        backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        size: Dp = defaultSize,
    ) {
        // The background color fills the box, and the content color goes only to the indicator
        // drawn inside it.
        ProgressBox(
            state = state,
            isActive = isActive,
            modifier = modifier,
            size = size,
            color = backgroundColor,
        ) {
            ProgressIndicatorContent(state = state, isActive = isActive, color = contentColor)
        }
    }

    @Composable
    fun ProgressBox(
        state: ProgressState,
        isActive: Boolean,
        modifier: Modifier,
        size: Dp,
        shape: Shape = defaultShape,
        color: Color,
        strokeWidth: Dp = defaultStrokeWidth,
        content: @Composable BoxScope.() -> Unit,
    ) {
        // The size is set before the border, so progressIndicatorBorder receives the same size
        // value the box uses. composed builds that border per call site with the current state and
        // isActive.
        Box(
            modifier = modifier
                .size(size)
                .clearAndSetSemantics { }
                .composed { progressIndicatorBorder(state, isActive, size, strokeWidth, shape) }
                .background(color, shape),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
