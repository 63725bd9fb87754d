/*
 * Binds the firmware-complete layout, a LinearLayout root holding a title and a body text. inflate
 * builds the tree, and bind looks up both TextViews by id. The binding is created only when both
 * exist; otherwise bind reports the missing id by its resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoeFirmwareCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atlasFirmwareCompleteText;

  @NonNull
  public final TextView atlasFirmwareCompleteTitle;

  private FragmentShoeFirmwareCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atlasFirmwareCompleteText, @NonNull TextView atlasFirmwareCompleteTitle) {
    this.rootView = rootView;
    this.atlasFirmwareCompleteText = atlasFirmwareCompleteText;
    this.atlasFirmwareCompleteTitle = atlasFirmwareCompleteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the inflated root rather than parent is returned and bound.
   * parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentShoeFirmwareCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoe_firmware_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoeFirmwareCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The text is looked up before the title. On a break, id names the first view missing, so if
    // both are absent only atlas_firmware_complete_text is reported.
    missingId: {
      id = R.id.atlas_firmware_complete_text;
      TextView atlasFirmwareCompleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasFirmwareCompleteText == null) {
        break missingId;
      }

      id = R.id.atlas_firmware_complete_title;
      TextView atlasFirmwareCompleteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasFirmwareCompleteTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentShoeFirmwareCompleteBinding((LinearLayout) rootView,
          atlasFirmwareCompleteText, atlasFirmwareCompleteTitle);
    }
    // Converts the failed id to its package:type/entry name so the message shows a readable name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
