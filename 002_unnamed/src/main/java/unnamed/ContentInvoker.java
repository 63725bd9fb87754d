/*
 * Packs a title, message, enabled flag and action into a two-argument callable that takes a
 * Composer and an Integer and passes the fields to one of two rendering routines. The constructor
 * that was used decides the routine: the first sets mode 1 and the second sets mode 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final byte mode;
    public final String title;
    public final String message;
    public final boolean enabled;
    public final Function0 action;

    /**
     * Takes action before message, unlike the other constructor, and does not store the trailing
     * int.
     */
    public ContentInvoker(String title, boolean enabled, Function0 action, String message, int i) {
        this.mode = 1;
        this.title = title;
        this.enabled = enabled;
        this.action = action;
        this.message = message;
    }

    public ContentInvoker(String str, String str2, boolean z, Function0 function0, int i) {
        this.mode = 0;
        this.title = str;
        this.message = str2;
        this.enabled = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but not used, and a fixed interleaveBits(1)
                // value is passed in its place.
                ToolbarButtons.render(UiUtils.interleaveBits(1), composer, this.title, this.message, this.action, this.enabled);
                return Unit.INSTANCE;
            // Any mode other than 0 goes to StreamCopier.copy with the same arguments.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                StreamCopier.copy(UiUtils.interleaveBits(1), composer2, this.title, this.message, this.action, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
