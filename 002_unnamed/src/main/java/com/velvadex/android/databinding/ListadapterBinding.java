/*
 * Wraps a list screen layout: a RelativeLayout root holding a ListView, a text view for the empty
 * state and a progress bar. Both inflate overloads end in bind, which looks up the three children
 * by ID in a fixed order. If one is absent, bind throws with the resource name of the first ID not
 * found.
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

import com.velvadex.android.ui.widget.TextView;
import com.milenex.android2.R;

/**
 * Binds to listadapter.xml.
 */
public final class ListadapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ProgressBar progressBar;

    private ListadapterBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView emptyView,
                               @NonNull final ListView listView, @NonNull final ProgressBar progressBar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.listView = listView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListadapterBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching, so the root has no parent-derived layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListadapterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                             final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. Attaching by hand below
        // requires a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(com.velvadex.android.R.layout.listadapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListadapterBinding bind(@NonNull final View rootView) {
        // Holds the ID being looked up, so after a break the throw can name it.
        int id;
        missingId: {
            // This ID comes from the R class imported at the top, while the list ID below is read
            // from com.velvadex.android.R.
            id = R.id.emptyView;
            final TextView emptyView = (TextView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = com.velvadex.android.R.id.listView;
            final ListView listView = (ListView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // This is the last check, so the message can name the progress bar entry only when
            // both earlier views were found.
            id = R.id.progressBar;
            final ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast needs a RelativeLayout as the layout's top element; otherwise
            // ClassCastException is thrown here.
            return new ListadapterBinding((RelativeLayout) rootView, emptyView, listView, progressBar);
        }
        // getResourceName resolves whichever R class supplied the failing ID to its full
        // package:type/entry name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
