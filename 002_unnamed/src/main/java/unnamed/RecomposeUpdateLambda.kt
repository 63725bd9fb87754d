/*
 * Stores the content, style, config, colors, four callbacks and flags so that a later call can run
 * PrivacyCenterContent again with a new Composer. All three variant branches make the same call
 * with the same arguments, so variant does not change the result.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * The four Function1 callbacks are passed in the order onClick, onLongClick, onDismiss, onBack,
 * which must match the parameter order of PrivacyCenterContent.
 */
public class RecomposeUpdateLambda(
    private val content: PrivacyCenterPresenter,
    private val style: UiStyle,
    private val config: Modifier2,
    private val colors: ByteSource2,
    private val onClick: Function1<Any?, Unit>,
    private val onLongClick: Function1<Any?, Unit>,
    private val onDismiss: Function1<Any?, Unit>,
    private val onBack: Function1<Any?, Unit>,
    private val flags: Int,
    private val variant: Byte,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, changed: Int) {
        when(this.variant) {
            0.toByte() -> {
                // The lowest bit of flags is forced on before interleaveBits, so stored flags of 4
                // pass in as 5 and 5 stays 5.
                val changedFlags = UiUtils.interleaveBits(this.flags or 0x1);
                LifecycleScopes.PrivacyCenterContent(this.content,
                    this.style,
                    this.config,
                    this.colors,
                    this.onClick,
                    this.onLongClick,
                    this.onDismiss,
                    this.onBack,
                    composer,
                    changedFlags)
            }
            1.toByte() -> {
                val changedFlags = UiUtils.interleaveBits(this.flags or 0x1);
                LifecycleScopes.PrivacyCenterContent(this.content,
                    this.style,
                    this.config,
                    this.colors,
                    this.onClick,
                    this.onLongClick,
                    this.onDismiss,
                    this.onBack,
                    composer,
                    changedFlags)
            }
            else -> {
                val changedFlags = UiUtils.interleaveBits(this.flags or 0x1);
                LifecycleScopes.PrivacyCenterContent(this.content,
                    this.style,
                    this.config,
                    this.colors,
                    this.onClick,
                    this.onLongClick,
                    this.onDismiss,
                    this.onBack,
                    composer,
                    changedFlags)
            }
        }
    }
}
