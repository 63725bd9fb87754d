package unnamed;

import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;

import java.util.concurrent.ExecutorService;

/**
 * Entity manager for RemoteConnectionInternal. The constructor only forwards its dependencies to
 * ResourceRepository.
 */
public class RemoteConnectionFetcher extends ResourceRepository<RemoteConnectionInternal>
      implements RemoteConnectionInternalManager
{
   public RemoteConnectionFetcher(ActivityStoryMapper activityEvent, ResourceStore resourceStore,
         ResourceRepository2<RemoteConnectionInternal> repository,
         ActivityStoryObserver<RemoteConnectionInternal> observer, ExecutorService executorService)
   {
      super(activityEvent, resourceStore, repository, observer, executorService);
   }
}
