/*
 * Builds the workout parts of an activity feed card through a composer: a chiclet strip, a
 * location row, a title row, the workout card, an embedded menu view and a details column. Every
 * function follows the same sequence: it opens a restart group under a constant key, folds its
 * arguments into a dirty mask, and then either emits nodes or skips to the group end. It then
 * closes the group and, when a restart scope comes back, stores a restarter holding its arguments.
 * WorkoutDetails feeds formatted strings and resource lists into LocationAndChiclets, which in
 * turn calls WorkoutChiclets. Every start*Group call must be matched by exactly one endGroup in
 * the same order.
 */
package unnamed;

import com.ua.zenvenix.privacy.Privacy;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class ActivityFeedComponentsKt {
    /**
     * Draws one image per resource ID inside a top-start box tagged
     * activity_feed_row_workout_chiclets. The changed and dirty masks give each parameter a slot:
     * chiclets reads 2 when unchanged or 4 when changed, and modifier reads 16 or 32.
     */
    public static final void WorkoutChiclets(List chiclets, UiModifier modifier, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1928759724);
        int dirty;
        // If the caller already set any bit under mask 6, its chiclets state is used as given.
        // Only otherwise is the list compared with changedInstance.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(chiclets) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // The second argument is false only when both slots read unchanged. For example, unchanged
        // chiclets and modifier give dirty = 2|16 = 18, and 18 & 0x13 is 18, so the body may be
        // skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            UiModifier taggedModifier = SemanticsModifiers.testTag(modifier, "activity_feed_row_workout_chiclets");
            LayoutPolicy measurePolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, taggedModifier);
            NodeFactory nodeFactory = NodeOps.nodeFactory;
            // A node is created only while inserting, and the existing one is reused otherwise.
            // The setters then apply measure policy, locals, key hash, reuse check and modifier in
            // this order, the same order every emitter here uses.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap, NodeOps.setLocalMap);
            NodeUpdater.set(composerImpl, compoundKeyHash, NodeOps.setKeyHash);
            NodeUpdater.run(composerImpl, NodeOps.reuseCheck);
            NodeUpdater.set(composerImpl, materializedModifier, NodeOps.setModifier);
            // A replace group wraps the loop so the varying number of images stays inside one
            // group of the box.
            composerImpl.startReplaceGroup(575018384);
            Iterator iterator = chiclets.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object chiclet = iterator.next();
                int nextIndex = index + 1;
                // index is an int. Past Integer.MAX_VALUE elements it would wrap negative, and
                // throwIndexOverflow is raised instead of using the wrapped value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each element must be a Number, and its int value is the drawable resource handed
                // to painterResource.
                ImagePainter painter = Painters.painterResource(((Number) chiclet).intValue(), composerImpl, 0);
                // Each chiclet is shifted right and stacked so earlier ones are drawn on top.
                UiModifier offsetModifier = LayoutModifiers.padding(EmptyModifier.INSTANCE, 28.0F * index, 0.0F, 0.0F, 0.0F, 14);
                // With three chiclets, indexes 0, 1 and 2 get start padding 0, 28 and 56 and
                // z-index 3, 2 and 1.
                float zIndex = chiclets.size() - index;
                Images.image(painter, null, offsetModifier.then(new ZIndexElement(zIndex)), null, null, 0.0F, null, composerImpl, 56, 120);
                index = nextIndex;
            }
            // The first call closes the loop's replace group, then the second closes the box node;
            // the order mirrors the opening order.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            // When skipped, the composer jumps past this group, so the earlier output stays as it
            // was.
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, it gets a restarter holding the original arguments and the
        // caller's changed mask, so this function can run again on its own.
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ChicletsRestarter(chiclets, modifier, changed);
        }
    }

    /**
     * Lays out a row holding an optional pin icon with location text and an optional chiclet
     * strip. Its slots are location (2 or 4), chiclets (16 or 32) and pinRes (128 or 256).
     */
    public static final void LocationAndChiclets(String location, List chiclets, int pinRes, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1362870414);
        // Unlike WorkoutChiclets, all three arguments are compared here every time, whatever bits
        // the caller passed.
        int dirty = changed | (composerImpl.changed(location) ? 4 : 2) | (composerImpl.changedInstance(chiclets) ? 32 : 16) | (composerImpl.changedInt(pinRes) ? 256 : 128);
        // 146 is 2+16+128, meaning all three slots read unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlignment centerVertically = Alignments.centerVertically;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = LayoutModifiers.padding(emptyModifier, 0.0F, 4.0F, 12.0F, 0.0F, 9);
            HorizontalArrangement start = Arrangements.start;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(start, centerVertically, composerImpl, 48);
            int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, rowModifier);
            NodeFactory nodeFactory = NodeOps.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            NodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = compoundKeyHash;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            NodeUpdater.set(composerImpl, keyHash, setKeyHash);
            NodeAction reuseCheck = NodeOps.reuseCheck;
            NodeUpdater.run(composerImpl, reuseCheck);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composerImpl, materializedModifier, setModifier);
            // A null or empty location takes the else branch, which opens and closes an empty
            // group under a different key so each branch keeps its own group.
            if (location != null && location.length() != 0) {
                composerImpl.startReplaceGroup(-2051186331);
                // The inner row bottom-aligns the pin image and the text.
                RowPolicy innerRowPolicy = RowLayouts.rowPolicy(start, Alignments.bottom, composerImpl, 48);
                int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValueMap innerLocalMap = composerImpl.currentLocalMap();
                UiModifier innerModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, innerRowPolicy, setMeasurePolicy);
                NodeUpdater.set(composerImpl, innerLocalMap, setLocalMap);
                NodeUpdates.setKeyHashAndRun(innerKeyHash, composerImpl, setKeyHash, composerImpl, reuseCheck);
                NodeUpdater.set(composerImpl, innerModifier, setModifier);
                // dirty >> 6 & 0xe moves the pinRes slot down into the first-argument slot that
                // painterResource reads. For example, an unchanged pinRes gives 128 >> 6 = 2.
                Images.image(Painters.painterResource(pinRes, composerImpl, dirty >> 6 & 0xe), null, SizeModifiers.size(LayoutModifiers.padding(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 10.0F, 14.0F),
                        null, null, 0.0F, null, composerImpl, 440, 120);
                TextStyleSpec caption = FeedTypography.caption;
                long secondaryText = ((FeedColors) composerImpl.consume(LocalFeedColors.key)).secondaryText;
                // dirty & 0xe | 0x30 forwards the location slot as the text's first-argument slot.
                Texts.text(location, LayoutModifiers.padding(emptyModifier, 5.0F, 0.0F, 0.0F, 0.0F, 14), secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composerImpl,
                        dirty & 0xe | 0x30, 0, 131064);
                // endGroup(true) closes the inner row node before endGroup(false) closes the
                // replace group. Swapping them would unbalance the groups.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-2050529968);
                composerImpl.endGroup(false);
            }
            // chiclets must be non-null, since isEmpty is called on it directly.
            if (!chiclets.isEmpty()) {
                composerImpl.startReplaceGroup(-2050490195);
                // The chiclets slot is shifted down into WorkoutChiclets' first slot. For example,
                // an unchanged list (16) becomes 16 >> 3 = 2, so the call receives 2|0x30 = 50.
                // Because 50 & 6 and 50 & 0x30 are both non-zero, WorkoutChiclets then skips both
                // of its own comparisons.
                WorkoutChiclets(chiclets, LayoutModifiers.padding(emptyModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), composerImpl, dirty >> 3 & 0xe | 0x30);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-2050395056);
                composerImpl.endGroup(false);
            }
            // Closes the outer row node opened before the two optional parts.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restarter takes its arguments in a different order from this function: pinRes,
            // changed, location, chiclets.
            endRestartGroup.updateBlock = new ChicletsRestarter(pinRes, changed, location, chiclets);
        }
    }

    /**
     * Shows a title centred in a full-width, 48-high box filled with the feed surface colour,
     * using the subtitle style and primary text colour. title is its only slot, so (dirty & 3) !=
     * 2 is false only when title is unchanged.
     */
    public static final void TitleRow(String title, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1778429851);
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier heightModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth, 48.0F);
            LocalKey colorsKey = LocalFeedColors.key;
            // The feed colours are consumed twice, once here for the background and again for the
            // text colour.
            UiModifier boxModifier = LayoutModifiers.background(heightModifier, ((FeedColors) composerImpl.consume(colorsKey)).surface, Shapes.rectangle);
            LayoutPolicy measurePolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, boxModifier);
            NodeFactory nodeFactory = NodeOps.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap, NodeOps.setLocalMap);
            NodeUpdater.set(composerImpl, compoundKeyHash, NodeOps.setKeyHash);
            NodeUpdater.run(composerImpl, NodeOps.reuseCheck);
            NodeUpdater.set(composerImpl, materializedModifier, NodeOps.setModifier);
            TextStyleSpec subtitle = ((AppTypography) composerImpl.consume(LocalAppTypography.key)).subtitle;
            long primaryText = ((FeedColors) composerImpl.consume(colorsKey)).primaryText;
            Texts.text(title, LayoutModifiers.paddingAll(EmptyModifier.INSTANCE, 4.0F), primaryText, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, subtitle, composerImpl, dirty & 0xe | 0x30,
                    0, 130040);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The byte 3 tag selects which restart behaviour TextRestarter runs for this function.
            endRestartGroup.updateBlock = new TextRestarter(title, changed, (byte) 3);
        }
    }

    /**
     * Wraps the workout content in a full-width card tagged activity_feed_card_workout. Its slots
     * are story (2 or 4), position (16 or 32), actionListener (128 or 256), modifier (1024 or
     * 2048) and privacyLevel (8192 or 16384), and each is compared only when the caller left that
     * slot's bits clear.
     */
    public static final void WorkoutCard(FeedStoryModel story, int position, Function3 actionListener, UiModifier modifier, Privacy.Level privacyLevel, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-777003951);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(story) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInt(position) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(actionListener) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Privacy is compared by ordinal, and null maps to -1, so a change between null and
            // any level still counts as changed.
            dirty |= composerImpl.changedInt(privacyLevel == null ? -1 : privacyLevel.ordinal()) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, meaning all five slots read unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            FeedCardTextFormatter formatMachine = (FeedCardTextFormatter) composerImpl.consume(FeedCompositionLocals.textFormatter);
            FeedStoryOwnership ownership = (FeedStoryOwnership) composerImpl.consume(DefaultConfig2.ownership);
            SizeResult sizeClass = (SizeResult) composerImpl.consume(ContextProvider.local);
            MediaModeResolver mediaResolver = (MediaModeResolver) composerImpl.consume(FeedCompositionLocals.mediaResolver);
            // The non-short-circuit | makes both changed calls run every time. The media mode is
            // recomputed only when story or resolver changed or the slot is still empty; otherwise
            // the stored mode is reused.
            boolean invalid = composerImpl.changed(story) | composerImpl.changed(mediaResolver);
            Object rememberedMode = composerImpl.rememberedValue();
            if (invalid || rememberedMode == RememberSlots.EMPTY) {
                rememberedMode = mediaResolver.mediaOf(story);
                composerImpl.updateRememberedValue(rememberedMode);
            }
            MediaMode mediaMode = (MediaMode) rememberedMode;
            HeaderContent header = sizeClass.header;
            // The header is kept only when the size class supplies one and the media mode is not
            // NONE. For example, NONE hides even a present header.
            HeaderContent shownHeader = header == null || mediaMode == MediaMode.NONE ? null : header;
            // The card content is a lambda remembered under key 7286380. It captures the shown
            // header, story, position, listener, privacy level, formatter and ownership, so it
            // always uses the values read in this pass.
            Cards.card(SemanticsModifiers.testTag(modifier.then(SizeModifiers.fillMaxWidth), "activity_feed_card_workout"), null, ((FeedColors) composerImpl.consume(LocalFeedColors.key)).surface, 0L, 2.0F, null,
                    ComposableLambdas.remember(7286380, new WorkoutCardContent(shownHeader, story, position, actionListener, privacyLevel, formatMachine, ownership), composerImpl), composerImpl, 12779520, 90);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new WorkoutCardRestarter(story, position, actionListener, modifier, privacyLevel, changed);
        }
    }

    /**
     * Embeds a platform view for the workout menu. The story (2 or 4), position (16 or 32) and
     * actionListener (128 or 256) slots are always compared, whatever bits the caller passed.
     */
    public static final void WorkoutMenu(FeedStoryModel story, int position, Function3 actionListener, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1174773538);
        int dirty = (composerImpl.changedInstance(story) ? 4 : 2) | changed | (composerImpl.changedInt(position) ? 32 : 16) | (composerImpl.changedInstance(actionListener) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MediaModeResolver multimediaMode = (MediaModeResolver) composerImpl.consume(FeedCompositionLocals.mediaResolver);
            FillModifier fillMaxWidth = SizeModifiers.fillMaxWidth;
            boolean resolverChanged = composerImpl.changedInstance(multimediaMode);
            // rememberedValue takes no key, so the four stored callbacks are matched only by the
            // order of these calls. Reordering the blocks would hand one callback another's stored
            // value.
            Object viewFactory = composerImpl.rememberedValue();
            EmptyMarker empty = RememberSlots.EMPTY;
            // The view factory is rebuilt whenever the resolver instance differs from the last
            // pass.
            if (resolverChanged || viewFactory == empty) {
                viewFactory = new ResolverCallback((byte) 18, multimediaMode);
                composerImpl.updateRememberedValue(viewFactory);
            }
            Function1 viewFactoryFunction = (Function1) viewFactory;
            Object resetCallback = composerImpl.rememberedValue();
            // The reset and release callbacks take no inputs, so each is created once, when its
            // slot is still empty.
            if (resetCallback == empty) {
                resetCallback = new MenuCallback((byte) 17);
                composerImpl.updateRememberedValue(resetCallback);
            }
            Function1 resetFunction = (Function1) resetCallback;
            Object releaseCallback = composerImpl.rememberedValue();
            if (releaseCallback == empty) {
                releaseCallback = new MenuCallback((byte) 18);
                composerImpl.updateRememberedValue(releaseCallback);
            }
            Function1 releaseFunction = (Function1) releaseCallback;
            // The update callback is rebuilt when the listener slot reads changed (256 under mask
            // 0x380), the story instance changed, or the position slot reads changed (32 under
            // mask 0x70). The non-short-circuit | makes changedInstance(story) run every time.
            boolean updateChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(story) | (dirty & 0x70) == 32;
            Object updateCallback = composerImpl.rememberedValue();
            if (updateChanged || updateCallback == empty) {
                updateCallback = new WorkoutMenuAction(story, actionListener, position);
                composerImpl.updateRememberedValue(updateCallback);
            }
            AndroidViews.androidView(viewFactoryFunction, fillMaxWidth, resetFunction, releaseFunction, (Function1) updateCallback, composerImpl, 3504, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new WorkoutMenuRestarter(story, position, actionListener, changed);
        }
    }

    /**
     * Lays out a full-width column tagged activity_feed_view_workout_cell with an optional title,
     * an optional note and an optional location and chiclet row. The title, note, location and
     * chiclet list come from the consumed formatter and imagery.
     */
    public static final void WorkoutDetails(FeedStoryModel story, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1591535756);
        int dirty = changed | (composerImpl.changedInstance(story) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FeedCardTextFormatter formatter = (FeedCardTextFormatter) composerImpl.consume(FeedCompositionLocals.textFormatter);
            FeedCardImagery imagery = (FeedCardImagery) composerImpl.consume(FeedCompositionLocals.imagery);
            // These values are recomputed each time the body runs, not remembered.
            String workoutTitle = formatter.workoutTitle(story);
            String note = formatter.note(story);
            String location = formatter.location(story);
            List chiclets = imagery.chicletRes(story);
            UiModifier cellModifier = SemanticsModifiers.testTag(SizeModifiers.fillMaxWidth, "activity_feed_view_workout_cell");
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, cellModifier);
            NodeFactory nodeFactory = NodeOps.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, columnPolicy, NodeOps.setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap, NodeOps.setLocalMap);
            NodeUpdater.set(composerImpl, compoundKeyHash, NodeOps.setKeyHash);
            NodeUpdater.run(composerImpl, NodeOps.reuseCheck);
            NodeUpdater.set(composerImpl, materializedModifier, NodeOps.setModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The title line appears only for a non-empty title. Otherwise an empty group under
            // its own key stands in its place.
            if (workoutTitle != null && workoutTitle.length() != 0) {
                composerImpl.startReplaceGroup(-352885765);
                TextStyleSpec titleMedium = FeedTypography.titleMedium;
                long bodyPrimary = ((FeedColors) composerImpl.consume(LocalFeedColors.key)).primaryText;
                Texts.text(workoutTitle, LayoutModifiers.paddingAxes(emptyModifier, 8.0F, 0.0F, 2), bodyPrimary, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, titleMedium, composerImpl, 48, 24960,
                        110584);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-352590428);
                composerImpl.endGroup(false);
            }
            // The note follows the same rule, drawn in the small body style and the secondary text
            // colour.
            if (note != null && note.length() != 0) {
                composerImpl.startReplaceGroup(-352529947);
                TextStyleSpec bodySmall = FeedTypography.bodySmall;
                long secondaryText = ((FeedColors) composerImpl.consume(LocalFeedColors.key)).secondaryText;
                Texts.text(note, LayoutModifiers.paddingAxes(emptyModifier, 8.0F, 0.0F, 2), secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 40, 0, bodySmall, composerImpl, 48, 24960,
                        110584);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-352213468);
                composerImpl.endGroup(false);
            }
            // The row appears when either part has content. For example, with no location but two
            // chiclets it is still emitted, and LocationAndChiclets then leaves out the location
            // part itself.
            if (location != null && location.length() != 0 || !chiclets.isEmpty()) {
                composerImpl.startReplaceGroup(-352144586);
                // Passing changed as 0 leaves LocationAndChiclets to rely entirely on its own
                // comparisons.
                LocationAndChiclets(location, chiclets, imagery.getLocationPinRes(), composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-352038876);
                composerImpl.endGroup(false);
            }
            // Closes the column node.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DetailsRestarter((byte) 29, changed, story);
        }
    }
}
