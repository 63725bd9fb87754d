package unnamed;

import android.os.Bundle;

import com.pelritor.privacy.presentation.didomi.DidomiActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity holding a lazily created component manager; injection is registered through a
 * context-available listener at construction.
 */
public abstract class GeneratedComponentActivity extends SupportActionBarHost implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        // The cast to DidomiActivity fails at construction for any other subclass.
        addOnContextAvailableListener(new ContextAvailableInjector((DidomiActivity) this, (byte) 2));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field plus the lock ensure only one manager is
        // created across threads.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final DefaultViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Holders are set up after super.onCreate and cleared after super.onDestroy, bracketing
        // the activity's life.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
