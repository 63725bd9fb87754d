/*
 * Wraps a layout whose root is itself the list view, so binding needs no child lookups: bind only
 * rejects a null root and casts it. rootView and lvList therefore refer to the same ListView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * Binds to settingslistadapter.xml.
 */
public final class SettingslistadapterBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    @NonNull
    public final ListView lvList;

    private SettingslistadapterBinding(@NonNull final ListView rootView,
                                       @NonNull final ListView lvList) {
        this.rootView = rootView;
        this.lvList = lvList;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingslistadapterBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching; the list comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingslistadapterBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. addView below needs a
        // non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.settingslistadapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingslistadapterBinding bind(@NonNull final View rootView) {
        // Casting null never throws, so without this check a null root would be stored in both
        // fields. Here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the layout's top element is a ListView.
        final ListView lvList = (ListView) rootView;
        return new SettingslistadapterBinding((ListView) rootView, lvList);
    }
}
