/*
 * Models a media timeline as windows, each covering a range of periods. The base class reports one
 * window and one period whose uid is the placeholder, and subclasses override the counts and the
 * getWindow and getPeriod fillers. Lookups fill and return TimelineWindow and TimelinePeriod
 * objects supplied by the caller. The navigation methods step through window indices under three
 * modes: 0 stops at the end, 1 repeats the same index, and 2 wraps around. equals and hashCode
 * compare every window, every period and the mode-0 traversal order.
 */
package unnamed;

import android.util.Pair;

import java.util.Objects;

public abstract class MediaTimeline {
    /**
     * Shared instance of the empty subclass.
     */
    public static final EmptyMediaTimeline EMPTY = new EmptyMediaTimeline();

    static {
        KeyEncoder.encode(0);
        KeyEncoder.encode(1);
        KeyEncoder.encode(2);
    }

    /**
     * -1 is the "no window" value that every navigation method in this class uses.
     */
    public int getFirstWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    public int getIndexOfPeriod(Object obj) {
        // Only the placeholder uid maps to period 0, and any other object gives -1.
        return obj == PlaceholderTimelineWrapper.PLACEHOLDER ? 0 : -1;
    }

    public int getLastWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    public int getPeriodCount() {
        return 1;
    }

    public Object getUidOfPeriod(int i) {
        return PlaceholderTimelineWrapper.PLACEHOLDER;
    }

    public int getWindowCount() {
        return 1;
    }

