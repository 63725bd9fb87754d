/*
 * Stores and fetches workouts through the generic resource repository and adds workout-specific
 * rules on top. Reads go through getResource, getEntityList and getAsync, often with the ref
 * rebuilt in expanded form. Creates are serialized on one lock shared by every instance. Updates
 * are stored locally as pending, sent to the remote store, then replaced by the server's copy,
 * with a rollback when the send fails.
 */
package com.ua.zenvenix.workout;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import java.util.concurrent.ExecutorService;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.Cancelable;
import unnamed.CachePolicy;
import unnamed.ResourceRepository;
import unnamed.ResourceStore;
import unnamed.SdkInitializer;
import unnamed.TosFetchCallback;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public class WorkoutRepository extends ResourceRepository<Workout> implements WorkoutManager2 {

    private final Object syncLock = new Object();
    /**
     * Static, so creates from every repository instance run one at a time, whether they come
     * through create or saveOrUpdate.
     */
    private static final Object createLock = new Object();
    /**
     * Also handed to the superclass; kept here for the workout-specific calls fetch, storePending
     * and store.
     */
    private WorkoutDatabase workoutDatabase;
    protected final UserManager2 userManager;

    public WorkoutRepository(
            UserManager2 userManager,
            ActivityStoryMapper transforms,
            ResourceStore memCache,
            WorkoutDatabase workoutDatabase,
            ActivityStoryObserver<Workout> observer,
            ExecutorService workService) {
        super(transforms, memCache, workoutDatabase, observer, workService);
        SdkInitializer.checkNotNull(userManager, "userManager");
        this.userManager = userManager;
        this.workoutDatabase = workoutDatabase;
    }

    @Override
    public final Workout fetchWorkout(WorkoutRef workoutRef, boolean expanded) throws ActivityTypeException {
        if (expanded) {
            WorkoutRef.Builder builder = new WorkoutRef.Builder(workoutRef, 0);
            builder.expand();
            return getResource(builder.build());
        } else {
            return getResource(workoutRef);
        }
    }

    public final Workout fetchWorkoutWithPolicy(WorkoutRef workoutRef, boolean networkCheck, CachePolicy cachePolicy) throws ActivityTypeException {
        // With networkCheck false, the given cachePolicy is ignored and the plain ref is read with
        // NETWORK_ONLY; only the true branch uses the caller's policy, on an expanded ref.
        if (networkCheck) {
            WorkoutRef.Builder builder = new WorkoutRef.Builder(workoutRef, 0);
            builder.expand();
            return getResource(builder.build(), cachePolicy, true);
        } else {
            return getResource(workoutRef, CachePolicy.NETWORK_ONLY, true);
        }
    }

    /**
     * One page of the list, read from the web API.
     */
    @Override
    public final EntityList<Workout> fetchWorkoutList(EntityListRef<Workout> listRef) throws ActivityTypeException {
        return getEntityList(listRef);
    }

    @Override
    public final void deleteWorkout(WorkoutRef workoutRef) throws ActivityTypeException {
        delete(workoutRef);
    }

    @Override
    public WorkoutBuilder newBuilderFrom(Workout source, boolean copyId) {
        return new WorkoutBuilderImpl(source, copyId);
    }

    @Override
    public WorkoutBuilder newBuilder() {
        return new WorkoutBuilderImpl();
    }

    @Override
    public Workout create(Workout workout) throws ActivityTypeException {
        synchronized (createLock) {
            return super.create(workout);
        }
    }

    public final Workout updateWorkout(Workout workout) throws ActivityTypeException {
        // Read before anything is written, so a failed send can put this copy back.
        Workout previous = (Workout) workoutDatabase.fetch(((WorkoutImpl) workout).getRef());
        Workout result = null;
        try {
            // cache the local copy before sending it to the service
            memCache.put(workout);
            // The workout is cached and stored as pending before the network call, so it stays
            // local if the send fails for lack of a connection.
            workoutDatabase.storePending(workout);
            // The time series is taken from the local object and set on the server's reply, so the
            // returned workout carries it whatever save returns.
            TimeSeriesData timeSeries = ((WorkoutImpl) workout).timeSeries;
            Workout site = remoteStore.save(workout);
            result = site;
            ((WorkoutImpl) result).timeSeries = timeSeries;

            workoutDatabase.store(result);
            // The local object is removed before the saved copy is cached, so if both share a
            // cache entry, the saved copy is the one left.
            memCache.remove(workout);

            memCache.put(result);
        } catch (ActivityTypeException ste) {
            switch (ste.getCode()) {
                // With no connection, the pending copy in the database and the cache stays as
                // written; the exception is still rethrown.
                case NOT_CONNECTED:
                    // keep the local copies in place
                    break;
                default:
                    memCache.remove(workout);

                    // restore the previously stored copy
                    if (result == null && previous != null) {
                        // Restored only when save never returned and an earlier copy existed; with
                        // no earlier copy, nothing here undoes storePending.
                        workoutDatabase.store(previous);
                        memCache.put(previous);
                    }
            }
            // Every ActivityTypeException is rethrown after this cleanup; other exception types
            // skip the cleanup entirely.
            throw ste;
        }

        return result;
    }

    @Override
    public final Workout saveOrUpdate(Workout ws) throws ActivityTypeException {
        // A workout with no server id (a null referenceKey, or a recorded one whose reference key
        // is its local id) has not been created yet. It goes through the locked create path, and
        // any other workout is updated.
        if (((WorkoutImpl) ws).referenceKey == null || ws.getRef() == null || ws.getRef().getId() == null) {
            synchronized (createLock) {
                return super.create(ws);
            }
        } else {
            return updateWorkout(ws);
        }

    }

    /**
     * The first page of the signed-in user's workout list, latest start first (workouts without a
     * start time last); empty when no user is signed in.
     */
    @Override
    public final List<Workout> getRecentWorkouts() throws ActivityTypeException {
        EntityRef<User> userRef = userManager.getCurrentUserRef();
        if (userRef == null) {
            return new ArrayList<>();
        }
        // Copied into a new list so the sort runs on a list this method owns; for start times
        // 9:00, 11:00 and null the order becomes 11:00, 9:00, null.
        List<Workout> workouts = new ArrayList<>(
                fetchWorkoutList(WorkoutListRef.getBuilder().setUser(userRef).build()).getAll());
        Collections.sort(workouts, Comparator.comparing(Workout::getStartTime,
                Comparator.nullsLast(Comparator.<Date>reverseOrder())));
        return workouts;
    }

    public final Cancelable fetchWorkoutAsync(WorkoutRef workoutRef, TosFetchCallback callback) {
        // Async fetches always use the expanded ref, like fetchWorkout with expanded set to true.
        WorkoutRef.Builder builder = new WorkoutRef.Builder(workoutRef, 0);
        builder.expand();
        return getAsync(builder.build(), callback);
    }

}
