/*
 * Supplies a Hilt base activity for DidomiActivity. It builds the activity component manager on
 * first demand, injects the activity from the generated component once a context is available, and
 * routes view-model creation through the component's factories. Saved-state handle holders are
 * initialized after the superclass onCreate and cleared after onDestroy.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelritor.privacy.presentation.didomi.DidomiActivity;
import com.pelritor.privacy.presentation.didomi.DidomiActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity holding a lazily created component manager; injection is registered through a
 * context-available listener at construction (the Hilt base of DidomiActivity).
 */
public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        // The cast ties this base to DidomiActivity; any other subclass fails here with a
        // ClassCastException.
        DidomiActivity activity = (DidomiActivity) this;
        addOnContextAvailableListener(context -> inject(activity));
    }

    /** Injects the activity from its component, once. */
    private void inject(DidomiActivity activity) {
        if (!injected) {
            injected = true;
            ((DidomiActivity_GeneratedInjector) generatedComponent()).injectDidomiActivity(activity);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models can be supplied from the activity component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
