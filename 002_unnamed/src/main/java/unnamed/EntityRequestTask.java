/*
 * Runnable that passes one Resource to ResourceRepository.process on whatever thread runs it and
 * reports through ResultCallback3. On success the callback gets the processed result and null; on
 * ActivityTypeException it gets the original entity and the exception.
 */
package unnamed;

import com.ua.zenvenix.Resource;

class EntityRequestTask implements Runnable {
    final ResultCallback3 callback;
    final Resource entity;
    final ResourceRepository repository;

    public EntityRequestTask(ResourceRepository repository, Resource entity, ResultCallback3 callback) {
        this.repository = repository;
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            Resource result = this.repository.process(this.entity);
            this.callback.onResult(result, null);
        } catch (ActivityTypeException e) {
            this.callback.onResult(this.entity, e);
        }

    }
}
