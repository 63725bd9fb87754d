/*
 * Function0 that reads a ListScrollState's layout info on every invoke and returns one of three
 * things depending on kind. Kind 0 gives the index of the first visible item that reaches more
 * than 48 units past the viewport start. Kind 1 gives (key, index) pairs for string-keyed items at
 * least half visible. Any other kind gives the total item count. Nothing is cached, so each answer
 * reflects the layout at call time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class MatchListSupplier implements Function0 {
    public final byte kind;
    public final ListScrollState source;

    public MatchListSupplier(ListScrollState source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object result = null;
        ListScrollState source = this.source;
        switch (kind) {
            case 0: {
                PagerLayout press = source.getLayoutInfo();
                Iterator iterator = press.visibleItems.iterator();
                while (iterator.hasNext()) {
                    Object item;
                    Object candidate = item = iterator.next();
                    ScrollItem scrollItem = (ScrollItem) item;
                    // Example: with viewportStart 0, an item at offset -100 with size 120 ends at
                    // 20, and 20 - 48 = -28 is not above 0, so it is skipped. An item at offset 20
                    // with size 100 gives 72 and is chosen.
                    if (scrollItem.offset + scrollItem.size - 48 > press.viewportStart) {
                        result = candidate;
                        break;
                    }
                }
                ScrollItem scrollItem = (ScrollItem) result;
                // When no item qualifies, including when the visible list is empty, the state's
                // own first visible item index is returned instead.
                return scrollItem != null ? scrollItem.index : source.getFirstVisibleItemIndex();
            }
            case 1: {
                PagerLayout press = source.getLayoutInfo();
                Iterable items = press.visibleItems;
                ArrayList rows = new ArrayList<>();
                for (ScrollItem item : (Iterable<ScrollItem>) items) {
                    Object key = item.key;
                    String s;
                    // Only String keys are kept; items with any other key type, or none, are left
                    // out of the result.
                    if (key instanceof String) {
                        s = (String) key;
                    } else {
                        s = null;
                    }
                    VisibleRow row;
                    if (s != null) {
                        row = new VisibleRow(s, item.index, item.offset, item.size);
                    } else {
                        row = null;
                    }
                    if (row != null) {
                        rows.add(row);
                    }
                }
                // The lower edge of the visible area is viewportEnd minus endPadding, and the
                // upper edge used below is fixed at 0, not viewportStart.
                int limit = press.viewportEnd - press.endPadding;
                ArrayList visibleRows = new ArrayList<>();
                for (Object element : rows) {
                    Object candidate;
                    Object visible = candidate = element;
                    VisibleRow row = (VisibleRow) candidate;
                    int offset = row.offset;
                    int end = row.size + offset;
                    int length = end - offset;
                    // keep rows that are at least half inside the viewport
                    if (length <= 0 || !(Math.min(end, limit) - Math.max(offset, 0) >= length * 0.5F)) {
                        continue;
                    }
                    visibleRows.add(visible);
                }
                // The capacity is only a sizing hint taken from the filtered list.
                ArrayList pairs = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(visibleRows, 10));
                for (VisibleRow row : (ArrayList<VisibleRow>) visibleRows) {
                    // Pairs keep the order of the visible items.
                    pairs.add(TuplesKt.to(row.key, Integer.valueOf(row.index)));
                }
                return pairs;
            }
            // Any kind other than 0 and 1 returns the layout's total item count.
            default: return source.getLayoutInfo().itemCount;
        }
    }
}
