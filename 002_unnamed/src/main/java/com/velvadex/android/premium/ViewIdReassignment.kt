package com.velvadex.android.premium

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.t72

/** Gives this view [newId] and repoints constraints of its ConstraintLayout siblings from the old id to [newId]. */
fun View.reassignIdPreservingConstraints(newId: Int) {
    val oldId = id
    // Same id means no constraints need changing.
    if (oldId == newId) return

    // Reassign this view
    id = newId
    // A view without an id has no constraints pointing at it.
    if (oldId == View.NO_ID) return

    // Update constraint connections in sibling views
    (parent as? ConstraintLayout)?.let { parent ->
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Children whose layout params are not t72 are skipped unchanged.
            val lp = child.layoutParams as? t72 ?: continue
            // Each field holding the old id is repointed to newId; fields with other values are
            // left alone.
            if (lp.i == oldId) lp.i = newId
            if (lp.j == oldId) lp.j = newId
            if (lp.k == oldId) lp.k = newId
            if (lp.l == oldId) lp.l = newId
            if (lp.m == oldId) lp.m = newId
            if (lp.t == oldId) lp.t = newId
            if (lp.s == oldId) lp.s = newId
            if (lp.u == oldId) lp.u = newId
            if (lp.v == oldId) lp.v = newId
            if (lp.e == oldId) lp.e = newId
            if (lp.f == oldId) lp.f = newId
            if (lp.g == oldId) lp.g = newId
            if (lp.h == oldId) lp.h = newId
        }
    }
}
