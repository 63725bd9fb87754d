/*
 * Binds an activity to an ActivityComponentManager that is built lazily, and once a context exists
 * it uses that manager's component to fill the activity's fields a single time. It also sets up
 * saved-state handle holders after the superclass onCreate and clears them after onDestroy. It
 * hands out a ViewModel factory from Hilt that wraps the superclass default factory.
 */
package com.velvadex.android.activity.core;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HostActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the lock-free null check in componentManager sees a manager fully built by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public HostActivityBase() {
    // Injects the activity as soon as a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the inner test stops two threads that both saw null from each building a
    // manager.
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
   * componentManager calls this at most once per instance, inside the lock; a subclass may
   * override it to supply another manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector runs, so any repeat call does nothing, even if that
    // first injection threw.
    if (!injected) {
      injected = true;
      ((HostActivity_GeneratedInjector) generatedComponent()).injectHostActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
