/*
 * Holds typed references to a list screen's root RelativeLayout, its empty-state TextView, the
 * ListView under the framework list id, and a ProgressBar. inflate builds the layout and hands the
 * root to bind. bind looks up each child and either returns a binding or throws, naming the first
 * id it could not find.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class ListviewfragmentBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView emptyView;

@NonNull
public final ListView list;

@NonNull
public final ProgressBar progressBar;

private ListviewfragmentBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView emptyView, @NonNull ListView list, @NonNull ProgressBar progressBar) {
  this.rootView = rootView;
  this.emptyView = emptyView;
  this.list = list;
  this.progressBar = progressBar;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ListviewfragmentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListviewfragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflated unattached and added by hand if asked, so bind gets the layout's own root
  // rather than the parent; attachToParent true needs a non-null parent.
  View root = inflater.inflate(R.layout.listviewfragment, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListviewfragmentBinding bind(@NonNull View rootView) {
  int id;
  // Labelled block: each failed lookup breaks out with id still set to the view that was missing,
  // so the code after the block can report its name.
  missingId: {
    id = R.id.emptyView;
    TextView emptyView = rootView.findViewById(R.id.emptyView);
    if (emptyView == null) {
      break missingId;
    }

    id = android.R.id.list;
    ListView list = rootView.findViewById(android.R.id.list);
    if (list == null) {
      break missingId;
    }

    id = R.id.progressBar;
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      break missingId;
    }

    // The cast requires the layout root to be a RelativeLayout; any other root type throws
    // ClassCastException.
    return new ListviewfragmentBinding((RelativeLayout) rootView, emptyView, list, progressBar);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
