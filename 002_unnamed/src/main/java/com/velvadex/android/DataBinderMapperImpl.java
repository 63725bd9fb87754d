package com.velvadex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.android.databinding.FragmentChallengeFeatureBindingImpl;
import com.velvadex.android.databinding.FragmentChallengeHistoryBindingImpl;
import com.velvadex.android.databinding.FragmentChallengeHomeBindingImpl;
import com.velvadex.android.databinding.FragmentChooseDatesBindingImpl;
import com.velvadex.android.databinding.FragmentCreateFriendChallengeBindingImpl;
import com.velvadex.android.databinding.FragmentCreateGoalBindingImpl;
import com.velvadex.android.databinding.FragmentExploreChallengeBindingImpl;
import com.velvadex.android.databinding.FragmentFriendChallengeCreateReviewBindingImpl;
import com.velvadex.android.databinding.FragmentFriendChallengeCreateSelectFriendsBindingImpl;
import com.velvadex.android.databinding.FragmentFriendChallengeDetailsBindingImpl;
import com.velvadex.android.databinding.FragmentFriendChallengeDetailsLeaderboardBindingImpl;
import com.velvadex.android.databinding.FragmentFriendChallengeParticipantsBindingImpl;
import com.velvadex.android.databinding.FragmentFriendChallengeSelectWorkoutBindingImpl;
import com.velvadex.android.databinding.FragmentFriendChallengesBindingImpl;
import com.velvadex.android.databinding.FragmentGoalsBindingImpl;
import com.velvadex.android.databinding.FragmentLoyaltyWhatsnewBindingImpl;
import com.velvadex.android.databinding.FragmentLoyaltyZipcodeBindingImpl;
import com.velvadex.android.databinding.FragmentMyChallengesBindingImpl;
import com.velvadex.android.databinding.HeaderChallengesRewardsLockerBindingImpl;
import com.velvadex.android.databinding.ListItemBrandChallengeHistoryBindingImpl;
import com.velvadex.android.databinding.ListItemExploreChallengeBindingImpl;
import com.velvadex.android.databinding.ListItemFeaturedChallengeBindingImpl;
import com.velvadex.android.databinding.ListItemFriendChallengeBindingImpl;
import com.velvadex.android.databinding.ListItemFriendChallengeHistoryBindingImpl;
import com.velvadex.android.databinding.ListItemFriendChallengeLeaderboardBindingImpl;
import com.velvadex.android.databinding.ListItemFriendSelectionBindingImpl;
import com.velvadex.android.databinding.ListItemMyChallengeBindingImpl;
import com.velvadex.android.databinding.ListItemWorkoutSettingToggleBindingImpl;
import com.velvadex.android.databinding.ViewLoyaltyPointsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 29 with no gaps, and each appears once in the switch below. 0 is kept
   * free to mean "unknown layout", because that is the SparseIntArray default.
   */
  private static final int LAYOUT_FRAGMENTCHALLENGEFEATURE = 1;

  private static final int LAYOUT_FRAGMENTCHALLENGEHISTORY = 2;

  private static final int LAYOUT_FRAGMENTCHALLENGEHOME = 3;

  private static final int LAYOUT_FRAGMENTCHOOSEDATES = 4;

  private static final int LAYOUT_FRAGMENTCREATEFRIENDCHALLENGE = 5;

  private static final int LAYOUT_FRAGMENTCREATEGOAL = 6;

  private static final int LAYOUT_FRAGMENTEXPLORECHALLENGE = 7;

  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGECREATEREVIEW = 8;

  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGECREATESELECTFRIENDS = 9;

  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGEDETAILS = 10;

  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGEDETAILSLEADERBOARD = 11;

  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGEPARTICIPANTS = 12;

  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGESELECTWORKOUT = 13;

  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGES = 14;

  private static final int LAYOUT_FRAGMENTGOALS = 15;

  private static final int LAYOUT_FRAGMENTLOYALTYWHATSNEW = 16;

  private static final int LAYOUT_FRAGMENTLOYALTYZIPCODE = 17;

  private static final int LAYOUT_FRAGMENTMYCHALLENGES = 18;

  private static final int LAYOUT_HEADERCHALLENGESREWARDSLOCKER = 19;

  private static final int LAYOUT_LISTITEMBRANDCHALLENGEHISTORY = 20;

  private static final int LAYOUT_LISTITEMEXPLORECHALLENGE = 21;

  private static final int LAYOUT_LISTITEMFEATUREDCHALLENGE = 22;

  private static final int LAYOUT_LISTITEMFRIENDCHALLENGE = 23;

  private static final int LAYOUT_LISTITEMFRIENDCHALLENGEHISTORY = 24;

  private static final int LAYOUT_LISTITEMFRIENDCHALLENGELEADERBOARD = 25;

  private static final int LAYOUT_LISTITEMFRIENDSELECTION = 26;

  private static final int LAYOUT_LISTITEMMYCHALLENGE = 27;

  private static final int LAYOUT_LISTITEMWORKOUTSETTINGTOGGLE = 28;

  private static final int LAYOUT_VIEWLOYALTYPOINTS = 29;

  /**
   * Maps each R.layout id to a dense local id used by the switches. The capacity of 29 equals the
   * number of entries. A new layout must be added here, as a constant, as a switch case, and in
   * InnerLayoutIdLookup, or it is not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_feature, LAYOUT_FRAGMENTCHALLENGEFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_history, LAYOUT_FRAGMENTCHALLENGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_home, LAYOUT_FRAGMENTCHALLENGEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_dates, LAYOUT_FRAGMENTCHOOSEDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_friend_challenge, LAYOUT_FRAGMENTCREATEFRIENDCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_goal, LAYOUT_FRAGMENTCREATEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_challenge, LAYOUT_FRAGMENTEXPLORECHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenge_create_review, LAYOUT_FRAGMENTFRIENDCHALLENGECREATEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenge_create_select_friends, LAYOUT_FRAGMENTFRIENDCHALLENGECREATESELECTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenge_details, LAYOUT_FRAGMENTFRIENDCHALLENGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenge_details_leaderboard, LAYOUT_FRAGMENTFRIENDCHALLENGEDETAILSLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenge_participants, LAYOUT_FRAGMENTFRIENDCHALLENGEPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenge_select_workout, LAYOUT_FRAGMENTFRIENDCHALLENGESELECTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenges, LAYOUT_FRAGMENTFRIENDCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goals, LAYOUT_FRAGMENTGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_whatsnew, LAYOUT_FRAGMENTLOYALTYWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_zipcode, LAYOUT_FRAGMENTLOYALTYZIPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_challenges, LAYOUT_FRAGMENTMYCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_challenges_rewards_locker, LAYOUT_HEADERCHALLENGESREWARDSLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_brand_challenge_history, LAYOUT_LISTITEMBRANDCHALLENGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_explore_challenge, LAYOUT_LISTITEMEXPLORECHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_featured_challenge, LAYOUT_LISTITEMFEATUREDCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_friend_challenge, LAYOUT_LISTITEMFRIENDCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_friend_challenge_history, LAYOUT_LISTITEMFRIENDCHALLENGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_friend_challenge_leaderboard, LAYOUT_LISTITEMFRIENDCHALLENGELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_friend_selection, LAYOUT_LISTITEMFRIENDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_challenge, LAYOUT_LISTITEMMYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_workout_setting_toggle, LAYOUT_LISTITEMWORKOUTSETTINGTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loyalty_points, LAYOUT_VIEWLOYALTYPOINTS);
  }

  /**
   * Returns the base adapters' mapper as the only dependency. Lookups that this class answers with
   * null or 0 can be resolved there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single-root layout. It returns null for unknown layout ids, throws
   * RuntimeException when the root has no tag, and throws IllegalArgumentException when the tag
   * does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered key, so 0 means "not one of these layouts".
    // That is why the local ids start at 1 and why only values above 0 are handled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names its layout, for example "layout/fragment_goals_0". Without a tag
      // the binding class cannot be checked, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control reaches the final return only
      // when the layout id is unknown.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHALLENGEFEATURE: {
          // The tag must match exactly, including the "_0" suffix. If a known layout id comes with
          // a different tag, the call throws and never falls back to null, so a wrong view is
          // never bound silently.
          if ("layout/fragment_challenge_feature_0".equals(tag)) {
            return new FragmentChallengeFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEHISTORY: {
          if ("layout/fragment_challenge_history_0".equals(tag)) {
            return new FragmentChallengeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEHOME: {
          if ("layout/fragment_challenge_home_0".equals(tag)) {
            return new FragmentChallengeHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDATES: {
          if ("layout/fragment_choose_dates_0".equals(tag)) {
            return new FragmentChooseDatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_dates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEFRIENDCHALLENGE: {
          if ("layout/fragment_create_friend_challenge_0".equals(tag)) {
            return new FragmentCreateFriendChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_friend_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEGOAL: {
          if ("layout/fragment_create_goal_0".equals(tag)) {
            return new FragmentCreateGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORECHALLENGE: {
          if ("layout/fragment_explore_challenge_0".equals(tag)) {
            return new FragmentExploreChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDCHALLENGECREATEREVIEW: {
          if ("layout/fragment_friend_challenge_create_review_0".equals(tag)) {
            return new FragmentFriendChallengeCreateReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenge_create_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDCHALLENGECREATESELECTFRIENDS: {
          if ("layout/fragment_friend_challenge_create_select_friends_0".equals(tag)) {
            return new FragmentFriendChallengeCreateSelectFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenge_create_select_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDCHALLENGEDETAILS: {
          if ("layout/fragment_friend_challenge_details_0".equals(tag)) {
            return new FragmentFriendChallengeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDCHALLENGEDETAILSLEADERBOARD: {
          if ("layout/fragment_friend_challenge_details_leaderboard_0".equals(tag)) {
            return new FragmentFriendChallengeDetailsLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenge_details_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDCHALLENGEPARTICIPANTS: {
          if ("layout/fragment_friend_challenge_participants_0".equals(tag)) {
            return new FragmentFriendChallengeParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenge_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDCHALLENGESELECTWORKOUT: {
          if ("layout/fragment_friend_challenge_select_workout_0".equals(tag)) {
            return new FragmentFriendChallengeSelectWorkoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenge_select_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDCHALLENGES: {
          if ("layout/fragment_friend_challenges_0".equals(tag)) {
            return new FragmentFriendChallengesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenges is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALS: {
          if ("layout/fragment_goals_0".equals(tag)) {
            return new FragmentGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYWHATSNEW: {
          if ("layout/fragment_loyalty_whatsnew_0".equals(tag)) {
            return new FragmentLoyaltyWhatsnewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_whatsnew is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYZIPCODE: {
          if ("layout/fragment_loyalty_zipcode_0".equals(tag)) {
            return new FragmentLoyaltyZipcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_zipcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCHALLENGES: {
          if ("layout/fragment_my_challenges_0".equals(tag)) {
            return new FragmentMyChallengesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_challenges is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCHALLENGESREWARDSLOCKER: {
          if ("layout/header_challenges_rewards_locker_0".equals(tag)) {
            return new HeaderChallengesRewardsLockerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_challenges_rewards_locker is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBRANDCHALLENGEHISTORY: {
          if ("layout/list_item_brand_challenge_history_0".equals(tag)) {
            return new ListItemBrandChallengeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_brand_challenge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPLORECHALLENGE: {
          if ("layout/list_item_explore_challenge_0".equals(tag)) {
            return new ListItemExploreChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_explore_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEATUREDCHALLENGE: {
          if ("layout/list_item_featured_challenge_0".equals(tag)) {
            return new ListItemFeaturedChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_featured_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFRIENDCHALLENGE: {
          if ("layout/list_item_friend_challenge_0".equals(tag)) {
            return new ListItemFriendChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_friend_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFRIENDCHALLENGEHISTORY: {
          if ("layout/list_item_friend_challenge_history_0".equals(tag)) {
            return new ListItemFriendChallengeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_friend_challenge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFRIENDCHALLENGELEADERBOARD: {
          if ("layout/list_item_friend_challenge_leaderboard_0".equals(tag)) {
            return new ListItemFriendChallengeLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_friend_challenge_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFRIENDSELECTION: {
          if ("layout/list_item_friend_selection_0".equals(tag)) {
            return new ListItemFriendSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_friend_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYCHALLENGE: {
          if ("layout/list_item_my_challenge_0".equals(tag)) {
            return new ListItemMyChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWORKOUTSETTINGTOGGLE: {
          if ("layout/list_item_workout_setting_toggle_0".equals(tag)) {
            return new ListItemWorkoutSettingToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_workout_setting_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOYALTYPOINTS: {
          if ("layout/view_loyalty_points_0".equals(tag)) {
            return new ViewLoyaltyPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loyalty_points is invalid. Received: " + tag);
        }
      }
    }
    // A null here means the layout id is not in this table. The caller can then try the mappers
    // listed by collectDependencies, so returning null is not an error.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. Both a null tag and an unknown tag give 0,
   * the same "not found" value that the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null keys, so this early return is what gives null its defined result of 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts with several root views. Only views[0] is checked for a tag. A null or
   * empty array returns null before any lookup, so views[0] cannot go out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    final Object tag;
    // For a known layout the first view must carry a tag, or this throws, just as the single-view
    // overload does.
    if(localizedLayoutId > 0) {
      tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      // An unknown layout id gives null, so other mappers can be consulted.
      return null;
    }
    // For a known layout with a tagged first view, this overload still returns null, because the
    // switch in it has no cases.
    return null;
  }

  /**
   * Maps a binding variable id to its name. An id that is not in the table gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Index 0, "_all", is listed beside the named variables. The other ids 1 to 5 follow the
   * alphabetical order of the names. The capacity of 6 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "createChallengeViewModel");
      sKeys.put(2, "imageCache");
      sKeys.put(3, "model");
      sKeys.put(4, "reviewChallengeViewModel");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * This table must stay the exact inverse of the tag strings checked in getDataBinder. If a tag
   * is added there but not here, getLayoutId returns 0 for it. The capacity of 29 matches the
   * layout count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Keys use the form "layout/<name>_0", the same strings that getDataBinder compares against
      // the root view's tag.
      sKeys.put("layout/fragment_challenge_feature_0", R.layout.fragment_challenge_feature);
      sKeys.put("layout/fragment_challenge_history_0", R.layout.fragment_challenge_history);
      sKeys.put("layout/fragment_challenge_home_0", R.layout.fragment_challenge_home);
      sKeys.put("layout/fragment_choose_dates_0", R.layout.fragment_choose_dates);
      sKeys.put("layout/fragment_create_friend_challenge_0", R.layout.fragment_create_friend_challenge);
      sKeys.put("layout/fragment_create_goal_0", R.layout.fragment_create_goal);
      sKeys.put("layout/fragment_explore_challenge_0", R.layout.fragment_explore_challenge);
      sKeys.put("layout/fragment_friend_challenge_create_review_0", R.layout.fragment_friend_challenge_create_review);
      sKeys.put("layout/fragment_friend_challenge_create_select_friends_0", R.layout.fragment_friend_challenge_create_select_friends);
      sKeys.put("layout/fragment_friend_challenge_details_0", R.layout.fragment_friend_challenge_details);
      sKeys.put("layout/fragment_friend_challenge_details_leaderboard_0", R.layout.fragment_friend_challenge_details_leaderboard);
      sKeys.put("layout/fragment_friend_challenge_participants_0", R.layout.fragment_friend_challenge_participants);
      sKeys.put("layout/fragment_friend_challenge_select_workout_0", R.layout.fragment_friend_challenge_select_workout);
      sKeys.put("layout/fragment_friend_challenges_0", R.layout.fragment_friend_challenges);
      sKeys.put("layout/fragment_goals_0", R.layout.fragment_goals);
      sKeys.put("layout/fragment_loyalty_whatsnew_0", R.layout.fragment_loyalty_whatsnew);
      sKeys.put("layout/fragment_loyalty_zipcode_0", R.layout.fragment_loyalty_zipcode);
      sKeys.put("layout/fragment_my_challenges_0", R.layout.fragment_my_challenges);
      sKeys.put("layout/header_challenges_rewards_locker_0", R.layout.header_challenges_rewards_locker);
      sKeys.put("layout/list_item_brand_challenge_history_0", R.layout.list_item_brand_challenge_history);
      sKeys.put("layout/list_item_explore_challenge_0", R.layout.list_item_explore_challenge);
      sKeys.put("layout/list_item_featured_challenge_0", R.layout.list_item_featured_challenge);
      sKeys.put("layout/list_item_friend_challenge_0", R.layout.list_item_friend_challenge);
      sKeys.put("layout/list_item_friend_challenge_history_0", R.layout.list_item_friend_challenge_history);
      sKeys.put("layout/list_item_friend_challenge_leaderboard_0", R.layout.list_item_friend_challenge_leaderboard);
      sKeys.put("layout/list_item_friend_selection_0", R.layout.list_item_friend_selection);
      sKeys.put("layout/list_item_my_challenge_0", R.layout.list_item_my_challenge);
      sKeys.put("layout/list_item_workout_setting_toggle_0", R.layout.list_item_workout_setting_toggle);
      sKeys.put("layout/view_loyalty_points_0", R.layout.view_loyalty_points);
    }
  }
}
