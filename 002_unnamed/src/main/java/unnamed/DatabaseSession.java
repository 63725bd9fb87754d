/*
 * Wraps a shared ConnectionConfig and serves entity persistence, cached DAO wrappers and JDBC
 * connections from it. getConnection prefers the connection of the active thread-local
 * transaction. On its first call it also sets up the state holder and type registry that other
 * parts read, so getStateHolder returns null until a connection has been taken. DAO and collection
 * DAO wrappers are built once per class and kept in caches on the config.
 */
package unnamed;

import java.sql.Connection;

public final class DatabaseSession implements ConnectionProvider {
    public final ConnectionConfig context;

    public DatabaseSession(ConnectionConfig context) {
        this.context = context;
    }

    public final ScopeStateHolder getStateHolder() {
        ConnectionConfig ctx = context;
        ctx.checkClosed();
        return ctx.stateHolder;
    }

    public final EntityValueHolder persist(Object entity, boolean clientGenerated) {
        ConnectionConfig ctx = context;
        ctx.checkState();

        MappingEntry mapping = (MappingEntry) ((EntityModelImpl) ctx.model).typeOf(entity.getClass());

        EntityValueHolder holder =
                (EntityValueHolder) mapping.proxyFactory.apply(entity);

        // Only client-generated entities are tied to a transaction, and only when one is active on
        // the thread; otherwise the holder is returned unregistered.
        if (clientGenerated) {
            ThreadLocalTransaction tl =
                    (ThreadLocalTransaction) ctx.transactionHolder.transaction;
            if (tl.isActive()) {
                tl.addListener(holder);
            }
        }

        return holder;
    }

    public final synchronized DaoWrapper getDao(Class entityClass) {
        DaoWrapper dao =
                (DaoWrapper) context.daoCache.get(entityClass);

        // The closed check runs only on a cache miss, so a wrapper cached earlier is still
        // returned after that.
        if (dao == null) {
            context.checkClosed();
            dao = new DaoWrapper(
                    ((EntityModelImpl) context.model).typeOf(entityClass),
                    this,
                    context
            );
            context.daoCache.put(entityClass, dao);
        }

        return dao;
    }

    public final synchronized CollectionDaoWrapper getCollectionDao(Class type) {
        CollectionDaoWrapper wrapper =
                (CollectionDaoWrapper) context.collectionDaoCache.get(type);

        if (wrapper == null) {
            context.checkClosed();
            wrapper = new CollectionDaoWrapper(
                    ((EntityModelImpl) context.model).typeOf(type),
                    this,
                    context
            );
            context.collectionDaoCache.put(type, wrapper);
        }

        return wrapper;
    }

    @Override
    public final synchronized Connection getConnection() {
        ThreadLocalTransaction tl =
                (ThreadLocalTransaction) context.transactionHolder.transaction;

        Connection connection = null;

        if (tl.isActive()) {
            connection = tl.getConnection();
        }

        if (connection == null) {
            connection = context.connectionProvider.getConnection();
        }

        // Both objects are created once, from the first connection obtained, and later connections
        // do not replace them.
        ConnectionConfig ctx = context;
        if (ctx.stateHolder
                == null) {
            ctx.stateHolder
                    = new ConnectionWrapper(connection);
        }

        ctx = context;

        if (ctx.typeRegistry
                == null) {
            ctx.typeRegistry
                    = new SqlTypeRegistry(ctx.stateHolder
            );
        }

        return connection;
    }
}
