/*
 * Holds typed references to the views of a friend-challenge list item whose root is a CardView, so
 * adapter code can fill its text, image and container views without repeated lookups. inflate
 * builds the layout detached, attaches it when asked and passes the root to bind. bind looks up
 * fifteen child IDs one after another, each nested inside the previous success. It constructs the
 * binding only when all fifteen are present. The first missing ID stops the search and is reported
 * by its resource name, and the fields never change after construction.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * An immutable collection of references to views
 */
public final class ListItemFriendChallengeBinding implements ViewBinding {

    /**
     * Returned by getRoot. The same object is also stored in friendChallengeCardView.
     */
    private final CardView rootView;

    public final TextView friendChallengeAdditionalUserCountTextView;
    public final LinearLayout friendChallengeBodyContainer;
    /**
     * Not a child of the root: bind fills it with the root itself, so it is identical to rootView
     * and to what getRoot() returns.
     */
    public final CardView friendChallengeCardView;
    /**
     * The five avatar fields appear in alphabetical order (fifth, first, fourth, second, third),
     * matching the constructor parameters. Code that fills avatars by slot must pick them by name,
     * not by their position in this list.
     */
    public final ImageView friendChallengeFifthAvatarImageView;
    public final ImageView friendChallengeFirstAvatarImageView;
    public final ImageView friendChallengeFourthAvatarImageView;
    public final LinearLayout friendChallengeListItemAvatarContainer;
    public final LinearLayout friendChallengeListItemBottomContainer;
    public final TextView friendChallengeListItemDescriptionTextView;
    public final ImageView friendChallengeListItemLargeImageView;
    public final LinearLayout friendChallengeListItemRankLinearLayout;
    public final TextView friendChallengeListItemRankTextView;
    public final TextView friendChallengeListItemStartEndTextView;
    public final TextView friendChallengeListItemTitleTextView;
    public final ImageView friendChallengeSecondAvatarImageView;
    public final ImageView friendChallengeThirdAvatarImageView;

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this constructor, after every lookup succeeded, so no field is null.
     * Argument order must match this parameter list exactly, because neighbouring parameters share
     * types. For example, swapping the first and second ImageView arguments still compiles but
     * stores each avatar under the other's name.
     */
    private ListItemFriendChallengeBinding(
            CardView rootView,
            TextView friendChallengeAdditionalUserCountTextView,
            LinearLayout friendChallengeBodyContainer,
            CardView friendChallengeCardView,
            ImageView friendChallengeFifthAvatarImageView,
            ImageView friendChallengeFirstAvatarImageView,
            ImageView friendChallengeFourthAvatarImageView,
            LinearLayout friendChallengeListItemAvatarContainer,
            LinearLayout friendChallengeListItemBottomContainer,
            TextView friendChallengeListItemDescriptionTextView,
            ImageView friendChallengeListItemLargeImageView,
            LinearLayout friendChallengeListItemRankLinearLayout,
            TextView friendChallengeListItemRankTextView,
            TextView friendChallengeListItemStartEndTextView,
            TextView friendChallengeListItemTitleTextView,
            ImageView friendChallengeSecondAvatarImageView,
            ImageView friendChallengeThirdAvatarImageView) {
        this.rootView = rootView;
        this.friendChallengeAdditionalUserCountTextView = friendChallengeAdditionalUserCountTextView;
        this.friendChallengeBodyContainer = friendChallengeBodyContainer;
        this.friendChallengeCardView = friendChallengeCardView;
        this.friendChallengeFifthAvatarImageView = friendChallengeFifthAvatarImageView;
        this.friendChallengeFirstAvatarImageView = friendChallengeFirstAvatarImageView;
        this.friendChallengeFourthAvatarImageView = friendChallengeFourthAvatarImageView;
        this.friendChallengeListItemAvatarContainer = friendChallengeListItemAvatarContainer;
        this.friendChallengeListItemBottomContainer = friendChallengeListItemBottomContainer;
        this.friendChallengeListItemDescriptionTextView = friendChallengeListItemDescriptionTextView;
        this.friendChallengeListItemLargeImageView = friendChallengeListItemLargeImageView;
        this.friendChallengeListItemRankLinearLayout = friendChallengeListItemRankLinearLayout;
        this.friendChallengeListItemRankTextView = friendChallengeListItemRankTextView;
        this.friendChallengeListItemStartEndTextView = friendChallengeListItemStartEndTextView;
        this.friendChallengeListItemTitleTextView = friendChallengeListItemTitleTextView;
        this.friendChallengeSecondAvatarImageView = friendChallengeSecondAvatarImageView;
        this.friendChallengeThirdAvatarImageView = friendChallengeThirdAvatarImageView;
    }

