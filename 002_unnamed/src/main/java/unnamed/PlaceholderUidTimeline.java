/*
 * Translates uids in both directions around a wrapped Timeline. Outgoing period uids equal to
 * periodUid come back as PLACEHOLDER_UID, and an incoming PLACEHOLDER_UID is turned back into
 * periodUid before the lookup, so callers holding the placeholder still find the period. A window
 * whose uid equals windowUid is reported with WindowHolder.SINGLE_UID instead.
 */
package unnamed;

// Replaces the wrapped timeline's window and period uids with placeholder uids.
public final class PlaceholderUidTimeline extends DelegatingIndexer {
    public static final Object PLACEHOLDER_UID = new Object();
    public final Object windowUid;
    public final Object periodUid;

    public PlaceholderUidTimeline(Timeline timeline, Object obj, Object obj2) {
        super(timeline);
        this.windowUid = obj;
        this.periodUid = obj2;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        Timeline timeline = this.timeline;
        // The match is by identity. With a null periodUid, the placeholder is passed to the
        // wrapped timeline unchanged.
        if (PLACEHOLDER_UID == obj && this.periodUid != null) {
            obj = this.periodUid;
        }
        return timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final PeriodState getPeriod(int i, PeriodState period, boolean z) {
        this.timeline.getPeriod(i, period, z);
        // The uid is swapped only when the caller's boolean flag is true.
        if (EqualityUtil.areEqual(period.value, this.periodUid) && z) {
            period.value = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object uidOfPeriod = this.timeline.getUidOfPeriod(i);
        return EqualityUtil.areEqual(uidOfPeriod, this.periodUid) ? PLACEHOLDER_UID : uidOfPeriod;
    }

    @Override
    public final WindowHolder getWindow(int i, WindowHolder window, long j) {
        this.timeline.getWindow(i, window, j);
        if (EqualityUtil.areEqual(window.uid, this.windowUid)) {
            window.uid = WindowHolder.SINGLE_UID;
        }
        return window;
    }
}
