/*
 * Wraps the section-header layout, whose root is itself the title text view, in a ViewBinding
 * object. inflate creates the view tree and hands its root to bind. bind null-checks the root and
 * casts it, and that one TextView then serves as both getRoot() and the title field.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * An immutable collection of references to views
 */
public final class ListItemChallengeHistorySectionHeaderBinding implements ViewBinding {

    private final TextView rootView;

    /**
     * Holds the same object as rootView, because bind passes one cast view for both constructor
     * arguments.
     */
    public final TextView challengeHistorySectionTitleTextView;

    @Override
    public TextView getRoot() {
        return rootView;
    }

    private ListItemChallengeHistorySectionHeaderBinding(TextView rootView, TextView challengeHistorySectionTitleTextView) {
        this.rootView = rootView;
        this.challengeHistorySectionTitleTextView = challengeHistorySectionTitleTextView;
    }

    /**
     *
     * Bind an instance of {@link ListItemChallengeHistorySectionHeaderBinding} using the provided view
     */
    public static ListItemChallengeHistorySectionHeaderBinding bind(View rootView) {
        if (rootView != null) {
            TextView challengeHistorySectionTitleTextView = (TextView) rootView;

            return new ListItemChallengeHistorySectionHeaderBinding((TextView) rootView, challengeHistorySectionTitleTextView);
        }
        // Reached only when rootView is null. The label passed is the parameter name, since this
        // binding looks up no child ID.
        ViewBindingErrors.throwMissingView("rootView");
        return null;
    }

    public static ListItemChallengeHistorySectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_challenge_history_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
