package com.velvadex.android.api;

import com.velvadex.android.config.AppConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A type-safe key for a {@code @Inject}-annotated constructor. Instances of
 * this create instances at each injection point using a single constructor.
 */
public final class LegacyWebviewHelper$$InjectAdapter extends Binding<LegacyWebviewHelper>
    {
private Binding<AppConfig> appConfig;
private Binding<CustomUrlBuilder>customUrlBuilder;

/**
 * The false argument marks the binding as not singleton, so each injection point gets a new
 * LegacyWebviewHelper.
 */
public LegacyWebviewHelper$$InjectAdapter()
    {
        super ("com.velvadex.android.api.LegacyWebviewHelper", "members/com.velvadex.android.api.LegacyWebviewHelper", false, LegacyWebviewHelper.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker)
        {
        // Keys must match the field types exactly; an unqualified key means the default AppConfig
        // and CustomUrlBuilder bindings.
        appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", LegacyWebviewHelper.class, getClass().getClassLoader());
        customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", LegacyWebviewHelper.class, getClass().getClassLoader());
    }

    /**
     * Returns the binding's transitive dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
        {
        // Both bindings are listed as member dependencies only, because the helper is built with
        // its no-arg constructor and fields are set afterwards.
        injectMembersBindings.add(appConfig);
        injectMembersBindings.add(customUrlBuilder);
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * recursively.
     */
    @Override
    public void injectMembers(LegacyWebviewHelper object)
        {
        // Fields are assigned directly, so they must stay non-private for this adapter to compile.
        object.appConfig = appConfig.get();
        object.customUrlBuilder = customUrlBuilder.get();
    }

    @Override
    public LegacyWebviewHelper get ()
        {
        LegacyWebviewHelper result = new LegacyWebviewHelper ();
        injectMembers (result);
        return result;
    }
}
