/*
 * Runnable that fetches one resource from a repository with a given fetch policy and reports the
 * result to a callback handler. The handler always gets exactly one of the two arguments: a
 * resource with a null exception, or null with the caught exception.
 */
package unnamed;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

class ResourceFetchRunnable implements Runnable {
   final CallbackResourceHandler handler;
   final ResourceRepository repository;
   final Reference reference;
   final FetchPolicy policy;

   public ResourceFetchRunnable(ResourceRepository repository, Reference reference, FetchPolicy policy, CallbackResourceHandler handler) {
      this.repository = repository;
      this.reference = reference;
      this.policy = policy;
      this.handler = handler;
   }

   @Override
   public final void run() {
      try {
         ResourceRepository repository = this.repository;
         Reference reference = this.reference;
         FetchPolicy policy = this.policy;
         // The third argument is true exactly when the policy does not use the cache.
         Resource resource = repository.fetch(reference, policy, !policy.usesCache());
         this.handler.onComplete(resource, (ActivityTypeException)null);
      } catch (ActivityTypeException e) {
         this.handler.onComplete((Resource)null, e);
      }

   }
}
