/*
 * Adds nothing to ResourceRepository. The constructor hands its five dependencies to the base
 * class in the order it gets them, so every lookup and store comes from there.
 */
package unnamed;

import com.ua.zenvenix.moderation.ModerationAction;

import java.util.concurrent.ExecutorService;

/**
 * The repository of moderation actions.
 */
public class ModerationActionManager extends ResourceRepository<ModerationAction> {

    public ModerationActionManager(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<ModerationAction> diskCache,
                                   ActivityStoryObserver<ModerationAction> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }
}
