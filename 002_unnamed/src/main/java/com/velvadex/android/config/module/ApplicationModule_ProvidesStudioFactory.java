/*
 * Creates the Studio from a StudioClock, a StudioTape and the dispatcher provider, forwarding all
 * three to the module in that order. It throws a NullPointerException if the module yields null
 * instead of a Studio.
 */
package com.velvadex.android.config.module;

import io.uacf.studio.Studio;
import io.uacf.studio.storage.StudioTape;
import io.uacf.studio.time.StudioClock;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesStudioFactory implements Factory {
  public static Studio providesStudio(ApplicationModule module, StudioClock clock, StudioTape tape,
      DispatcherProvider dispatcherProvider) {
    Studio studio = module.providesStudio(clock, tape, dispatcherProvider);
    Preconditions.checkNotNull(studio);
    return studio;
  }
}
