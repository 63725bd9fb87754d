/*
 * Builds a MapViewModel from the current view state, the map, a scope and a layout direction.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function0;

public final class MapViewModelFactory implements Function0 {
    public final ItemState viewState;
    public final GoogleMap map;
    public final Placeholder scope;
    public final LayoutDirection context;

    public MapViewModelFactory(ItemState itemState, GoogleMap map, Placeholder placeholder, LayoutDirection direction) {
        this.viewState = itemState;
        this.map = map;
        this.scope = placeholder;
        this.context = direction;
    }

    @Override
    public final Object invoke() {
        // Error and config are read when invoke runs, not at construction, so each call uses the
        // latest state values.
        String error = (String) this.viewState.error.getValue();
        MapConfig config = (MapConfig) this.viewState.config.getValue();
        return new MapViewModel(this.map, config, error, this.scope, this.context);
    }
}
