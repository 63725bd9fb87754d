package com.velvadex.android.sync;

import android.content.Context;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseIntentService;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@link PendingWorkoutIntentService}. This handles creating an instance of
 * {@link PendingWorkoutIntentService} and injecting its fields.
 *
 * You should never need to instantiate or reference this class directly.
 */ 
public final class PendingWorkoutIntentService$$InjectAdapter extends Binding<PendingWorkoutIntentService> {
    private Binding<Context> context;
    private Binding<MmfSystemTime> mmfSystemTime;
    private Binding<PendingWorkoutManager> pendingWorkoutManager;
    private Binding<BaseIntentService> supertype;

    public PendingWorkoutIntentService$$InjectAdapter() {
        // The final false marks this binding as not a singleton, so each get() builds a new
        // service.
        super("com.velvadex.android.sync.PendingWorkoutIntentService", "members/com.velvadex.android.sync.PendingWorkoutIntentService", false, PendingWorkoutIntentService.class);
    }

    /**
     * This is the Binding Implementation
     * This method is responsible for linking any Member fields in the requesting class with
     * their dependencies. Dependencies will cause the Injector to recursively inject
     * those dependencies.
     */
	@Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key carries the ForApplication qualifier. It must match the provider's qualified key
        // exactly, or resolution fails.
        context = (Binding<Context>)linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", PendingWorkoutIntentService.class, getClass().getClassLoader());
        mmfSystemTime = (Binding<MmfSystemTime>)linker.requestBinding("com.velvadex.android.common.MmfSystemTime", PendingWorkoutIntentService.class, getClass().getClassLoader());
        pendingWorkoutManager = (Binding<PendingWorkoutManager>)linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", PendingWorkoutIntentService.class, getClass().getClassLoader());
        // The supertype binding is requested as a library binding that need not have injectable
        // members.
        supertype = (Binding<BaseIntentService>)linker.requestBinding("members/com.velvadex.android.config.BaseIntentService", PendingWorkoutIntentService.class, getClass().getClassLoader(), false, true);
    }

    /**
     * This method will be called to provide a list of the dependencies that the {@code Injector}
     * will need to provision this class. These dependencies must be provisioned
     * regardless of whether their values are ever actually used.
     */
	@Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All dependencies are field injections. None are constructor arguments, so getBindings
        // stays empty.
        injectMembersBindings.add(context);
        injectMembersBindings.add(mmfSystemTime);
        injectMembersBindings.add(pendingWorkoutManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * @return a fully-injected instance of our type whose dependencies were provisioned according
     * to their Bindings.
     */
	@Override
    public PendingWorkoutIntentService get() {
        // The constructor takes no arguments, so every dependency arrives through injectMembers.
        PendingWorkoutIntentService result  = new PendingWorkoutIntentService();
        injectMembers(result);
        return result;
    }

    /**
     * This does the actual injection of this class's dependency fields.
     * This method should never be called directly from within application code.
     *
     * @param object is the instance into which we inject fields for this class
     */
	@Override
    public void injectMembers(PendingWorkoutIntentService object) {
        object.context = context.get();
        object.mmfSystemTime = mmfSystemTime.get();
        object.pendingWorkoutManager = pendingWorkoutManager.get();
        // This class's own fields are set before BaseIntentService's fields are injected.
        supertype.injectMembers(object);
    }

}
