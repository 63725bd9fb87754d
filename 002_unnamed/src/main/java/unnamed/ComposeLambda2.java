/*
 * One Function2 class backs several composable lambdas. Each constructor stores up to five
 * captured objects and fixes kind, and invoke switches on kind to cast the fields back and call
 * the matching composable. Slots are not filled uniformly: kinds 1 and 4, for instance, keep the
 * modifier in fifth. A new kind must therefore read each field with the type its constructor
 * stored there. Kinds 0, 2 and 5, and the default branch, are reached only through the generic
 * constructor, which takes kind explicitly.
 */
package unnamed;

import com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel;
import com.pelritor.routes.presentation.ui.RouteDistanceFormatter;
import com.pelritor.routes.presentation.ui.RouteElevationFormatter;
import com.ua.zenvenix.route.Route;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda whose content is chosen by {@code kind}; the captured values are read in the order
 * first, second, third, fourth, fifth.
 */
public final class ComposeLambda2 implements Function2 {
    public final byte kind;
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeLambda2(ScrollStateHolder scrollState, Function0 titleAction, AppBarState appBarState, Function0 firstAction, Function0 secondAction) {
        kind = 3;
        this.first = scrollState;
        this.second = titleAction;
        this.third = appBarState;
        this.fourth = firstAction;
        this.fifth = secondAction;
    }

    /**
     * Kind 4 route card: the modifier goes to fifth and the two formatters to third and fourth.
     * The trailing int is not stored.
     */
    public ComposeLambda2(Route route, Function0 onClick, Modifier2 modifier, RouteDistanceFormatter distanceFormatter, RouteElevationFormatter elevationFormatter, int unused) {
        kind = 4;
        this.first = route;
        this.second = onClick;
        this.fifth = modifier;
        this.third = distanceFormatter;
        this.fourth = elevationFormatter;
    }

