/*
 * Wraps a participant section header layout whose root is a single TextView and exposes nothing
 * but that root. inflate creates the view and calls bind, which null-checks and casts it.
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
public final class ListItemFriendChallengeParticipantSectionHeaderBinding implements ViewBinding {

    private final TextView rootView;

    @Override
    public TextView getRoot() {
        return rootView;
    }

    private ListItemFriendChallengeParticipantSectionHeaderBinding(TextView rootView) {
        this.rootView = rootView;
    }

    /**
     *
     * Bind an instance of {@link ListItemFriendChallengeParticipantSectionHeaderBinding} using the provided view
     */
    public static ListItemFriendChallengeParticipantSectionHeaderBinding bind(View rootView) {
        // There are no child lookups, so bind makes only two checks. A null root is reported under
        // the name rootView. The cast throws ClassCastException if the root is not the imported
        // ui.widget TextView.
        if (rootView != null) {
            return new ListItemFriendChallengeParticipantSectionHeaderBinding((TextView) rootView);
        }
        ViewBindingErrors.throwMissingView("rootView");
        return null;
    }

    public static ListItemFriendChallengeParticipantSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_friend_challenge_participant_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
