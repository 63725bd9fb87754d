/*
 * Presents one Transaction per thread behind a single shared object. The first begin or
 * withFetchSize on a thread builds a ManagedTransaction or JdbcTransaction from the session's
 * connection suppliers and keeps it in a ThreadLocal; later calls go to that thread's instance.
 * When the thread has none, registerAll and addListener do nothing, isActive is false,
 * getConnection is null, and commit and rollback call throwIllegalState. close always clears the
 * thread's slot, so the next begin builds a new transaction.
 */
package unnamed;

import java.sql.Connection;
import java.util.Collection;
import java.util.Set;

public final class ThreadLocalTransaction implements Transaction, ConnectionProvider {

    public final DatabaseSession sessionFactory;

    public final ThreadLocal<Transaction> connectionHolder = new ThreadLocal<>();

    public ThreadLocalTransaction(DatabaseSession config) {
        this.sessionFactory = config;
    }

    @Override
    public Transaction begin() {
        ((SessionContext) this.sessionFactory.context.session).getClass();
        // begin relies on withFetchSize to create this thread's transaction if needed and forwards
        // fetch size 0 to it. It returns this wrapper, not the inner transaction.
        withFetchSize(0);
        return this;
    }

    @Override
    public Connection getConnection() {
        Transaction tx = this.connectionHolder.get();
        // Null when the thread has no transaction or its transaction does not also provide
        // connections.
        return tx instanceof ConnectionProvider ? ((ConnectionProvider) tx).getConnection() : null;
    }

    @Override
    public void registerAll(Collection collection) {
        Transaction tx = connectionHolder.get();
        if (tx != null) tx.registerAll(collection);
    }

    @Override
    public void addListener(EntityValueHolder entityValueHolder) {
        Transaction tx = connectionHolder.get();
        if (tx != null) {
            tx.addListener(entityValueHolder);
        }
    }

    @Override
    public boolean isActive() {
        Transaction tx = connectionHolder.get();
        return tx != null && tx.isActive();
    }

    @Override
    public void close() throws Exception {
        ThreadLocal<Transaction> holder = this.connectionHolder;
        Transaction tx = holder.get();
        if (tx != null) {
            try {
                tx.close();
            } catch (Throwable e) {
                // The slot is cleared even when closing throws, so this thread's next call cannot
                // reuse the failed transaction.
                holder.remove();
                throw e;
            }
        }
        holder.remove();
    }

    @Override
    public void commit() {
        Transaction tx = this.connectionHolder.get();
        if (tx == null) {
           CoroutineYield.throwIllegalState();
        } else {
            tx.commit();
        }
    }

    @Override
    public void rollback() {
        Transaction tx = connectionHolder.get();
        if (tx != null) {
            tx.rollback();
        } else  CoroutineYield.throwIllegalState();
    }

    @Override
    public Transaction withFetchSize(int fetchSize) {
        DatabaseSession session = this.sessionFactory;
        ConnectionConfig configuration = session.context;
        ThreadLocal<Transaction> holder = this.connectionHolder;
        Transaction tx = holder.get();
        // lazily create this thread's transaction
        if (tx == null) {
            ConnectionSettings settings = configuration.settings;
            configuration.validate();
            int transactionMode = configuration.transactionMode;
            Set suppliers = ((SessionContext) configuration.session).suppliers;
            ConnectionSet connections = new ConnectionSet();
            for (ObjectSupplier supplier : (Set<ObjectSupplier>) suppliers) {
                // A supplier returning null adds nothing to the combined connection set.
                ConnectionSet set2 = (ConnectionSet) supplier.get();
                if (set2 != null) {
                    connections.add(set2);
                }
            }

            // Mode 2 gives a managed transaction. Mode 1 gives a JdbcTransaction with
            // closeConnection false; any other mode gives one with closeConnection true.
            if (transactionMode == 2) {
                tx =  new ManagedTransaction(connections, session, settings);
            } else {
                boolean closeConnection = transactionMode != 1;
                tx = new JdbcTransaction(connections, session, settings, closeConnection);
            }
            // Stored before fetch size is applied, so later calls on this thread find the same
            // instance.
            holder.set(tx);
        }
        tx.withFetchSize(fetchSize);
        return this;
    }

}
