/*
 * Wraps an inflated toolbar layout whose root view is itself the Toolbar, so no child is looked up
 * by id. Both inflate overloads end in bind, which rejects a null root and casts it before
 * building the binding.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * Binding for R.layout.atlas_connected_toolbar, which the layouts that include it bind as a whole: its root only.
 */
public final class AtlasConnectedToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private AtlasConnectedToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasConnectedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the toolbar stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasConnectedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.atlas_connected_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasConnectedToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a Toolbar.
    return new AtlasConnectedToolbarBinding((Toolbar) rootView);
  }
}
