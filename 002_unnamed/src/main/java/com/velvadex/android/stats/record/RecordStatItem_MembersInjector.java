package com.velvadex.android.stats.record;

import android.content.Context;
import android.content.res.Resources;

import unnamed.CoreStudioDataEmitter;
import unnamed.DispatcherProvider;

/**
 * The base fields of every record stat item, which each item's own injector and factory set first.
 */
public final class RecordStatItem_MembersInjector {

  private RecordStatItem_MembersInjector() {
  }

  public static void injectContext(RecordStatItem instance, Context context) {
    instance.context = context;
  }

  public static void injectRes(RecordStatItem instance, Resources res) {
    instance.res = res;
  }

  public static void injectDispatcherProvider(RecordStatItem instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectCoreStudioDataEmitter(RecordStatItem instance, CoreStudioDataEmitter coreStudioDataEmitter) {
    instance.coreStudioDataEmitter = coreStudioDataEmitter;
  }
}
