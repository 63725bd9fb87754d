/*
 * Renders a route detail body as a lambda that takes a constraints scope, a composer and a change
 * mask. It sizes a map area from the max constraints and animates its height. Inside a scrollable
 * column it emits an animated upper section, a box whose content crossfades, and an animated lower
 * section. Two booleans drive the layout: when modifier is true, the map area height becomes the
 * full max width and both sections hide. elevationFormatter sets the crossfade state and also
 * gates the lower section.
 */
package unnamed;

import com.pelritor.routes.presentation.ui.RouteDistanceFormatter;
import com.pelritor.routes.presentation.ui.RouteElevationFormatter;
import com.ua.zenvenix.route.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RouteDetailContent implements Function3 {
    public final Route route;
    /**
     * A boolean used as the crossfade target state and required for the lower section to show.
     */
    public final boolean elevationFormatter;
    /**
     * When true, the map height uses the full max width and both animated sections hide. It also
     * keys the launched scroll effect.
     */
    public final boolean modifier;
    public final RouteDistanceFormatter distanceFormatter;
    public final String routeName;
    public final boolean showMapOverlay;
    public final Function0 onMapClick;
    public final Function0 onBackClick;
    public final boolean showRouteMap;
    public final boolean isInteractive;
    public final FeatureLogger featureLogger;
    public final RouteElevationFormatter routeElevationFormatter;

    /**
     * Arguments are stored by position: the first boolean becomes modifier and the second becomes
     * elevationFormatter.
     */
    public RouteDetailContent(boolean z, boolean z2, Route route, RouteDistanceFormatter routeDistanceFormatter, String str, boolean z3, Function0 function0, Function0 function02, boolean z4, boolean z5, FeatureLogger featureLogger, RouteElevationFormatter routeElevationFormatter) {
        this.modifier = z;
        this.elevationFormatter = z2;
        this.route = route;
        this.distanceFormatter = routeDistanceFormatter;
        this.routeName = str;
        this.showMapOverlay = z3;
        this.onMapClick = function0;
        this.onBackClick = function02;
        this.showRouteMap = z4;
        this.isInteractive = z5;
        this.featureLogger = featureLogger;
        this.routeElevationFormatter = routeElevationFormatter;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope constraintsScope = (ConstraintsScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        constraintsScope.getClass();
        // When the low two mask bits are 0, the scope's change state is unknown, so it is compared
        // now: 4 means changed and 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((UiComposerImpl) composer).changed(constraintsScope) ? 4 : 2;
        }
        // shouldRun is false only when mask & 19 equals 18, meaning bits 2 and 16 are set and bit
        // 1 is clear. It is passed to shouldExecute along with bit 1.
        boolean shouldRun = (intValue & 19) != 18;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
            float maxHeight = constraintsScope.getMaxHeight();
            DpValue dp = new DpValue(maxHeight);
            // The collapsed height is the smaller of max height and 60% of max width. Example: 800
            // high by 400 wide gives min(800, 240) = 240.
            float f = constraintsScope.getMaxWidth() * 0.6F;
            float f3 = ((DpValue) MathUtils.min(dp, new DpValue(f))).value;
            boolean z = this.modifier;
            // Full max width when modifier is true. The move to f4 uses tween(400) with the
            // standard easing.
            float f4 = z ? constraintsScope.getMaxWidth() : f3;
            EasingCurve easing = Easings.standard;
            ElevationStateFlow heightState = DpAnimations.animateDpAsState(f4, AnalyticsEvents2.tween(400, 2, easing), composerImpl, 384, 8);
            ScrollPosition scrollPosition = ScrollModifiers.rememberScrollPosition(composerImpl);
            Object objValueOf = Boolean.valueOf(z);
            // The remembered coroutine is rebuilt when the flag or the scroll position changes, or
            // when nothing is remembered yet. The launched effect is keyed on the flag.
            boolean changed = composerImpl.changedBoolean(z) | composerImpl.changed(scrollPosition);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerDefaults.empty) {
                remembered = new ClipCopyCoroutine(z, scrollPosition, null);
                composerImpl.updateRememberedValue(remembered);
            }
            ComposerSetters.launchedEffect(composerImpl, objValueOf, (Function2) remembered);
            Modifier2 scrollModifier = ScrollModifiers.scrollable(ModifierCompanion.instance, scrollPosition);
            StackMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ArrangementValues.top, AlignmentValues.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap locals = composerImpl.currentLocals();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composerImpl, scrollModifier);
            ComposeNodeFactories.INSTANCE.getClass();
            NodeConstructor nodeConstructor = NodeApplier.constructor;
            // Column node: start a reusable node, then create it when inserting or reuse it
            // otherwise, then set the measure policy, locals, key hash and modifier. The box below
            // repeats this order, and each node is closed by end(true).
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeApplier.setMeasurePolicy;
            ComposeNodeSetters.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeApplier.setLocals;
            ComposeNodeSetters.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeApplier.setCompositeKeyHash;
            ComposeNodeSetters.set(composerImpl, keyHashValue, setKeyHash);
            NodeUpdater keyHashUpdater = NodeApplier.applyCompositeKeyHash;
            ComposeNodeSetters.update(composerImpl, keyHashUpdater);
            NodeSetter setModifier = NodeApplier.setModifier;
            ComposeNodeSetters.set(composerImpl, materialized, setModifier);
            // The upper section shows only while modifier is false, expanding and fading in on
            // entry and shrinking and fading out on exit.
            ButtonGroup.animatedVisibility(!z, null, DimensionUtil.expandIn(AnalyticsEvents2.tween(400, 2, easing), 14).plus(DimensionUtil.fadeIn(AnalyticsEvents2.tween(300, 6, null), 2)), DimensionUtil.shrinkOut(AnalyticsEvents2.tween(400, 2, easing), 14).plus(DimensionUtil.fadeOut(AnalyticsEvents2.tween(250, 6, null), 2)), null, ComposableLambdas.rememberLambda(992688339, new ShareContentLambda(this.route, this.distanceFormatter, this.routeName, this.showMapOverlay, this.onMapClick), composerImpl), composerImpl, 1572870);
            // The box height reads the animated state on each recomposition, so it follows the
            // animation toward f4.
            Modifier2 mapModifier = SizeModifiers.height(SizeModifiers.fillWidth, ((DpValue) heightState.getValue()).value);
            BoxLayoutPolicy boxPolicy = BoxMeasure.boxMeasurePolicy(AlignmentValues.topStart, false);
            int keyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap locals2 = composerImpl.currentLocals();
            Modifier2 materialized2 = ComposeLayoutNode.materializeModifier(composerImpl, mapModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeSetters.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeNodeSetters.set(composerImpl, locals2, setLocals);
            TextJoinHelper.applyKeyHash(keyHash2, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            ComposeNodeSetters.set(composerImpl, materialized2, setModifier);
            TimedAnimationSpec crossfadeSpec = AnalyticsEvents2.tween(350, 2, easing);
            FillModifier fillSize = SizeModifiers.fillSize;
            boolean showMap = this.elevationFormatter;
            // Crossfades on elevationFormatter with the label routeDetailMapCrossfade and
            // tween(350). The overlay content gets the route, the modifier flag, the back callback
            // and the two map flags.
            AnimatedContent2.crossfade(showMap, fillSize, crossfadeSpec, "routeDetailMapCrossfade", ComposableLambdas.rememberLambda(-392988288, new MapOverlayComposable(this.route, z, this.onBackClick, this.showRouteMap, this.isInteractive), composerImpl), composerImpl, 27696, 0);
            // Closes the box; the end(true) after the lower section closes the column, so that
            // section sits in the column below the box.
            composerImpl.end(true);
            ButtonGroup.animatedVisibility(!z && showMap, null, DimensionUtil.expandIn(AnalyticsEvents2.tween(400, 2, easing), 14).plus(DimensionUtil.fadeIn(AnalyticsEvents2.tween(300, 6, null), 2)), DimensionUtil.shrinkOut(AnalyticsEvents2.tween(400, 2, easing), 14).plus(DimensionUtil.fadeOut(AnalyticsEvents2.tween(250, 6, null), 2)), null, ComposableLambdas.rememberLambda(-1698897910, new RouteDetailContent4(this.route, this.featureLogger, this.routeElevationFormatter, (byte) 1), composerImpl), composerImpl, 1572870);
            composerImpl.end(true);
        } else {
            // When shouldExecute returns false, the composer skips to the end of this group
            // instead of emitting anything.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
