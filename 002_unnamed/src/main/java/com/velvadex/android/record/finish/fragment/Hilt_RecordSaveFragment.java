package com.velvadex.android.record.finish.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RecordSaveFragment (an @AndroidEntryPoint fragment over RecordSaveBaseFragment), in the form of
 * Hilt_LoginFragment: its base (unnamed.HiltRecordSaveBaseFragment) already wraps the context and injects on attach;
 * this class holds the fragment component, injects the whole fragment once through RecordSaveFragment_GeneratedInjector
 * (whose members injector also fills the base's fields), and gives its view models the graph's view model factory.
 */
public abstract class Hilt_RecordSaveFragment extends RecordSaveBaseFragment implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject(); this flag makes sure fields are injected once.
        if (!injected) {
            injected = true;
            ((RecordSaveFragment_GeneratedInjector) generatedComponent()).injectRecordSaveFragment(UnsafeCasts.<RecordSaveFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
