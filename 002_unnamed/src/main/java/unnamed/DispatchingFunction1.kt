/*
 * Packs many unrelated one-argument callbacks into one Function1. Each instance stores a byte kind
 * plus three captured values. invoke switches on kind, casts the captured values and its argument
 * to the types that branch expects, and runs that branch. Kinds 1, 6 and 16 are fixed by typed
 * constructors; the generic constructors take kind from the caller and differ only in which
 * parameter lands in firstArg. Branches cover scroll and fling consumption, selection drawing,
 * clipping and placement, SQL statement binding, menu building and lifecycle observer
 * registration, and several simply forward to static handlers. A kind paired with captured values
 * of other types makes invoke throw ClassCastException.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification

import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.login.CreateAccountFragment
import com.velvadex.android.activity.login.LocationPermissionFragment
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.pending.PendingWorkoutsDao_Impl
import com.velvadex.android.dal.workouts.recentactivity.RecentActivityDao_Impl
import com.velvadex.android.premium.OnboardingPremiumUpsellFragment
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
import com.ua.zenvenix.route.Route

import java.util.ArrayList

import kotlin.math.abs

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionState
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.QuickReplyAdapterDelegate
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.conversation.quickreply.QuickReplyView

/**
 * All fields are fixed at construction, so an instance runs the same branch on every call. Only
 * the argument, and the state objects reached through the captured values, change between calls.
 */
