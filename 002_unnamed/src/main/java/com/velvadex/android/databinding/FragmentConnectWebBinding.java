/*
 * Holds the views of the fragment_connect_web layout: a FrameLayout root and one WebView child.
 * inflate builds the tree and passes it to bind. bind looks up the WebView by id and keeps both
 * references. If the WebView is absent, bind reports its resource name instead of building a
 * binding.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentConnectWebBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView connectWebview;

  private FragmentConnectWebBinding(FrameLayout rootView,
      WebView connectWebview) {
    this.rootView = rootView;
    this.connectWebview = connectWebview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentConnectWebBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.connect_webview;
      WebView connectWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (connectWebview == null) {
        break missingId;
      }

      return new FragmentConnectWebBinding((FrameLayout) rootView, connectWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentConnectWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply layout params without attaching the view.
    // The view is added by hand afterwards, so root must be non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.fragment_connect_web, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
