/*
 * Drives ShoeAttributeCardRecyclerAdapter directly, without a RecyclerView: the test creates and
 * binds view holders itself, checks the texts the cards' views end up showing, and clicks views to
 * see which interaction names reach the callback. The card list handed to the adapter is the same
 * list the test reads back, so a replaced card shows up in it.
 */
package com.velvadex.android.device.shoehome.attributeCards

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import com.velvadex.android.R
import com.velvadex.android.device.shoehome.CardType
import com.velvadex.android.device.shoehome.attributeCards.lifestats.ShoeLifeStatsCard
import com.velvadex.android.device.shoehome.attributeCards.shoeGuide.ShoeShoeGuideCard
import com.velvadex.android.device.shoehome.attributeCards.workout.ShoeWorkoutCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Card

/** The shoe home page's card list: cards replaced by type, bound by their view holders, taps handed to the page. */
@RunWith(RobolectricTestRunner::class)
class ShoeAttributeCardRecyclerAdapterTest {

    /**
     * The card layouts are inflated from this context, so it is given an AppCompat theme before
     * the adapter uses it.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat) }
    private val interactions = mutableListOf<String>()
    private val cards = mutableListOf<Card>(ShoeWorkoutCard(), ShoeLifeStatsCard(), ShoeShoeGuideCard())
    /**
     * The callback's first argument is recorded in call order and the second is ignored. The cards
     * list is passed in as is, and the first test relies on the adapter writing into that same
     * list.
     */
    private val adapter = ShoeAttributeCardRecyclerAdapter(cards) { type, _ -> interactions += type }
    private val parent = FrameLayout(context)

    /**
     * Does by hand what RecyclerView would do for a position: create a holder for that position's
     * view type inside the FrameLayout parent, then bind it.
     */
    private fun bound(position: Int): View {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun aSyncedCardReplacesTheShownCardOfItsTypeAndIsBoundWithItsValues() {
        val stats = ShoeLifeStatsCard().apply { isLoading = false; isMetric = true; totalSteps = 12345; workoutDistance = 7 }
        adapter.updateCard(stats)
        // The same instance now sits at index 1 and there are still three items, so the life stats
        // card replaced the card of its type rather than being added.
        assertSame(stats, cards[1])
        assertEquals(3, adapter.itemCount)

        val view = bound(1)
        // Expects 12345 to be shown as 12,345, which assumes the test locale groups thousands with
        // commas.
        assertEquals("12,345", view.findViewById<View>(R.id.total_steps_stats_view_layout)!!.findViewById<TextView>(R.id.largeStatValue)!!.text.toString())
        // Activity steps were never set on this card, and the test expects the empty-value
        // placeholder there.
        assertEquals(context.getString(R.string.ua_devices_shoe_home_stats_empty_value),
            view.findViewById<View>(R.id.activity_steps_stats_view_layout)!!.findViewById<TextView>(R.id.statValue)!!.text.toString())
    }

    @Test
    fun theWorkoutCardShowsTheRunAndHandsItsTapsToThePage() {
        adapter.updateCard(ShoeWorkoutCard().apply {
            isLoading = false
            isMetric = true
            atlasShoeWorkout = AtlasShoeWorkout("Morning run", 0, 3725, 10000.0, 85, 1.0)
        })
        // A position's view type is the value of its card's CardType, here WORKOUT at position 0.
        assertEquals(CardType.WORKOUT.value, adapter.getItemViewType(0))
        val view = bound(0)
        // The expected 1:02:05 equals the 3725 in the workout read as seconds: 3600 + 2 × 60 + 5,
        // with minutes and seconds padded to two digits.
        assertEquals("1:02:05", view.findViewById<TextView>(R.id.atlas_workout_time)!!.text.toString())
        // The cadence text is built from the app's own format string, so this check follows the
        // resource and pins only the value 170.
        assertEquals(context.getString(R.string.atlas_shoe_home_workout_cadence_units_label).format("170"),
            view.findViewById<TextView>(R.id.atlas_workout_cadence)!!.text.toString())
        // Clicking the workout card's root view and then the shoe guide's learn-more view should
        // each report exactly one interaction, in that order.
        view.performClick()
        bound(2).findViewById<View>(R.id.atlas_shoe_guide_learn_more)!!.performClick()
        assertEquals(listOf("workouts", "shoeGuideLearnMore"), interactions)
    }
}
