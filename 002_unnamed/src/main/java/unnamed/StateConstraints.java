/*
 * Reads one constraint state from XML attributes: optional width and height bounds, plus a
 * resource that is inflated and loaded into a ConstraintSetData when its type is layout. matches
 * then tests a size against whichever bounds were given.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StateConstraints {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public int layoutId;
    public ConstraintSetData layout;

    public StateConstraints(Context context, XmlResourceParser xmlResourceParser) {
        // NaN marks a bound as absent, and matches skips any NaN bound, so a state with no bounds
        // accepts every size.
        this.minWidth = Float.NaN;
        this.minHeight = Float.NaN;
        this.maxWidth = Float.NaN;
        this.maxHeight = Float.NaN;
        // Kept as the default for getResourceId when the value cannot be read.
        this.layoutId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ResourceIdArrays.toFloat);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            // Indices are positions in ResourceIdArrays.toFloat, so the cases 0 to 4 depend on
            // that array's order; reordering it changes which attribute sets which field.
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.layoutId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                String resourceTypeName = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSetData constraintSetData = new ConstraintSetData();
                    this.layout = constraintSetData;
                    // Inflated with no parent, and the cast fails unless the layout's root is a
                    // ConstraintLayout.
                    constraintSetData.load((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null));
                }
            } else if (index == 1) {
                this.maxHeight = obtainStyledAttributes.getDimension(index, this.maxHeight);
            } else if (index == 2) {
                this.minHeight = obtainStyledAttributes.getDimension(index, this.minHeight);
            } else if (index == 3) {
                this.maxWidth = obtainStyledAttributes.getDimension(index, this.maxWidth);
            } else if (index == 4) {
                this.minWidth = obtainStyledAttributes.getDimension(index, this.minWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Called only after the loop, since the TypedArray must not be read once recycled.
        obtainStyledAttributes.recycle();
    }

    public final boolean matches(float width, float height) {
        float minWidth = this.minWidth;
        // Each bound is inclusive: with minWidth 100, width 100 passes and 99.5 fails.
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        }
        float minHeight = this.minHeight;
        if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        }
        float maxWidth = this.maxWidth;
        if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        }
        float maxHeight = this.maxHeight;
        // Equal heights pass here as well: maxHeight 200 accepts 200 but rejects 200.1.
        return Float.isNaN(maxHeight) || !(height > maxHeight);
    }
}
