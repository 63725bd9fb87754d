/*
 * Draws a route on a Google map in Compose. RouteMap turns the route's points into LatLng values,
 * loads start and finish marker icons from drawables, and passes the points, render spec and icons
 * to the map content lambda. It keeps the map's measured size in state and launches two effects:
 * one keyed on the route, and one keyed on route, size and a flag that receives the marker size in
 * pixels. Each derived object is cached in composer slots and rebuilt only when its inputs change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.milenex.android2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RouteMapKt {
    public static final long routeColor = ColorConverter.fromArgb(-1076031215);
    public static final float markerSize;
    public static final long markerAnchor;

    static {
        // markerSize is in dp and is converted to pixels during composition using the current
        // density.
        markerSize = 33.0F;
        // both halves hold 0.5F: the centre of the marker
        markerAnchor = (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL;
    }

    public static final void RouteMap(MapRouteRenderSpec renderSpec, Modifier2 modifier, boolean interactive, Function0 onMapClick, Composer composer, int changed) {
        RouteData route = renderSpec.route;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2077526504);
        int dirty;
        // Each parameter owns a pair of bits in changed. When that pair is zero, the argument is
        // compared now and marked with the upper bit if it changed or the lower bit if it did not.
        // For example, with changed 0 and a new onMapClick, dirty gains 2048.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(renderSpec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(interactive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onMapClick) ? 2048 : 1024;
        }
        // 0x493 masks bit 0 and the lower bit of each pair. The result equals 1170 (2 + 16 + 128 +
        // 1024) only when all four arguments were found unchanged, and that outcome is passed to
        // shouldExecute along with bit 0.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // The 33 dp marker size is converted with the current density and truncated, so a
            // density of 2.0 gives 66 pixels.
            int markerSizePx = (int) ((Environment2) composerImpl.consume(ModifierKeys.density)).toPx(markerSize);
            boolean contextChanged = composerImpl.changed(context);
            Object startIcon = composerImpl.rememberedValue();
            EmptySlotMarker emptySlotMarker = ComposerDefaults.empty;
            // Each icon is rebuilt only on first composition or when the Context changes;
            // otherwise the stored BitmapDescriptor is reused.
            if (contextChanged || startIcon == emptySlotMarker) {
                startIcon = AnalyticsEvents2.drawableDescriptor(context, R.drawable.ic_route_map_start_marker);
                composerImpl.updateRememberedValue(startIcon);
            }
            BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) startIcon;
            boolean contextChanged2 = composerImpl.changed(context);
            Object finishIcon = composerImpl.rememberedValue();
            if (contextChanged2 || finishIcon == emptySlotMarker) {
                finishIcon = AnalyticsEvents2.drawableDescriptor(context, R.drawable.ic_route_map_finish_marker);
                composerImpl.updateRememberedValue(finishIcon);
            }
            BitmapDescriptor bitmapDescriptor2 = (BitmapDescriptor) finishIcon;
            composerImpl.startReplaceableGroup(-1911106014);
            Object[] inputs = new Object[0];
            StateFactoryLambda initialState = new StateFactoryLambda((byte) 2);
            // The map state object is kept with NetworkMonitor.saver through rememberSaveable and
            // has no inputs, so nothing here ever forces it to be recreated.
            NetworkMonitor networkMonitor = (NetworkMonitor) SharedUtils.rememberSaveable(inputs, NetworkMonitor.saver, initialState, composerImpl, 72, 0);
            composerImpl.endGroup(false);
            Object sizeValue = composerImpl.rememberedValue();
            if (sizeValue == emptySlotMarker) {
                // The size starts as a packed zero and is updated by the onSizeChanged callback
                // below; with no keys, the same state object lasts for the whole composition.
                sizeValue = ComposeStateFactory.mutableStateOf(new PackedSize(0L));
                composerImpl.updateRememberedValue(sizeValue);
            }
            MutableValueState mapSize = (MutableValueState) sizeValue;
            boolean routeChanged = composerImpl.changed(route);
            Object pointsValue = composerImpl.rememberedValue();
            // Points are rebuilt only when the route changes. Each RoutePoint becomes one LatLng
            // in the same order, and an empty route gives an empty list.
            if (routeChanged || pointsValue == emptySlotMarker) {
                Iterable routePoints = route.points;
                ArrayList arrayList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(routePoints, 10));
                pointsValue = arrayList;
                for (RoutePoint routePoint : (Iterable<RoutePoint>) routePoints) {
                    arrayList.add(new LatLng(routePoint.latitude, routePoint.longitude));
                }
                composerImpl.updateRememberedValue(pointsValue);
            }
            List locations = (List) pointsValue;
            boolean effectChanged = composerImpl.changedInstance(renderSpec) | composerImpl.changedInstance(networkMonitor);
            Object effectValue = composerImpl.rememberedValue();
            // The first effect's block is recreated when the render spec or map state instance
            // changes, but only the route is passed to launchedEffect as its key.
            if (effectChanged || effectValue == emptySlotMarker) {
                effectValue = new CoroutineBlock(renderSpec, networkMonitor, null, (byte) 19);
                composerImpl.updateRememberedValue(effectValue);
            }
            EffectRunner.launchedEffect(composerImpl, route, (Function2) effectValue);
            boolean routeChanged2 = composerImpl.changed(route);
            Object fittedValue = composerImpl.rememberedValue();
            // The flag state is recreated as false whenever the route changes, so each new route
            // starts with it cleared.
            if (routeChanged2 || fittedValue == emptySlotMarker) {
                fittedValue = ComposeStateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(fittedValue);
            }
            MutableValueState boundsFitted = (MutableValueState) fittedValue;
            PackedSize size = (PackedSize) mapSize.getValue();
            long packedValue = size.packedValue;
            Boolean fitted = (Boolean) boundsFitted.getValue();
            // The second effect's block is rebuilt when the flag state, render spec, map state or
            // pixel marker size changes. The effect is launched with the route, current size and
            // flag value as its keys.
            boolean fitChanged = composerImpl.changed(boundsFitted) | composerImpl.changedInstance(renderSpec) | composerImpl.changedInstance(networkMonitor) | composerImpl.changedInt(markerSizePx);
            Object fitValue = composerImpl.rememberedValue();
            if (fitChanged || fitValue == emptySlotMarker) {
                fitValue = new FitRouteBoundsEffect(renderSpec, networkMonitor, markerSizePx, boundsFitted, mapSize, null);
                composerImpl.updateRememberedValue(fitValue);
            }
            EffectRunner.launchedEffectKeys(route, size, fitted, (Function2) fitValue, composerImpl);
            // True only when the interactive argument was compared and found changed; only then,
            // or on first composition, are the UI options rebuilt.
            boolean interactiveChanged = (dirty & 0x380) == 256;
            Object uiValue = composerImpl.rememberedValue();
            if (interactiveChanged || uiValue == emptySlotMarker) {
                // The one interactive flag is passed to all five settings at once, so a
                // non-interactive map has all of them off.
                MapUiOptions uiOptions = new MapUiOptions(interactive, interactive, interactive, interactive, interactive, 64);
                composerImpl.updateRememberedValue(uiOptions);
                uiValue = uiOptions;
            }
            MapUiOptions uiSettings = (MapUiOptions) uiValue;
            Object sizeCallback = composerImpl.rememberedValue();
            // The size callback and the display properties depend on no parameter, so they are
            // created once and never rebuilt.
            if (sizeCallback == emptySlotMarker) {
                sizeCallback = new StateUpdaterLambda(mapSize, (byte) 9);
                composerImpl.updateRememberedValue(sizeCallback);
            }
            Modifier2 mapModifier = FlowFactory.onSizeChanged(modifier, (Function1) sizeCallback);
            Object propertiesValue = composerImpl.rememberedValue();
            if (propertiesValue == emptySlotMarker) {
                propertiesValue = new MapDisplayProperties(null, null, 507);
                composerImpl.updateRememberedValue(propertiesValue);
            }
            MapDisplayProperties properties = (MapDisplayProperties) propertiesValue;
            Function1 onClick;
            // Null and non-null onMapClick use different replace groups, so switching between them
            // changes the slot layout; a null handler gives the map no click callback.
            if (onMapClick == null) {
                composerImpl.startReplaceGroup(-1110954366);
                composerImpl.endGroup(false);
                onClick = null;
            } else {
                composerImpl.startReplaceGroup(-1110954365);
                boolean clickChanged = composerImpl.changed(onMapClick);
                Object clickValue = composerImpl.rememberedValue();
                if (clickChanged || clickValue == emptySlotMarker) {
                    clickValue = new ClickCallbackLambda(onMapClick, (byte) 5);
                    composerImpl.updateRememberedValue(clickValue);
                }
                onClick = (Function1) clickValue;
                composerImpl.endGroup(false);
            }
            // The map content receives the point list, the render spec and both marker icons.
            TransactionProcessor transactionProcessor = new TransactionProcessor(locations, renderSpec, bitmapDescriptor, bitmapDescriptor2, (byte) 9);
            ArraysUtil.googleMap(mapModifier, networkMonitor, null, properties, uiSettings, null, onClick, null,
                    AppHelpers.rememberComposableLambda(-162990786, transactionProcessor, composerImpl), composerImpl, 0, 130394);
        } else {
            // When shouldExecute declines, the body is skipped and no slot in this group is read
            // or updated.
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Registers a block that can run RouteMap again with the same arguments and the
            // original changed flags.
            restartScope.updateBlock = new finalMetrics(renderSpec, modifier, interactive, onMapClick, changed);
        }
    }
}
