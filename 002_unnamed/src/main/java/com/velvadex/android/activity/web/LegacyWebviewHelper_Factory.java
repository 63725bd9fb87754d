/*
 * Supplies LegacyWebviewHelper to the dependency graph. create returns one shared factory, built
 * when InstanceHolder is first used, while get and newInstance return a new helper on every call.
 */
package com.velvadex.android.activity.web;

import dagger.internal.Factory;

public final class LegacyWebviewHelper_Factory implements Factory<LegacyWebviewHelper> {
  @Override
  public LegacyWebviewHelper get() {
    return newInstance();
  }

  public static LegacyWebviewHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyWebviewHelper newInstance() {
    return new LegacyWebviewHelper();
  }

  public abstract static class InstanceHolder {
    static final LegacyWebviewHelper_Factory INSTANCE = new LegacyWebviewHelper_Factory();
  }
}
