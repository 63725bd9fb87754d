/*
 * Two-argument function reference to GoogleMap.setOnPoiClickListener, shared through one static
 * instance: invoke casts its arguments to a map and a listener, installs the listener and returns
 * Unit.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetPoiClickListenerFunction extends FunctionReferenceBase implements Function2 {
    public static final SetPoiClickListenerFunction POI_CLICK_LISTENER_SETTER = new SetPoiClickListenerFunction(2, GoogleMap.class, "setOnPoiClickListener", "setOnPoiClickListener(Lcom/google/android/gms/maps/GoogleMap$OnPoiClickListener;)V", 0);

    public SetPoiClickListenerFunction(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        GoogleMap it = (GoogleMap) p1;
        GoogleMap.OnPoiClickListener listener = (GoogleMap.OnPoiClickListener) p2;
        // Throws NullPointerException before the call when the map is null; a null listener is
        // passed through as is.
        it.getClass();
        it.setOnPoiClickListener(listener);
        return Unit.INSTANCE;
    }
}
