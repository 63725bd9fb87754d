/*
 * Forwards each statement callback to every listener in a HashSet that is copied from the
 * constructor argument. Later changes to the caller's set therefore do not affect the composite,
 * and a null set gives a composite that does nothing. Listeners run in HashSet iteration order,
 * not insertion order. An exception from one listener ends the loop, so the remaining listeners
 * are not called.
 */
package unnamed;

import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

/**
 * Combines a set of statement listeners into a single statement listener.
 */
public final class CompositeStatementListener implements StatementListener {

    public final HashSet<StatementListener> listeners;

    public CompositeStatementListener(Set<StatementListener> listeners) {
        // Copying into a HashSet also merges listeners that are equal by equals, so each is called
        // once per event.
        this.listeners = new HashSet<>();
        if (listeners != null) {
            this.listeners.addAll(listeners);
        }
    }

    @Override
    public void beforeExecute(Statement stmt, String sql, ParameterSet parameters) {
        for (StatementListener listener : listeners) {
            listener.beforeExecute(stmt, sql, parameters);
        }
    }

    @Override
    public void afterExecute(Statement stmt, String sql, ParameterSet parameters) {
        for (StatementListener listener : listeners) {
            listener.afterExecute(stmt, sql, parameters);
        }
    }

    @Override
    public void onStatementClose(Statement stmt) {
        for (StatementListener listener : listeners) {
            listener.onStatementClose(stmt);
        }
    }

    @Override
    public void onFetchSizeSet(Statement stmt, int fetchSize) {
        for (StatementListener listener : listeners) {
            listener.onFetchSizeSet(stmt, fetchSize);
        }
    }
}