    @Override
    public final int hashCode() {
        // Scratch objects are reused for every window and period lookup instead of being allocated
        // once per index.
        TimelineWindow timelineWindow = new TimelineWindow();
        TimelinePeriod timelinePeriod = new TimelinePeriod();
        // Seeds the hash with 217 plus the window count, then folds in each window's hash after
        // multiplying by 31. A one-window timeline therefore starts at 218.
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, timelineWindow, 0).hashCode();
        }
        // Folds in the period count and then every period's hash. Periods are fetched with the
        // flag true so that their ids and uids take part.
        int periodCount = getPeriodCount() + (windowCount * 31);
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, timelinePeriod, true).hashCode();
        }
        // Mixes in the window indices in mode-0 order, stopping when getNextWindowIndex returns
        // -1. For a single window only index 0 is added.
        int firstWindowIndex = getFirstWindowIndex(true);
        while (firstWindowIndex != -1) {
            periodCount = (periodCount * 31) + firstWindowIndex;
            firstWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
        }
        return periodCount;
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final void populateWindow(int i, TimelineWindow timelineWindow) {
        getWindow(i, timelineWindow, 0);
    }

    public int getNextWindowIndex(int i, int i2, boolean z) {
        // With three windows, the next index after 2 is -1 in mode 0, 0 in mode 2, and 2 in mode
        // 1. Any other mode goes to throwIllegalState.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    StreamingAudioRecord.throwIllegalState();
                    return 0;
                } else if (i == getLastWindowIndex(z)) {
                    return getFirstWindowIndex(z);
                } else {
                    return i + 1;
                }
            }
        } else if (i == getLastWindowIndex(z)) {
            return -1;
        } else {
            return i + 1;
        }
        // Only mode 1 reaches this line, which repeats the current window.
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaTimeline) {
                MediaTimeline other = (MediaTimeline) obj;
                // Both counts must match before the element-by-element comparison. An argument
                // that is not a MediaTimeline returns false.
                if (other.getWindowCount() == getWindowCount() && other.getPeriodCount() == getPeriodCount()) {
                    TimelineWindow timelineWindow = new TimelineWindow();
                    TimelinePeriod timelinePeriod = new TimelinePeriod();
                    TimelineWindow otherWindow = new TimelineWindow();
                    TimelinePeriod otherPeriod = new TimelinePeriod();
                    for (int i = 0; i < getWindowCount(); i++) {
                        if (!getWindow(i, timelineWindow, 0).equals(other.getWindow(i, otherWindow, 0))) {
                            return false;
                        }
                    }
                    for (int i2 = 0; i2 < getPeriodCount(); i2++) {
                        if (!getPeriod(i2, timelinePeriod, true).equals(other.getPeriod(i2, otherPeriod, true))) {
                            return false;
                        }
                    }
                    int firstWindowIndex = getFirstWindowIndex(true);
                    if (firstWindowIndex != other.getFirstWindowIndex(true)) {
                        return false;
                    }
                    int lastWindowIndex = getLastWindowIndex(true);
                    if (lastWindowIndex != other.getLastWindowIndex(true)) {
                        return false;
                    }
                    // Walks both timelines in mode 0, from the shared first index to the shared
                    // last index, and requires every step to agree.
                    while (firstWindowIndex != lastWindowIndex) {
                        int nextWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
                        if (nextWindowIndex != other.getNextWindowIndex(firstWindowIndex, 0, true)) {
                            return false;
                        }
                        firstWindowIndex = nextWindowIndex;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getNextPeriodIndex(int i, TimelinePeriod timelinePeriod, TimelineWindow timelineWindow, int i2, boolean z) {
        // Finds the window that holds period i. If i is not that window's last period, the answer
        // is i + 1. Otherwise it returns the first period of the next window under mode i2, or -1
        // when there is no next window.
        int i3 = getPeriod(i, timelinePeriod, false).windowIndex;
        if (getWindow(i3, timelineWindow, 0).lastPeriodIndex != i) {
            return i + 1;
        }
        int nextWindowIndex = getNextWindowIndex(i3, i2, z);
        if (nextWindowIndex == -1) {
            return -1;
        }
        return getWindow(nextWindowIndex, timelineWindow, 0).firstPeriodIndex;
    }

    public TimelinePeriod getPeriod(int i, TimelinePeriod timelinePeriod, boolean z) {
        // When z is true, the period receives id 0 and the placeholder uid. When z is false, both
        // are left null.
        Integer id = z ? Integer.valueOf(0) : null;
        Object uid = z ? PlaceholderTimelineWrapper.PLACEHOLDER : null;
        PeriodExtras defaultExtras = PeriodExtras.DEFAULT;
        timelinePeriod.set(id, uid, 0, -9223372036854775807L, 0L, true);
        return timelinePeriod;
    }

    public TimelinePeriod getPeriodByUid(Object obj, TimelinePeriod timelinePeriod) {
        // Maps the uid to an index, then fetches that period with its id and uid filled in.
        return getPeriod(getIndexOfPeriod(obj), timelinePeriod, true);
    }

    /**
     * Mirrors getNextWindowIndex: mode 0 returns -1 before the first window, mode 2 wraps from the
     * first window to the last, and mode 1 returns i. The bounds are always looked up with the
     * flag false.
     */
    public int getPreviousWindowIndex(int i, int i2) {
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    StreamingAudioRecord.throwIllegalState();
                    return 0;
                } else if (i == getFirstWindowIndex(false)) {
                    return getLastWindowIndex(false);
                } else {
                    return i - 1;
                }
            }
        } else if (i == getFirstWindowIndex(false)) {
            return -1;
        } else {
            return i - 1;
        }
        return i;
    }

    public TimelineWindow getWindow(int i, TimelineWindow timelineWindow, long j) {
        // Subclasses override this to fill the window, and the base version throws for every
        // index.
        throw new IndexOutOfBoundsException();
    }

    public final Pair getPeriodPosition(TimelineWindow timelineWindow, TimelinePeriod timelinePeriod, int i, long j) {
        Pair periodPositionUs = getPeriodPositionUs(timelineWindow, timelinePeriod, i, j, 0);
        // Unlike getPeriodPositionUs, this form never returns null. A null result, from an unset
        // position with no default, throws NullPointerException.
        Objects.requireNonNull(periodPositionUs);
        return periodPositionUs;
    }

    public final Pair getPeriodPositionUs(TimelineWindow timelineWindow, TimelinePeriod timelinePeriod, int i, long j, long j2) {
        ArrangementValues.checkIndex(i, getWindowCount());
        getWindow(i, timelineWindow, j2);
        // An unset requested position falls back to the window's default. If the default is also
        // unset, no position can be computed and null is returned.
        if (j == -9223372036854775807L) {
            j = timelineWindow.defaultPositionUs;
            if (j == -9223372036854775807L) {
                return null;
            }
        }
        int i2 = timelineWindow.firstPeriodIndex;
        getPeriod(i2, timelinePeriod, false);
        // Advances while the next period starts at or before j, stopping on the period that
        // contains j. For periods starting at 0 and 5000 with j = 7000, it ends on the second
        // period.
        while (i2 < timelineWindow.lastPeriodIndex && timelinePeriod.positionInWindowUs != j) {
            int i3 = i2 + 1;
            if (getPeriod(i3, timelinePeriod, false).positionInWindowUs > j) {
                break;
            }
            i2 = i3;
        }
        getPeriod(i2, timelinePeriod, true);
        // Converts j to a position within the period and, when the duration is known, clamps it to
        // 0 through duration - 1. With j = 7000 and a period that starts at 5000 and lasts 1500,
        // the result is 1499.
        long j3 = j - timelinePeriod.positionInWindowUs;
        long j4 = timelinePeriod.durationUs;
        if (j4 != -9223372036854775807L) {
            j3 = Math.min(j3, j4 - 1);
        }
        long max = Math.max(0, j3);
        Object obj = timelinePeriod.id;
        // Calling getClass acts as a null check, so a period without an id throws
        // NullPointerException.
        obj.getClass();
        return Pair.create(obj, Long.valueOf(max));
    }
}
