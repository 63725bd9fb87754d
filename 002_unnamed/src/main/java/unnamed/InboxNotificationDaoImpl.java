package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * Builds the SQL per call because the IN list needs one placeholder for each engagement id.
 */
public final class InboxNotificationDaoImpl extends InboxNotificationDao {
    public final RoomDatabase __db;
    public final InboxNotificationEntity executor;

    public InboxNotificationDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.executor = new InboxNotificationEntity(new InsertStatementBinder((byte) 2), new UpdateStatementBinder((byte) 1), (byte) 15);
    }

    @Override
    public final Object markPendingState(String str, List list, String str2, ContinuationImpl contInt) {
        StringBuilder q = FragmentTransactions.newStringBuilder("UPDATE inbox_notification SET pending_state = NULL WHERE user_id = ");
        q.append("?");
        q.append(" AND engagement_id IN (");
        int size = list.size();
        // One ? per id keeps the ids bound as parameters. The same size goes into the statement,
        // so the placeholder count and the bound ids must match.
        ComposerSetters.appendPlaceholders(size, q);
        q.append(")");
        // Clears pending_state only on rows where it still equals str2, so rows given a newer
        // state since are left as they are.
        q.append(" AND pending_state = ");
        q.append("?");
        // The suspended marker is returned as-is so the caller resumes later. Otherwise Unit
        // signals that the update finished.
        Object result = ComposeLayoutNode.performSuspending(contInt, this.__db, false, true, new UpdateStatement((byte) 5, size, q.toString(), str, list, str2));
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByEngagementIds(String str, ArrayList list, ContinuationImpl contInt) {
        StringBuilder q = FragmentTransactions.newStringBuilder("DELETE FROM inbox_notification WHERE user_id = ");
        q.append("?");
        q.append(" AND engagement_id IN (");
        // The placeholder count comes from the same list that is bound, so the two stay in step.
        ComposerSetters.appendPlaceholders(list.size(), q);
        q.append(")");
        Object result = ComposeLayoutNode.performSuspending(contInt, this.__db, false, true, new DispatchingFunction1(q.toString(), str, list, (byte) 13));
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object markDeletedPending(String str, List list, ContInt2 contInt2) {
        // Flags the row for deletion and clears any pending state in one statement.
        StringBuilder q = FragmentTransactions.newStringBuilder("UPDATE inbox_notification SET pending_delete = 1, pending_state = NULL WHERE user_id = ");
        q.append("?");
        q.append(" AND engagement_id IN (");
        ComposerSetters.appendPlaceholders(list.size(), q);
        q.append(")");
        Object result = ComposeLayoutNode.performSuspending(contInt2, this.__db, false, true, new DispatchingFunction1(q.toString(), str, list, (byte) 14));
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final InvalidationFlow observeNotifications(String userId) {
        // Only inbox_notification is tracked, so the flow re-runs the query only when that table
        // is invalidated.
        String[] tables = {"inbox_notification"};
        SwitchedActionFunction function = new SwitchedActionFunction(userId, (byte) 21);
        return new InvalidationFlow(
                    EffectRunner.buffer(this.__db.getInvalidationTracker().createFlow(Arrays.copyOf(tables, 1)), -1),
                    this.__db,
                    function,
                    (byte) 1);
    }
}
