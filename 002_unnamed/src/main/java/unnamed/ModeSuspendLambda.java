/*
 * Three-argument suspend lambda with two modes that share one class. invoke never runs on the
 * receiving instance. It builds a fresh lambda with the same mode and owner, stores the first two
 * arguments in first and second, takes the third as the continuation and runs invokeSuspend. Mode
 * 0 turns inbox notification entities into notifications and filters them against the current
 * time. Mode 1 chooses the better of two ranked values for a load type.
 */
package unnamed;

import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl;
import com.pelritor.notificationinbox.data.SystemInboxClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ModeSuspendLambda extends SuspendLambda implements Function3 {
    public Object first;
    public Object second;
    public final byte mode;
    public final Object owner;

    public ModeSuspendLambda(byte mode, Continuation continuation, Object owner) {
        super(3, continuation);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        byte mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                // A new instance per call keeps first and second from being shared between
                // concurrent invocations.
                ModeSuspendLambda observedLambdaSuspendLambda = new ModeSuspendLambda((byte) 0, (Continuation) third, (NotificationInboxRepositoryImpl) owner);
                observedLambdaSuspendLambda.first = (List) first;
                observedLambdaSuspendLambda.second = (NotificationInboxFilter) second;
                Unit unit = Unit.INSTANCE;
                return observedLambdaSuspendLambda.invokeSuspend(unit);
            default:
                RankedValue rankedValue = (RankedValue) first;
                RankedValue rankedValue2 = (RankedValue) second;
                ModeSuspendLambda observedLambdaSuspendLambda2 = new ModeSuspendLambda((byte) 1, (Continuation) third, (LoadType2) owner);
                observedLambdaSuspendLambda2.first = rankedValue;
                observedLambdaSuspendLambda2.second = rankedValue2;
                Unit unit2 = Unit.INSTANCE;
                return observedLambdaSuspendLambda2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                Iterable<InboxNotificationEntity> iterable = (List) this.first;
                NotificationInboxFilter notificationInboxFilter = (NotificationInboxFilter) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(obj);
                // The list is presized through collectionSizeOrDefault, with 10 as the default
                // size.
                ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(iterable, 10));
                for (InboxNotificationEntity entity : iterable) {
                    arrayList.add(LayoutSolver.toInboxNotification(entity));
                }
                ((SystemInboxClock) ((NotificationInboxRepositoryImpl) owner).clock).getClass();
                return NotificationFilterUtil.applyFilter(arrayList, notificationInboxFilter, System.currentTimeMillis());
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(obj);
                RankedValue rankedValue = (RankedValue) this.first;
                RankedValue rankedValue2 = (RankedValue) this.second;
                LoadType2 loadType2 = (LoadType2) owner;
                rankedValue2.getClass();
                rankedValue.getClass();
                // rank belongs to the second value and otherRank to the first. Example: ranks 5
                // and 3 keep the second value, ranks 3 and 5 keep the first, and ranks 4 and 4
                // leave the choice to AppUtils.isPreferred, with the second value's payload passed
                // first.
                int rank = rankedValue2.rank;
                int otherRank = rankedValue.rank;
                boolean preferSecond = true;
                if (rank <= otherRank) {
                    preferSecond = rank < otherRank ? false : AppUtils.isPreferred(rankedValue2.value, rankedValue.value, loadType2);
                }
                return preferSecond ? rankedValue2 : rankedValue;
        }
    }
}
