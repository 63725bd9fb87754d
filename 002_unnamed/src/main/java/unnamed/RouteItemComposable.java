/*
 * Item body for a list of routes. For a given index it works out which arguments changed and skips
 * work when nothing relevant did. Otherwise it renders that route with a click callback remembered
 * across recompositions.
 */
package unnamed;

import com.ua.zenvenix.route.Route;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class RouteItemComposable implements Function4 {
    public final List routes;
    public final Function1 onRouteClick;

    public RouteItemComposable(List routes, Function1 onRouteClick) {
        this.routes = routes;
        this.onRouteClick = onRouteClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int changedFlags;
        int indexFlags;
        LayoutModifier layoutModifier = (LayoutModifier) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedMask = ((Number) changedArg).intValue();
        // The 6 bits of changedMask describe the scope argument; when the caller left them unset,
        // the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((changedMask & 6) == 0) {
            changedFlags = ((ComposerImpl) composer).changed(layoutModifier) ? 4 : 2;
            changedFlags = changedFlags | changedMask;
        } else {
            changedFlags = changedMask;
        }
        // The index is handled the same way in the 48 bits: 32 if changed, 16 if not.
        if ((changedMask & 48) == 0) {
            indexFlags = ((ComposerImpl) composer).changed(index) ? 32 : 16;
            changedFlags = changedFlags | indexFlags;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body is skipped only when the masked flags equal 146, for example scope and index
        // unchanged (2 and 16) with bit 128 set and bit 1 clear.
        if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
            Route it = (Route) this.routes.get(index);
            composerImpl.startReplaceGroup(-469440175);
            Function1 function1 = this.onRouteClick;
            boolean callbackChanged = composerImpl.changed(function1);
            boolean routeChanged = composerImpl.changedInstance(it);
            Object remembered = composerImpl.rememberedValue();
            // The callback is rebuilt when onRouteClick or the route changes, or when nothing has
            // been remembered yet.
            if ((callbackChanged | routeChanged) || remembered == ComposerDefaults.EMPTY) {
                remembered = new BoundCallback(function1, it, (byte) 3);
                composerImpl.updateRememberedValue(remembered);
            }
            ArraysUtil.routeItem(it, (Function0) remembered, BundleFactory.padding(SizeModifiers.DEFAULT, 12.0f, 0.0f, 2), null, null, composerImpl, 384);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
