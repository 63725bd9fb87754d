/*
 * Dagger binding for PasswordResetProcess. When linked, it resolves a ConnectionFactory binding;
 * it creates instances with the no-argument constructor and fills their connFactory field.
 */
package com.velvadex.android.auth;

import com.ua.zenvenix.internal.ConnectionFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PasswordResetProcess$$InjectAdapter extends Binding<PasswordResetProcess> implements Provider<PasswordResetProcess>, MembersInjector<PasswordResetProcess> {
  private Binding<ConnectionFactory> connFactory;

  public PasswordResetProcess$$InjectAdapter() {
    // Keys for provision and for members injection. False marks the binding as not singleton, so
    // get builds a new instance on each call.
    super("com.velvadex.android.auth.PasswordResetProcess", "members/com.velvadex.android.auth.PasswordResetProcess", false, PasswordResetProcess.class);
  }

  @Override
  public void attach(Linker linker) {
    connFactory = (Binding<ConnectionFactory>) linker.requestBinding("com.ua.zenvenix.internal.ConnectionFactory", PasswordResetProcess.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(connFactory);
  }

  @Override
  public PasswordResetProcess get() {
    PasswordResetProcess result = new PasswordResetProcess();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PasswordResetProcess object) {
    // attach must have run first, or connFactory is null here.
    object.connFactory = connFactory.get();
  }

}
