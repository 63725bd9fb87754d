/*
 * Binds a settings layout rooted in a LinearLayout and keeps references to nine RelativeLayout
 * rows, one TextView header and one ProgressBar. The inflate overloads create the view tree,
 * optionally attach it, and pass its root to bind. bind resolves all eleven children by id in a
 * fixed sequence and constructs the binding only when every one is present. On the first absent
 * view it stops and throws a NullPointerException that names that view's resource.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class SettingsCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row fields follow the same text order as their ids (10Min, 10Sec, 15Sec, 1Min and so on),
   * not the order of the durations the names suggest.
   */
  @NonNull
  public final RelativeLayout delay10Min;

  @NonNull
  public final RelativeLayout delay10Sec;

  @NonNull
  public final RelativeLayout delay15Sec;

  @NonNull
  public final RelativeLayout delay1Min;

  @NonNull
  public final RelativeLayout delay2Min;

  @NonNull
  public final RelativeLayout delay30Sec;

  @NonNull
  public final RelativeLayout delay5Min;

  @NonNull
  public final RelativeLayout delay5Sec;

  @NonNull
  public final RelativeLayout delayOff;

  @NonNull
  public final TextView delayedHeader;

  /**
   * A ProgressBar, so the view at the progress id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  private SettingsCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout delay10Min, @NonNull RelativeLayout delay10Sec,
      @NonNull RelativeLayout delay15Sec, @NonNull RelativeLayout delay1Min,
      @NonNull RelativeLayout delay2Min, @NonNull RelativeLayout delay30Sec,
      @NonNull RelativeLayout delay5Min, @NonNull RelativeLayout delay5Sec,
      @NonNull RelativeLayout delayOff, @NonNull TextView delayedHeader,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.delay10Min = delay10Min;
    this.delay10Sec = delay10Sec;
    this.delay15Sec = delay15Sec;
    this.delay1Min = delay1Min;
    this.delay2Min = delay2Min;
    this.delay30Sec = delay30Sec;
    this.delay5Min = delay5Min;
    this.delay5Sec = delay5Sec;
    this.delayOff = delayOff;
    this.delayedHeader = delayedHeader;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no LayoutParams from its layout_* attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself; parent is still used
    // to create that root's LayoutParams.
    View root = inflater.inflate(R.layout.settings_countdown, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCountdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the text order of the names. Example: if both delay10Sec and delay5Sec are
      // missing, delay10Sec is checked first, so only delay10Sec is reported.
      id = R.id.delay10Min;
      RelativeLayout delay10Min = rootView.findViewById(id);
      if (delay10Min == null) {
        break missingId;
      }

      id = R.id.delay10Sec;
      RelativeLayout delay10Sec = rootView.findViewById(id);
      if (delay10Sec == null) {
        break missingId;
      }

      id = R.id.delay15Sec;
      RelativeLayout delay15Sec = rootView.findViewById(id);
      if (delay15Sec == null) {
        break missingId;
      }

      id = R.id.delay1Min;
      RelativeLayout delay1Min = rootView.findViewById(id);
      if (delay1Min == null) {
        break missingId;
      }

      id = R.id.delay2Min;
      RelativeLayout delay2Min = rootView.findViewById(id);
      if (delay2Min == null) {
        break missingId;
      }

      id = R.id.delay30Sec;
      RelativeLayout delay30Sec = rootView.findViewById(id);
      if (delay30Sec == null) {
        break missingId;
      }

      id = R.id.delay5Min;
      RelativeLayout delay5Min = rootView.findViewById(id);
      if (delay5Min == null) {
        break missingId;
      }

      id = R.id.delay5Sec;
      RelativeLayout delay5Sec = rootView.findViewById(id);
      if (delay5Sec == null) {
        break missingId;
      }

      id = R.id.delayOff;
      RelativeLayout delayOff = rootView.findViewById(id);
      if (delayOff == null) {
        break missingId;
      }

      id = R.id.delayedHeader;
      TextView delayedHeader = rootView.findViewById(id);
      if (delayedHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      // Every lookup uses the same single id variable. That lets the code after the block know
      // which lookup failed without tracking any other state.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root given to bind to
      // be a LinearLayout.
      return new SettingsCountdownBinding((LinearLayout) rootView, delay10Min, delay10Sec,
          delay15Sec, delay1Min, delay2Min, delay30Sec, delay5Min, delay5Sec, delayOff, delayedHeader,
          progress);
    }
    // getResourceName turns the failing id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
