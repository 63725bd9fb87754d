/*
 * Each call to invoke builds a new value chosen by the byte variant. Variant 0 gives a ColorValue
 * from a fixed ARGB int and variant 1 a ColorValue at ColorValue.DEFAULT. Every other variant
 * gives a CameraStateHolder at LatLng(0, 0) with zero zoom, tilt and bearing.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function0;

public final class CameraStateFactory implements Function0 {
    /**
     * Only variants 0 and 1 have shared instances; the camera variants need the byte constructor.
     */
    public static final CameraStateFactory DEFAULT_POSITION = new CameraStateFactory((byte) 0);
    public static final CameraStateFactory ALTERNATE_POSITION = new CameraStateFactory((byte) 1);
    public final byte variant;

    public CameraStateFactory(byte b) {
        this.variant = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new ColorValue(ColorUtils.fromArgb(1308617531));
            case 1:
                return new ColorValue(ColorValue.DEFAULT);
            case 2:
                // Cases 2, 3 and default build identical camera states.
                return new CameraStateHolder(new CameraPosition(new LatLng(0.0d, 0.0d), 0.0f, 0.0f, 0.0f));
            case 3:
                return new CameraStateHolder(new CameraPosition(new LatLng(0.0d, 0.0d), 0.0f, 0.0f, 0.0f));
            default:
                return new CameraStateHolder(new CameraPosition(new LatLng(0.0d, 0.0d), 0.0f, 0.0f, 0.0f));
        }
    }
}
