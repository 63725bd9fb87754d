/*
 * Supplies RecordStatsManager objects, which need no dependencies. create() returns one shared
 * factory held in InstanceHolder, created when that holder class is first initialized, while get()
 * still builds a new RecordStatsManager on each call.
 */
package com.velvadex.android.record;

import dagger.internal.Factory;

public final class RecordStatsManager_Factory implements Factory<RecordStatsManager> {

  @Override
  public RecordStatsManager get() {
    return newInstance();
  }

  public static RecordStatsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordStatsManager newInstance() {
    return new RecordStatsManager();
  }

  public abstract static class InstanceHolder {

    static final RecordStatsManager_Factory INSTANCE = new RecordStatsManager_Factory();
  }
}
