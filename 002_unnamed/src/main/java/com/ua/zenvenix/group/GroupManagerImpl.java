/*
 * Reads, updates and creates groups through the inherited repository. get and update block the
 * caller and throw on failure. The callback form of create runs the blocking create on the
 * executor instead and reports its outcome to the callback.
 */
package com.ua.zenvenix.group;

import com.ua.zenvenix.EntityRef;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.Cancelable;
import unnamed.GroupManager;
import unnamed.RecurringPlanCallback;
import unnamed.ResourceRepository;

/**
 * Reads, creates and saves groups (a friend challenge is one); the callback form runs on the executor.
 */
public class GroupManagerImpl extends ResourceRepository<Group> implements GroupManager {

    public GroupManagerImpl(ActivityStoryMapper activityStoryMapper,
                            ActivityStoryObserver<Group> remoteEntityStore,
                            ExecutorService executor) {
        super(activityStoryMapper, null, null, remoteEntityStore, executor);
    }

    @Override
    public Group get(EntityRef<Group> ref) throws ActivityTypeException {
        return getResource(ref);
    }

    @Override
    public Group update(Group group) throws ActivityTypeException {
        return save(group);
    }

    @Override
    public Cancelable create(Group group, RecurringPlanCallback<Group> callback) {
        // Inside the task, create(group) is the inherited blocking overload, not this method. On
        // failure created stays null and error holds the exception. On success error is null.
        // Exceptions other than ActivityTypeException are not caught here, so the callback is not
        // called and the Future keeps the exception.
        final Future<?> future = executor.submit(() -> {
            Group created = null;
            ActivityTypeException error = null;
            try {
                created = create(group);
            } catch (ActivityTypeException e) {
                error = e;
            }
            callback.onCreated(created, error);
        });
        // Cancelling interrupts a task that is already running, and stops one not yet started from
        // ever running; in that second case the callback never fires.
        return () -> future.cancel(true);
    }
}
