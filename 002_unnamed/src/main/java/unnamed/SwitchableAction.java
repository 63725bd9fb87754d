/*
 * Packs many unrelated deferred actions into one Function0: the constructor stores a selector byte
 * and a target object, and invoke casts the target to the type the selected branch expects and
 * runs that branch. Most branches hand the target to a static helper or method and return its
 * result, while others update the target's fields, dispatch observers or build values inline and
 * return Unit, null or a computed object. Bytes 0 to 28 each have a branch and any other byte
 * falls to the default, and any exception, checked or not, leaves invoke unchanged through
 * rethrow.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.velvadex.android.activity.login.view.SignUpFragment;
import com.velvadex.android.analytics.SessionStartedManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.prefs.ScreenGlanceCountStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.pelritor.routes.presentation.RoutesActivity;
import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel;

import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemPresenterImpl;
import io.uacf.studio.Studio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zendesk.support.request.RequestActivity;
import zendesk.ui.android.common.retryerror.RetryErrorView;

public final class SwitchableAction implements Function0 {
    public final byte switching_field;
    public final Object ArrayAsCollection;

    public SwitchableAction(byte b, Object object) {
        this.switching_field = b;
        this.ArrayAsCollection = object;
    }

    @Override
    public final Object invoke() {
        try {
            Object result = null;
            // Only byte 20 reassigns target; bytes 19 and 20 leave the switch by break and return
            // it after the switch.
            Object target = this.ArrayAsCollection;
            switch (this.switching_field) {
                case 0:
                    // Each branch casts target to the type its helper expects, so a target of
                    // another type fails with ClassCastException.
                    return RecordSettingsStorage.resolveSettingsPref((RecordSettingsStorage) target);
                case 1:
                    return RecordStatsStorage.resolveStatsPref((RecordStatsStorage) target);
                case 2:
                    return RecordTimer.lazyInit((RecordTimer) target);
                case 3:
                    return RequestActivity.e((RequestActivity) target);
                case 4: {
                    ((RetryErrorView) target).a.a.invoke();
                    return Unit.INSTANCE;
                }
                case 5:
                    return RolloutManager.createScope((RolloutManager) target);
                case 6:
                    // Checked exceptions from call pass through unwrapped via the catch below.
                    return ((Callable) target).call();
                case 7:
                    ((RouteFiltersViewModel) target).onEvent(DefaultFilters.DEFAULT);
                    return Unit.INSTANCE;
                case 8: {
                    Activity activity = (RoutesActivity) target;
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 9:
                    ((BookmarkUpdater) ((ConnectionId) target).bookmarkUpdater.getValue()).update(Boolean.FALSE, "bookmark_changed");
                    return Unit.INSTANCE;
                case 10:
                    ((RoutineFeedItemPresenterImpl) ((RoutineSegmentAdapter) target).getPresenter()).refresh();
                    return Unit.INSTANCE;
                case 11:
                    return SHealthConnectManager.sHealthScopeFor((SHealthConnectManager) target);
                case 12: {
                    LazyValueHolder holder = (LazyValueHolder) target;
                    ValueResolver resolver = holder.resolver;
                    Object value = holder.value;
                    // A null value goes to ErrorUtils.throwIllegalState instead of the resolver;
                    // the resolver receives both the holder and its value.
                    if (value != null) {
                        result = resolver.resolve(holder, value);
                    } else {
                        ErrorUtils.throwIllegalState("Value should be initialized");
                    }
                    return result;
                }
                case 13: {
                    StateWriter writer = ((ResultHolder) target).stateWriter;
                    // Without a StateWriter nothing is written and null is returned.
                    if (writer != null) {
                        Map map = Maps.emptyMap();
                        Pair[] pairs;
                        // Each map entry becomes a Pair of its String key and value, collected
                        // into an array that bundleOf spreads into a new Bundle; an empty map
                        // skips the list and uses a zero-length array.
                        if (map.isEmpty()) {
                            pairs = new Pair[0];
                        } else {
                            ArrayList list = new ArrayList<>(map.size());
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                list.add(TuplesKt.to((String) entry.getKey(), entry.getValue()));
                            }
                            pairs = (Pair[]) list.toArray(new Pair[0]);
                        }
                        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
                        // The writer fills the bundle in place, so emptiness can only be judged
                        // after this call.
                        writer.writeTo(bundle);
                        // an empty bundle is reported as no state
                        if (!bundle.isEmpty()) {
                            result = bundle;
                        }
                    }
                    return result;
                }
                case 14:
                    return ViewHelper.findOwner((StoreOwner) target);
                case 15: {
                    LifecycleHost host = (ComponentHost) target;
                    // Registers a lifecycle observer built with byte 0 and the same host.
                    host.getLifecycle().addObserver(new SwitchableLifecycleObserver((byte) 0, host));
                    return Unit.INSTANCE;
                }
                case 16:
                    return ScreenGlanceCountStorage.resolveGlanceCountPref((ScreenGlanceCountStorage) target);
                case 17: {
                    ViewState state = (ViewState) target;
                    // Stores the mapped source, then mirrors its data, version, source and flags
                    // into a new SnapshotState, or sets snapshotState to null when mapping yields
                    // null.
                    SnapshotSource source = (SnapshotSource) ColorConverter.mapSource(state, SnapshotMapper.MAPPER);
                    state.snapshotSource = source;
                    SnapshotState snapshot = null;
                    if (source != null) {
                        snapshot = new SnapshotState(source.data, source.version, source.source, source.flags);
                    }
                    state.snapshotState = snapshot;
                    return Unit.INSTANCE;
                }
                case 18: {
                    DurationState durationState = (DurationState) target;
                    ScrollAnimator animator = durationState.animator;
                    // With no animator the value resets to 0; otherwise the animator's lazily
                    // computed number is read as a long.
                    durationState.value = animator != null ? ((Number) animator.lazyValue.getValue()).longValue() : 0L;
                    return Unit.INSTANCE;
                }
                case 19:
                    // Returns the target object itself through the shared return after the switch.
                    break;
                case 20: {
                    GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
                    // Replaces target with the result of UiUtils.hashElementTree over the
                    // descriptor and its type parameter descriptors, which is then returned.
                    target = UiUtils.hashElementTree(descriptor, descriptor.typeParameterDescriptors);
                    break;
                }
                case 21:
                    return SessionStartedManager.resolveSharedPref((SessionStartedManager) target);
                case 22: {
                    // Returns null when the size is unspecified or infinite; otherwise the packed
                    // value goes through the holder's converter.
                    SizeHolder holder = (SizeHolder) target;
                    ValueState size = holder.size;
                    // 9205357640488583168L is the packed value of an unspecified size
                    return ((PackedSize) size.getValue()).packedValue != 9205357640488583168L && !PackedSize.isInfinite(((PackedSize) size.getValue()).packedValue)
                            ? holder.converter.convert(((PackedSize) size.getValue()).packedValue) : result;
                }
                case 23: {
                    StatementSource source = (StatementSource) target;
                    String sql = source.getSql();
                    // Compiles the source's SQL text against its database, which must implement
                    // StatementFactory or the cast fails.
                    return ((StatementFactory) source.database).compileStatement(sql);
                }
                case 24:
                    return SignUpFragment.loadGenderSelections((SignUpFragment) target);
                case 25: {
                    PendingContinuation continuation = ((TypedPair) target).second;
                    // Only a continuation whose state is a SuspendMarker is resumed with
                    // Dismissed; TRUE is returned either way.
                    if (continuation.getState() instanceof SuspendMarker) {
                        continuation.resumeWith(DismissState.Dismissed);
                    }
                    return Boolean.TRUE;
                }
                case 26: {
                    ObserverSet observerSet = (ObserverSet) target;
                    // Dispatch runs under observerSet.lock and repeats whenever hasPendingChanges
                    // returns true after a pass.
                    do {
                        synchronized (observerSet.lock) {
                            // The dispatching flag makes a nested call on the same thread, such as
                            // one from an observer, skip dispatch because the monitor is
                            // reentrant; finally clears the flag even if an observer throws.
                            if (!observerSet.dispatching) {
                                observerSet.dispatching = true;
                                try {
                                    ObserverEntryList entries = observerSet.entries;
                                    Object[] elements = entries.elements;
                                    int count = entries.count;
                                    for (int i = 0; i < count; i++) {
                                        // Each entry's changed values go one by one to its
                                        // observer, then are cleared before the next entry.
                                        ObserverEntry entry = (ObserverEntry) elements[i];
                                        ObservedValueSet changed = entry.changedValues;
                                        Function1 observer = entry.observer;
                                        Object[] keys = changed.keys;
                                        long[] metadata = changed.metadata;
                                        // Metadata holds one control byte per slot, eight per
                                        // long, and the scan stops at metadata.length - 2, e.g. a
                                        // four-word array visits groups 0 to 2.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // skip groups that hold no full slot
                                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Gives 8 for groups before lastGroup and 7 for
                                                    // lastGroup itself, since group - lastGroup is
                                                    // negative until then and ~0 >>> 31 is 1.
                                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int j = 0; j < slots; j++) {
                                                        // a low byte below 0x80 marks a full slot
                                                        if ((word & 0xffL) < 128L) {
                                                            // Slot j of group g holds its key at index g*8+j,
                                                            // e.g. group 2 slot 3 is keys[19].
                                                            observer.invoke(keys[(group << 3) + j]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Only lastGroup has fewer than 8 slots, so the scan
                                                    // ends after it.
                                                    if (slots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        changed.clear();
                                    }
                                } finally {
                                    observerSet.dispatching = false;
                                }
                            }
                        }
                    } while (observerSet.hasPendingChanges());
                    return Unit.INSTANCE;
                }
                case 27: {
                    Object[] args = new Object[2];
                    PointValueKey key = (PointValueKey) target;
                    args[0] = key.getPointName();
                    args[1] = key.getValueName();
                    // Joins the point and value names with a dot, e.g. pace and avg give pace.avg.
                    return String.format("%s.%s", Arrays.copyOf(args, 2));
                }
                case 28:
                    return Studio.newScope((Studio) target);
                default:
                    // Every byte not listed above, including any above 28 or negative, lands here,
                    // so the target must be a StudioFormCoachingStateStorage.
                    return StudioFormCoachingStateStorage.resolveStudioGaitCoachingPreferences((StudioFormCoachingStateStorage) target);
            }
            return target;
        } catch (Throwable t) {
            // Every exception from any branch reaches the caller as the same object, not wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions, such as those of Callable.call, without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
