package com.velvadex.android.dal.user;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.velvadex.android.dal.AbstractDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Inject}-annotated constructors, fields and methods.
 */
public final class UserDao$$InjectAdapter extends Binding<UserDao> implements Provider<UserDao>, MembersInjector<UserDao> {
  private Binding<RuntimeExceptionDao<PremiumStatus, Long>> premiumStatusOrm;
  private Binding<AbstractDao> supertypeBinding;

  public UserDao$$InjectAdapter() {
    // true marks UserDao as a singleton, matching its @Singleton annotation, so one instance is
    // shared.
    super("com.velvadex.android.dal.user.UserDao", "members/com.velvadex.android.dal.user.UserDao", true, UserDao.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key spells out the generic arguments, so a module must provide exactly
    // RuntimeExceptionDao<PremiumStatus, Long>.
    premiumStatusOrm = (Binding<RuntimeExceptionDao<PremiumStatus, Long>>) linker.requestBinding("com.j256.ormlite.dao.RuntimeExceptionDao<com.velvadex.android.dal.user.PremiumStatus, java.lang.Long>", UserDao.class, getClass().getClassLoader());
    supertypeBinding = (Binding<AbstractDao>) linker.requestBinding("members/com.velvadex.android.dal.AbstractDao", UserDao.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather a complete list of the {@code @Inject}-annotated
   * dependencies for this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The ORM dao is a constructor dependency, and only AbstractDao's members are injected
    // afterwards.
    getBindings.add(premiumStatusOrm);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   * This method <b>must not</b> be called before {@link #attach} has
   * been called.
   */
  @Override
  public UserDao get() {
    UserDao result =
        new UserDao(premiumStatusOrm.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject}-annotated fields and methods in
   * {@code object}.
   * This method <b>must not</b> be called before {@link #attach} has
   * been called.
   */
  @Override
  public void injectMembers(UserDao object) {
    // UserDao has no injected fields of its own, so only the superclass members are filled.
    supertypeBinding.injectMembers(object);
  }
}
