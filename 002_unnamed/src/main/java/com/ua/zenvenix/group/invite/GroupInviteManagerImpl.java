/*
 * Fetches pages of group invites and sends invites in batches. The network store answers a patch
 * of the invite collection with a page of invites. The callback form of patch runs that request on
 * the executor and returns the page, or the failure, to the callback.
 */
package com.ua.zenvenix.group.invite;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityTypeException;
import unnamed.Cancelable;
import unnamed.GroupInviteManager;
import unnamed.RecurringPlanCallback;
import unnamed.ResourceRepository;

/**
 * Lists a group's invites and sends new ones (a batch patch of the collection, answered with the invites' page); the
 * callback form runs on the executor.
 */
public class GroupInviteManagerImpl extends ResourceRepository<GroupInvite> implements GroupInviteManager {

    /**
     * Kept with its concrete type because patch is called on the store directly rather than
     * through the repository.
     */
    private final GroupInviteNetworkStore store;

    public GroupInviteManagerImpl(ActivityStoryMapper activityStoryMapper,
                                  GroupInviteNetworkStore remoteEntityStore,
                                  ExecutorService executor) {
        super(activityStoryMapper, null, null, remoteEntityStore, executor);
        this.store = remoteEntityStore;
    }

    @Override
    public EntityList<GroupInvite> fetch(EntityListRef<GroupInvite> ref) throws ActivityTypeException {
        return getEntityList(ref);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Cancelable patch(GroupInvite groupInvite, RecurringPlanCallback<EntityList<GroupInvite>> callback) {
        final Future<?> future = executor.submit(() -> {
            EntityList<GroupInvite> invites = null;
            ActivityTypeException error = null;
            try {
                // The store's patch url ignores the reference, so null is passed. The store parses
                // the answer with the list parser, so the result is a page; the cast through
                // Object lets the compiler accept it as an EntityList.
                invites = (EntityList<GroupInvite>) (Object) store.patch(null, groupInvite);
            } catch (ActivityTypeException e) {
                error = e;
            }
            callback.onCreated(invites, error);
        });
        // Cancelling interrupts a running request; if the task has not started yet, the callback
        // is never called.
        return () -> future.cancel(true);
    }
}
