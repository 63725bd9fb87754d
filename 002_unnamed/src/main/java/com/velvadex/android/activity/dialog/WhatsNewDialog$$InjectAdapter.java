package com.velvadex.android.activity.dialog;

import com.velvadex.android.config.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<WhatsNewDialog>} implementation which satisfies
 * Dagger's infrastructure requirements including: - Injecting the
 * {@code @Inject}-annotated fields declared on WhatsNewDialog - Linking
 * to other bindings that WhatsNewDialog depends upon
 * 
 */
public final class WhatsNewDialog$$InjectAdapter extends Binding<WhatsNewDialog> implements Provider<WhatsNewDialog>,
        MembersInjector<WhatsNewDialog>
{
    private Binding<BaseDialogFragment> supertype;

    public WhatsNewDialog$$InjectAdapter()
    {
        // WhatsNewDialog declares no @Inject fields, so the superclass members binding is the only
        // dependency.
        super("com.velvadex.android.activity.dialog.WhatsNewDialog", "members/com.velvadex.android.activity.dialog.WhatsNewDialog", false,
                WhatsNewDialog.class);
    }

    /**
     * Used internally to link bindings/providers together at run time according to
     * their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        // The superclass is requested by members key, so BaseDialogFragment's injected fields,
        // such as appConfig, are filled.
        supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseDialogFragment",
                WhatsNewDialog.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies of the injectable members and bindings
     * into the given sets.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // getBindings stays empty because the constructor takes no arguments.
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new, fully injected instance.
     */
    @Override
    public WhatsNewDialog get()
    {
        // Builds with the no-arg constructor, then injects the superclass fields before returning.
        WhatsNewDialog result = new WhatsNewDialog();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies onto the provided instance.
     */
    @Override
    public void injectMembers(WhatsNewDialog object)
    {
        supertype.injectMembers(object);
    }

}
