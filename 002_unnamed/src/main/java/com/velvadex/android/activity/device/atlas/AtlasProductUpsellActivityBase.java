/*
 * Dagger Hilt dependency injection for AtlasProductUpsellActivity. The constructor arranges for
 * inject() to run once a context is attached, which is before onCreate. inject() takes the
 * component from a lazily created ActivityComponentManager and fills the concrete activity.
 * onCreate and onDestroy set up and then clear saved-state handle holders on that same manager.
 * The default ViewModel factory is wrapped so view models are supplied through the activity's
 * component.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.velvadex.android.activity.core.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class AtlasProductUpsellActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published by one thread in the double-checked block below is fully
   * visible to threads that read it without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public AtlasProductUpsellActivityBase() {
    // injection runs once a context is attached
    addOnContextAvailableListener(context -> inject());
  }

  /**
   * Provides access to the generated {@link ActivityComponentManager}.
   *
   * @return A {@link ActivityComponentManager} created by a call to
   * {@link #createComponentManager}.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the locked re-check
    // stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new instance of the {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeated calls a no-op, so fields are injected only once. The cast assumes
    // the runtime object is an AtlasProductUpsellActivity.
    if (!injected) {
      injected = true;
      ((AtlasProductUpsellActivity_GeneratedInjector) generatedComponent()).injectAtlasProductUpsellActivity(UnsafeCasts.<AtlasProductUpsellActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holders are set up once the base activity has finished its
    // own creation.
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }
}
