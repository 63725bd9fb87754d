/*
 * Room data access object for the inbox_notification table, keyed by user_id and engagement_id.
 * Writes run through CoroutinesRoom.execute inside an explicit transaction; reads go through
 * queryRows or an observing Flow. All row mapping happens in readRows and all entity binding in
 * bindEntity, so both must follow the same 19-column order. List-based updates build their SQL per
 * call with one placeholder per id and share executeUpdate for binding and running. The mark
 * methods set pending_state and pending_delete, which getPendingDeletes and getPendingStateChanges
 * then select.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class InboxNotificationDaoImpl extends InboxNotificationDao {
    public final RoomDatabase __db;
    /**
     * Room's upsertion adapter tries the INSERT and, when it fails on a uniqueness conflict, runs
     * the UPDATE for that entity instead.
     */
    public final EntityUpsertionAdapter<InboxNotificationEntity> executor;
    private final SharedSQLiteStatement __preparedStmtOfMarkPendingAsUnread;

    public InboxNotificationDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.executor = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<InboxNotificationEntity>(database) {
            @Override
            protected String createQuery() {
                // Columns listed here match bindEntity positions 1 to 19; adding a column means
                // changing both, plus readRows.
                return "INSERT INTO `inbox_notification` (`user_id`,`engagement_id`,`collapse_key`,`state`,`category`,`priority`,`created_at`,`expires_at`,`marked_as_expired`,`body_text`,`body_link`,`primary_image_uri`,`primary_image_link`,`secondary_image_uri`,`secondary_image_link`,`analytic_data`,`pending_state`,`pending_delete`,`hidden_by_collapse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InboxNotificationEntity entity) {
                bindEntity(statement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<InboxNotificationEntity>(database) {
            @Override
            protected String createQuery() {
                // SET uses positions 1 to 19 as in the insert, and the key in the WHERE clause
                // takes 20 and 21.
                return "UPDATE `inbox_notification` SET `user_id` = ?,`engagement_id` = ?,`collapse_key` = ?,`state` = ?,`category` = ?,`priority` = ?,`created_at` = ?,`expires_at` = ?,`marked_as_expired` = ?,`body_text` = ?,`body_link` = ?,`primary_image_uri` = ?,`primary_image_link` = ?,`secondary_image_uri` = ?,`secondary_image_link` = ?,`analytic_data` = ?,`pending_state` = ?,`pending_delete` = ?,`hidden_by_collapse` = ? WHERE `user_id` = ? AND `engagement_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, InboxNotificationEntity entity) {
                bindEntity(statement, entity);
                // The key values are bound after the full row, so an update rewrites every column
                // of the row matching this user and engagement id.
                statement.bindString(20, entity.getUserId());
                statement.bindString(21, entity.getEngagementId());
            }
        });
        // Compiled once and reused across calls through acquire and release.
        this.__preparedStmtOfMarkPendingAsUnread = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows pending deletion stay PENDING; for the rest, both state and pending_state
                // become UNREAD.
                return "UPDATE inbox_notification SET state = 'UNREAD', pending_state = 'UNREAD' WHERE user_id = ? AND state = 'PENDING' AND pending_delete = 0";
            }
        };
    }

    @Override
    public final Object upsertAll(List<InboxNotificationEntity> entities, Continuation<? super Unit> continuation) {
        // The true flag runs the callable in a transaction context. The explicit transaction makes
        // the whole batch all or nothing, since endTransaction without setTransactionSuccessful
        // rolls back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    executor.upsert(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getNotifications(String userId, Continuation<? super List<InboxNotificationEntity>> continuation) {
        return queryRows("SELECT * FROM inbox_notification WHERE user_id = ?", userId, continuation);
    }

    @Override
    public final Object getPendingDeletes(String userId, Continuation<? super List<InboxNotificationEntity>> continuation) {
        return queryRows("SELECT * FROM inbox_notification WHERE user_id = ? AND pending_delete = 1", userId, continuation);
    }

    @Override
    public final Object getPendingStateChanges(String userId, Continuation<? super List<InboxNotificationEntity>> continuation) {
        // Excludes rows already marked for deletion, so a row appears in at most one of the two
        // pending lists.
        return queryRows("SELECT * FROM inbox_notification WHERE user_id = ? AND pending_state IS NOT NULL AND pending_delete = 0", userId, continuation);
    }

    @Override
    public final Object markPendingAsUnread(String userId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // The user id is bound before the transaction starts. The statement is released in
                // the outer finally, so it is returned even if the transaction throws.
                SupportSQLiteStatement _stmt = __preparedStmtOfMarkPendingAsUnread.acquire();
                _stmt.bindString(1, userId);
                try {
                    __db.beginTransaction();
                    try {
                        // The count reflects this UPDATE only; zero means nothing matched.
                        Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfMarkPendingAsUnread.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object markPendingState(String str, List<String> list, String str2, Continuation<? super Unit> contInt) {
        // Example with three ids: the SQL ends IN (?,?,?) AND pending_state = ?. executeUpdate
        // binds userId at 1, the ids at 2 to 4 and str2 at 5, so only rows still holding that
        // pending state are cleared.
        StringBuilder q = StringUtil.newStringBuilder();
        q.append("UPDATE inbox_notification SET pending_state = NULL WHERE user_id = ");
        q.append("?");
        q.append(" AND engagement_id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(q, size);
        q.append(")");
        q.append(" AND pending_state = ");
        q.append("?");
        return executeUpdate(q.toString(), str, list, str2, contInt);
    }

    @Override
    public final Object deleteByEngagementIds(String str, List<String> list, Continuation<? super Unit> contInt) {
        StringBuilder q = StringUtil.newStringBuilder();
        q.append("DELETE FROM inbox_notification WHERE user_id = ");
        q.append("?");
        q.append(" AND engagement_id IN (");
        StringUtil.appendPlaceholders(q, list.size());
        q.append(")");
        // This query has no trailing state placeholder, so null is passed and executeUpdate binds
        // only the user id and the ids.
        return executeUpdate(q.toString(), str, list, null, contInt);
    }

    @Override
    public final Object markDeletedPending(String str, List<String> list, Continuation<? super Unit> contInt2) {
        StringBuilder q = StringUtil.newStringBuilder();
        // Marking for delete also clears any pending state, which moves the row out of
        // getPendingStateChanges and into getPendingDeletes.
        q.append("UPDATE inbox_notification SET pending_delete = 1, pending_state = NULL WHERE user_id = ");
        q.append("?");
        q.append(" AND engagement_id IN (");
        StringUtil.appendPlaceholders(q, list.size());
        q.append(")");
        return executeUpdate(q.toString(), str, list, null, contInt2);
    }

    @Override
    public final Flow<List<InboxNotificationEntity>> observeNotifications(String userId) {
        String[] tables = {"inbox_notification"};
        // Acquired once for the flow's lifetime: every re-run reads through the same bound
        // statement, which is released only when the callable is finalized, not after each query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM inbox_notification WHERE user_id = ?", 1);
        _statement.bindString(1, userId);
        // Not run in a transaction; Room re-runs the callable whenever the listed
        // inbox_notification table is invalidated.
        return CoroutinesRoom.createFlow(__db, false, tables, new Callable<List<InboxNotificationEntity>>() {
            @Override
            public List<InboxNotificationEntity> call() {
                return readRows(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /** Binds the user id, the ids of the IN list and, when given, the trailing pending state, then runs the statement. */
    private Object executeUpdate(String sql, String userId, List<String> ids, String pendingState, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // A fresh statement is compiled on each call because the SQL changes with the
                // number of ids. After the loop, _argIndex is 2 plus ids.size(), the slot for the
                // optional pending state.
                SupportSQLiteStatement _stmt = __db.compileStatement(sql);
                int _argIndex = 1;
                _stmt.bindString(_argIndex, userId);
                _argIndex = 2;
                for (String id : ids) {
                    _stmt.bindString(_argIndex, id);
                    _argIndex++;
                }
                if (pendingState != null) {
                    _stmt.bindString(_argIndex, pendingState);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private Object queryRows(String sql, String userId, Continuation<? super List<InboxNotificationEntity>> continuation) {
        // Every caller binds exactly one argument, the user id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindString(1, userId);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InboxNotificationEntity>>() {
            @Override
            public List<InboxNotificationEntity> call() {
                try {
                    return readRows(_statement);
                } finally {
                    // Released in finally, so the pooled query is returned whether reading
                    // succeeds or throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    private List<InboxNotificationEntity> readRows(RoomSQLiteQuery statement) {
        // Column indexes are looked up by name once before the loop; a missing column throws
        // instead of reading a wrong slot.
        Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            int userId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int engagementId = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement_id");
            int collapseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "collapse_key");
            int state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int priority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int expiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
            int markedAsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_as_expired");
            int bodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
            int bodyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "body_link");
            int primaryImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_uri");
            int primaryImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_link");
            int secondaryImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_uri");
            int secondaryImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_image_link");
            int analyticData = CursorUtil.getColumnIndexOrThrow(_cursor, "analytic_data");
            int pendingState = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_state");
            int pendingDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_delete");
            int hiddenByCollapse = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_by_collapse");
            // Capacity is sized from the row count; no rows gives an empty list, never null.
            List<InboxNotificationEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // user_id, engagement_id and state are read without a null check. The other text
                // columns map SQL NULL to null, and integer flags become true for any nonzero
                // value.
                _result.add(new InboxNotificationEntity(
                        _cursor.getString(userId),
                        _cursor.getString(engagementId),
                        _cursor.isNull(collapseKey) ? null : _cursor.getString(collapseKey),
                        _cursor.getString(state),
                        _cursor.isNull(category) ? null : _cursor.getString(category),
                        _cursor.getInt(priority) != 0,
                        _cursor.getLong(createdAt),
                        _cursor.getLong(expiresAt),
                        _cursor.getInt(markedAsExpired) != 0,
                        _cursor.isNull(bodyText) ? null : _cursor.getString(bodyText),
                        _cursor.isNull(bodyLink) ? null : _cursor.getString(bodyLink),
                        _cursor.isNull(primaryImageUri) ? null : _cursor.getString(primaryImageUri),
                        _cursor.isNull(primaryImageLink) ? null : _cursor.getString(primaryImageLink),
                        _cursor.isNull(secondaryImageUri) ? null : _cursor.getString(secondaryImageUri),
                        _cursor.isNull(secondaryImageLink) ? null : _cursor.getString(secondaryImageLink),
                        _cursor.isNull(analyticData) ? null : _cursor.getString(analyticData),
                        _cursor.isNull(pendingState) ? null : _cursor.getString(pendingState),
                        _cursor.getInt(pendingDelete) != 0,
                        _cursor.getInt(hiddenByCollapse) != 0));
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is freed even if a row fails to map.
            _cursor.close();
        }
    }

    /**
     * Booleans are stored as 1 or 0, matching the != 0 reads in readRows.
     */
    private static void bindEntity(SupportSQLiteStatement statement, InboxNotificationEntity entity) {
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getEngagementId());
        bindNullable(statement, 3, entity.getCollapseKey());
        statement.bindString(4, entity.getState());
        bindNullable(statement, 5, entity.getCategory());
        statement.bindLong(6, entity.getPriority() ? 1 : 0);
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getExpiresAt());
        statement.bindLong(9, entity.getMarkedAsExpired() ? 1 : 0);
        bindNullable(statement, 10, entity.getBodyText());
        bindNullable(statement, 11, entity.getBodyLink());
        bindNullable(statement, 12, entity.getPrimaryImageUri());
        bindNullable(statement, 13, entity.getPrimaryImageLink());
        bindNullable(statement, 14, entity.getSecondaryImageUri());
        bindNullable(statement, 15, entity.getSecondaryImageLink());
        bindNullable(statement, 16, entity.getAnalyticData());
        bindNullable(statement, 17, entity.getPendingState());
        statement.bindLong(18, entity.getPendingDelete() ? 1 : 0);
        statement.bindLong(19, entity.getHiddenByCollapse() ? 1 : 0);
    }

    /**
     * Null strings are bound as SQL NULL, so optional columns store NULL and read back as null in
     * readRows.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
