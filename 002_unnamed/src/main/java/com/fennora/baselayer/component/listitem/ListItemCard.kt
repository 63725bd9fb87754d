/*
 * Card-style row built on ListItem that adds a start image, a checkbox, and a row of small status
 * icons separated from the text by a divider. Callers fill an EquipmentState and pass it to
 * bindChicletRow, which turns its flags into an icon list and decides whether the divider shows.
 * Click handling is attached to the inner card and to the checkbox rather than to the row view
 * itself.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import com.fennora.baselayer.component.ui.widget.UAChicletRowView

class ListItemCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ListItem(context, attrs) {

    val startImage: ImageView = root.findViewById<ImageView>(R.id.start_image)!!
    private val chicletRow: UAChicletRowView = root.findViewById<UAChicletRowView>(R.id.chiclet_row)!!
    private val divider: View = root.findViewById<View>(R.id.divider)!!
    private val checkbox: CheckBox = root.findViewById<CheckBox>(R.id.checkbox)!!

    private val card: CardView = root.findViewById<CardView>(R.id.card_item)!!

    init {
        // The divider and the icon row start hidden. bindChicletRow sets only the divider's
        // visibility.
        divider.visibility = View.GONE
        chicletRow.visibility = View.GONE
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemCard)
        val imageRes = attributes.getResourceId(R.styleable.ListItemCard_startImageSrc, 0)
        if (imageRes > 0) {
            startImage.setImageResource(imageRes)
        }
        attributes.recycle()
    }

    fun bindChicletRow(equipment: EquipmentState) {
        val chicletIdList = UAChicletRowView.ChicletIdList()

        // Icons are added in a fixed order: shoe, then at most one watch icon, then gait coaching,
        // then gym routine.
        if (equipment.hasAtlasEquipped) {
            chicletIdList.addShoeIcon()
        }

        // The watch flags form a priority chain, so at most one watch icon is added. For example,
        // with hasSamsungWatchEquipped and hasSamsungWatchUAEditionEquipped both true, only
        // addSamsungIcon runs.
        if (equipment.hasAppleWatchEquipped) {
            chicletIdList.addAppleWatchIcon()
        } else if (equipment.hasSamsungWatchEquipped) {
            chicletIdList.addSamsungIcon()
        } else if (equipment.hasSamsungWatchUAEditionEquipped) {
            chicletIdList.addSamsungDuplicateIcon()
        }

        if (equipment.hasCoachingInsight) {
            chicletIdList.addGaitCoachingIcon()
        }

        if (equipment.hasGymWorkoutAttribution) {
            chicletIdList.addGymRoutineIcon()
        }

        // The divider shows only when the collected list is non-empty. With every flag false the
        // list is empty and the divider stays GONE.
        divider.visibility = if (chicletIdList.chicletResIdList.isNotEmpty()) View.VISIBLE else View.GONE
        chicletRow.populateChiclets(chicletIdList.chicletResIdList)
    }

    fun setCheckboxChecked(checked: Boolean) {
        checkbox.isChecked = checked
    }

    fun setCheckboxVisible(isVisible: Boolean) {
        checkbox.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_card
    }

    /**
     * Click and long-click listeners are attached to the inner CardView, not to this row view.
     */
    fun setCardClickListener(listener: OnClickListener) = card.setOnClickListener(listener)

    fun setCardLongClickListener(listener: OnLongClickListener) = card.setOnLongClickListener(listener)

    fun setCheckBoxClickListener(listener: OnClickListener) = checkbox.setOnClickListener(listener)

    fun setImage(@DrawableRes imageSrc: Int) = startImage.setImageResource(imageSrc)

    /**
     * Plain mutable flags, all false by default, that are read only inside bindChicletRow.
     * Changing them has no visible effect until bindChicletRow is called again.
     */
    class EquipmentState {
        /**
         * Indicates the user has an ATLAS device.
         */
        var hasAtlasEquipped = false
        /**
         * Indicates the user has an Apple Watch.
         */
        var hasAppleWatchEquipped = false
        /**
         * Indicates the user has a Samsung Watch.
         */
        var hasSamsungWatchEquipped = false
        /**
         * Indicates the user has the special edition Samsung Watch.
         */
        var hasSamsungWatchUAEditionEquipped = false
        /**
         * Indicates the user has Gait Coaching enabled.
         */
        var hasCoachingInsight = false
        /**
         * Indicates the user's workout was attributed to a gym workout.
         */
        var hasGymWorkoutAttribution = false
    }
}
