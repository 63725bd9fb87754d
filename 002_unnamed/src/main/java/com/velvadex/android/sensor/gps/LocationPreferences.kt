/*
 * Stores whether the user saw the location permissions popup in a private preferences file. Writes
 * share one pending editor, which the editor getter creates lazily and setUserSeenPopup fills, and
 * which save applies and then drops, so a setter has no effect until save runs. The context is
 * field-injected and must be set before pref is first read.
 */
package com.velvadex.android.sensor.gps

import android.content.Context
import android.content.SharedPreferences
import com.velvadex.android.common.MmfLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.ua.logging.tags.UaLogTags

class LocationPreferences @Inject constructor() {

	@ApplicationContext
	@Inject
	lateinit var context: Context

	private var edit: SharedPreferences.Editor? = null

	private val pref: SharedPreferences? by lazy { context.getSharedPreferences(Key.PREFS, Context.MODE_PRIVATE) }

	// Pending editor, created on first use and dropped after save()
	private val editor: SharedPreferences.Editor get() {
		if (edit == null) {
			edit = pref?.edit()
		}
		return edit!!
	}

	private fun save() {
		editor.apply()
		// Clearing it makes the next write start a fresh editor.
		edit = null
	}

	private fun setUserSeenPopup(status: Boolean): LocationPreferences {
		MmfLogger.debug(this::class.java,"set user ${if(status) "saw" else "didn't see"} permissions popup", UaLogTags.LOCATION)

		editor.putBoolean(Key.LOCATION_POPUP_SEEN, status)
		return this
	}

	fun didUserSeePopup(): Boolean {
		return pref?.getBoolean(Key.LOCATION_POPUP_SEEN, false) ?: false
	}

	companion object

	fun saveLocationPermissionsPopupShown() {
		setUserSeenPopup(true)
				.save()
	}
}


// Keys

private object Key {

	const val PREFS = "location_"


	private const val POPUP_SEEN = "did_user_see_permissions_popup"
	const val LOCATION_POPUP_SEEN = "location_" + POPUP_SEEN

}
