/*
 * Wraps only the root LinearLayout of notification_banner_layout and exposes no child views, so
 * callers reach its contents through getRoot. Both inflate overloads end in bind, which rejects
 * null and casts whatever view it receives.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * Binding for R.layout.notification_banner_layout, which the layouts that include it bind as a whole: its root only.
 */
public final class NotificationBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationBannerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerLayoutBinding bind(@NonNull View rootView) {
    // The explicit check fails a null argument with a NullPointerException named rootView, before
    // the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups happen, so any LinearLayout passes whatever it contains; a view of another
    // type throws ClassCastException.
    return new NotificationBannerLayoutBinding((LinearLayout) rootView);
  }
}
