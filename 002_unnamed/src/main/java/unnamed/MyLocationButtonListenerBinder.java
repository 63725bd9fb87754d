/*
 * A single shared instance turns a two-argument call into setting the map's my-location button
 * listener; invoke casts both arguments, sets the listener and returns Unit.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Function reference to GoogleMap.setOnMyLocationButtonClickListener, invoked with the map and the listener
public final class MyLocationButtonListenerBinder extends FunctionReferenceBase implements Function2 {
    /**
     * Arity 2 matches invoke's two arguments; the signature string is the JVM descriptor of the
     * referenced method.
     */
    public static final MyLocationButtonListenerBinder instance = new MyLocationButtonListenerBinder(2, GoogleMap.class, "setOnMyLocationButtonClickListener", "setOnMyLocationButtonClickListener(Lcom/google/android/gms/maps/GoogleMap$OnMyLocationButtonClickListener;)V", 0);

    @Override
    public final Object invoke(Object target, Object value) {
        GoogleMap map = (GoogleMap) target;
        GoogleMap.OnMyLocationButtonClickListener listener = (GoogleMap.OnMyLocationButtonClickListener) value;
        // Throws NullPointerException for a null map before the listener is set.
        map.getClass();
        map.setOnMyLocationButtonClickListener(listener);
        return Unit.INSTANCE;
    }

    public MyLocationButtonListenerBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
