/*
 * Holds six captured values and, on invoke, reads them according to mode: mode 0 places layout
 * items, and any other mode starts a map job. In mode 0 the captures are an item array, a parallel
 * list of per-item values, a layout-direction source, two counters and a measure policy, and each
 * item is placed into the scope passed in. Otherwise the captures are a coroutine scope, item
 * state, map controller, binding state and two state holders, and the input is the MapView; a job
 * is launched only while the first holder is still empty. Both paths return Unit.
 */
package unnamed;

import com.google.android.gms.maps.MapView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapViewAction implements Function1 {
    /**
     * 0 selects the placement path and every other value the map path, so what each captured field
     * must hold depends on this byte.
     */
    public final byte mode;
    public final Object markerStyles;
    public final Object markers;
    public final Object styleC;
    public final Object styleB;
    public final Object styleA;
    public final Object layoutSource;

    /**
     * Arguments are stored unchecked; their types are checked only by the casts in invoke, so a
     * wrong combination for the mode fails there with ClassCastException.
     */
    public MapViewAction(Object markers, Object markerStyles, Object layoutSource, Object styleA, Object styleB, Object styleC, byte mode) {
        this.mode = mode;
        this.markers = markers;
        this.markerStyles = markerStyles;
        this.layoutSource = layoutSource;
        this.styleA = styleA;
        this.styleB = styleB;
        this.styleC = styleC;
    }

    @Override
    public final Object invoke(Object input) {
        byte mode = this.mode;
        Object styleC = this.styleC;
        Object styleB = this.styleB;
        Object styleA = this.styleA;
        Object layoutSource = this.layoutSource;
        Object markerStyles = this.markerStyles;
        Object markers = this.markers;
        switch (mode) {
            case 0:
                {
                    LayoutItem[] items = (LayoutItem[]) markers;
                    List list = (List) markerStyles;
                    LayoutDirectionHolder directionHolder = (SizedContentFactory) layoutSource;
                    IndexCounter counterA = (IndexCounter) styleA;
                    IndexCounter counterB = (IndexCounter) styleB;
                    BoxMeasurePolicy policy = (BoxMeasurePolicy) styleC;
                    LayoutScope scope = (LayoutScope) input;
                    // Index into list, kept in step with the array, so list needs at least
                    // items.length entries or get throws IndexOutOfBoundsException.
                    int i = 0;
                    for (LayoutItem item : items) {
                        // Null check: a null element throws NullPointerException before anything
                        // is placed.
                        item.getClass();
                        // The layout direction, both counter values and the policy value are read
                        // afresh for each item rather than once before the loop.
                        BoxMeasure.placeItem(scope, item, (DecoderOps) list.get(i), directionHolder.getLayoutDirection(), counterA.value, counterB.value, policy.value);
                        i++;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) markers;
                    ItemState itemState = (ItemState) markerStyles;
                    MapController controller = (MapController) layoutSource;
                    MapBindingState bindingState = (MapBindingState) styleA;
                    ScrollStateHolder scrollState = (ScrollStateHolder) styleB;
                    ElevationStateFlow elevationState = (ScrollStateHolder) styleC;
                    MapView mapView = (MapView) input;
                    // These calls throw NullPointerException early if the controller, holder or
                    // view is null.
                    controller.getClass();
                    scrollState.getClass();
                    mapView.getClass();
                    // Start the job only once; the holder keeps it afterwards
                    if ((SessionController) scrollState.getValue() == null) {
                        // The function is read at launch time and handed to the job, so replacing
                        // the holder's value later does not reach a job already running.
                        Function2 value = (Function2) elevationState.getValue();
                        scrollState.setValue(ComposeUtils.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, new SignalConsumerJob(mapView, bindingState, controller, itemState, value, null), 1));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
