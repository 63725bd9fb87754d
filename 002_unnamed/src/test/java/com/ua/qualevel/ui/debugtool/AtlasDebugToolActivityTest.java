/*
 * Opens the debug tool screen on cleared preferences, flips its all-shoes filter switch and checks
 * that the stored preference, the enabled check and the enabled message all follow the switch; a
 * second test checks availability from a variant lookup.
 */
package com.ua.qualevel.ui.debugtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeviceFilterConfig;

@RunWith(RobolectricTestRunner.class)
public class AtlasDebugToolActivityTest {

    @Test
    public void switchingAllShoesFilterOnWritesThePreferenceAndEnablesTheTool() {
        Context context = ApplicationProvider.getApplicationContext();
        // Clearing with commit first makes the tool start disabled whatever earlier tests wrote.
        context.getSharedPreferences("atlas_debug_shared_prefs_name", Context.MODE_PRIVATE).edit().clear().commit();
        AtlasDebugToolActivity activity = Robolectric.buildActivity(AtlasDebugToolActivity.class).setup().get();
        assertFalse(AtlasDebugToolEnabledUtil.isAtlasDebugToolEnabled());

        // The switch is reached by position, the first child of the first row inside the content
        // view's first child, so a change in layout order breaks this lookup.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SwitchCompat filterAll = (SwitchCompat) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        filterAll.setChecked(true);

        assertTrue(context.getSharedPreferences("atlas_debug_shared_prefs_name", Context.MODE_PRIVATE)
                .getBoolean("should_filter_all_shoes", false));
        assertTrue(AtlasDebugToolEnabledUtil.isAtlasDebugToolEnabled());
        assertEquals("Debug tool enabled: all shoes filtered",
                AtlasDebugToolEnabledUtil.getAtlasDebugToolEnabledMessage(activity));
    }

    @Test
    public void toolIsOfferedOnlyInTheRolloutsOnVariant() {
        // The lookup maps a name to a variant string: "on" offers the tool, while "control" and a
        // null lookup do not.
        assertTrue(AtlasDebugToolEnabledUtil.isAtlasDebugToolAvailable(name -> "on"));
        assertFalse(AtlasDebugToolEnabledUtil.isAtlasDebugToolAvailable(name -> "control"));
        assertFalse(AtlasDebugToolEnabledUtil.isAtlasDebugToolAvailable(null));
    }
}
