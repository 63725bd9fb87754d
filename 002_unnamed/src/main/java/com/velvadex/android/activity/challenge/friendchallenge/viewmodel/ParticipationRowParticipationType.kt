/*
 * The two participant-list row kinds, each with its integer raw value.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

enum class ParticipationRowParticipationType (val rawValue: Int){
	SECTION_TITLE(0),
	FRIEND(1)
}
