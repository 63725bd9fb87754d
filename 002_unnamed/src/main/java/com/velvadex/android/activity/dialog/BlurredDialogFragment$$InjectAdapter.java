package com.velvadex.android.activity.dialog;

import com.velvadex.android.config.BaseDialogFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BlurredDialogFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including: - Injecting the
 * {@code @Inject}-annotated fields declared on BlurredDialogFragment - Linking
 * to other bindings that BlurredDialogFragment depends upon
 * 
 */
public final class BlurredDialogFragment$$InjectAdapter extends Binding<BlurredDialogFragment> implements Provider<BlurredDialogFragment>,
        MembersInjector<BlurredDialogFragment>
{
    private Binding<UserManager> userManager;
    private Binding<BaseDialogFragment> supertype;

    public BlurredDialogFragment$$InjectAdapter()
    {
        // Provider key is the class name and the members key adds "members/". false marks it as
        // not a singleton, so each get() builds a new instance.
        super("com.velvadex.android.activity.dialog.BlurredDialogFragment", "members/com.velvadex.android.activity.dialog.BlurredDialogFragment", false,
                BlurredDialogFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time according to
     * their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager",
                BlurredDialogFragment.class, getClass().getClassLoader());
        // Members binding for the superclass, so BaseDialogFragment's own injected fields are
        // filled too.
        supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseDialogFragment",
                BlurredDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies of the injectable members and bindings
     * into the given sets.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Both bindings are member dependencies only. getBindings stays empty because the
        // constructor takes no arguments.
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new, fully injected instance.
     */
    @Override
    public BlurredDialogFragment get()
    {
        BlurredDialogFragment result = new BlurredDialogFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies onto the provided instance.
     */
    @Override
    public void injectMembers(BlurredDialogFragment object)
    {
        // The subclass field is set first, then the superclass fields are injected.
        object.userManager = userManager.get();
        supertype.injectMembers(object);
    }

}
