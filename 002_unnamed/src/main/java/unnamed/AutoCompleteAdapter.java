/*
 * Supplies the dropdown rows for a MaterialAutoCompleteTextView and highlights the row whose text
 * equals the field's current text. The constructor calls updateColors, which builds rippleColor
 * and backgroundTint from the field's l and k values. getView then reads those cached lists for
 * every row it binds. Because the lists are cached, updateColors must be called again whenever the
 * field's l or k changes, or rows keep the old colors.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class AutoCompleteAdapter extends ArrayAdapter {

    /**
     * Null unless k was nonzero and l was non-null at the last updateColors call.
     */
    public ColorStateList backgroundTint;

    /**
     * Null whenever the field's l was null at the last updateColors call, and getView then draws a
     * plain, untinted highlight.
     */
    public ColorStateList rippleColor;
    public final MaterialAutoCompleteTextView textField;

    public AutoCompleteAdapter(MaterialAutoCompleteTextView materialAutoCompleteTextView, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.textField = materialAutoCompleteTextView;
        updateColors();
    }

    public final void updateColors() {
        ColorStateList valueOf;
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textField;
        ColorStateList colorStateList = materialAutoCompleteTextView.l;
        if (colorStateList != null) {
            int[] iArr = {android.R.attr.state_pressed};
            // A pressed row gets l's pressed color, and every other state maps to 0, which is
            // fully transparent, so the ripple shows only while a row is pressed. If l has no
            // pressed entry, getColorForState also falls back to 0.
            valueOf = new ColorStateList(new int[][]{iArr, new int[0]}, new int[]{colorStateList.getColorForState(iArr, 0), 0});
        } else {
            valueOf = null;
        }
        this.rippleColor = valueOf;
        ColorStateList colorStateList2 = null;
        // A negative attribute means that state must be absent. A row that is selected or hovered
        // but not pressed gets l's color for that state composited over k, and every other state
        // falls back to plain k.
        if (materialAutoCompleteTextView.k != 0 && materialAutoCompleteTextView.l != null) {
            colorStateList2 = new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed}, new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed}, new int[0]}, new int[]{ColorConverter.composite(materialAutoCompleteTextView.l.getColorForState(new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed}, 0), materialAutoCompleteTextView.k), ColorConverter.composite(materialAutoCompleteTextView.l.getColorForState(new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed}, 0), materialAutoCompleteTextView.k), materialAutoCompleteTextView.k});
        }
        this.backgroundTint = colorStateList2;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textField;
            boolean contentEquals = materialAutoCompleteTextView.getText().toString().contentEquals(textView.getText());
            Drawable drawable = null;
            // Only the row whose text matches gets a highlight. Any other row, or any row at all
            // when k is 0, ends up with a null background.
            if (contentEquals && materialAutoCompleteTextView.k != 0) {
                Drawable colorDrawable = new ColorDrawable(materialAutoCompleteTextView.k);
                ColorStateList colorStateList = this.rippleColor;
                // With no ripple list the plain k color is used as is, without a tint.
                if (colorStateList != null) {
                    colorDrawable.setTintList(this.backgroundTint);
                    drawable = new RippleDrawable(this.rippleColor, colorDrawable, null);
                } else {
                    drawable = colorDrawable;
                }
            }
            // Runs even when drawable is null, so a recycled view that highlighted an earlier
            // match loses that background.
            textView.setBackground(drawable);
        }
        return view2;
    }
}
