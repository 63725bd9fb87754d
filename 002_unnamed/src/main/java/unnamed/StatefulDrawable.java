/*
 * BorderStyle drawable built from a ShapeAppearanceModel that always reports itself as stateful,
 * so callers checking isStateful will pass state changes to it.
 */
package unnamed;

public final class StatefulDrawable extends BorderStyle {
    @Override // unnamed.BorderStyle, android.graphics.drawable.Drawable
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
