/*
 * Binds the fragment_battery_optimization layout: a title, a description, an image and a next
 * button under a ConstraintLayout root. inflate builds the tree and defers to bind, which checks
 * each id in turn and builds the instance only when all four are present. The title and
 * description are typed with the app's own TextView class, and the button with a component library
 * Button, so the layout must use those exact classes or subclasses of them.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentBatteryOptimizationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is com.velvadex.android.ui.widget.TextView, not android.widget.TextView. A platform
   * TextView at this id would fail the cast in bind.
   */
  public final TextView batteryOptimizationDescription;

  public final ImageView batteryOptimizationImage;

  /**
   * The com.fennora.baselayer Button imported above; a plain android.widget.Button at this id
   * would throw ClassCastException in bind.
   */
  public final Button batteryOptimizationNextButton;

  public final TextView batteryOptimizationTitle;

  private FragmentBatteryOptimizationBinding(ConstraintLayout rootView,
      TextView batteryOptimizationDescription,
      ImageView batteryOptimizationImage, Button batteryOptimizationNextButton,
      TextView batteryOptimizationTitle) {
    this.rootView = rootView;
    this.batteryOptimizationDescription = batteryOptimizationDescription;
    this.batteryOptimizationImage = batteryOptimizationImage;
    this.batteryOptimizationNextButton = batteryOptimizationNextButton;
    this.batteryOptimizationTitle = batteryOptimizationTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBatteryOptimizationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_optimization, parent, false);
    // When attachToParent is true, parent must be non-null, because the new root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBatteryOptimizationBinding bind(View rootView) {
    int id;
    // The lookups run in the order description, image, next button, title. id keeps the last one
    // tried, which is the missing one when the block is left early.
    missingId: {
      id = R.id.battery_optimization_description;
      TextView batteryOptimizationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationDescription == null) {
        break missingId;
      }

      id = R.id.battery_optimization_image;
      ImageView batteryOptimizationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationImage == null) {
        break missingId;
      }

      id = R.id.battery_optimization_next_button;
      Button batteryOptimizationNextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationNextButton == null) {
        break missingId;
      }

      id = R.id.battery_optimization_title;
      TextView batteryOptimizationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationTitle == null) {
        break missingId;
      }

      return new FragmentBatteryOptimizationBinding((ConstraintLayout) rootView,
          batteryOptimizationDescription, batteryOptimizationImage, batteryOptimizationNextButton,
          batteryOptimizationTitle);
    }
    // The numeric id is converted to its "package:type/entry" resource name so that the message
    // names the layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
