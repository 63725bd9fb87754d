/*
 * Binds the coachingsetup layout, whose root is a LinearLayout, to fifteen required child views.
 * These include a nested scrollView and a settings container, along with setting rows, a switch,
 * two settings groups and several text views. Callers create the binding through inflate, which
 * hands the new root to bind, or call bind directly on a tree that already exists. bind checks the
 * children one at a time and stops at the first missing id with an exception. A complete tree
 * yields a binding whose final fields point into that same tree for as long as it lives.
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

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SettingItem.SettingItem;
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem;
import com.velvadex.android.activity.components.SettingItem.SettingsGroup;
import com.velvadex.android.ui.widget.TextView;

/**
 * Field names are camel-cased forms of the layout ids: the id long_intervals_desc becomes the
 * field longIntervalsDesc, and short_intervals_feedback becomes shortIntervalsFeedback.
 */
public final class CoachingsetupBinding implements ViewBinding {
  /**
   * This is the outer LinearLayout returned by getRoot. It is a different view from settings,
   * which is a LinearLayout found among its descendants by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem audio;

  @NonNull
  public final SettingSwitchItem enabled;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final SettingItem frequency;

  @NonNull
  public final SettingItem goal;

  @NonNull
  public final TextView longIntervalsDesc;

  @NonNull
  public final TextView longIntervalsFeedback;

  @NonNull
  public final TextView sample;

  /**
   * A ScrollView nested below the LinearLayout root, so scrolling applies only to part of the
   * screen, not to the whole tree.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView shortIntervalsDesc;

  @NonNull
  public final TextView shortIntervalsFeedback;

  @NonNull
  public final SettingItem type;

  @NonNull
  public final SettingsGroup voiceFeedbackLongIntervals;

  @NonNull
  public final SettingsGroup voiceFeedbackShortIntervals;

  private CoachingsetupBinding(@NonNull LinearLayout rootView, @NonNull SettingItem audio,
      @NonNull SettingSwitchItem enabled, @NonNull TextView errorText,
      @NonNull SettingItem frequency, @NonNull SettingItem goal,
      @NonNull TextView longIntervalsDesc, @NonNull TextView longIntervalsFeedback,
      @NonNull TextView sample, @NonNull ScrollView scrollView, @NonNull LinearLayout settings,
      @NonNull TextView shortIntervalsDesc, @NonNull TextView shortIntervalsFeedback,
      @NonNull SettingItem type, @NonNull SettingsGroup voiceFeedbackLongIntervals,
      @NonNull SettingsGroup voiceFeedbackShortIntervals) {
    this.rootView = rootView;
    this.audio = audio;
    this.enabled = enabled;
    this.errorText = errorText;
    this.frequency = frequency;
    this.goal = goal;
    this.longIntervalsDesc = longIntervalsDesc;
    this.longIntervalsFeedback = longIntervalsFeedback;
    this.sample = sample;
    this.scrollView = scrollView;
    this.settings = settings;
    this.shortIntervalsDesc = shortIntervalsDesc;
    this.shortIntervalsFeedback = shortIntervalsFeedback;
    this.type = type;
    this.voiceFeedbackLongIntervals = voiceFeedbackLongIntervals;
    this.voiceFeedbackShortIntervals = voiceFeedbackShortIntervals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false inside inflate so that the returned view is the layout root that
   * bind casts. Attaching happens afterwards through addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static CoachingsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coachingsetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a view that has the right id but the wrong class
   * throws ClassCastException. It is not reported as missing.
   */
  @NonNull
  public static CoachingsetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run from audio through voiceFeedbackShortIntervals. If errorText and goal are
    // both absent, the break at errorText comes first, so the exception names errorText even
    // though goal is missing too.
    missingId: {
      id = R.id.audio;
      SettingItem audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.enabled;
      SettingSwitchItem enabled = rootView.findViewById(id);
      if (enabled == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.frequency;
      SettingItem frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.goal;
      SettingItem goal = rootView.findViewById(id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.long_intervals_desc;
      TextView longIntervalsDesc = rootView.findViewById(id);
      if (longIntervalsDesc == null) {
        break missingId;
      }

      id = R.id.long_intervals_feedback;
      TextView longIntervalsFeedback = rootView.findViewById(id);
      if (longIntervalsFeedback == null) {
        break missingId;
      }

      id = R.id.sample;
      TextView sample = rootView.findViewById(id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.short_intervals_desc;
      TextView shortIntervalsDesc = rootView.findViewById(id);
      if (shortIntervalsDesc == null) {
        break missingId;
      }

      id = R.id.short_intervals_feedback;
      TextView shortIntervalsFeedback = rootView.findViewById(id);
      if (shortIntervalsFeedback == null) {
        break missingId;
      }

      id = R.id.type;
      SettingItem type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.voiceFeedbackLongIntervals;
      SettingsGroup voiceFeedbackLongIntervals = rootView.findViewById(id);
      if (voiceFeedbackLongIntervals == null) {
        break missingId;
      }

      id = R.id.voiceFeedbackShortIntervals;
      SettingsGroup voiceFeedbackShortIntervals = rootView.findViewById(id);
      if (voiceFeedbackShortIntervals == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups return non-null. The outer root is cast to
      // LinearLayout, so binding a view of another class fails here.
      return new CoachingsetupBinding((LinearLayout) rootView, audio, enabled, errorText, frequency,
          goal, longIntervalsDesc, longIntervalsFeedback, sample, scrollView, settings,
          shortIntervalsDesc, shortIntervalsFeedback, type, voiceFeedbackLongIntervals,
          voiceFeedbackShortIntervals);
    }
    // id holds whichever child id was assigned last before the break, which is the one whose
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
