package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.premium.tos.Tos;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Reads the terms of service through the repository's caches and the web API client.
 */
public class TosManagerImpl extends ResourceRepository<Tos> implements TosManager {

    public TosManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<Tos> diskCache,
                          ActivityStoryObserver<Tos> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }

    /**
     * Fetches a page of terms on the executor and hands it, or the error, to the callback on the main thread (the web
     * view screen loads the page it links to).
     */
    public Cancelable fetch(final EntityListRef<Tos> ref, final TosFetchCallback<EntityList<Tos>> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Future<?> future = executor.submit(() -> {
            EntityList<Tos> list = null;
            ActivityTypeException error = null;
            try {
                list = getEntityList(ref);
            } catch (ActivityTypeException e) {
                error = e;
            }
            final EntityList<Tos> result = list;
            final ActivityTypeException failure = error;
            mainHandler.post(() -> callback.onFetched(result, failure));
        });
        return () -> future.cancel(true);
    }
}
