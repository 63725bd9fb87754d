/*
 * Binds the inflated voice feedback layout to typed fields so callers can reach its 17 child views
 * without their own id lookups. Callers create an instance either through inflate, which inflates
 * the layout and then delegates to bind, or through bind directly on a view that already holds
 * this layout. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent, reporting that id. Once built, the instance only hands out the same view references; it
 * keeps no other state.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemDropdown;
import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to one
 * view hierarchy; to use a freshly inflated layout, a caller needs a new binding.
 */
public final class FragmentVoiceFeedbackBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the ScrollView it was cast to there; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListItemSwitch cadenceCurrentSwitch;

  @NonNull
  public final ListItemSwitch caloriesSwitch;

  @NonNull
  public final ListItem deviceVoiceFeedback;

  @NonNull
  public final ListItemSwitch heartRateCurrentSwitch;

  /**
   * This is the app's own TextView widget class, not android.widget.TextView, so the view in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final TextView intervalHeadline;

  @NonNull
  public final ListItemDropdown intervalPeriodSelect;

  @NonNull
  public final ListItemDropdown intervalTypeSelect;

  @NonNull
  public final ListItemSwitch paceSpeedAvgSwitch;

  @NonNull
  public final ListItemSwitch paceSpeedCurrentSwitch;

  @NonNull
  public final ListItemSwitch recordPauseFeedbackSwitch;

  @NonNull
  public final ListItemSwitch splitsSwitch;

  @NonNull
  public final ListItemSwitch strideLengthCurrentSwitch;

  @NonNull
  public final ListItemSwitch timeOfDaySwitch;

  @NonNull
  public final ListItemSwitch totalDistanceSwitch;

  @NonNull
  public final ListItemSwitch totalTimeSwitch;

  @NonNull
  public final ListItemSwitch voiceFeedbackEnabled;

  /**
   * Found by id like the others, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final LinearLayout voiceFeedbackSettings;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentVoiceFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull ListItemSwitch cadenceCurrentSwitch, @NonNull ListItemSwitch caloriesSwitch,
      @NonNull ListItem deviceVoiceFeedback, @NonNull ListItemSwitch heartRateCurrentSwitch,
      @NonNull TextView intervalHeadline, @NonNull ListItemDropdown intervalPeriodSelect,
      @NonNull ListItemDropdown intervalTypeSelect, @NonNull ListItemSwitch paceSpeedAvgSwitch,
      @NonNull ListItemSwitch paceSpeedCurrentSwitch,
      @NonNull ListItemSwitch recordPauseFeedbackSwitch, @NonNull ListItemSwitch splitsSwitch,
      @NonNull ListItemSwitch strideLengthCurrentSwitch, @NonNull ListItemSwitch timeOfDaySwitch,
      @NonNull ListItemSwitch totalDistanceSwitch, @NonNull ListItemSwitch totalTimeSwitch,
      @NonNull ListItemSwitch voiceFeedbackEnabled, @NonNull LinearLayout voiceFeedbackSettings) {
    this.rootView = rootView;
    this.cadenceCurrentSwitch = cadenceCurrentSwitch;
    this.caloriesSwitch = caloriesSwitch;
    this.deviceVoiceFeedback = deviceVoiceFeedback;
    this.heartRateCurrentSwitch = heartRateCurrentSwitch;
    this.intervalHeadline = intervalHeadline;
    this.intervalPeriodSelect = intervalPeriodSelect;
    this.intervalTypeSelect = intervalTypeSelect;
    this.paceSpeedAvgSwitch = paceSpeedAvgSwitch;
    this.paceSpeedCurrentSwitch = paceSpeedCurrentSwitch;
    this.recordPauseFeedbackSwitch = recordPauseFeedbackSwitch;
    this.splitsSwitch = splitsSwitch;
    this.strideLengthCurrentSwitch = strideLengthCurrentSwitch;
    this.timeOfDaySwitch = timeOfDaySwitch;
    this.totalDistanceSwitch = totalDistanceSwitch;
    this.totalTimeSwitch = totalTimeSwitch;
    this.voiceFeedbackEnabled = voiceFeedbackEnabled;
    this.voiceFeedbackSettings = voiceFeedbackSettings;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in declaration order and stops at the first null. Because
   * findChildViewById assigns to the declared type, a view with the right id but an incompatible
   * class fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentVoiceFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error report,
    // with id still holding the lookup that failed.
    missingId: {
      // Example: if cadence_current_switch is present but calories_switch is not, id becomes
      // R.id.calories_switch, the next check breaks, and the message names calories_switch; later
      // ids are never looked up.
      id = R.id.cadence_current_switch;
      ListItemSwitch cadenceCurrentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cadenceCurrentSwitch == null) {
        break missingId;
      }

      id = R.id.calories_switch;
      ListItemSwitch caloriesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (caloriesSwitch == null) {
        break missingId;
      }

      // Unlike its neighbours, this entry is a plain ListItem, so a ListItemSwitch placed here
      // would only fit if it extends ListItem.
      id = R.id.device_voice_feedback;
      ListItem deviceVoiceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (deviceVoiceFeedback == null) {
        break missingId;
      }

      id = R.id.heart_rate_current_switch;
      ListItemSwitch heartRateCurrentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartRateCurrentSwitch == null) {
        break missingId;
      }

      id = R.id.interval_headline;
      TextView intervalHeadline = ViewBindings.findChildViewById(rootView, id);
      if (intervalHeadline == null) {
        break missingId;
      }

      id = R.id.interval_period_select;
      ListItemDropdown intervalPeriodSelect = ViewBindings.findChildViewById(rootView, id);
      if (intervalPeriodSelect == null) {
        break missingId;
      }

      id = R.id.interval_type_select;
      ListItemDropdown intervalTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (intervalTypeSelect == null) {
        break missingId;
      }

      id = R.id.pace_speed_avg_switch;
      ListItemSwitch paceSpeedAvgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paceSpeedAvgSwitch == null) {
        break missingId;
      }

      id = R.id.pace_speed_current_switch;
      ListItemSwitch paceSpeedCurrentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paceSpeedCurrentSwitch == null) {
        break missingId;
      }

      id = R.id.record_pause_feedback_switch;
      ListItemSwitch recordPauseFeedbackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recordPauseFeedbackSwitch == null) {
        break missingId;
      }

      id = R.id.splits_switch;
      ListItemSwitch splitsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (splitsSwitch == null) {
        break missingId;
      }

      id = R.id.stride_length_current_switch;
      ListItemSwitch strideLengthCurrentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (strideLengthCurrentSwitch == null) {
        break missingId;
      }

      id = R.id.time_of_day_switch;
      ListItemSwitch timeOfDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDaySwitch == null) {
        break missingId;
      }

      id = R.id.total_distance_switch;
      ListItemSwitch totalDistanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceSwitch == null) {
        break missingId;
      }

      id = R.id.total_time_switch;
      ListItemSwitch totalTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeSwitch == null) {
        break missingId;
      }

      // The master switch is looked up like any other entry; bind does not check its state or
      // change any view.
      id = R.id.voice_feedback_enabled;
      ListItemSwitch voiceFeedbackEnabled = ViewBindings.findChildViewById(rootView, id);
      if (voiceFeedbackEnabled == null) {
        break missingId;
      }

      id = R.id.voice_feedback_settings;
      LinearLayout voiceFeedbackSettings = ViewBindings.findChildViewById(rootView, id);
      if (voiceFeedbackSettings == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all the children have been found.
      return new FragmentVoiceFeedbackBinding((ScrollView) rootView, cadenceCurrentSwitch,
          caloriesSwitch, deviceVoiceFeedback, heartRateCurrentSwitch, intervalHeadline,
          intervalPeriodSelect, intervalTypeSelect, paceSpeedAvgSwitch, paceSpeedCurrentSwitch,
          recordPauseFeedbackSwitch, splitsSwitch, strideLengthCurrentSwitch, timeOfDaySwitch,
          totalDistanceSwitch, totalTimeSwitch, voiceFeedbackEnabled, voiceFeedbackSettings);
    }
    // getResourceName gives the fully qualified name, in the form package:id/entry, so the report
    // identifies the view even when ids from several packages are in play.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns instead of throwing.
    return null;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentVoiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it yet, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_voice_feedback, parent, false);
    // The root is added by hand so that inflate always returns and binds the inflated root, not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach means a missing view throws even if the root has already
    // been added to parent.
    return bind(root);
  }
}
