/*
 * Builds the sync button with the application context and steps it through three connection
 * states, checking which of its icon and text views show and what they hold.
 */
package com.ua.qualevel.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shoe home sync button shows each connection state's icon and words. */
@RunWith(RobolectricTestRunner::class)
class AtlasConnectStateButtonTest {

    @Test
    fun statesSwapIconAndText() {
        val button = AtlasConnectStateButton(ApplicationProvider.getApplicationContext())
        // The !! makes a missing id fail at lookup instead of at a later assertion.
        val icon = button.findViewById<ImageView>(R.id.atlas_connect_state_button_icon)!!
        val text = button.findViewById<TextView>(R.id.atlas_connect_state_button_text)!!

        // CONNECT shows text only, SYNC the icon only, and CONNECTED both the check icon and the
        // text.
        button.setState(AtlasConnectStateButton.ConnectState.CONNECT)
        assertEquals(View.GONE, icon.visibility)
        assertEquals(button.context.getString(R.string.ua_devices_shoe_home_sync_button_connect), text.text.toString())

        button.setState(AtlasConnectStateButton.ConnectState.SYNC)
        assertEquals(View.VISIBLE, icon.visibility)
        // Drawables cannot be compared by value, so the Robolectric shadow gives the resource id
        // the drawable was made from.
        assertEquals(R.drawable.ic_sync_black, shadowOf(icon.drawable).createdFromResId)
        assertEquals(View.GONE, text.visibility)

        button.setState(AtlasConnectStateButton.ConnectState.CONNECTED)
        assertEquals(R.drawable.ic_circle_check_green, shadowOf(icon.drawable).createdFromResId)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(AtlasConnectStateButton.ConnectState.CONNECTED, button.getState())
    }
}
