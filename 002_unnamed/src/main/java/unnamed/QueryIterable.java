/*
 * Runs a query built from criteria on a JDBC connection and exposes its rows through ResultCursor
 * iterators. Each iterator call builds the SQL, picks a plain or prepared statement depending on
 * whether there are bound parameters, binds those through the session's value mapping, and
 * registers the cursor in openCursors. close marks the iterable closed once and closes every
 * registered cursor, after which iterator refuses to run. toList, first, firstOrNull and
 * toCollection each open their own cursor and close it when done, including on failure.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class QueryIterable implements CriteriaHolder, QueryResult, Iterable {
    /**
     * Holds the SQL most recently built by iterator; it goes into the exception when execution
     * fails.
     */
    public String sql;
    /**
     * Used only to size the list built by toList.
     */
    public final Integer limit;
    /**
     * Holds cursors opened by iterator until close drains them; the queue is concurrent, so close
     * can poll while other threads add.
     */
    public final ConcurrentLinkedQueue openCursors;
    public final AtomicBoolean closed;
    public final QueryCriteria criteria;
    public final DatabaseSession session;
    public final ResultMapper resultMapper;
    public final Set declaredSet;
    /**
     * Used as the JDBC fetch size; null becomes 0.
     */
    public final Integer fetchSize;
    /**
     * False when the connection is a SharedConnection; the value is passed to each cursor.
     */
    public boolean ownsConnection;

    public QueryIterable(DatabaseSession session, QueryCriteria criteria, ResultMapper resultMapper) {
        this.limit = criteria.limit;
        this.openCursors = new ConcurrentLinkedQueue();
        this.closed = new AtomicBoolean();
        this.criteria = criteria;
        this.session = session;
        this.resultMapper = resultMapper;
        this.declaredSet = criteria.declaredSet;
        this.fetchSize = criteria.limit;
        this.ownsConnection = true;
    }

    @Override
    public final QueryCriteria getCriteria() {
        return this.criteria;
    }

    @Override
    public final ResultCursor iterator() {
        // Refuses to open a cursor once close has run.
        boolean z = this.closed.get();
        if (z) {
            IllegalStates.throwIllegalState();
            return null;
        }
        Statement stmt = null;
        try {
            QueryCriteria item = this.criteria;
            QueryBuilder jsVar = new QueryBuilder(this.session, item);

            this.sql = jsVar.buildSql();
            BoundParameters parameters = (BoundParameters) jsVar.interceptor;
            ArrayList paramPermList = parameters.expressions;
            // The statement is prepared only when the built SQL has bound expressions; with none,
            // a plain Statement runs the SQL text directly.
            boolean shouldCacheStatement = paramPermList.size() != 0;
            DatabaseSession entityMetadata = this.session;
            Connection conn = entityMetadata.getConnection();
            this.ownsConnection = !(conn instanceof SharedConnection);
            if (shouldCacheStatement) {
                // 1003 and 1007 are the JDBC constants TYPE_FORWARD_ONLY and CONCUR_READ_ONLY, so
                // the result set can be read once, forward, without updates.
                stmt = conn.prepareStatement(this.sql, 1003, 1007);
            } else {
                stmt = conn.createStatement(1003, 1007);
            }
            Integer fsize = this.fetchSize;
            int f = fsize != null ? fsize.intValue() : 0;
            stmt.setFetchSize(f);
            CompositeStatementListener edVar = this.session.context.statementListener;
            edVar.beforeExecute(stmt, this.sql, parameters);
            boolean isSimpleStatement = paramPermList.size() == 0;
            ResultSet rSet;
            if (isSimpleStatement) {
                rSet = stmt.executeQuery(this.sql);
            } else {
                PreparedStatement preparedStmt = (PreparedStatement) stmt;
                ValueMapping mapping = this.session.context.valueMapping;
                // Binds values in expression order; index is increased before write because JDBC
                // parameters start at 1, so the first value goes to index 1.
                int index = 0;
                while (index < paramPermList.size()) {
                    QueryExpression expression = (QueryExpression) paramPermList.get(index);
                    Object value = parameters.values.get(index);
                    if (expression instanceof AttributeMarker) {
                        AttributeInfo attribute = (AttributeInfo) expression;
                        // Binds a referenced entity by the value of its referenced attribute.
                        if (attribute.isAssociation() && (attribute.referencing || attribute.referenced) && value != null
                                && expression.getValueType().isAssignableFrom(value.getClass())) {
                            // The check above requires a non-null value that is an instance of the
                            // expression's value type, so a value that is already a plain key is
                            // bound unchanged.
                            AttributeRef referenced = AttributeResolver.resolve(attribute.referencedType);
                            value = ((EntityProxy) ((AttributeInfo) referenced).declaringType.proxyProvider.apply(value)).get(referenced, false);
                        }
                    }
                    index++;
                    ((ValueWriter) mapping).write(expression, preparedStmt, index, value);
                }
                rSet = preparedStmt.executeQuery();
            }
            // The listener is told the statement is closing right after execution, before the
            // cursor is handed out.
            edVar.onStatementClose(stmt);
            ResultCursor allResult = new ResultCursor(this.resultMapper, rSet, this.declaredSet, this.ownsConnection);
            // Registers the cursor so that close on this iterable can close it later.
            this.openCursors.add(allResult);
            return allResult;
        } catch (Exception e) {
            // Wraps any failure together with the SQL text, then closes the statement and its
            // connection; errors from closing are added as suppressed when suppression is enabled,
            // or otherwise printed.
            StatementException jdbcException = new StatementException(this.sql, e);
            if (stmt != null) {
                Connection connection = null;
                try {
                    // Asks for the connection before closing the statement, since JDBC methods on
                    // a closed statement throw.
                    connection = stmt.getConnection();
                } catch (SQLException e2) {
                    if (StatementException.suppressionEnabled) {
                        jdbcException.addSuppressed(e2);
                    }
                }
                try {
                    LongHashBuilder.closeResource(stmt);
                } catch (Exception e3) {
                    if (StatementException.suppressionEnabled) {
                        jdbcException.addSuppressed(e3);
                    } else {
                        e3.printStackTrace();
                    }
                }
                if (connection != null) {
                    try {
                        LongHashBuilder.closeResource(connection);
                    } catch (Exception e4) {
                        if (StatementException.suppressionEnabled) {
                            jdbcException.addSuppressed(e4);
                        } else {
                            e4.printStackTrace();
                        }
                    }
                }
            }
            throw rethrow(jdbcException);
        }
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first call drain the queue; later calls do nothing.
        if (this.closed.compareAndSet(false, true)) {
            ConcurrentLinkedQueue concurrentLinkedQueue = this.openCursors;
            ResultCursor cursor = (ResultCursor) concurrentLinkedQueue.poll();
            while (cursor != null) {
                cursor.close();
                cursor = (ResultCursor) concurrentLinkedQueue.poll();
            }
        }
    }

    @Override
    public final List toList() {
        // Pre-sizes the list to the limit when one is set, then returns a read-only view of it.
        Integer num = this.limit;
        ArrayList arrayList = num == null ? new ArrayList() : new ArrayList(num.intValue());
        toCollection(arrayList);
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public final Object first() {
        // Calls next without checking hasNext, so an empty result gives whatever the cursor's next
        // does; firstOrNull checks hasNext first and returns null.
        ResultCursor cRs = iterator();
        Object next;
        try {
            next = cRs.next();
        } catch (Throwable e) {
            // Closes the cursor on failure, attaching any close error to the original as
            // suppressed before rethrowing it.
            try {
                cRs.close();
            } catch (Throwable th2) {
                e.addSuppressed(th2);
            }
            throw e;
        }
        cRs.close();
        return next;
    }

    @Override
    public final Object firstOrNull() {
        ResultCursor cRs = iterator();
        Object next;
        try {
            if (!cRs.hasNext()) {
                next = null;
            } else {
                next = cRs.next();
            }
        } catch (Throwable e) {
            try {
                cRs.close();
            } catch (Throwable th2) {
                e.addSuppressed(th2);
            }
            throw e;
        }
        cRs.close();
        return next;
    }

    @Override
    public final Collection toCollection(AbstractCollection toCollection) {
        // Drains every row into the given collection and returns that same collection.
        ResultCursor cRs = iterator();
        try {
            while (cRs.hasNext()) {
                toCollection.add(cRs.next());
            }
        } catch (Throwable e) {
            try {
                cRs.close();
            } catch (Throwable th2) {
                e.addSuppressed(th2);
            }
            throw e;
        }
        cRs.close();
        return toCollection;
    }

    // Passes on checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
