/*
 * Captures every argument of one route summary render call so that the call can be replayed.
 * invoke treats its first argument as the composer and calls StreamCopier.renderRouteSummary with
 * the stored values, in the same order the constructor takes them. It always returns
 * Unit.INSTANCE, so callers get no value from it.
 */
package unnamed;

import com.pelritor.routes.presentation.ui.RouteDistanceFormatter;
import com.pelritor.routes.presentation.ui.RouteElevationFormatter;
import com.ua.zenvenix.route.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RouteSummaryRenderer implements Function2 {
    public final RouteElevationFormatter $elevationFormatter;
    public final RouteDistanceFormatter $formatter;
    public final Function0 $onClick;
    public final Function0 $onRefresh;
    public final String $subtitle;
    public final boolean $useElevation;
    public final boolean $useImperialUnits;
    public final boolean $useMiles;
    public final Route route;
    public final Modifier2 modifier;
    public final boolean $editable;
    public final boolean $loading;
    /**
     * The change flags from the original call. invoke sets bit 0 before passing them to
     * UiUtils.interleaveBits.
     */
    public final int $$changed;

    public RouteSummaryRenderer(Modifier2 modifier, Route route, boolean useElevation, boolean useImperialUnits, boolean useMiles, String subtitle, boolean editable, Function0 onClick, RouteDistanceFormatter formatter, RouteElevationFormatter elevationFormatter, boolean loading, Function0 onRefresh, int changedFlags) {
        this.modifier = modifier;
        this.route = route;
        this.$useElevation = useElevation;
        this.$useImperialUnits = useImperialUnits;
        this.$useMiles = useMiles;
        this.$subtitle = subtitle;
        this.$editable = editable;
        this.$onClick = onClick;
        this.$formatter = formatter;
        this.$elevationFormatter = elevationFormatter;
        this.$loading = loading;
        this.$onRefresh = onRefresh;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e02 composer = (e02) obj;
        ((Integer) obj2).intValue();
        // For example, with $$changed = 6 the value passed to interleaveBits is 7; with 1 or 0 it
        // is 1.
        StreamCopier.renderRouteSummary(this.modifier, this.route, this.$useElevation, this.$useImperialUnits, this.$useMiles, this.$subtitle, this.$editable, this.$onClick, this.$formatter, this.$elevationFormatter, this.$loading, this.$onRefresh, composer, UiUtils.interleaveBits(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
