/*
 * Maps the fragment_coaching_tp_interval_setup layout, a ScrollView root, to seventeen typed
 * fields: a frequency row, a sample Button, long and short interval titles and subtitles, and
 * eleven ListItemSwitch toggles. Four short-prefixed switches pair with halfwayMark, heartRate,
 * remainingDuration and splitPace by name, while intervalDistance, totalDistance and totalDuration
 * have no short counterpart. inflate creates the tree unattached, adds it to the parent on request
 * and passes it to bind. bind resolves all seventeen IDs in a fixed order and either constructs
 * the binding or stops at the first absent ID and reports it.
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

import com.fennora.baselayer.component.button.Button;
import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * bind is the only source of instances, so every field is guaranteed to have been found under the
 * root.
 */
public final class FragmentCoachingTpIntervalSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. Every public field is a descendant located beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListItem frequency;

  /**
   * halfwayMark and shortHalfwayMark come from separate IDs and separate lookups, so they are
   * always distinct views.
   */
  @NonNull
  public final ListItemSwitch halfwayMark;

  @NonNull
  public final ListItemSwitch heartRate;

  @NonNull
  public final ListItemSwitch intervalDistance;

  @NonNull
  public final TextView longIntervalSubtitle;

  @NonNull
  public final TextView longIntervalTitle;

  @NonNull
  public final ListItemSwitch remainingDuration;

  @NonNull
  public final Button sample;

  @NonNull
  public final ListItemSwitch shortHalfwayMark;

  @NonNull
  public final ListItemSwitch shortHeartRate;

  @NonNull
  public final TextView shortIntervalSubtitle;

  @NonNull
  public final TextView shortIntervalTitle;

  @NonNull
  public final ListItemSwitch shortRemainingDuration;

  @NonNull
  public final ListItemSwitch shortSplitPace;

  @NonNull
  public final ListItemSwitch splitPace;

  @NonNull
  public final ListItemSwitch totalDistance;

  @NonNull
  public final ListItemSwitch totalDuration;

  /**
   * Eleven parameters are ListItemSwitch and four are TextView, so the argument order in bind must
   * track this list exactly. A swap compiles and wires a toggle to the wrong field.
   */
  private FragmentCoachingTpIntervalSetupBinding(@NonNull ScrollView rootView,
      @NonNull ListItem frequency, @NonNull ListItemSwitch halfwayMark,
      @NonNull ListItemSwitch heartRate, @NonNull ListItemSwitch intervalDistance,
      @NonNull TextView longIntervalSubtitle, @NonNull TextView longIntervalTitle,
      @NonNull ListItemSwitch remainingDuration, @NonNull Button sample,
      @NonNull ListItemSwitch shortHalfwayMark, @NonNull ListItemSwitch shortHeartRate,
      @NonNull TextView shortIntervalSubtitle, @NonNull TextView shortIntervalTitle,
      @NonNull ListItemSwitch shortRemainingDuration, @NonNull ListItemSwitch shortSplitPace,
      @NonNull ListItemSwitch splitPace, @NonNull ListItemSwitch totalDistance,
      @NonNull ListItemSwitch totalDuration) {
    this.rootView = rootView;
    this.frequency = frequency;
    this.halfwayMark = halfwayMark;
    this.heartRate = heartRate;
    this.intervalDistance = intervalDistance;
    this.longIntervalSubtitle = longIntervalSubtitle;
    this.longIntervalTitle = longIntervalTitle;
    this.remainingDuration = remainingDuration;
    this.sample = sample;
    this.shortHalfwayMark = shortHalfwayMark;
    this.shortHeartRate = shortHeartRate;
    this.shortIntervalSubtitle = shortIntervalSubtitle;
    this.shortIntervalTitle = shortIntervalTitle;
    this.shortRemainingDuration = shortRemainingDuration;
    this.shortSplitPace = shortSplitPace;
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
  public static FragmentCoachingTpIntervalSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. parent, if given, only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.fragment_coaching_tp_interval_setup, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingTpIntervalSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.frequency;
      // findChildViewById returns null when no descendant has the ID, and the break then skips
      // every remaining lookup.
      ListItem frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.halfway_mark;
      ListItemSwitch halfwayMark = ViewBindings.findChildViewById(rootView, id);
      if (halfwayMark == null) {
        break missingId;
      }

      id = R.id.heart_rate;
      ListItemSwitch heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.interval_distance;
      ListItemSwitch intervalDistance = ViewBindings.findChildViewById(rootView, id);
      if (intervalDistance == null) {
        break missingId;
      }

      id = R.id.long_interval_subtitle;
      TextView longIntervalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (longIntervalSubtitle == null) {
        break missingId;
      }

      id = R.id.long_interval_title;
      TextView longIntervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (longIntervalTitle == null) {
        break missingId;
      }

      id = R.id.remaining_duration;
      ListItemSwitch remainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainingDuration == null) {
        break missingId;
      }

      id = R.id.sample;
      // sample must be the baselayer Button or a subclass, otherwise assigning the lookup result
      // throws ClassCastException.
      Button sample = ViewBindings.findChildViewById(rootView, id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.short_halfway_mark;
      // The short-prefixed IDs are required just like their long counterparts, so the layout has
      // to declare both sets for bind to succeed.
      ListItemSwitch shortHalfwayMark = ViewBindings.findChildViewById(rootView, id);
      if (shortHalfwayMark == null) {
        break missingId;
      }

      id = R.id.short_heart_rate;
      ListItemSwitch shortHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (shortHeartRate == null) {
        break missingId;
      }

      id = R.id.short_interval_subtitle;
      TextView shortIntervalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shortIntervalSubtitle == null) {
        break missingId;
      }

      id = R.id.short_interval_title;
      TextView shortIntervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortIntervalTitle == null) {
        break missingId;
      }

      id = R.id.short_remaining_duration;
      ListItemSwitch shortRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (shortRemainingDuration == null) {
        break missingId;
      }

      id = R.id.short_split_pace;
      ListItemSwitch shortSplitPace = ViewBindings.findChildViewById(rootView, id);
      if (shortSplitPace == null) {
        break missingId;
      }

      id = R.id.split_pace;
      // splitPace is checked after the short-prefixed IDs, so when it and a short ID are both
      // absent, the short ID is the one reported.
      ListItemSwitch splitPace = ViewBindings.findChildViewById(rootView, id);
      if (splitPace == null) {
        break missingId;
      }

      id = R.id.total_distance;
      ListItemSwitch totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.total_duration;
      ListItemSwitch totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The cast throws ClassCastException
      // unless the layout's top element is a ScrollView.
      return new FragmentCoachingTpIntervalSetupBinding((ScrollView) rootView, frequency,
          halfwayMark, heartRate, intervalDistance, longIntervalSubtitle, longIntervalTitle,
          remainingDuration, sample, shortHalfwayMark, shortHeartRate, shortIntervalSubtitle,
          shortIntervalTitle, shortRemainingDuration, shortSplitPace, splitPace, totalDistance,
          totalDuration);
    }
    // With short_heart_rate and total_duration both absent, the first nine lookups succeed and the
    // break happens at short_heart_rate, the tenth. The message therefore names only that ID.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Runs only if throwMissingView returns normally.
    return null;
  }
}
