/*
 * Binds the layout_ua_jbl_oobe_action_bar_center_view layout, a LinearLayout root with one
 * required TextView. inflate builds the tree and passes its root to bind. bind returns a binding
 * when actionBarTextView is present and throws an exception naming that id when it is not.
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

import com.velvadex.android.R;

public final class LayoutUaJblOobeActionBarCenterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is android.widget.TextView. The other bindings here use the app's own TextView widget
   * class instead.
   */
  @NonNull
  public final TextView actionBarTextView;

  private LayoutUaJblOobeActionBarCenterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarTextView) {
    this.rootView = rootView;
    this.actionBarTextView = actionBarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUaJblOobeActionBarCenterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static LayoutUaJblOobeActionBarCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ua_jbl_oobe_action_bar_center_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child, no labeled block is needed: the id is written out both for the lookup and
   * for the error message, so both places must be changed together if it is renamed.
   */
  @NonNull
  public static LayoutUaJblOobeActionBarCenterViewBinding bind(@NonNull View rootView) {
    TextView actionBarTextView = rootView.findViewById(R.id.actionBarTextView);
    if (actionBarTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.actionBarTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so the view passed in must be this layout's root.
    return new LayoutUaJblOobeActionBarCenterViewBinding((LinearLayout) rootView, actionBarTextView);
  }
}
