package com.velvadex.android.ui

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * The app's data binding adapters: the generated binding classes call them with the values of the layouts'
 * expressions.
 */

/** Hides the view (gone) while isGone holds, else shows it. */
@BindingAdapter("isGone")
fun setViewIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}
