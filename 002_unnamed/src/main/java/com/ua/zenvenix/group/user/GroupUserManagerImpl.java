/*
 * Creates, lists and deletes group memberships through the inherited repository. create and fetch
 * take a callback: each runs the blocking repository call on the executor and passes the result,
 * or an ActivityTypeException, to the callback. delete blocks the caller.
 */
package com.ua.zenvenix.group.user;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.Cancelable;
import unnamed.GroupUserManager;
import unnamed.RecurringPlanCallback;
import unnamed.ResourceRepository;
import unnamed.TosFetchCallback;

/**
 * Joins users to groups, lists and removes the memberships; the callback forms run on the executor.
 */
public class GroupUserManagerImpl extends ResourceRepository<GroupUser> implements GroupUserManager {

    public GroupUserManagerImpl(ActivityStoryMapper activityStoryMapper,
                                ActivityStoryObserver<GroupUser> remoteEntityStore,
                                ExecutorService executor) {
        super(activityStoryMapper, null, null, remoteEntityStore, executor);
    }

    @Override
    public Cancelable create(GroupUser groupUser, RecurringPlanCallback<GroupUser> callback) {
        // create(groupUser) here is the inherited blocking overload. On failure created stays null
        // and error carries the exception. Other exception types are not caught, so the callback
        // does not fire and the Future holds the exception.
        final Future<?> future = executor.submit(() -> {
            GroupUser created = null;
            ActivityTypeException error = null;
            try {
                created = create(groupUser);
            } catch (ActivityTypeException e) {
                error = e;
            }
            callback.onCreated(created, error);
        });
        return () -> future.cancel(true);
    }

    @Override
    public void delete(EntityRef<GroupUser> ref) throws ActivityTypeException {
        // Blocks the caller and lets failures propagate as exceptions.
        super.delete(ref);
    }

    @Override
    public Cancelable fetch(EntityListRef<GroupUser> ref, TosFetchCallback<EntityList<GroupUser>> callback) {
        // Same pattern as create, but the callback hears through onFetched, with a null list when
        // the page could not be fetched.
        final Future<?> future = executor.submit(() -> {
            EntityList<GroupUser> list = null;
            ActivityTypeException error = null;
            try {
                list = getEntityList(ref);
            } catch (ActivityTypeException e) {
                error = e;
            }
            callback.onFetched(list, error);
        });
        // Cancelling interrupts a running fetch; if the task has not started yet, the callback
        // never runs.
        return () -> future.cancel(true);
    }
}
