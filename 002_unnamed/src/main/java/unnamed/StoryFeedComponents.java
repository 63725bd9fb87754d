/*
 * Compose UI for the header of an activity-feed story, plus two small placeholders. StoryHeader
 * builds an outer column that holds a row, a spacer, the caller's action buttons and another
 * spacer. The row holds a circular avatar and a weighted text column; inside it, a box shows the
 * title with highlighted names in bold and, for the viewer's own story, a privacy button. Text,
 * images and ownership come from composition locals, and each clickable hands the story and its
 * index to onStoryAction. Each composable here follows the same restartable pattern: compute
 * change bits, run or skip the body, then register a restart lambda.
 */
package unnamed;

import com.milenex.android2.R;
import com.ua.zenvenix.activitystory.ActivityStoryImpl;
import com.ua.zenvenix.activitystory.ActivityStoryObject;
import com.ua.zenvenix.activitystory.ActivityStoryStatusObject;
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;
import com.ua.zenvenix.activitystory.object.ActivityStoryStatusObjectImpl;
import com.ua.zenvenix.activitystory.object.ActivityStoryWorkoutObjectImpl;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class StoryFeedComponents {

    /**
     * Draws a spacer of height 4 as a restartable group.
     */
    public static final void PlaceholderSpacer(Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1542261181);
        // With changed equal to 0 the second argument is false, and shouldExecute decides whether
        // the body still runs or the group is skipped.
        if (composer2.shouldExecute(changed & 1, changed != 0)) {
            SpacerKt.spacer(composer2, SizeModifiers.height(ModifierCompanion.INSTANCE, 4.0F));
        } else {
            composer2.skipToGroupEnd();
        }
        // When a scope is returned, its block is set so the composer can re-run this function with
        // the same changed value.
        ScopeUpdateRecord scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableRestartLambda(changed, (byte) 3);
        }
    }

    /**
     * Draws a clickable image of size 25 for the privacy icon, tagged for tests and described by
     * the activity_feed_privacy string.
     */
    public static final void PrivacyButton(final int iconRes, final Function0 onClick, final Modifier modifier, Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1578111335);
        // Each parameter gets a 3-bit slot: 4, 32 or 256 when the composer reports a change, and
        // 2, 16 or 128 when it does not. All of them are ORed with the caller's changed bits.
        int dirty = (composer2.changed(iconRes) ? 4 : 2) | changed | (composer2.changedInstance(onClick) ? 32 : 16) | (composer2.changed(modifier) ? 256 : 128);
        // 0x93 keeps bit 0 and the unchanged bit of each slot. When nothing changed, for example
        // 2|16|128 = 146 with bit 0 clear, the comparison is false and skipping becomes possible;
        // any reported change makes it true.
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The modifier is padded, sized to 25, made clickable with onClick and test-tagged, in
            // that order.
            ImageKt.image(PainterResources.painterResource(iconRes, composer2, dirty & 0xe), StringResources.stringResource(composer2, R.string.activity_feed_privacy),
                    TestTagModifiers.testTag(ClickableModifiers.clickable(SizeModifiers.size(PaddingModifiers.padding(modifier, 0.0F, 0.0F, 20.0F, 0.0F, 11), 25.0F), false, null, null, onClick, 15),
                    "activity_feed_button_privacy"), null, null, 0.0F, null, composer2, 8, 120);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures all four arguments, so a recomposition of this scope
            // repeats the call with the same values.
            scope.block = new PrivacyButtonRestart(iconRes, onClick, modifier, changed);
        }
    }

    /**
     * Header for one feed story. defaults carries one bit per optional parameter (0x10 title, 0x20
     * detail, 0x40 names, 0x80 checkOwnership, 0x100 storyPrivacy), and a set bit replaces that
     * argument with null or false inside the body.
     */
    public static final void StoryHeader(FeedStory story, int index, Function3 onStoryAction, Modifier modifier, String customTitle,
            String customDetail, List highlightedNames, boolean checkOwnership, Privacy.Level storyPrivacy,
            Function3 actionButtonsContent, Composer composer, int changed, int defaults) {
        // getClass() throws NullPointerException, so a null story or onStoryAction fails before
        // any group is started.
        story.getClass();
        onStoryAction.getClass();
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-130891871);
        // Slots 0 to 2 cover story, index and onStoryAction, using the same 2/4, 16/32 and 128/256
        // encoding as PrivacyButton.
        int dirty = changed | (composer2.changedInstance(story) ? 4 : 2) | (composer2.changed(index) ? 32 : 16) | (composer2.changedInstance(onStoryAction) ? 256 : 128);
        // The modifier slot is fixed at 0xc00 rather than compared, so it always reads as
        // unchanged.
        int dirtyWithModifier = dirty | 0xc00;
        int titleDefault = defaults & 0x10;
        int dirty2;
        // A defaulted parameter sets both bits of its slot (0x6000 for the title), which reads as
        // unchanged in the skip test. Otherwise the slot gets its changed or unchanged bit from
        // the composer.
        if (titleDefault != 0) {
            dirty2 = dirty | 0x6c00;
        } else {
            dirty2 = dirtyWithModifier | (composer2.changed(customTitle) ? 16384 : 8192);
        }
        int detailDefault = defaults & 0x20;
        int dirty3;
        String detail;
        if (detailDefault != 0) {
            dirty3 = dirty2 | 0x30000;
            detail = customDetail;
        } else {
            detail = customDetail;
            dirty3 = dirty2 | (composer2.changed(customDetail) ? 131072 : 65536);
        }
        int namesDefault = defaults & 0x40;
        int dirty4;
        List names;
        if (namesDefault != 0) {
            dirty4 = dirty3 | 0x180000;
            names = highlightedNames;
        } else {
            names = highlightedNames;
            dirty4 = dirty3 | (composer2.changedInstance(highlightedNames) ? 1048576 : 524288);
        }
        int ownershipDefault = defaults & 0x80;
        if (ownershipDefault != 0) {
            dirty4 |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty4 |= composer2.changed(checkOwnership) ? 8388608 : 4194304;
        }
        int privacyDefault = defaults & 0x100;
        int dirty5;
        if (privacyDefault != 0) {
            dirty5 = dirty4 | 0x6000000;
        } else {
            // The privacy enum is compared by its ordinal, with null mapped to -1 so it still
            // yields an int.
            dirty5 = dirty4 | (composer2.changed(storyPrivacy == null ? -1 : storyPrivacy.ordinal()) ? 67108864 : 33554432);
        }
        Modifier finalModifier;
        Privacy.Level privacyLevel;
        // 0x12492493 keeps bit 0 and the lower bit of each of the ten slots. The body can be
        // skipped only when the result equals 0x12492492, meaning every slot reads unchanged; bit
        // 28, for actionButtonsContent, can only come from the caller's changed value.
        if (composer2.shouldExecute(dirty5 & 1, (0x12492493 & dirty5) != 306783378)) {
            String title;
            // Defaults are applied only in this executing branch, so a skipped pass keeps the
            // caller's raw arguments.
            if (titleDefault != 0) {
                title = null;
            } else {
                title = customTitle;
            }
            if (detailDefault != 0) {
                detail = null;
            }
            if (namesDefault != 0) {
                names = null;
            }
            if (ownershipDefault != 0) {
                checkOwnership = false;
            }
            privacyLevel = privacyDefault != 0 ? null : storyPrivacy;
            // The text, image and ownership helpers are read from composition locals rather than
            // passed in.
            StoryTextProvider textProvider = (StoryTextProvider) composer2.consume(StoryLocals.LOCAL_TEXT_PROVIDER);
            StoryImageProvider imageProvider = (StoryImageProvider) composer2.consume(StoryLocals.LOCAL_IMAGE_PROVIDER);
            StoryOwnership ownership = (StoryOwnership) composer2.consume(StoryOwnershipLocals.LOCAL_OWNERSHIP);
            // A null title, name list or detail falls back to the text provider; for example, with
            // names null the only highlighted name is the story's actor name.
            String headerTitle = title == null ? textProvider.headerTitle(story) : title;
            Iterable nameList = names == null ? CollectionsKt.listOf(textProvider.actorName(story)) : names;
            String headerDetail;
            if (detail == null) {
                headerDetail = textProvider.headerDetail(story);
            } else {
                headerDetail = detail;
            }
            String recordedWith = textProvider.recordedWithLabel(story);
            // The privacy button is shown only when checkOwnership is true and
            // ownership.isOwnStory accepts the story; the && means ownership is not consulted
            // otherwise.
            int showPrivacy = checkOwnership && ownership.isOwnStory(story) ? 1 : 0;
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            int actionBits = dirty5 & 0x380;
            // The header click lambda is rebuilt when onStoryAction's bits read 256, the story
            // instance changed, or the index bits read 32. The non-short-circuit | calls
            // changedInstance on every pass, so the composer's comparisons stay in the same order.
            boolean invalid = actionBits == 256 | composer2.changedInstance(story);
            int indexBits = dirty5 & 0x70;
            boolean invalid2 = invalid | indexBits == 32;
            Object headerClick = composer2.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            // Otherwise the lambda remembered from the previous pass is reused. customTitle is
            // overwritten with the resolved title in both branches, so the restart lambda receives
            // that value.
            if (!invalid2 && headerClick != empty) {
                customTitle = title;
            } else {
                customTitle = title;
                headerClick = new StoryClickLambda(onStoryAction, story, index, (byte) 10);
                composer2.updateRememberedValue(headerClick);
            }
            // The whole header spans the full width, is clickable as one area and is test-tagged.
            Modifier headerModifier = TestTagModifiers.testTag(PaddingModifiers.padding(ClickableModifiers.clickable(fillWidth, false, null, null, (Function0) headerClick, 15), 0.0F, 10.0F, 0.0F, 0.0F, 13),
                    "activity_feed_view_story_header");
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = AlignmentValues.START;
            // Each layout node below follows the same sequence: get a measure policy, key hash,
            // locals and materialized modifier; create the node when inserting or reuse it
            // otherwise; then set those four values on it.
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer2, 0);
            int keyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap localMap = composer2.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer2, headerModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeSetter setPolicy = ComposeUiNodeCompanion.SET_MEASURE_POLICY;
            NodeUpdater.set(composer2, columnPolicy, setPolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SET_COMPOSITION_LOCALS;
            NodeUpdater.set(composer2, localMap, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SET_KEY_HASH;
            NodeUpdater.set(composer2, keyHashValue, setKeyHash);
            NodeUpdateBlock keyHashUpdate = ComposeUiNodeCompanion.KEY_HASH_UPDATE;
            NodeUpdater.update(composer2, keyHashUpdate);
            NodeSetter setModifier = ComposeUiNodeCompanion.SET_MODIFIER;
            NodeUpdater.set(composer2, materialized, setModifier);
            // The row lays out its children from the start, centred vertically.
            RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, AlignmentValues.CENTER_VERTICALLY, composer2, 0);
            int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer2.currentCompositionLocalMap();
            Modifier rowModifier = ComposedModifiers.materialize(composer2, fillWidth);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, rowPolicy, setPolicy);
            NodeUpdater.set(composer2, rowLocalMap, setLocals);
            StringFormatter.setCompositeKeyHash(rowKeyHash, composer2, setKeyHash, composer2, keyHashUpdate);
            NodeUpdater.set(composer2, rowModifier, setModifier);
            // The same default avatar resource is used for the placeholder, error and fallback
            // painters.
            String avatarUrl = imageProvider.avatarUrl(story);
            Painter placeholderPainter = PainterResources.painterResource(imageProvider.getDefaultAvatarRes(), composer2, 0);
            Painter errorPainter = PainterResources.painterResource(imageProvider.getDefaultAvatarRes(), composer2, 0);
            Painter fallbackPainter = PainterResources.painterResource(imageProvider.getDefaultAvatarRes(), composer2, 0);
            // The avatar is padded, held at a required size of 52 and clipped to a circle. Its
            // click lambda is cached under the same rule as the header click.
            Modifier avatarModifier = ClipModifiers.clip(SizeModifiers.requiredSize(PaddingModifiers.padding(new AvatarModifierElement(), 10.0F, 0.0F, 0.0F, 0.0F, 14), 52.0F), Shapes.CIRCLE);
            boolean avatarInvalid = indexBits == 32 | (actionBits == 256 | composer2.changedInstance(story));
            Object avatarClick = composer2.rememberedValue();
            if (avatarInvalid || avatarClick == empty) {
                avatarClick = new StoryClickLambda(onStoryAction, story, index, (byte) 11);
                composer2.updateRememberedValue(avatarClick);
            }
            AsyncImages.asyncImage(avatarUrl, ClickableModifiers.clickable(avatarModifier, false, null, null, (Function0) avatarClick, 15), placeholderPainter, errorPainter, fallbackPainter, ContentScales.CROP, composer2, 299056, 15296);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The text column takes the row's remaining width through a weight of 1 with fill.
            Modifier textColumnModifier = PaddingModifiers.padding(modifierCompanion, 10.0F, 0.0F, 0.0F, 0.0F, 14).then(new WeightElement(1.0F, true));
            ColumnMeasurePolicy textColumnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer2, 0);
            int textColumnKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap textColumnLocalMap = composer2.currentCompositionLocalMap();
            Modifier textColumnMaterialized = ComposedModifiers.materialize(composer2, textColumnModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, textColumnPolicy, setPolicy);
            NodeUpdater.set(composer2, textColumnLocalMap, setLocals);
            StringFormatter.setCompositeKeyHash(textColumnKeyHash, composer2, setKeyHash, composer2, keyHashUpdate);
            NodeUpdater.set(composer2, textColumnMaterialized, setModifier);
            // A box aligned top-start lets the privacy button sit over the title at its top-end
            // corner.
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(AlignmentValues.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer2.currentCompositionLocalMap();
            Modifier boxModifier = ComposedModifiers.materialize(composer2, fillWidth);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, boxPolicy, setPolicy);
            NodeUpdater.set(composer2, boxLocalMap, setLocals);
            StringFormatter.setCompositeKeyHash(boxKeyHash, composer2, setKeyHash, composer2, keyHashUpdate);
            NodeUpdater.set(composer2, boxModifier, setModifier);
            // The builder holds only the title, and its length bounds every bold range.
            StringBuilder builder = new StringBuilder(16);
            new ArrayList<>();
            ArrayList spans = new ArrayList<>();
            new ArrayList<>();
            builder.append(headerTitle);
            // Empty names are dropped first, because indexOf finds an empty string at index 0.
            ArrayList nonEmptyNames = new ArrayList<>();
            for (Object name : nameList) {
                if (((String) name).length() > 0) {
                    nonEmptyNames.add(name);
                }
            }
            // Bold every non-empty highlighted name that occurs in the title.
            for (String name : (ArrayList<String>) nonEmptyNames) {
                // Only the first case-sensitive occurrence is bolded. For example, the title "Ana
                // ran 5 km" with the name "Ana" gives start 0 and end 0 + 3 = 3, while a name
                // absent from the title adds no range.
                int startIndex = StringsKt.indexOf(headerTitle, name, 0, false);
                if (startIndex >= 0) {
                    SpanStyle boldStyle = new SpanStyle(0L, 0L, FontWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65531);
                    int endIndex = name.length() + startIndex;
                    spans.add(new AnnotationRange(boldStyle, startIndex, endIndex, 8));
                }
            }
            String annotatedValue = builder.toString();
            ArrayList ranges = new ArrayList<>(spans.size());
            int spanCount = spans.size();
            for (int j = 0; j < spanCount; j++) {
                // Each collected span is converted using the builder's length as its end bound
                // before the annotated title is built.
                ranges.add(((AnnotationRange) spans.get(j)).toRange(builder.length()));
            }
            AnnotatedText annotatedTitle = new AnnotatedText(annotatedValue, ranges);
            TextStyle headerStyle = FeedTypography.HEADER;
            ProvidableLocal localColors = ColorLocals.LOCAL_COLORS;
            // The title colour comes from the ColorScheme composition local; the detail lines use
            // its secondary colour.
            long titleColor = ((ColorScheme) composer2.consume(localColors)).titleColor;
            Modifier titlePadding = PaddingModifiers.padding(modifierCompanion, 0.0F, 0.0F, 8.0F, 0.0F, 11);
            finalModifier = modifierCompanion;
            TextComposable.annotatedText(annotatedTitle, titlePadding, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, headerStyle, composer2, 48, 0, 262136);
            if (showPrivacy != 0) {
                // Each branch opens its own replace group with a distinct key, so showing or
                // hiding the button keeps the groups that follow aligned.
                composer2.startReplaceGroup(1363363744);
                Privacy.Level level;
                // Without an explicit privacy level, read it from the story's status or workout object.
                if (privacyLevel == null) {
                    ActivityStoryImpl activityStory = story.story;
                    ActivityStoryObject storyObject;
                    if (activityStory != null) {
                        storyObject = activityStory.getObject();
                    } else {
                        storyObject = null;
                    }
                    if (storyObject instanceof ActivityStoryStatusObject) {
                        Privacy privacy = ((ActivityStoryStatusObjectImpl) (ActivityStoryStatusObject) storyObject).getPrivacy();
                        if (privacy != null) {
                            level = ((PrivacyImpl) privacy).getLevel();
                        } else {
                            level = null;
                        }
                    } else if (storyObject instanceof ActivityStoryWorkoutObject) {
                        Privacy privacy = ((ActivityStoryWorkoutObjectImpl) (ActivityStoryWorkoutObject) storyObject).getPrivacy();
                        if (privacy != null) {
                            level = ((PrivacyImpl) privacy).getLevel();
                        } else {
                            level = null;
                        }
                    } else {
                        level = null;
                    }
                } else {
                    level = privacyLevel;
                }
                // The icon resource depends on the resolved level, which is null when no level was
                // given or found.
                int privacyIconRes = imageProvider.privacyIconRes(level);
                boolean privacyInvalid = actionBits == 256 | composer2.changedInstance(story) | indexBits == 32;
                Object privacyClick = composer2.rememberedValue();
                if (privacyInvalid || privacyClick == empty) {
                    privacyClick = new StoryClickLambda(onStoryAction, story, index, (byte) 12);
                    composer2.updateRememberedValue(privacyClick);
                }
                Function0 onPrivacyClick = (Function0) privacyClick;
                BiasAlignment topEnd = AlignmentValues.TOP_END;
                // The button's click lambda follows the same caching rule, and the button is
                // aligned to the box's top end.
                PrivacyButton(privacyIconRes, onPrivacyClick, BoxScopeImpl.INSTANCE.align(finalModifier, topEnd), composer2, 0);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(1363816375);
                composer2.end(false);
            }
            // Closes the box; the detail and recorded-with lines below still belong to the text
            // column.
            composer2.end(true);
            // The detail line is drawn only when non-empty, and the recorded-with line only when
            // non-null and non-empty. Each empty case still opens and closes its own keyed group.
            if (headerDetail.length() > 0) {
                composer2.startReplaceGroup(1365789308);
                TextStyle detailStyle = FeedTypography.DETAIL;
                long detailColor = ((ColorScheme) composer2.consume(localColors)).secondaryColor;
                TextComposable.text(headerDetail, PaddingModifiers.padding(finalModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), detailColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, detailStyle,
                        composer2, 48, 24960, 110584);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(1366165617);
                composer2.end(false);
            }
            if (recordedWith != null && recordedWith.length() != 0) {
                composer2.startReplaceGroup(1366245628);
                TextStyle detailStyle = FeedTypography.DETAIL;
                long detailColor = ((ColorScheme) composer2.consume(localColors)).secondaryColor;
                TextComposable.text(recordedWith, PaddingModifiers.padding(finalModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), detailColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, detailStyle,
                        composer2, 48, 24960, 110584);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(1366621937);
                composer2.end(false);
            }
            // Closes the text column, and the next end closes the row.
            composer2.end(true);
            composer2.end(true);
            // The caller's action buttons are composed inside the outer column, between spacers of
            // 8 and 10.
            SpacerKt.spacer(composer2, SizeModifiers.height(finalModifier, 8.0F));
            Integer contentFlags = 54;
            actionButtonsContent.invoke(ColumnScopeImpl.INSTANCE, composer2, contentFlags);
            SpacerKt.spacer(composer2, SizeModifiers.height(finalModifier, 10.0F));
            // Closes the outer column opened for the header.
            composer2.end(true);
        } else {
            // On skip, the raw modifier and privacy argument are kept for the restart lambda.
            composer2.skipToGroupEnd();
            finalModifier = modifier;
            privacyLevel = storyPrivacy;
        }
        String restartTitle = customTitle;
        ScopeUpdateRecord scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restart lambda passes back the original changed and defaults values, together
            // with the arguments as resolved in this pass.
            scope.block = new StoryHeaderRestart(story, index, onStoryAction, finalModifier, restartTitle, detail, names, checkOwnership, privacyLevel, actionButtonsContent, changed, defaults);
        }
    }

    /**
     * Draws an empty text line in the detail style with top padding 4, using the same skip and
     * restart pattern as PlaceholderSpacer.
     */
    public static final void PlaceholderText(Composer composer, final int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(289287830);
        if (composer2.shouldExecute(changed & 1, changed != 0)) {
            TextStyle detailStyle = FeedTypography.DETAIL;
            TextComposable.text("", PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer2,
                    54, 0, 131068);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableRestartLambda(changed, (byte) 2);
        }
    }
}