    /**
     *
     * Bind an instance of {@link ListItemFriendChallengeBinding} using the provided view
     */
    public static ListItemFriendChallengeBinding bind(View rootView) {
        // Each lookup first overwrites id with the ID it is about to search for. So when a lookup
        // returns null, id still names that view when the failure path below reads it.
        int id = R.id.friend_challenge_additional_user_count_text_View;
        // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
        // and returns null when nothing matches. The cast throws ClassCastException if the
        // matching view is of a different class.
        TextView friendChallengeAdditionalUserCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (friendChallengeAdditionalUserCountTextView != null) {
            id = R.id.friend_challenge_body_container;
            LinearLayout friendChallengeBodyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (friendChallengeBodyContainer != null) {
                // The root is taken by cast rather than by ID lookup, because the child search
                // never returns the root. A root that is not a CardView throws ClassCastException
                // here, after the first two lookups have already run.
                CardView cardView = (CardView) rootView;
                id = R.id.friend_challenge_fifth_avatar_image_view;
                ImageView friendChallengeFifthAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (friendChallengeFifthAvatarImageView != null) {
                    id = R.id.friend_challenge_first_avatar_image_view;
                    ImageView friendChallengeFirstAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (friendChallengeFirstAvatarImageView != null) {
                        id = R.id.friend_challenge_fourth_avatar_image_view;
                        ImageView friendChallengeFourthAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (friendChallengeFourthAvatarImageView != null) {
                            id = R.id.friend_challenge_list_item_avatar_container;
                            LinearLayout friendChallengeListItemAvatarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (friendChallengeListItemAvatarContainer != null) {
                                id = R.id.friend_challenge_list_item_bottom_container;
                                LinearLayout friendChallengeListItemBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (friendChallengeListItemBottomContainer != null) {
                                    id = R.id.friend_challenge_list_item_description_text_view;
                                    TextView friendChallengeListItemDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (friendChallengeListItemDescriptionTextView != null) {
                                        id = R.id.friend_challenge_list_item_large_image_view;
                                        ImageView friendChallengeListItemLargeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (friendChallengeListItemLargeImageView != null) {
                                            id = R.id.friend_challenge_list_item_rank_linear_layout;
                                            LinearLayout friendChallengeListItemRankLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (friendChallengeListItemRankLinearLayout != null) {
                                                id = R.id.friend_challenge_list_item_rank_text_view;
                                                TextView friendChallengeListItemRankTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (friendChallengeListItemRankTextView != null) {
                                                    id = R.id.friend_challenge_list_item_start_end_text_view;
                                                    TextView friendChallengeListItemStartEndTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (friendChallengeListItemStartEndTextView != null) {
                                                        id = R.id.friend_challenge_list_item_title_text_view;
                                                        TextView friendChallengeListItemTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (friendChallengeListItemTitleTextView != null) {
                                                            id = R.id.friend_challenge_second_avatar_image_view;
                                                            ImageView friendChallengeSecondAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (friendChallengeSecondAvatarImageView != null) {
                                                                id = R.id.friend_challenge_third_avatar_image_view;
                                                                ImageView friendChallengeThirdAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (friendChallengeThirdAvatarImageView != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. cardView and the (CardView) rootView
                                                                    // cast are the same object, filling both rootView
                                                                    // and friendChallengeCardView.
                                                                    return new ListItemFriendChallengeBinding((CardView) rootView, friendChallengeAdditionalUserCountTextView, friendChallengeBodyContainer, cardView, friendChallengeFifthAvatarImageView, friendChallengeFirstAvatarImageView, friendChallengeFourthAvatarImageView, friendChallengeListItemAvatarContainer, friendChallengeListItemBottomContainer, friendChallengeListItemDescriptionTextView, friendChallengeListItemLargeImageView, friendChallengeListItemRankLinearLayout, friendChallengeListItemRankTextView, friendChallengeListItemStartEndTextView, friendChallengeListItemTitleTextView, friendChallengeSecondAvatarImageView, friendChallengeThirdAvatarImageView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. Example: if the description text view is absent, it
        // is the eighth lookup, so the remaining seven never run. id still equals
        // R.id.friend_challenge_list_item_description_text_view, which getResourceName turns into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries only the first missing ID; later views may also be absent but are
        // never checked. The return null below is what a caller receives if this call returns
        // normally.
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /**
     * Inflates with attachToRoot false, so the inflater returns the layout's own root while parent
     * only supplies layout parameters. Attaching is then done by addView, so bind always receives
     * the CardView root. With attachToParent true, parent must be non-null or addView throws
     * NullPointerException.
     */
    public static ListItemFriendChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_friend_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
