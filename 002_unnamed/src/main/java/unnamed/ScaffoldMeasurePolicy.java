/*
 * Measures and places a screen scaffold with a top bar, snackbar, floating button, bottom bar and
 * main content, each subcomposed into its own slot. The slots are measured against a copy of the
 * incoming constraints. The measured sizes and the window insets give the button's position, the
 * snackbar's lift above the bottom, and the content paddings. Those paddings are published through
 * paddingHolder before the content slot is composed, so the content can read them. Placement is
 * delegated to ScaffoldPlacer inside a layout of the full maximum width and height.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ScaffoldMeasurePolicy implements Function2 {

    public final ComposeShape insets;

    public final Function2 topBar;
    public final Function2 snackbar;
    public final Function2 fab;
    /**
     * Sets the button's horizontal rule in invoke. Value 0 puts it at the start edge, 2 and 3 at
     * the end edge, and any other value centers it. Value 3 also measures its lift from the bottom
     * inset instead of the bottom bar.
     */
    public final byte fabPosition;

    public final Function2 bottomBar;
    public final PaddingHolder paddingHolder;

    public final Function2 content;

    public ScaffoldMeasurePolicy(ComposeShape insets, Function2 topBar, Function2 snackbar, Function2 fab, int fabPosition, Function2 bottomBar, PaddingHolder paddingHolder, Function2 content) {
        this.insets = insets;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPosition = (byte) fabPosition;
        this.bottomBar = bottomBar;
        this.paddingHolder = paddingHolder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int fabLeft;
        SubcomposeScope scope = (SubcomposeScope) obj;
        long constraints = ((LayoutConstraints) obj2).value;
        int layoutWidth = LayoutConstraints.maxWidth(constraints);
        int layoutHeight = LayoutConstraints.maxHeight(constraints);
        long looseConstraints = LayoutConstraints.copy(constraints, 0, 0, 0, 0, 10);
        ComposeShape windowInsets = this.insets;
        int leftInset = windowInsets.getLeft(scope, scope.getLayoutDirection());
        int rightInset = windowInsets.getRight(scope, scope.getLayoutDirection());
        int bottomInset = windowInsets.getBottom(scope);
        DecoderOps topBarMeasurable = (DecoderOps) CollectionsKt.first(scope.subcompose(ScaffoldSlot.TopBar, this.topBar));
        LayoutItem topBarItem = topBarMeasurable.getFrameAt(looseConstraints);
        DecoderOps snackbarMeasurable = (DecoderOps) CollectionsKt.first(scope.subcompose(ScaffoldSlot.Snackbar, this.snackbar));
        // Snackbar and button constraints are shrunk by both horizontal insets and the bottom
        // inset so they measure inside them.
        long snackbarConstraints = ConstraintsOps.offset((-leftInset) - rightInset, -bottomInset, looseConstraints);
        LayoutItem snackbarItem = snackbarMeasurable.getFrameAt(snackbarConstraints);
        DecoderOps fabMeasurable = (DecoderOps) CollectionsKt.first(scope.subcompose(ScaffoldSlot.Fab, this.fab));
        long fabConstraints = ConstraintsOps.offset((-leftInset) - rightInset, -bottomInset, looseConstraints);
        LayoutItem fabItem = fabMeasurable.getFrameAt(fabConstraints);
        // A measured item's offsetX and offsetY serve here as its width and height.
        int fabWidth = fabItem.offsetX;
        byte position = this.fabPosition;
        FabPlacement fabPlacement = null;
        // A button measured as 0 by 0 counts as absent, which leaves fabPlacement and the button
        // offset null.
        if (fabWidth != 0 || fabItem.offsetY != 0) {
            int fabHeight = fabItem.offsetY;
            if (position != 0) {
                if (position == 2 || position == 3) {
                    if (scope.getLayoutDirection() == Direction.Ltr) {
                        // End edge in a left-to-right layout. With width 1080, a 16 dp margin
                        // rounding to 42 px, button width 140 and no right inset, left is 1080 -
                        // 42 - 140 = 898.
                        fabLeft = ((layoutWidth - scope.roundToPx(16.0f)) - fabWidth) - rightInset;
                    } else {
                        fabLeft = scope.roundToPx(16.0f) + leftInset;
                    }
                } else {
                    // Centered case: width 1080, button width 140 and no insets give (1080 - 140)
                    // / 2 = 470.
                    fabLeft = (((layoutWidth - fabWidth) + leftInset) - rightInset) / 2;
                }
            } else if (scope.getLayoutDirection() != Direction.Ltr) {
                fabLeft = ((layoutWidth - scope.roundToPx(16.0f)) - fabWidth) - rightInset;
            } else {
                fabLeft = scope.roundToPx(16.0f) + leftInset;
            }
            fabPlacement = new FabPlacement(fabLeft, fabHeight);
        }
        DecoderOps bottomBarMeasurable = (DecoderOps) CollectionsKt.first(scope.subcompose(ScaffoldSlot.BottomBar, this.bottomBar));
        LayoutItem bottomBarItem = bottomBarMeasurable.getFrameAt(looseConstraints);
        boolean noBottomBar = bottomBarItem.offsetX == 0 && bottomBarItem.offsetY == 0;
        Integer fabOffset = null;
        if (fabPlacement != null) {
            int placementHeight = fabPlacement.height;
            // The button's bottom offset is 16 dp plus its height. It sits above the bottom inset
            // when there is no bottom bar or the position is 3, otherwise above the bottom bar's
            // height.
            if (noBottomBar || position == 3) {
                fabOffset = Integer.valueOf(scope.roundToPx(16.0f) + placementHeight + windowInsets.getBottom(scope));
            } else {
                fabOffset = Integer.valueOf(scope.roundToPx(16.0f) + placementHeight + bottomBarItem.offsetY);
            }
        }
        int snackbarOffset = snackbarItem.offsetY;
        // A snackbar of zero height keeps offset 0. Otherwise it is lifted by the button offset if
        // a button exists, else by the bottom bar height, else by the bottom inset. For example, a
        // 48 px snackbar with no button and a 56 px bottom bar gives 104.
        if (snackbarOffset != 0) {
            if (fabOffset != null) {
                snackbarOffset += fabOffset.intValue();
            } else {
                Integer bottomBarHeight = noBottomBar ? null : Integer.valueOf(bottomBarItem.offsetY);
                snackbarOffset += bottomBarHeight != null ? bottomBarHeight.intValue() : windowInsets.getBottom(scope);
            }
        }
        int snackbarTotal = snackbarOffset;
        InsetsPadding insetsPadding = new InsetsPadding(windowInsets, scope);
        // Top and bottom paddings take the bar's measured height in dp when the bar exists,
        // otherwise the matching inset; start and end always come from the insets.
        float topPadding = topBarItem.offsetX == 0 && topBarItem.offsetY == 0 ? insetsPadding.top() : scope.toDp(topBarItem.offsetY);
        float bottomPadding = noBottomBar ? insetsPadding.bottom() : scope.toDp(bottomBarItem.offsetY);
        Paddings paddings = new Paddings(BundleFactory.calculateStart(insetsPadding, scope.getLayoutDirection()), topPadding, BundleFactory.calculateEnd(insetsPadding, scope.getLayoutDirection()), bottomPadding);
        // Written before MainContent is subcomposed so the content reads this pass's paddings.
        this.paddingHolder.padding.setValue(paddings);
        LayoutItem bodyItem = ((DecoderOps) CollectionsKt.first(scope.subcompose(ScaffoldSlot.MainContent, this.content))).getFrameAt(looseConstraints);
        Integer fabBottomOffset = fabOffset;
        result = SizedContentFactory.createWithDefaults(scope, layoutWidth, layoutHeight, new ScaffoldPlacer(bodyItem, topBarItem, snackbarItem, layoutWidth, windowInsets, scope, layoutHeight, snackbarTotal, bottomBarItem, fabPlacement, fabItem, fabBottomOffset));
        return result;
    }
}
