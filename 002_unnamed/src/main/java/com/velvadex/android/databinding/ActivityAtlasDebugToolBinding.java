/*
 * Binds the views of the debug-tool layout, whose root is a ScrollView, to typed fields. Callers
 * either call inflate, which creates the tree from R.layout.activity_atlas_debug_tool and then
 * binds it, or call bind on an existing view tree. bind looks up every required child by id and
 * constructs the binding only when all of them are found. The first missing child ends the search
 * and is reported by its resource name. The fields are final, so the binding keeps the views found
 * at bind time.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class ActivityAtlasDebugToolBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). bind fills it by casting the view it was given, so
   * the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView atlasMockDevicesHeader;

  @NonNull
  public final TextView atlasMockDevicesSubtext;

  @NonNull
  public final Button deleteAllMockDevicesButton;

  @NonNull
  public final SwitchCompat enableMockDevicesToggleSwitch;

  @NonNull
  public final SwitchCompat filterAllToggleSwitch;

  @NonNull
  public final TextView filterAllWarning;

  @NonNull
  public final TextView filterOutAllShoesTextView;

  @NonNull
  public final TextView filterShoesHeaderTextView;

  @NonNull
  public final TextView iramTextView;

  @NonNull
  public final SwitchCompat iramToggleSwitch;

  @NonNull
  public final TextView iramWarningText;

  @NonNull
  public final RecyclerView mockDevicesRecyclerView;

  /**
   * These are plain View fields, so bind only checks that the ids exist and requires no subclass.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final RecyclerView shoeBdaFilteredRecyclerView;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded.
   */
  private ActivityAtlasDebugToolBinding(@NonNull ScrollView rootView,
      @NonNull TextView atlasMockDevicesHeader, @NonNull TextView atlasMockDevicesSubtext,
      @NonNull Button deleteAllMockDevicesButton,
      @NonNull SwitchCompat enableMockDevicesToggleSwitch,
      @NonNull SwitchCompat filterAllToggleSwitch, @NonNull TextView filterAllWarning,
      @NonNull TextView filterOutAllShoesTextView, @NonNull TextView filterShoesHeaderTextView,
      @NonNull TextView iramTextView, @NonNull SwitchCompat iramToggleSwitch,
      @NonNull TextView iramWarningText, @NonNull RecyclerView mockDevicesRecyclerView,
      @NonNull View separator, @NonNull View separator1,
      @NonNull RecyclerView shoeBdaFilteredRecyclerView) {
    this.rootView = rootView;
    this.atlasMockDevicesHeader = atlasMockDevicesHeader;
    this.atlasMockDevicesSubtext = atlasMockDevicesSubtext;
    this.deleteAllMockDevicesButton = deleteAllMockDevicesButton;
    this.enableMockDevicesToggleSwitch = enableMockDevicesToggleSwitch;
    this.filterAllToggleSwitch = filterAllToggleSwitch;
    this.filterAllWarning = filterAllWarning;
    this.filterOutAllShoesTextView = filterOutAllShoesTextView;
    this.filterShoesHeaderTextView = filterShoesHeaderTextView;
    this.iramTextView = iramTextView;
    this.iramToggleSwitch = iramToggleSwitch;
    this.iramWarningText = iramWarningText;
    this.mockDevicesRecyclerView = mockDevicesRecyclerView;
    this.separator = separator;
    this.separator1 = separator1;
    this.shoeBdaFilteredRecyclerView = shoeBdaFilteredRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasDebugToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasDebugToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout parameters. Attaching, when requested, is a separate addView call that runs
    // before bind.
    View root = inflater.inflate(R.layout.activity_atlas_debug_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasDebugToolBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id of the failed lookup when
    // control reaches the error path below.
    int id;
    // Each break leaves this block and skips the constructor. Completing every lookup returns from
    // inside the block instead.
    missingId: {
      id = R.id.atlas_mock_devices_header;
      // Lookups run in this order, so when several ids are absent the message names the first one
      // checked. For example, if both the header and the subtext are gone, only
      // atlas_mock_devices_header is reported.
      TextView atlasMockDevicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDevicesHeader == null) {
        break missingId;
      }

      id = R.id.atlas_mock_devices_subtext;
      TextView atlasMockDevicesSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasMockDevicesSubtext == null) {
        break missingId;
      }

      id = R.id.deleteAllMockDevicesButton;
      Button deleteAllMockDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllMockDevicesButton == null) {
        break missingId;
      }

      id = R.id.enableMockDevicesToggleSwitch;
      SwitchCompat enableMockDevicesToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableMockDevicesToggleSwitch == null) {
        break missingId;
      }

      id = R.id.filterAllToggleSwitch;
      SwitchCompat filterAllToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterAllToggleSwitch == null) {
        break missingId;
      }

      id = R.id.filterAllWarning;
      TextView filterAllWarning = ViewBindings.findChildViewById(rootView, id);
      if (filterAllWarning == null) {
        break missingId;
      }

      id = R.id.filterOutAllShoesTextView;
      TextView filterOutAllShoesTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterOutAllShoesTextView == null) {
        break missingId;
      }

      id = R.id.filterShoesHeaderTextView;
      TextView filterShoesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterShoesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.iramTextView;
      TextView iramTextView = ViewBindings.findChildViewById(rootView, id);
      if (iramTextView == null) {
        break missingId;
      }

      id = R.id.iramToggleSwitch;
      SwitchCompat iramToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iramToggleSwitch == null) {
        break missingId;
      }

      id = R.id.iramWarningText;
      TextView iramWarningText = ViewBindings.findChildViewById(rootView, id);
      if (iramWarningText == null) {
        break missingId;
      }

      id = R.id.mockDevicesRecyclerView;
      RecyclerView mockDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mockDevicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.shoeBdaFilteredRecyclerView;
      RecyclerView shoeBdaFilteredRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoeBdaFilteredRecyclerView == null) {
        break missingId;
      }

      // The lookups above do not check this cast, so a root that is not a ScrollView throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityAtlasDebugToolBinding((ScrollView) rootView, atlasMockDevicesHeader,
          atlasMockDevicesSubtext, deleteAllMockDevicesButton, enableMockDevicesToggleSwitch,
          filterAllToggleSwitch, filterAllWarning, filterOutAllShoesTextView,
          filterShoesHeaderTextView, iramTextView, iramToggleSwitch, iramWarningText,
          mockDevicesRecyclerView, separator, separator1, shoeBdaFilteredRecyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Reached only if throwMissingView returns instead of throwing.
    return null;
  }
}
