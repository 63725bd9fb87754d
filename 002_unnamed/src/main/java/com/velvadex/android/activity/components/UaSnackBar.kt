package com.velvadex.android.activity.components

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.velvadex.android.R

//anchor is an optional view the snackbar gets anchored to
fun View.showUaSnackBar(snackBarText: String, anchor: View? = null): Snackbar {

    //shows the snackbar with the Ua theme
    val controlContext = ContextThemeWrapper(context, R.style.Ua)
    val sb = Snackbar.make(controlContext, this, snackBarText, Snackbar.LENGTH_LONG)


    // Margins are applied to the snackbar content layout below, after anchoring.
    val contentLayout = sb.view
    //Anchor the snackbar to the given view, replacing any previous anchor
    if (anchor != null) {
        // Only one anchor listener is kept: the previous one is detached before the new one is
        // stored.
        // A global layout listener is added right away only if the anchor is already on screen;
        // the attach state listener covers later attachment.
        // (Material's setAnchorView does both.)
        sb.setAnchorView(anchor)

    }
    //Apply the content margin on all sides of the snackbar
    val contentLayoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
    // The same content margin is used on all four sides.
    val margin = sb.context.resources.getDimension(R.dimen.content_margin).toInt()
    contentLayoutParams.setMargins(margin, margin, margin, margin)
    contentLayout.layoutParams = contentLayoutParams
    sb.show()
    return sb
}
