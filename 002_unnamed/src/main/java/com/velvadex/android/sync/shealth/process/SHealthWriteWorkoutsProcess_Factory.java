/*
 * Produces a new, fully wired SHealthWriteWorkoutsProcess on each get call. It holds six Provider2
 * sources set once through create and builds the object with the no-argument constructor. It then
 * assigns each dependency through the static methods of
 * SHealthWriteWorkoutsProcess_MembersInjector, one provider value per field. The context supplied
 * here is the one the process later uses to open its shared preferences.
 */
package com.velvadex.android.sync.shealth.process;

import android.content.Context;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class SHealthWriteWorkoutsProcess_Factory implements Factory {
    private final Provider2 contextProvider;

    private final Provider2 mmfSystemTimeProvider;

    private final Provider2 sHealthConnectManagerProvider;

    private final Provider2 sHealthJobHelperProvider;

    private final Provider2 userManagerProvider;

    private final Provider2 workoutManagerProvider;

    /**
     * All six parameters share the type Provider2, so the order given to create is the only thing
     * tying each one to its field. A swap compiles but makes get throw ClassCastException.
     */
    private SHealthWriteWorkoutsProcess_Factory(
            Provider2 contextProvider, 
            Provider2 mmfSystemTimeProvider, 
            Provider2 sHealthConnectManagerProvider, 
            Provider2 sHealthJobHelperProvider, 
            Provider2 userManagerProvider, 
            Provider2 workoutManagerProvider) {
        this.contextProvider = contextProvider;
        this.mmfSystemTimeProvider = mmfSystemTimeProvider;
        this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
        this.sHealthJobHelperProvider = sHealthJobHelperProvider;
        this.userManagerProvider = userManagerProvider;
        this.workoutManagerProvider = workoutManagerProvider;
    }

    /**
     * Fields are set in the order context, system time, connect manager, job helper, user manager,
     * workout manager, and each provider is read once per call. Whether two calls share dependency
     * objects depends on those providers.
     */
    @Override
    public SHealthWriteWorkoutsProcess get() {  
        SHealthWriteWorkoutsProcess instance = newInstance();
        SHealthWriteWorkoutsProcess_MembersInjector.injectContext(instance, (Context) contextProvider.get());
        SHealthWriteWorkoutsProcess_MembersInjector.injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
        SHealthWriteWorkoutsProcess_MembersInjector.injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
        SHealthWriteWorkoutsProcess_MembersInjector.injectSHealthJobHelper(instance, (SHealthJobHelper) sHealthJobHelperProvider.get());
        SHealthWriteWorkoutsProcess_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
        SHealthWriteWorkoutsProcess_MembersInjector.injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on each call, with no caching and no null checks. A null provider
     * fails only when get reaches it.
     */
    public static SHealthWriteWorkoutsProcess_Factory create(
            Provider2 contextProvider, 
            Provider2 mmfSystemTimeProvider, 
            Provider2 sHealthConnectManagerProvider, 
            Provider2 sHealthJobHelperProvider, 
            Provider2 userManagerProvider, 
            Provider2 workoutManagerProvider) {  
        return new SHealthWriteWorkoutsProcess_Factory(contextProvider, mmfSystemTimeProvider, sHealthConnectManagerProvider, sHealthJobHelperProvider, userManagerProvider, workoutManagerProvider);
    }

    /**
     * Returns the object with every injected field null. process must not be called on it until
     * they are set, since its first step dereferences userManager.
     */
    public static SHealthWriteWorkoutsProcess newInstance() {  
        return new SHealthWriteWorkoutsProcess();
    }
}
