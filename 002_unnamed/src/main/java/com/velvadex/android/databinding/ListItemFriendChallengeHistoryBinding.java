/*
 * Binds a friend challenge history list item, rooted at a CardView, to typed references for its
 * description, title and user-finished text, hero image and divider. inflate creates the layout
 * unattached, optionally adds it to parent and hands its root to bind. bind finds the five
 * children in a fixed order and builds the binding only if every one exists. Otherwise it reports
 * the first missing ID by its resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * An immutable collection of references to views
 */
public final class ListItemFriendChallengeHistoryBinding implements ViewBinding {

    private final CardView rootView;

    public final TextView challengeHistoryFriendItemDescriptionTextView;
    /**
     * Typed as plain View, so bind stores the lookup result without a cast and accepts any view
     * class for this ID.
     */
    public final View challengeHistoryFriendItemDividerView;
    public final ImageView challengeHistoryFriendItemHeroImageView;
    public final TextView challengeHistoryFriendItemTitleTextView;
    public final TextView challengeHistoryFriendItemUserFinishedTextView;

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Called only from bind's innermost branch, so every field is non-null. Three parameters are
     * TextView, so arguments must stay in the listed order or fields get the wrong views.
     */
    private ListItemFriendChallengeHistoryBinding(CardView rootView, TextView challengeHistoryFriendItemDescriptionTextView, View challengeHistoryFriendItemDividerView, ImageView challengeHistoryFriendItemHeroImageView, TextView challengeHistoryFriendItemTitleTextView, TextView challengeHistoryFriendItemUserFinishedTextView) {
        this.rootView = rootView;
        this.challengeHistoryFriendItemDescriptionTextView = challengeHistoryFriendItemDescriptionTextView;
        this.challengeHistoryFriendItemDividerView = challengeHistoryFriendItemDividerView;
        this.challengeHistoryFriendItemHeroImageView = challengeHistoryFriendItemHeroImageView;
        this.challengeHistoryFriendItemTitleTextView = challengeHistoryFriendItemTitleTextView;
        this.challengeHistoryFriendItemUserFinishedTextView = challengeHistoryFriendItemUserFinishedTextView;
    }

    /**
     *
     * Bind an instance of {@link ListItemFriendChallengeHistoryBinding} using the provided view
     */
    public static ListItemFriendChallengeHistoryBinding bind(View rootView) {
        // id is reassigned before each search, so on failure it holds the ID whose lookup returned
        // null. For example, a missing hero image leaves id at
        // challenge_history_friend_item_hero_image_view and skips the title and user-finished
        // lookups.
        int id = R.id.challenge_history_friend_item_description_text_view;
        TextView challengeHistoryFriendItemDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (challengeHistoryFriendItemDescriptionTextView != null) {
            id = R.id.challenge_history_friend_item_divider_view;
            View challengeHistoryFriendItemDividerView = ViewBindings.findChildViewById(rootView, id);
            if (challengeHistoryFriendItemDividerView != null) {
                id = R.id.challenge_history_friend_item_hero_image_view;
                ImageView challengeHistoryFriendItemHeroImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (challengeHistoryFriendItemHeroImageView != null) {
                    id = R.id.challenge_history_friend_item_title_text_view;
                    TextView challengeHistoryFriendItemTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (challengeHistoryFriendItemTitleTextView != null) {
                        id = R.id.challenge_history_friend_item_user_finished_text_view;
                        TextView challengeHistoryFriendItemUserFinishedTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (challengeHistoryFriendItemUserFinishedTextView != null) {
                            // The root is cast only here, once all children are found. A root that
                            // is not a CardView throws ClassCastException at this point.
                            return new ListItemFriendChallengeHistoryBinding((CardView) rootView, challengeHistoryFriendItemDescriptionTextView, challengeHistoryFriendItemDividerView, challengeHistoryFriendItemHeroImageView, challengeHistoryFriendItemTitleTextView, challengeHistoryFriendItemUserFinishedTextView);
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID into its package:type/entry name so the error
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static ListItemFriendChallengeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item's root instead of parent, which bind
        // requires. A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.list_item_friend_challenge_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
