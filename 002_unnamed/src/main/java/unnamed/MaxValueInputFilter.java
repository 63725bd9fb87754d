/*
 * Input filter that rejects edits which would make a field's integer value exceed maxValue.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {
    public final int maxValue;

    public MaxValueInputFilter(int maxValue2) {
        this.maxValue = maxValue2;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            // Builds the text as it would look after the edit, with the dest range i3..i4 replaced
            // by the source range i..i2. With maxValue 100, typing 1 after "10" gives "101", so
            // the edit is blocked.
            StringBuilder sb = new StringBuilder(spanned);
            sb.replace(i3, i4, charSequence.subSequence(i, i2).toString());
            if (Integer.parseInt(sb.toString()) <= this.maxValue) {
                return null;
            }
        } catch (NumberFormatException unused) {
        }
        // Returning "" drops the edit. Results that do not parse as an int also land here, while
        // returning null accepts the edit unchanged.
        return "";
    }
}
