/*
 * Robolectric tests of two styling helpers: applyStyles on a TextView, and configureDialogButtons
 * on an AlertDialog. Both use a context wrapped in an AppCompat light theme.
 */
package io.uacf.gymworkouts.ui.internal.util

import android.content.DialogInterface
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle.TextStyleKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiExtensionsTest {

    /**
     * AppCompat's AlertDialog needs an AppCompat theme to inflate, so the plain application
     * context is wrapped in one.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun hostTextStyleSetsPixelSizeColourAndCaps() {
        val view = TextView(context)
        view.applyStyles(UacfTextStyle(textColor = android.R.color.holo_red_dark, sizeInPixels = 30, textAllCaps = true))

        // sizeInPixels is applied as raw pixels, so textSize reads back 30 with no density
        // scaling.
        assertEquals(30f, view.textSize)
        assertEquals(ContextCompat.getColor(context, android.R.color.holo_red_dark), view.currentTextColor)
        assertEquals(true, view.isAllCaps)
    }

    @Test
    fun dialogButtonsTakeTheHostColoursAndGreyWhenDisabled() {
        val styles = UacfStyleProvider(textStyles = mutableMapOf(
                TextStyleKind.DIALOG_DEFAULT_BUTTON to UacfTextStyle(textColor = android.R.color.holo_blue_dark),
                TextStyleKind.DIALOG_ACCENT_BUTTON to UacfTextStyle(textColor = android.R.color.holo_orange_dark)))
        val dialog = AlertDialog.Builder(context).setMessage("Discard?")
                .setPositiveButton("Discard", null).setNegativeButton("Cancel", null).setNeutralButton("Later", null).create()

        // The last argument picks the positive button as the accent button. The other buttons take
        // the default button style.
        configureDialogButtons(dialog, styles, null, DialogInterface.BUTTON_POSITIVE).show()
        // The colours are set by the show listener, which runs from the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(ContextCompat.getColor(context, android.R.color.holo_orange_dark), positive.currentTextColor)
        assertEquals(ContextCompat.getColor(context, android.R.color.holo_blue_dark), negative.currentTextColor)
        // The negative button turns grey as soon as it is disabled, so the helper sets a colour
        // list with a disabled state rather than a single colour.
        negative.isEnabled = false
        assertEquals(ContextCompat.getColor(context, R.color.ua_medium_gray), negative.currentTextColor)
    }
}
