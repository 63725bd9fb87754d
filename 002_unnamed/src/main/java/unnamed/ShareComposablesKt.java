/*
 * Builds the share-card screens out of Compose-style restart groups. The two carousels pass a list
 * size and an item lambda to pagerWithIndicator, which wraps a container around
 * PagerContentLambda. workoutShareCell, challengeShareCell and workoutAddPhotoCell each draw one
 * card: workoutShareCell puts shareBackgroundGrid under the bitmap and shareCardLabel over it when
 * the background is TRANSPARENT, and workoutAddPhotoCell overlays sharePageContent, whose
 * remembered animatable feeds a graphics layer. Most methods pack per-parameter change bits into
 * an int and shift chosen slots down to their callees. The methods end by storing an updater built
 * from their own arguments on the restart scope.
 */
package unnamed;

import android.graphics.Bitmap;

import com.milenex.android2.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable functions for the workout and challenge share cards.
 */
public abstract class ShareComposablesKt {
    public static final float horizontalPadding;
    public static final long defaultSpacing;
    /**
     * Stroke width of the shareCardLabel border; the static block sets it to 1.0.
     */
    public static final float borderWidth;
    /**
     * Fills the checkerboard cells whose row and column indices sum to an even number, such as the
     * top-left cell (0,0); placeholderColor fills the odd ones.
     */
    public static final long accentColor;
    public static final long placeholderColor;
    /**
     * Gap between dots in pageIndicatorDots; indicatorSize on the next line is each dot's width
     * and height.
     */
    public static final float indicatorSpacing;
    public static final float indicatorSize;

