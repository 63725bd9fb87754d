/*
 * Dagger binding that builds a LegacyApiHelper with its no-argument constructor and then fills its
 * three injected fields. attach looks up the AppConfig, AuthenticationManager and CustomUrlBuilder
 * bindings through the Linker, getDependencies reports them, and get constructs the helper and
 * hands it to injectMembers. attach has to run before get or injectMembers, because the binding
 * fields stay null until then.
 */
package com.velvadex.android.api;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.config.AppConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates {@link LegacyApiHelper} and injects its members
 */
public final class LegacyApiHelper$$InjectAdapter
        extends Binding<LegacyApiHelper> {

    private Binding<AppConfig> appConfig;
    private Binding<AuthenticationManager> authManager;
    private Binding<CustomUrlBuilder> customUrlBuilder;

    public LegacyApiHelper$$InjectAdapter() {
        // The provide key and members key name the same class; false marks the binding as not a
        // singleton, so each get call makes a new helper.
        super("com.velvadex.android.api.LegacyApiHelper",
                "members/com.velvadex.android.api.LegacyApiHelper", false,
                LegacyApiHelper.class);
    }

    @Override
    public void attach(Linker linker) {
        appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig",
                LegacyApiHelper.class,
                getClass().getClassLoader());
        authManager = (Binding<AuthenticationManager>) linker.requestBinding("com.velvadex.android.auth.AuthenticationManager",
                LegacyApiHelper.class,
                getClass().getClassLoader());
        customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder",
                LegacyApiHelper.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // All three go in the members-injection set, not the get set, because none of them is a
        // constructor argument.
        injectMembersBindings.add(appConfig);
        injectMembersBindings.add(authManager);
        injectMembersBindings.add(customUrlBuilder);
    }

    @Override
    public LegacyApiHelper get() {
        LegacyApiHelper result = new LegacyApiHelper();
        // The fields are filled only after construction, so the constructor itself never sees them
        // set.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LegacyApiHelper object) {
        object.appConfig = appConfig.get();
        object.authManager = authManager.get();
        object.customUrlBuilder = customUrlBuilder.get();
    }
}
