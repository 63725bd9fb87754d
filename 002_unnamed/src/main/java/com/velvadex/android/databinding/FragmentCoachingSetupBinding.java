/*
 * Gives typed, non-null access to eleven views of the fragment_coaching_setup layout under a
 * ScrollView root: seven ListItem rows, one ListItemSwitch, a sample Button, a group TextView and
 * a ConstraintLayout. inflate produces the tree and passes it to bind. bind resolves the IDs one
 * after another, then either constructs the binding with all eleven or stops at the first absent
 * ID and reports it. Fields are assigned once in the private constructor.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * There is no public constructor, so bind is the only way to get an instance, whether it is called
 * directly or through inflate.
 */
public final class FragmentCoachingSetupBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, so callers get the concrete root type without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListItem audio;

  @NonNull
  public final ListItem calibrateHrZones;

  @NonNull
  public final ListItem deviceVoiceFeedback;

  @NonNull
  public final TextView feedbackOptionsGroup;

  @NonNull
  public final ListItem frequency;

  @NonNull
  public final Button sample;

  @NonNull
  public final ListItemSwitch settingSwitch;

  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final ListItem target;

  @NonNull
  public final ListItem type;

  @NonNull
  public final ListItem voiceFeedback;

  /**
   * Stores the views exactly as bind found them. Seven parameters share the ListItem type, so a
   * swapped argument in bind would still compile and bind the wrong row.
   */
  private FragmentCoachingSetupBinding(@NonNull ScrollView rootView, @NonNull ListItem audio,
      @NonNull ListItem calibrateHrZones, @NonNull ListItem deviceVoiceFeedback,
      @NonNull TextView feedbackOptionsGroup, @NonNull ListItem frequency, @NonNull Button sample,
      @NonNull ListItemSwitch settingSwitch, @NonNull ConstraintLayout settings,
      @NonNull ListItem target, @NonNull ListItem type, @NonNull ListItem voiceFeedback) {
    this.rootView = rootView;
    this.audio = audio;
    this.calibrateHrZones = calibrateHrZones;
    this.deviceVoiceFeedback = deviceVoiceFeedback;
    this.feedbackOptionsGroup = feedbackOptionsGroup;
    this.frequency = frequency;
    this.sample = sample;
    this.settingSwitch = settingSwitch;
    this.settings = settings;
    this.target = target;
    this.type = type;
    this.voiceFeedback = voiceFeedback;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_coaching_setup, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.audio;
      // findChildViewById returns null when the root has no descendant with this ID. Each check
      // breaks out at once, so later IDs are never looked up.
      ListItem audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.calibrateHrZones;
      ListItem calibrateHrZones = ViewBindings.findChildViewById(rootView, id);
      if (calibrateHrZones == null) {
        break missingId;
      }

      id = R.id.device_voice_feedback;
      ListItem deviceVoiceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (deviceVoiceFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_options_group;
      TextView feedbackOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionsGroup == null) {
        break missingId;
      }

      id = R.id.frequency;
      ListItem frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.sample;
      // sample is typed as the baselayer Button, so the view with this ID must be that class or a
      // subclass, otherwise the assignment throws ClassCastException.
      Button sample = ViewBindings.findChildViewById(rootView, id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      ListItemSwitch settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.settings;
      // settings is the only layout container among the fields. Like the others, it has to be
      // present for bind to succeed.
      ConstraintLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.target;
      ListItem target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.type;
      ListItem type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.voice_feedback;
      ListItem voiceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (voiceFeedback == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException unless
      // the layout's top element is a ScrollView.
      return new FragmentCoachingSetupBinding((ScrollView) rootView, audio, calibrateHrZones,
          deviceVoiceFeedback, feedbackOptionsGroup, frequency, sample, settingSwitch, settings,
          target, type, voiceFeedback);
    }
    // If voice_feedback is the only absent ID, the ten earlier lookups succeed and the message
    // ends with the resource name for id/voice_feedback.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Runs only if throwMissingView returns without throwing.
    return null;
  }
}
