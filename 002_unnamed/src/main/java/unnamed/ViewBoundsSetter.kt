/*
 * Writes edge values into a ViewStructure with zero scroll and sizes from the edge differences.
 */
package unnamed

import android.view.ViewStructure

class ViewBoundsSetter(private val viewStructure: ViewStructure) :
    (
        Int, Int, Int, Int
    ) -> Unit {
    override fun invoke(top: Int, left: Int, bottom: Int, right: Int) {
        viewStructure.setDimens(top, left, 0, 0, bottom - top, right - left)
    }
}
