/*
 * JDBC transaction over a connection taken from a DatabaseSession. ConnectionSet hooks run around
 * begin, commit and rollback, and a PendingEntitySet records touched entities and types. Beginning
 * opens the connection and, when transactional, turns auto-commit off. Commit and rollback each
 * end with restoreAutoCommit, and commit also closes the connection. With transactional false, no
 * SQL commit or rollback is issued; only the hooks and the pending set run.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;

public final class JdbcTransaction implements Transaction, ConnectionProvider {
    public final boolean transactional;
    public final PendingEntitySet pending;
    public ConnectionWrapper wrapper;
    public Connection connection;
    public final ConnectionSet hooks;
    public final DatabaseSession dataSource;
    public boolean committed;
    public boolean rolledBack;
    /**
     * -1 means nothing was saved, so restoreAutoCommit leaves isolation alone.
     */
    public int savedIsolation;

    public JdbcTransaction(ConnectionSet hooks,DatabaseSession dataSource,ConnectionSettings settings, boolean transactional) {
        this.hooks = hooks;
        this.dataSource = dataSource;
        this.transactional = transactional;
        this.pending = new PendingEntitySet(settings);
        this.savedIsolation = -1;
    }

    /**
     * Isolation changes only when transactional and the level is not TRANSACTION_NONE. begin
     * passes 0, which equals TRANSACTION_NONE, so the connection keeps its current isolation.
     */
    @Override
    public final Transaction beginWithIsolation(int isolationLevel) {
        ConnectionSet hooks = this.hooks;
        int isolation;
        if (!isActive()) {
            try {
                hooks.beforeBegin(isolationLevel);
                this.connection = this.dataSource.getConnection();
                this.wrapper = new ConnectionWrapper(connection);
                if (transactional) {
                    connection.setAutoCommit(false);
                    if (isolationLevel != Connection.TRANSACTION_NONE) {
                        // The old level is saved first so restoreAutoCommit can put it back.
                        this.savedIsolation = this.connection.getTransactionIsolation();
                        // An ordinalOf result of 0 to 4 picks the JDBC constant; anything else
                        // throws UnsupportedOperationException.
                        switch (StringUtils.ordinalOf(isolationLevel)) {
                            case 0: isolation = Connection.TRANSACTION_NONE; break;
                            case 1: isolation = Connection.TRANSACTION_READ_UNCOMMITTED; break;
                            case 2: isolation = Connection.TRANSACTION_READ_COMMITTED; break;
                            case 3: isolation = Connection.TRANSACTION_REPEATABLE_READ; break;
                            case 4: isolation = Connection.TRANSACTION_SERIALIZABLE; break;
                            default:
                                throw new UnsupportedOperationException();
                        }
                        this.connection.setTransactionIsolation(isolation);
                    }
                }
                // Resetting here lets the same object begin again after an earlier commit or
                // rollback.
                this.committed = false;
                this.rolledBack = false;
                this.pending.clear();
                hooks.afterBegin(isolationLevel);
                return this;
            } catch (SQLException e) {
                // The half-opened connection is closed and cleared so isActive reports false, then
                // the error is rethrown wrapped.
                if (connection != null) {
                    try {
                        connection.close();
                    } catch (SQLException ignored) {
                    }
                    connection = null;
                }
                throw new TransactionFailureException(e);
            }
        }
            Checks.fail("transaction already active");
            return null;
    }

    @Override
    public final void addListener(EntityValueHolder listener) {
        pending.addEntity(listener);
    }

    /**
     * Active means a connection is held with auto-commit off, which only the transactional path of
     * beginWithIsolation sets here; a driver error counts as inactive.
     */
    @Override
    public final boolean isActive() {
        try {
            return connection != null && !connection.getAutoCommit();
        } catch (SQLException ignored) {
            return false;
        }
    }

    public final void restoreAutoCommit() {
        if (transactional) {
            try {
                connection.setAutoCommit(true);
                if (savedIsolation != -1) {
                    connection.setTransactionIsolation(savedIsolation);
                }
            } catch (SQLException ignored) {
            }
        }

    }

    /**
     * Rolls back first if neither commit nor rollback finished, ignoring any failure. The field is
     * nulled in finally even if close throws.
     */
    public final void close() {
        if (connection != null) {
            if (!committed && !rolledBack) {
                try {
                    rollback();
                } catch (Exception ignored) {
                }
            }
            try {
                connection.close();
            } catch (SQLException e) {
                throw new TransactionFailureException(e);
            } finally {
                connection = null;
            }
        }
    }

    /**
     * If connection.commit throws, committed stays false, so the finally block's close rolls back
     * before closing. On success, close skips the rollback.
     */
    @Override
    public final void commit() {
        ConnectionSet hooks = this.hooks;
        PendingEntitySet pending = this.pending;
        HashSet tracked = pending.types;
        try {
            hooks.beforeCommit(tracked);
            if (transactional) {
                connection.commit();
            }
            committed = true;
            hooks.afterCommit(tracked);
            pending.clear();
        } catch (SQLException e) {
            throw new TransactionFailureException(e);
        } finally {
            restoreAutoCommit();
            close();
        }
    }

    /**
     * Returns the ConnectionWrapper built at begin, not the raw connection; it is null before the
     * first begin.
     */
    @Override
    public final Connection getConnection() {
        return wrapper;
    }

    @Override
    public final Transaction begin() {
        beginWithIsolation(0);
        return this;
    }

    /**
     * Unlike commit, this does not close the connection. Pending entities are invalidated only
     * after a SQL rollback, in transactional mode.
     */
    @Override
    public final void rollback() {
        ConnectionSet hooks = this.hooks;
        PendingEntitySet pending = this.pending;
        HashSet tracked = pending.types;

        try {
            hooks.beforeRollback(tracked);
            if (transactional) {
                connection.rollback();
                rolledBack = true;
                pending.invalidateAll();
            }
            hooks.afterRollback(tracked);
            pending.clear();
        } catch (SQLException e) {
            throw new TransactionFailureException(e);
        } finally {
            restoreAutoCommit();
        }
    }

    /**
     * Keys join the same types set that is passed to the commit and rollback hooks.
     */
    @Override
    public final void addAllPending(Collection keys) {
        pending.types.addAll(keys);
    }
}
