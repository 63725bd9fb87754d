/*
 * Gives two scroll models one set of index and offset queries, chosen by kind. Kind 0 casts model
 * to ScrollState, and any other value casts it to ProviderContext. getMinIndex, getMaxIndex and
 * getLastIndex report the index range, getOffsetAt gives the distance to an item, and setIndex
 * moves there. apply ignores kind and delegates to the wrapped FloatMapper.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SwitchedSource implements FloatMapper {
    public final byte kind;
    public final RangeModel model;
    public final FloatMapper source;

    public SwitchedSource(FloatMapper floatMapper, RangeModel rangeModel, byte kind) {
        this.kind = kind;
        this.model = rangeModel;
        this.source = floatMapper;
    }

    @Override
    public final float apply(float function) {
        switch (this.kind) {
            default: {
                return this.source.apply(function);
            }
        }
    }

    public final int getOffsetAt(int n) {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = (ScrollState) this.model;
                PagerLayout pagerLayout = scrollState.getLayout();
                // An empty layout gives offset 0 for any index.
                if (pagerLayout.items.isEmpty()) {
                    return 0;
                }
                int n2 = scrollState.getFirstVisibleIndex();
                if (n > this.getLastIndex() || n2 > n) {
                    // Outside the visible items: estimate from the average item size
                    int n3 = ResultUtils.computeAverageHeight(pagerLayout);
                    // Example: first visible 10, average size 50, scroll offset 20, and index 13
                    // past the last visible 12 give (13 − 10) × 50 − 20 = 130.
                    return (n - scrollState.getFirstVisibleIndex()) * n3 - scrollState.getScrollOffset();
                }
                List items = pagerLayout.items;
                int size = items.size();
                // Visible range: a linear search of the laid-out items for a matching index. If
                // none matches, the result is 0.
                for (int i = 0; i < size; i++) {
                    ScrollItem item = (ScrollItem) items.get(i);
                    if (item.index == n) {
                        return item.offset;
                    }
                }
                return 0;
            }
            default: {
                ProviderContext providerContext = (ProviderContext) this.model;
                int relative = n - providerContext.getStartIndex();
                // Example: item size 100, start index 4, offset 0.25 and n 6 give 200 − 25 = 175
                // after rounding.
                int distance = Rounding.round(providerContext.getItemSize() * relative - providerContext.getOffset() * providerContext.getItemSize() + 0.0f);
                // Adds the distance to the total size, clamps the sum into minBound..maxBound and
                // subtracts the total again, so the target never passes those bounds. Example:
                // total 1000, distance 175 and bounds 0..1100 give 1175, clamped to 1100, so the
                // result is 100.
                return (int) (IntRangeFactory.clamp(UiUtils.computeTotalSize(providerContext) + distance, providerContext.minBound, providerContext.maxBound) - UiUtils.computeTotalSize(providerContext));
            }
        }
    }

    public final int getMinIndex() {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = (ScrollState) this.model;
                return scrollState.getFirstVisibleIndex();
            }
            default: {
                ProviderContext providerContext = (ProviderContext) this.model;
                return providerContext.minIndex;
            }
        }
    }

    public final int getMaxIndex() {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = (ScrollState) this.model;
                return this.getLastIndex();
            }
            default: {
                ProviderContext providerContext = (ProviderContext) this.model;
                return providerContext.maxIndex;
            }
        }
    }

    public final int getLastIndex() {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = (ScrollState) this.model;
                // Kind 0 yields 0 when no item is laid out, while the other kind uses last, which
                // throws NoSuchElementException on empty rows.
                ScrollItem item = (ScrollItem) CollectionsKt.lastOrNull(scrollState.getLayout().items);
                return item != null ? item.index : 0;
            }
            default: {
                ProviderContext providerContext = (ProviderContext) this.model;
                return ((LayoutRow) CollectionsKt.last(providerContext.getLayoutInfo().rows)).endIndex;
            }
        }
    }

    public final void setIndex(int n) {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = (ScrollState) this.model;
                scrollState.scrollToItem(n);
                return;
            }
            default: {
                ProviderContext providerContext = (ProviderContext) this.model;
                float f = providerContext.getItemSize();
                // Sends a fraction of 0 with index n. The itemSize check avoids 0 / 0, which would
                // be NaN.
                providerContext.applyScroll(f != 0.0f ? 0.0f / f : 0.0f, n, true);
                return;
            }
        }
    }
}
