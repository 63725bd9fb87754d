/*
 * Serves one of two roles, chosen by the constructor. As a lane of StaggeredGridLayoutManager,
 * owner is the manager, items holds Views, and cachedStart and cachedEnd cache edge positions,
 * with Integer.MIN_VALUE meaning not yet measured. As a weighted sample window built from a byte,
 * owner is a five-slot pool of recycled snapshots and items holds snapshots whose weights add up
 * to totalLength. In that role, cachedStart records which sort order items is in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

public final class StaggeredLane {
    /**
     * addItem sorts with the start comparators and getMedian with the median ones; each Desc
     * comparator serves the AltPositionSnapshot kind of window.
     */
    public static final KindComparator sortByStart = new KindComparator((byte) 26);
    public static final KindComparator sortByStartDesc = new KindComparator((byte) 27);
    public static final KindComparator sortByMedian = new KindComparator((byte) 28);
    public static final KindComparator sortByMedianDesc = new KindComparator((byte) 29);
    public final Object owner;
    public final ArrayList items;
    /**
     * In the sample role, 1 means items is in start order, 0 means median order, and -1 means
     * neither sort has run yet.
     */
    public int cachedStart;
    /**
     * In the sample role this is a counter stamped into each new snapshot's columns; it starts at
     * 0 because the byte constructor leaves it unset.
     */
    public int cachedEnd;
    public int totalLength;

    /**
     * In the sample role, the count of recycled snapshots stacked at the front of the pool (0 to
     * 5); in the layout role, the index passed to the constructor.
     */
    public int poolSize;

    public final byte laneType;

    /**
     * Both edge caches start at the MIN_VALUE sentinel, so the first edge query measures a view.
     */
    public StaggeredLane(StaggeredGridLayoutManager layoutManager, int index) {
        this.laneType = (byte) 2;
        this.owner = layoutManager;
        this.items = new ArrayList<>();
        this.cachedStart = Integer.MIN_VALUE;
        this.cachedEnd = Integer.MIN_VALUE;
        this.totalLength = 0;
        this.poolSize = index;
    }

    /**
     * Appends a weighted sample, then trims from the front of start order until the total weight
     * is at most 2000. For example, 1900 plus weight 300 gives 2200 and an excess of 200: a front
     * entry of weight 150 is removed (total 2050), then the next entry of weight 400 is cut to 350
     * (total 2000) and the method returns.
     */
    public void addItem(float value, int weight) {
        byte laneType = this.laneType;
        ArrayList items = this.items;
        Object owner = this.owner;
        switch (laneType) {
            case 0: {
                PositionSnapshot[] pool = (PositionSnapshot[]) owner;
                // The lane is re-sorted only on the first call or after getMedian switched items
                // to median order.
                if (this.cachedStart != 1) {
                    Collections.sort(items, sortByStart);
                    this.cachedStart = 1;
                }
                int freeCount = this.poolSize;
                PositionSnapshot snapshot;
                // A pooled snapshot is popped from the top of the stack when one is free;
                // otherwise a new one is allocated.
                if (freeCount > 0) {
                    snapshot = pool[this.poolSize = freeCount - 1];
                } else {
                    snapshot = new PositionSnapshot();
                }
                snapshot.columns = this.cachedEnd++;
                snapshot.rows = weight;
                snapshot.ratio = value;
                items.add(snapshot);
                this.totalLength += weight;
                // drop the oldest entries until the total weight fits the window of 2000
                while (true) {
                    int excess = this.totalLength;
                    if (excess <= 2000) {
                        return;
                    }
                    excess -= 2000;
                    PositionSnapshot oldest = (PositionSnapshot) items.get(0);
                    int oldestWeight = oldest.rows;
                    // The whole front entry fits inside the excess, so it is dropped and recycled
                    // while the pool has fewer than 5 entries.
                    if (oldestWeight <= excess) {
                        this.totalLength -= oldestWeight;
                        items.remove(0);
                        int recycled = this.poolSize;
                        if (recycled < 5) {
                            this.poolSize = recycled + 1;
                            pool[recycled] = oldest;
                        }
                        continue;
                    }
                    // The front entry outweighs the excess, so it is shrunk until the total is
                    // exactly 2000, and the next pass returns.
                    oldest.rows = oldestWeight - excess;
                    this.totalLength -= excess;
                }
            }
            // Same algorithm for the AltPositionSnapshot window, with the descending comparator
            // and its own pool.
            default: {
                AltPositionSnapshot[] pool = (AltPositionSnapshot[]) owner;
                if (this.cachedStart != 1) {
                    Collections.sort(items, sortByStartDesc);
                    this.cachedStart = 1;
                }
                int freeCount = this.poolSize;
                AltPositionSnapshot snapshot;
                if (freeCount > 0) {
                    snapshot = pool[this.poolSize = freeCount - 1];
                } else {
                    snapshot = new AltPositionSnapshot();
                }
                snapshot.columns = this.cachedEnd++;
                snapshot.rows = weight;
                snapshot.ratio = value;
                items.add(snapshot);
                this.totalLength += weight;
                while (true) {
                    int excess = this.totalLength;
                    if (excess <= 2000) {
                        return;
                    }
                    excess -= 2000;
                    AltPositionSnapshot oldest = (AltPositionSnapshot) items.get(0);
                    int oldestWeight = oldest.rows;
                    if (oldestWeight <= excess) {
                        this.totalLength -= oldestWeight;
                        items.remove(0);
                        int recycled = this.poolSize;
                        if (recycled < 5) {
                            this.poolSize = recycled + 1;
                            pool[recycled] = oldest;
                        }
                        continue;
                    }
                    oldest.rows = oldestWeight - excess;
                    this.totalLength -= excess;
                }
            }
        }
    }

    /**
     * The snapshot pool is left as it is; the caches return to the sentinel, so the next edge
     * query measures again.
     */
    public void clearCache() {
        this.items.clear();
        this.cachedStart = Integer.MIN_VALUE;
        this.cachedEnd = Integer.MIN_VALUE;
        this.totalLength = 0;
    }

    /**
     * Returns the weighted median ratio. Weights are summed in median order, and the first entry
     * whose running total reaches half of totalLength is chosen. For example, weights 100 and 300
     * with ratios 1.0 and 2.0 give half 200; 100 falls short and 400 reaches it, so 2.0 is
     * returned. An empty window returns NaN.
     */
    public float getMedian() {
        byte laneType = this.laneType;
        float median = Float.NaN;
        ArrayList items = this.items;
        int index = 0;
        switch (laneType) {
            case 0: {
                // Setting 0 lets repeated queries skip the sort until an addItem re-sorts by
                // start.
                if (this.cachedStart != 0) {
                    Collections.sort(items, sortByMedian);
                    this.cachedStart = 0;
                }
                float halfWeight = 0.5F * this.totalLength;
                int accumulated = 0;
                for (; index < items.size(); index++) {
                    PositionSnapshot snapshot = (PositionSnapshot) items.get(index);
                    accumulated += snapshot.rows;
                    if (accumulated >= halfWeight) {
                        median = snapshot.ratio;
                        return median;
                    }
                }
                // Reached only if the running sum never reaches half; the ratio of the entry
                // OutlinedCalls.elementFromEnd(1, items) returns is used instead.
                if (!items.isEmpty()) {
                    median = ((PositionSnapshot) OutlinedCalls.elementFromEnd(1, items)).ratio;
                }
                return median;
            }
            default: {
                if (this.cachedStart != 0) {
                    Collections.sort(items, sortByMedianDesc);
                    this.cachedStart = 0;
                }
                float halfWeight = 0.5F * this.totalLength;
                int accumulated = 0;
                for (; index < items.size(); index++) {
                    AltPositionSnapshot snapshot = (AltPositionSnapshot) items.get(index);
                    accumulated += snapshot.rows;
                    if (accumulated >= halfWeight) {
                        median = snapshot.ratio;
                        return median;
                    }
                }
                if (!items.isEmpty()) {
                    median = ((AltPositionSnapshot) OutlinedCalls.elementFromEnd(1, items)).ratio;
                }
                return median;
            }
        }
    }

    /**
     * Measures the first view's decorated start through the primary orientation helper and caches
     * it; an empty lane returns defaultValue without caching it.
     */
    public int getCachedStart(int defaultValue) {
        if (this.cachedStart != Integer.MIN_VALUE) {
            return this.cachedStart;
        }
        if (this.items.size() == 0) {
            return defaultValue;
        }
        View view = (View) this.items.get(0);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        this.cachedStart = ((StaggeredGridLayoutManager) this.owner).mPrimaryOrientation.getDecoratedStart(view);
        layoutParams.getClass();
        return this.cachedStart;
    }

    /**
     * Callers must ensure items is non-empty, as getCachedEnd does, before the last view is
     * measured.
     */
    public void cacheEnd() {
        View elementFromEnd = (View) OutlinedCalls.elementFromEnd(1, this.items);
        LayoutParams layoutParams = (LayoutParams) elementFromEnd.getLayoutParams();
        this.cachedEnd = ((StaggeredGridLayoutManager) this.owner).mPrimaryOrientation.getDecoratedEnd(elementFromEnd);
        layoutParams.getClass();
    }

    public int getCachedEnd(int defaultValue) {
        if (this.cachedEnd != Integer.MIN_VALUE) {
            return this.cachedEnd;
        }
        if (this.items.size() == 0) {
            return defaultValue;
        }
        cacheEnd();
        return this.cachedEnd;
    }


    /**
     * In reverse layout the walk runs backward from the last view; the end index is exclusive, so
     * an empty lane yields -1.
     */
    public int findFirstVisiblePosition() {
        if (((StaggeredGridLayoutManager) this.owner).mReverseLayout) {
            return findFullyVisiblePosition(this.items.size() - 1, -1);
        }
        return findFullyVisiblePosition(0, this.items.size());
    }

    public int findLastVisiblePosition() {
        if (((StaggeredGridLayoutManager) this.owner).mReverseLayout) {
            return findFullyVisiblePosition(0, this.items.size());
        }
        return findFullyVisiblePosition(this.items.size() - 1, -1);
    }

    /**
     * Returns the adapter position of the first view in walk order that overlaps the padded area,
     * whether fully or partly visible, or -1 if none does. For example, with start 0 and end 100,
     * views spanning 90..130 and 10..50 both match.
     */
    public int findFullyVisiblePosition(int from, int to) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.owner;
        int start = layoutManager.mPrimaryOrientation.getStartAfterPadding();
        int end = layoutManager.mPrimaryOrientation.getEndAfterPadding();
        // step follows the direction from from to to, and to is exclusive, so (size-1, -1) covers
        // every view backward.
        int step = to > from ? 1 : -1;
        for (; from != to; from += step) {
            View view = (View) this.items.get(from);
            int viewStart = layoutManager.mPrimaryOrientation.getDecoratedStart(view);
            int viewEnd = layoutManager.mPrimaryOrientation.getDecoratedEnd(view);
            boolean startInside = viewStart <= end;
            boolean endInside = viewEnd >= start;
            if (startInside && endInside) {
                return layoutManager.getPosition(view);
            }
        }
        return -1;
    }

    /**
     * Walks inward from the first view (direction -1) or the last (any other direction) while each
     * view is focusable and lies strictly before, or strictly after, position in layout order. It
     * returns the last view passed, or null if the first view fails. For example, with direction
     * -1, no reverse layout, focusable positions 3, 5 and 8, and position 7, the view at 5 is
     * returned.
     */
    public View findFocusableView(int position, int direction) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.owner;
        View view = null;
        ArrayList items = this.items;
        if (direction == -1) {
            int size = items.size();
            int index = 0;
            while (index < size) {
                View candidate = (View) items.get(index);
                if (layoutManager.mReverseLayout && layoutManager.getPosition(candidate) <= position
                        || !layoutManager.mReverseLayout && layoutManager.getPosition(candidate) >= position
                        || !candidate.hasFocusable()) {
                    break;
                }
                index++;
                view = candidate;
            }
            return view;
        }
        int index = items.size() - 1;
        while (index >= 0) {
            View candidate = (View) items.get(index);
            if (layoutManager.mReverseLayout && layoutManager.getPosition(candidate) >= position
                    || !layoutManager.mReverseLayout && layoutManager.getPosition(candidate) <= position
                    || !candidate.hasFocusable()) {
                break;
            }
            index--;
            view = candidate;
        }
        return view;
    }

    /**
     * b 1 gets an AltPositionSnapshot pool and any other value a PositionSnapshot pool, each with
     * five slots; cachedStart -1 makes the first addItem or getMedian sort.
     */
    public StaggeredLane(byte b) {
        this.laneType = b;
        switch (b) {
            case 1:
                this.owner = new AltPositionSnapshot[5];
                this.items = new ArrayList<>();
                this.cachedStart = -1;
                return;
            default:
                this.owner = new PositionSnapshot[5];
                this.items = new ArrayList<>();
                this.cachedStart = -1;
                return;
        }
    }
}
