/*
 * Binds a ConstraintLayout-rooted layout holding a Button from an imported component package, an
 * ImageView and two TextViews from the app's widget package. bind searches for them by id in that
 * order and builds the binding from all four, or reports the first id that yields no view. The
 * children are then reached through the public fields and the layout through getRoot.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class HrNotConnectedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Button is the imported component class, not android.widget.Button, so the lookup in bind
   * casts to that type and a plain platform button at this id would throw ClassCastException.
   */
  @NonNull
  public final Button hrConnectButton;

  @NonNull
  public final ImageView introImageview;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView loginDescription;

  private HrNotConnectedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button hrConnectButton, @NonNull ImageView introImageview,
      @NonNull TextView introTitle, @NonNull TextView loginDescription) {
    this.rootView = rootView;
    this.hrConnectButton = hrConnectButton;
    this.introImageview = introImageview;
    this.introTitle = introTitle;
    this.loginDescription = loginDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrNotConnectedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // With hr_connect_button checked first, a layout lacking both the button and the image reports
    // only hr_connect_button.
    missingId: {
      id = R.id.hr_connect_button;
      Button hrConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (hrConnectButton == null) {
        break missingId;
      }

      id = R.id.intro_imageview;
      ImageView introImageview = ViewBindings.findChildViewById(rootView, id);
      if (introImageview == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.login_description;
      TextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a binding is made, and only after
      // all four lookups returned a view.
      return new HrNotConnectedLayoutBinding((ConstraintLayout) rootView, hrConnectButton, introImageview, introTitle, loginDescription);
    }
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
