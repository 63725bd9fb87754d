/*
 * Creates SevenDayPeriodicWorker objects from just the Context and WorkerParameters passed in. The
 * factory has no dependencies, so create() always returns one shared instance.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class SevenDayPeriodicWorker_Factory {
  public static SevenDayPeriodicWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SevenDayPeriodicWorker newInstance(Context context, WorkerParameters params) {
    return new SevenDayPeriodicWorker(context, params);
  }

  public SevenDayPeriodicWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  /**
   * INSTANCE is built when this holder class is first initialized, on the first create() call, and
   * the JVM does that only once.
   */
  public abstract static class InstanceHolder {
    static final SevenDayPeriodicWorker_Factory INSTANCE = new SevenDayPeriodicWorker_Factory();
  }
}
