/*
 * Persists the entity through the repository on whatever thread runs it, then reports to the
 * callback. On success, the callback gets the saved resource and a null error. An
 * ActivityTypeException hands back the original entity with that exception, and any other
 * exception propagates out of run.
 */
package unnamed;

import com.ua.zenvenix.Resource;

class ResourceCallbackRunnable implements Runnable
{
    final Resource entity;
    final ResourceCallbackAdapter request;
    final ResourceRepository resourceRepository;

    public ResourceCallbackRunnable(final ResourceRepository resourceRepository, final Resource entity, final ResourceCallbackAdapter request) {
        this.resourceRepository = resourceRepository;
        this.entity = entity;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            if (false) {
                throw (ActivityTypeException) null;
            }
            final Resource saved = this.resourceRepository.persist(this.entity);
            this.request.onComplete(saved, null);
        }
        catch (ActivityTypeException e) {
            this.request.onComplete(this.entity, e);
        }
    }
}
