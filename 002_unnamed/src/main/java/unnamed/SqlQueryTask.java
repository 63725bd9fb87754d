/*
 * Computes an Integer once from one of three database operations selected by kind, then caches it
 * for later calls. Kind 0 runs an update with default bindings, kind 1 reads the first value of
 * the first row, and any other kind runs a bound update inside a transaction. Both call and value
 * run the work under this object's lock. runQuery lets checked exceptions out unwrapped.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class SqlQueryTask implements ValueTask {

    /**
     * Set before the query runs, and read and written only inside the synchronized value method.
     */
    public boolean valueComputed;

    public Object cachedValue;

    /**
     * 0 and 1 pick their own branch, and any other value picks the transactional update.
     */
    public final byte kind;

    /**
     * Cast to StatementBase, MemoryCacheImpl or NodeSetter to match kind. A mismatch throws
     * ClassCastException.
     */
    public final WorkerFactory operation;

    public final QueryCriteria args;

    public final Executor executor;

    @Override
    public final Object call() {
        return value();
    }

    /**
     * The lock makes concurrent callers wait, so the query runs at most once per instance.
     */
    @Override
    public final synchronized Object value() {
        if (!valueComputed) {
            valueComputed = true;
            cachedValue = runQuery();
        }
        return cachedValue;
    }

    public SqlQueryTask(WorkerFactory operation, Executor executor, QueryCriteria queryCriteria, byte kind) {
        this.kind = kind;
        this.operation = operation;
        this.args = queryCriteria;
        this.executor = executor;
    }

    public final Integer runQuery() {
        try {
            switch (kind) {
                case 0: {
                    return run_kind_0();
                }
                case 1: {
                    return run_kind_1();
                }
                default:
                    return run_kind_defaultCase();
            }
        } catch (Exception undeclared) {
            // sneakyThrow always throws. Writing throw here only tells the compiler this path does
            // not return.
            throw sneakyThrow(undeclared);
        }
    }

    private Integer run_kind_0() throws Exception {
        StatementBase statementBase = (StatementBase) operation;
        DatabaseSession session = (DatabaseSession) statementBase.session;
        ConnectionConfig connectionConfig = session.context;
        // The connection context must be open before its field codec is used to build SQL.
        connectionConfig.ensureOpen();
        FieldCodec fieldCodec = connectionConfig.fieldCodec;
        SqlWriter sqlWriter = new SqlWriter(fieldCodec);
        String sql = new QueryCompiler((DatabaseSession) statementBase.session, args, sqlWriter, null, false).buildSql();
        // Try-with-resources closes the statement first and the connection second, even on
        // failure.
        try (Connection connection = session.getConnection()) {
            CompositeStatementListener listener = session.context.statementListener;
            try (PreparedStatement statement = statementBase.prepare(sql, connection)) {
                statementBase.bindDefaults(statement);
                // The listener receives the statement and SQL with no bindings before the update
                // runs, then receives the update count.
                listener.afterExecute(statement, sql, null);
                int iExecuteUpdate = statement.executeUpdate();
                listener.onFetchSizeSet(statement, iExecuteUpdate);
                statementBase.onExecuted(statement);
                return iExecuteUpdate;
            }
        } catch (SQLException e) {
            // Only SQLException is wrapped with the SQL text. Other errors propagate unchanged.
            throw new StatementExecutionException(sql, e);
        }
    }

    private Integer run_kind_1() throws Exception {
        MemoryCacheImpl cache = (MemoryCacheImpl) operation;
        DatabaseSession session = (DatabaseSession) cache.session;
        RowReader rowReader = (RowReader) cache.store;
        QueryIterable iterable = new QueryIterable(session, args, rowReader);
        Integer num;
        try {
            // Reads the first element as a ValueBag and casts its first value to Integer. A
            // failure here still closes the iterable, and any close error is attached as
            // suppressed.
            num = (Integer) ((ValueBag) iterable.first()).values[0];
        } catch (Throwable th) {
            try {
                iterable.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        iterable.close();
        return num;
    }

    private Integer run_kind_defaultCase() throws Exception {
        NodeSetter nodeSetter = (NodeSetter) operation;
        DatabaseSession session = (DatabaseSession) nodeSetter.session;
        QueryCompiler compiler = new QueryCompiler(session, args);
        String sql = compiler.buildSql();
        ProviderSupplier provider = session.context.transactionProvider;
        LinkedHashSet requestedClasses = args.requestedClasses;
        // Tracks whether this method began the transaction. Commit and close apply only to a
        // transaction begun here, and an already active transaction is joined and left open.
        boolean startedTransaction = false;
        try {
            Transaction transaction = (Transaction) provider.value;
            if (!transaction.isActive()) {
                transaction.begin();
                startedTransaction = true;
            }
            if (requestedClasses != null) {
                // Requested classes are registered even when an outer transaction is joined.
                transaction.registerAll(requestedClasses);
            }
            int iExecuteUpdate;
            try {
                try (Connection connection = session.getConnection()) {
                    CompositeStatementListener listener = session.context.statementListener;
                    try (PreparedStatement statement = nodeSetter.prepare(sql, connection)) {
                        // Bindings come from the compiler's interceptor. They are bound to the
                        // statement and also passed to the listener.
                        ParameterBindings bindings = (ParameterBindings) compiler.interceptor;
                        nodeSetter.bindParameters(statement, bindings);
                        listener.afterExecute(statement, sql, bindings);
                        iExecuteUpdate = statement.executeUpdate();
                        listener.onFetchSizeSet(statement, iExecuteUpdate);
                        nodeSetter.onExecuted(statement);
                    }
                    // Commit runs before the connection is closed. If commit throws, the catch
                    // below closes the transaction.
                    if (startedTransaction) {
                        transaction.commit();
                    }
                }
            } catch (Throwable th) {
                // Only a transaction begun here is closed here.
                if (startedTransaction) {
                    try {
                        transaction.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                }
                throw th;
            }
            // On success a transaction begun here is closed after commit. An error from this close
            // propagates.
            if (startedTransaction) {
                transaction.close();
            }
            return iExecuteUpdate;
        } catch (SQLException e) {
            throw new StatementExecutionException(sql, e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves without being
        // declared.
        throw (T) thrown;
    }
}
