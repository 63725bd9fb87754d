package com.velvadex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvadex.android.databinding.FragmentFriendChallengeInviteBindingImpl;
import com.velvadex.android.databinding.FragmentLoyaltyWhatsnewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 with no gaps, and each appears once in the switch below. 0 is kept
   * free to mean "unknown layout", because that is the SparseIntArray default.
   */
  private static final int LAYOUT_FRAGMENTFRIENDCHALLENGEINVITE = 1;

  private static final int LAYOUT_FRAGMENTLOYALTYWHATSNEW = 2;

  /**
   * Maps each R.layout id to a dense local id used by the switches. The capacity of 2 equals the
   * number of entries. A new layout must be added here, as a constant, as a switch case, and in
   * InnerLayoutIdLookup, or it is not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_challenge_invite, LAYOUT_FRAGMENTFRIENDCHALLENGEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_whatsnew, LAYOUT_FRAGMENTLOYALTYWHATSNEW);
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
      // The root view's tag names its layout, for example "layout/fragment_loyalty_whatsnew_0". Without a tag
      // the binding class cannot be checked, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control reaches the final return only
      // when the layout id is unknown.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFRIENDCHALLENGEINVITE: {
          if ("layout/fragment_friend_challenge_invite_0".equals(tag)) {
            return new FragmentFriendChallengeInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_challenge_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYWHATSNEW: {
          // The tag must match exactly, including the "_0" suffix. If a known layout id comes with
          // a different tag, the call throws and never falls back to null, so a wrong view is
          // never bound silently.
          if ("layout/fragment_loyalty_whatsnew_0".equals(tag)) {
            return new FragmentLoyaltyWhatsnewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_whatsnew is invalid. Received: " + tag);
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
   * is added there but not here, getLayoutId returns 0 for it. The capacity of 2 matches the
   * layout count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys use the form "layout/<name>_0", the same strings that getDataBinder compares against
      // the root view's tag.
      sKeys.put("layout/fragment_friend_challenge_invite_0", R.layout.fragment_friend_challenge_invite);
      sKeys.put("layout/fragment_loyalty_whatsnew_0", R.layout.fragment_loyalty_whatsnew);
    }
  }
}
