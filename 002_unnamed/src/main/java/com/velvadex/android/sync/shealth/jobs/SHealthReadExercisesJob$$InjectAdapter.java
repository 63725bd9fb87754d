/*
 * Builds and injects SHealthReadExercisesJob for Dagger 1's runtime graph. The linker first calls
 * attach to resolve one binding per injected field, plus the parent class's members binding.
 * getDependencies then reports all of them as member-injection dependencies. get creates a job
 * with the no-argument constructor and fills it through injectMembers. attach must have run before
 * get or injectMembers, because the binding fields stay null until then.
 */
package com.velvadex.android.sync.shealth.jobs;

import android.content.Context;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SHealthReadExercisesJob$$InjectAdapter extends Binding<SHealthReadExercisesJob> {
    private Binding<Context> context;
    private Binding<MmfSystemTime> mmfSystemTime;
    private Binding<SHealthConnectManager> sHealthConnectManager;
    private Binding<ActivityTypeManager> activityTypeManager;
    private Binding<UserManager> userManager;
    private Binding<WorkoutManager> workoutManager;
    private Binding<WorkoutNameFormat> workoutNameFormat;
    private Binding<SHealthRecurringJob> supertype;

    public SHealthReadExercisesJob$$InjectAdapter() {
        // The first key serves provisions and the second, prefixed with members/, serves member
        // injection; false marks the binding as not a singleton, so every get() yields a fresh
        // job.
        super("com.velvadex.android.sync.shealth.jobs.SHealthReadExercisesJob", "members/com.velvadex.android.sync.shealth.jobs.SHealthReadExercisesJob", false, SHealthReadExercisesJob.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key carries the ForApplication qualifier, so only a Context bound under that
        // qualifier satisfies it, not a plain Context binding.
        context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", SHealthReadExercisesJob.class, getClass().getClassLoader());
        mmfSystemTime = (Binding<MmfSystemTime>) linker.requestBinding("com.velvadex.android.common.MmfSystemTime", SHealthReadExercisesJob.class, getClass().getClassLoader());
        sHealthConnectManager = (Binding<SHealthConnectManager>) linker.requestBinding("com.velvadex.android.sync.shealth.SHealthConnectManager", SHealthReadExercisesJob.class, getClass().getClassLoader());
        activityTypeManager = (Binding<ActivityTypeManager>) linker.requestBinding("com.ua.zenvenix.activitytype.ActivityTypeManager", SHealthReadExercisesJob.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", SHealthReadExercisesJob.class, getClass().getClassLoader());
        workoutManager = (Binding<WorkoutManager>) linker.requestBinding("com.ua.zenvenix.workout.WorkoutManager", SHealthReadExercisesJob.class, getClass().getClassLoader());
        workoutNameFormat = (Binding<WorkoutNameFormat>) linker.requestBinding("com.velvadex.android.activity.format.WorkoutNameFormat", SHealthReadExercisesJob.class, getClass().getClassLoader());
        // Requests the parent's members binding rather than a provider, so the fields declared in
        // SHealthRecurringJob are filled by that class's own adapter.
        supertype = (Binding<SHealthRecurringJob>) linker.requestBinding("members/com.velvadex.android.sync.shealth.jobs.SHealthRecurringJob", SHealthReadExercisesJob.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the member-injection set and none into getBindings, because the
        // job's constructor takes no arguments.
        injectMembersBindings.add(context);
        injectMembersBindings.add(mmfSystemTime);
        injectMembersBindings.add(sHealthConnectManager);
        injectMembersBindings.add(activityTypeManager);
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(workoutManager);
        injectMembersBindings.add(workoutNameFormat);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SHealthReadExercisesJob get() {
        SHealthReadExercisesJob result = new SHealthReadExercisesJob();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SHealthReadExercisesJob object) {
        object.context = context.get();
        object.mmfSystemTime = mmfSystemTime.get();
        object.sHealthConnectManager = sHealthConnectManager.get();
        object.activityTypeManager = activityTypeManager.get();
        object.userManager = userManager.get();
        object.workoutManager = workoutManager.get();
        object.workoutNameFormat = workoutNameFormat.get();
        // Runs after this class's own fields are assigned and fills the fields declared in
        // SHealthRecurringJob, which this adapter never sets itself.
        supertype.injectMembers(object);
    }

}
