/*
 * Captures every argument of one rendering call so the call can be replayed later as a
 * two-argument function taking a composer and an Integer. Calling invoke forwards all captured
 * values plus the composer to EnumEntriesFactory.genericZoomableView and returns Kotlin's Unit.
 * The flags and the width pass through UiUtils.interleaveBits first, while the height is passed as
 * stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContentRenderer implements Function2 {
    public final RoutesListState presenter;
    public final String title;
    public final boolean enabled;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onLoad;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Function4 content;
    public final int flags;
    /**
     * Stored as short, so the int given to the constructor is narrowed: values outside
     * -32768..32767 wrap, e.g. 40000 becomes -25536.
     */
    public final short widthDp;
    public final short heightDp;

    public ContentRenderer(RoutesListState presenter, String title, boolean enabled, Function0 onRetry, Function0 onCancel, Function0 onConfirm, Function0 onDismiss, Function1 onSelect, Function0 onLoad, Function0 onBack, Function0 onRefresh, Function1 onChange, Function1 onSubmit, Function4 content, int flags, int widthDp, int heightDp) {
        this.presenter = presenter;
        this.title = title;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.content = content;
        this.flags = flags;
        this.widthDp = (short)widthDp;
        this.heightDp = (short)heightDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // Flags are ORed with 1 before interleaving, so the lowest bit is always set, e.g. flags 4
        // is passed on as 5.
        EnumEntriesFactory.genericZoomableView(this.presenter, this.title, this.enabled, this.onRetry, this.onCancel, this.onConfirm, this.onDismiss, this.onSelect, this.onLoad, this.onBack, this.onRefresh, this.onChange, this.onSubmit, this.content, composer, UiUtils.interleaveBits(this.flags | 1), UiUtils.interleaveBits(this.widthDp), this.heightDp);
        return Unit.INSTANCE;
    }
}
