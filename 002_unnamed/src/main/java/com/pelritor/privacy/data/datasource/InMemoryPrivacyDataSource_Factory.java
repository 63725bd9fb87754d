/*
 * Builds InMemoryPrivacyDataSource objects, which take no dependencies, so create() hands back one
 * shared factory while get() still makes a new data source on every call.
 */
package com.pelritor.privacy.data.datasource;

import dagger.internal.Factory;

public final class InMemoryPrivacyDataSource_Factory implements Factory<InMemoryPrivacyDataSource> {
  @Override
  public InMemoryPrivacyDataSource get() {
    return newInstance();
  }

  public static InMemoryPrivacyDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryPrivacyDataSource newInstance() {
    return new InMemoryPrivacyDataSource();
  }

  /**
   * Holder class defers building the shared factory until create() first reads INSTANCE, relying
   * on the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final InMemoryPrivacyDataSource_Factory INSTANCE = new InMemoryPrivacyDataSource_Factory();
  }
}
