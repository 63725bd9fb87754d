/*
 * Binds the coachingtrainingplanintervalsetup layout, whose root is a ScrollView, to nine required
 * children. These are one SettingItem for frequency, one sample TextView and seven
 * SettingSwitchItem toggles. inflate creates the tree without attaching it, optionally adds it to
 * a parent, then delegates to bind. bind checks the ids in a fixed order and either returns a
 * fully populated binding or throws an exception naming the first missing id. No state is shared
 * beyond the final view references.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SettingItem.SettingItem;
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem;
import com.velvadex.android.ui.widget.TextView;

public final class CoachingtrainingplanintervalsetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only SettingItem in this binding; every other setting row here is a SettingSwitchItem.
   */
  @NonNull
  public final SettingItem frequency;

  @NonNull
  public final SettingSwitchItem halfWayMark;

  @NonNull
  public final SettingSwitchItem heartRate;

  @NonNull
  public final SettingSwitchItem intervalDistance;

  @NonNull
  public final SettingSwitchItem remainingDuration;

  /**
   * Declared as the app's own TextView widget class, not android.widget.TextView, so the view in
   * the layout must be that class or a subclass of it.
   */
  @NonNull
  public final TextView sample;

  @NonNull
  public final SettingSwitchItem splitPace;

  @NonNull
  public final SettingSwitchItem totalDistance;

  @NonNull
  public final SettingSwitchItem totalDuration;

  private CoachingtrainingplanintervalsetupBinding(@NonNull ScrollView rootView,
      @NonNull SettingItem frequency, @NonNull SettingSwitchItem halfWayMark,
      @NonNull SettingSwitchItem heartRate, @NonNull SettingSwitchItem intervalDistance,
      @NonNull SettingSwitchItem remainingDuration, @NonNull TextView sample,
      @NonNull SettingSwitchItem splitPace, @NonNull SettingSwitchItem totalDistance,
      @NonNull SettingSwitchItem totalDuration) {
    this.rootView = rootView;
    this.frequency = frequency;
    this.halfWayMark = halfWayMark;
    this.heartRate = heartRate;
    this.intervalDistance = intervalDistance;
    this.remainingDuration = remainingDuration;
    this.sample = sample;
    this.splitPace = splitPace;
    this.totalDistance = totalDistance;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingtrainingplanintervalsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachToRoot false lets the parent's layout params apply
   * without attaching, and the returned view is then the ScrollView root. When attachToParent is
   * true, parent cannot be null, since addView is called on it.
   */
  @NonNull
  public static CoachingtrainingplanintervalsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coachingtrainingplanintervalsetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be this layout's root, because it is cast to ScrollView once every
   * child has been found.
   */
  @NonNull
  public static CoachingtrainingplanintervalsetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven switches are looked up between frequency and sample and again after sample. A
    // missing totalDuration is only detected after the eight earlier lookups succeed, and then the
    // message names totalDuration.
    missingId: {
      id = R.id.frequency;
      SettingItem frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.halfWayMark;
      SettingSwitchItem halfWayMark = rootView.findViewById(id);
      if (halfWayMark == null) {
        break missingId;
      }

      id = R.id.heartRate;
      SettingSwitchItem heartRate = rootView.findViewById(id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.intervalDistance;
      SettingSwitchItem intervalDistance = rootView.findViewById(id);
      if (intervalDistance == null) {
        break missingId;
      }

      id = R.id.remainingDuration;
      SettingSwitchItem remainingDuration = rootView.findViewById(id);
      if (remainingDuration == null) {
        break missingId;
      }

      id = R.id.sample;
      TextView sample = rootView.findViewById(id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.splitPace;
      SettingSwitchItem splitPace = rootView.findViewById(id);
      if (splitPace == null) {
        break missingId;
      }

      id = R.id.totalDistance;
      SettingSwitchItem totalDistance = rootView.findViewById(id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      SettingSwitchItem totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the SettingSwitchItem type, so swapping two of them would still compile.
      return new CoachingtrainingplanintervalsetupBinding((ScrollView) rootView, frequency,
          halfWayMark, heartRate, intervalDistance, remainingDuration, sample, splitPace,
          totalDistance, totalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
