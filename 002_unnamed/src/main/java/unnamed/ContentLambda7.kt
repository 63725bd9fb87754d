/*
 * Dispatches a two-argument call to one of four composable or coroutine actions chosen by kind,
 * casting target, content and contentBlock to the types that action needs. Kinds 0 and 1 pass the
 * composer in first to content functions, and kind 2 treats first as a number and launches a float
 * animation. Any other kind reads change flags from second, sets up two remembered composition
 * effects, then provides content into the composition's owner view.
 */
package unnamed

import androidx.compose.ui.node.Owner

public class ContentLambda7(
    val target: Any?,
    val content: Any?,
    val contentBlock: Any?,
    val kind: Byte,
) : (Any?, Any?) -> Unit {
    /**
     * The flags argument is accepted but dropped; only the four stored values are kept.
     */
    public constructor(target: Any?, content: Any?, contentBlock: ComposableLambdaImpl, flags: Int, kind: Byte) :
        this(target, content, contentBlock, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind.toInt()) {
            0 -> {
                ModifierKeys.provideLocals(
                    target as Owner,
                    content as OwnerLocals,
                    contentBlock as ComposableLambdaImpl,
                    first as UiComposer,
                    ChangedFlags.update(1),
                )
            }
            1 -> {
                IconResolver.content(
                    target as ItemKey,
                    content as ProviderConfig,
                    contentBlock as ComposableLambdaImpl,
                    first as UiComposer,
                    ChangedFlags.update(385),
                )
            }
            2 -> {
                // Any Number is accepted, so an Int 3 becomes 3.0f before the task is built.
                val floatValue = (first as Number).toFloat()
                ComposeUtils.launch(
                    target as CoroutineScope,
                    null,
                    null,
                    FloatAnimationTask(floatValue, content as DurationState, contentBlock as ItemKey, null),
                    3,
                )
            }
            else -> {
                val flags = (second as Number).toInt()
                val composition = target as WrappedComposition
                val composer = first as UiComposerImpl
                // Bit 1 of flags is passed on as is, and the second test is false only when the
                // low two bits equal 2, as with flags 2 or 6.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val container: AbstractComposeView = composition.ownerView
                    val attachChanged = composer.changedInstance(composition)
                    var attachEffect = composer.rememberedValue()
                    val empty = UiComposerValues.Empty
                    // The remembered effect is reused unless the composition instance changed or
                    // nothing was stored yet; the detach lookup below follows the same rule with
                    // kind 1.
                    if (attachChanged || attachEffect === empty) {
                        attachEffect = CompositionEffect(composition, null, 0)
                        composer.updateRememberedValue(attachEffect)
                    }
                    EffectRunner.launchedEffect(composer, container, attachEffect as Function2<Any?, Any?, Any?>)
                    val detachChanged = composer.changedInstance(composition)
                    var detachEffect = composer.rememberedValue()
                    if (detachChanged || detachEffect === empty) {
                        detachEffect = CompositionEffect(composition, null, 1)
                        composer.updateRememberedValue(detachEffect)
                    }
                    EffectRunner.launchedEffect(composer, container, detachEffect as Function2<Any?, Any?, Any?>)
                    (content as CompositionContext).provideContent(
                        container,
                        contentBlock as ComposableLambdaImpl,
                        composer,
                        0,
                    )
                } else {
                    // When not executing, the whole group is skipped, so neither effect nor the
                    // content is touched.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
