/*
 * Binds a layout that is just a RecyclerView, so the binding's root and its delayed timer list are
 * one object. Both inflate overloads end in bind, which rejects a null root and casts it once.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * View binding of fragment_delay_timer: its root is the list of delay timer rows.
 */
public final class FragmentDelayTimerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView delayedTimerList;

  private FragmentDelayTimerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView delayedTimerList) {
    this.rootView = rootView;
    this.delayedTimerList = delayedTimerList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelayTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the list's layout_ attributes are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelayTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delay_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelayTimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView delayedTimerList = (RecyclerView) rootView;
    // The single cast value fills both fields, so delayedTimerList and getRoot() always refer to
    // the same view.
    return new FragmentDelayTimerBinding(delayedTimerList, delayedTimerList);
  }
}
