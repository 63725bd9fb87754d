/*
 * A ViewPager that ignores every touch, so swiping never changes the page; pages must be changed
 * from code.
 */
package com.ua.qualevel.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return false
  }

  /**
   * Returning false here leaves touches to the child pages, so their own buttons still work.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return false
  }
}
