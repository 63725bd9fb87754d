package com.velvadex.android.activity.dialog;

import com.velvadex.android.activity.format.DistanceFormat;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of DistancePickerDialogFragment, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DistancePickerDialogFragment_MembersInjector implements MembersInjector<DistancePickerDialogFragment> {
  private final Provider<DistanceFormat> distanceFormatProvider;

  private DistancePickerDialogFragment_MembersInjector(Provider<DistanceFormat> distanceFormatProvider) {
    this.distanceFormatProvider = distanceFormatProvider;
  }

  public static MembersInjector<DistancePickerDialogFragment> create(Provider<DistanceFormat> distanceFormatProvider) {
    return new DistancePickerDialogFragment_MembersInjector(distanceFormatProvider);
  }

  @Override
  public void injectMembers(DistancePickerDialogFragment instance) {
    injectDistanceFormat(instance, distanceFormatProvider.get());
  }

  public static void injectDistanceFormat(DistancePickerDialogFragment instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }
}
