package com.velvadex.android.commands.deeplink

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deep link that a Branch session's parameters carry, in the order the app prefers them. */
@RunWith(RobolectricTestRunner::class)
class BranchManagerTest {

    @Test
    fun theNativeLinkComesFirstThenTheBranchPathsAndRoutineLinksBecomeTheAppsRoutineLink() {
        val manager = BranchManager()
        val params = JSONObject()
            .put("\$deeplink_path", "mmapps://workouts")
            .put("~referring_link", "https://links.example/x")
        assertEquals("mmapps://workouts", manager.parseBranchDeeplink(params))
        // Copying through toString leaves params itself with only its two keys, while the copy
        // adds +non_branch_link, which then takes precedence.
        assertEquals("mmapps://feed", manager.parseBranchDeeplink(JSONObject(params.toString()).put("+non_branch_link", "mmapps://feed")))
        assertEquals("mmapps://routine/42", manager.parseBranchDeeplink(JSONObject().put("~referring_link", "https://links.example/routine?id=42")))
        assertNull(manager.parseBranchDeeplink(JSONObject().put("~id", "campaign")))
        assertNull(manager.parseBranchDeeplink(null))
    }
}