    /**
     * Draws the add-photo cell: a full-size centred box holding the optional bitmap, with
     * sharePageContent for page i in the bottom-end corner, 16 in from the edges. The flags give
     * photoShareItem bits 0-2 (4 if changed, 2 if not) and i bits 3-5 (32 or 16), ORed with the
     * caller's i1. With i1 = 0 and nothing changed the value is 2 | 16 = 18, and 18 & 0x13 == 18,
     * so the second shouldExecute argument is false.
     */
    public static final void workoutAddPhotoCell(PhotoShareItem photoShareItem, int i, ComposeContext composeContext, int i1) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(681907321);
        int i2 = (composer.changedInstance(photoShareItem) ? 4 : 2) | i1 | (composer.changed(i) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            LayoutFractionElement layoutFractionElement = SizeModifiers.fillMaxSize;
            Modifier2 modifier = ComposeUtils.testTag(layoutFractionElement, "workout_share_cell_add_photo");
            IntrinsicMeasurePolicy measurePolicy = ThemeBackground.boxMeasurePolicy(AlignmentValues.Center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composer, modifier);
            ComposeView.Companion.getClass();
            NodeConstructor constructor = NodeApplier.constructor;
            // Opens the layout node: a node is created only while the composer is inserting,
            // otherwise the existing one is reused. The setters then push the measure policy,
            // locals, key hash and modifier into it, and endGroup(true) below closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, NodeApplier.setMeasurePolicy);
            ComposerSetters.set(composer, localMap, NodeApplier.setLocalMap);
            ComposerSetters.set(composer, keyHash, NodeApplier.setCompositeKeyHash);
            ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
            ComposerSetters.set(composer, materialized, NodeApplier.setModifier);
            Bitmap bitmap = photoShareItem.bitmap;
            if (bitmap == null) {
                // The null and non-null branches use separate replace-group keys so their slots
                // are never matched against each other; the null branch emits nothing.
                composer.startReplaceGroup(-247979338);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-247979337);
                IconImage.image(new BitmapPainter(bitmap), layoutFractionElement, composer);
                composer.endGroup(false);
            }
            AlignmentBias alignment = AlignmentValues.BottomEnd;
            // i2 >> 3 & 0xe moves the bits of i from slot 1 down to slot 0, where sharePageContent
            // reads its pageCount flags: a changed 32 becomes 4 and an unchanged 16 becomes 2.
            sharePageContent(i, i2 >> 3 & 0xe, composer, BundleFactory.padding(TransformerSingleton.INSTANCE.apply(ModifierCompanion.companion, alignment), 16.0f));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block receives the original arguments, including the caller's i1 rather
            // than the computed i2.
            scope.updateBlock = new AddPhotoCellUpdater(photoShareItem, i, i1);
        }
    }

    /**
     * Checkerboard drawn behind share cards with a transparent background.
     */
    public static final void shareBackgroundGrid(Modifier2 modifier2, ComposeContext composeContext, int i) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(2109101844);
        // No changed() call is made here, so the flags come only from the caller: workoutShareCell
        // passes 6, and 6 & 3 == 2 makes the second argument false.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ColumnPolicy columnPolicy = RowColumnLayout.measurePolicy(Checks.verticalTop, AlignmentValues.Start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composer, modifier2);
            ComposeView.Companion.getClass();
            NodeConstructor constructor = NodeApplier.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, columnPolicy, NodeApplier.setMeasurePolicy);
            ComposerSetters.set(composer, localMap, NodeApplier.setLocalMap);
            ComposerSetters.set(composer, keyHash, NodeApplier.setCompositeKeyHash);
            ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
            ComposerSetters.set(composer, materialized, NodeApplier.setModifier);
            composer.startReplaceGroup(1243675723);
            // 27 rows of 15 cells make 405 boxes. Every row and every cell takes weight 1, so the
            // grid stretches to fill the modifier's area whatever its size.
            for (int i2 = 0; i2 < 27; i2++) {
                WeightModifier weightModifier = new WeightModifier(1.0f, true);
                ColumnMeasurePolicy rowPolicy = ColumnLayout.measurePolicy(Checks.horizontalStart, AlignmentValues.Top, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier2 rowMaterialized = ComposeLayoutNode.materializeModifier(composer, weightModifier);
                ComposeView.Companion.getClass();
                NodeConstructor rowConstructor = NodeApplier.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetters.set(composer, rowPolicy, NodeApplier.setMeasurePolicy);
                ComposerSetters.set(composer, rowLocalMap, NodeApplier.setLocalMap);
                ComposerSetters.set(composer, rowKeyHash, NodeApplier.setCompositeKeyHash);
                ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
                ComposerSetters.set(composer, rowMaterialized, NodeApplier.setModifier);
                composer.startReplaceGroup(-1776997217);
                for (int i3 = 0; i3 < 15; i3++) {
                    // (i2 + i3) % 2 alternates the colours along both axes: row 0 starts with
                    // accentColor and row 1 with placeholderColor.
                    ThemeBackground.box(BundleFactory.background(new WeightModifier(1.0f, true).then(SizeModifiers.fillMaxSize), (i2 + i3) % 2 == 0 ? accentColor : placeholderColor, FlowFactory.defaultShape), composer, 0);
                }
                // Closes the cells' replace group and then the row's node; the order mirrors the
                // opening order above.
                composer.endGroup(false);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SheetActionInvoker(modifier2, i, (byte) 3);
        }
    }

    /**
     * Renders one generated workout card bitmap at full size, tagged with its variant's platform
     * name. For a TRANSPARENT background the checkerboard is emitted before the bitmap and the
     * label after it, so in this box the bitmap sits above the grid and the label above the
     * bitmap.
     */
    public static final void workoutShareCell(WorkoutCardVariantHolder workoutCardVariantHolder, ComposeContext composeContext, int i) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(-1973710378);
        int i1 = (composer.changedInstance(workoutCardVariantHolder) ? 4 : 2) | i;
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            LayoutFractionElement layoutFractionElement = SizeModifiers.fillMaxSize;
            WorkoutCardVariant variant = workoutCardVariantHolder.variant;
            Modifier2 modifier = ComposeUtils.testTag(layoutFractionElement, "workout_share_cell_".concat(variant.getPlatformName()));
            IntrinsicMeasurePolicy measurePolicy = ThemeBackground.boxMeasurePolicy(AlignmentValues.TopStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composer, modifier);
            ComposeView.Companion.getClass();
            NodeConstructor constructor = NodeApplier.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, NodeApplier.setMeasurePolicy);
            ComposerSetters.set(composer, localMap, NodeApplier.setLocalMap);
            ComposerSetters.set(composer, keyHash, NodeApplier.setCompositeKeyHash);
            ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
            ComposerSetters.set(composer, materialized, NodeApplier.setModifier);
            CardBackground background = variant.getBackground();
            CardBackground transparent = CardBackground.TRANSPARENT;
            if (background == transparent) {
                composer.startReplaceGroup(-294855117);
                // The literal 6 is passed as the grid's flags, so the grid never compares
                // layoutFractionElement itself.
                shareBackgroundGrid(layoutFractionElement, composer, 6);
                composer.endGroup(false);
            } else {
                // The empty group keeps the group sequence the same shape whichever branch runs.
                composer.startReplaceGroup(-294775354);
                composer.endGroup(false);
            }
            Bitmap bitmap = workoutCardVariantHolder.bitmap;
            // Both the workout and the challenge cell use the tag share_image for the card bitmap.
            IconImage.image(new BitmapPainter(bitmap), ComposeUtils.testTag(layoutFractionElement, "share_image"), composer);
            // The second TRANSPARENT test adds the label after the bitmap, placed bottom-end 16 in
            // from the edges and drawn over it.
            if (variant.getBackground() == transparent) {
                composer.startReplaceGroup(-294365906);
                String label = ComposeStateFactory.stringResource(composer, R.string.share_card_transparent);
                AlignmentBias alignment = AlignmentValues.BottomEnd;
                // Flags of 0 leave shareCardLabel to compare str and the modifier itself.
                shareCardLabel(label, BundleFactory.padding(TransformerSingleton.INSTANCE.apply(ModifierCompanion.companion, alignment), 16.0f), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-294127578);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShareCellUpdater((byte) 21, i, workoutCardVariantHolder);
        }
    }

    /**
     * Shows one page per list entry through pagerWithIndicator, tags the pager and its indicator
     * for tests, and wraps list and i in WorkoutItemLambda as the page content. The flags cover
     * list 4/2, pagerProviderContext 32/16, function1 256/128 and i 2048/1024; modifier2 is not
     * compared here.
     */
    public static final void workoutShareCarousel(List list, PagerProviderContext pagerProviderContext, Function1 function1, int i, Modifier2 modifier2, ComposeContext composeContext, int i2) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(1572771722);
        int i3 = (composer.changedInstance(list) ? 4 : 2) | i2 | (composer.changed(pagerProviderContext) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128) | (composer.changed(i) ? 2048 : 1024);
        // With caller flags 0 and all four parameters unchanged, i3 = 2 | 16 | 128 | 1024 = 1170,
        // and 1170 & 0x2493 = 1170 ≠ 9362, so the second argument is true. It becomes false only
        // when the caller also sets 8192, the unchanged bit of the modifier2 slot.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x2493) != 9362)) {
            // The context and function1 bits stay in slots 1 and 2, which match
            // pagerWithIndicator's parameters. 0x36000 (0x6000 | 0x30000) pre-fills the
            // indicator-modifier and item slots, so pagerWithIndicator skips its own comparisons
            // for them. Slots 0 and 3 are left empty, so it compares pageCount and modifier2
            // itself.
            pagerWithIndicator(list.size(), pagerProviderContext, function1, ComposeUtils.testTag(modifier2, "workout_share_view_carousel"), ComposeUtils.testTag(ModifierCompanion.companion, "workout_share_view_page_indicator"), AppHelpers.composableLambda(239202766, new WorkoutItemLambda(list, i), composer), composer, i3 & 0x70 | 0x36000 | i3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new WorkoutCarouselUpdater(list, pagerProviderContext, function1, i, modifier2, i2);
        }
    }

    /**
     * Draws one challenge card bitmap at full size. The test tag suffix comes from the theme's
     * ordinal: 0 gives challenge_share_cell_brand, 1 light and 2 dark, so reordering the theme
     * constants changes the tags.
     */
    public static final void challengeShareCell(ChallengeShare share, ComposeContext composeContext, int i) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(-1326247164);
        int i1 = (composer.changedInstance(share) ? 4 : 2) | i;
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            LayoutFractionElement layoutFractionElement = SizeModifiers.fillMaxSize;
            int ordinal = share.card.theme.ordinal();
            String str;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any other ordinal calls ByteDispatcher.noWhenBranchMatched and returns
                        // before any node is emitted.
                        ByteDispatcher.noWhenBranchMatched();
                        return;
                    }
                    str = "dark";
                } else {
                    str = "light";
                }
            } else {
                str = "brand";
            }
            Modifier2 modifier = ComposeUtils.testTag(layoutFractionElement, "challenge_share_cell_".concat(str));
            IntrinsicMeasurePolicy measurePolicy = ThemeBackground.boxMeasurePolicy(AlignmentValues.TopStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composer, modifier);
            ComposeView.Companion.getClass();
            NodeConstructor constructor = NodeApplier.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, NodeApplier.setMeasurePolicy);
            ComposerSetters.set(composer, localMap, NodeApplier.setLocalMap);
            ComposerSetters.set(composer, keyHash, NodeApplier.setCompositeKeyHash);
            ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
            ComposerSetters.set(composer, materialized, NodeApplier.setModifier);
            Bitmap bitmap = share.bitmap;
            IconImage.image(new BitmapPainter(bitmap), ComposeUtils.testTag(layoutFractionElement, "share_image"), composer);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShareCellUpdater((byte) 20, i, share);
        }
    }

    /**
     * Uses the same pager setup as workoutShareCarousel, but with no index argument:
     * ChallengeItemLambda receives only the list. The mask 0x493 covers bit 0 and three computed
     * unchanged bits. 1170 also needs 1024, the modifier2 slot's unchanged bit, which only the
     * caller can supply.
     */
    public static final void challengeShareCarousel(List list, PagerProviderContext pagerProviderContext, Function1 function1, Modifier2 modifier2, ComposeContext composeContext, int i) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(353019108);
        int i1 = (composer.changedInstance(list) ? 4 : 2) | i | (composer.changed(pagerProviderContext) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            pagerWithIndicator(list.size(), pagerProviderContext, function1, ComposeUtils.testTag(modifier2, "challenge_share_view_carousel"), ComposeUtils.testTag(ModifierCompanion.companion, "challenge_share_view_page_indicator"), AppHelpers.composableLambda(1962054432, new ChallengeItemLambda((byte) 15, list), composer), composer, i1 & 0x70 | 0x36000 | i1 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChallengeCarouselUpdater(list, pagerProviderContext, function1, modifier2, i);
        }
    }

    /**
     * Wraps str in a rounded surface. b, which is baseColor at 60% alpha, is passed both right
     * after ColorValues.labelBackgroundColor and as the colour of a border borderWidth wide;
     * LabelContentLambda receives the text.
     */
    public static final void shareCardLabel(String str, Modifier2 modifier2, ComposeContext composeContext, int i) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(-1556058283);
        int i1 = (composer.changed(str) ? 4 : 2) | i | (composer.changed(modifier2) ? 32 : 16);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            long b = ColorValues.withAlpha(ColorValues.baseColor, 0.6f);
            // i1 >> 3 & 0xe lifts modifier2's bits from slot 1 into slot 0, its position as the
            // surface's first argument.
            SurfaceKt.surface(modifier2, Shapes.rounded, ColorValues.labelBackgroundColor, b, 0.0f, RoutineFilterList.border(b, borderWidth), AppHelpers.composableLambda(-1482251728, new LabelContentLambda(str, (byte) 2), composer), composer, 0xd80d80 | i1 >> 3 & 0xe, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShareCardLabelUpdater(str, modifier2, i, (byte) 0);
        }
    }

    /**
     * Six three-bit slots run from pageCount at 0x6 to item at 0x30000. A slot is compared with
     * changed() only when the caller left it empty, so the carousels, which pre-fill 0x6000 and
     * 0x30000, skip the checks on modifier22 and item.
     */
    public static final void pagerWithIndicator(int pageCount, PagerProviderContext pagerProviderContext, Function1 updateCurrentPage, Modifier2 modifier2, Modifier2 modifier22, ComposableContent item, ComposeContext composeContext, int i) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(713216071);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(pageCount) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changed(pagerProviderContext) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.changedInstance(updateCurrentPage) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composer.changed(modifier2) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composer.changed(modifier22) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i2 |= composer.changedInstance(item) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the unchanged bit of every slot with bit 0 clear, so any slot marked
        // changed or a set bit 0 makes the second argument true.
        if (composer.shouldExecute(i2 & 1, (0x12493 & i2) != 74898)) {
            // i2 >> 9 & 0xe moves modifier2's slot (bits 10-12) down to slot 0 for container. The
            // page count, indicator modifier, callback and item lambda all go into
            // PagerContentLambda.
            ViewHelper.container(modifier2, null, false, AppHelpers.composableLambda(-725817039, new PagerContentLambda(pagerProviderContext, pageCount, modifier22, updateCurrentPage, item), composer), composer, i2 >> 9 & 0xe | 0xc00, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PagerUpdater(pageCount, pagerProviderContext, updateCurrentPage, modifier2, modifier22, item, i);
        }
    }

    /**
     * Draws a row of pageCount round dots. The dot at index i gets the full primary colour and the
     * rest get it at 25% alpha. For pageCount 3 and i = 1 the middle dot is solid; an i outside
     * 0..pageCount-1 leaves every dot faded.
     */
    public static final void pageIndicatorDots(int pageCount, int i, Modifier2 modifier2, ComposeContext composeContext, int i2) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(-1132887842);
        int i3 = (composer.changed(pageCount) ? 4 : 2) | i2 | (composer.changed(i) ? 32 : 16) | (composer.changed(modifier2) ? 256 : 128);
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            // A zero or negative count ends the restart group here and returns, so no row node is
            // emitted. This path stores its own updater, built with (byte) 3 rather than the
            // (byte) 4 used at the normal end.
            if (pageCount <= 0) {
                ScopeUpdateRecord scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new GridUpdater(pageCount, i, modifier2, i2, (byte) 3);
                    return;
                }
                return;
            }
            ByteDispatcher alignment = new ByteDispatcher((byte) 25);
            float f = indicatorSpacing;
            // The arrangement spaces the dots indicatorSpacing apart, and the row centres them
            // vertically.
            ColumnMeasurePolicy rowPolicy = ColumnLayout.measurePolicy(new ArrangementAction(f, true, alignment), AlignmentValues.CenterVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composer, modifier2);
            ComposeView.Companion.getClass();
            NodeConstructor constructor = NodeApplier.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, rowPolicy, NodeApplier.setMeasurePolicy);
            ComposerSetters.set(composer, localMap, NodeApplier.setLocalMap);
            ComposerSetters.set(composer, keyHash, NodeApplier.setCompositeKeyHash);
            ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
            ComposerSetters.set(composer, materialized, NodeApplier.setModifier);
            composer.startReplaceGroup(-1691941377);
            for (int i4 = 0; i4 < pageCount; i4++) {
                Modifier2 dot = ViewHelper.clip(SizeModifiers.size(ModifierCompanion.companion, indicatorSize), Shapes.rounded);
                long color;
                // Selected and unselected dots use distinct replace keys, so each branch's consume
                // call sits in its own group.
                if (i4 == i) {
                    composer.startReplaceGroup(-1255900971);
                    color = ((ColorScheme) composer.consume(LocalColors.provider)).primary;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1255803662);
                    // Unselected dots take the same LocalColors primary as the selected one, so
                    // both follow a theme change.
                    color = ColorValues.withAlpha(((ColorScheme) composer.consume(LocalColors.provider)).primary, 0.25f);
                    composer.endGroup(false);
                }
                ThemeBackground.box(BundleFactory.background(dot, color, FlowFactory.defaultShape), composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope2 = composer.endRestartGroup();
        if (scope2 != null) {
            scope2.updateBlock = new GridUpdater(pageCount, i, modifier2, i2, (byte) 4);
        }
    }

    /**
     * Fills the available space with a box and centres a circular progress indicator in it,
     * passing null and zeros as its arguments.
     */
    public static final void shareLoadingIndicator(ComposeContext composeContext, int i) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(568621942);
        // With no parameters, the second argument is true for any nonzero caller flags.
        if (composer.shouldExecute(i & 1, i != 0)) {
            LayoutFractionElement layoutFractionElement = SizeModifiers.fillMaxSize;
            IntrinsicMeasurePolicy measurePolicy = ThemeBackground.boxMeasurePolicy(AlignmentValues.Center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposeLayoutNode.materializeModifier(composer, layoutFractionElement);
            ComposeView.Companion.getClass();
            NodeConstructor constructor = NodeApplier.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, NodeApplier.setMeasurePolicy);
            ComposerSetters.set(composer, localMap, NodeApplier.setLocalMap);
            ComposerSetters.set(composer, keyHash, NodeApplier.setCompositeKeyHash);
            ComposerSetters.reconcile(composer, NodeApplier.applyOnInitialize);
            ComposerSetters.set(composer, materialized, NodeApplier.setModifier);
            ProgressIndicator.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LoadingUpdater(i, (byte) 1);
        }
    }

    /**
     * Unlike the other methods, this takes the flags i before the context and modifier2 last. A
     * FloatAnimatable starting at 1.0 is remembered once. SpeedRampAnimation for pageCount runs
     * against it through EffectHelper.run, keyed on pageCount. TaggedFunction wraps it as the
     * graphicsLayer block of a rounded surface whose content is CloseableKt.pageContent.
     */
    public static final void sharePageContent(int pageCount, int i, ComposeContext composeContext, Modifier2 modifier2) {
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(1730015568);
        int i2;
        // When the caller has already filled slot 0, as workoutAddPhotoCell does by shifting,
        // pageCount is not compared again: i = 4 marks it changed and i = 2 unchanged.
        if ((i & 6) == 0) {
            i2 = (composer.changed(pageCount) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changed(modifier2) ? 32 : 16;
        }
        boolean z = false;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // rememberedValue returns the empty marker only before anything is stored. Only then
            // is the animatable created at 1.0 and saved, so later recompositions reuse the same
            // instance.
            Object remembered = composer.rememberedValue();
            EmptyComposerSlot empty = ComposerEmptyValues.empty;
            if (remembered == empty) {
                remembered = AwaitAllHelper.create(1.0f);
                composer.updateRememberedValue(remembered);
            }
            FloatAnimatable animatable = (FloatAnimatable) remembered;
            Integer key = pageCount;
            // pageChanged is true only when slot 0 holds 4, so a new pageCount rebuilds the effect
            // lambda. The lambda is also rebuilt when the animatable instance differs or nothing
            // is stored yet.
            boolean pageChanged = (i2 & 0xe) == 4 ? true : z;
            boolean invalid = composer.changedInstance(animatable) | pageChanged;
            Object effect = composer.rememberedValue();
            if (invalid || effect == empty) {
                effect = new SpeedRampAnimation(pageCount, animatable, null);
                composer.updateRememberedValue(effect);
            }
            EffectHelper.run(composer, key, (Function2) effect);
            boolean animatableChanged = composer.changedInstance(animatable);
            Object layerBlock = composer.rememberedValue();
            // The layer block is remembered per animatable instance, so graphicsLayer gets the
            // same function object across recompositions until the animatable changes.
            if (animatableChanged || layerBlock == empty) {
                layerBlock = new TaggedFunction(animatable, (byte) 3);
                composer.updateRememberedValue(layerBlock);
            }
            SurfaceKt.surface(RoutineFilterList.graphicsLayer(modifier2, (Function1) layerBlock), Shapes.rounded, ColorValues.baseColor, ColorValues.contentColor, 0.0f, null, CloseableKt.pageContent, composer, 12586368, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GridUpdater(pageCount, i, modifier2);
        }
    }

    static {
        // Sizes used above: borderWidth for the label border, and indicatorSize and
        // indicatorSpacing, both 6.0, for the dots; the two grid colours come from packed longs
        // through ColorConverter.color.
        defaultSpacing = ComposeStateFactory.sp(12);
        borderWidth = 1.0f;
        accentColor = ColorConverter.color(4282400832L);
        placeholderColor = ColorConverter.color(4281874488L);
        horizontalPadding = 16.0f;
        indicatorSize = 6.0f;
        indicatorSpacing = 6.0f;
    }
}
