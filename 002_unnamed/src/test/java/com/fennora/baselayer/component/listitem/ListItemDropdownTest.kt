/*
 * Places a dropdown row in a real activity, so that its spinner has a window to open a popup in.
 * It then clicks the row in three states: spinner disabled, spinner enabled, and with a click
 * listener set. Robolectric's shadow application records the latest list popup window, and the
 * test checks that record to see whether a click opened the spinner.
 */
package com.fennora.baselayer.component.listitem

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.fennora.baselayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ListItemDropDownClickListener

/** A dropdown row opens its spinner on a click only while the spinner is enabled; a set listener takes the row's clicks and the spinner's touches. */
@RunWith(RobolectricTestRunner::class)
class ListItemDropdownTest {

    @Test
    fun theRowOpensAnEnabledSpinnerAndHandsClicksAndTouchesToItsListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.titleText, "@string/app_name").build()
        val row = ListItemDropdown(activity, attrs)
        // The row is attached to the activity's window, which the spinner's dropdown popup needs
        // in order to show.
        activity.setContentView(row)
        val spinner = row.findViewById<Spinner>(R.id.setting)
        row.setAdapter(ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("Private", "Public")))
        row.setSelection(1)
        // setSelection on the row reaches the inner spinner, which is found by the id setting.
        assertEquals("Public", spinner.selectedItem)

        val application = shadowOf(activity.application)
        spinner.isEnabled = false
        row.performClick()
        // No popup has been made at this point, so the latest popup is still null after a click
        // while the spinner is disabled.
        assertNull(application.latestListPopupWindow)
        spinner.isEnabled = true
        row.performClick()
        assertTrue(application.latestListPopupWindow.isShowing)

        val heard = mutableListOf<String>()
        row.setListItemDropDownClickListener(object : ListItemDropDownClickListener {
            override fun onClick(v: View) { heard += "click" }
            override fun onTouch(v: View, event: MotionEvent): Boolean { heard += "touch"; return true }
        })
        row.performClick()
        // A raw ACTION_DOWN sent to the spinner reaches the listener's onTouch.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The click and the touch are heard in the order they were made.
        assertEquals(listOf("click", "touch"), heard)
    }
}
