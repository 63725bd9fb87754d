package unnamed;

import android.util.Pair;

/**
 * A structure of media made of windows, each of which spans a range of periods.
 */
public abstract class Timeline {

    /**
     * An empty timeline.
     */
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    /**
     * Returns whether the timeline is empty.
     */
    public final boolean isEmpty() {
        // Emptiness depends on the window count alone, not on the period count.
        return getWindowCount() == 0;
    }

    /**
     * Returns the number of windows in the timeline.
     */
    public int getWindowCount() {
        // The defaults below describe one window holding a single period whose uid is the
        // placeholder.
        return 1;
    }

    /**
     * Returns the index of the period with the given uid, or -1 if there is none.
     */
    public int getIndexOfPeriod(Object uid) {
        // Only the placeholder uid resolves, to index 0.
        return uid == PlaceholderUidTimeline.PLACEHOLDER_UID ? 0 : -1;
    }

    /**
     * Populates a {@link WindowHolder} for the window with the given index. Throws
     * {@link IndexOutOfBoundsException} unless overridden.
     */
    public WindowHolder getWindow(int windowIndex, WindowHolder windowHolder, long defaultPositionUs) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Populates the window with the given index, using a default position of 0.
     */
    public final void getWindowWithoutPosition(int i, WindowHolder windowHolder) {
        getWindow(i, windowHolder, 0L);
    }

    /**
     * Returns the number of periods in the timeline.
     */
    public int getPeriodCount() {
        return 1;
    }

    /**
     * Returns the uid of the period with the given index in the timeline.
     */
    public Object getUidOfPeriod(int i) {
        return PlaceholderUidTimeline.PLACEHOLDER_UID;
    }

    /**
     * Returns the index of the first window, or -1 if the timeline is empty.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /**
     * Returns the index of the last window, or -1 if the timeline is empty.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Returns the index of the window after the given one for the given repeat mode, or -1 if
     * there is none.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Mode 1 stays on the same window, mode 2 wraps from the last window to the first, and
        // mode 0 returns -1 after the last window.
        switch (repeatMode) {
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? getFirstWindowIndex(shuffleModeEnabled)
                        : windowIndex + 1;
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            default:
                Unreachable.fail();
                return 0;
        }
    }

    /**
     * Returns the index of the window before the given one for the given repeat mode, or -1 if
     * there is none.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Mirrors getNextWindowIndex: mode 2 wraps from the first window to the last, and mode 0
        // returns -1 before the first window.
        switch (repeatMode) {
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                        ? getLastWindowIndex(shuffleModeEnabled)
                        : windowIndex - 1;
            case 0:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1 : windowIndex - 1;
            default:
                Unreachable.fail();
                return 0;
        }
    }

    /**
     * Populates a {@link PeriodState} for the period with the given index. The key and value are
     * only set when {@code setIds} is true, otherwise they are null.
     *
     * @return The populated {@link PeriodState}, for convenience.
     */
    public PeriodState getPeriod(int periodIndex, PeriodState periodHolder, boolean setIds) {
        // When setIds is false, key and value stay null, so callers that only need timing skip the
        // id lookup.
        Object key = setIds ? 0 : null;
        Object value = setIds ? PlaceholderUidTimeline.PLACEHOLDER_UID : null;
        PeriodGroups groups = PeriodGroups.DEFAULT;
        periodHolder.key = key;
        periodHolder.value = value;
        periodHolder.count = 0;
        // This value is Long.MIN_VALUE + 1, the marker that getPeriodPositionUs treats as "no
        // position".
        periodHolder.startTimeUs = -9223372036854775807L;
        periodHolder.endTimeUs = 0L;
        periodHolder.groups = groups;
        periodHolder.isValid = true;
        return periodHolder;
    }

