/*
 * Binds the footer layout: a LinearLayout root with two children typed only as View, footerView
 * and whiteHeader. bind looks them up in that order and builds the binding only when both exist;
 * otherwise it reports the first missing ID. The inflate overloads inflate the layout and delegate
 * to bind.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout declares under this
   * ID.
   */
  @NonNull
  public final View footerView;

  /**
   * Also a plain View; it is looked up after footerView.
   */
  @NonNull
  public final View whiteHeader;

  private LayoutFooterBinding(@NonNull LinearLayout rootView, @NonNull View footerView,
      @NonNull View whiteHeader) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.whiteHeader = whiteHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and addView attaches below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the error names footerView, because it is checked first.
    missingId: {
      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.whiteHeader;
      View whiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (whiteHeader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutFooterBinding((LinearLayout) rootView, footerView, whiteHeader);
    }
    // The message carries the full resource name of the ID that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
