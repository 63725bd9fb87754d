/*
 * Dagger 1 binding that builds AtlasConnectIntroFragment instances and fills their injected
 * fields. attach resolves one binding per dependency through the Linker. getDependencies reports
 * those bindings so the graph can link them. get or injectMembers then pulls a value from each
 * binding into the fragment. attach must run before get or injectMembers, because the binding
 * fields stay null until then.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.activity.dialog.LocationPermissionsDialogWrapper;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@code AtlasConnectIntroFragment}.
 */
public final class AtlasConnectIntroFragment$$InjectAdapter extends Binding<AtlasConnectIntroFragment>
{
    /**
     * Each field holds the resolved binding for one injected fragment field. The fragment fields
     * are assigned directly, so they must stay non-private and in this package.
     */
    private Binding<UserManager> userManager;
    private Binding<PermissionsManager> permissionsManager;
    private Binding<SystemSettings> systemSettings;
    private Binding<LocationPermissionsDialogWrapper> locationPermissionsDialogWrapper;

    private Binding<BaseFragment> supertype;

    public AtlasConnectIntroFragment$$InjectAdapter()
    {
        // Registers both the provider key and the members/ key for the fragment. The false marks
        // it as not a singleton, so each get call builds a new fragment.
        super("com.velvadex.android.activity.device.atlas.AtlasConnectIntroFragment", "members/com.velvadex.android.activity.device.atlas.AtlasConnectIntroFragment", false,
                AtlasConnectIntroFragment.class);
    }

    @Override
    public void attach(Linker linker)
    {
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager",
                AtlasConnectIntroFragment.class, getClass().getClassLoader());
        permissionsManager = (Binding<PermissionsManager>) linker.requestBinding("com.velvadex.android.common.PermissionsManager",
                AtlasConnectIntroFragment.class, getClass().getClassLoader());
        systemSettings = (Binding<SystemSettings>) linker.requestBinding("com.velvadex.android.common.SystemSettings",
                AtlasConnectIntroFragment.class, getClass().getClassLoader());
        locationPermissionsDialogWrapper = (Binding<LocationPermissionsDialogWrapper>) linker.requestBinding("com.velvadex.android.activity.dialog.LocationPermissionsDialogWrapper",
                AtlasConnectIntroFragment.class, getClass().getClassLoader());
        // The members/ key asks for BaseFragment's field injector rather than a provider. The
        // trailing false and true let it resolve even when BaseFragment has no injections of its
        // own.
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.velvadex.android.config.BaseFragment", AtlasConnectIntroFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All dependencies go into the members set and none into the get set, because the
        // fragment's constructor takes no arguments.
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(permissionsManager);
        injectMembersBindings.add(systemSettings);
        injectMembersBindings.add(locationPermissionsDialogWrapper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AtlasConnectIntroFragment get()
    {
        AtlasConnectIntroFragment result = new AtlasConnectIntroFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AtlasConnectIntroFragment object)
    {
        object.userManager = userManager.get();
        object.permissionsManager = permissionsManager.get();
        object.systemSettings = systemSettings.get();
        object.locationPermissionsDialogWrapper = locationPermissionsDialogWrapper.get();
        supertype.injectMembers(object);
    }
}
