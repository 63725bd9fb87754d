/*
 * Holds a shared LookupTable and looks up the composition context that a view stores as a tag.
 */
package unnamed;

import android.view.View;

import com.milenex.android2.R;

public abstract class ComposeViewUtils {
    public static final LookupTable lock;

    static {
        long[] emptyGroup = ScatterTables.EMPTY_GROUP;
        lock = new LookupTable();
    }

    /**
     * Returns null when the tag is absent or holds anything other than a MapController.
     */
    public static final MapController findCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof MapController) {
            return (MapController) tag;
        }
        return null;
    }
}
