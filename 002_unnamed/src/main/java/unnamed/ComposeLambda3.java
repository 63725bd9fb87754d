/*
 * A single Function2 whose invoke(composer, changedFlags) runs one of thirteen composable bodies,
 * chosen by caseId. Each body uses the four captured objects as its arguments. Cases 0 to 3 and 9
 * check the change flags and then either emit content or skip their group. The other cases forward
 * straight to another composable with a fixed flags value. Cases 1 to 3 build a layout node by
 * hand in this order: start a reusable node, create or reuse it, apply the measure policy,
 * composition locals, key hash and modifier, emit the children, then end the node. Captured
 * objects are read by slot position, so each constructor must put them where the chosen case casts
 * them.
 */
package unnamed;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel;
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda3 implements Function2 {
    /**
     * Selects the body that invoke runs. Values 0 to 11 pick a numbered case, and any other value
     * runs the default AsyncStateContent body.
     */
    public final byte caseId;
    /**
     * What each of the four slots holds depends on the case, and each case casts them. A
     * constructor call with the wrong types is not caught when the object is built; it fails with
     * ClassCastException only when invoke runs.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    public final Object capturedFourth;


    /**
     * General constructor. It stores the case id and the four captures in the order they are
     * given.
     */
    public ComposeLambda3(byte caseId,
                          int flags,
                          Object first,
                          Object second,
                          Object third,
                          Object fourth){
        this.caseId = caseId;
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
        this.capturedFourth = fourth;
    }


    /**
     * Always builds case 10. The list goes into the second slot and the ProviderContext into the
     * first, which matches the casts in case 10.
     */
    public ComposeLambda3(
            List list,
            ProviderContext providerContext,
            Function1 function,
            Modifier2 modifier,
            int flags){
        this.caseId = 10;
        this.capturedSecond = list;
        this.capturedFirst = providerContext;
        this.capturedThird = function;
        this.capturedFourth = modifier;
    }


    /**
     * Same as the general constructor, except that the case id comes last.
     */
    public ComposeLambda3(
            Object first,
            Object second,
            Object third,
            Object fourth,
            byte caseId){
        this.caseId = caseId;
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
        this.capturedFourth = fourth;
    }


    /**
     * Always builds case 3. The scroll state goes into the fourth slot, the config into the second
     * and the action slot into the third, which matches the casts in case 3.
     */
    public ComposeLambda3(Modifier2 modifier, ScrollStateHolder scrollState, Config2 config, ActionSlot actionSlot){
        this.caseId = 3;
        this.capturedFirst = modifier;
        this.capturedFourth = scrollState;
        this.capturedSecond = config;
        this.capturedThird = actionSlot;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte caseId = this.caseId;
        // EMPTY marks a remembered slot that has never been written. Comparing rememberedValue()
        // against it tells each remember block below whether it must build and store its value.
        EmptySlotMarker empty = ComposerDefaults.EMPTY;
        Object capturedFourth = this.capturedFourth;
        Object capturedThird = this.capturedThird;
        Object capturedSecond = this.capturedSecond;
        Object capturedFirst = this.capturedFirst;
        switch (caseId) {
            case 0:
                {
                    ProviderContext providerContext = (ProviderContext) capturedFirst;
                    LinkedHashMap map = (LinkedHashMap) capturedSecond;
                    ActivityFeedViewModel model = (ActivityFeedViewModel) capturedThird;
                    ScrollStateHolder scrollState = (ScrollStateHolder) capturedFourth;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // z is true unless the low two flag bits equal 2, and i is bit 0.
                    // shouldExecute uses both to decide whether to run the body. For example,
                    // flags 6 give 6 & 3 = 2, so z is false, and i is 0.
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // On the skip path, skipToGroupEnd moves past this group's contents so that
                    // the composer stays in step without running the body.
                    if (impl.shouldExecute(i, z)) {
                        LayoutFractionElement c1 = SizeModifiers.FILL_MAX_SIZE;
                        // The feed body is wrapped by composableLambda under a fixed key, so
                        // FeedRenderLambda, which captures the map, view model and scroll state,
                        // is tracked as its own group inside the indicator. The indicator is given
                        // the ProviderContext.
                        AppUtils.ComposeIndicator(0.0F, FeedStyle.DEFAULT.resolve(), 48, 16364, null, null,
                                AppHelpers.composableLambda(-171452350, new FeedRenderLambda(map, model, scrollState, (byte) 0), impl), impl, null, c1, null, null, null,
                                providerContext, null, false);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryRequest storyRequest = (StoryRequest) capturedFirst;
                    Function3 function = (Function3) capturedSecond;

                    Modifier2 modifier = (Modifier2) capturedThird;
                    StoryDetailViewModel model = (StoryDetailViewModel) capturedFourth;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(i, z)) {
                        // The column fills the available size and scrolls. rememberScroll keeps
                        // the scroll position stored in the composition.
                        Modifier2 modifier1 = AwaitAllHelper.scroll(SizeModifiers.FILL_MAX_SIZE, AwaitAllHelper.rememberScroll(impl));
                        VerticalAlignment o2 = AlignmentValues.COLUMN_ALIGNMENT;
                        LayoutResult qt = RowColumnLayout.columnMeasurePolicy(ArrangementValues.COLUMN_ARRANGEMENT, o2, impl, 48);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap n = impl.currentCompositionLocalMap();
                        Modifier2 modifier2 = ComposeLayoutNode.materializeModifier(impl, modifier1);
                        NodeFactories.DEFAULTS.getClass();
                        NodeConstructor b1 = NodeApplier.CONSTRUCTOR;
                        // Node emission has a fixed order. startReusableNode comes first. Then
                        // createNode runs when inserting for the first time, or useNode reuses the
                        // existing node. The five setters follow, and end(true) below closes the
                        // node. Changing this order breaks the node and group structure.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(b1);
                        } else {
                            impl.useNode();
                        }
                        ComposerSetters.set(impl, qt, NodeApplier.SET_MEASURE_POLICY);
                        ComposerSetters.set(impl, n, NodeApplier.SET_COMPOSITION_LOCAL_MAP);
                        ComposerSetters.set(impl, hashCode, NodeApplier.SET_COMPOSITE_KEY_HASH);
                        ComposerSetters.update(impl, NodeApplier.UPDATE_NODE);
                        ComposerSetters.set(impl, modifier2, NodeApplier.SET_MODIFIER);
                        StoryMediaType o3 = StoryMediaTypes.of(storyRequest.content);
                        // The media type's ordinal is looked up in the switch table. A mapped
                        // value of 1 renders typed content with NimbusSdkHolder.DEFAULT, and every
                        // other value renders the default story content.
                        switch (StoryMediaTypeSwitchMap.$SwitchMap$unnamed$StoryMediaType[o3.ordinal()]) {
                            case 1:
                                // Each branch opens a replace group with its own key. When the
                                // media type changes, the old branch's content is replaced instead
                                // of being reused for the other branch.
                                impl.startReplaceGroup(-1644932594);
                                ActivityFeedComposables.TypedStoryContent(storyRequest.content, 0, NimbusSdkHolder.DEFAULT, function, modifier, impl, 432);
                                impl.end(false);
                                 break;
                            default:
                                impl.startReplaceGroup(-1644912371);
                                StoryContentComposables.DefaultStoryContent(storyRequest.content, 0, function, modifier, null, impl, 48, 16);
                                impl.end(false);
                                 break;
                        }
                        List b2 = storyRequest.items;
                        // Both callbacks are rebuilt only when the view model instance changes or
                        // nothing has been stored yet. Otherwise StoryItems gets the same lambda
                        // objects on every recomposition.
                        boolean h = impl.changedInstance(model);
                        Object o4 = impl.rememberedValue();
                        if(h||o4 == empty) {
                            o4 = new StoryDetailCallback(model, (byte) 1);
                            impl.updateRememberedValue(o4);
                        }
                        Function0 function1 = (Function0) o4;
                        boolean h1 = impl.changedInstance(model);
                        Object o5 = impl.rememberedValue();
                        if (h1 || o5 == empty) {
                            o5 = new StoryDetailActionHandler(model, (byte) 0);
                            impl.updateRememberedValue(o5);
                        }
                        StoryDetailComposables.StoryItems(b2, null, function1, (Function1) o5, modifier, impl, 48, 0);
                        // end(true) closes the column node that was started above.
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Rect2 rect = (Rect2) capturedFirst;
                    Placeholder placeholder =(Placeholder) capturedSecond;
                    ImageDrawableHolder holder = (ImageDrawableHolder) capturedThird;

                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(i, z)) {
                        LayoutFractionElement c1 = SizeModifiers.FILL_MAX_SIZE;
                        Alignment b1 = AlignmentValues.BOX_ALIGNMENT;
                        IntrinsicMeasurePolicy gi = ThemeBackground.boxMeasurePolicy(b1, false);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap n = impl.currentCompositionLocalMap();
                        Modifier2 modifier = ComposeLayoutNode.materializeModifier(impl, c1);
                        NodeFactories.DEFAULTS.getClass();
                        NodeConstructor b2 = NodeApplier.CONSTRUCTOR;
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(b2);
                        } else {
                            impl.useNode();
                        }
                        ComposerSetters.set(impl, gi, NodeApplier.SET_MEASURE_POLICY);
                        ComposerSetters.set(impl, n, NodeApplier.SET_COMPOSITION_LOCAL_MAP);
                        ComposerSetters.set(impl, hashCode, NodeApplier.SET_COMPOSITE_KEY_HASH);
                        ComposerSetters.update(impl, NodeApplier.UPDATE_NODE);
                        ComposerSetters.set(impl, modifier, NodeApplier.SET_MODIFIER);
                        // The offset lambda is remembered against rect, so a different rect
                        // rebuilds it, and so does an empty slot.
                        boolean f1 = impl.changed(rect);
                        Object o2 = impl.rememberedValue();
                        if (f1 || o2 == empty) {
                            o2 = new SwitchLambda4((byte) 20, rect);
                            impl.updateRememberedValue(o2);
                        }
                        // The box is sized to the rect: width is right minus left and height is
                        // bottom minus top, each converted with placeholder.toDp. For example,
                        // left 10 and right 110 give toDp(100) for the width.
                        Modifier2 modifier1 = SizeModifiers.size(ArrangementValues.offset((Function1) o2), placeholder.toDp(rect.right - rect.left), placeholder.toDp(rect.bottom - rect.top));
                        modifier1.getClass();
                        // A DispatchLambda3 holding the image holder is chained after the offset
                        // and size modifiers.
                        Modifier2 modifier2 = EnumEntriesFactory.then(modifier1, new DispatchLambda3((byte) 0, holder));
                        // The fourth capture is never cast in this case. It is passed unchanged to
                        // ComposeLabel as its first argument.
                        AppUtils.ComposeLabel(this.capturedFourth, null, modifier2, ContentScale.DEFAULT_SCALE, impl, 1572912, 952);
                        // end(true) closes the box node that wraps the label.
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Modifier2 modifier = (Modifier2) capturedFirst;
                    ScrollStateHolder scrollState = (ScrollStateHolder) capturedFourth;
                    Config2 config = (Config2) capturedSecond;
                    ActionSlot actionSlot = (ActionSlot) capturedThird;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(i, z)) {
                        // This value is remembered with no key. The lambda built on first
                        // composition, over that first scroll state, is reused on every later
                        // recomposition, and so is the click lambda below.
                        Object o2 = impl.rememberedValue();
                        if (o2 == empty) {
                            o2 = new ScrollStateLambda(scrollState, (byte) 1);
                            impl.updateRememberedValue(o2);
                        }
                        // The key listener is attached to the caller's modifier before it is
                        // materialized for the box node.
                        Modifier2 modifier1 = ComposeUtils.withKeyListener(modifier, (Function1) o2);
                        Alignment b1 = AlignmentValues.BOX_ALIGNMENT;
                        IntrinsicMeasurePolicy gi = ThemeBackground.boxMeasurePolicy(b1, true);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap n = impl.currentCompositionLocalMap();
                        Modifier2 modifier2 = ComposeLayoutNode.materializeModifier(impl, modifier1);
                        NodeFactories.DEFAULTS.getClass();
                        NodeConstructor b2 = NodeApplier.CONSTRUCTOR;
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(b2);
                        } else {
                            impl.useNode();
                        }
                        ComposerSetters.set(impl, gi, NodeApplier.SET_MEASURE_POLICY);
                        ComposerSetters.set(impl, n, NodeApplier.SET_COMPOSITION_LOCAL_MAP);
                        ComposerSetters.set(impl, hashCode, NodeApplier.SET_COMPOSITE_KEY_HASH);
                        ComposerSetters.update(impl, NodeApplier.UPDATE_NODE);
                        ComposerSetters.set(impl, modifier2, NodeApplier.SET_MODIFIER);
                        // The config content is emitted inside the box first. After it comes the
                        // action slot, which gets a click lambda over the same scroll state.
                        config.invoke(impl, 0);
                        Object o4 = impl.rememberedValue();
                        if (o4 == empty) {
                            o4 = new ClickLambda(scrollState, (byte) 2);
                            impl.updateRememberedValue(o4);
                        }
                        actionSlot.Content((Function0) o4, impl, 6);
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    FeedStyle f = (FeedStyle) capturedFirst;
                    Function0 function = (Function0) capturedSecond;
                    Modifier2 modifier = (Modifier2) capturedThird;
                    FeedEmptyStateBranding branding = (FeedEmptyStateBranding) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The (Integer) o1 cast and getClass only check that the flags are present; a
                    // null throws NullPointerException. The callee gets the fixed value
                    // interleaveBits(1), not the caller's flags. The same holds in cases 5 to 8,
                    // 10, 11 and the default, which differ only in the constant passed.
                    ActivityFeedEmptyState.EmptyFeedView(f, function, modifier, branding, composer, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function0 function = (Function0) capturedFirst;
                    Modifier2 modifier = (Modifier2) capturedSecond;
                    ToggleIconState iconState = (ToggleIconState) capturedThird;
                    ToggleIconColors iconColors = (ToggleIconColors) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    UiUtils.ToggleIconContent(function, modifier, iconState, iconColors, composer, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Only the fourth capture is cast here. function.getClass() throws
                    // NullPointerException before ProvideContent runs if it is null, and the first
                    // three captures are passed as plain Objects.
                    Function3 function = (Function3) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    function.getClass();
                    int i = UiUtils.interleaveBits(1);
                    SerializationErrors.ProvideContent(this.capturedFirst, this.capturedSecond, this.capturedThird, function, composer, i);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ColorScheme colorScheme = (ColorScheme) capturedFirst;
                    Shapes shapes = (Shapes) capturedSecond;
                    ThemeTypography typography = (ThemeTypography) capturedThird;
                    Config2 config = (Config2) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // This theme call gets interleaveBits(3457) as its flags instead of the
                    // interleaveBits(1) used by cases 4, 5, 6 and 8.
                    ComposeUtils2.ProvideThemedContentWithDefaults(colorScheme, shapes, typography, config, composer, UiUtils.interleaveBits(3457));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ViewState2 viewState = (ViewState2) capturedFirst;
                    Flow2 flow = (Flow2) capturedSecond;
                    Function1 function = (Function1) capturedThird;
                    Modifier2 modifier = (Modifier2) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    AppHelpers.ViewStateContent(viewState, flow, function, modifier, composer, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    List list = (List) capturedFirst;
                    MapRouteRenderSpec route = (MapRouteRenderSpec) capturedSecond;
                    BitmapDescriptor descriptor = (BitmapDescriptor) capturedThird;
                    BitmapDescriptor descriptor1 = (BitmapDescriptor) capturedFourth;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(i, z)) {
                        // A line needs at least two points. With fewer points, an empty replace
                        // group with a different key is still opened and closed, so either branch
                        // leaves one group in place.
                        if (list.size() >= 2) {
                            impl.startReplaceGroup(1949551126);
                            ResultUtils.drawCappedLine(list, RouteMapKt.LINE_STYLE, 12.0F, 0.0F, impl, 384, 6, 7162);
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(1949718340);
                            impl.end(false);
                        }
                        // Each marker picks its icon from its kind ordinal. Ordinal 0 uses the
                        // third capture and ordinal 1 uses the fourth. Any other ordinal calls
                        // throwUnreachable.
                        for (MapMarker marker : (List<MapMarker>) route.markers) {
                            int ordinal = marker.kind.ordinal();
                            BitmapDescriptor descriptor2;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    ByteDispatcher.throwUnreachable();
                                    return null;
                                }
                                descriptor2 = descriptor1;
                            } else {
                                descriptor2 = descriptor;
                            }
                            GeoPoint a3 = marker.position;
                            // The GeoPoint's latitude and longitude are copied into a LatLng for
                            // the marker's MarkerListener.
                            LatLng lng = new LatLng(a3.latitude, a3.longitude);
                            LogWriter.Marker(new MarkerListener(lng), null, 0.0F, RouteMapKt.MARKER_ANCHOR, descriptor2, 0L, false, null, null, null, null, impl, 3072);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    List list = (List) capturedSecond;
                    ProviderContext providerContext = (ProviderContext) capturedFirst;
                    Function1 function = (Function1) capturedThird;
                    Modifier2 modifier = (Modifier2) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Case 10 reads the list from the second slot and the ProviderContext from the
                    // first, the placement made by the case-10 constructor.
                    ShareComposablesKt.challengeShareCarousel(list, providerContext, function, modifier, composer, UiUtils.interleaveBits(3073));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    List list = (List) capturedFirst;
                    Set set = (Set) capturedSecond;
                    Function1 function = (Function1) capturedThird;
                    Modifier2 modifier = (Modifier2) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ComposeUtils.ChoiceSection(list, set, function, modifier, composer, UiUtils.interleaveBits(3073));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for any caseId outside 0 to 11, including negative byte values.
                    Function0 function = (Function0) capturedFirst;
                    Function1 function1 = (Function1) capturedSecond;
                    Modifier2 modifier = (Modifier2) capturedThird;
                    Config2 config = (Config2) capturedFourth;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    UiUtils.AsyncStateContent(function, function1, modifier, config, composer, UiUtils.interleaveBits(3073));
                    return Unit.INSTANCE;
                }
        }
    }
}
