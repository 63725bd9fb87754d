/*
 * Dagger 1 binding that builds MfpApiManager through its injected constructor. The linker calls
 * attach to resolve the four dependency bindings by key, getDependencies reports them, and get
 * asks each binding for its instance and passes the instances to the constructor.
 */
package com.velvadex.android.api;

import android.content.Context;

import com.myfitnesspal.android.sdk.MyFitnessPal;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A dagger-internal type-safe key for an {@code @Inject}-annotated constructor. Instances of this create
 * instances for each injection point.
 */
public final class MfpApiManager$$InjectAdapter extends Binding<MfpApiManager>
    {
/**
 * Each field stays null until attach runs, so get must not be called before linking.
 */
private Binding<Context>appContext;
private Binding<RemoteConnectionInternalManager>remoteConnectionInternalManager;
private Binding<MyFitnessPal>myFitnessPal;
private Binding<UserManager>userManager;

public MfpApiManager$$InjectAdapter()
    {
        // The third argument, true, marks the binding as singleton, matching the @Singleton
        // annotation on MfpApiManager; the helper adapter passes false.
        super ("com.velvadex.android.api.MfpApiManager", "members/com.velvadex.android.api.MfpApiManager", true, MfpApiManager.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker)
        {
        // The key carries the ForApplication qualifier, so only a Context bound with that
        // qualifier satisfies it, not just any Context.
        appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", MfpApiManager.class, getClass().getClassLoader());
        remoteConnectionInternalManager = (Binding<RemoteConnectionInternalManager>) linker.requestBinding("com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalManager", MfpApiManager.class, getClass().getClassLoader());
        myFitnessPal = (Binding<MyFitnessPal>) linker.requestBinding("com.myfitnesspal.android.sdk.MyFitnessPal", MfpApiManager.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.user.UserManager", MfpApiManager.class, getClass().getClassLoader());
    }

    /**
     * Returns the binding's transitive dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
        {
        // All four go into getBindings rather than injectMembersBindings because they are used as
        // constructor arguments, not injected into fields.
        getBindings.add(appContext);
        getBindings.add(remoteConnectionInternalManager);
        getBindings.add(myFitnessPal);
        getBindings.add(userManager);
    }

    @Override
    public MfpApiManager get ()
        {
        // The arguments follow the constructor's parameter order: context, remote connection
        // manager, SDK client, user manager.
        MfpApiManager result = new MfpApiManager (appContext.get(), remoteConnectionInternalManager.get(), myFitnessPal.get(), userManager.get());
        return result;
    }
}
