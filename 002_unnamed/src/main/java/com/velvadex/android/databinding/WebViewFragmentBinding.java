/*
 * Binds a layout made of a single WebView at its root: bind stores that one WebView in both
 * rootView and webViewMain. inflate builds it from R.layout.web_view_fragment before binding.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the WebViewFragment layout.
 */
public final class WebViewFragmentBinding implements ViewBinding {
  
  private final WebView rootView;
  
  public final WebView webViewMain;
  
  @Override
  public WebView getRoot() {
    return rootView;
  }
  
  private WebViewFragmentBinding(WebView rootView, WebView webViewMain) {
    this.rootView = rootView;
    this.webViewMain = webViewMain;
  }
  
  public static WebViewFragmentBinding bind(View rootView) {
    WebView webViewMain;
    {
      // The only failure checked is a null root. There is no child lookup, so the message is the
      // literal rootView rather than a resource name. inflate passes a freshly inflated view, so
      // this branch is hit only when bind is called directly with null.
      if (rootView == null) {
        ViewBindingErrors.throwMissingView("rootView");
        return null;
      }
      
      // A root that is not a WebView throws a ClassCastException here instead of reaching the
      // error report.
      webViewMain = (WebView) rootView;
    }
    return new WebViewFragmentBinding(webViewMain, webViewMain);
  }
  
  public static WebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
