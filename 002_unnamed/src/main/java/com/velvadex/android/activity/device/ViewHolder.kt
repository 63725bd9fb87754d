/*
 * Looks up a row's text, description and image views once, so callers can reuse them without
 * repeated findViewById calls.
 */
package com.velvadex.android.activity.device

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velvadex.android.R

class ViewHolder(view: View) {
    val text: TextView = view.findViewById(R.id.text)
    val description: TextView = view.findViewById(R.id.desc)
    val image: ImageView = view.findViewById(R.id.image)
}
