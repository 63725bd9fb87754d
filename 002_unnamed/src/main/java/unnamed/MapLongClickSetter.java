/*
 * Function reference that, given a GoogleMap and a long-click listener, sets that listener on the
 * map and returns Unit. The single shared INSTANCE describes the referenced method by arity 2,
 * owner class, name and JVM signature.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapLongClickSetter extends FunctionReferenceBase implements Function2 {
    public static final MapLongClickSetter INSTANCE = new MapLongClickSetter(2, GoogleMap.class, "setOnMapLongClickListener", "setOnMapLongClickListener(Lcom/google/android/gms/maps/GoogleMap$OnMapLongClickListener;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((GoogleMap) p0).setOnMapLongClickListener((GoogleMap.OnMapLongClickListener) p1);
        return Unit.INSTANCE;
    }

    public MapLongClickSetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
