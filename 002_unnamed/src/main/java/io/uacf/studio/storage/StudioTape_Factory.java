/*
 * Builds StudioTape objects for Dagger in two steps. newInstance() runs the no-argument
 * constructor, and get() then sets the storage field through StudioTape_MembersInjector, using a
 * value taken from the provider.
 */
package io.uacf.studio.storage;

import javax.inject.Provider;
import unnamed.StudioTapeStorage;
import dagger.internal.Factory;

public final class StudioTape_Factory implements Factory<StudioTape> {
  private final Provider<StudioTapeStorage> studioTapeStorageProvider;

  private StudioTape_Factory(Provider<StudioTapeStorage> studioTapeStorageProvider) {
    this.studioTapeStorageProvider = studioTapeStorageProvider;
  }

  @Override
  public StudioTape get() {
    StudioTape instance = newInstance();
    // The provider is asked again on every get(), so each new tape receives whatever storage the
    // provider returns at that moment.
    StudioTape_MembersInjector.injectStudioTapeStorage(instance, studioTapeStorageProvider.get());
    return instance;
  }

  public static StudioTape_Factory create(Provider<StudioTapeStorage> studioTapeStorageProvider) {
    return new StudioTape_Factory(studioTapeStorageProvider);
  }

  public static StudioTape newInstance() {
    return new StudioTape();
  }
}