class DispatchingFunction1 : Function1<Any?, Any?> {

    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own branch; every other byte,
     * including negatives, falls to the else branch that builds a CallbackBinding.
     */
    val kind: Byte
    /**
     * The three captured values are typed Any? because their meaning depends on kind. invoke casts
     * them anew on each call, so a wrong pairing fails only when the callback runs.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(firstArg: ScrollAnimationNode, animationState: ScrollAnimationState, secondArg: CancellableTask, thirdArg: ScrollScopeWrapper) {
        this.kind = 1
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixes kind 6, the decay branch, keeping the previous value, the consumer and the velocity
     * holder. The decay context is not stored.
     */
    constructor(firstArg: MutableFloat, secondArg: ScrollConsumer, thirdArg: MutableFloat, context: DecayContext) {
        this.kind = 6
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Stores the three values in the order they are passed, with a kind chosen by the caller.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Byte) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Takes the Function1 third but stores it as firstArg. That is where branches such as 11, 15,
     * 21, 22, 23 and 26 read their function value.
     */
    constructor(secondArg: Any?, thirdArg: Any?, firstArg: Function1<*, *>?, kind: Byte) {
        this.kind = kind
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * Same as the previous constructor, with the Function1 in the second position. These overloads
     * differ only in where the Function1 sits, and it always ends up in firstArg.
     */
    constructor(secondArg: Any?, firstArg: Function1<*, *>?, thirdArg: Any?, kind: Byte) {
        this.kind = kind
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixes kind 16: the observable goes to firstArg, the state holder to secondArg and the
     * lifecycle owner to thirdArg, which is the layout branch 16 casts back.
     */
    constructor(firstArg: ObservableData, thirdArg: LifecycleHost, secondArg: StateHolder<*>) {
        this.kind = 16
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * Most branches return Unit. The rest return a forwarded handler's result, a disposer object,
     * a new QuickReplyModel or a CallbackBinding, and branch 27 may return null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            (0).toByte() -> {
                // Branch 0 keeps two caches: the whole latest TextValue, and its text alone, which
                // is used to report only text changes.
                val settingsChanged = firstArg as Function1<String, Unit>;
                val cachedEnabled = secondArg as StateHolder<Any?>;
                val cachedStateName = thirdArg as StateHolder<Any?>;

                val newSettings = p1 as TextValue;
                cachedEnabled.value = newSettings;
                // This comparison runs before the next line overwrites the cache. If only the
                // selection changes (text "ab" before and after), the callback is skipped; "ab" to
                // "abc" calls it with "abc".
                val hasStateChanged = cachedStateName.value != newSettings.content.text;
                cachedStateName.value = newSettings.content.text;
                if (hasStateChanged) {
                    settingsChanged.invoke(newSettings.content.text);
                };

                return Unit;
            }
            (1).toByte() -> {
                val node = firstArg as ScrollAnimationNode;
                val animationJob = secondArg as CancellableTask;
                val scope = thirdArg as ScrollScopeWrapper;
                // The amount still to scroll in this animation step.
                val left = p1 as Float;

                // Flips the sign according to reverseDirection before converting to an axis offset
                // and dispatching through the scroll scope.
                val lastAbsOffsetAxis = (if (node.reverseDirection) 1f else -1f) * left;
                val offsetAxis = node.scrollLogic.reverseIfNeeded(node.scrollLogic.toOffset(lastAbsOffsetAxis));
                val consumedOffsetAxis = node.scrollLogic.reverseIfNeeded(scope.logic.dispatchScroll(scope.logic.scrollScope, offsetAxis, 1));
                // Maps the consumed offset back into the same signed float space as left, so the
                // two magnitudes can be compared.
                val relativeOffsetAxis = node.scrollLogic.toFloat(consumedOffsetAxis) * (if (node.reverseDirection) 1f else -1f);
                // When the scroll chain takes less than was asked, the animation is cancelled. For
                // example, left 10 with 6 consumed cancels, while consuming all 10 lets it
                // continue.
                if (abs(relativeOffsetAxis) < abs(left)) {
                    animationJob.cancel(ExceptionFactory.cancellation("Scroll animation cancelled because scroll was not consumed (" + relativeOffsetAxis + " < " + left + ')', null));
                };

                return Unit;
            }
            (2).toByte() -> return ConversationExtensionBottomSheetFragment.D(
                firstArg as ConversationExtensionBottomSheetFragment,
                secondArg as ConversationExtensionState,
                thirdArg as ExtensionScope,
                p1 as ExtensionAction,
            )
            (3).toByte() -> return ConversationScreenCoordinator.a(
                firstArg as String, secondArg as ConversationScreenCoordinator,
                thirdArg as ConversationScreenViewModel,
                p1 as String,
            )
            (4).toByte() -> {
                // Branch 4 draws the selection or composition highlight, then the text, onto the
                // draw scope's canvas.
                val cursorData = firstArg as TextInputState;
                val selection = (secondArg as TextValue).selection;
                val localDensity = thirdArg as OffsetMapper;
                val drawScope = p1 as DrawingScope;

                // Without a layout result nothing is drawn at all, neither highlight nor text.
                val cursorDrawData = cursorData.layoutResult() ?: return Unit;
                val layoutCoordinates = drawScope.drawContext().canvas();
                val dragPosition = (cursorData.selectionRange.value as TextRangeValue).packed;
                val touchDragPosition = (cursorData.composingRange.value as TextRangeValue).packed;
                val textDrawData = cursorDrawData.layout;
                val text = textDrawData.paragraphs;
                val textLayoutResult = textDrawData.input;
                val textSelectionColor = cursorData.highlightPaint;
                val selectionBackground = cursorData.highlightColor;
                // Only one highlight is drawn, chosen in this order: the non-collapsed
                // selectionRange with highlightColor, else the composingRange with a faded text
                // color, else the TextValue selection with highlightColor.
                if (!TextRangeValue.isCollapsed(dragPosition)) {
                    textSelectionColor.setColor(selectionBackground);
                    // Range ends are mapped through the offset mapper before the layout is asked
                    // for a path, and a mapped range whose ends coincide draws nothing.
                    val start = localDensity.toTransformed(TextRangeValue.min(dragPosition));
                    val end = localDensity.toTransformed(TextRangeValue.max(dragPosition));
                    if (start != end) {
                        layoutCoordinates.drawPath(textDrawData.pathForRange(start, end), textSelectionColor);
                    }
                } else if (!TextRangeValue.isCollapsed(touchDragPosition)) {
                    val styleColor = textLayoutResult.style.color();
                    // a packed value of 16 marks a color that is not set
                    val defaultSelectionColor = if (styleColor == 16L) null else ColorValue(styleColor);
                    // With no style color set, the fallback is ColorValue.DEFAULT.
                    val baseColor = defaultSelectionColor?.packed ?: ColorValue.DEFAULT;
                    // Scales the existing alpha by 0.2: an opaque color becomes 20 percent opaque,
                    // and one at alpha 0.5 becomes 0.1.
                    textSelectionColor.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f));
                    val start = localDensity.toTransformed(TextRangeValue.min(touchDragPosition));
                    val end = localDensity.toTransformed(TextRangeValue.max(touchDragPosition));
                    if (start != end) {
                        layoutCoordinates.drawPath(textDrawData.pathForRange(start, end), textSelectionColor);
                    }
                } else if (!TextRangeValue.isCollapsed(selection)) {
                    textSelectionColor.setColor(selectionBackground);
                    val start = localDensity.toTransformed(TextRangeValue.min(selection));
                    val end = localDensity.toTransformed(TextRangeValue.max(selection));
                    if (start != end) {
                        layoutCoordinates.drawPath(textDrawData.pathForRange(start, end), textSelectionColor);
                    }
                };
                // Clipping applies only when the layout overflows its bounds and the style's
                // overflow value is not 3.
                val drawCursor = textDrawData.hasVisualOverflow() && textLayoutResult.overflow != 3;
                if (drawCursor) {
                    // clip drawing to the laid out width and height
                    val cursorOffset = textDrawData.size;
                    // size packs the integer width in the high 32 bits and the height in the low
                    // 32. Both are converted to float bits and repacked in the same order, so 200
                    // by 50 becomes a 200f by 50f rect at offset 0.
                    val widthBits = (cursorOffset shr 32).toInt().toFloat().toRawBits().toLong();
                    val adjustedCursorOffset = RectFactory.fromOffsetAndSize(
                        0L,
                        ((cursorOffset and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                    );
                    // This save is matched by exactly one restore below, on either the normal path
                    // or the exception path.
                    layoutCoordinates.save();
                    DrawCanvas.clipToRect(layoutCoordinates, adjustedCursorOffset);
                };
                // A missing decoration, shadow or draw style falls back to NONE, NONE or DEFAULT
                // before painting.
                val style = textLayoutResult.style.spanStyle;
                val spanStyleColor = style.foreground;
                val spanStyle = style.decoration ?: TextDecor.NONE;
                val paragraphStyle = style.shadow;
                val placeholders = paragraphStyle ?: ShadowSpec.NONE;
                val textDecoration = style.drawStyle;
                val textDecoration1 = textDecoration ?: FillStyle.DEFAULT;

                try {
                    // A brush foreground is painted with its own alpha, or 1.0 when the foreground
                    // is the unspecified instance. Otherwise a solid color is used, with
                    // ColorValue.DEFAULT for the unspecified instance.
                    val brush = spanStyleColor.brush();
                    if (brush != null) {
                        ParagraphGroup.paintWithBrush(text, layoutCoordinates, brush, if (spanStyleColor !== UnspecifiedForeground.INSTANCE) spanStyleColor.alpha() else 1.0f, placeholders, spanStyle, textDecoration1)
                    } else {
                        ParagraphGroup.paintWithColor(text, layoutCoordinates, if (spanStyleColor !== UnspecifiedForeground.INSTANCE) spanStyleColor.color() else ColorValue.DEFAULT, placeholders, spanStyle, textDecoration1)
                    };
                    if (drawCursor) {
                        layoutCoordinates.restore();
                    };
                } catch (th: Throwable) {
                    if (drawCursor) {
                        layoutCoordinates.restore();
                    };
                    throw th;
                }
                return Unit;
            }
            (5).toByte() -> return CreateAccountFragment.handleResult(
                firstArg as CreateAccountFragment,
                secondArg as OnboardingFlow,
                thirdArg as HostActivity,
                p1 as Boolean
            )
            (6).toByte() -> {
                // Branch 6 feeds each animation frame of a fling into a scroll consumer.
                val prevValue = firstArg as MutableFloat;
                val decay = secondArg as ScrollConsumer;
                val desiredValue = thirdArg as MutableFloat;
                val syncCoroutineScope = p1 as FloatAnimation;
                // The delta is the change since the previous frame; it is read before prevValue is
                // updated below.
                val delta = (syncCoroutineScope.valueState.value as Number).toFloat() - prevValue.value;
                val offset = decay.consume(delta);
                prevValue.value = (syncCoroutineScope.valueState.value as Number).toFloat();
                // Stores the latest velocity in the shared holder on every frame.
                desiredValue.value = (syncCoroutineScope.velocity() as Number).toFloat();
                // Stops the animation once more than half a unit goes unconsumed. With delta 12
                // and 11 consumed, the gap is 1 and the animation is cancelled; with 11.8 consumed
                // it continues.
                if (abs(delta - offset) > 0.5f) {
                    syncCoroutineScope.cancel();
                };
                return Unit;
            }
            (7).toByte() -> {
                // Branch 7 turns menu entries into items on the builder, in list order.
                val transcript = firstArg as MenuSpec;
                val context = secondArg as Context?;
                val contentConfiguration = thirdArg as MenuController;
                val messageList = p1 as MenuBuilder;
                val menuItems = transcript.items;
                val size = menuItems.size;
                // Entries that are none of the three handled types are skipped.
                for (index in 0 until size) {
                    val data = menuItems[index] as MenuEntry;
                    if (data is LabeledMenuEntry) {
                        val label = CapturingLambda((7).toByte(), data);
                        // An icon id of 0 means the item gets no icon.
                        val icon = if (data.icon == 0) {
                            null;
                        } else {
                            ComposableContent(-1930700965, true, IconContentLambda((0).toByte(), data));
                        }

                        MenuBuilder.addItem(messageList, label, icon, ClickHandlerLambda(data, contentConfiguration, (18).toByte()), 6);
                    } else if (data is ClassificationMenuEntry) {
                        // Classification entries need a context and add nothing when it is null.
                        if (context != null) {
                            val actionIndex = data.actionIndex;
                            val classification: TextClassification = data.classification;
                            // A negative actionIndex adds one item for the classification itself,
                            // with its icon if present. Otherwise actionIndex selects one
                            // RemoteAction from the classification.
                            if (actionIndex < 0) {
                                val label = CapturingLambda((25).toByte(), classification);

                                val drawable: Drawable? = classification.icon;
                                val icon = if (drawable != null) {
                                    ComposableContent(-1123224187, true, IconContentLambda((2).toByte(), drawable));
                                } else {
                                    null;
                                };

                                MenuBuilder.addItem(messageList, label, icon, ContextClickLambda(context, classification, (13).toByte()), 6);
                            } else {
                                // actionIndex must be below the size of the actions list, or the
                                // lookup throws.
                                val action = classification.actions[actionIndex] as RemoteAction;
                                val isFirstAction = actionIndex == 0;

                                val label = CapturingLambda((26).toByte(), action);

                                // The first action always gets an icon; later actions get one only
                                // when shouldShowIcon is true.
                                val icon = if (!isFirstAction && !action.shouldShowIcon()) {
                                    null;
                                } else {
                                    ComposableContent(-1261173016, true, IconContentLambda((3).toByte(), action));
                                };

                                MenuBuilder.addItem(messageList, label, icon, ActionClickLambda((7).toByte(), action), 6);
                            }
                        };
                    } else if (data is SeparatorMenuEntry) {
                        // Separator entries add the shared divider straight to the builder's entry
                        // list.
                        messageList.entries.add(MenuEntries.DIVIDER);
                    };
                };
                return Unit;
            }
            (8).toByte() -> {
                // Branch 8 places the child of an anchored drag node at its drag offset.
                val state = firstArg as LookaheadNode;
                val colors = secondArg as AnchoredDragNode;
                val secondaryColor = thirdArg as PlaceableItem;
                val primaryColor = p1 as PlacingScope;
                val cursorDepth = state.isLookingAhead();
                val minimumOpticalRadiusPx = colors.dragState;

                // During lookahead the offset is the anchor position of the target value.
                // Otherwise it is the current offset from requireOffset.
                val cursorHeight = if (cursorDepth) {
                    minimumOpticalRadiusPx.anchors().positionOf(colors.dragState.targetValueState.value)
                } else {
                    minimumOpticalRadiusPx.requireOffset()
                };

                // Horizontal orientation in right-to-left layout negates x; every other
                // combination keeps the sign.
                val invertX: Float = if (NodeLookup.requireLayoutNode(colors).layoutDirection != LayoutDir.Rtl ||
                    colors.orientation != Axis.Horizontal
                ) {
                    1f
                } else {
                    -1f
                };

                val orientation = colors.orientation;
                // Only the drag axis moves. A horizontal offset of 40 in right-to-left places the
                // child at x -40, y 0; a vertical offset of 40 places it at x 0, y 40.
                val offsetX = if (orientation == Axis.Horizontal) {
                    invertX * cursorHeight
                } else {
                    0f
                };
                val offsetY = if (orientation == Axis.Vertical) {
                    cursorHeight
                } else {
                    0f
                };

                // directPlacement is true only for the duration of this place call.
                primaryColor.directPlacement = true;

                PlacingScope.place(
                    primaryColor,
                    secondaryColor,
                    FloatRounding.round(offsetX),
                    FloatRounding.round(offsetY),
                );

                primaryColor.directPlacement = false;
                return Unit;
            }
            (9).toByte() -> {
                // Branch 9 stores the next page href on the feed tab row matching the owner and
                // tab.
                val nextPageHref = firstArg as String?;
                val ownerUserId = secondArg as String;
                val tab = thirdArg as String;
                val collection = p1 as SqlConnection;

                val cursor = collection.prepare("UPDATE feed_tab SET next_page_href = ? WHERE owner_user_id = ? AND tab = ?");
                return try {
                    // A null href is bound as SQL NULL, clearing the stored value.
                    if (nextPageHref == null) {
                        cursor.bindNull(1);
                    } else {
                        cursor.bindText(1, nextPageHref);
                    };

                    cursor.bindText(2, ownerUserId);
                    cursor.bindText(3, tab);

                    cursor.step();
                    Unit;
                } finally {
                    // The statement is closed whether stepping succeeds or throws.
                    cursor.close();
                }
            }
            (10).toByte() -> return FriendChallengeCreateViewModel.handleChallengeModel(
                firstArg as ChallengeDataSource,
                secondArg as BaseApplication,
                thirdArg as FriendChallengeCreateViewModel,
                p1 as CreateFriendChallengeModel
            )
            (11).toByte() -> return ImageMessageContainerAdapterDelegate.ViewHolder.j(
                secondArg as ImageMessageContainerAdapterDelegate.ViewHolder,
                thirdArg as MessageLogEntry.ImageMessageContainer,
                firstArg as Function1<*, *>,
                p1 as ImageTapArgs
            )
            (12).toByte() -> {
                val loadStates = firstArg as PageDiffer;
                val previous = secondArg as PageSnapshot;
                val current = p1 as PageSnapshot;
                val loadState = loadStates.loadState;
                current.pages.toList();
                return Unit;
            }
            (13).toByte() -> {
                // Branch 13 binds firstValue to placeholder 1 and the list values to the
                // placeholders that follow.
                val sql = firstArg as String;
                val firstValue = secondArg as String;
                val values = (thirdArg as ArrayList<String>);
                val connection = p1 as SqlConnection;

                val bindStringCursor = connection.prepare(sql);

                return try {
                    bindStringCursor.bindText(1, firstValue);

                    // List values start at index 2, so values a and b bind to 2 and 3. The SQL
                    // needs one placeholder for firstValue plus one per list value.
                    var index = 2;
                    for (string in values) {
                        bindStringCursor.bindText(index, string);
                        index += 1;
                    }

                    bindStringCursor.step();
                    Unit
                } finally {
                    bindStringCursor.close();
                }
            }
            (14).toByte() -> {
                // Branch 14 does the same binding as branch 13 but accepts any List rather than an
                // ArrayList.
                val sql = firstArg as String;
                val firstValue = secondArg as String;
                val values = thirdArg as List<String>;
                val connection = p1 as SqlConnection;

                val bindStringCursor = connection.prepare(sql);

                return try {
                    bindStringCursor.bindText(1, firstValue);

                    var index = 2;
                    for (string in values) {
                        bindStringCursor.bindText(index, string);
                        index += 1;
                    }

                    bindStringCursor.step();
                    Unit
                } finally {
                    bindStringCursor.close();
                }
            }
            (15).toByte() -> {
                val owner = secondArg as LifecycleHost;
                val adapter = thirdArg as EventTarget;
                val managed = firstArg as Function1<*, *>;
                val effectScope = p1 as EffectScope;

                // The same counter object goes to both the observer and the returned disposer, so
                // they share its value.
                val counter = IntHolder(0);
                val listener = LifecycleObserverLambda(adapter, counter, managed, (0).toByte());

                // The observer is registered at once. The disposer returned to the effect scope
                // holds the owner, this listener and the counter.
                owner.lifecycle.addObserver(listener);

                return DisposeLambda(owner, listener, counter, (2).toByte());
            }
            (16).toByte() -> {
                val intrinsicMaxWidth = firstArg as ObservableData;
                val state = secondArg as StateHolder<*>;
                val owner = thirdArg as LifecycleHost;
                val effectScope = p1 as EffectScope;

                // The listener captures the state holder it feeds.
                val listener = ObserverLambda((6).toByte(), state);

                // Observation is tied to the owner's lifecycle. The returned disposer holds the
                // observable and this listener.
                intrinsicMaxWidth.observe(owner, listener);

                return ObserverDisposer(intrinsicMaxWidth, listener, (3).toByte());
            }
            (17).toByte() -> return LocationPermissionFragment.handleResult(
                firstArg as LocationPermissionFragment, secondArg as OnboardingFlow,
                thirdArg as HostActivity,
                p1 as Boolean
            )
            (18).toByte() -> return OnboardingPremiumUpsellFragment.handleResult(
                firstArg as OnboardingFlow, secondArg as HostActivity,
                thirdArg as OnboardingPremiumUpsellFragment,
                p1 as Boolean
            )
            (19).toByte() -> {
                // Branch 19 draws content clipped to a horizontal band around a sized label.
                val pulsatingTransition = firstArg as LabelSizeSource;
                val sizeDp = secondArg as PaddingSpec;
                val animationSpec = thirdArg as HorizontalAligner;
                val arrowDraw = p1 as ContentDrawingScope;
                // The packed size holds width as float bits in the high 32 bits and height in the
                // low 32.
                val size = (pulsatingTransition.get() as PackedSize).packed;

                val pulsatingScale = Float.fromBits((size shr 32).toInt());

                // A zero or negative label width draws the content unclipped.
                if (pulsatingScale > 0f) {
                    val arrowOffset = arrowDraw.toPx(4f);
                    val nodeCoordinator = arrowDraw.drawScope;
                    val coercedHorizontalPadding =
                        arrowDraw.toPx(sizeDp.startPadding(arrowDraw.layoutDirection));
                    val endPadding =
                        arrowDraw.toPx(sizeDp.endPadding(arrowDraw.layoutDirection));
                    // Aligns the rounded label width inside the container width minus both
                    // paddings, then shifts by the start padding to get the label's left edge.
                    val displacement = animationSpec.align(
                        FloatRounding.round(pulsatingScale),
                        FloatRounding.round(Float.fromBits((nodeCoordinator.size() shr 32).toInt()) - coercedHorizontalPadding - endPadding),
                        arrowDraw.layoutDirection
                    ) + coercedHorizontalPadding;

                    // The band spans the label plus arrowOffset on each side, clamped to 0 and the
                    // container width. With label width 100, left edge 20, arrowOffset 8 and
                    // container 120, it runs from 12 to 120.
                    val lightBeamWidth = pulsatingScale / 2f;
                    val middle = displacement + lightBeamWidth;
                    val left = middle - lightBeamWidth - arrowOffset;
                    val start = if (left < 0f) 0f else left;
                    val right = middle + lightBeamWidth + arrowOffset;
                    val width = Float.fromBits((nodeCoordinator.size() shr 32).toInt());
                    val end = if (right > width) width else right;
                    val height = Float.fromBits((size and 0xffffffffL).toInt());
                    // Vertically the band is centred on 0, so a height of 30 clips from -15 to 15.
                    val top = -height / 2f;
                    val bottom = height / 2f;

                    val canvasDrawScope = nodeCoordinator.context;
                    val previousSize = canvasDrawScope.currentSize();
                    canvasDrawScope.canvas().save();
                    try {
                        ((canvasDrawScope.transform as DrawTransformImpl).drawContext as DrawContextImpl).canvas().clipRect(start, top, end, bottom, 0);
                        arrowDraw.drawContent();
                    } finally {
                        // Restores the canvas and the previous draw size even if drawing the
                        // content throws.
                        DrawContextUtil.restore(canvasDrawScope, previousSize);
                    }
                } else {
                    arrowDraw.drawContent();
                }
                return Unit;
            }
            (20).toByte() -> return PendingWorkoutsDao_Impl.executeStatement(
                firstArg as String,
                secondArg as QueryParams,
                thirdArg as com.velvadex.android.dal.workouts.pending.PendingWorkoutsDao_Impl,
                p1 as SqlConnection,
            )
            (21).toByte() -> {
                // Branch 21 registers one grid item per workout type, with keys, content types and
                // content all read from the same list.
                val workoutTypes = secondArg as List<*>;
                val onWorkoutClicked = firstArg as Function1<*, *>;
                val onWorkoutLongClicked = thirdArg as ItemLongClickHandler;
                val gridScope = p1 as GridScope;
                val defaultKey = DefaultKeyLambda((5).toByte());
                val count = workoutTypes.size;
                val key = ItemKeyLambda(defaultKey, workoutTypes, (9).toByte());
                val contentType = ContentTypeLambda(workoutTypes, (3).toByte());
                val item = GridItemContentLambda(workoutTypes, onWorkoutClicked, onWorkoutLongClicked, (0).toByte());
                gridScope.items(count, key, contentType, ComposableContent(802480018, true, item));
                return Unit;
            }
            (22).toByte() -> {
                // Branch 22 logs the URL and title before handing the URL to the open callback.
                val urlOpener = secondArg as DebugLogger;
                val title = thirdArg as String?;
                val onOpenWebPage = firstArg as Function1<String, Unit>;
                val url = p1 as String;

                urlOpener.debug(
                    "PrivacyCenterNavHost",
                    "Opening learn more URL: $url with title: $title"
                );
                onOpenWebPage(url);

                return Unit;
            }
            (23).toByte() -> return QuickReplyAdapterDelegate.ViewHolder.a(
                secondArg as MessageLogEntry.QuickReply,
                thirdArg as QuickReplyAdapterDelegate.ViewHolder,
                firstArg as Function1<*, *>,
                p1 as QuickReplyRenderScope,
            )
            (24).toByte() -> {
                val tapIdentifier = firstArg as String;
                val collectionId = secondArg as String;

                val quickReplyUIView = thirdArg as QuickReplyView;

                val previousState = p1 as QuickReplyModel;

                // Builds a new model rather than changing the previous one.
                val clickProperties = QuickReplyModelBuilder((0).toByte());

                clickProperties.clickHandler = previousState.clickHandler;
                clickProperties.state = previousState.state;

                val context = quickReplyUIView.c.state;

                // The state and click handler copied above are replaced here. The final state
                // takes the view's current background and foreground colors plus the two ids, and
                // the handler captures the view.
                clickProperties.state = QuickReplyState(context.backgroundColor, context.foregroundColor, tapIdentifier, collectionId);
                clickProperties.clickHandler =
                    CapturingLambda((14).toByte(), quickReplyUIView);
                return QuickReplyModel(clickProperties);
            }
            (25).toByte() -> return RecentActivityDao_Impl.executeStatement(
                firstArg as String,
                secondArg as QueryParams,
                thirdArg as com.velvadex.android.dal.workouts.recentactivity.RecentActivityDao_Impl,
                p1 as SqlConnection,
            )
            (26).toByte() -> {
                val source = secondArg as RouteListSource;
                val onEdit = firstArg as Function1<Any, Unit>;
                val listener = thirdArg as RoutesListViewModel;
                val route = p1 as Route;
                // Only the workout edit source calls onEdit; every other source reports the route
                // to the view model.
                if (source == RouteListSource.WORKOUT_EDIT) {
                    onEdit.invoke(route);
                } else {
                    listener.onRouteSelected(route);
                };
                return Unit;
            }
            (27).toByte() -> {
                // Branch 27 registers an entry under a key and returns its disposer.
                val registry = firstArg as StateRegistry;
                val key = secondArg;
                val acquire = thirdArg as RegistryEntry;
                val effectScope = p1 as EffectScope;

                val entries = registry.entries;
                val disposer: DisposeLambda?;
                // A new key is removed from pendingKeys and stored. A key already present is
                // reported, the branch returns null, and the existing entry stays in place.
                if (!entries.contains(key)) {
                    registry.pendingKeys.remove(key);
                    entries.put(key, acquire);
                    disposer = DisposeLambda(registry, key, acquire, (3).toByte());
                } else {
                    ErrorReporter.report("Key ", key, " was used multiple times ");
                    disposer = null;
                }
                return disposer;
            }
            (28).toByte() -> {
                // Branch 28 moves the text selection to the pointer position during a drag.
                val cursorAutoscrollNode = firstArg as SelectionGestureHandler;
                val localSelectionRegistrar = secondArg as SelectionAdjuster;
                val moveSelection = thirdArg as MutableBoolean;
                val pointerCoords = p1 as PointerChange;

                val dragPosition = pointerCoords.position;
                val selectionState = cursorAutoscrollNode.state as TextSelectionState
                var isContainedInMap = false;

                // The selection is updated only when the field is focused, has text and has a
                // layout result. Otherwise the pointer change is left unconsumed and the flag
                // unchanged.
                if (selectionState.hasFocus() &&
                    selectionState.currentValue().content.text.isNotEmpty()
                ) {
                    val inputState = selectionState.inputState;
                    if (inputState != null &&
                        inputState.layoutResult() != null
                    ) {
                        cursorAutoscrollNode.updateSelection(
                            selectionState.currentValue(),
                            dragPosition,
                            false,
                            localSelectionRegistrar
                        );
                        isContainedInMap = true;
                    };
                };

                // Consuming the change and setting the flag happen only after the selection was
                // updated.
                if (isContainedInMap) {
                    pointerCoords.consume()
                    moveSelection.value = true;
                };
                return Unit;
            }
            else -> {
                // Every unlisted kind builds a CallbackBinding from the argument first, then the
                // config, then the two functions.
                val textDrawData = secondArg as DispatchConfig;
                val radiusX = firstArg as Function1<*, *>;
                val size = thirdArg as Function1<*, *>;
                val rotation = p1 as AttachTarget;
                return CallbackBinding(
                    rotation,
                    textDrawData,
                    radiusX,
                    size,
                )
            }
        }
    }
}
