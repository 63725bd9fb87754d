/*
 * Attachment wrapper for a map Polyline. Its only lifecycle effect is removing the polyline from
 * the map in onRemoved, while attaching and clearing do nothing.
 */
package unnamed;

import com.google.android.gms.maps.model.Polyline;

import kotlin.jvm.functions.Function1;

public final class PolylineLayer implements AttachmentCallbacks {
    public final Polyline polyline;
    public Function1 callback;

    @Override
    public final void onCleared() {
    }

    public PolylineLayer(Polyline polyline, PolylineCallback callback) {
        this.polyline = polyline;
        this.callback = callback;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onRemoved() {
        this.polyline.remove();
    }
}
