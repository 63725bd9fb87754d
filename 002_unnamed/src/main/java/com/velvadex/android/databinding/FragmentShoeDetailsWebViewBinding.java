/*
 * Binds a layout whose root is itself a WebView, so no child lookup is needed: bind casts the
 * given view to WebView and exposes it both as the root and as atlasDetailHelpWebView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoeDetailsWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The same object as rootView, so the two references are interchangeable.
   */
  @NonNull
  public final WebView atlasDetailHelpWebView;

  private FragmentShoeDetailsWebViewBinding(@NonNull WebView rootView,
      @NonNull WebView atlasDetailHelpWebView) {
    this.rootView = rootView;
    this.atlasDetailHelpWebView = atlasDetailHelpWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoeDetailsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoe_details_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoeDetailsWebViewBinding bind(@NonNull View rootView) {
    // There is no id to name here, so a null rootView is reported by the parameter name instead.
    if (rootView == null) {
      ViewBindingErrors.throwMissingView("rootView");
      return null;
    }

    // A root that is not a WebView throws ClassCastException here; the view's id is never checked.
    WebView atlasDetailHelpWebView = (WebView) rootView;

    return new FragmentShoeDetailsWebViewBinding((WebView) rootView, atlasDetailHelpWebView);
  }
}
