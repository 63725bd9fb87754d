/*
 * Builds TimeSeriesMonitor objects for a Dagger graph from three Providers: a coordinator, a
 * time-series writer and a dispatcher provider. create wraps the providers in a factory, and get
 * resolves them and passes the results to the constructor. newInstance is the plain constructor
 * path, which also serves callers that already hold the three dependencies. The only state is the
 * three provider references, which are fixed when the factory is built.
 */
package com.velvadex.android.studio.storage;

import unnamed.DispatcherProvider;
import unnamed.StudioSystemCoordinator;
import unnamed.TimeSeriesWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TimeSeriesMonitor_Factory implements Factory<TimeSeriesMonitor> {
  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private final Provider<TimeSeriesWriter> timeSeriesWriterProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TimeSeriesMonitor_Factory(Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<TimeSeriesWriter> timeSeriesWriterProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
    this.timeSeriesWriterProvider = timeSeriesWriterProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TimeSeriesMonitor get() {
    // Each get() asks all three providers in argument order. Whether repeated calls share
    // instances depends on how each provider is scoped, not on this factory.
    return newInstance(studioSystemCoordinatorProvider.get(), timeSeriesWriterProvider.get(), dispatcherProviderProvider.get());
  }

  public static TimeSeriesMonitor_Factory create(Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider,
      Provider<TimeSeriesWriter> timeSeriesWriterProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TimeSeriesMonitor_Factory(studioSystemCoordinatorProvider, timeSeriesWriterProvider, dispatcherProviderProvider);
  }

  public static TimeSeriesMonitor newInstance(StudioSystemCoordinator studioSystemCoordinator,
      TimeSeriesWriter timeSeriesWriter, DispatcherProvider dispatcherProvider) {
    return new TimeSeriesMonitor(studioSystemCoordinator, timeSeriesWriter, dispatcherProvider);
  }
}
