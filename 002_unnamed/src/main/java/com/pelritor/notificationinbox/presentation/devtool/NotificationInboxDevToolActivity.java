package com.pelritor.notificationinbox.presentation.devtool;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.BaseActivity;
import unnamed.ContextListener;
import unnamed.ComposeSetup;
import unnamed.ContentComposable;
import unnamed.ContentLambda;
import unnamed.EdgeToEdgeHelper;
import unnamed.Reflection;
import unnamed.ViewModelLambda;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProviderFactory;

/**
 * Dev tool screen that sets up its component lazily and hosts the dev tool view model.
 */
public final class NotificationInboxDevToolActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int $stable;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy notificationInboxDevToolViewModel$delegate;

    static {
        $stable = 0;
    }

    public NotificationInboxDevToolActivity() {
        // Runs the listener once a context is available, before onCreate.
        addOnContextAvailableListener(new ContextListener(this, (byte) 3));
        ViewModelLambda viewModelLambda = new ViewModelLambda(this, (byte) 0);
        // The view model is created lazily on first access, not in this constructor.
        notificationInboxDevToolViewModel$delegate = new ViewModelLazy(Reflection.factory.getOrCreateKotlinClass(NotificationInboxDevToolViewModel.class), new ViewModelLambda(this, (byte) 1), viewModelLambda, new ViewModelLambda(this, (byte) 2));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once set, the inner one stops two
        // threads from building two managers.
        if (this.componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void onCreateInternal(Bundle bundle) {
        // The saved state holders must be set up after super.onCreate has run.
        super.onCreate(bundle);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected constructors can be created here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before onCreate so it applies before the content is set.
        EdgeToEdgeHelper.enable(this);
        onCreateInternal(bundle);
        ContentLambda contentLambda = new ContentLambda(this, (byte) 0);
        ComposeSetup.setContent(this, new ContentComposable(-762564479, true, contentLambda));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holders after super.onDestroy, pairing with the setup in onCreateInternal.
        componentManager().clearSavedStateHandleHolders();
    }
}
