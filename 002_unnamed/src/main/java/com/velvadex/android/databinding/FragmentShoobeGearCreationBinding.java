/*
 * Binds the fragment_shoobe_gear_creation layout to typed fields for its countdown ring, its top
 * guideline and the root layout itself. inflate always ends by calling bind, which either fills
 * every field or reports the first missing ID through ViewBindingErrors.throwMissingView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.device.UaCountDownRing;

import unnamed.ViewBindingErrors;

public final class FragmentShoobeGearCreationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final UaCountDownRing countdownRing;

  /**
   * This is the same object as rootView, exposed under its own field name.
   */
  public final ConstraintLayout oobeGearRootLayout;

  public final Guideline topGuideline;

  private FragmentShoobeGearCreationBinding(ConstraintLayout rootView,
      UaCountDownRing countdownRing, ConstraintLayout oobeGearRootLayout,
      Guideline topGuideline) {
    this.rootView = rootView;
    this.countdownRing = countdownRing;
    this.oobeGearRootLayout = oobeGearRootLayout;
    this.topGuideline = topGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflated view is added to parent by hand, so the method returns the layout root and not
   * the parent. parent must be non-null when attachToParent is true.
   */
  public static FragmentShoobeGearCreationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoobe_gear_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShoobeGearCreationBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countdown_ring;
      UaCountDownRing countdownRing = (UaCountDownRing) ViewBindings.findChildViewById(rootView, id);
      if (countdownRing == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root's own ID cannot be found
      // that way. The root is cast instead and needs no null check.
      ConstraintLayout oobeGearRootLayout = (ConstraintLayout) rootView;

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new FragmentShoobeGearCreationBinding((ConstraintLayout) rootView, countdownRing,
          oobeGearRootLayout, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
