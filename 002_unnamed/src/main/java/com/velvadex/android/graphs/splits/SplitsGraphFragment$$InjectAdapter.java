/*
 * Dagger 1 binding that builds a SplitsGraphFragment and fills its injected fields. The linker
 * first calls attach, which resolves one binding per dependency plus a members-only binding for
 * BaseFragment. getDependencies then reports all of them as members-injection dependencies. get
 * creates the fragment with its no-argument constructor and passes it to injectMembers, which
 * copies each resolved value into the matching field and then lets the BaseFragment binding inject
 * the inherited fields. attach must run before get or injectMembers, because the binding fields
 * stay null until then.
 */
package com.velvadex.android.graphs.splits;

import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.dialog.SplitsPickerDialog;
import com.velvadex.android.common.RecordSettingsStorage;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class definition required for dependency injection.
 */
public final class SplitsGraphFragment$$InjectAdapter extends Binding<SplitsGraphFragment> {
    /**
     * One binding per injected field of the fragment; each is resolved by key in attach and is
     * null before that call.
     */
    private Binding<SplitsGraphHelper> graphHelper;
    private Binding<PremiumManager> premiumManager;
    /**
     * The dependency here is the Provider itself, so the fragment receives a provider and gets
     * dialogs from it when it needs them.
     */
    private Binding<Provider<SplitsPickerDialog>> splitsPickerDialogProvider;
    private Binding<Provider<PremiumUpgradeDialog>> premiumUpgradeDialogProvider;
    private Binding<EventBus> eventBus;
    private Binding<UserManager> userManager;
    private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
    private Binding<RecordSettingsStorage> recordSettingsStorage;
    /**
     * Binding that injects the fields declared by BaseFragment, so this adapter does not need to
     * know what they are.
     */
    private Binding<BaseFragment> supertype;

    public SplitsGraphFragment$$InjectAdapter() {
        // Dagger 1 arguments: the key used to provide the type, the key used to inject its
        // members, false for not a singleton, and the class that requires it.
        super("com.velvadex.android.graphs.splits.SplitsGraphFragment", "members/com.velvadex.android.graphs.splits.SplitsGraphFragment", false, SplitsGraphFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are fully qualified type names; each request names SplitsGraphFragment as the
        // requester and uses this adapter's class loader.
        graphHelper = (Binding<SplitsGraphHelper>) linker.requestBinding("com.velvadex.android.graphs.splits.SplitsGraphHelper", SplitsGraphFragment.class, getClass().getClassLoader());
        premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", SplitsGraphFragment.class, getClass().getClassLoader());
        splitsPickerDialogProvider = (Binding<Provider<SplitsPickerDialog>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.activity.dialog.SplitsPickerDialog>", SplitsGraphFragment.class, getClass().getClassLoader());
        premiumUpgradeDialogProvider = (Binding<Provider<PremiumUpgradeDialog>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.activity.dialog.PremiumUpgradeDialog>", SplitsGraphFragment.class, getClass().getClassLoader());
        eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", SplitsGraphFragment.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", SplitsGraphFragment.class, getClass().getClassLoader());
        activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", SplitsGraphFragment.class, getClass().getClassLoader());
        recordSettingsStorage = (Binding<RecordSettingsStorage>) linker.requestBinding("com.velvadex.android.common.RecordSettingsStorage", SplitsGraphFragment.class, getClass().getClassLoader());
        // The members/ prefix asks only for field injection of the BaseFragment part, not for
        // constructing a BaseFragment.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", SplitsGraphFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally gather the complete list of an object's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into the members set and none into the get set, because the
        // fragment is built with a no-argument constructor.
        injectMembersBindings.add(graphHelper);
        injectMembersBindings.add(premiumManager);
        injectMembersBindings.add(splitsPickerDialogProvider);
        injectMembersBindings.add(premiumUpgradeDialogProvider);
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(activityTypeManagerHelper);
        injectMembersBindings.add(recordSettingsStorage);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SplitsGraphFragment get() {
        // No constructor arguments are needed; all dependencies arrive through injectMembers.
        SplitsGraphFragment result = new SplitsGraphFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SplitsGraphFragment object) {
        object.graphHelper = graphHelper.get();
        object.premiumManager = premiumManager.get();
        object.splitsPickerDialogProvider = splitsPickerDialogProvider.get();
        object.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider.get();
        object.eventBus = eventBus.get();
        object.userManager = userManager.get();
        object.activityTypeManagerHelper = activityTypeManagerHelper.get();
        object.recordSettingsStorage = recordSettingsStorage.get();
        // This fragment's own fields are set first, and the BaseFragment fields are set last
        // through the supertype binding.
        supertype.injectMembers(object);
    }

}
