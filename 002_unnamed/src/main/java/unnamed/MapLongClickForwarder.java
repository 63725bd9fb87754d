/*
 * Forwards map long-clicks to a Kotlin callback held in a ValueHolder.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;

public final class MapLongClickForwarder implements GoogleMap.OnMapLongClickListener {
    public final ValueHolder callbackRef;

    public MapLongClickForwarder(ValueHolder valueHolder) {
        this.callbackRef = valueHolder;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        // Reads the holder on each click, so a replaced callback applies at once; a null holder
        // value drops the click.
        Function1 function1 = (Function1) this.callbackRef.get();
        if (function1 != null) {
            function1.invoke(latLng);
        }
    }
}
