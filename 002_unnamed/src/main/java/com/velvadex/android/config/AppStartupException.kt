package com.velvadex.android.config

/**
 * Wraps the failing exception as the cause under a fixed message.
 */
class AppStartupException(ex: Exception) : Exception("Error in app startup process", ex)
