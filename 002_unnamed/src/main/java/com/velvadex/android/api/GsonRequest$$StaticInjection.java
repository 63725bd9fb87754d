/*
 * Fills GsonRequest's static authManager field through Dagger's static injection. attach must run
 * first: it asks the linker for the CustomAuthenticationManager binding on GsonRequest's behalf.
 * inject then writes that binding's instance into the static field.
 */
package com.velvadex.android.api;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

/**
 * A {@link StaticInjection} for {@link com.velvadex.android.api.GsonRequest}.
 *
 * @see dagger.ObjectGraph
 */
public final class GsonRequest$$StaticInjection extends StaticInjection {

  private Binding<com.velvadex.android.auth.CustomAuthenticationManager> authManager;

  public GsonRequest$$StaticInjection() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    authManager = (Binding<com.velvadex.android.auth.CustomAuthenticationManager>) linker.requestBinding("com.velvadex.android.auth.CustomAuthenticationManager", com.velvadex.android.api.GsonRequest.class, getClass().getClassLoader());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject() {
    com.velvadex.android.api.GsonRequest.authManager = authManager.get();
  }
}
