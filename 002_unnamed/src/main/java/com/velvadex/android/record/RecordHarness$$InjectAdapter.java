/*
 * Dagger binding that produces RecordHarness instances. attach looks up bindings for the
 * application-qualified Context and for MmfSystemTime. getDependencies reports both as
 * member-injection needs. get builds the object with its no-argument constructor and then fills
 * both fields through injectMembers, so attach must run before get or injectMembers.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.MmfSystemTime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for of com.velvadex.android.record.RecordHarness
 */
public final class RecordHarness$$InjectAdapter extends Binding<RecordHarness> {
  private Binding<Context> context;
  private Binding<MmfSystemTime> mmfSystemTime;

  /**
   * The true flag marks the binding as a singleton, matching the class annotation. The members key
   * serves requests that only inject fields into an existing instance.
   */
  public RecordHarness$$InjectAdapter() {
    super("com.velvadex.android.record.RecordHarness", "members/com.velvadex.android.record.RecordHarness", true, com.velvadex.android.record.RecordHarness.class);
  }

  @Override public void attach(Linker linker) {
    // The key string carries the ForApplication qualifier, so this asks for the application
    // Context rather than an unqualified Context binding.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", com.velvadex.android.record.RecordHarness.class, getClass().getClassLoader());
    mmfSystemTime = (Binding<MmfSystemTime>) linker.requestBinding("com.velvadex.android.common.MmfSystemTime", com.velvadex.android.record.RecordHarness.class, getClass().getClassLoader());
  }

  /**
   * getBindings stays empty because the constructor takes no arguments; both dependencies are
   * needed only for field injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
    injectMembersBindings.add(mmfSystemTime);
  }

  @Override public com.velvadex.android.record.RecordHarness get() {
    com.velvadex.android.record.RecordHarness result = new com.velvadex.android.record.RecordHarness();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.velvadex.android.record.RecordHarness object) {
    object.context = context.get();
    object.mmfSystemTime = mmfSystemTime.get();
  }

}
