package com.velvadex.android.dal.settings.voice

/**
 * How the coach speaks: text to speech or tones. Stored by name.
 */
enum class AudioType {
    TTS,
    TONES
}
