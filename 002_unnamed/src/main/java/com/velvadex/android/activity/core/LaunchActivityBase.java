/*
 * Gives an activity a lazily built Hilt ActivityComponentManager, and uses it to inject the
 * LaunchActivity subclass once when a context becomes available. Default ViewModel creation is
 * routed through Hilt's activity factory. The saved-state handle holders are set up in onCreate
 * and cleared in onDestroy.
 */
package com.velvadex.android.activity.core;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LaunchActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the double-checked lock in componentManager hands other threads a fully
    * built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Makes inject run only once, even if the context-available callback fires more than once.
    */
   private boolean injected = false;

   public LaunchActivityBase() {
      // ComponentActivity dispatches this callback during its onCreate, so fields are injected
      // before subclass code that follows super.onCreate.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // second check stops two threads from both creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Public and non-final, so a subclass can supply a different manager. It is only called once,
    * from inside the lock.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory rather than replacing it.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so a nested call to inject returns at once.
         this.injected = true;
         ((LaunchActivity_GeneratedInjector)this.generatedComponent()).injectLaunchActivity(UnsafeCasts.<LaunchActivity>unsafeCast(this));
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, which has already triggered injection through the context
      // listener.
      this.componentManager().initSavedStateHandleHolders();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.componentManager().clearSavedStateHandleHolders();
   }
}
