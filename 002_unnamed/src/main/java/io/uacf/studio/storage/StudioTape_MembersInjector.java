/*
 * Puts a StudioTapeStorage into a field of StudioTape. injectMembers() does this for an existing
 * instance, and StudioTape_Factory calls the static helper right after it constructs a tape.
 */
package io.uacf.studio.storage;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.StudioTapeStorage;

public final class StudioTape_MembersInjector implements MembersInjector<StudioTape> {
  private final Provider<StudioTapeStorage> studioTapeStorageProvider;

  private StudioTape_MembersInjector(Provider<StudioTapeStorage> studioTapeStorageProvider) {
    this.studioTapeStorageProvider = studioTapeStorageProvider;
  }

  @Override
  public void injectMembers(StudioTape instance) {
    injectStudioTapeStorage(instance, studioTapeStorageProvider.get());
  }

  public static MembersInjector<StudioTape> create(Provider<StudioTapeStorage> studioTapeStorageProvider) {
    return new StudioTape_MembersInjector(studioTapeStorageProvider);
  }

  /**
   * Assigns the field directly, so the field must be accessible from this package. A null argument
   * is stored as it is.
   */
  public static void injectStudioTapeStorage(StudioTape instance, StudioTapeStorage studioTapeStorage) {
    instance.studioTapeStorage = studioTapeStorage;
  }
}
