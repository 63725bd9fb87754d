/*
 * Lets Dagger create a JobManager and fill its two injected fields, the application-qualified
 * Context and the FirebaseJobDispatcher. attach must resolve both bindings before get or
 * injectMembers reads them.
 */
package com.velvadex.android.scheduler;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binder for the @Inject dependencies in the JobManager
 *
 */
public final class JobManager$$InjectAdapter extends Binding<JobManager> {
    private Binding<Context> context;
    private Binding<FirebaseJobDispatcher> jobDispatcher;

    public JobManager$$InjectAdapter() {
        super("com.velvadex.android.scheduler.JobManager", "members/com.velvadex.android.scheduler.JobManager", false, JobManager.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key carries the ForApplication qualifier, so only a Context bound under that
        // qualifier satisfies it, not an unqualified Context.
        context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", JobManager.class, getClass().getClassLoader());
        jobDispatcher = (Binding<FirebaseJobDispatcher>) linker.requestBinding("com.firebase.jobdispatcher.FirebaseJobDispatcher", JobManager.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(context);
        injectMembersBindings.add(jobDispatcher);
    }

    /**
     * Uses the no-arg constructor and then injects the fields; no superclass members are
     * requested, so none are filled.
     */
    @Override
    public JobManager get() {
        JobManager result = new JobManager();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(JobManager object) {
        object.context = context.get();
        object.jobDispatcher = jobDispatcher.get();
    }
}
