/*
 * Function reference object that takes a GoogleMap and an OnMapLoadedCallback, sets the callback
 * on the map and returns Unit. The shared instance records an arity of 2 together with the
 * method's name and JVM signature.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapLoadedCallbackFunction extends FunctionReferenceBase implements Function2 {
    public static final MapLoadedCallbackFunction instance = new MapLoadedCallbackFunction(2, GoogleMap.class, "setOnMapLoadedCallback", "setOnMapLoadedCallback(Lcom/google/android/gms/maps/GoogleMap$OnMapLoadedCallback;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GoogleMap googleMap = (GoogleMap) obj;
        GoogleMap.OnMapLoadedCallback onMapLoadedCallback = (GoogleMap.OnMapLoadedCallback) obj2;
        // Null check on the map before the setter is called.
        googleMap.getClass();
        googleMap.setOnMapLoadedCallback(onMapLoadedCallback);
        return Unit.INSTANCE;
    }

    public MapLoadedCallbackFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
