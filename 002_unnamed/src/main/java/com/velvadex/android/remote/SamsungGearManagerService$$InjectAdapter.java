/*
 * Dagger adapter that builds and fills a SamsungGearManagerService. The Linker first calls attach
 * to look up one binding per injected field, plus one for the BaseService members. getDependencies
 * then reports those bindings so the graph can link them before use. get constructs the service
 * through its no-argument constructor and hands it to injectMembers, which copies each field's
 * value and finishes with the superclass's injection.
 */
package com.velvadex.android.remote;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.BaseService;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SamsungGearManagerService$$InjectAdapter
    extends Binding<SamsungGearManagerService>
    implements Provider<SamsungGearManagerService>,
    MembersInjector<SamsungGearManagerService> {
    /**
     * Each field holds the resolved binding for the service field of the same name. These stay
     * null until attach runs, so get and injectMembers rely on attach having been called first.
     */
    private Binding<Context> mContext;
    private Binding<EventBus> mEventBus;
    private Binding<RecordTimer> mRecordTimer;
    private Binding<RemoteManager> mRemoteManager;
    private Binding<AnalyticsManager> mAnalytics;
    private Binding<UserManager> mUserManager;
    private Binding<BaseService> supertype;

    public SamsungGearManagerService$$InjectAdapter() {
        // The keys name the service for both providing and member injection. The true flag makes
        // this binding a singleton, matching the @Singleton annotation on the service.
        super("com.velvadex.android.remote.SamsungGearManagerService", "members/com.velvadex.android.remote.SamsungGearManagerService", true, com.velvadex.android.remote.SamsungGearManagerService.class);
    }

    /**
     * Used internally to request the bindings of the injected fields and the supertype.
     */
    @SuppressWarnings("unchecked")
    public void attach(Linker l) {
        // The key carries the ForApplication qualifier, so only a Context bound with that
        // qualifier satisfies this request.
        mContext =
            (Binding<Context>) l.requestBinding("@com.velvadex.core.di.scope.ForApplication()/android.content.Context",
                com.velvadex.android.remote.SamsungGearManagerService.class,
                getClass().getClassLoader());
        mEventBus =
            (Binding<EventBus>) l.requestBinding("com.velvadex.android.event.EventBus",
                com.velvadex.android.remote.SamsungGearManagerService.class,
                getClass().getClassLoader());
        mRecordTimer =
            (Binding<RecordTimer>) l.requestBinding("com.velvadex.android.common.RecordTimer",
                com.velvadex.android.remote.SamsungGearManagerService.class,
                getClass().getClassLoader());
        mRemoteManager =
            (Binding<RemoteManager>) l.requestBinding("com.velvadex.android.remote.RemoteManager",
                com.velvadex.android.remote.SamsungGearManagerService.class,
                getClass().getClassLoader());
        mAnalytics =
            (Binding<AnalyticsManager>) l.requestBinding("com.velvadex.android.analytics.AnalyticsManager",
                com.velvadex.android.remote.SamsungGearManagerService.class,
                getClass().getClassLoader());
        mUserManager =
            (Binding<UserManager>) l.requestBinding("com.ua.zenvenix.premium.user.UserManager",
                com.velvadex.android.remote.SamsungGearManagerService.class,
                getClass().getClassLoader());
        // The members/ key asks only for injection into an existing BaseService, not for
        // constructing one.
        supertype =
            (Binding<BaseService>) l.requestBinding("members/com.velvadex.android.config.BaseService",
                com.velvadex.android.remote.SamsungGearManagerService.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the bindings this binding depends on.
     */
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
        // Everything goes into the members set and nothing into getBindings, because the service's
        // constructor takes no injected arguments.
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mEventBus);
        injectMembersBindings.add(mRecordTimer);
        injectMembersBindings.add(mRemoteManager);
        injectMembersBindings.add(mAnalytics);
        injectMembersBindings.add(mUserManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully injected instance of SamsungGearManagerService.
     */
    @Override
    public com.velvadex.android.remote.SamsungGearManagerService get() {
        com.velvadex.android.remote.SamsungGearManagerService result =
            new com.velvadex.android.remote.SamsungGearManagerService();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its' dependencies.
     */
    @Override
    public void injectMembers(com.velvadex.android.remote.SamsungGearManagerService object) {
        // The adapter shares the service's package, so it can assign these package-private fields
        // directly.
        object.mContext = mContext.get();
        object.mEventBus = mEventBus.get();
        object.mRecordTimer = mRecordTimer.get();
        object.mRemoteManager = mRemoteManager.get();
        object.mAnalytics = mAnalytics.get();
        object.mUserManager = mUserManager.get();
        // The superclass's members are injected after this class's own fields.
        supertype.injectMembers(object);
    }

}
