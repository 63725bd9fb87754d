/*
 * Lets the Dagger runtime build and inject RecoveryInfoCard. attach looks up the member-injection
 * binding of BaseDialogFragment, getDependencies reports it, and get and injectMembers both pass
 * the work to it. attach has to run before get or injectMembers, because the supertype field stays
 * null until then.
 */
package com.velvadex.android.activity.dashboard;

import com.velvadex.android.config.BaseDialogFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class used by Dagger to inject the dependencies of {@link RecoveryInfoCard}
 */
public final class RecoveryInfoCard$$InjectAdapter extends Binding<RecoveryInfoCard>
{
  /**
   * Member-injection binding of the superclass; every injection into this card goes through it,
   * since the card declares nothing of its own here.
   */
  private Binding<BaseDialogFragment> supertype;

  public RecoveryInfoCard$$InjectAdapter()
  {
    // The first two arguments are the provide key and the members key; false means each get call
    // builds a new card rather than reusing one.
    super("com.velvadex.android.activity.dashboard.RecoveryInfoCard", "members/com.velvadex.android.activity.dashboard.RecoveryInfoCard", false, RecoveryInfoCard.class);
  }

  @Override
  public void attach(Linker linker)
  {
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseDialogFragment", RecoveryInfoCard.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecoveryInfoCard get()
  {
    RecoveryInfoCard result = new RecoveryInfoCard();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecoveryInfoCard object)
  {
    supertype.injectMembers(object);
  }

}
