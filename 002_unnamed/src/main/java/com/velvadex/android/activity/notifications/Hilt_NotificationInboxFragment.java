package com.velvadex.android.activity.notifications;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NotificationInboxFragment (an @AndroidEntryPoint fragment), in the form of Hilt_MyChallengesFragment:
 * the fragment component is made on first use, the fragment is injected once on attach, and its view models come
 * from the graph's view model factory.
 */
public abstract class Hilt_NotificationInboxFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    /** The Hilt context wrapper of the host's context, made on first use while the screen is attached. */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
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

    /** BaseFragment.onAttach injects the screen once it is attached (before the component context is needed). */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NotificationInboxFragment_GeneratedInjector) generatedComponent())
                    .injectNotificationInboxFragment(UnsafeCasts.<NotificationInboxFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
