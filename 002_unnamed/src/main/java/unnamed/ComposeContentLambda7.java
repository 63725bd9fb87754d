/*
 * Two-argument function that holds every argument of one StreamCopier.showSelector call and
 * replays that call with the Composer it is given. invoke ignores the value of its second
 * argument. It sets the low bit of the saved changed flags, passes the flags through
 * UiUtils.interleaveBits, and then calls showSelector with the stored values and the same
 * defaultFlags. It always returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda7 implements Function2 {

    public final String label;

    public final List options;

    public final boolean enabled;

    public final Integer selectedIndex;

    public final String contentDescription;

    public final int flags;

    public final Function1 onSelect;

    public final Modifier2 modifier;

    public final int changed;

    public final byte defaultFlags;

    public ComposeContentLambda7(
            String label,
            List options,
            boolean enabled,
            Integer selectedIndex,
            String contentDescription,
            int flags,
            Function1 onSelect,
            Modifier2 modifier,
            int changed,
            int defaultFlags) {
        this.label = label;
        this.options = options;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.contentDescription = contentDescription;
        this.flags = flags;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        // Only the low 8 bits of defaultFlags are kept; for example 0x1FF becomes the byte -1.
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer. p2 is only cast and unboxed, so a null or a
        // different type fails at that point even though its value is never used.
        Composer composer = (Composer) p1;
        {
            ((Integer) p2).intValue();
        }

        // Sets bit 0 before the bits are remapped; for example a captured 6 becomes 7 before
        // interleaveBits is called.
        int $changed = this.changed | 1;
        $changed = UiUtils.interleaveBits($changed);
        StreamCopier.showSelector(
                label,
                options,
                enabled,
                selectedIndex,
                contentDescription,
                flags,
                onSelect,
                modifier,
                composer,
                $changed,
                defaultFlags);
        return Unit.INSTANCE;
    }
}
