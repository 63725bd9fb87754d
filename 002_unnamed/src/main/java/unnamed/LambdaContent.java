/*
 * Packs the arguments of one composable call into a single Function2 that a composer invokes with
 * itself and an Integer changed mask. The kind byte picks one of 22 branches. Kinds 0 to 2 build
 * feed-card layouts inline, emitting layout nodes and remembered click lambdas through the
 * composer. Kinds 3 to 20 and the default forward owner, callback, state and flags to a named
 * composable. The three Object slots have no fixed meaning, since each branch casts them to the
 * types it expects, so the constructor that set the kind must have stored objects of matching
 * types.
 */
package unnamed;

import com.velvadex.android.debug.ChallengeInterstitialDebugFragmentKt;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel;
import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LambdaContent implements Function2 {
    /**
     * Selects the branch. Values 0 to 20 have their own cases, and any other value, including a
     * negative byte, runs the default branch.
     */
    public final byte kind;
    /**
     * owner, callback and state are reinterpreted per kind. For example, callback holds a
     * Function3 for kinds 0 to 2 but a Dp for kind 20.
     */
    public final Object owner;
    public final Object callback;
    public final Object state;
    /**
     * Most branches fold this value into the changed mask they pass on. Kinds 5, 12, 19 and 20
     * pass it as an ordinary argument. Kinds 0 to 2 hand it to the click lambda or the action bar.
     */
    public final int flags;

    /**
     * Fixes kind 2. The model goes to state and the Function3 to callback, which matches the casts
     * in case 2.
     */
    public LambdaContent(FeedCardTextFormatter feedCardTextFormatter, FeedStoryModel feedStoryModel, int i, Function3 function3) {
        this.kind = (byte) 2;
        this.owner = feedCardTextFormatter;
        this.state = feedStoryModel;
        this.flags = i;
        this.callback = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The sentinel that an unfilled composer slot returns. It is compared below to detect the
        // first composition of remembered values.
        EmptyMarker empty = ComposerCompanion.empty;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                FindFriendsCtaContent cta = (FindFriendsCtaContent) this.owner;
                Function3 content = (Function3) this.callback;
                FeedStoryModel onClick = (FeedStoryModel) this.state;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The call counts as skippable when the low two bits of the mask equal 2. For
                // example, mask 2 gives dirty false, while mask 0 or 3 gives true. shouldExecute
                // combines bit 0 with dirty to decide whether the body runs or the whole group is
                // skipped.
                boolean dirty = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, dirty)) {
                    FillModifier fillMaxWidth = SizeModifiers.fillMaxWidth;
                    // The outer container fills the width and gets symmetric padding of 20 and 24.
                    Modifier padded = BundleFactory.paddingSymmetric(fillMaxWidth, 20.0f, 24.0f);
                    RowMeasurePolicy measurePolicy2 = RowColumnLayout.measurePolicy(ArrangementValues.top, AlignmentValues.start, composerImpl, 0);
                    // The 64-bit compound key hash is folded to an int with Long.hashCode before
                    // it is set on the node.
                    int i = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentCompositionLocalMap compositionLocalMap = composerImpl.currentLocalMap();
                    Modifier materialized = ComposeLayoutNode.materialize(composerImpl, padded);
                    ComposeUiNode.companion.getClass();
                    NodeConstructor factory = ComposeUiNodeSetters.constructor;
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused. The setters that follow then update its measure
                    // policy, locals, key hash, initializer and modifier, in that order.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
                    DisposableHandlesImpl.setComposeValue(composerImpl, measurePolicy2, setMeasurePolicy);
                    NodeSetter setLocalMap = ComposeUiNodeSetters.setLocalMap;
                    DisposableHandlesImpl.setComposeValue(composerImpl, compositionLocalMap, setLocalMap);
                    Integer valueOf = i;
                    NodeSetter setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash;
                    DisposableHandlesImpl.setComposeValue(composerImpl, valueOf, setKeyHash);
                    NodeInitializer initializer = ComposeUiNodeSetters.initializer;
                    // The initializer is recorded as an effect between the key hash and the
                    // modifier, so it sees the earlier values already set.
                    DisposableHandlesImpl.recordEffect(composerImpl, initializer);
                    NodeSetter setModifier = ComposeUiNodeSetters.setModifier;
                    DisposableHandlesImpl.setComposeValue(composerImpl, materialized, setModifier);
                    VerticalAlignment centerVertically = AlignmentValues.centerVertically;
                    // Inner node that holds the icon and the title, aligned to the vertical
                    // center.
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ArrangementValues.start, centerVertically, composerImpl, 48);
                    int i2 = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentCompositionLocalMap compositionLocalMap2 = composerImpl.currentLocalMap();
                    ModifierCompanion modifier = ModifierCompanion.instance;
                    // The inner node starts from the bare modifier, so the outer node's padding is
                    // not applied a second time.
                    Modifier materialized2 = ComposeLayoutNode.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    DisposableHandlesImpl.setComposeValue(composerImpl, measurePolicy, setMeasurePolicy);
                    DisposableHandlesImpl.setComposeValue(composerImpl, compositionLocalMap2, setLocalMap);
                    // Sets the key hash and records the initializer in a single call, instead of
                    // the two separate steps used for the outer node.
                    CompositeKeyHashUpdater.update(i2, composerImpl, setKeyHash, composerImpl, initializer);
                    DisposableHandlesImpl.setComposeValue(composerImpl, materialized2, setModifier);
                    // Looks up the icon from cta's brand mark resource and tints it with the
                    // scheme's primary color at a size of 40.
                    ImagePainter painter = PainterFactory.painterResource(cta.getBrandMarkRes(), composerImpl, 0);
                    LocalKey localColors = LocalColors.current;
                    long iconTint = ((ColorScheme) composerImpl.consume(localColors)).primary;
                    IconKt.Icon(painter, null, SizeModifiers.size(modifier, 40.0f), iconTint, composerImpl, 440, 0);
                    String findFriendsCtaTitle = cta.getFindFriendsCtaTitle();
                    LocalKey localTextStyles = LocalTextStyles.current;
                    TypographyStyle titleStyle = ((ThemeTypography) composerImpl.consume(localTextStyles)).headline;
                    long titleColor = ((ColorScheme) composerImpl.consume(localColors)).textPrimary;
                    UseCaseHandler3.Text(findFriendsCtaTitle, BundleFactory.paddingEach(modifier, 14.0f, 0.0f, 0.0f, 0.0f, 14), titleColor, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 131064);
                    // Closes the inner node, so the spacer, body text and button that follow
                    // become children of the outer container.
                    composerImpl.end(true);
                    ComposeUtils.Spacer(composerImpl, SizeModifiers.height(modifier, 16.0f));
                    String findFriendsCtaBody = cta.getFindFriendsCtaBody();
                    TypographyStyle bodyStyle = ((ThemeTypography) composerImpl.consume(localTextStyles)).body;
                    UseCaseHandler3.Text(findFriendsCtaBody, null, ((ColorScheme) composerImpl.consume(localColors)).textSecondary, 0L, null, null, 0L, new TextOverflowStyle(5), 0L, 0, false,
                            0, 0, bodyStyle, composerImpl, 0, 0, 130042);
                    ComposeUtils.Spacer(composerImpl, SizeModifiers.height(modifier, 20.0f));
                    // The button has a slightly rounded shape, a 1-wide primary-colored stroke,
                    // default padding and colors derived from the primary color.
                    CornerBasedShape shape = CornerShapes.rounded(2.0f);
                    ButtonBorder border = PositionKt.stroke(((ColorScheme) composerImpl.consume(localColors)).primary, 1.0f);
                    PaddingSpec paddingValues = ContentPaddingDefaults.defaultPadding;
                    long j = ((ColorScheme) composerImpl.consume(localColors)).primary;
                    ButtonColorSet buttonColors = ContentPaddingDefaults.fromBackgroundColors(ColorValues.defaultContainer, j, 0L, composerImpl, 12);
                    // Remembered once: a slot that still holds the empty sentinel means this is
                    // the first composition, so the semantics lambda is created and stored. Later
                    // passes reuse the stored instance.
                    Object semanticsValue = composerImpl.nextSlot();
                    if (semanticsValue == empty) {
                        semanticsValue = new StatTargetFormatter((byte) 10);
                        composerImpl.updateValue(semanticsValue);
                    }
                    // The full-width button also carries a test tag for locating it in UI tests.
                    Modifier buttonModifier = TestTagModifiers.testTag(SemanticsModifiers.semantics(fillMaxWidth, false, (Function1) semanticsValue), "activity_feed_button_find_friends");
                    // Uses the non-short-circuit | so that all three checks run on every pass, in
                    // the same order, whatever the earlier ones return. A change in any one of
                    // them rebuilds the click lambda.
                    boolean update = composerImpl.changedInstance(content) | composerImpl.changed(onClick) | composerImpl.changedInt(this.flags);
                    Object value = composerImpl.nextSlot();
                    if (update || value == empty) {
                        // Variant 0 of StoryClickLambda captures the content callback, the model
                        // and flags for the button's click.
                        value = new StoryClickLambda(content, onClick, this.flags, (byte) 0);
                        composerImpl.updateValue(value);
                    }
                    // The button's content is a remembered composable lambda, keyed by 230470212,
                    // that renders cta through ComposeLambdaDispatch kind 9.
                    ElevationsCard.button((Function0) value, buttonModifier, false, shape, buttonColors, border, null, ComposableLambdaKt.rememberLambda(230470212, new ComposeLambdaDispatch((byte) 9, cta), composerImpl),
                            composerImpl, 805306368, 420);
                    // Closes the outer container opened at the start of this branch.
                    composerImpl.end(true);
                } else {
                    // Skipped pass: the composer jumps past this group and the previous output
                    // stays in place.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LeaderboardModel leaderboard = (LeaderboardModel) this.owner;
                Function3 content2 = (Function3) this.callback;
                FeedStoryModel storyData = (FeedStoryModel) this.state;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean dirty2 = (intValue2 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, dirty2)) {
                    // Full-width container holding the leaderboard title, the standing, and then a
                    // bordered inner node with the action bar. Nodes are emitted with the same
                    // pattern as in kind 0.
                    FillModifier fillMaxWidth2 = SizeModifiers.fillMaxWidth;
                    VerticalArrangement top = ArrangementValues.top;
                    HorizontalAlignment start = AlignmentValues.start;
                    RowMeasurePolicy measurePolicy3 = RowColumnLayout.measurePolicy(top, start, composerImpl2, 0);
                    int i4 = Long.hashCode(composerImpl2.compoundKeyHash);
                    PersistentCompositionLocalMap compositionLocalMap3 = composerImpl2.currentLocalMap();
                    Modifier materialized3 = ComposeLayoutNode.materialize(composerImpl2, fillMaxWidth2);
                    ComposeUiNode.companion.getClass();
                    NodeConstructor factory3 = ComposeUiNodeSetters.constructor;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(factory3);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeSetter setMeasurePolicy3 = ComposeUiNodeSetters.setMeasurePolicy;
                    DisposableHandlesImpl.setComposeValue(composerImpl2, measurePolicy3, setMeasurePolicy3);
                    NodeSetter setLocalMap3 = ComposeUiNodeSetters.setLocalMap;
                    DisposableHandlesImpl.setComposeValue(composerImpl2, compositionLocalMap3, setLocalMap3);
                    Integer valueOf3 = i4;
                    NodeSetter setKeyHash3 = ComposeUiNodeSetters.setCompositeKeyHash;
                    DisposableHandlesImpl.setComposeValue(composerImpl2, valueOf3, setKeyHash3);
                    NodeInitializer initializer3 = ComposeUiNodeSetters.initializer;
                    DisposableHandlesImpl.recordEffect(composerImpl2, initializer3);
                    NodeSetter setModifier3 = ComposeUiNodeSetters.setModifier;
                    DisposableHandlesImpl.setComposeValue(composerImpl2, materialized3, setModifier3);
                    // The title is drawn as a caption in the secondary text color, with padding of
                    // 4 on every side.
                    String title = leaderboard.title;
                    TypographyStyle captionStyle = ((ThemeTypography) composerImpl2.consume(LocalTextStyles.current)).caption;
                    LocalKey localColors2 = LocalColors.current;
                    long titleColor2 = ((ColorScheme) composerImpl2.consume(localColors2)).textSecondary;
                    UseCaseHandler3.Text(title, BundleFactory.paddingAll(fillMaxWidth2, 4.0f), titleColor2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl2, 48, 0, 131064);
                    // The same remembered click-lambda pattern as in kind 0, but the flags value
                    // is read into i5 once and reused for the action bar below.
                    boolean changed = composerImpl2.changedInstance(content2) | composerImpl2.changed(storyData);
                    int i5 = this.flags;
                    boolean update2 = changed | composerImpl2.changedInt(i5);
                    Object something = composerImpl2.nextSlot();
                    if (update2 || something == empty) {
                        // Variant 3 of StoryClickLambda, rebuilt only when the content callback,
                        // the model or flags change.
                        something = new StoryClickLambda(content2, storyData, i5, (byte) 3);
                        composerImpl2.updateValue(something);
                    }
                    // The standing receives the remembered lambda, so it keeps the same instance
                    // across passes when none of the inputs changed.
                    ViewHelper.LeaderboardStanding(leaderboard, (Function0) something, composerImpl2, 0);
                    // The inner node gets a 0.5-wide border in the divider color with a rectangle
                    // shape.
                    Modifier persistentCompositionLocalMap = AuthValidator.border(fillMaxWidth2, 0.5f, ((ColorScheme) composerImpl2.consume(localColors2)).divider, FlowFactory.rectangle);
                    RowMeasurePolicy measurePolicy4 = RowColumnLayout.measurePolicy(top, start, composerImpl2, 0);
                    int i6 = Long.hashCode(composerImpl2.compoundKeyHash);
                    PersistentCompositionLocalMap compositionLocalMap4 = composerImpl2.currentLocalMap();
                    Modifier materialized4 = ComposeLayoutNode.materialize(composerImpl2, persistentCompositionLocalMap);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(factory3);
                    } else {
                        composerImpl2.useNode();
                    }
                    DisposableHandlesImpl.setComposeValue(composerImpl2, measurePolicy4, setMeasurePolicy3);
                    DisposableHandlesImpl.setComposeValue(composerImpl2, compositionLocalMap4, setLocalMap3);
                    CompositeKeyHashUpdater.update(i6, composerImpl2, setKeyHash3, composerImpl2, initializer3);
                    DisposableHandlesImpl.setComposeValue(composerImpl2, materialized4, setModifier3);
                    ActivityStoryImpl activityStory = storyData.story;
                    // liked is false when the story is null, so a model without a story renders as
                    // unliked.
                    ViewHelper.ActivityFeedActionBar(storyData, i5, activityStory != null && activityStory.isLiked(), false, content2, FeedCardType.standard, null, false, composerImpl2, 12782592, 64);
                    // Two ends in a row: the first closes the bordered node and the second closes
                    // the outer container.
                    composerImpl2.end(true);
                    composerImpl2.end(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                FeedCardTextFormatter formatter = (FeedCardTextFormatter) this.owner;
                FeedStoryModel storyData2 = (FeedStoryModel) this.state;
                Function3 content3 = (Function3) this.callback;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                boolean dirty3 = (intValue3 & 3) != 2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, dirty3)) {
                    FillModifier fillMaxWidth3 = SizeModifiers.fillMaxWidth;
                    RowMeasurePolicy measurePolicy5 = RowColumnLayout.measurePolicy(ArrangementValues.top, AlignmentValues.start, composerImpl3, 0);
                    int i8 = Long.hashCode(composerImpl3.compoundKeyHash);
                    PersistentCompositionLocalMap compositionLocalMap5 = composerImpl3.currentLocalMap();
                    Modifier materialized5 = ComposeLayoutNode.materialize(composerImpl3, fillMaxWidth3);
                    ComposeUiNode.companion.getClass();
                    NodeConstructor factory5 = ComposeUiNodeSetters.constructor;
                    composerImpl3.startReusableNode();
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(factory5);
                    } else {
                        composerImpl3.useNode();
                    }
                    DisposableHandlesImpl.setComposeValue(composerImpl3, measurePolicy5, ComposeUiNodeSetters.setMeasurePolicy);
                    DisposableHandlesImpl.setComposeValue(composerImpl3, compositionLocalMap5, ComposeUiNodeSetters.setLocalMap);
                    DisposableHandlesImpl.setComposeValue(composerImpl3, i8, ComposeUiNodeSetters.setCompositeKeyHash);
                    DisposableHandlesImpl.recordEffect(composerImpl3, ComposeUiNodeSetters.initializer);
                    DisposableHandlesImpl.setComposeValue(composerImpl3, materialized5, ComposeUiNodeSetters.setModifier);
                    // Asks the formatter for a source name for this model; a null result means
                    // there is no label to show.
                    String viaSourceName = formatter.viaSourceName(storyData2);
                    // The two group keys differ, so switching between null and a name replaces the
                    // group's content rather than reusing its slots. The null group stays empty.
                    if (viaSourceName == null) {
                        composerImpl3.startReplaceGroup(703700613);
                    } else {
                        composerImpl3.startReplaceGroup(703700614);
                        ArrangementValues.ViaSourceLabel(viaSourceName, null, composerImpl3, 0);
                    }
                    // Closes whichever replace group was started above.
                    composerImpl3.end(false);
                    ActivityStoryImpl activityStory2 = storyData2.story;
                    boolean liked = activityStory2 != null && activityStory2.isLiked();
                    FeedCardType status = FeedCardType.STATUS;
                    // Uses the STATUS card type, while kind 1 uses standard.
                    ViewHelper.ActivityFeedActionBar(storyData2, this.flags, liked, false, content3, status, null, false, composerImpl3, 199680, 192);
                    composerImpl3.end(true);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ContentHostState hostState = (ContentHostState) this.owner;
                ContentHostScope hostScope = (ContentHostScope) this.callback;
                Config2 hostContent = (Config2) this.state;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Re-invokes ScopedContent with the captured arguments. The composer's Integer is
                // only dereferenced. The mask passed on is flags with bit 0 set, run through
                // updateChangedFlags.
                ComposeLayoutNode.ScopedContent(hostState, hostScope, hostContent, composer4, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 4: {
                Modifier modifier4 = (Modifier) this.owner;
                DeferredValueHolder2 valueHolder = (DeferredValueHolder2) this.callback;
                Config2 deferredContent = (Config2) this.state;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Follows the same pattern as kind 3, for DeferredContent with owner as the
                // modifier.
                DeferredContentViews.DeferredContent(modifier4, valueHolder, deferredContent, composer5, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 5: {
                ChallengeInterstitialManager manager = (ChallengeInterstitialManager) this.owner;
                Function1 onSelect = (Function1) this.callback;
                Function0 onDismiss = (Function0) this.state;
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                // Unlike the other forwarding branches, this one passes flags and the incoming
                // mask unchanged as separate arguments, and it returns the callee's result instead
                // of Unit.
                return ChallengeInterstitialDebugFragmentKt.showChallengeInterstitialDebugScreen(manager, onSelect, onDismiss, this.flags, composer6, intValue6);
            }
            case 6: {
                StoryEvent title = (StoryEvent) this.owner;
                Function0 closeCallback = (Function0) this.callback;
                Function0 faqCallback = (Function0) this.state;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forwards the event and both callbacks to StoryEventSheet. Here the Integer is
                // dereferenced with intValue rather than getClass.
                StoryEventViews.StoryEventSheet(title, closeCallback, faqCallback, composer7, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 7: {
                Config2 lambdaContent = (Config2) this.owner;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set after updateChangedFlags rather than before it. callback and state
                // reach Content uncast.
                lambdaContent.Content(this.callback, this.state, composer8, UiUtils.updateChangedFlags(this.flags) | 1);
                return unit;
            }
            case 8: {
                PanelModel panel = (PanelModel) this.owner;
                Modifier modifier8 = (Modifier) this.callback;
                Config2 panelContent = (Config2) this.state;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // owner, callback and state are cast to the panel model, the modifier and the
                // content, in the order Panel takes them.
                PanelViews.Panel(panel, modifier8, panelContent, composer9, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 9: {
                FormEvent callback = (FormEvent) this.owner;
                ConfigReader config = (ConfigReader) this.callback;
                Function0 onClose = (Function0) this.state;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer is dereferenced with intValue, and the three slots go to
                // ConfigScreen in order.
                ConfigViews.ConfigScreen(callback, config, onClose, composer10, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 10: {
                InboxBellViewModel inboxBellViewModel = (InboxBellViewModel) this.owner;
                Function0 onBellClick = (Function0) this.callback;
                Modifier modifier10 = (Modifier) this.state;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same restart pattern as the other forwarding branches: owner is the bell view
                // model, callback the click handler and state the modifier.
                ComposeUtils.InboxBell(inboxBellViewModel, onBellClick, modifier10, composer11, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 11: {
                BellState bellState = (BellState) this.owner;
                Function0 onIconClick = (Function0) this.callback;
                Modifier modifier11 = (Modifier) this.state;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same slot layout as kind 10, but owner holds a BellState for BellIcon.
                ComposeUtils.BellIcon(bellState, onIconClick, modifier11, composer12, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 12: {
                ItemRowModel row = (ItemRowModel) this.owner;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask is built from 1 alone, because flags is passed to ItemRow as its own
                // argument.
                int changedFlags = UiUtils.updateChangedFlags(1);
                // flags arrives as ItemRow's third argument, matching the slot order set by the
                // kind 12 constructor.
                ArraysUtil.ItemRow(row, this.callback, this.flags, this.state, composer13, changedFlags);
                return unit;
            }
            case 13: {
                ViewModelFactory viewModelFactory = (ViewModelFactory) this.owner;
                Config2 factoryContent = (Config2) this.state;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only state is cast here; callback goes to Content as a raw Object.
                viewModelFactory.Content(this.callback, factoryContent, composer14, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 14: {
                InboxBellViewModel bellViewModel = (InboxBellViewModel) this.owner;
                InboxListState listState = (InboxListState) this.callback;
                Function1 onEvent = (Function1) this.state;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                // owner, callback and state go to InboxBellList as the view model, the list state
                // and the event handler.
                DisposableHandlesImpl.InboxBellList(bellViewModel, listState, onEvent, composer15, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 15: {
                InboxListState listState2 = (InboxListState) this.owner;
                InboxEntry entry = (InboxEntry) this.callback;
                Function1 onEntryEvent = (Function1) this.state;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each inbox item gets the list state, its entry and the event handler.
                DisposableHandlesImpl.InboxBellItem(listState2, entry, onEntryEvent, composer16, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 16: {
                String label = (String) this.owner;
                Function0 onButtonClick = (Function0) this.callback;
                Modifier modifier16 = (Modifier) this.state;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                // owner must be a String label for ActionButton.
                ActionButtonKt.ActionButton(label, onButtonClick, modifier16, composer17, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 17: {
                Function1 onApply = (Function1) this.owner;
                Function0 onFiltersDismiss = (Function0) this.callback;
                RouteFiltersViewModel routeFiltersViewModel = (RouteFiltersViewModel) this.state;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                // owner and callback are the apply and dismiss handlers, and state holds the
                // filters view model.
                AuthValidator.RouteFiltersSheet(onApply, onFiltersDismiss, routeFiltersViewModel, composer18, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 18: {
                MapAttributes mapAttributes = (MapAttributes) this.owner;
                Config2 mapContent = (Config2) this.state;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As with kind 13, callback is passed through uncast and only state is cast.
                mapAttributes.Content(this.callback, mapContent, composer19, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
            case 19: {
                String param = (String) this.owner;
                List options = (List) this.callback;
                String selected = (String) this.state;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags19 = UiUtils.updateChangedFlags(1);
                // flags is the fourth argument, matching the int taken by the kind 19 constructor.
                OptionListViews.OptionList(param, options, selected, this.flags, composer20, changedFlags19);
                return unit;
            }
            case 20: {
                String string = (String) this.owner;
                Dp dp = (Dp) this.callback;
                Function0 onLabelClick = (Function0) this.state;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags20 = UiUtils.updateChangedFlags(1);
                // flags is the second argument, placed between the label and the Dp, in line with
                // the kind 20 constructor's parameter order.
                LabelViews.Label(string, this.flags, dp, onLabelClick, composer21, changedFlags20);
                return unit;
            }
            // Reached for every kind outside 0 to 20; callback must then hold an Object[].
            default: {
                ActivityHolder activityHolder = (ActivityHolder) this.owner;
                Object[] args = (Object[]) this.callback;
                Function1 onChange = (Function1) this.state;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Hands the argument array and the change callback to the holder's Content.
                activityHolder.Content(args, onChange, composer22, UiUtils.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }

    /**
     * General constructor for the kinds that have no dedicated one. obj, obj2 and obj3 fill owner,
     * callback and state, in that order.
     */
    public LambdaContent(Object obj, Object obj2, Object obj3, int i, byte b) {
        this.kind = b;
        this.owner = obj;
        this.callback = obj2;
        this.state = obj3;
        this.flags = i;
    }

    /**
     * Fixes kind 12 and the slot order that the ItemRow branch reads: the payload goes to
     * callback, the int to flags and the second object to state.
     */
    public LambdaContent(ItemRowModel itemRowModel, Object obj, int i, Object obj2, int i2) {
        this.kind = (byte) 12;
        this.owner = itemRowModel;
        this.callback = obj;
        this.flags = i;
        this.state = obj2;
    }

    /**
     * Fixes kind 20: the string goes to owner, the Dp to callback and the click callback to state.
     */
    public LambdaContent(String str, int i, Dp dp, Function0 function0, int i2) {
        this.kind = (byte) 20;
        this.owner = str;
        this.flags = i;
        this.callback = dp;
        this.state = function0;
    }

    /**
     * Fixes kind 19: the two strings and the list fill the slots, and the first int becomes flags.
     */
    public LambdaContent(String str, List list, String str2, int i, int i2) {
        this.kind = (byte) 19;
        this.owner = str;
        this.callback = list;
        this.state = str2;
        this.flags = i;
    }
}
