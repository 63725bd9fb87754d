/*
 * Wraps the session detail layout, a ScrollView root around a single text view, and gives typed
 * access to both. Both inflate overloads end in bind, which looks up the text view by ID and
 * throws with its resource name when it is absent.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

/**
 * Binds to fragment_training_plan_session_detail.xml.
 */
public final class FragmentTrainingPlanSessionDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tpSessionText;

    private FragmentTrainingPlanSessionDetailBinding(@NonNull final ScrollView rootView,
                                                     @NonNull final TextView tpSessionText) {
        this.rootView = rootView;
        this.tpSessionText = tpSessionText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainingPlanSessionDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainingPlanSessionDetailBinding inflate(@NonNull final LayoutInflater inflater,
                                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. When attachToParent
        // is true the caller must pass a non-null parent for the addView below.
        final View root = inflater.inflate(R.layout.fragment_training_plan_session_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainingPlanSessionDetailBinding bind(@NonNull final View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw, and id then holds the ID
        // whose lookup returned null.
        missingId: {
            id = R.id.tp_session_text;
            final TextView tpSessionText = (TextView) rootView.findViewById(id);
            if (tpSessionText == null) {
                break missingId;
            }

            // The root cast needs a ScrollView at the top of the layout; any other root type
            // throws ClassCastException here instead of the missing-view error.
            return new FragmentTrainingPlanSessionDetailBinding((ScrollView) rootView, tpSessionText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
