/*
 * Binds the coursedetails layout, whose FrameLayout root holds a full-size map container and a
 * ViewPager. inflate creates the layout and passes it to bind. bind locates both children by id
 * and throws with the resource name of the first one it cannot find.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.android.R;

public final class CoursedetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout courseMapFullLayout;

  @NonNull
  public final ViewPager pager;

  private CoursedetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout courseMapFullLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.courseMapFullLayout = courseMapFullLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root; parent is used only
    // for layout params and for the optional addView below.
    View root = inflater.inflate(R.layout.coursedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is course_mapFullLayout while the field is courseMapFullLayout, so renaming the id
      // in the layout means changing this line, not the field.
      id = R.id.course_mapFullLayout;
      FrameLayout courseMapFullLayout = (FrameLayout) rootView.findViewById(id);
      if (courseMapFullLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      // The cast expects androidx.viewpager.widget.ViewPager; a different pager class under this
      // id throws ClassCastException.
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new CoursedetailsBinding((FrameLayout) rootView, courseMapFullLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
