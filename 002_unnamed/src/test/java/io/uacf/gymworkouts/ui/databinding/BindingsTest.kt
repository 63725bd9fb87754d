/*
 * Checks generated view bindings against their layouts. Inflating finds each view by its id, and
 * inflating into a parent attaches the root. Binding a view that lacks a required child throws.
 */
package io.uacf.gymworkouts.ui.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import io.uacf.gymworkouts.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun bindingsFindTheirViewsInTheInflatedLayout() {
        // Inflating without a parent still resolves both views to their layout ids.
        val footer = LayoutFooterBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.footerView, footer.footerView.id)
        assertEquals(R.id.whiteHeader, footer.whiteHeader.id)

        val parent = LinearLayout(context)
        // With attachToParent true, the binding's root becomes the parent's first child.
        val instructions = LayoutEditInstructionsBinding.inflate(LayoutInflater.from(context), parent, true)
        assertEquals(instructions.root, parent.getChildAt(0))
        // The max lines of 3 comes from the layout.
        assertEquals(3, instructions.instructionsText.maxLines)
    }

    @Test
    fun aLayoutWithoutTheViewIsRefusedNamingTheId() {
        // The plain LinearLayout has no footerView, so bind throws a NullPointerException whose
        // message ends with that id's name.
        val error = runCatching { LayoutFooterBinding.bind(LinearLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("footerView"))
    }
}
