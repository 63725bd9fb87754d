/*
 * Connects ShoeHomeActivity to Hilt. It lazily creates a single ActivityComponentManager, injects
 * the activity once its context is available, sets up and clears saved-state handle holders around
 * onCreate and onDestroy, and supplies a view model factory that can build Hilt view models.
 */
package com.velvadex.android.device.shoehome.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.velvadex.android.activity.core.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ShoeHomeActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager written inside the lock is fully visible to threads that read the field
   * outside the lock.
   */
  private volatile ActivityComponentManager _componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so repeated calls do not inject the activity again.
   */
  private boolean injected = false;

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once
    if (_componentManager == null) {
      synchronized (componentManagerLock) {
        if (_componentManager == null) {
          _componentManager = createComponentManager();
        }
      }
    }
    return _componentManager;
  }

  /**
   * The listener is registered in the constructor so it is in place when the context first becomes
   * available.
   */
  public ShoeHomeActivityBase() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call during injection returns without injecting
      // twice.
      injected = true;
      ((ShoeHomeActivity_GeneratedInjector) generatedComponent()).injectShoeHomeActivity(UnsafeCasts.<ShoeHomeActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which serves as the fallback for view models the Hilt factory
    // does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
