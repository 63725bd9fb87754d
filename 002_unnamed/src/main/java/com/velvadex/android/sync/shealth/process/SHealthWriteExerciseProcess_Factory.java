/*
 * Builds a fully wired SHealthWriteExerciseProcess on each get call. It creates the instance with
 * the no-argument constructor, then sets its four dependency fields through the static methods of
 * SHealthWriteExerciseProcess_MembersInjector, taking one value from each stored Provider2. The
 * providers are fixed by create and held for the factory's life.
 */
package com.velvadex.android.sync.shealth.process;

import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class SHealthWriteExerciseProcess_Factory implements Factory {
    private final Provider2 workoutManagerProvider;

    private final Provider2 userManagerProvider;

    private final Provider2 sHealthConnectManagerProvider;

    private final Provider2 sHealthJobHelperProvider;

    /**
     * Parameter order matters because all four parameters are Provider2. Passing them in a
     * different order compiles but yields a ClassCastException when get casts the results.
     */
    private SHealthWriteExerciseProcess_Factory(
            Provider2 workoutManagerProvider, 
            Provider2 userManagerProvider, 
            Provider2 sHealthConnectManagerProvider, 
            Provider2 sHealthJobHelperProvider) {
        this.workoutManagerProvider = workoutManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
        this.sHealthJobHelperProvider = sHealthJobHelperProvider;
    }

    /**
     * Returns a new instance per call, injected in the order workout manager, user manager,
     * connect manager, job helper. If a provider's get throws, the half-built instance is dropped
     * and never returned.
     */
    @Override
    public SHealthWriteExerciseProcess get() {  
        SHealthWriteExerciseProcess instance = newInstance();
        SHealthWriteExerciseProcess_MembersInjector.injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
        SHealthWriteExerciseProcess_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
        SHealthWriteExerciseProcess_MembersInjector.injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
        SHealthWriteExerciseProcess_MembersInjector.injectSHealthJobHelper(instance, (SHealthJobHelper) sHealthJobHelperProvider.get());
        return instance;
    }

    public static SHealthWriteExerciseProcess_Factory create(
            Provider2 workoutManagerProvider, 
            Provider2 userManagerProvider, 
            Provider2 sHealthConnectManagerProvider, 
            Provider2 sHealthJobHelperProvider) {  
        // No null checks here; a null provider fails only when get reaches it.
        return new SHealthWriteExerciseProcess_Factory(workoutManagerProvider, userManagerProvider, sHealthConnectManagerProvider, sHealthJobHelperProvider);
    }

    /**
     * Gives an unwired instance whose fields stay null until the inject methods run. Calling
     * process on it would throw NullPointerException at the login check.
     */
    public static SHealthWriteExerciseProcess newInstance() {  
        return new SHealthWriteExerciseProcess();
    }
}
