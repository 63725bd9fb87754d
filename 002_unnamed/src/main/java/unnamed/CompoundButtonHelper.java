/*
 * Applies tint and button-drawable settings to one CompoundButton. loadFromAttributes reads a
 * styled attribute set once, picks the button drawable and pushes the tint list and mode straight
 * onto the button. applyButtonTint works instead from the public tint fields, which start empty
 * with both has-flags false, so it changes nothing until a caller sets a flag and its value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class CompoundButtonHelper {

    public ColorStateList buttonTintList;
    public boolean hasButtonTintList;
    public boolean hasButtonTintMode;
    public boolean skipNextApply;
    public PorterDuff.Mode buttonTintMode;
    public final CompoundButton compoundButton;

    public CompoundButtonHelper(CompoundButton compoundButton) {
        this.buttonTintList = null;
        this.buttonTintMode = null;
        this.hasButtonTintList = false;
        this.hasButtonTintMode = false;
        this.compoundButton = compoundButton;
    }

    public final void applyButtonTint() {
        CompoundButton compoundButton = this.compoundButton;
        Drawable mutate = compoundButton.getButtonDrawable();
        // Mutating first gives this button its own drawable state, so the tint does not spread to
        // drawables sharing the same constant state; with neither flag set the drawable is left as
        // it is.
        if (mutate != null && (this.hasButtonTintList || this.hasButtonTintMode)) {
            mutate = mutate.mutate();
            if (this.hasButtonTintList) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // A stateful drawable is given the button's current state so the tint resolves at once
            // for, say, checked or pressed.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        int[] iArr = StyleableAttrs.COMPOUND_BUTTON;
        CompoundButton compoundButton = this.compoundButton;
        // The wrapper holds the TypedArray in contents and must be recycled; the finally block
        // does this even when loading throws.
        UrlHolder attrs = UrlHolder.obtain(compoundButton.getContext(), attributeSet, iArr, i);
        TypedArray typedArray = (TypedArray) attrs.contents;
        Context context = compoundButton.getContext();
        TypedArray typedArray2 = (TypedArray) attrs.contents;
        WeakHashMap weakHashMap = ViewCompat.a;
        ViewAttributes.saveAttributeData(compoundButton, context, iArr, attributeSet, typedArray2, i, 0);
        try {
            // The second button attribute is only used when the first one could not be loaded
            boolean buttonDrawableLoaded = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    // A missing resource at index 1 is swallowed so that index 0 can be tried; a
                    // failure at index 0 is not caught and propagates after recycling.
                    try {
                        compoundButton.setButtonDrawable(AuthValidator.getDrawable(compoundButton.getContext(), resourceId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            if (!buttonDrawableLoaded && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    compoundButton.setButtonDrawable(AuthValidator.getDrawable(compoundButton.getContext(), resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(attrs.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                compoundButton.setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), null));
            }
        } finally {
            attrs.recycle();
        }
    }
}
