/*
 * Declares the binding for the fragment_friend_challenge_invite layout: final references to six
 * views plus the bindable view model that drives them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view already
 * inflated from it; overloads without a component argument supply DataBindingUtil's default
 * component. setViewModel is abstract, and the implementing class stores the model in mViewModel
 * and schedules a rebind, which getViewModel then reads back.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeInviteViewModel;
import com.velvadex.android.ui.widget.TextView;

public abstract class FragmentFriendChallengeInviteBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot change afterwards.
   */
  @NonNull
  public final TextView friendChallengeCreateChallengeDetailTextView;

  @NonNull
  public final TextView friendChallengeCreateChallengeTitleTextView;

  @NonNull
  public final View friendChallengeInviteDividerView;

  @NonNull
  public final TextView friendChallengeInviteHeaderTextView;

  @NonNull
  public final RecyclerView friendChallengeInviteRecyclerView;

  @NonNull
  public final SwipeRefreshLayout friendChallengeInviteSwipeRefreshLayout;

  /**
   * Holds the last model passed to setViewModel; it is null until one is set, and getViewModel
   * returns it as stored.
   */
  @Bindable
  protected FriendChallengeInviteViewModel mViewModel;

  protected FragmentFriendChallengeInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView friendChallengeCreateChallengeDetailTextView,
      TextView friendChallengeCreateChallengeTitleTextView, View friendChallengeInviteDividerView,
      TextView friendChallengeInviteHeaderTextView,
      RecyclerView friendChallengeInviteRecyclerView,
      SwipeRefreshLayout friendChallengeInviteSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendChallengeCreateChallengeDetailTextView = friendChallengeCreateChallengeDetailTextView;
    this.friendChallengeCreateChallengeTitleTextView = friendChallengeCreateChallengeTitleTextView;
    this.friendChallengeInviteDividerView = friendChallengeInviteDividerView;
    this.friendChallengeInviteHeaderTextView = friendChallengeInviteHeaderTextView;
    this.friendChallengeInviteRecyclerView = friendChallengeInviteRecyclerView;
    this.friendChallengeInviteSwipeRefreshLayout = friendChallengeInviteSwipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable FriendChallengeInviteViewModel viewModel);

  @Nullable
  public FriendChallengeInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFriendChallengeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFriendChallengeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot false, so the caller must add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendChallengeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means no parent is used for the layout's root parameters, unlike the overload
    // that takes root and attachToRoot.
    return ViewDataBinding.<FragmentFriendChallengeInviteBinding>inflateInternal(inflater, R.layout.fragment_friend_challenge_invite, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFriendChallengeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendChallengeInviteBinding>inflateInternal(inflater, R.layout.fragment_friend_challenge_invite, root, attachToRoot, component);
  }

  public static FragmentFriendChallengeInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendChallengeInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_friend_challenge_invite; the result of the lookup is
    // cast to this type.
    return (FragmentFriendChallengeInviteBinding)bind(component, view, R.layout.fragment_friend_challenge_invite);
  }
}
