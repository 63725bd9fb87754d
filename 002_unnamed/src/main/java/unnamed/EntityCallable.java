/*
 * Defers one write of a single entity to the repository's dataStore until call() runs, then
 * returns that same entity instance. Operation 0 inserts, and every other byte value, negative
 * ones included, updates.
 */
package unnamed;

import com.brightcove.player.store.IdentifiableEntity;

import java.util.concurrent.Callable;

public final class EntityCallable implements Callable {
    public final byte operation;
    public final EntityRepository repository;
    public final IdentifiableEntity entity;

    public EntityCallable(EntityRepository repository, IdentifiableEntity entity, byte operation) {
        this.operation = operation;
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.operation) {
            case 0:
                this.repository.dataStore.insert(this.entity);
                return this.entity;
            default:
                this.repository.dataStore.update(this.entity);
                return this.entity;
        }
    }
}
