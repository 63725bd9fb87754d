/*
 * Turns the coaching, feedback and audio enums into their constant names and back, so each value
 * can be kept as text. A null value stays null in both directions.
 */
package com.velvadex.android.dal

import com.velvadex.android.dal.settings.voice.AudioType
import com.velvadex.android.dal.settings.voice.CoachingType
import com.velvadex.android.dal.settings.voice.FeedbackType

class SettingsConverters : BaseConverters() {

    fun coachingTypeToString(value: CoachingType?): String? {
        return value?.name
    }

    fun stringToCoachingType(value: String?): CoachingType? {
        // The match against each constant's name is exact and case-sensitive. Null or an
        // unrecognised string gives null rather than an exception.
        return enumValues<CoachingType>().find { it.name == value }
    }

    fun feedbackTypeToString(value: FeedbackType?): String? {
        return value?.name
    }

    fun stringToFeedbackType(value: String?): FeedbackType? {
        return enumValues<FeedbackType>().find { it.name == value }
    }

    fun audioTypeToString(value: AudioType?): String? {
        return value?.name
    }

    fun stringToAudioType(value: String?): AudioType? {
        return enumValues<AudioType>().find { it.name == value }
    }

}
