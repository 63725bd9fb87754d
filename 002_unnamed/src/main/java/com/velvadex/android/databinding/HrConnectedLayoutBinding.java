/*
 * Binds a ConstraintLayout-rooted screen of fourteen child views: a ListItemSwitch, a ListItem and
 * twelve TextViews from the app's widget package, several of them in title and text pairs for
 * connection type, device id, manufacture and signal strength. bind walks the ids in a fixed
 * order, stops at the first one that yields no view and hands its resource name to
 * ViewBindingErrors. Only when all fourteen are present does it build the binding. After that, the
 * fields give direct access to every child and getRoot returns the layout itself.
 */
package com.velvadex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class HrConnectedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ListItemSwitch, unlike the TextView fields around it; bind's lookup casts to this
   * type, so a differently typed view under auto_connect_switch throws ClassCastException.
   */
  @NonNull
  public final ListItemSwitch autoConnectSwitch;

  @NonNull
  public final TextView deviceConnectionTypeText;

  @NonNull
  public final TextView deviceConnectionTypeTitle;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceIdTitle;

  @NonNull
  public final TextView deviceManufactureText;

  @NonNull
  public final TextView deviceManufactureTitle;

  /**
   * Typed as ListItem rather than as a button class, so callers work with it through the ListItem
   * API.
   */
  @NonNull
  public final ListItem disconnectButton;

  @NonNull
  public final TextView forgetSensor;

  @NonNull
  public final TextView hrSensorName;

  @NonNull
  public final TextView hrSensorText;

  @NonNull
  public final TextView hrSensorUnits;

  @NonNull
  public final TextView signalStrengthText;

  @NonNull
  public final TextView signalStrengthTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it
   * actually found. Twelve parameters share the TextView type, so a swapped pair of arguments
   * would still compile; the order here must match the call at the end of bind name for name.
   */
  private HrConnectedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemSwitch autoConnectSwitch,
      @NonNull TextView deviceConnectionTypeText,
      @NonNull TextView deviceConnectionTypeTitle, @NonNull TextView deviceIdText,
      @NonNull TextView deviceIdTitle, @NonNull TextView deviceManufactureText,
      @NonNull TextView deviceManufactureTitle, @NonNull ListItem disconnectButton,
      @NonNull TextView forgetSensor, @NonNull TextView hrSensorName,
      @NonNull TextView hrSensorText, @NonNull TextView hrSensorUnits,
      @NonNull TextView signalStrengthText, @NonNull TextView signalStrengthTitle) {
    this.rootView = rootView;
    this.autoConnectSwitch = autoConnectSwitch;
    this.deviceConnectionTypeText = deviceConnectionTypeText;
    this.deviceConnectionTypeTitle = deviceConnectionTypeTitle;
    this.deviceIdText = deviceIdText;
    this.deviceIdTitle = deviceIdTitle;
    this.deviceManufactureText = deviceManufactureText;
    this.deviceManufactureTitle = deviceManufactureTitle;
    this.disconnectButton = disconnectButton;
    this.forgetSensor = forgetSensor;
    this.hrSensorName = hrSensorName;
    this.hrSensorText = hrSensorText;
    this.hrSensorUnits = hrSensorUnits;
    this.signalStrengthText = signalStrengthText;
    this.signalStrengthTitle = signalStrengthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrConnectedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups follow the order of the fields, so with several views missing the error names the
    // earliest. For example, if both device_id_text and signal_strength_title are absent, the
    // message carries device_id_text and signal_strength_title is never searched for.
    missingId: {
      // The switch is checked first; a layout without it fails here before any text view is looked
      // up.
      id = R.id.auto_connect_switch;
      ListItemSwitch autoConnectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectSwitch == null) {
        break missingId;
      }

      id = R.id.device_connection_type_text;
      TextView deviceConnectionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionTypeText == null) {
        break missingId;
      }

      id = R.id.device_connection_type_title;
      TextView deviceConnectionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionTypeTitle == null) {
        break missingId;
      }

      id = R.id.device_id_text;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.device_id_title;
      TextView deviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTitle == null) {
        break missingId;
      }

      id = R.id.device_manufacture_text;
      TextView deviceManufactureText = ViewBindings.findChildViewById(rootView, id);
      if (deviceManufactureText == null) {
        break missingId;
      }

      id = R.id.device_manufacture_title;
      TextView deviceManufactureTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceManufactureTitle == null) {
        break missingId;
      }

      // Cast to ListItem on assignment, so a view of an unrelated class at disconnect_button
      // throws ClassCastException instead of reaching the missing-view path.
      id = R.id.disconnect_button;
      ListItem disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.forget_sensor;
      TextView forgetSensor = ViewBindings.findChildViewById(rootView, id);
      if (forgetSensor == null) {
        break missingId;
      }

      id = R.id.hr_sensor_name;
      TextView hrSensorName = ViewBindings.findChildViewById(rootView, id);
      if (hrSensorName == null) {
        break missingId;
      }

      id = R.id.hr_sensor_text;
      TextView hrSensorText = ViewBindings.findChildViewById(rootView, id);
      if (hrSensorText == null) {
        break missingId;
      }

      id = R.id.hr_sensor_units;
      TextView hrSensorUnits = ViewBindings.findChildViewById(rootView, id);
      if (hrSensorUnits == null) {
        break missingId;
      }

      id = R.id.signal_strength_text;
      TextView signalStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthText == null) {
        break missingId;
      }

      id = R.id.signal_strength_title;
      TextView signalStrengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthTitle == null) {
        break missingId;
      }

      // Each TextView argument must line up with the constructor parameter of the same name, since
      // the compiler cannot tell two TextViews apart; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new HrConnectedLayoutBinding((ConstraintLayout) rootView, autoConnectSwitch,
          deviceConnectionTypeText, deviceConnectionTypeTitle, deviceIdText, deviceIdTitle,
          deviceManufactureText, deviceManufactureTitle, disconnectButton, forgetSensor, hrSensorName, hrSensorText, hrSensorUnits, signalStrengthText, signalStrengthTitle);
    }
    // Reached only through a break, at which point id still holds the id of the lookup that
    // returned null.
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
