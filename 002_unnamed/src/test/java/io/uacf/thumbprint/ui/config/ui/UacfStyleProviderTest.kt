/*
 * Checks merge, where the argument's styles are laid over the receiver's. A background given by
 * the argument replaces the base one. A null argument, or an argument with a null background,
 * keeps the very same base background object.
 */
package io.uacf.thumbprint.ui.config.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** An app's styles laid over the thumbprint defaults. */
class UacfStyleProviderTest {

    /**
     * Sets the drawable if one is given, else the colour, so each test style carries just one of
     * the two.
     */
    private fun background(colorId: Int = 0, drawableId: Int = 0) =
        UacfBackgroundStyle(UacfBackgroundStyle.UacfBackgroundStyleBuilder().apply {
            if (drawableId != 0) setBackgroundDrawableId(drawableId) else setBackgroundColorId(colorId)
        })

    private fun provider(background: UacfBackgroundStyle?, theme: Int = 0) =
        UacfStyleProvider.Builder().apply { setBackgroundStyle(background); setTheme(theme) }.build()

    @Test
    fun theAppsBackgroundWinsAndItsDrawableBeforeItsColour() {
        val base = provider(background(colorId = 1))

        // Base colour 1 merged with drawable 7 gives drawable 7; merged with colour 9 it gives
        // colour 9, and the drawable stays 0.
        assertEquals(7, base.merge(provider(background(drawableId = 7))).backgroundStyle.backgroundDrawableId)
        val colour = base.merge(provider(background(colorId = 9))).backgroundStyle
        assertEquals(9, colour.backgroundColorId)
        assertEquals(0, colour.backgroundDrawableId)
    }

    @Test
    fun whatTheAppLeavesOutComesFromTheDefaults() {
        val base = provider(background(colorId = 1))

        assertSame(base.backgroundStyle, base.merge(provider(null)).backgroundStyle)
        assertSame(base.backgroundStyle, base.merge(null).backgroundStyle)
    }
}
