/*
 * Animatable float property that reads and writes one corner value, chosen by index, in a
 * BorderStyle's corners array. Setting a changed value stores it, passes the drawable's new corner
 * size to the listener's target MaterialButton, and invalidates the drawable so it redraws.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class IndexedFloatProperty extends FloatProperty {
    public final int index;

    /**
     * Creates a new IndexedFloatProperty with the specified index.
     *
     * @param index The index of the value to be animated.
     */
    public IndexedFloatProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getValue(Object object) {
        BorderStyle shapeDrawable = (BorderStyle) object;
        float[] corners = shapeDrawable.corners;
        // A drawable with no corners array reads as 0 at any index.
        return corners != null ? corners[index] : 0;
    }

    @Override
    public final void setValue(float value, Object object) {
        BorderStyle shapeDrawable = (BorderStyle) object;
        float[] corners = shapeDrawable.corners;
        // Does nothing when corners is null or the value is unchanged, so animation frames that
        // repeat a value trigger no redraw.
        if (corners != null && corners[index] != value) {
            corners[index] = value;
            ListenerWrapper listener = shapeDrawable.cornerListener;
            if (listener != null) {
                // Corner size is read after the new value is stored, so the button receives the
                // updated size.
                float cornerSize = shapeDrawable.getCornerSize();
                MaterialButton button = (MaterialButton) listener.target;
                int iconGravity = MaterialButton.ICON_GRAVITY_START;
                button.e(cornerSize);
            }
            shapeDrawable.invalidateSelf();
        }
    }
}
