package com.velvadex.android.activity.components

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView

/** One line of a bulleted list: its text after a bullet, as [view]. */
class BulletTextItemView(context: Context, text: String) {

    val view: TextView = TextView(context).apply {
        this.text = SpannableString(text).apply { setSpan(BulletSpan(BULLET_GAP), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private companion object {
        const val BULLET_GAP = 16
    }
}
