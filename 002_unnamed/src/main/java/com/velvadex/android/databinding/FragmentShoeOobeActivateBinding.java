/*
 * Binds the fragment_shoe_oobe_activate layout: inflate builds the view tree and passes its root
 * to bind, which finds the countdown ring and the title by id and keeps them, with the root, in
 * final fields. Callers use getRoot for the fragment's view and the two public fields to drive the
 * ring and the text.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.device.UaCountDownRing;

import unnamed.ViewBindingErrors;

public final class FragmentShoeOobeActivateBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so a root that is not a PercentFrameLayout fails
   * with ClassCastException, but only after both children were found.
   */
  private final PercentFrameLayout rootView;

  public final UaCountDownRing countdownRing;

  public final TextView title;

  private FragmentShoeOobeActivateBinding(PercentFrameLayout rootView, UaCountDownRing countdownRing,
      TextView title) {
    this.rootView = rootView;
    this.countdownRing = countdownRing;
    this.title = title;
  }

  @Override
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentShoeOobeActivateBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found;
    // e.g. if countdown_ring is found and title is not, the message names title.
    missingId: {
      id = R.id.countdown_ring;
      UaCountDownRing countdownRing = ViewBindings.findChildViewById(rootView, id);
      if (countdownRing == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentShoeOobeActivateBinding((PercentFrameLayout) rootView, countdownRing, title);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobeActivateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
