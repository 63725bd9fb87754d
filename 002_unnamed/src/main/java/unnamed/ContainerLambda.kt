/*
 * Composable callable that validates the attached alignment, then draws content in a top-start Box
 * whose tagged modifier carries a value layout; propagateMinConstraints hands the Box's minimum
 * constraints to the content.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ContainerLambda(
    private val valueSource: MutableStateHolder<Any?>,
    private val modifier: AttachedAlignment,
    private val palette: ModifierScope,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        val tagged = BundleFactory.tag(Modifier, "Container")
        // Passes a bound property reference to the holder rather than its current value.
        val value = valueSource::value
        AttachedAlignmentChecks.validate(modifier)
        Box(
            modifier = tagged.withValueLayout(ValueLayoutLambda(value, palette, Alignment.Start)),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) { content() }
    }

}
