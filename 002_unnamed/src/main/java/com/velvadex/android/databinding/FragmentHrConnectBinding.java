/*
 * Wraps the inflated fragment_hr_connect tree, whose root is a FrameLayout. It holds a cancel
 * button, two included layouts exposed as child bindings, and a progress bar. bind first confirms
 * that all four ids exist. It binds the included layouts only while constructing the parent. If an
 * id is absent, it passes a message naming that id to ViewBindingErrors.throwMissingView rather
 * than throwing itself.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Holds the views of the heart rate sensor layout: the not-connected and connected layouts it includes, the cancel
 * button and the progress bar, inside a frame layout.
 */
public final class FragmentHrConnectBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Button is com.fennora.baselayer.component.button.Button, not android.widget.Button, so the
   * cast at its lookup expects that class.
   */
  public final Button hrCancelButton;

  public final HrConnectedLayoutBinding hrConnectedLayout;

  public final HrNotConnectedLayoutBinding hrNotConnectedLayout;

  public final ProgressBar hrProgressBar;

  private FragmentHrConnectBinding(FrameLayout rootView, Button hrCancelButton,
      HrConnectedLayoutBinding hrConnectedLayout, HrNotConnectedLayoutBinding hrNotConnectedLayout,
      ProgressBar hrProgressBar) {
    this.rootView = rootView;
    this.hrCancelButton = hrCancelButton;
    this.hrConnectedLayout = hrConnectedLayout;
    this.hrNotConnectedLayout = hrNotConnectedLayout;
    this.hrProgressBar = hrProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentHrConnectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hr_cancel_button;
      Button hrCancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (hrCancelButton == null) {
        break missingId;
      }

      id = R.id.hr_connected_layout;
      View hrConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrConnectedLayout == null) {
        break missingId;
      }

      id = R.id.hr_not_connected_layout;
      View hrNotConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrNotConnectedLayout == null) {
        break missingId;
      }

      id = R.id.hr_progress_bar;
      ProgressBar hrProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (hrProgressBar == null) {
        break missingId;
      }

      // The connected layout is bound before the not-connected one, following Java's left-to-right
      // argument order. A failure inside either child bind surfaces only after all four parent
      // lookups have passed.
      return new FragmentHrConnectBinding((FrameLayout) rootView, hrCancelButton,
          HrConnectedLayoutBinding.bind(hrConnectedLayout), HrNotConnectedLayoutBinding.bind(hrNotConnectedLayout),
          hrProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built as in the other bindings, from the resource name of the id that was not
    // found.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentHrConnectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflating with root gives layout params while leaving the view detached. attachToRoot set to
    // true needs a non-null root for addView.
    View view = inflater.inflate(R.layout.fragment_hr_connect, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
