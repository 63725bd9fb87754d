/*
 * Captures every argument of one scope.render call so the call can be repeated later with a fresh
 * Composer. invoke replays the stored values in constructor order, adds the composer and a flags
 * value derived from the captured flags, and returns Unit. All fields are final and set only in
 * the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final EmptySlotMarker scope;
    public final String title;
    public final Function2 content;
    public final BindingFailures shape;
    public final EventEmitter2 colors;
    public final InteractionSourceHolder contentInsets;
    public final Function2 snackbar;
    public final Function2 topBar;
    public final boolean enabled;
    public final boolean visible;
    public final Function2 bottomBar;
    public final int flags;
    public final Config2 modifier;
    public final ScaleProvider navigation;

    public ScreenContentLambda2(EmptySlotMarker scope, String title, Function2 content, boolean enabled, boolean visible, BindingFailures shape, EventEmitter2 colors, Function2 topBar, Function2 bottomBar, Function2 snackbar, InteractionSourceHolder contentInsets, ScaleProvider navigation, Config2 modifier, int flags) {
        this.scope = scope;
        this.title = title;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.colors = colors;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbar = snackbar;
        this.contentInsets = contentInsets;
        this.navigation = navigation;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer; the integer is unboxed and otherwise unused.
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The lowest bit of the captured flags is forced on before UiUtils.interleaveBits derives
        // the value passed as render's last argument.
        final int changedFlags = UiUtils.interleaveBits(this.flags | 0x1);
        this.scope.render(this.title, this.content, this.enabled, this.visible, this.shape, this.colors, this.topBar, this.bottomBar, this.snackbar, this.contentInsets, this.navigation, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