    /**
     * Generic form for the remaining kinds: the trailing int is ignored and kind comes from the
     * last argument.
     */
    public ComposeLambda2(Object first, Object second, Object third, KFunction fourth, Object fifth, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 1 box with a key listener: the modifier goes to fifth, and the scroll state, content,
     * action content and callback go to first through fourth.
     */
    public ComposeLambda2(Modifier2 modifier, ScrollStateHolder scrollState, Config2 content, ActionContent actionContent, Function0 onAction) {
        kind = 1;
        this.fifth = modifier;
        this.first = scrollState;
        this.second = content;
        this.third = actionContent;
        this.fourth = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    SectionContent section = (SectionContent) first;
                    Config2 firstContent = (Config2) second;
                    Config2 secondContent = (Config2) third;
                    Config2 thirdContent = (Config2) fourth;
                    Modifier2 modifier = (Modifier2) fifth;
                    Composer composer = (Composer) composerArg;
                    // Kinds 0, 2, 4, 5 and the default ignore changedArg and pass a fixed flags
                    // value built by interleaveBits.
                    SectionScreens.sectionScreen(section, firstContent, secondContent, thirdContent, modifier, composer, UiUtils.interleaveBits(28081));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier2 modifier = (Modifier2) fifth;
                    ScrollStateHolder scrollState = (ScrollStateHolder) first;
                    Config2 content = (Config2) second;
                    ActionContent actionContent = (ActionContent) third;
                    Function0 onAction = (Function0) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The low two bits of changed decide skipping. A value of 2 in them, as with
                    // changed 6, lets the call be skipped, while 0, 1 or 3 set shouldRun. Bit 0
                    // goes separately to shouldExecute.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceBit, shouldRun)) {
                        // The key callback is created once per composition slot. An EMPTY
                        // remembered value means this is the first composition, so a
                        // HolderCallback over the scroll state is made and stored; later
                        // recompositions reuse it.
                        Object callback = impl.rememberedValue();
                        if (callback == ComposerDefaults.EMPTY) {
                            callback = new HolderCallback(scrollState, (byte) 7);
                            impl.updateRememberedValue(callback);
                        }
                        Modifier2 keyModifier = ComposeUtils.withKeyListener(modifier, (Function1) callback);
                        LayoutPolicy policy = ThemeBackground.measurePolicy(AlignmentValues.TopStart, true);
                        // The key hash, composition locals and materialized modifier are gathered
                        // before the node starts, because they are written into it right after
                        // creation.
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap locals = impl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeLayoutNode.materializeModifier(impl, keyModifier);
                        NodeFactories.companion.getClass();
                        NodeConstructor constructor = NodeApplier.CONSTRUCTOR;
                        impl.startReusableNode();
                        // A node is created only while the composer is inserting new content; on
                        // recomposition the existing node is reused.
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        // The setters run after the node exists and before any children are
                        // emitted. content is then invoked with flags 0 and actionContent with 6,
                        // and end(true) closes the node group.
                        ComposerSetters.set(impl, policy, NodeApplier.SET_MEASURE_POLICY);
                        ComposerSetters.set(impl, locals, NodeApplier.SET_LOCALS);
                        ComposerSetters.set(impl, keyHash, NodeApplier.SET_KEY_HASH);
                        ComposerSetters.update(impl, NodeApplier.ON_DEACTIVATED);
                        ComposerSetters.set(impl, materialized, NodeApplier.SET_MODIFIER);
                        content.invoke(impl, Integer.valueOf(0));
                        actionContent.show(onAction, impl, 6);
                        impl.end(true);
                    } else {
                        // Skipping leaves the previously emitted content in place.
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    RemoveConsentsViewModel model = (RemoveConsentsViewModel) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    Function0 thirdAction = (Function0) fourth;
                    Function0 fourthAction = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    AnalyticsEvents2.removeConsentsScreen(model, firstAction, secondAction, thirdAction, fourthAction, composer, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ScrollStateHolder scrollState = (ScrollStateHolder) first;
                    Function0 titleAction = (Function0) second;
                    AppBarState appBarState = (AppBarState) third;
                    Function0 firstAction = (Function0) fourth;
                    Function0 secondAction = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceBit, shouldRun)) {
                        // The title and actions are wrapped as keyed composable lambdas built from
                        // the captured scroll state and actions. The trailing integers are fixed
                        // arguments for the bar call.
                        TopAppBarComposables.TopAppBarDefaults(EnumEntriesFactory.selectAll, null, AppHelpers.composableLambda(-1387406347, new ScrollTitleContent(scrollState, titleAction, (byte) 0), impl),
                                AppHelpers.composableLambda(-1469121762, new BarActionLambda(appBarState, firstAction, secondAction, (byte) 8), impl), 0.0F, null, null,
                                impl, 3462, 242);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Route route = (Route) first;
                    Function0 onClick = (Function0) second;
                    Modifier2 modifier = (Modifier2) fifth;
                    RouteDistanceFormatter distanceFormatter = (RouteDistanceFormatter) third;
                    RouteElevationFormatter elevationFormatter = (RouteElevationFormatter) fourth;
                    Composer composer = (Composer) composerArg;
                    ArraysUtil.routeCard(route, onClick, modifier, distanceFormatter, elevationFormatter, composer, UiUtils.interleaveBits(385));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String text = (String) first;
                    ProviderContext providerContext = (ProviderContext) second;
                    List items = (List) third;
                    Function0 firstAction = (Function0) fourth;
                    Function0 secondAction = (Function0) fifth;
                    Composer composer = (Composer) composerArg;
                    EnumEntriesFactory.itemListScreen(text, providerContext, items, firstAction, secondAction, composer, UiUtils.interleaveBits(385));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch covers every kind not listed and expects the photo viewer
                    // slot layout.
                    ViewerState state = (ViewerState) first;
                    ViewerImage image = (ViewerImage) second;
                    Function0 action = (Function0) third;
                    Function1 callback = (Function1) fourth;
                    Modifier2 modifier = (Modifier2) fifth;
                    Composer composer = (Composer) composerArg;
                    PhotoViewer.PhotoViewerImage(state, image, action, callback, modifier, composer, UiUtils.interleaveBits(3073));
                    return Unit.INSTANCE;
                }
        }
    }
}
