/*
 * Records a view through a ViewReference along with the view's canonical class name, a reason
 * object and a tag; the class name is read at construction.
 */
package unnamed;

import android.view.View;

public final class ViewDescriptor {
    public final ViewReference viewHolder;
    public final String viewClassName;
    public final AdObstructionReason callback;
    public final String tag;

    public ViewDescriptor(View pView, AdObstructionReason pCallback, String pTag) {
        this.viewHolder = new ViewReference(pView);
        // getCanonicalName returns null for anonymous and local classes, so the name can be null
        // for such views.
        this.viewClassName = pView.getClass().getCanonicalName();
        this.callback = pCallback;
        this.tag = pTag;
    }
}
