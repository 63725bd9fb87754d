/*
 * Application base that owns the Hilt singleton component and injects the BaseApplication subclass
 * before the superclass onCreate runs. The component is built through the supplier, with an
 * ApplicationContextModule wrapping this instance, and generatedComponent returns it from the
 * manager.
 */
package com.velvadex.android.config;

import com.mrlee.lifeok;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseApplication extends lifeok implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerBaseApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public HiltBaseApplication() {
    super(0);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  public void hiltInternalInject() {
    // The flag limits injection to one pass even if the method is called again.
    if (!injected) {
      injected = true;
      // The generated component implements the injector interface, so this cast exposes
      // injectBaseApplication.
      BaseApplication_GeneratedInjector injector = ((BaseApplication_GeneratedInjector) generatedComponent());
      injector.injectBaseApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first, so injected fields are set before lifeok's onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
