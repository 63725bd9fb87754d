/*
 * Ties a Google Maps GroundOverlay to attachment callbacks: removal removes the overlay from the
 * map, while attach and clear do nothing.
 */
package unnamed;

import com.google.android.gms.maps.model.GroundOverlay;

import kotlin.jvm.functions.Function1;

public final class OverlayLifecycle implements AttachmentCallbacks {
    public final GroundOverlay overlay;
    public Function1 listener;
    
    public OverlayLifecycle(GroundOverlay overlay, Function1 listener) {
        // getClass throws if listener is null.
        listener.getClass();
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onRemoved() {
        this.overlay.remove();
    }
}
