/*
 * Swipe handler for friend list rows: only rows of view type 1 whose accept button is hidden may
 * be swiped left, and a finished swipe reports the row's adapter position through onSwipe. While a
 * row is drawn, it reports whether the finger is lifted through onTouch and paints the optional
 * background and the swipe text behind the row.
 */
package com.velvadex.android.activity.friend

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R

import unnamed.ItemSwipeCallback
import unnamed.ItemTouchCallback

class FriendSwipeCallback(
    private val swipeText: String,
    private val background: ColorDrawable?,
    private val onTouch: (Boolean) -> Unit,
    private val onSwipe: (Int) -> Unit

) : ItemSwipeCallback() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Dragging to reorder is always rejected, so rows only swipe.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position may be RecyclerView.NO_POSITION if the row left the adapter before the
        // callback ran.
        onSwipe(viewHolder.bindingAdapterPosition)
    }

    /**
     * Allows swiping left only for items of view type 1 whose accept button is hidden.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The value is the row's view type, not a position.
        val position = viewHolder.itemViewType
        return if (position == 1) {
            if (!viewHolder.itemView.findViewById<View>(R.id.accept).isShown) {
                // 4 = swipe left
                ItemTouchCallback.makeMovementFlags(
                    0, 4
                )
            } else {
                ItemTouchCallback.makeMovementFlags(0, 0)
            }
        } else {
            // Rows of any other view type get no movement flags at all.
            0
        }
    }

    /**
     * Reports the touch state and draws the swipe background and text behind the item.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean

    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        // The flag is inverted: onTouch receives false while the finger is on the row and true
        // once it is released.
        onTouch(!isCurrentlyActive)
        // Set up the item for the background and add the text
        val itemView = viewHolder.itemView
        drawBackground(itemView, dX, c)
        val paint = Paint()
        drawText(itemView, swipeText, c, paint)
    }

    /**
     * Draws the background behind the part of the item swiped to the left
     */
    private fun drawBackground(itemView: View, dX: Float, c: Canvas) {
        background?.apply {
            if (dX < 0) {
                // The background starts 20 pixels left of the swiped edge; for right 1080 and dX
                // -300 it spans from 760 to 1080.
                setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            } else {
                // Zero bounds draw nothing when the row is at rest or moved right.
                setBounds(0, 0, 0, 0)
            }
            draw(c)
        }
    }

    private fun drawText(itemView: View, text: String, c: Canvas, p: Paint) {
        with(p) {
            color = Color.WHITE
            isAntiAlias = true
            textSize = 40F
            // Text starts 200 pixels left of the row's right edge, and its baseline sits 20 pixels
            // below the middle, so a row with top 0 and height 160 gets baseline 100.
            c.drawText(text, (itemView.right - 200).toFloat(), (itemView.top + (itemView.height / 2 + 20)).toFloat(), this)
        }
    }
}
