/*
 * Applies one map setting to a GoogleMap as a two-argument Kotlin function, with the setting fixed
 * by the kind byte given at construction. Each call receives a MapStateHolder and a new value. The
 * holder is null-checked in every case but is read only by the padding case. The value is cast to
 * the type the chosen setter needs and passed to the map or its UiSettings. Every call returns
 * Unit.INSTANCE, so the result carries no data.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapSettingUpdater implements Function2 {
    /**
     * Selects the setting: 0 to 20 map to specific setters, and any other value falls through to
     * the camera-target bounds case.
     */
    public final byte kind;

    /**
     * The map that every setting is applied to, held for this updater's lifetime.
     */
    public final GoogleMap map;

    public MapSettingUpdater(GoogleMap map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Style options are passed straight through, with no null check on the value.
            case 0:
                MapStateHolder mapStateHolder = (MapStateHolder) obj;
                MapStyleOptions mapStyleOptions = (MapStyleOptions) obj2;
                mapStateHolder.getClass();
                this.map.setMapStyle(mapStyleOptions);
                return Unit.INSTANCE;
            // The map type is read from the state object's value field, after a null check on the
            // state.
            case 1:
                MapStateHolder mapStateHolder2 = (MapStateHolder) obj;
                MapTypeState mapTypeState = (MapTypeState) obj2;
                mapStateHolder2.getClass();
                mapTypeState.getClass();
                this.map.setMapType(mapTypeState.value);
                return Unit.INSTANCE;
            // Zoom limits accept any Number and are narrowed to float, e.g. an Integer 18 becomes
            // 18.0f; a null value throws NullPointerException when it is unboxed.
            case 2:
                MapStateHolder mapStateHolder3 = (MapStateHolder) obj;
                float floatValue = ((Number) obj2).floatValue();
                mapStateHolder3.getClass();
                this.map.setMaxZoomPreference(floatValue);
                return Unit.INSTANCE;
            case 3:
                MapStateHolder mapStateHolder4 = (MapStateHolder) obj;
                float floatValue2 = ((Number) obj2).floatValue();
                mapStateHolder4.getClass();
                this.map.setMinZoomPreference(floatValue2);
                return Unit.INSTANCE;
            // Unlike the other cases, a null color scheme is allowed and simply leaves the map's
            // current scheme unchanged.
            case 4:
                MapStateHolder mapStateHolder5 = (MapStateHolder) obj;
                Integer num = (Integer) obj2;
                mapStateHolder5.getClass();
                if (num != null) {
                    this.map.setMapColorScheme(num.intValue());
                }
                return Unit.INSTANCE;
            // Padding is set in left, top, right, bottom order. The start offset, which depends on
            // the holder's camera state, becomes left; getHeight becomes top; the end offset
            // becomes right; getWidth becomes bottom. Each value is converted with the holder's
            // toPixels.
            case 5:
                MapStateHolder mapStateHolder6 = (MapStateHolder) obj;
                ModifierScope modifierScope = (ModifierScope) obj2;
                mapStateHolder6.getClass();
                modifierScope.getClass();
                Environment2 environment2 = mapStateHolder6.cameraCallbacks;
                this.map.setPadding(environment2.toPixels(modifierScope.getStartOffset(mapStateHolder6.cameraStateHolder)), environment2.toPixels(modifierScope.getHeight()), environment2.toPixels(modifierScope.getEndOffset(mapStateHolder6.cameraStateHolder)), environment2.toPixels(modifierScope.getWidth()));
                return Unit.INSTANCE;
            // Cases 6 to 15 each toggle one UiSettings flag; the Boolean is unboxed first, so a
            // null value throws NullPointerException.
            case 6:
                MapStateHolder mapStateHolder7 = (MapStateHolder) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                mapStateHolder7.getClass();
                this.map.getUiSettings().setCompassEnabled(booleanValue);
                return Unit.INSTANCE;
            case 7:
                MapStateHolder mapStateHolder8 = (MapStateHolder) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                mapStateHolder8.getClass();
                this.map.getUiSettings().setIndoorLevelPickerEnabled(booleanValue2);
                return Unit.INSTANCE;
            case 8:
                MapStateHolder mapStateHolder9 = (MapStateHolder) obj;
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                mapStateHolder9.getClass();
                this.map.getUiSettings().setMapToolbarEnabled(booleanValue3);
                return Unit.INSTANCE;
            case 9:
                MapStateHolder mapStateHolder10 = (MapStateHolder) obj;
                boolean booleanValue4 = ((Boolean) obj2).booleanValue();
                mapStateHolder10.getClass();
                this.map.getUiSettings().setMyLocationButtonEnabled(booleanValue4);
                return Unit.INSTANCE;
            case 10:
                MapStateHolder mapStateHolder11 = (MapStateHolder) obj;
                boolean booleanValue5 = ((Boolean) obj2).booleanValue();
                mapStateHolder11.getClass();
                this.map.getUiSettings().setRotateGesturesEnabled(booleanValue5);
                return Unit.INSTANCE;
            case 11:
                MapStateHolder mapStateHolder12 = (MapStateHolder) obj;
                boolean booleanValue6 = ((Boolean) obj2).booleanValue();
                mapStateHolder12.getClass();
                this.map.getUiSettings().setScrollGesturesEnabled(booleanValue6);
                return Unit.INSTANCE;
            case 12:
                MapStateHolder mapStateHolder13 = (MapStateHolder) obj;
                boolean booleanValue7 = ((Boolean) obj2).booleanValue();
                mapStateHolder13.getClass();
                this.map.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(booleanValue7);
                return Unit.INSTANCE;
            case 13:
                MapStateHolder mapStateHolder14 = (MapStateHolder) obj;
                boolean booleanValue8 = ((Boolean) obj2).booleanValue();
                mapStateHolder14.getClass();
                this.map.getUiSettings().setTiltGesturesEnabled(booleanValue8);
                return Unit.INSTANCE;
            case 14:
                MapStateHolder mapStateHolder15 = (MapStateHolder) obj;
                boolean booleanValue9 = ((Boolean) obj2).booleanValue();
                mapStateHolder15.getClass();
                this.map.getUiSettings().setZoomControlsEnabled(booleanValue9);
                return Unit.INSTANCE;
            case 15:
                MapStateHolder mapStateHolder16 = (MapStateHolder) obj;
                boolean booleanValue10 = ((Boolean) obj2).booleanValue();
                mapStateHolder16.getClass();
                this.map.getUiSettings().setZoomGesturesEnabled(booleanValue10);
                return Unit.INSTANCE;
            // The location source is passed through as given, with no null check on it.
            case 16:
                MapStateHolder mapStateHolder17 = (MapStateHolder) obj;
                LocationSource locationSource = (LocationSource) obj2;
                mapStateHolder17.getClass();
                this.map.setLocationSource(locationSource);
                return Unit.INSTANCE;
            case 17:
                MapStateHolder mapStateHolder18 = (MapStateHolder) obj;
                boolean booleanValue11 = ((Boolean) obj2).booleanValue();
                mapStateHolder18.getClass();
                this.map.setBuildingsEnabled(booleanValue11);
                return Unit.INSTANCE;
            case 18:
                MapStateHolder mapStateHolder19 = (MapStateHolder) obj;
                boolean booleanValue12 = ((Boolean) obj2).booleanValue();
                mapStateHolder19.getClass();
                this.map.setIndoorEnabled(booleanValue12);
                return Unit.INSTANCE;
            // Enabling the my-location layer needs a location permission at run time; without it
            // GoogleMap throws SecurityException.
            case 19:
                MapStateHolder mapStateHolder20 = (MapStateHolder) obj;
                boolean booleanValue13 = ((Boolean) obj2).booleanValue();
                mapStateHolder20.getClass();
                this.map.setMyLocationEnabled(booleanValue13);
                return Unit.INSTANCE;
            case 20:
                MapStateHolder mapStateHolder21 = (MapStateHolder) obj;
                boolean booleanValue14 = ((Boolean) obj2).booleanValue();
                mapStateHolder21.getClass();
                this.map.setTrafficEnabled(booleanValue14);
                return Unit.INSTANCE;
            // Any kind outside 0 to 20 lands here and limits the camera target to the given
            // bounds.
            default:
                MapStateHolder mapStateHolder22 = (MapStateHolder) obj;
                LatLngBounds latLngBounds = (LatLngBounds) obj2;
                mapStateHolder22.getClass();
                this.map.setLatLngBoundsForCameraTarget(latLngBounds);
                return Unit.INSTANCE;
        }
    }
}
