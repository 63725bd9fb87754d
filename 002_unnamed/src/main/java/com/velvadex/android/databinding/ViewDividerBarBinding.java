/*
 * Wraps the root of the divider bar layout so callers reach it through getRoot. Both inflate
 * overloads end in bind, which only checks the view for null and stores it.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * Binding for R.layout.view_divider_bar, which the layouts that include it bind as a whole: its root only.
 */
public final class ViewDividerBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDividerBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the root is then added by
    // hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_divider_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerBarBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null view fails here with the name rootView
    // rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewDividerBarBinding(rootView);
  }
}
