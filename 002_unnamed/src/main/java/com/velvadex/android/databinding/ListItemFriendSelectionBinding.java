/*
 * Gives typed references to a friend selection row, rooted at a ConstraintLayout, with a selection
 * indicator image, an avatar image and location and name text views. inflate builds the row
 * unattached, adds it to parent when asked and passes it to bind. bind finds the four children in
 * order and constructs the binding only when every one exists.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * An immutable collection of references to views
 */
public final class ListItemFriendSelectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView friendSelectionIndicatorImageView;
    public final ImageView friendSelectionUserAvatarImageView;
    public final TextView friendSelectionUserLocationTextView;
    public final TextView friendSelectionUserNameTextView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Called only by bind, with all four views non-null. The parameters come in two pairs of equal
     * type, two ImageView and two TextView, so their order must match the fields.
     */
    private ListItemFriendSelectionBinding(ConstraintLayout rootView, ImageView friendSelectionIndicatorImageView, ImageView friendSelectionUserAvatarImageView, TextView friendSelectionUserLocationTextView, TextView friendSelectionUserNameTextView) {
        this.rootView = rootView;
        this.friendSelectionIndicatorImageView = friendSelectionIndicatorImageView;
        this.friendSelectionUserAvatarImageView = friendSelectionUserAvatarImageView;
        this.friendSelectionUserLocationTextView = friendSelectionUserLocationTextView;
        this.friendSelectionUserNameTextView = friendSelectionUserNameTextView;
    }

    /**
     *
     * Bind an instance of {@link ListItemFriendSelectionBinding} using the provided view
     */
    public static ListItemFriendSelectionBinding bind(View rootView) {
        // id tracks the current lookup so the failure path can name it. If the avatar is missing,
        // for instance, id stays at friend_selection_user_avatar_image_view and the location and
        // name lookups are skipped.
        int id = R.id.friend_selection_indicator_image_view;
        ImageView friendSelectionIndicatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (friendSelectionIndicatorImageView != null) {
            id = R.id.friend_selection_user_avatar_image_view;
            ImageView friendSelectionUserAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (friendSelectionUserAvatarImageView != null) {
                id = R.id.friend_selection_user_location_text_view;
                TextView friendSelectionUserLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (friendSelectionUserLocationTextView != null) {
                    id = R.id.friend_selection_user_name_text_view;
                    TextView friendSelectionUserNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (friendSelectionUserNameTextView != null) {
                        // The root is cast only once all children are found; a root of another
                        // class throws ClassCastException here.
                        return new ListItemFriendSelectionBinding((ConstraintLayout) rootView, friendSelectionIndicatorImageView, friendSelectionUserAvatarImageView, friendSelectionUserLocationTextView, friendSelectionUserNameTextView);
                    }
                }
            }
        }
        // getResourceName renders id as its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static ListItemFriendSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row's own root for bind. addView then
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_friend_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
