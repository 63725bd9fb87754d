/*
 * Dagger binding for the singleton LocationValidator. attach resolves the NtpSystemTime binding,
 * and getDependencies lists it for member injection. get builds the validator with its no-argument
 * constructor, then injectMembers sets its ntpSystemTime field, so attach has to run first.
 */
package com.velvadex.android.record.hotness;

import com.velvadex.android.time.NtpSystemTime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for of com.velvadex.android.record.hotness.LocationValidator
 */
public final class LocationValidator$$InjectAdapter extends Binding<LocationValidator> {
  private Binding<NtpSystemTime> ntpSystemTime;

  public LocationValidator$$InjectAdapter() {
    super("com.velvadex.android.record.hotness.LocationValidator", "members/com.velvadex.android.record.hotness.LocationValidator", true, com.velvadex.android.record.hotness.LocationValidator.class);
  }

  @Override public void attach(Linker linker) {
    ntpSystemTime = (Binding<NtpSystemTime>) linker.requestBinding("com.velvadex.android.time.NtpSystemTime", com.velvadex.android.record.hotness.LocationValidator.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(ntpSystemTime);
  }

  @Override public com.velvadex.android.record.hotness.LocationValidator get() {
    com.velvadex.android.record.hotness.LocationValidator result = new com.velvadex.android.record.hotness.LocationValidator();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.velvadex.android.record.hotness.LocationValidator object) {
    // The validator reads this clock when it compares location timestamps with the current time,
    // so it must be set before any check runs.
    object.ntpSystemTime = ntpSystemTime.get();
  }

}
