/*
 * Puts three Compose content blocks behind one Kotlin function. Each constructor fixes kind and
 * fills the shared slots first, second, third, callback and flag, and invoke casts them back by
 * kind. Kind 0 emits a route row and a divider, kind 1 lays out workout share cards, a carousel
 * and a header, and kind 2 draws a card for a notification item. Layout nodes follow one order:
 * start, create or reuse, set measure policy, locals, key hash, recompose hook and modifier, then
 * children and end. Callbacks for children live in remembered slots, created on first use and
 * rebuilt when their inputs change.
 */
package unnamed;

import com.pelritor.routes.presentation.ui.RouteDistanceFormatter;
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteImpl;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ShareContentLambda implements Function3 {

    /**
     * Set only by the constructor used: 0 for the route row, 1 for the share layout and 2 for the
     * notification card. The three constructors are the only ones, so invoke's default branch runs
     * with kind 2.
     */
    public final byte kind;
    /**
     * What first, second and third hold depends on kind. For 0 they are the route, the distance
     * formatter and the suffix; for 1 the ready state, the view model and the share style; for 2
     * the notification item, the date format and the notification entry.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Used differently per kind: for 0 it is forwarded to itemRow, for 1 it picks the row layout
     * (true) or the column layout (false), and for 2 it is the checkbox's first argument.
     */
    public final boolean flag;
    /**
     * Holds a Function0 for kinds 0 and 2, but a ShareSettings for kind 1, whose getValue() result
     * is handed to the carousel.
     */
    public final Object callback;


    /**
     * suffix may be null or blank; invoke then shows the formatted distance with nothing appended.
     */
    public ShareContentLambda(Route route, RouteDistanceFormatter routeDistanceFormatter, String suffix, boolean flag, Function0 function0) {
        this.kind = 0;
        this.first = route;
        this.second = routeDistanceFormatter;
        this.third = suffix;
        this.flag = flag;
        this.callback = function0;
    }

    /**
     * For kind 2, invoke wraps function0 in a ClickLambda and passes that to the checkbox.
     */
    public ShareContentLambda(boolean flag, Function0 function0, NotificationItem notificationItem, DateFormat dateFormat, NotificationEntry notificationEntry) {
        this.kind = 2;
        this.flag = flag;
        this.callback = function0;
        this.first = notificationItem;
        this.second = dateFormat;
        this.third = notificationEntry;
    }

    /**
     * shareStyle is stored as ShareStyleBase but invoke casts it to ShareStyle, so kind 1 needs a
     * ShareStyle instance or invoke throws ClassCastException.
     */
    public ShareContentLambda(ShareReadyState readyState2, boolean flag, WorkoutShareV2ViewModel workoutShareV2ViewModel, ShareStyleBase shareStyle, ShareSettings shareSettings) {
        this.kind = 1;
        this.first = readyState2;
        this.flag = flag;
        this.second = workoutShareV2ViewModel;
        this.third = shareStyle;
        this.callback = shareSettings;
    }

    /**
     * scopeArg is cast to LayoutScope, BoxScope or RowScope by kind. composerArg must be a
     * ComposerImpl because every branch casts it, and flagsArg must be an Integer. Every branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        byte kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object callback = this.callback;
        // Sentinel that the remember steps below compare against by reference; rememberedValue
        // returns it when a slot holds nothing yet, so a new lambda is built.
        Object empty = ComposerCompanion.Empty;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (kind) {
            case 0: {
                Route route = (Route) first;
                RouteDistanceFormatter distanceFormatter = (RouteDistanceFormatter) second;
                String str = (String) third;
                Function0 function0 = (Function0) callback;
                LayoutScope scope = (LayoutScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                scope.getClass();
                // The measure policy, key hash, locals and materialized modifier are all read
                // before the node is started, because the setters after the create-or-reuse step
                // need them.
                ColumnPolicy Column = ColumnLayout.measurePolicy(ArrangementValues.Top, AlignmentValues.TopBias, composer, 0);
                ComposerImpl normalComposer = (ComposerImpl) composer;
                int currentCompositeKeyHash = Long.hashCode(normalComposer.compositeKeyHashCode);
                CompositionLocalMap INSTANCE = normalComposer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposeLayoutNode.materialize(composer, modifierCompanion);
                NodeApplier.Companion.getClass();
                NodeConstructor constructor = NodeApplierCompanion.constructor;
                ComposerImpl composer2 = (ComposerImpl) composer;
                composer2.startReusableNode();
                // inserting decides between building a new node and reusing the one already at
                // this position; in both cases the setters below then apply the current values to
                // it.
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposerSetters.set(composer, Column, NodeApplierCompanion.setMeasure);
                ComposerSetters.set(composer, INSTANCE, NodeApplierCompanion.setLocals);
                ComposerSetters.set(composer, currentCompositeKeyHash, NodeApplierCompanion.setKeyHash);
                ComposerSetters.recompose(composer, NodeApplierCompanion.setRecompose);
                ComposerSetters.set(composer, modifier, NodeApplierCompanion.setModifier);
                // route must be a RouteImpl, otherwise this cast throws ClassCastException.
                RouteImpl route2 = (RouteImpl) route;
                String str2 = route2.getName();
                // A route without a name shows an empty title instead of passing null to itemRow.
                if (str2 == null) str2 = "";
                Number A = route2.getDistance();
                // A null distance throws here; otherwise its double value is formatted.
                A.getClass();
                String formattedDistance = distanceFormatter.formatDistance(A.doubleValue());
                StringBuilder sb = new StringBuilder(formattedDistance);
                // A suffix is appended after one space only when it is non-null and not blank. For
                // example, formatted "3.1" with suffix "mi" gives "3.1 mi", while suffix "  "
                // leaves "3.1".
                if (str != null && !StringsKt.isBlank(str)) {
                    sb.append(' ');
                    sb.append(str);
                }
                // The row gets the route title, the distance text, the callback and flag, emitted
                // as a child of the column node started above.
                ShareCardCallback.itemRow(0, composer, str2, sb.toString(), function0, this.flag);
                LayoutFractionElement layoutFractionElement = SizeModifiers.fillMaxWidth;
                StartOfLayoutHolder.INSTANCE.getClass();
                // The divider is emitted after the row and inside the same column, so it sits
                // below the row text.
                ComposeLayoutNode.divider(layoutFractionElement, 1.0f, StartOfLayoutHolder.dividerColor(), composer, 54, 0);
                // Closes the column node; it must follow both children or they would attach to the
                // parent instead.
                composer2.end(true);
                return Unit.INSTANCE;
            }
            case 1: {
                ShareReadyState readyState2 = (ShareReadyState) first;
                // items feeds both the map-card loop below and the carousel in either layout.
                List list = readyState2.items;
                WorkoutShareV2ViewModel workoutShareV2ViewModel = (WorkoutShareV2ViewModel) second;
                ShareStyle shareStyle = (ShareStyle) third;
                ShareSettings shareSettings = (ShareSettings) callback;
                BoxScope BoxWithConstraints = (BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // Bits 2 and 4 of the flags record whether the scope changed. When neither is set,
                // the scope is checked here: bit 4 is added if changed, bit 2 if not.
                int i = ((Integer) flagsArg).intValue();
                AlignmentValues center = ArrangementValues.Center;
                BoxWithConstraints.getClass();
                if ((i & 6) == 0) {
                    i |= ((ComposerImpl) composer).changedInstance(BoxWithConstraints) ? 4 : 2;
                }
                // shouldRender is false only when bits 1 and 4 are clear and bits 2 and 16 are
                // set. For example, i = 16 with an unchanged scope becomes 18 and gives false, i =
                // 16 with a changed scope becomes 20 and gives true, and i = 0 becomes 2 and gives
                // true.
                boolean shouldRender = (i & 19) != 18;
                // O decides from bit 1 and shouldRender; when it returns false the whole body is
                // replaced by skipToGroupEnd.
                if (((ComposerImpl) composer).O(i & 1, shouldRender)) {
                    float maxWidth = BoxWithConstraints.c();
                    float borderWidth = ShareComposablesKt.borderWidth;
                    // The value of c() less 80, used only as the header width in the column
                    // layout; for example, 360 gives 280.
                    float headerWidth = maxWidth - 80.0f;
                    ArrayList arrayList = new ArrayList();
                    // Keeps only VariantHolder items and then takes their variants, so a list
                    // holding one other item and two VariantHolders yields two variants.
                    // collectionSizeOrDefault only sizes the second list.
                    for (Object item : list) {
                        if (item instanceof VariantHolder) {
                            arrayList.add(item);
                        }
                    }
                    ArrayList<WorkoutCardVariant> workoutCardVariants = new ArrayList(CollectionUtil.collectionSizeOrDefault(arrayList, 10));

                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        workoutCardVariants.add(((VariantHolder) it.next()).variant);
                    }
                    ArrayList mapVariants = new ArrayList();

                    // Only NORMAL_MAP and SATELLITE_MAP variants get a card; every other map type
                    // is dropped, and a null map type throws at getClass().
                    for (Object candidate : workoutCardVariants) {
                        WorkoutCardVariant variant = (WorkoutCardVariant) candidate;
                        MapType mapType = variant.mapType();
                        mapType.getClass();
                        if (mapType == MapType.NORMAL_MAP || mapType == MapType.SATELLITE_MAP) {
                            mapVariants.add(candidate);
                        }
                    }
                    // The card groups and the empty else group use different keys, so switching
                    // between having map variants and having none replaces the group instead of
                    // reusing it.
                    if (!mapVariants.isEmpty()) {
                        ComposerImpl composer3 = (ComposerImpl) composer;
                        composer3.startReplaceGroup(790752426);
                        Placeholder placeholder = (Placeholder) composer3.consume(LocalDensity.local);
                        // Card width: the smaller of the box width and 9/16 of its height, at most 1434.2858
                        float min = Math.min(placeholder.toPx(BoxWithConstraints.c()), placeholder.toPx(BoxWithConstraints.b()) * 9.0f / 16.0f);
                        // Worked case: if c() gives 400 px and b() 600 px, 600 * 9 / 16 = 337.5
                        // wins and stays under the cap. If they give 2000 and 4000, min is 2000
                        // and the cap lowers it to 1434.2858 before conversion to dp.
                        float height = placeholder.toDp(Math.min(1434.2858f, min));

                        Iterator it2 = mapVariants.iterator();
                        while (it2.hasNext()) {
                            WorkoutCardVariant variant = (WorkoutCardVariant) it2.next();
                            // Each card's group is keyed by its variant, so a card follows its
                            // variant rather than its position when the list order changes.
                            composer3.startMovableGroup(-325956947, variant);
                            // The second size argument is 1.7777778 times the first; for example,
                            // 200 dp gives about 355.6 dp.
                            Modifier modifier = SizeModifiers.size(modifierCompanion, height, 1.7777778f * height);
                            IntrinsicMeasurePolicy Box = BoxLayout.measurePolicy(AlignmentValues.TopStart, false);
                            int currentCompositeKeyHash = Long.hashCode(composer3.compositeKeyHashCode);
                            CompositionLocalMap INSTANCE = composer3.getCurrentCompositionLocalMap();
                            Modifier modifier2 = ComposeLayoutNode.materialize(composer3, modifier);
                            NodeApplier.Companion.getClass();
                            NodeConstructor constructor = NodeApplierCompanion.constructor;
                            composer3.startReusableNode();
                            if (composer3.inserting) {
                                composer3.createNode(constructor);
                            } else {
                                composer3.useNode();
                            }
                            ComposerSetters.set(composer3, Box, NodeApplierCompanion.setMeasure);
                            ComposerSetters.set(composer3, INSTANCE, NodeApplierCompanion.setLocals);
                            ComposerSetters.set(composer3, currentCompositeKeyHash, NodeApplierCompanion.setKeyHash);
                            ComposerSetters.recompose(composer3, NodeApplierCompanion.setRecompose);
                            ComposerSetters.set(composer3, modifier2, NodeApplierCompanion.setModifier);
                            List pageLabels = readyState2.pageLabels;
                            // true only for satellite variants; normal-map variants pass false to
                            // the card group.
                            boolean z = variant.mapType() == MapType.SATELLITE_MAP;
                            // The click action is rebuilt when the view model or this variant
                            // changed, or when the slot is still empty; otherwise the stored
                            // instance is passed on unchanged.
                            boolean changed = composer3.changed(workoutShareV2ViewModel) | composer3.changed(variant);
                            Object rememberedValue = composer3.rememberedValue();

                            if (changed || rememberedValue == empty) {
                                rememberedValue = new ShareClickAction(workoutShareV2ViewModel, variant, (byte) 16);
                                composer3.updateRememberedValue(rememberedValue);
                            }

                            Function2 onCardVisible = (Function2) rememberedValue;
                            // The second remembered slot is read after the first, so these two
                            // steps must keep this order to pair each lambda with its own slot.
                            boolean changed2 = composer3.changed(workoutShareV2ViewModel) | composer3.changed(variant);
                            Object rememberedValue2 = composer3.rememberedValue();
                            if (changed2 || rememberedValue2 == empty) {
                                rememberedValue2 = new ShareDismissAction(workoutShareV2ViewModel, variant, (byte) 18);
                                composer3.updateRememberedValue(rememberedValue2);
                            }
                            // After the card group renders, end(true) closes the box node and
                            // end(false) closes this variant's movable group, in that order.
                            ShareCardGroup.render(pageLabels, z, onCardVisible, (Function0) rememberedValue2, null, composer3, 0);
                            composer3.end(true);
                            composer3.end(false);
                        }
                        // Closes the replace group opened before the loop, after the last card.
                        composer3.end(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceGroup(794121692);
                        ((ComposerImpl) composer).end(false);
                    }

                    // Both layouts emit the carousel and the header; they differ in container,
                    // modifiers and the kind byte given to each lambda.
                    if (this.flag) {
                        ComposerImpl composer6 = (ComposerImpl) composer;
                        composer6.startReplaceGroup(794191380);
                        LayoutFractionElement fillMaxSize = SizeModifiers.fillMaxSize;
                        float carouselBorderWidth = ShareComposablesKt.borderWidth;
                        // The row fills the box with horizontal padding of 16, and its children
                        // are placed by a centered row policy.
                        Modifier modifier3 = BundleFactory.paddingSymmetric(fillMaxSize, 16.0f, 0.0f, 2);
                        RowPolicy Row = RowLayout.measurePolicy(center, AlignmentValues.CenterHorizontalBias, composer6, 54);
                        int currentCompositeKeyHash2 = Long.hashCode(composer6.compositeKeyHashCode);
                        CompositionLocalMap INSTANCE2 = composer6.getCurrentCompositionLocalMap();
                        Modifier modifier4 = ComposeLayoutNode.materialize(composer6, modifier3);
                        NodeApplier.Companion.getClass();
                        NodeConstructor constructor2 = NodeApplierCompanion.constructor;
                        composer6.startReusableNode();
                        if (composer6.inserting) {
                            composer6.createNode(constructor2);
                        } else {
                            composer6.useNode();
                        }
                        ComposerSetters.set(composer6, Row, NodeApplierCompanion.setMeasure);
                        ComposerSetters.set(composer6, INSTANCE2, NodeApplierCompanion.setLocals);
                        ComposerSetters.set(composer6, currentCompositeKeyHash2, NodeApplierCompanion.setKeyHash);
                        ComposerSetters.recompose(composer6, NodeApplierCompanion.setRecompose);
                        ComposerSetters.set(composer6, modifier4, NodeApplierCompanion.setModifier);
                        // StyleSelectLambda with kind 0 is rebuilt only when the view model
                        // changes or the slot is empty; the column layout uses kind 1.
                        boolean changed = composer6.changed(workoutShareV2ViewModel);
                        Object rememberedValue = composer6.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new StyleSelectLambda(workoutShareV2ViewModel, (byte) 0);
                            composer6.updateRememberedValue(rememberedValue);
                        }
                        // The carousel gets all items, the current style, the remembered selection
                        // callback and the settings value, filling the row's height.
                        ShareComposablesKt.workoutShareCarousel(list, shareStyle, (Function1) rememberedValue, shareSettings.getValue(), SizeModifiers.fillMaxHeight(modifierCompanion, 1.0f), composer6, 24576);
                        // A 32-wide spacer separates the carousel from the header in the row.
                        ViewModelStoreOwnerResolver.spacer(composer6, SizeModifiers.width(modifierCompanion, 32.0f));

                        boolean changed2 = composer6.changed(workoutShareV2ViewModel);
                        Object rememberedValue2 = composer6.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new HeaderActionLambda(workoutShareV2ViewModel, (byte) 0);
                            composer6.updateRememberedValue(rememberedValue2);
                        }
                        // The header's remembered action is built from the same view model, keyed
                        // only on that view model, like the selection callback.
                        ShareHeader.render(readyState2, (Function0) rememberedValue2, SizeModifiers.widthIn(modifierCompanion, 0.0f, 2), composer6, 384);
                        composer6.end(true);
                        composer6.end(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceGroup(795577607);
                        // Column layout: the carousel fills the width, and the header below it is
                        // sized by headerWidth with extra padding.
                        LayoutFractionElement fillMaxSize2 = SizeModifiers.fillMaxSize;
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(center, AlignmentValues.CenterVerticalBias, composer, 54);
                        ComposerImpl composer8 = (ComposerImpl) composer;
                        int currentCompositeKeyHash3 = Long.hashCode(composer8.compositeKeyHashCode);
                        CompositionLocalMap INSTANCE3 = composer8.getCurrentCompositionLocalMap();
                        Modifier modifier5 = ComposeLayoutNode.materialize(composer8, fillMaxSize2);
                        NodeApplier.Companion.getClass();
                        NodeConstructor constructor3 = NodeApplierCompanion.constructor;
                        // composer8 and composer11 are the same object under two names, so
                        // starting and ending the node through either one balances.
                        ComposerImpl composer11 = (ComposerImpl) composer;
                        composer11.startReusableNode();
                        if (composer11.inserting) {
                            composer11.createNode(constructor3);
                        } else {
                            composer11.useNode();
                        }
                        ComposerSetters.set(composer8, columnPolicy, NodeApplierCompanion.setMeasure);
                        ComposerSetters.set(composer8, INSTANCE3, NodeApplierCompanion.setLocals);
                        ComposerSetters.set(composer8, currentCompositeKeyHash3, NodeApplierCompanion.setKeyHash);
                        ComposerSetters.recompose(composer8, NodeApplierCompanion.setRecompose);
                        ComposerSetters.set(composer8, modifier5, NodeApplierCompanion.setModifier);
                        // StyleSelectLambda kind 1 is remembered the same way as kind 0 in the row
                        // branch, in its own slot.
                        boolean changed3 = composer8.changed(workoutShareV2ViewModel);
                        Object rememberedValue3 = composer8.rememberedValue();
                        if (changed3 || rememberedValue3 == empty) {
                            rememberedValue3 = new StyleSelectLambda(workoutShareV2ViewModel, (byte) 1);
                            composer8.updateRememberedValue(rememberedValue3);
                        }
                        ShareComposablesKt.workoutShareCarousel(list, shareStyle, (Function1) rememberedValue3, shareSettings.getValue(), SizeModifiers.fillMaxWidth, composer8, 24576);

                        boolean changed4 = composer8.changed(workoutShareV2ViewModel);
                        Object rememberedValue4 = composer8.rememberedValue();
                        if (changed4 || rememberedValue4 == empty) {
                            rememberedValue4 = new HeaderActionLambda(workoutShareV2ViewModel, (byte) 1);
                            composer8.updateRememberedValue(rememberedValue4);
                        }

                        // Unlike the row layout, which passes a widthIn modifier, the header here
                        // gets a fixed width of headerWidth.
                        ShareHeader.render(readyState2, (Function0) rememberedValue4, SizeModifiers.width(BundleFactory.paddingEach(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13), headerWidth), composer8, 0);
                        // end(true) closes the column node and end(false) closes the replace group
                        // opened for this branch.
                        composer11.end(true);
                        composer11.end(false);
                    }


                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 function02 = (Function0) callback;
                NotificationItem notificationItem = (NotificationItem) first;
                DateFormat dateFormat = (DateFormat) second;
                NotificationEntry notificationEntry = (NotificationEntry) third;
                RowScope DesignerSmallCard = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // Only bits 1 and 16 matter here: shouldRender is false when bit 16 is set and bit
                // 1 is clear. For example, 16 gives false, while 17 and 0 give true.
                int flags = ((Integer) flagsArg).intValue();
                DesignerSmallCard.getClass();
                boolean shouldRender = (flags & 17) != 16;
                int skipFlag = flags & 1;
                if (((ComposerImpl) composer).O(skipFlag, shouldRender)) {
                    // The card is a row padded by 8 on all sides; its children are the checkbox,
                    // the image or its placeholder, a spacer and a text column.
                    Modifier paddedModifier = BundleFactory.paddingAll(modifierCompanion, 8.0f);
                    RowPolicy rowPolicy = RowLayout.measurePolicy(ArrangementValues.Start, AlignmentValues.Top, composer, 0);
                    int currentCompositeKeyHash = Long.hashCode(((ComposerImpl) composer).compositeKeyHashCode);
                    CompositionLocalMap currentCompositionLocalScope = ((ComposerImpl) composer).getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposeLayoutNode.materialize(composer, paddedModifier);
                    NodeApplier.Companion.getClass();
                    NodeConstructor constructor = NodeApplierCompanion.constructor;
                    ((ComposerImpl) composer).startReusableNode();
                    if (((ComposerImpl) composer).inserting) {
                        ((ComposerImpl) composer).createNode(constructor);
                    } else {
                        ((ComposerImpl) composer).useNode();
                    }
                    NodeSetter setMeasure = NodeApplierCompanion.setMeasure;
                    ComposerSetters.set(composer, rowPolicy, setMeasure);
                    NodeSetter setLocals = NodeApplierCompanion.setLocals;
                    ComposerSetters.set(composer, currentCompositionLocalScope, setLocals);
                    Integer keyHash = currentCompositeKeyHash;
                    NodeSetter setKeyHash = NodeApplierCompanion.setKeyHash;
                    ComposerSetters.set(composer, keyHash, setKeyHash);
                    NodeRecomposer setRecompose = NodeApplierCompanion.setRecompose;
                    ComposerSetters.recompose(composer, setRecompose);
                    NodeSetter setModifier = NodeApplierCompanion.setModifier;
                    ComposerSetters.set(composer, modifier2, setModifier);
                    // Keyed on the identity of function02, so a new callback object gives a new
                    // ClickLambda, while the same object reuses the stored one.
                    boolean changed = ((ComposerImpl) composer).changedInstance(function02);
                    Object nextSlot = ((ComposerImpl) composer).rememberedValue();
                    if (changed || nextSlot == empty) {
                        Object clickLambda = new ClickLambda(function02, (byte) 3);
                        ((ComposerImpl) composer).updateRememberedValue(clickLambda);
                        nextSlot = clickLambda;
                    }
                    Function1 function1 = (Function1) nextSlot;
                    // The checkbox takes flag as its first argument and the remembered ClickLambda
                    // as its second.
                    ShareCardCallback.checkbox(this.flag, function1, null, false, null, composer, 0, 60);
                    String imageUrl = notificationItem.imageUrl;
                    long expiresAt = notificationItem.expiresAt;
                    // With an image URL, a 50-square label is shown; without one, a 50-wide "No
                    // Image" text keeps the layout width the same. The two branches use separate
                    // group keys.
                    if (imageUrl != null) {
                        ((ComposerImpl) composer).startReplaceGroup(519972936);
                        AppUtils.ComposeLabel(notificationItem.imageUrl, null, SizeModifiers.squareSize(modifierCompanion, 50.0f), null, composer, 432, 1016);
                        ((ComposerImpl) composer).end(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceGroup(520117024);
                        TextComposable.text("No Image", SizeModifiers.width(modifierCompanion, 50.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) ((ComposerImpl) composer).consume(LocalTextStyles.local)).titleStyle, composer, 54, 0, 131068);
                        ((ComposerImpl) composer).end(false);
                    }
                    // An 8-wide spacer between the image slot and the text column.
                    ViewModelStoreOwnerResolver.spacer(composer, SizeModifiers.width(modifierCompanion, 8.0f));
                    // TimeStamp(1.0f, true) is the modifier the text column node is built with.
                    TimeStamp weight = new TimeStamp(1.0f, true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementValues.Top, AlignmentValues.TopBias, composer, 0);
                    int currentCompositeKeyHash5 = Long.hashCode(((ComposerImpl) composer).compositeKeyHashCode);
                    CompositionLocalMap currentCompositionLocalScope5 = ((ComposerImpl) composer).getCurrentCompositionLocalMap();
                    Modifier modifier7 = ComposeLayoutNode.materialize(composer, weight);
                    ((ComposerImpl) composer).startReusableNode();
                    if (((ComposerImpl) composer).inserting) {
                        ((ComposerImpl) composer).createNode(constructor);
                    } else {
                        ((ComposerImpl) composer).useNode();
                    }
                    ComposerSetters.set(composer, columnPolicy, setMeasure);
                    ComposerSetters.set(composer, currentCompositionLocalScope5, setLocals);
                    // StringFormatter.keyed receives the key hash and both the key-hash and
                    // recompose setters, which the row node applied in two separate calls.
                    StringFormatter.keyed(currentCompositeKeyHash5, (ComposerImpl) composer, setKeyHash, (ComposerImpl) composer, setRecompose);
                    ComposerSetters.set(composer, modifier7, setModifier);
                    String title = notificationItem.title;
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeBackground.typography(composer).titleStyle, composer, 0, 0, 131070);
                    String subtitle = notificationItem.subtitle;
                    // A null subtitle is shown as an empty line, so the line count stays the same.
                    TextComposable.text(subtitle == null ? "" : subtitle, null, 0L, 0L, FontWeight.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    // createdAt is passed to Date(long) as milliseconds since the epoch and
                    // formatted with the given DateFormat.
                    TextComposable.text(StringFormatter.concat("Created At: ", dateFormat.format(new Date(notificationItem.createdAt))), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeBackground.typography(composer).smallStyle, composer, 0, 0, 131070);
                    StringBuilder sb = new StringBuilder("Marked As Expired: ");
                    sb.append(notificationItem.markedExpired);
                    TextComposable.text(sb.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeBackground.typography(composer).smallStyle, composer, 0, 0, 131070);
                    // Only a positive expiresAt is formatted; 0 or any negative value shows
                    // "none".
                    String expirationText = expiresAt > 0L ? dateFormat.format(new Date(expiresAt)) : "none";

                    TextComposable.text(StringFormatter.concat("Expiration Date: ", expirationText), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeBackground.typography(composer).smallStyle, composer, 0, 0, 131070);

                    StringBuilder prioritySb = new StringBuilder("Priority: ");
                    prioritySb.append(notificationItem.priority);
                    TextComposable.text(prioritySb.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeBackground.typography(composer).smallStyle, composer, 0, 0, 131070);

                    TextComposable.text(StringFormatter.concat("Category: ", notificationItem.category), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeBackground.typography(composer).smallStyle, composer, 0, 0, 131070);

                    // notificationItem.state must be non-null, since its name is read directly.
                    TextComposable.text("State: ".concat(notificationItem.state.name), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeBackground.typography(composer).smallStyle, composer, 0, 0, 131070);
                    NotificationAction notificationAction = notificationItem.action;
                    // Both branches open a group with its own key and share the single end(false)
                    // below, so a null action still leaves the group structure balanced.
                    if (notificationAction == null) {
                        ((ComposerImpl) composer).startReplaceGroup(1225033558);
                    } else {
                        ((ComposerImpl) composer).startReplaceGroup(1225033559);
                        // The action is shown through its toString(), in the theme's secondary
                        // color.
                        String unsent = "Unsent: " + notificationAction;
                        TextStyle unsentStyle = ThemeBackground.typography(composer).smallStyle;
                        TextComposable.text(unsent, null, ThemeBackground.colors(composer).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, unsentStyle, composer, 0, 0, 131066);
                    }
                    ((ComposerImpl) composer).end(false);
                    // The entry state is handled like the action: an empty group when null,
                    // otherwise its text in the error color. After that, the two end(true) calls
                    // close the text column and then the row.
                    NotificationState notificationState = notificationEntry.state;
                    if (notificationState == null) {
                        ((ComposerImpl) composer).startReplaceGroup(1225182110);
                    } else {
                        ((ComposerImpl) composer).startReplaceGroup(1225182111);
                        String stateText = notificationState.text;
                        TextStyle stateStyle = ThemeBackground.typography(composer).smallStyle;
                        TextComposable.text(stateText, null, ThemeBackground.colors(composer).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, stateStyle, composer, 0, 0, 131066);
                    }
                    ((ComposerImpl) composer).end(false);
                    ((ComposerImpl) composer).end(true);
                    ((ComposerImpl) composer).end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Returned after either emitting or skipping, so callers always get Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
