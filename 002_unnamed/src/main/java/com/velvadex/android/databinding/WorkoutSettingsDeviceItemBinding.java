/*
 * Binds the views of one device row layout. bind looks up each required child by resource id and
 * wraps them in an immutable holder, whose root is also exposed as gearLayout. The inflate
 * overloads build the layout first and then delegate to bind. A child that is not found stops
 * binding with an exception naming that id.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class WorkoutSettingsDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ConstraintLayout gearLayout;

  /**
   * Only reachable through bind, which has already checked every looked-up view for null before
   * calling it.
   */
  private WorkoutSettingsDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView connectionStatus, @NonNull ImageView deviceIcon,
      @NonNull ImageView deviceImage, @NonNull TextView deviceName,
      @NonNull ConstraintLayout gearLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.connectionStatus = connectionStatus;
    this.deviceIcon = deviceIcon;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.gearLayout = gearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutSettingsDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is returned unattached, and the caller adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutSettingsDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, while the parent still
    // supplies layout params for the root. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.workout_settings_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutSettingsDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress. Breaking out of the labelled block leaves it at the first
    // child not found, so the message below names exactly that one, and no further lookups run.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // No lookup here: the root itself is the gear layout, so gearLayout and getRoot() give the
      // same view. A root that is not a ConstraintLayout fails this cast with a
      // ClassCastException.
      ConstraintLayout gearLayout = (ConstraintLayout) rootView;

      return new WorkoutSettingsDeviceItemBinding((ConstraintLayout) rootView, barrier,
          connectionStatus, deviceIcon, deviceImage, deviceName, gearLayout);
    }
    // Turns the numeric id into its resource name so the exception reads as a layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
