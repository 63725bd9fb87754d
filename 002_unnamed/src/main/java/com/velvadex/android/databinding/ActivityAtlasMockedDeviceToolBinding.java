/*
 * Binds the views of the activity_atlas_mocked_device_tool layout to typed, final fields so
 * callers can reach each widget without doing their own id lookups. A caller either inflates the
 * layout through one of the inflate overloads, which pass the inflated root to bind, or passes an
 * already inflated tree straight to bind. bind looks up every id in a fixed sequence and stops at
 * the first one it cannot find, reporting that id by resource name through ViewBindingErrors. When
 * all ids are found, it casts the root to ConstraintLayout and hands every view to the private
 * constructor. The resulting object holds nothing but these view references and the root returned
 * by getRoot.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Instances come only from bind, because the constructor is private. Each instance reflects the
 * single view tree it was bound to, so binding a second tree needs a second call and yields a
 * separate object.
 */
public final class ActivityAtlasMockedDeviceToolBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is set once in the constructor from a lookup in bind
   * that rejected null, so each holds a non-null view for the life of the binding. Each field's
   * name is the camel-case form of the R.id it was found by, for example
   * advertising_method_auto_detect for this field.
   */
  public final RadioButton advertisingMethodAutoDetect;

  public final RadioButton advertisingMethodDoNotAdvertise;

  public final RadioButton advertisingMethodManualPairingAutoConnect;

  /**
   * Fields ending in Label, Header, Subtext or Warning are typed TextView. Every Value field is an
   * EditText except the two KmValue fields, so only the EditText ones give callers EditText-typed
   * access without a cast.
   */
  public final TextView atlasMockAdvertisingDelayLabel;

  public final EditText atlasMockAdvertisingDelayValue;

  public final TextView atlasMockAdvertisingMethodHeader;

  /**
   * The RadioGroup fields and the RadioButton fields are bound independently by id. Nothing in
   * this class ties a button to a group, so which buttons sit in which group is decided by the
   * layout alone.
   */
  public final RadioGroup atlasMockAdvertisingMethodRadioGroup;

  public final Button atlasMockCommitButton;

  public final Button atlasMockDeleteButton;

  public final TextView atlasMockDeviceBootloaderModeLabel;

  /**
   * Typed as the AndroidX SwitchCompat rather than the framework Switch. A layout that put a
   * framework Switch under this id would fail the type check when bind assigns the lookup result.
   */
  public final SwitchCompat atlasMockDeviceBootloaderModeSwitch;

  public final TextView atlasMockDeviceBootloaderModeWarning;

  public final TextView atlasMockDeviceColorLabel;

  public final EditText atlasMockDeviceColorValue;

  public final TextView atlasMockDeviceDeleteWarning;

  public final TextView atlasMockDeviceDetailHeader;

  public final TextView atlasMockDeviceModelLabel;

  public final EditText atlasMockDeviceModelValue;

  public final TextView atlasMockDeviceNicknameLabel;

  public final EditText atlasMockDeviceNicknameValue;

  public final TextView atlasMockFotaErrorInjectionLabel;

  public final RadioGroup atlasMockFotaErrorInjectionRadioGroup;

  public final TextView atlasMockFotaStartingFirmwareFreeformLabel;

  public final EditText atlasMockFotaStartingFirmwareFreeformVersionValue;

  public final TextView atlasMockFotaStartingFirmwareFreeformVersionWarning;

  public final TextView atlasMockFotaStartingFirmwareLabel;

  public final RadioGroup atlasMockFotaStartingFirmwareRadioGroup;

  public final TextView atlasMockLifestatsHeader;

  public final TextView atlasMockLifestatsSubtext;

  public final TextView atlasMockLifetimeStepsLabel;

  public final EditText atlasMockLifetimeStepsValue;

  public final TextView atlasMockPairingRssiLabel;

  public final EditText atlasMockPairingRssiValue;

  public final TextView atlasMockTetheredWorkoutDistanceHeader;

  /**
   * Unlike the EditText mi field for the same distance, this km field is a TextView, so code that
   * updates it has only TextView methods such as setText without casting.
   */
  public final TextView atlasMockTetheredWorkoutDistanceKmValue;

  public final TextView atlasMockTetheredWorkoutDistanceKmValueLabel;

  public final TextView atlasMockTetheredWorkoutDistanceLabel;

  public final EditText atlasMockTetheredWorkoutDistanceMiValue;

  public final TextView atlasMockTetheredWorkoutDistanceSubtext;

  public final TextView atlasMockTotalWorkoutDistanceHeader;

  public final TextView atlasMockTotalWorkoutDistanceKmValue;

  public final TextView atlasMockTotalWorkoutDistanceKmValueLabel;

  public final TextView atlasMockTotalWorkoutDistanceLabel;

  public final EditText atlasMockTotalWorkoutDistanceMiValue;

  public final TextView atlasMockTotalWorkoutDistanceSubtext;

  public final TextView atlasMockUntetheredWorkoutHeader;

  public final TextView atlasMockUntetheredWorkoutSubtext;

  public final SwitchCompat atlasMockUntetheredWorkoutSwitch;

  public final RadioGroup atlasMockVersionRadioGroup;

  public final TextView atlasMockWorkoutStepsLabel;

  public final EditText atlasMockWorkoutStepsValue;

  public final RadioButton atlasV2Version;

  public final RadioButton atlasV2xVersion;

  public final RadioButton errorInjectionAutoSleepThenWake;

  public final RadioButton errorInjectionNoErrors;

  public final RadioButton errorInjectionOtpAllocationError;

  public final RadioButton errorInjectionOutOfRangeThenInRange;

  public final RadioButton startingFirmware0226;

  public final RadioButton startingFirmware200F0;

  public final RadioButton startingFirmware210B16;

  public final RadioButton startingFirmware210F2;

  public final RadioButton startingFirmwareFreeformOverride;

  /**
   * The view1 to view4 fields are typed plain View, so bind accepts any widget class under these
   * ids, and callers get only View methods unless they cast.
   */
  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  /**
   * Private and called only from bind. Many neighbouring parameters share a type, such as runs of
   * TextView, so swapping two of them here or at the call in bind would still compile yet point
   * fields at the wrong widgets; keep the parameter order and the call order in step.
   */
  private ActivityAtlasMockedDeviceToolBinding(ConstraintLayout rootView,
      RadioButton advertisingMethodAutoDetect, RadioButton advertisingMethodDoNotAdvertise,
      RadioButton advertisingMethodManualPairingAutoConnect, TextView atlasMockAdvertisingDelayLabel,
      EditText atlasMockAdvertisingDelayValue, TextView atlasMockAdvertisingMethodHeader,
      RadioGroup atlasMockAdvertisingMethodRadioGroup, Button atlasMockCommitButton,
      Button atlasMockDeleteButton, TextView atlasMockDeviceBootloaderModeLabel,
      SwitchCompat atlasMockDeviceBootloaderModeSwitch,
      TextView atlasMockDeviceBootloaderModeWarning, TextView atlasMockDeviceColorLabel,
      EditText atlasMockDeviceColorValue, TextView atlasMockDeviceDeleteWarning,
      TextView atlasMockDeviceDetailHeader, TextView atlasMockDeviceModelLabel,
      EditText atlasMockDeviceModelValue, TextView atlasMockDeviceNicknameLabel,
      EditText atlasMockDeviceNicknameValue, TextView atlasMockFotaErrorInjectionLabel,
      RadioGroup atlasMockFotaErrorInjectionRadioGroup,
      TextView atlasMockFotaStartingFirmwareFreeformLabel,
      EditText atlasMockFotaStartingFirmwareFreeformVersionValue,
      TextView atlasMockFotaStartingFirmwareFreeformVersionWarning,
      TextView atlasMockFotaStartingFirmwareLabel,
      RadioGroup atlasMockFotaStartingFirmwareRadioGroup, TextView atlasMockLifestatsHeader,
      TextView atlasMockLifestatsSubtext, TextView atlasMockLifetimeStepsLabel,
      EditText atlasMockLifetimeStepsValue, TextView atlasMockPairingRssiLabel,
      EditText atlasMockPairingRssiValue, TextView atlasMockTetheredWorkoutDistanceHeader,
      TextView atlasMockTetheredWorkoutDistanceKmValue,
      TextView atlasMockTetheredWorkoutDistanceKmValueLabel,
      TextView atlasMockTetheredWorkoutDistanceLabel,
      EditText atlasMockTetheredWorkoutDistanceMiValue,
      TextView atlasMockTetheredWorkoutDistanceSubtext,
      TextView atlasMockTotalWorkoutDistanceHeader, TextView atlasMockTotalWorkoutDistanceKmValue,
      TextView atlasMockTotalWorkoutDistanceKmValueLabel,
      TextView atlasMockTotalWorkoutDistanceLabel, EditText atlasMockTotalWorkoutDistanceMiValue,
      TextView atlasMockTotalWorkoutDistanceSubtext,
      TextView atlasMockUntetheredWorkoutHeader,
      TextView atlasMockUntetheredWorkoutSubtext,
      SwitchCompat atlasMockUntetheredWorkoutSwitch, RadioGroup atlasMockVersionRadioGroup,
      TextView atlasMockWorkoutStepsLabel, EditText atlasMockWorkoutStepsValue,
      RadioButton atlasV2Version, RadioButton atlasV2xVersion,
      RadioButton errorInjectionAutoSleepThenWake, RadioButton errorInjectionNoErrors,
      RadioButton errorInjectionOtpAllocationError, RadioButton errorInjectionOutOfRangeThenInRange,
      RadioButton startingFirmware0226, RadioButton startingFirmware200F0,
      RadioButton startingFirmware210B16, RadioButton startingFirmware210F2,
      RadioButton startingFirmwareFreeformOverride, View view1, View view2, View view3, View view4) {
    // The assignments copy references only; no view is inspected, altered or moved in the
    // hierarchy here.
    this.rootView = rootView;
    this.advertisingMethodAutoDetect = advertisingMethodAutoDetect;
    this.advertisingMethodDoNotAdvertise = advertisingMethodDoNotAdvertise;
    this.advertisingMethodManualPairingAutoConnect = advertisingMethodManualPairingAutoConnect;
    this.atlasMockAdvertisingDelayLabel = atlasMockAdvertisingDelayLabel;
    this.atlasMockAdvertisingDelayValue = atlasMockAdvertisingDelayValue;
    this.atlasMockAdvertisingMethodHeader = atlasMockAdvertisingMethodHeader;
    this.atlasMockAdvertisingMethodRadioGroup = atlasMockAdvertisingMethodRadioGroup;
    this.atlasMockCommitButton = atlasMockCommitButton;
    this.atlasMockDeleteButton = atlasMockDeleteButton;
    this.atlasMockDeviceBootloaderModeLabel = atlasMockDeviceBootloaderModeLabel;
    this.atlasMockDeviceBootloaderModeSwitch = atlasMockDeviceBootloaderModeSwitch;
    this.atlasMockDeviceBootloaderModeWarning = atlasMockDeviceBootloaderModeWarning;
    this.atlasMockDeviceColorLabel = atlasMockDeviceColorLabel;
    this.atlasMockDeviceColorValue = atlasMockDeviceColorValue;
    this.atlasMockDeviceDeleteWarning = atlasMockDeviceDeleteWarning;
    this.atlasMockDeviceDetailHeader = atlasMockDeviceDetailHeader;
    this.atlasMockDeviceModelLabel = atlasMockDeviceModelLabel;
    this.atlasMockDeviceModelValue = atlasMockDeviceModelValue;
    this.atlasMockDeviceNicknameLabel = atlasMockDeviceNicknameLabel;
    this.atlasMockDeviceNicknameValue = atlasMockDeviceNicknameValue;
    this.atlasMockFotaErrorInjectionLabel = atlasMockFotaErrorInjectionLabel;
    this.atlasMockFotaErrorInjectionRadioGroup = atlasMockFotaErrorInjectionRadioGroup;
    this.atlasMockFotaStartingFirmwareFreeformLabel = atlasMockFotaStartingFirmwareFreeformLabel;
    this.atlasMockFotaStartingFirmwareFreeformVersionValue = atlasMockFotaStartingFirmwareFreeformVersionValue;
    this.atlasMockFotaStartingFirmwareFreeformVersionWarning = atlasMockFotaStartingFirmwareFreeformVersionWarning;
    this.atlasMockFotaStartingFirmwareLabel = atlasMockFotaStartingFirmwareLabel;
    this.atlasMockFotaStartingFirmwareRadioGroup = atlasMockFotaStartingFirmwareRadioGroup;
    this.atlasMockLifestatsHeader = atlasMockLifestatsHeader;
    this.atlasMockLifestatsSubtext = atlasMockLifestatsSubtext;
    this.atlasMockLifetimeStepsLabel = atlasMockLifetimeStepsLabel;
    this.atlasMockLifetimeStepsValue = atlasMockLifetimeStepsValue;
    this.atlasMockPairingRssiLabel = atlasMockPairingRssiLabel;
    this.atlasMockPairingRssiValue = atlasMockPairingRssiValue;
    this.atlasMockTetheredWorkoutDistanceHeader = atlasMockTetheredWorkoutDistanceHeader;
    this.atlasMockTetheredWorkoutDistanceKmValue = atlasMockTetheredWorkoutDistanceKmValue;
    this.atlasMockTetheredWorkoutDistanceKmValueLabel = atlasMockTetheredWorkoutDistanceKmValueLabel;
    this.atlasMockTetheredWorkoutDistanceLabel = atlasMockTetheredWorkoutDistanceLabel;
    this.atlasMockTetheredWorkoutDistanceMiValue = atlasMockTetheredWorkoutDistanceMiValue;
    this.atlasMockTetheredWorkoutDistanceSubtext = atlasMockTetheredWorkoutDistanceSubtext;
    this.atlasMockTotalWorkoutDistanceHeader = atlasMockTotalWorkoutDistanceHeader;
    this.atlasMockTotalWorkoutDistanceKmValue = atlasMockTotalWorkoutDistanceKmValue;
    this.atlasMockTotalWorkoutDistanceKmValueLabel = atlasMockTotalWorkoutDistanceKmValueLabel;
    this.atlasMockTotalWorkoutDistanceLabel = atlasMockTotalWorkoutDistanceLabel;
    this.atlasMockTotalWorkoutDistanceMiValue = atlasMockTotalWorkoutDistanceMiValue;
    this.atlasMockTotalWorkoutDistanceSubtext = atlasMockTotalWorkoutDistanceSubtext;
    this.atlasMockUntetheredWorkoutHeader = atlasMockUntetheredWorkoutHeader;
    this.atlasMockUntetheredWorkoutSubtext = atlasMockUntetheredWorkoutSubtext;
    this.atlasMockUntetheredWorkoutSwitch = atlasMockUntetheredWorkoutSwitch;
    this.atlasMockVersionRadioGroup = atlasMockVersionRadioGroup;
    this.atlasMockWorkoutStepsLabel = atlasMockWorkoutStepsLabel;
    this.atlasMockWorkoutStepsValue = atlasMockWorkoutStepsValue;
    this.atlasV2Version = atlasV2Version;
    this.atlasV2xVersion = atlasV2xVersion;
    this.errorInjectionAutoSleepThenWake = errorInjectionAutoSleepThenWake;
    this.errorInjectionNoErrors = errorInjectionNoErrors;
    this.errorInjectionOtpAllocationError = errorInjectionOtpAllocationError;
    this.errorInjectionOutOfRangeThenInRange = errorInjectionOutOfRangeThenInRange;
    this.startingFirmware0226 = startingFirmware0226;
    this.startingFirmware200F0 = startingFirmware200F0;
    this.startingFirmware210B16 = startingFirmware210B16;
    this.startingFirmware210F2 = startingFirmware210F2;
    this.startingFirmwareFreeformOverride = startingFirmwareFreeformOverride;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * ViewBinding declares getRoot as returning View, and this override narrows the return type to
   * ConstraintLayout so callers can use layout-specific methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no parent to
   * build LayoutParams from, so the layout_ attributes on the root element do not become
   * LayoutParams; use the three-argument form when those must apply.
   */
  public static ActivityAtlasMockedDeviceToolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, parent may be null, and it is only used by the inflater to build
   * LayoutParams for the root.
   */
  public static ActivityAtlasMockedDeviceToolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asked to attach. With
    // true, LayoutInflater returns the parent rather than the layout's root, and bind must receive
    // the layout's root to cast it and search beneath it.
    View root = inflater.inflate(R.layout.activity_atlas_mocked_device_tool, parent, false);
    if (attachToParent) {
      // Attached here by hand after inflation, so the root joins parent with the LayoutParams the
      // inflater derived from parent. Because attachment happens before bind, a missing view is
      // reported only after the root is already in parent.
      parent.addView(root);
    }
    // Any failure raised by bind propagates out of inflate, and no binding is returned in that
    // case.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, for example the view produced by inflate. rootView must be a
   * ConstraintLayout, but that is checked only by the cast at the end, after every lookup has
   * succeeded; a wrong root type with all ids present gives a ClassCastException, not a
   * missing-view report.
   */
  public static ActivityAtlasMockedDeviceToolBinding bind(View rootView) {
    // Views are looked up in order; the first missing one stops the lookup and is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below with a
    // single break. Because id is reassigned just before each lookup, after a break it still holds
    // the id that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, so
      // an id placed on the root element would count as missing. Its generic return type is taken
      // from this local's type, so a view found under the id but of an unrelated class fails with
      // ClassCastException at the assignment rather than taking the missing-view path.
      id = R.id.advertising_method_auto_detect;
      RadioButton advertisingMethodAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (advertisingMethodAutoDetect == null) {
        break missingId;
      }

      id = R.id.advertising_method_do_not_advertise;
      RadioButton advertisingMethodDoNotAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (advertisingMethodDoNotAdvertise == null) {
        break missingId;
      }

      id = R.id.advertising_method_manual_pairing_auto_connect;
      RadioButton advertisingMethodManualPairingAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (advertisingMethodManualPairingAutoConnect == null) {
        break missingId;
      }

      id = R.id.atlas_mock_advertising_delay_label;
      // A TextView local also accepts an EditText or a Button under this id, because both extend
      // TextView; the reverse does not hold for the EditText and Button lookups.
      TextView atlasMockAdvertisingDelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockAdvertisingDelayLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_advertising_delay_value;
      EditText atlasMockAdvertisingDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockAdvertisingDelayValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_advertising_method_header;
      TextView atlasMockAdvertisingMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockAdvertisingMethodHeader == null) {
        break missingId;
      }

      id = R.id.atlas_mock_advertising_method_radio_group;
      RadioGroup atlasMockAdvertisingMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockAdvertisingMethodRadioGroup == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id name, and that order decides which id is
      // reported when several are absent. For example, if both atlas_mock_commit_button and view4
      // are missing, only the commit button's id is named: the block is left at this eighth
      // lookup, and view4 is never reached.
      id = R.id.atlas_mock_commit_button;
      Button atlasMockCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockCommitButton == null) {
        break missingId;
      }

      id = R.id.atlas_mock_delete_button;
      Button atlasMockDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeleteButton == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_bootloader_mode_label;
      TextView atlasMockDeviceBootloaderModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceBootloaderModeLabel == null) {
        break missingId;
      }

      // The view under this id must be a SwitchCompat or a subclass of it. The same subclass rule
      // applies to each typed local in this method, whether Button, RadioButton, RadioGroup,
      // EditText or TextView.
      id = R.id.atlas_mock_device_bootloader_mode_switch;
      SwitchCompat atlasMockDeviceBootloaderModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceBootloaderModeSwitch == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_bootloader_mode_warning;
      TextView atlasMockDeviceBootloaderModeWarning = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceBootloaderModeWarning == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_color_label;
      TextView atlasMockDeviceColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceColorLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_color_value;
      EditText atlasMockDeviceColorValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceColorValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_delete_warning;
      TextView atlasMockDeviceDeleteWarning = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceDeleteWarning == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_detail_header;
      TextView atlasMockDeviceDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceDetailHeader == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_model_label;
      TextView atlasMockDeviceModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceModelLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_model_value;
      EditText atlasMockDeviceModelValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceModelValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_nickname_label;
      TextView atlasMockDeviceNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceNicknameLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_device_nickname_value;
      EditText atlasMockDeviceNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDeviceNicknameValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_fota_error_injection_label;
      TextView atlasMockFotaErrorInjectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockFotaErrorInjectionLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_fota_error_injection_radio_group;
      RadioGroup atlasMockFotaErrorInjectionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockFotaErrorInjectionRadioGroup == null) {
        break missingId;
      }

      id = R.id.atlas_mock_fota_starting_firmware_freeform_label;
      TextView atlasMockFotaStartingFirmwareFreeformLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockFotaStartingFirmwareFreeformLabel == null) {
        break missingId;
      }

      // Only the presence of a view is checked, never its content or visibility. An empty EditText
      // counts as found, and a view set to GONE in the layout binds normally.
      id = R.id.atlas_mock_fota_starting_firmware_freeform_version_value;
      EditText atlasMockFotaStartingFirmwareFreeformVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockFotaStartingFirmwareFreeformVersionValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_fota_starting_firmware_freeform_version_warning;
      TextView atlasMockFotaStartingFirmwareFreeformVersionWarning = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockFotaStartingFirmwareFreeformVersionWarning == null) {
        break missingId;
      }

      id = R.id.atlas_mock_fota_starting_firmware_label;
      TextView atlasMockFotaStartingFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockFotaStartingFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_fota_starting_firmware_radio_group;
      RadioGroup atlasMockFotaStartingFirmwareRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockFotaStartingFirmwareRadioGroup == null) {
        break missingId;
      }

      id = R.id.atlas_mock_lifestats_header;
      TextView atlasMockLifestatsHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockLifestatsHeader == null) {
        break missingId;
      }

      id = R.id.atlas_mock_lifestats_subtext;
      TextView atlasMockLifestatsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockLifestatsSubtext == null) {
        break missingId;
      }

      id = R.id.atlas_mock_lifetime_steps_label;
      TextView atlasMockLifetimeStepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockLifetimeStepsLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_lifetime_steps_value;
      EditText atlasMockLifetimeStepsValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockLifetimeStepsValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_pairing_rssi_label;
      TextView atlasMockPairingRssiLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockPairingRssiLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_pairing_rssi_value;
      EditText atlasMockPairingRssiValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockPairingRssiValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_tethered_workout_distance_header;
      TextView atlasMockTetheredWorkoutDistanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTetheredWorkoutDistanceHeader == null) {
        break missingId;
      }

      // The km value is looked up as a TextView, so an EditText placed here would also be
      // accepted, whereas the mi value below requires an EditText.
      id = R.id.atlas_mock_tethered_workout_distance_km_value;
      TextView atlasMockTetheredWorkoutDistanceKmValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTetheredWorkoutDistanceKmValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_tethered_workout_distance_km_value_label;
      TextView atlasMockTetheredWorkoutDistanceKmValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTetheredWorkoutDistanceKmValueLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_tethered_workout_distance_label;
      TextView atlasMockTetheredWorkoutDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTetheredWorkoutDistanceLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_tethered_workout_distance_mi_value;
      EditText atlasMockTetheredWorkoutDistanceMiValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTetheredWorkoutDistanceMiValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_tethered_workout_distance_subtext;
      TextView atlasMockTetheredWorkoutDistanceSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTetheredWorkoutDistanceSubtext == null) {
        break missingId;
      }

      id = R.id.atlas_mock_total_workout_distance_header;
      TextView atlasMockTotalWorkoutDistanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTotalWorkoutDistanceHeader == null) {
        break missingId;
      }

      id = R.id.atlas_mock_total_workout_distance_km_value;
      TextView atlasMockTotalWorkoutDistanceKmValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTotalWorkoutDistanceKmValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_total_workout_distance_km_value_label;
      TextView atlasMockTotalWorkoutDistanceKmValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTotalWorkoutDistanceKmValueLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_total_workout_distance_label;
      TextView atlasMockTotalWorkoutDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTotalWorkoutDistanceLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_total_workout_distance_mi_value;
      EditText atlasMockTotalWorkoutDistanceMiValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTotalWorkoutDistanceMiValue == null) {
        break missingId;
      }

      id = R.id.atlas_mock_total_workout_distance_subtext;
      TextView atlasMockTotalWorkoutDistanceSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockTotalWorkoutDistanceSubtext == null) {
        break missingId;
      }

      id = R.id.atlas_mock_untethered_workout_header;
      TextView atlasMockUntetheredWorkoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockUntetheredWorkoutHeader == null) {
        break missingId;
      }

      id = R.id.atlas_mock_untethered_workout_subtext;
      TextView atlasMockUntetheredWorkoutSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockUntetheredWorkoutSubtext == null) {
        break missingId;
      }

      id = R.id.atlas_mock_untethered_workout_switch;
      SwitchCompat atlasMockUntetheredWorkoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockUntetheredWorkoutSwitch == null) {
        break missingId;
      }

      // A RadioGroup lookup finds only the group itself. Its buttons are separate lookups, so a
      // layout with this group present but one of its buttons missing still fails, on that
      // button's id.
      id = R.id.atlas_mock_version_radio_group;
      RadioGroup atlasMockVersionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockVersionRadioGroup == null) {
        break missingId;
      }

      id = R.id.atlas_mock_workout_steps_label;
      TextView atlasMockWorkoutStepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockWorkoutStepsLabel == null) {
        break missingId;
      }

      id = R.id.atlas_mock_workout_steps_value;
      EditText atlasMockWorkoutStepsValue = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockWorkoutStepsValue == null) {
        break missingId;
      }

      id = R.id.atlas_v2_version;
      RadioButton atlasV2Version = ViewBindings.findChildViewById(rootView, id);
      if (atlasV2Version == null) {
        break missingId;
      }

      id = R.id.atlas_v2x_version;
      RadioButton atlasV2xVersion = ViewBindings.findChildViewById(rootView, id);
      if (atlasV2xVersion == null) {
        break missingId;
      }

      id = R.id.error_injection_auto_sleep_then_wake;
      RadioButton errorInjectionAutoSleepThenWake = ViewBindings.findChildViewById(rootView, id);
      if (errorInjectionAutoSleepThenWake == null) {
        break missingId;
      }

      id = R.id.error_injection_no_errors;
      RadioButton errorInjectionNoErrors = ViewBindings.findChildViewById(rootView, id);
      if (errorInjectionNoErrors == null) {
        break missingId;
      }

      id = R.id.error_injection_otp_allocation_error;
      RadioButton errorInjectionOtpAllocationError = ViewBindings.findChildViewById(rootView, id);
      if (errorInjectionOtpAllocationError == null) {
        break missingId;
      }

      id = R.id.error_injection_out_of_range_then_in_range;
      RadioButton errorInjectionOutOfRangeThenInRange = ViewBindings.findChildViewById(rootView, id);
      if (errorInjectionOutOfRangeThenInRange == null) {
        break missingId;
      }

      // Underscores in the id are dropped in the local and field names, so
      // starting_firmware_0_2_26 becomes startingFirmware0226. Both spellings are written out
      // here, so renaming the id means renaming the local, the field and the constructor parameter
      // together.
      id = R.id.starting_firmware_0_2_26;
      RadioButton startingFirmware0226 = ViewBindings.findChildViewById(rootView, id);
      if (startingFirmware0226 == null) {
        break missingId;
      }

      id = R.id.starting_firmware_2_0_0_f0;
      RadioButton startingFirmware200F0 = ViewBindings.findChildViewById(rootView, id);
      if (startingFirmware200F0 == null) {
        break missingId;
      }

      id = R.id.starting_firmware_2_1_0_b16;
      RadioButton startingFirmware210B16 = ViewBindings.findChildViewById(rootView, id);
      if (startingFirmware210B16 == null) {
        break missingId;
      }

      id = R.id.starting_firmware_2_1_0_f2;
      RadioButton startingFirmware210F2 = ViewBindings.findChildViewById(rootView, id);
      if (startingFirmware210F2 == null) {
        break missingId;
      }

      id = R.id.starting_firmware_freeform_override;
      RadioButton startingFirmwareFreeformOverride = ViewBindings.findChildViewById(rootView, id);
      if (startingFirmwareFreeformOverride == null) {
        break missingId;
      }

      // Typed View, so any widget under view1 passes; only the absence of a view under this id
      // stops the binding.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was found, so the constructor never
      // receives null.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups. The arguments follow
      // the constructor's parameter order exactly, and the type checker cannot fully guard that
      // order because many adjacent arguments share a type.
      return new ActivityAtlasMockedDeviceToolBinding((ConstraintLayout) rootView,
          advertisingMethodAutoDetect, advertisingMethodDoNotAdvertise,
          advertisingMethodManualPairingAutoConnect, atlasMockAdvertisingDelayLabel,
          atlasMockAdvertisingDelayValue, atlasMockAdvertisingMethodHeader,
          atlasMockAdvertisingMethodRadioGroup, atlasMockCommitButton, atlasMockDeleteButton,
          atlasMockDeviceBootloaderModeLabel, atlasMockDeviceBootloaderModeSwitch,
          atlasMockDeviceBootloaderModeWarning, atlasMockDeviceColorLabel,
          atlasMockDeviceColorValue, atlasMockDeviceDeleteWarning, atlasMockDeviceDetailHeader,
          atlasMockDeviceModelLabel, atlasMockDeviceModelValue, atlasMockDeviceNicknameLabel,
          atlasMockDeviceNicknameValue, atlasMockFotaErrorInjectionLabel,
          atlasMockFotaErrorInjectionRadioGroup, atlasMockFotaStartingFirmwareFreeformLabel,
          atlasMockFotaStartingFirmwareFreeformVersionValue,
          atlasMockFotaStartingFirmwareFreeformVersionWarning, atlasMockFotaStartingFirmwareLabel,
          atlasMockFotaStartingFirmwareRadioGroup, atlasMockLifestatsHeader,
          atlasMockLifestatsSubtext, atlasMockLifetimeStepsLabel, atlasMockLifetimeStepsValue,
          atlasMockPairingRssiLabel, atlasMockPairingRssiValue,
          atlasMockTetheredWorkoutDistanceHeader, atlasMockTetheredWorkoutDistanceKmValue,
          atlasMockTetheredWorkoutDistanceKmValueLabel, atlasMockTetheredWorkoutDistanceLabel,
          atlasMockTetheredWorkoutDistanceMiValue, atlasMockTetheredWorkoutDistanceSubtext,
          atlasMockTotalWorkoutDistanceHeader, atlasMockTotalWorkoutDistanceKmValue,
          atlasMockTotalWorkoutDistanceKmValueLabel, atlasMockTotalWorkoutDistanceLabel,
          atlasMockTotalWorkoutDistanceMiValue, atlasMockTotalWorkoutDistanceSubtext,
          atlasMockUntetheredWorkoutHeader, atlasMockUntetheredWorkoutSubtext,
          atlasMockUntetheredWorkoutSwitch, atlasMockVersionRadioGroup, atlasMockWorkoutStepsLabel,
          atlasMockWorkoutStepsValue, atlasV2Version, atlasV2xVersion,
          errorInjectionAutoSleepThenWake, errorInjectionNoErrors,
          errorInjectionOtpAllocationError, errorInjectionOutOfRangeThenInRange,
          startingFirmware0226, startingFirmware200F0, startingFirmware210B16, startingFirmware210F2,
          startingFirmwareFreeformOverride, view1, view2, view3, view4);
    }
    // Reached only through a break. getResourceName turns the numeric id into the form
    // package:type/entry, so a missing commit button yields a name ending in
    // id/atlas_mock_commit_button, which makes the report readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Hands the message to ViewBindingErrors, which decides how the missing view is surfaced;
    // callers of bind and of both inflate overloads see whatever it raises.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Reached only if throwMissingView returns normally, in which case bind, and through it both
    // inflate overloads, return null to their callers.
    return null;
  }
}
