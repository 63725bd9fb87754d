package com.velvadex.android.activity.dialog

import java.util.Locale

/**
 * Accepts digits with at most one dot, and also matches the empty string and a lone dot, so
 * partial typing passes.
 */
private val DECIMAL_INPUT = Regex("\\d*\\.?\\d*")

fun formatDecimalInput(value: Double, decimals: Int): String {
    // Locale.US keeps the dot as decimal separator so the output matches DECIMAL_INPUT; 1.25 with
    // 1 decimal gives "1.3".
    return String.format(Locale.US, "%.${decimals}f", value)
}

fun isDecimalInput(text: String): Boolean {
    return DECIMAL_INPUT.matches(text)
}
