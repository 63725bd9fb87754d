/*
 * Participant-list row holding a section heading's string resource id, tagged SECTION_TITLE; its
 * toString prints the raw id.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import androidx.annotation.StringRes
import unnamed.ParticipationRow

data class ParticipationRowSectionTitle(@param:StringRes @field:StringRes
								   val title: Int) : ParticipationRow(ParticipationRowParticipationType.SECTION_TITLE) {

	override fun toString(): String {
		return "SectionTitle(title=$title)"
	}
}
