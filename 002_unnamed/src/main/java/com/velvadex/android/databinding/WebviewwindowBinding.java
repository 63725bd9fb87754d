/*
 * Binds the web view window layout, whose RelativeLayout root holds a LinearLayout, a loading
 * RelativeLayout, a ProgressBar and a WebView. inflate creates the tree from
 * R.layout.webviewwindow and hands the root to bind. bind finds the four children in declared
 * order and either returns them together or builds an error message from the first absent id's
 * resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the Webviewwindow layout.
 */
public final class WebviewwindowBinding implements ViewBinding {
  
  private final RelativeLayout rootView;
  
  public final LinearLayout adWebView;
  
  public final RelativeLayout loadingModal;
  
  public final ProgressBar progressBar;
  
  public final WebView wvWebView;
  
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  private WebviewwindowBinding(RelativeLayout rootView, LinearLayout adWebView,
      RelativeLayout loadingModal, ProgressBar progressBar, WebView wvWebView) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.loadingModal = loadingModal;
    this.progressBar = progressBar;
    this.wvWebView = wvWebView;
  }
  
  /**
   * Lookups run in the order adWebView, loadingModal, progressBar, wvWebView. For example, if the
   * first two are found but progressBar is not, id stays R.id.progressBar and the message names
   * it, while wvWebView is never searched.
   */
  public static WebviewwindowBinding bind(View rootView) {
    LinearLayout adWebView;
    RelativeLayout loadingModal;
    ProgressBar progressBar;
    WebView wvWebView;
    int id;
    missingId: {
      id = R.id.adWebView;
      adWebView = ViewBindings.findChildViewById(rootView, id);
      if (adWebView == null) { break missingId; }
      
      id = R.id.loadingModal;
      loadingModal = ViewBindings.findChildViewById(rootView, id);
      if (loadingModal == null) { break missingId; }
      
      id = R.id.progressBar;
      progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) { break missingId; }
      
      id = R.id.wvWebView;
      wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) { break missingId; }
      
      // The RelativeLayout cast applies to the root only; loadingModal is a separate
      // RelativeLayout found beneath it, and both casts of the child views happened at their
      // lookups.
      return new WebviewwindowBinding((RelativeLayout) rootView, adWebView, loadingModal,
          progressBar, wvWebView);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
  
  public static WebviewwindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the result the layout's own root rather than parent, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.webviewwindow, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
