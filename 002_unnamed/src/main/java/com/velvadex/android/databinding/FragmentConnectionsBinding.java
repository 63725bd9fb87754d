/*
 * Holds the fragment_connections layout: a FrameLayout root with a RecyclerView and a ProgressBar.
 * inflate builds the tree and binds it. bind finds the RecyclerView first and then the
 * ProgressBar, so when both are absent only connections is named in the error.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentConnectionsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView connections;

  public final ProgressBar progressBar;

  private FragmentConnectionsBinding(FrameLayout rootView,
      RecyclerView connections, ProgressBar progressBar) {
    this.rootView = rootView;
    this.connections = connections;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentConnectionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.connections;
      // The cast is checked only at run time. A view with this id but of another class makes bind
      // throw ClassCastException rather than report a missing view.
      RecyclerView connections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (connections == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentConnectionsBinding((FrameLayout) rootView, connections, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentConnectionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root is passed only for layout params; attachment happens below, so a null root with
    // attachToRoot true fails at addView.
    View view = inflater.inflate(R.layout.fragment_connections, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
