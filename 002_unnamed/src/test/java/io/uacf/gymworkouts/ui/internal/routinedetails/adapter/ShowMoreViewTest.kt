/*
 * Links an ExpandableTextView to a ShowMoreView and toggles it twice. Expanding sets the text's
 * line limit to Integer.MAX_VALUE, clears ellipsize, changes the label to "Show less" and reports
 * true to the listener. Collapsing restores the 3-line limit from the attribute set and the "Show
 * more" label.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.adapter

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.uacf.gymworkouts.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowMoreViewTest {

    @Test
    fun toggleExpandsAndCollapsesTheText() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The collapsed line limit comes from the layout attribute.
        val text = ExpandableTextView(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "3").build())
        val control = ShowMoreView(context)
        // The text view observes the control, so toggling the control changes the text's line
        // limit without any direct call.
        text.setChangeStateObservable(control)
        var clicked: Boolean? = null
        // The listener gets the new expanded state on each toggle. The expand check asserts that
        // it receives true.
        control.setListener { clicked = it }

        control.toggleExpanded()
        assertTrue(control.isExpanded)
        assertEquals(Integer.MAX_VALUE, text.maxLines)
        assertNull(text.ellipsize)
        assertEquals("Show less", control.findViewById<TextView>(R.id.showMoreTextView)!!.text)
        assertEquals(true, clicked)

        control.toggleExpanded()
        assertFalse(control.isExpanded)
        assertEquals(3, text.maxLines)
        assertEquals("Show more", control.findViewById<TextView>(R.id.showMoreTextView)!!.text)
    }
}
