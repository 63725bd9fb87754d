/*
 * Wraps a layout whose root is a FrameLayout that is also exposed as mapOverlayBackgroundColor, so
 * binding needs no child lookups. bind only rejects a null root and casts it, so getRoot() and the
 * public field return the same view.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * Binds to share_tile_overlay.xml.
 */
public final class ShareTileOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout mapOverlayBackgroundColor;

    private ShareTileOverlayBinding(@NonNull final FrameLayout rootView,
                                    @NonNull final FrameLayout mapOverlayBackgroundColor) {
        this.rootView = rootView;
        this.mapOverlayBackgroundColor = mapOverlayBackgroundColor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareTileOverlayBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching; the overlay comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareTileOverlayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                  final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. A null parent with
        // attachToParent true fails at addView.
        final View root = inflater.inflate(R.layout.share_tile_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareTileOverlayBinding bind(@NonNull final View rootView) {
        // A null root would otherwise pass both casts unchecked and end up in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs a FrameLayout as the root; any other view type throws ClassCastException
        // here.
        final FrameLayout mapOverlayBackgroundColor = (FrameLayout) rootView;
        return new ShareTileOverlayBinding((FrameLayout) rootView, mapOverlayBackgroundColor);
    }
}
