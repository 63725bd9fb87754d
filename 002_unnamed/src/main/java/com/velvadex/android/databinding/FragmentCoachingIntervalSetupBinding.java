/*
 * Binds the fragment_coaching_interval_setup layout, a ScrollView root holding five ListItem rows
 * and a WorkoutDetailStatsView header, to public final fields. inflate builds the tree unattached,
 * adds it to the parent if asked, then calls bind. bind looks up the six IDs in a fixed order and
 * stops at the first one it cannot find.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.listitem.ListItem;
import com.velvadex.android.R;
import com.velvadex.android.stats.workout.WorkoutDetailStatsView;

import unnamed.ViewBindingErrors;

public final class FragmentCoachingIntervalSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListItem cooldown;

  /**
   * header is the only field that is not a ListItem. If a view of another type carries this ID,
   * bind fails with ClassCastException when it assigns the lookup result, not later when the field
   * is used.
   */
  @NonNull
  public final WorkoutDetailStatsView header;

  @NonNull
  public final ListItem highIntensity;

  @NonNull
  public final ListItem lowIntensity;

  @NonNull
  public final ListItem repetitions;

  @NonNull
  public final ListItem warmup;

  /**
   * Five parameters share the ListItem type, so the argument order in bind must match this list. A
   * swap would compile and silently mislabel rows.
   */
  private FragmentCoachingIntervalSetupBinding(@NonNull ScrollView rootView,
      @NonNull ListItem cooldown, @NonNull WorkoutDetailStatsView header,
      @NonNull ListItem highIntensity, @NonNull ListItem lowIntensity, @NonNull ListItem repetitions,
      @NonNull ListItem warmup) {
    this.rootView = rootView;
    this.cooldown = cooldown;
    this.header = header;
    this.highIntensity = highIntensity;
    this.lowIntensity = lowIntensity;
    this.repetitions = repetitions;
    this.warmup = warmup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingIntervalSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the layout root. parent, when given, still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_coaching_interval_setup, parent, false);
    // parent has to be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingIntervalSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cooldown;
      // findChildViewById returns null when no descendant of the root has the ID, and the check
      // below then ends the lookups.
      ListItem cooldown = ViewBindings.findChildViewById(rootView, id);
      if (cooldown == null) {
        break missingId;
      }

      id = R.id.header;
      WorkoutDetailStatsView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.high_intensity;
      ListItem highIntensity = ViewBindings.findChildViewById(rootView, id);
      if (highIntensity == null) {
        break missingId;
      }

      id = R.id.low_intensity;
      ListItem lowIntensity = ViewBindings.findChildViewById(rootView, id);
      if (lowIntensity == null) {
        break missingId;
      }

      id = R.id.repetitions;
      ListItem repetitions = ViewBindings.findChildViewById(rootView, id);
      if (repetitions == null) {
        break missingId;
      }

      id = R.id.warmup;
      ListItem warmup = ViewBindings.findChildViewById(rootView, id);
      if (warmup == null) {
        break missingId;
      }

      // All six views were found. The cast requires the layout's top element to be a ScrollView.
      return new FragmentCoachingIntervalSetupBinding((ScrollView) rootView, cooldown, header,
          highIntensity, lowIntensity, repetitions, warmup);
    }
    // Example: if cooldown is present and header is absent, bind breaks with id set to
    // R.id.header. The message ends in the resource name for id/header, even if later IDs are also
    // absent.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
