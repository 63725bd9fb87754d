/*
 * Supplies an AtlasProducer to Dagger: each get() reads an EventBus and an MmfSystemTime from
 * their providers and passes them, with the StudioModule, to the static providesAtlasV1Producer.
 * That static method calls the module's own provider method and throws a NullPointerException if
 * it returns null, so the module method must always return a value.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.studio.device.atlas.AtlasProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StudioModule_ProvidesAtlasV1ProducerFactory implements Factory<AtlasProducer> {
  private final StudioModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  public StudioModule_ProvidesAtlasV1ProducerFactory(StudioModule module,
      Provider<EventBus> eventBusProvider, Provider<MmfSystemTime> mmfSystemTimeProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
  }

  @Override
  public AtlasProducer get() {
    // Both providers are queried on every call, so the module method runs again each time get() is
    // called.
    return providesAtlasV1Producer(module, eventBusProvider.get(), mmfSystemTimeProvider.get());
  }

  public static StudioModule_ProvidesAtlasV1ProducerFactory create(StudioModule module,
      Provider<EventBus> eventBusProvider, Provider<MmfSystemTime> mmfSystemTimeProvider) {
    return new StudioModule_ProvidesAtlasV1ProducerFactory(module, eventBusProvider, mmfSystemTimeProvider);
  }

  public static AtlasProducer providesAtlasV1Producer(StudioModule instance, EventBus eventBus,
      MmfSystemTime mmfSystemTime) {
    return Preconditions.checkNotNull(instance.providesAtlasV1Producer(eventBus, mmfSystemTime), "Cannot return null from a non-@Nullable @Provides method");
  }
}
