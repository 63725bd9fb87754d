/*
 * Builds a Cue from styled text, alignment and position values and pairs it with a line number.
 * When hasColor is false, the passed color is replaced by opaque black. The unset float fields are
 * filled with -3.4028235E38f and the unset int fields with Integer.MIN_VALUE.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CueWrapper {
    public static final KindComparator DEFAULT_STYLE = new KindComparator((byte) 3);
    public final Cue cue;

    public final int line;

    public CueWrapper(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float lineValue, int lineAnchor, float position, int positionAnchor, boolean hasColor, int color, int line) {
        if (!hasColor) {
            // opaque black
            color = -16777216;
        }
        this.cue = new Cue(spannableStringBuilder, alignment, null, null, lineValue, 0, lineAnchor, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, hasColor, color, Integer.MIN_VALUE, 0.0f);
        this.line = line;
    }
}
