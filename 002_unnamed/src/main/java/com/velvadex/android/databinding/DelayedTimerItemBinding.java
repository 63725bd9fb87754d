/*
 * Binds one delayed-timer row: a ConstraintLayout root holding a checkbox image, a delay-time text
 * and a Material switch. bind looks up the three children in that order and reports the first
 * missing one by resource name, and the private constructor only stores them.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class DelayedTimerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * This is the app's own com.velvadex.android.ui.widget.TextView, not the platform class, so
   * bind's cast needs that class at this ID.
   */
  @NonNull
  public final TextView delayTimeText;

  @NonNull
  public final SwitchMaterial delayTimerItemSwitch;

  private DelayedTimerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView delayTimeText, @NonNull SwitchMaterial delayTimerItemSwitch) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.delayTimeText = delayTimeText;
    this.delayTimerItemSwitch = delayTimerItemSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayedTimerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delay_time_text;
      TextView delayTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delayTimeText == null) {
        break missingId;
      }

      id = R.id.delay_timer_item_switch;
      SwitchMaterial delayTimerItemSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (delayTimerItemSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found; a
      // root of any other type throws ClassCastException.
      return new DelayedTimerItemBinding((ConstraintLayout) rootView, checkbox, delayTimeText,
          delayTimerItemSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
