/*
 * Binds two model rows from the selection adapter, taps the second image and checks two things.
 * The picked model must reach the screen's callback, and only the tapped row may show its selected
 * logo.
 */
package com.ua.qualevel.ui.oobe.modelselect

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.ua.qualevel.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking a shoe model: the screen hears of it and only the picked model is highlighted. */
@RunWith(RobolectricTestRunner::class)
class AtlasModelSelectAdapterTest {

    @Test
    fun tappedModelIsSelectedAndTheOthersNot() {
        val picked = mutableListOf<AtlasModel>()
        // The lambda collects every model passed to the selection callback.
        val adapter = AtlasModelSelectAdapter { picked.add(it) }
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Two holders created from one parent and bound to positions 0 and 1, one for each of the
        // first two AtlasModel values.
        val holders = (0 until 2).map { position ->
            (adapter.onCreateViewHolder(parent, 0) as AtlasModelViewHolder).also { adapter.onBindViewHolder(it, position) }
        }
        val images = holders.map { it.itemView.findViewById<ImageView>(R.id.atlas_model_image) }

        images[1].performClick()

        val models = AtlasModel.values()
        // One tap gives exactly one callback, with the model at position 1.
        assertEquals(listOf(models[1]), picked)
        assertEquals(models[1], adapter.selectedModel)
        // The tapped row switches to the selected logo, while the other row keeps the plain logo.
        assertEquals(models[1].selectedLogoId, shadowOf(images[1].drawable).createdFromResId)
        assertEquals(models[0].logoId, shadowOf(images[0].drawable).createdFromResId)
    }
}
