package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalListRef;

import java.util.concurrent.ExecutorService;

/**
 * Entity manager for RemoteConnectionInternal. The constructor only forwards its dependencies to
 * ResourceRepository.
 */
public class RemoteConnectionInternalManagerImpl extends ResourceRepository<RemoteConnectionInternal>
      implements RemoteConnectionInternalManager
{
   public RemoteConnectionInternalManagerImpl(ActivityStoryMapper activityEvent, ResourceStore resourceStore,
         ResourceDiskCache<RemoteConnectionInternal> repository,
         ActivityStoryObserver<RemoteConnectionInternal> observer, ExecutorService executorService)
   {
      super(activityEvent, resourceStore, repository, observer, executorService);
   }

   /** The user's remote connections, read from the network (MfpApiManager). */
   public EntityList<RemoteConnectionInternal> fetchConnectionList(RemoteConnectionInternalListRef ref) throws ActivityTypeException
   {
      return getEntityList(ref);
   }

   public void deleteConnection(Reference ref) throws ActivityTypeException
   {
      delete(ref);
   }

   /** Creates the connection off the calling thread; the callback gets the server's copy or the error. */
   public void createConnection(RemoteConnectionInternal connection, RecurringPlanCallback<RemoteConnectionInternal> callback)
   {
      executor.execute(() -> {
         RemoteConnectionInternal created = null;
         ActivityTypeException error = null;
         try {
            created = create(connection);
         } catch (ActivityTypeException e) {
            error = e;
         }
         if (callback != null) {
            callback.onCreated(created, error);
         }
      });
   }
}
