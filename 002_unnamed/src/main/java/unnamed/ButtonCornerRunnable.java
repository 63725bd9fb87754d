/*
 * Replaces a MaterialButton's shape once its text reaches a line count. All four corners get the
 * same rounded treatment with a fixed size of radius, and all four edges get default treatments.
 * Type 0 casts the button to RoundedMaterialButton and any other type to ButtonView; the two
 * branches otherwise build identical shapes. The check reads getLineCount, which reflects the
 * button's last layout, so the outcome depends on when the runnable is run.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

import zendesk.ui.android.common.button.ButtonView;

public final class ButtonCornerRunnable implements Runnable {
    /**
     * Chooses the cast in run: 0 needs a RoundedMaterialButton, anything else a ButtonView. A
     * button of the other class throws ClassCastException when run.
     */
    public final byte type;
    public final MaterialButton button;
    /**
     * Compared with getLineCount using >=. For example, with minLines 2, a two-line label gets the
     * new shape, while a one-line label keeps whatever shape it had.
     */
    public final int minLines;
    /**
     * Given unchanged to all four FixedCornerSize objects, so every corner has the same size.
     */
    public final float radius;

    public ButtonCornerRunnable(MaterialButton materialButton, int i, float f, byte b) {
        this.type = b;
        this.button = materialButton;
        this.minLines = i;
        this.radius = f;
    }

    // Applies a fixed corner radius once the text spans at least minLines lines.
    @Override // java.lang.Runnable
    public final void run() {
        float radius = this.radius;
        int minLines = this.minLines;
        MaterialButton materialButton = this.button;
        switch (this.type) {
            case 0: {
                RoundedMaterialButton thisApply = (RoundedMaterialButton) materialButton;
                // Below the threshold nothing is changed; run never restores an earlier shape, so
                // a button that shrinks back to fewer lines keeps the rounded shape.
                if (thisApply.getLineCount() >= minLines) {
                    // Each corner gets its own treatment and size instance rather than one shared
                    // object.
                    RoundedCornerTreatment cornerTreatment = new RoundedCornerTreatment((byte) 23);
                    RoundedCornerTreatment cornerTreatment2 = new RoundedCornerTreatment((byte) 23);
                    RoundedCornerTreatment cornerTreatment3 = new RoundedCornerTreatment((byte) 23);
                    RoundedCornerTreatment cornerTreatment4 = new RoundedCornerTreatment((byte) 23);
                    AlignmentValues edgeTreatment = new AlignmentValues((byte) 0);
                    AlignmentValues edgeTreatment2 = new AlignmentValues((byte) 0);
                    AlignmentValues edgeTreatment3 = new AlignmentValues((byte) 0);
                    AlignmentValues edgeTreatment4 = new AlignmentValues((byte) 0);
                    FixedCornerSize cornerSize = new FixedCornerSize(radius);
                    FixedCornerSize cornerSize2 = new FixedCornerSize(radius);
                    FixedCornerSize cornerSize3 = new FixedCornerSize(radius);
                    FixedCornerSize cornerSize4 = new FixedCornerSize(radius);
                    // Starts from ShapeAppearance(0) and then sets every corner, corner size and
                    // edge explicitly before the model is applied.
                    ShapeAppearance shape = new ShapeAppearance(0);
                    shape.topLeftCorner = cornerTreatment;
                    shape.topRightCorner = cornerTreatment2;
                    shape.bottomRightCorner = cornerTreatment3;
                    shape.bottomLeftCorner = cornerTreatment4;
                    shape.topLeftCornerSize = cornerSize;
                    shape.topRightCornerSize = cornerSize2;
                    shape.bottomRightCornerSize = cornerSize3;
                    shape.bottomLeftCornerSize = cornerSize4;
                    shape.topEdge = edgeTreatment;
                    shape.rightEdge = edgeTreatment2;
                    shape.bottomEdge = edgeTreatment3;
                    shape.leftEdge = edgeTreatment4;
                    // Setting the model replaces the button's shape in one step; nothing is merged
                    // with the previous appearance.
                    thisApply.setShapeAppearanceModel(shape);
                }
                return;
            }
            default: {
                ButtonView thisApply2 = (ButtonView) materialButton;
                int buttonViewId = ButtonView.d;
                // Same threshold test and same shape as the type-0 branch, applied to a
                // ButtonView.
                if (thisApply2.getLineCount() >= minLines) {
                    RoundedCornerTreatment cornerTreatment5 = new RoundedCornerTreatment((byte) 23);
                    RoundedCornerTreatment cornerTreatment6 = new RoundedCornerTreatment((byte) 23);
                    RoundedCornerTreatment cornerTreatment7 = new RoundedCornerTreatment((byte) 23);
                    RoundedCornerTreatment cornerTreatment8 = new RoundedCornerTreatment((byte) 23);
                    AlignmentValues edgeTreatment5 = new AlignmentValues((byte) 0);
                    AlignmentValues edgeTreatment6 = new AlignmentValues((byte) 0);
                    AlignmentValues edgeTreatment7 = new AlignmentValues((byte) 0);
                    AlignmentValues edgeTreatment8 = new AlignmentValues((byte) 0);
                    FixedCornerSize cornerSize5 = new FixedCornerSize(radius);
                    FixedCornerSize cornerSize6 = new FixedCornerSize(radius);
                    FixedCornerSize cornerSize7 = new FixedCornerSize(radius);
                    FixedCornerSize cornerSize8 = new FixedCornerSize(radius);
                    ShapeAppearance shape2 = new ShapeAppearance(0);
                    shape2.topLeftCorner = cornerTreatment5;
                    shape2.topRightCorner = cornerTreatment6;
                    shape2.bottomRightCorner = cornerTreatment7;
                    shape2.bottomLeftCorner = cornerTreatment8;
                    shape2.topLeftCornerSize = cornerSize5;
                    shape2.topRightCornerSize = cornerSize6;
                    shape2.bottomRightCornerSize = cornerSize7;
                    shape2.bottomLeftCornerSize = cornerSize8;
                    shape2.topEdge = edgeTreatment5;
                    shape2.rightEdge = edgeTreatment6;
                    shape2.bottomEdge = edgeTreatment7;
                    shape2.leftEdge = edgeTreatment8;
                    thisApply2.setShapeAppearanceModel(shape2);
                }
                return;
            }
        }
    }
}
