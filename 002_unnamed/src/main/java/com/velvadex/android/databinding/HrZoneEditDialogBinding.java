/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds a description text view and a
 * ListView. It can be reached in two ways: inflate builds the view tree from
 * R.layout.hr_zone_edit_dialog and then calls bind, while bind alone wraps a view the caller
 * already has. Either way, bind finds both children by id or reports the first one missing.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class HrZoneEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zoneDescription;

  @NonNull
  public final ListView zoneValueList;

  private HrZoneEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView zoneDescription, @NonNull ListView zoneValueList) {
    this.rootView = rootView;
    this.zoneDescription = zoneDescription;
    this.zoneValueList = zoneValueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrZoneEditDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The description is checked before the list, so if both are missing only zoneDescription's
      // resource name is reported.
      id = R.id.zoneDescription;
      TextView zoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (zoneDescription == null) {
        break missingId;
      }

      id = R.id.zoneValueList;
      ListView zoneValueList = ViewBindings.findChildViewById(rootView, id);
      if (zoneValueList == null) {
        break missingId;
      }

      return new HrZoneEditDialogBinding((ConstraintLayout) rootView, zoneDescription,
          zoneValueList);
    }
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static HrZoneEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the parent only
    // supplies layout parameters here and the view is added afterwards by addView; a null parent
    // with attachToParent true throws NullPointerException on that addView call.
    View root = inflater.inflate(R.layout.hr_zone_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only once the view is already
    // inside the parent.
    return bind(root);
  }
}
