/*
 * Gives the viewer activity its dependency graph. componentManager builds one
 * ActivityComponentManager lazily, generatedComponent reads the component from it, and inject
 * casts that component to the activity's injector to fill the activity's fields. The constructor
 * registers a context-available listener, so injection runs inside the superclass onCreate, before
 * the subclass's own onCreate code reads injected fields. onCreate and onDestroy bracket the
 * manager's saved-state handle holders, each after the superclass call.
 */
package com.pelritor.workout.photos.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WorkoutPhotoViewerActivity (an @AndroidEntryPoint activity), in the form of the app's own
 * HostActivityBase: the activity component is made on first use, the activity is injected once
 * a context is available, and its view models come from the graph's view model factory.
 */
public abstract class Hilt_WorkoutPhotoViewerActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads passing the unlocked first check see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WorkoutPhotoViewerActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt view models are built from the graph and any other
    // view model falls through to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated context callback does nothing.
      injected = true;
      ((WorkoutPhotoViewerActivity_GeneratedInjector) generatedComponent()).injectWorkoutPhotoViewerActivity(UnsafeCasts.<WorkoutPhotoViewerActivity>unsafeCast(this));
    }
  }
}
