/*
 * Gathers several UI content lambdas behind one Function2 class: kind picks a branch in invoke,
 * and arg0 to arg2 hold what that branch captured. Every branch except case 9 casts p0 to
 * EmptySlotMarker; cases 0 and 2 also read p1 as int flags. Case 0 builds a route card inline,
 * case 2 wraps content in a box with a key listener, and case 9 is a scroll step taking a float.
 * The other branches cast their args and forward them to one rendering function, and every branch
 * returns Unit.
 */
package unnamed;

import com.velvadex.android.rollout.RolloutManager;
import com.pelritor.routes.presentation.ui.RouteDistanceFormatter;
import com.pelritor.routes.presentation.ui.RouteElevationFormatter;
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteImpl;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RouteCardContent implements Function2 {
    /**
     * Selects the branch in invoke; kinds 0 to 11 have their own case, and any other value goes to
     * the default branch.
     */
    public final byte kind;
    /**
     * Captured values, cast per kind inside invoke; case 11 passes arg0 on uncast.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Identical to the other constructor; the int argument is not stored.
     */
    public RouteCardContent(Object arg0, Object arg1, Object arg2, int ignored, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public RouteCardContent(Object arg0, Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        EmptySentinel empty = ComposerDefaults.EMPTY;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (kind) {
            case 0:
                {
                    Route route = (Route) arg0;
                    RouteElevationFormatter elevationFormatter = (RouteElevationFormatter) arg1;
                    RouteDistanceFormatter distanceFormatter = (RouteDistanceFormatter) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    int changedFlags = (Integer) p1;
                    // changed is false only when the low two bits equal 2. For example, flags 2
                    // gives changed false and forced 0, and flags 3 gives changed true and forced
                    // 1.
                    boolean changed = (changedFlags & 3) != 2;
                    int forced = changedFlags & 1;
                    Composer composer = (Composer) marker;
                    // When shouldExecute returns false, the whole card is skipped via
                    // skipToGroupEnd and nothing below runs.
                    if (composer.shouldExecute(forced, changed)) {
                        FillModifier fill = SizeKt.FILL_MAX_WIDTH;
                        // Outer node: full width with 12 padding; its measure policy is built on
                        // the next line and its children follow in order.
                        Modifier rowModifier = LayoutModifiers.padding(fill, 12.0F);
                        ColumnMeasurePolicy rowPolicy = ColumnLayout.measurePolicy(
                                new ButtonConfig(12.0F, true, new ByteDispatcher((byte) 25)), AlignmentValues.MIN, composer, 6);
                        // Long.hashCode folds the 64-bit compound key to an int by xoring its
                        // upper and lower halves.
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocals = composer.currentLocalMap();
                        Modifier rowMaterialized = AlignmentKeys.materialize(composer, rowModifier);
                        NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        // A new node is created only while inserting; otherwise the existing one
                        // is used. The setters below run on both paths.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                        ComposerSetters.setComposeValue(composer, rowPolicy, setMeasurePolicy);
                        NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                        ComposerSetters.setComposeValue(composer, rowLocals, setLocals);
                        Integer rowKey = rowKeyHash;
                        NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                        ComposerSetters.setComposeValue(composer, rowKey, setKeyHash);
                        NodeUpdate keyHashUpdate = UiNodeSetters.KEY_HASH_UPDATE;
                        ComposerSetters.applyUpdate(composer, keyHashUpdate);
                        NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                        ComposerSetters.setComposeValue(composer, rowMaterialized, setModifier);
                        RouteImpl routeImpl = (RouteImpl) route;
                        String imageUrl = routeImpl.getImageUrl();
                        String gainText = null;
                        // Load thumbnails over https.
                        if (imageUrl != null) {
                            if (StringsKt.startsWith(imageUrl, "http:", false)) {
                                imageUrl = StringsKt.replace(imageUrl, "http:", "https:", false);
                            } else if (StringsKt.startsWith(imageUrl, "//", false)) {
                                imageUrl = "https:".concat(imageUrl);
                            }
                        } else {
                            imageUrl = null;
                        }
                        // A 96-square thumbnail with corners clipped to radius 6 over the theme's
                        // secondaryContainer color; imageUrl may be null here.
                        AppUtils.ComposeLabel(imageUrl,
                                ComposeStrings.stringResource(composer, com.milenex.android2.R.string.routes_content_desc_thumbnail),
                                LayoutModifiers.background(
                                        ClipModifiers.clip(SizeKt.size(ModifierRoot.INSTANCE, 96.0F), CornerShapes.rounded(6.0F)),
                                        IconResolver.colors(composer).secondaryContainer, Shapes.DEFAULT),
                                ImageScales.CROP, composer, 1572864, 952);
                        // The text column is a second node opened inside the row, filling the
                        // width at a fixed height of 96 to match the thumbnail.
                        Modifier columnModifier = SizeKt.height(fill, 96.0F);
                        LayoutResult columnPolicy = ColumnPolicies.measurePolicy(RowColumnLayout.TOP, AlignmentValues.MAX, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap columnLocals = composer.currentLocalMap();
                        Modifier columnMaterialized = AlignmentKeys.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetters.setComposeValue(composer, columnPolicy, setMeasurePolicy);
                        ComposerSetters.setComposeValue(composer, columnLocals, setLocals);
                        StringFormatter.setKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        ComposerSetters.setComposeValue(composer, columnMaterialized, setModifier);
                        // Choosing the title sits in its own replace group, which closes right
                        // after the title is picked.
                        composer.startReplaceGroup(-602009250);
                        String name = routeImpl.getName();
                        String details = "";
                        if (name == null) {
                            name = "";
                        }
                        // A null name becomes empty, and an empty or whitespace-only name shows
                        // the route_unnamed string instead.
                        String title = StringsKt.isBlank(name)
                                ? ComposeStrings.stringResource(composer, com.milenex.android2.R.string.route_unnamed)
                                : name;
                        composer.endGroup(false);
                        TextAppearance titleStyle = IconResolver.typography(composer).body;
                        ComposeText.text(title, null, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                                composer, 1572864, 24960, 110526);
                        Number distance = routeImpl.getDistance();
                        // A missing distance shows -- instead of a formatted value.
                        String distanceText = distance != null ? distanceFormatter.formatDistance(distance.doubleValue()) : "--";
                        TextAppearance distanceStyle = IconResolver.typography(composer).body;
                        ComposeText.text(distanceText, null, IconResolver.colors(composer).secondaryText, 0L, null, null, 0L, null,
                                0L, 0, false, 1, 0, distanceStyle, composer, 0, 24576, 114682);
                        // The gain label is looked up even when no ascent exists; it is used only
                        // when one does.
                        String gainLabel = ComposeStrings.stringResource(composer, com.milenex.android2.R.string.course_gain);
                        String city = routeImpl.getCity();
                        String state;
                        String location;
                        // Location is City, State when both are non-blank, otherwise whichever one
                        // is non-blank, otherwise empty. For example, city Oak with state CA gives
                        // Oak, CA, and city Oak with a blank state gives Oak.
                        if (city != null && !StringsKt.isBlank(city) && (state = routeImpl.getState()) != null
                                && !StringsKt.isBlank(state)) {
                            location = IntHashing.concat3(routeImpl.getCity(), ", ", routeImpl.getState());
                        } else {
                            String cityOnly = routeImpl.getCity();
                            if (cityOnly != null && !StringsKt.isBlank(cityOnly)) {
                                location = routeImpl.getCity();
                                // The getter is read again here, so this null check guards the
                                // second read.
                                if (location == null) {
                                    location = "";
                                }
                            } else {
                                String stateOnly = routeImpl.getState();
                                if (stateOnly != null && !StringsKt.isBlank(stateOnly)) {
                                    location = routeImpl.getState();
                                    if (location == null) {
                                        location = "";
                                    }
                                } else {
                                    location = "";
                                }
                            }
                        }
                        Number ascent = routeImpl.getTotalAscent();
                        if (ascent != null) {
                            // Gain text exists only when total ascent is known: the course_gain
                            // string, then ": +", then the formatted ascent.
                            gainText = IntHashing.concat3(gainLabel, ": +", elevationFormatter.formatElevation(ascent.doubleValue(), true));
                        }
                        if (gainText == null) {
                            gainText = "";
                        }
                        // Details join the non-empty parts with a bullet. For example, Oak, CA and
                        // gain text G give "Oak, CA • G"; a single part is shown alone, and none
                        // gives an empty line.
                        if (location.length() > 0 && gainText.length() > 0) {
                            details = StringFormatter.join(location, " \u2022 ", gainText);
                        } else if (location.length() > 0) {
                            details = location;
                        } else if (gainText.length() > 0) {
                            details = gainText;
                        }
                        TextAppearance detailsStyle = IconResolver.typography(composer).body;
                        ComposeText.text(details, null, IconResolver.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L,
                                2, false, 1, 0, detailsStyle, composer, 0, 24960, 110586);
                        Date startDate = routeImpl.getStartDate();
                        // The date line appears only when a start date exists; both branches open
                        // and close a replace group, so the groups stay balanced either way.
                        if (startDate != null) {
                            composer.startReplaceGroup(-1481155523);
                            Locale locale = Locale.getDefault();
                            boolean localeChanged = composer.changed(locale);
                            Object remembered = composer.rememberedValue();
                            // The formatter is rebuilt when the default locale changes or nothing
                            // is remembered yet; otherwise the stored one is used.
                            if (localeChanged || remembered == empty) {
                                // Style 3 is DateFormat.SHORT.
                                remembered = DateFormat.getDateInstance(3, locale);
                                composer.updateRememberedValue(remembered);
                            }
                            DateFormat dateFormat = (DateFormat) remembered;
                            String dateText = dateFormat.format(startDate);
                            TextAppearance dateStyle = IconResolver.typography(composer).caption;
                            ComposeText.text(dateText, null, IconResolver.colors(composer).secondaryText, 0L, null, null, 0L, null,
                                    0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1480898378);
                            composer.endGroup(false);
                        }
                        // Closes the column node, then the row node, in reverse order of opening.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 first = (Function0) arg0;
                    Function0 second = (Function0) arg1;
                    Function0 third = (Function0) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    // From here, cases 1, 3 to 8, 10, 11 and the default forward their args and
                    // the marker to one rendering function and never read p1.
                    NoConnectionPlaceholder.render(first, second, third, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) arg0;
                    ScrollStateHolder scrollStateHolder = (ScrollStateHolder) arg1;
                    Config2 content = (Config2) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    int changedFlags = (Integer) p1;
                    boolean changed = (changedFlags & 3) != 2;
                    int forced = changedFlags & 1;
                    Composer composer = (Composer) marker;
                    if (composer.shouldExecute(forced, changed)) {
                        // The key-listener callback is built only when rememberedValue yields
                        // EMPTY and is then stored with updateRememberedValue; otherwise the
                        // returned value is used.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new ScrollStateCallback(scrollStateHolder, (byte) 0);
                            composer.updateRememberedValue(callback);
                        }
                        // The callback is attached to the caller's modifier before that modifier
                        // is materialized for the box node.
                        Modifier keyModifier = ComposeUtils.withKeyListener(modifier, (Function1) callback);
                        BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(AlignmentValues.TOP_START, true);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentLocalMap();
                        Modifier materialized = AlignmentKeys.materialize(composer, keyModifier);
                        NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetters.setComposeValue(composer, boxPolicy, UiNodeSetters.SET_MEASURE_POLICY);
                        ComposerSetters.setComposeValue(composer, locals, UiNodeSetters.SET_LOCALS);
                        ComposerSetters.setComposeValue(composer, keyHash, UiNodeSetters.SET_KEY_HASH);
                        ComposerSetters.applyUpdate(composer, UiNodeSetters.KEY_HASH_UPDATE);
                        ComposerSetters.setComposeValue(composer, materialized, UiNodeSetters.SET_MODIFIER);
                        // Children come from content, called with the composer and 0 while the box
                        // node is open; endGroup(true) then closes that node.
                        content.invoke(composer, Integer.valueOf(0));
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) arg0;
                    TextFieldManager manager = (TextFieldManager) arg1;
                    Config2 content = (Config2) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    ColorConverter.renderTextField(modifier, manager, content, marker, UiUtils.interleaveBits(385));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) arg0;
                    Function0 action = (Function0) arg1;
                    Modifier modifier = (Modifier) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    AuthValidator.validate(text, action, modifier, marker, UiUtils.interleaveBits(49));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function0 action = (Function0) arg0;
                    Modifier modifier = (Modifier) arg1;
                    FeedEmptyStateBranding branding = (FeedEmptyStateBranding) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    ActivityFeedEmptyState.NoConnectionView(action, modifier, branding, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ChallengeModel challenge = (ChallengeModel) arg0;
                    String label = (String) arg1;
                    Modifier modifier = (Modifier) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    FeedChallengeViews.showChallengeLabelRow(challenge, label, modifier, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    RolloutManager manager = (RolloutManager) arg0;
                    VariantSdk variantSdk = (VariantSdk) arg1;
                    Function0 action = (Function0) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    CommonUtils.render(manager, variantSdk, action, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    String first = (String) arg0;
                    String second = (String) arg1;
                    String third = (String) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    StreamCopier.render(first, second, third, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    FloatHolder accumulated = (FloatHolder) arg0;
                    PagerState pagerState = (PagerState) arg1;
                    PagerHelper helper = (PagerHelper) arg2;
                    // In this case p0 is a float target offset, not a composer, and p1 is not
                    // read.
                    float target = (Float) p0;
                    // Requests only the part not yet consumed. For example, accumulated 30 and
                    // target 100 asks for 70 before unit conversion.
                    long delta = pagerState.toScrollUnits(pagerState.toFloatUnits(target - accumulated.value));
                    PagerState innerState = helper.pagerState;
                    float consumed = pagerState.toFloatUnits(
                            pagerState.fromScrollUnits(innerState.computeTarget(innerState.layoutInfo, delta, 1)));
                    // Adds what the inner pager state actually consumed, so a later call with the
                    // same target asks only for what is left.
                    accumulated.value += consumed;
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    List list = (List) arg0;
                    Set set = (Set) arg1;
                    Function1 action = (Function1) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    ComposeUtils.ChoiceRow(list, set, action, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // arg0 is handed on as a plain Object.
                    Rect2 rect = (Rect2) arg1;
                    ImageDrawableHolder holder = (ImageDrawableHolder) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    AuthValidator.validateCompose(arg0, rect, holder, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Covers every kind outside 0 to 11.
                    WorkoutPhotoViewerViewModel model = (WorkoutPhotoViewerViewModel) arg0;
                    PhotoViewerState state = (PhotoViewerState) arg1;
                    Function1 action = (Function1) arg2;
                    EmptySlotMarker marker = (EmptySlotMarker) p0;
                    WorkoutPhotoViewerUi.content(model, state, action, marker, UiUtils.interleaveBits(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