    /**
     * Populates a {@link PeriodState} for the period with the given uid.
     */
    public PeriodState getPeriodByUid(Object uid, PeriodState periodHolder) {
        // An unknown uid gives index -1, which is passed to getPeriod unchanged.
        return getPeriod(getIndexOfPeriod(uid), periodHolder, true);
    }

    /**
     * Calls {@link #getPeriodPositionUs(WindowHolder, PeriodState, int, long, long)} with a zero
     * default position projection.
     */
    public final Pair getPeriodPosition(WindowHolder win, PeriodState per, int windowIndex, long windowPositionUs) {
        Pair periodPositionUs = getPeriodPositionUs(win, per, windowIndex, windowPositionUs, 0L);
        // Throws NullPointerException instead of returning null when neither the given position
        // nor the window's default position is set.
        periodPositionUs.getClass();
        return periodPositionUs;
    }

    /**
     * Returns the value of the period holding the given window position and the position within
     * that period, or null if no position is given and the window has no default position.
     */
    public final Pair getPeriodPositionUs(
            WindowHolder windowHolder,
            PeriodState periodHolder,
            int windowIndex,
            long windowPositionUs,
            long defaultPositionProjectionUs) {
        ComposeLayoutNode.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, windowHolder, defaultPositionProjectionUs);
        // An unset position falls back to the window default; if that is unset as well, the result
        // is null.
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = windowHolder.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = windowHolder.firstPeriodIndex;
        getPeriod(periodIndex, periodHolder, false);
        // Walks forward to the last period whose endTimeUs is not past the position. For example,
        // with endTimeUs values 0, 5000 and 9000 and a position of 6000, the walk stops at the
        // second period and the position within it is 1000.
        while (periodIndex < windowHolder.lastPeriodIndex && periodHolder.endTimeUs != windowPositionUs) {
            int nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, periodHolder, false).endTimeUs > windowPositionUs) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        // Read again with ids set, because the loop may have left the holder filled with the next
        // period and with no value.
        getPeriod(periodIndex, periodHolder, true);
        long periodPositionUs = windowPositionUs - periodHolder.endTimeUs;
        Object value = periodHolder.value;
        // Throws NullPointerException if the period has no value.
        value.getClass();
        return Pair.create(value, periodPositionUs);
    }

    /**
     * Returns the index of the period after the given one, or -1 if there is none.
     */
    public final int getNextPeriodIndex(
            int periodIndex,
            PeriodState periodHolder,
            WindowHolder windowHolder,
            int repeatMode,
            boolean shuffleModeEnabled) {
        // The count field of the period carries the index of its window.
        int windowIndex =
                getPeriod(periodIndex, periodHolder, /* setIds= */ false).count;
        // From the last period of a window, the next period is the first period of the next window
        // under the repeat mode, or -1 if there is no next window.
        if (getWindow(windowIndex, windowHolder, 0L).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, windowHolder, 0L).firstPeriodIndex;
        }
        return periodIndex + 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timeline)) {
            return false;
        }
        Timeline timeline = (Timeline) other;
        if (timeline.getWindowCount() != getWindowCount() || timeline.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        // Each timeline gets its own holders so that reading one does not overwrite the other
        // before equals runs.
        WindowHolder window = new WindowHolder();
        PeriodState period = new PeriodState();
        WindowHolder window2 = new WindowHolder();
        PeriodState period2 = new PeriodState();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window, 0L)
                    .equals(timeline.getWindow(i, window2, 0L))) {
                return false;
            }
        }
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            if (!getPeriod(i2, period, true)
                    .equals(timeline.getPeriod(i2, period2, true))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        WindowHolder window = new WindowHolder();
        PeriodState period = new PeriodState();
        // Seeded with 217 plus the window count, then folded with factor 31 and int wraparound. A
        // timeline with no windows and no periods hashes to 217 * 31 + 0 = 6727.
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, window, 0L).hashCode();
        }
        int periodCount = (windowCount * 31) + getPeriodCount();
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, period, true).hashCode();
        }
        return periodCount;
    }
}
