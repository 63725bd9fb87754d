/*
 * Text view that, when the theme's line-height flag is on, also applies a line height read from
 * each text appearance style it is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.milenex.android2.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (ObfuscatedUtils.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, StyleableIds.attrSet29);
            Context contextCompat = getContext();
            // Index 2 is tried before index 4, so when both are set, index 2 wins. Each read
            // defaults to -1 when the attribute is missing.
            int[] iArr2 = {2, 4};
            // Take the first non-negative line height among the candidate attributes.
            int lineHeight = -1;
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = ResultUtils.readDimension(contextCompat, obtainStyledAttributes, iArr2[index], -1);
            }
            // The array is recycled before the view changes. If neither attribute yields a value,
            // the current line height stays as it was.
            obtainStyledAttributes.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
