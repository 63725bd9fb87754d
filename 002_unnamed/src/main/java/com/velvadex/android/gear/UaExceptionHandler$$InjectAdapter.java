package com.velvadex.android.gear;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds UaExceptionHandler through its injecting constructor.
 */
public final class UaExceptionHandler$$InjectAdapter extends Binding<UaExceptionHandler> implements Provider<UaExceptionHandler> {
  private Binding<Context> context;

  public UaExceptionHandler$$InjectAdapter() {
    // true marks this as a singleton binding, matching the @Singleton annotation.
    super("com.velvadex.android.gear.UaExceptionHandler", "members/com.velvadex.android.gear.UaExceptionHandler", true, UaExceptionHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only called once
   * all dependencies have been located.
   */
  @Override
  public void attach(Linker linker) {
    // Context comes with the ForActivity qualifier, so toasts use an activity context that the
    // singleton keeps for as long as it lives.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForActivity()/android.content.Context", UaExceptionHandler.class, getClass().getClassLoader());
  }

  /**
   * Append the dependencies of this type to {@code getBindings} and {@code
   * injectMembersBindings}. This mechanism allows frameworks to efficiently
   * traverse the dependency graph and identify the complete set of
   * dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The context is a constructor argument, so it is listed among get bindings rather than member
    // bindings.
    getBindings.add(context);
  }

  @Override
  public UaExceptionHandler get() {
    UaExceptionHandler result = new UaExceptionHandler(context.get());
    return result;
  }

}
