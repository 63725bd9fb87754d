/*
 * Builds and fills FatigueInsightCard instances for a Dagger object graph. attach() asks the
 * Linker for three bindings: the dashboard model manager, the device manager wrapper, and the
 * members-injection binding of BaseDialogFragment. get() creates the card with its no-argument
 * constructor and then calls injectMembers(). injectMembers() sets the two fields and then hands
 * the object to the superclass binding. attach() must run before get() or injectMembers(), because
 * those methods read the binding fields it sets.
 */
package com.velvadex.android.activity.dashboard;

import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.device.DeviceManagerWrapper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding<FatigueInsightCard>} implementation which
 * satisfies Dagger's requirements for obtaining and injecting instances of {@code FatigueInsightCard}.
 */
public final class FatigueInsightCard$$InjectAdapter extends Binding<FatigueInsightCard> {

    private Binding<DashboardModelManager> dashboardModelManager;
    private Binding<DeviceManagerWrapper> deviceManagerWrapper;
    private Binding<BaseDialogFragment> supertype;

    /**
     * The first key is the provide key and the second is the members key. The false argument marks
     * the binding as not a singleton, so every get() returns a new card.
     */
    public FatigueInsightCard$$InjectAdapter() {
        super("com.velvadex.android.activity.dashboard.FatigueInsightCard", "members/com.velvadex.android.activity.dashboard.FatigueInsightCard", false, FatigueInsightCard.class);
    }

    @Override
    public void attach(Linker linker) {
        dashboardModelManager = (Binding<DashboardModelManager>) linker.requestBinding("com.velvadex.android.activity.dashboard.DashboardModelManager", FatigueInsightCard.class, getClass().getClassLoader());
        deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", FatigueInsightCard.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of BaseDialogFragment, not construction.
        // This lets the inherited injected fields be filled on the same object.
        supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseDialogFragment", FatigueInsightCard.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three bindings are listed as members-injection dependencies and none as get()
        // dependencies, because construction itself takes no injected arguments.
        injectMembersBindings.add(dashboardModelManager);
        injectMembersBindings.add(deviceManagerWrapper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public FatigueInsightCard get() {
        FatigueInsightCard result = new FatigueInsightCard();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FatigueInsightCard object) {
        object.dashboardModelManager = dashboardModelManager.get();
        object.deviceManagerWrapper = deviceManagerWrapper.get();
        // The superclass fields are injected after this class's own two fields.
        supertype.injectMembers(object);
    }

}
