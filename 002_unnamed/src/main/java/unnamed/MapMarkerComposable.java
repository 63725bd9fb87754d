/*
 * Restart lambda for the map marker composable. It keeps every marker argument and, when invoked
 * with a Composer and an ignored int, calls NotificationFilterUtil.MapMarkerComposable again with
 * them and a fixed flag value.
 */
package unnamed;

import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapMarkerComposable implements Function2 {
    public final float alpha;
    public final long anchorOffset;
    public final Function1 onClick;
    public final Function1 onDragEnd;
    public final Function1 onDragStart;
    public final Function1 onInfoWindowClick;
    public final long order;
    public final MarkerListener state;
    public final String title;
    public final BitmapDescriptor icon;
    public final boolean visible;

    /**
     * The changed argument is not stored; invoke always passes interleaveBits(3073), meaning 3072
     * | 1, whatever was given here.
     */
    public MapMarkerComposable(MarkerListener markerState, String title, float alpha, long order, BitmapDescriptor bitmapDescriptor, long anchorOffset,
                                 boolean visible, Function1 onClick, Function1 onInfoWindowClick,
                                 Function1 onDragStart, Function1 onDragEnd, int changed) {
        // The four callbacks arrive as click, info window click, drag start, drag end, which is
        // the order invoke passes them on; keep that order when editing.
        this.state = markerState;
        this.title = title;
        this.alpha = alpha;
        this.order = order;
        this.icon = bitmapDescriptor;
        this.anchorOffset = anchorOffset;
        this.visible = visible;
        this.onClick = onClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        NotificationFilterUtil.MapMarkerComposable(this.state, this.title, this.alpha, this.order, this.icon,
                this.anchorOffset, this.visible, this.onClick, this.onInfoWindowClick, this.onDragStart,
                this.onDragEnd, composer, UiUtils.interleaveBits(3072 | 1));
        return Unit.INSTANCE;
    }
}
