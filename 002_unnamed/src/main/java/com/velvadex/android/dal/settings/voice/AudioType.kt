package com.velvadex.android.dal.settings.voice

import android.content.Context
import com.velvadex.android.R

/**
 * How the coach speaks: text to speech or tones. Stored by name.
 */
enum class AudioType {
    TTS,
    TONES;

    /** The audio type as the coaching set-up shows it. */
    fun getDisplayName(context: Context): String =
        context.getString(if (this == TTS) R.string.audioTypeVoice else R.string.audioTypeTones)
}
