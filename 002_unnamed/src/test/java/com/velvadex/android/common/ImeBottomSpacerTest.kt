package com.velvadex.android.common

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom block of a form stays above the keyboard, and gives way when it would crowd the form. */
@RunWith(RobolectricTestRunner::class)
class ImeBottomSpacerTest {
    private val root = FrameLayout(ApplicationProvider.getApplicationContext())
    private val target = View(root.context).also {
        root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600))
        it.layout(0, 0, 100, 600)
    }
    private var imeHeight = 0

    private fun spacer(maxPinnedFraction: Float?) = ImeBottomSpacer(
        root, target, maxPinnedFraction,
        insetsProvider = {
            WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, imeHeight)).build()
        },
        // A 2000 px window whose form runs from 100 to 1900.
        geometryOverride = { RootGeometry(2000, 1900, 100) },
    )

    private val margin get() = (target.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    @Test
    fun theTargetIsLiftedByTheKeyboardsOverlapAndDroppedWhenItCloses() {
        val spacer = spacer(null)
        imeHeight = 800
        spacer.applyImeSpacing()
        // The keyboard's top is at 1200, 700 px above the form's bottom.
        assertEquals(700, margin)

        imeHeight = 0
        spacer.applyImeSpacing()
        assertEquals(0, margin)
    }

    @Test
    fun aTargetThatWouldCrowdTheFormIsHiddenAndTheFormPaddedInstead() {
        val spacer = spacer(0.5f)
        imeHeight = 800
        spacer.applyImeSpacing()
        // 600 px pinned over a 1100 px span is more than half of it.
        assertEquals(View.GONE, target.visibility)
        assertEquals(0, margin)
        assertEquals(700, root.paddingBottom)

        imeHeight = 0
        spacer.applyImeSpacing()
        assertEquals(View.VISIBLE, target.visibility)
        assertEquals(0, root.paddingBottom)
    }
}
