/*
 * Gives typed access to the full group leaderboard story layout: a LinearLayout root with a
 * challenge name, a likes count, a comments view, a scroll view and three included sub-layouts.
 * Each included layout is found by ID as a plain View and passed to its own binding's bind. As a
 * result, divider, likesDivider and standingView expose nested binding objects rather than views.
 * bind looks up views in a fixed order, stops at the first missing ID and throws with its resource
 * name, so a returned binding has all seven fields set.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.CommentsViewNew;
import com.velvadex.android.ui.widget.TextView;

/**
 * Binds to full_group_leaderboard_story.xml.
 */
public final class FullGroupLeaderboardStoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView challengeName;

    @NonNull
    public final CommentsViewNew commentView;

    /**
     * divider and likesDivider share the ViewDividerBarBinding type but are bound from different
     * IDs, so they are two separate binding objects over two separate included views.
     */
    @NonNull
    public final ViewDividerBarBinding divider;

    @NonNull
    public final TextView likes;

    @NonNull
    public final ViewDividerBarBinding likesDivider;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A nested binding for an included layout; reach the standing view's children through this
     * object rather than by searching the root.
     */
    @NonNull
    public final ChallengeStandingViewBinding standingView;

    private FullGroupLeaderboardStoryBinding(@NonNull final LinearLayout rootView, @NonNull final TextView challengeName,
                                             @NonNull final CommentsViewNew commentView, @NonNull final ViewDividerBarBinding divider,
                                             @NonNull final TextView likes, @NonNull final ViewDividerBarBinding likesDivider,
                                             @NonNull final ScrollView scrollView,
                                             @NonNull final ChallengeStandingViewBinding standingView) {
        this.rootView = rootView;
        this.challengeName = challengeName;
        this.commentView = commentView;
        this.divider = divider;
        this.likes = likes;
        this.likesDivider = likesDivider;
        this.scrollView = scrollView;
        this.standingView = standingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullGroupLeaderboardStoryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullGroupLeaderboardStoryBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. A null parent with
        // attachToParent true fails at addView.
        final View root = inflater.inflate(R.layout.full_group_leaderboard_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullGroupLeaderboardStoryBinding bind(@NonNull final View rootView) {
        // Tracks the lookup in progress so that the throw after the block can name the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.challengeName;
            final TextView challengeName = (TextView) rootView.findViewById(id);
            if (challengeName == null) {
                break missingId;
            }

            id = R.id.commentView;
            final CommentsViewNew commentView = (CommentsViewNew) rootView.findViewById(id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.divider;
            // Found as a plain View because the include is exposed through a nested binding;
            // ViewDividerBarBinding.bind resolves its typed children, and only after this null
            // check passes.
            final View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            // Built at once, before the remaining lookups run, so this nested bind happens ahead
            // of the checks for likes, scrollView and standingView.
            final ViewDividerBarBinding binding_divider = ViewDividerBarBinding.bind(divider);

            id = R.id.likes;
            final TextView likes = (TextView) rootView.findViewById(id);
            if (likes == null) {
                break missingId;
            }

            id = R.id.likesDivider;
            final View likesDivider = rootView.findViewById(id);
            if (likesDivider == null) {
                break missingId;
            }
            final ViewDividerBarBinding binding_likesDivider = ViewDividerBarBinding.bind(likesDivider);

            id = R.id.scrollView;
            final ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.standingView;
            // Like the dividers, this include is found as a plain View and then wrapped by
            // ChallengeStandingViewBinding.bind.
            final View standingView = rootView.findViewById(id);
            if (standingView == null) {
                break missingId;
            }
            final ChallengeStandingViewBinding binding_standingView = ChallengeStandingViewBinding.bind(standingView);

            return new FullGroupLeaderboardStoryBinding((LinearLayout) rootView, challengeName, commentView, binding_divider,
                    likes, binding_likesDivider, scrollView, binding_standingView);
        }
        // For example, if the layout has both the challenge name and the comments view but no
        // divider, id was last set to R.id.divider, and nothing after it was checked.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
