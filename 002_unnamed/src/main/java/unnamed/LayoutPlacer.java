/*
 * Places the parts of a row inside a LayoutScope when invoked, using sizes and items captured by
 * the constructor. Each LayoutItem's offsetX and offsetY are read here as its width and height.
 * When contentRef holds an item, that item's position is interpolated by progress and the row
 * items line up just below it. Otherwise every row item's vertical position comes from
 * LayoutStrategy.verticalPosition. In both paths the start and end items are centred in the height
 * left above the bottom item, which sits at that height.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacer implements Function1 {

    public final FilterTheme contentRef;
    public final LayoutStrategy strategy;
    public final int centerHeight;
    public final int topPadding;
    public final SizedContentFactory scope;
    public final int width;
    public final int height;
    public final LayoutItem mainItem;
    public final LayoutItem overlayItem;
    public final LayoutItem startItem;
    public final LayoutItem endItem;
    public final LayoutItem prefixItem;
    public final LayoutItem suffixItem;
    public final LayoutItem backgroundItem;
    public final LayoutItem bottomItem;
    /**
     * Fraction passed to Interpolation.lerp; only the path with content reads it.
     */
    public final float progress;

    public LayoutPlacer(FilterTheme contentRef, LayoutStrategy strategy, int centerHeight, int topPadding, SizedContentFactory scope, int width, int height, LayoutItem mainItem, LayoutItem overlayItem, LayoutItem startItem, LayoutItem endItem, LayoutItem prefixItem, LayoutItem suffixItem, LayoutItem backgroundItem, LayoutItem bottomItem, float progress) {
        this.contentRef = contentRef;
        this.strategy = strategy;
        this.centerHeight = centerHeight;
        this.topPadding = topPadding;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.mainItem = mainItem;
        this.overlayItem = overlayItem;
        this.startItem = startItem;
        this.endItem = endItem;
        this.prefixItem = prefixItem;
        this.suffixItem = suffixItem;
        this.backgroundItem = backgroundItem;
        this.bottomItem = bottomItem;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutScope layoutScope = (LayoutScope) obj;
        FilterTheme filterTheme = this.contentRef;
        Object obj2 = filterTheme.value;
        LayoutStrategy layoutStrategy = this.strategy;
        SizedContentFactory sizedContentFactory = this.scope;
        int width = this.width;
        int height = this.height;
        LayoutItem mainItem = this.mainItem;
        LayoutItem overlayItem = this.overlayItem;
        LayoutItem startItem = this.startItem;
        LayoutItem endItem = this.endItem;
        LayoutItem prefixItem = this.prefixItem;
        LayoutItem suffixItem = this.suffixItem;
        LayoutItem backgroundItem = this.backgroundItem;
        LayoutItem bottomItem = this.bottomItem;
        if (obj2 != null) {
            boolean isCentered = layoutStrategy.isCentered;
            int topPadding = this.topPadding;
            int restingY;
            // Centred: e.g. centerHeight 56 and content height 20 give restingY (56-20)/2 = 18;
            // otherwise restingY is the padding in pixels plus topPadding.
            if (isCentered) {
                int contentHeight = ((LayoutItem) obj2).offsetY;
                restingY = Math.round(((this.centerHeight - contentHeight) / 2.0f) * 1.0f);
            } else {
                restingY = sizedContentFactory.toPixels(layoutStrategy.padding) + topPadding;
            }
            LayoutItem content = (LayoutItem) filterTheme.value;
            // Row items sit just below the content, e.g. content height 20 and topPadding 8 put
            // them at y 28.
            int i = content.offsetY + topPadding;
            nr6 layoutDirection = sizedContentFactory.getLayoutDirection();
            AttachedAlignment attachedAlignment = layoutStrategy.alignment;
            LayoutScope.placeAt(layoutScope, backgroundItem, 0, 0);
            // Height left above the bottom item.
            int i2 = height - (bottomItem != null ? bottomItem.offsetY : 0);
            if (startItem != null) {
                // E.g. height 100, bottom height 20 and start height 24 give y (80-24)/2 = 28.
                LayoutScope.placeAligned(layoutScope, startItem, 0, Math.round(((i2 - startItem.offsetY) / 2.0f) * 1.0f));
            }
            float progress = this.progress;
            // The content's y is interpolated by progress between restingY and topPadding.
            int i3 = Interpolation.lerp(progress, restingY, topPadding);
            int startOffset;
            // The leading offset is the start item's width in Ltr and the end item's width
            // otherwise; a missing item counts as 0.
            if (layoutDirection == nr6.Ltr) {
                if (startItem != null) {
                    startOffset = startItem.offsetX;
                } else {
                    startOffset = 0;
                }
            } else if (endItem != null) {
                startOffset = endItem.offsetX;
            } else {
                startOffset = 0;
            }
            int contentWidth = content.offsetX;
            float f = (width - (startItem != null ? startItem.offsetX : 0) - (endItem != null ? endItem.offsetX : 0) - contentWidth) / 2.0f;
            // f is half the free width; the factor is 0 in Ltr and 2 otherwise, so width 300,
            // start and end 40, content 100 give f 60 and x 40 in Ltr or 160 otherwise.
            int i4 = Math.round((1.0f + (layoutDirection == nr6.Ltr ? -1.0f : -1.0f * -1.0f)) * f) + startOffset;
            // Throws NullPointerException when alignment is null, after the background and start
            // item are already placed.
            attachedAlignment.getClass();
            int contentWidth2 = content.offsetX;
            float f2 = (width - (startItem != null ? startItem.offsetX : 0) - (endItem != null ? endItem.offsetX : 0) - contentWidth2) / 2.0f;
            // The second lerp endpoint repeats the i4 formula with the same inputs.
            layoutScope.placeWithAlpha(content, Interpolation.lerp(progress, i4, Math.round((1.0f + (layoutDirection == nr6.Ltr ? -1.0f : -1.0f * -1.0f)) * f2) + startOffset), i3, 0.0f);
            if (prefixItem != null) {
                LayoutScope.placeAligned(layoutScope, prefixItem, startItem != null ? startItem.offsetX : 0, i);
            }
            // Main and overlay share an x after the start and prefix widths, e.g. 40 + 16 = 56.
            int i5 = (startItem != null ? startItem.offsetX : 0) + (prefixItem != null ? prefixItem.offsetX : 0);
            LayoutScope.placeAligned(layoutScope, mainItem, i5, i);
            if (overlayItem != null) {
                LayoutScope.placeAligned(layoutScope, overlayItem, i5, i);
            }
            if (suffixItem != null) {
                // The suffix ends flush against the end item: x = width - end width - suffix
                // width.
                LayoutScope.placeAligned(layoutScope, suffixItem, (width - (endItem != null ? endItem.offsetX : 0)) - suffixItem.offsetX, i);
            }
            if (endItem != null) {
                LayoutScope.placeAligned(layoutScope, endItem, width - endItem.offsetX, Math.round(((i2 - endItem.offsetY) / 2.0f) * 1.0f));
            }
            if (bottomItem != null) {
                LayoutScope.placeAligned(layoutScope, bottomItem, 0, i2);
            }
        } else {
            // Without content, positions come from the strategy and no interpolation is used.
            float density = sizedContentFactory.getDensity();
            LayoutScope.placeAtPacked(layoutScope, backgroundItem, 0L);
            int i9 = height - (bottomItem != null ? bottomItem.offsetY : 0);
            // Strategy offset times density, rounded, e.g. 4 at density 2.5 gives 10 pixels, then
            // passed to verticalPosition for each row item.
            int offset = Rounding.roundToInt(layoutStrategy.offset.getValue() * density);
            if (startItem != null) {
                LayoutScope.placeAligned(layoutScope, startItem, 0, Math.round(((i9 - startItem.offsetY) / 2.0f) * 1.0f));
            }
            if (prefixItem != null) {
                LayoutScope.placeAligned(layoutScope, prefixItem, startItem != null ? startItem.offsetX : 0, LayoutStrategy.verticalPosition(layoutStrategy, i9, offset, prefixItem));
            }
            int i10 = (startItem != null ? startItem.offsetX : 0) + (prefixItem != null ? prefixItem.offsetX : 0);
            LayoutScope.placeAligned(layoutScope, mainItem, i10, LayoutStrategy.verticalPosition(layoutStrategy, i9, offset, mainItem));
            if (overlayItem != null) {
                LayoutScope.placeAligned(layoutScope, overlayItem, i10, LayoutStrategy.verticalPosition(layoutStrategy, i9, offset, overlayItem));
            }
            if (suffixItem != null) {
                LayoutScope.placeAligned(layoutScope, suffixItem, (width - (endItem != null ? endItem.offsetX : 0)) - suffixItem.offsetX, LayoutStrategy.verticalPosition(layoutStrategy, i9, offset, suffixItem));
            }
            if (endItem != null) {
                LayoutScope.placeAligned(layoutScope, endItem, width - endItem.offsetX, Math.round(((i9 - endItem.offsetY) / 2.0f) * 1.0f));
            }
            if (bottomItem != null) {
                LayoutScope.placeAligned(layoutScope, bottomItem, 0, i9);
            }
        }
        return Unit.INSTANCE;
    }
}
