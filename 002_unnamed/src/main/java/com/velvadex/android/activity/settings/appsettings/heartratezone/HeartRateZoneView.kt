package com.velvadex.android.activity.settings.appsettings.heartratezone

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.velvadex.android.R
import com.fennora.baselayer.component.listitem.ListItemValue

/**
 * Inflates hr_zone_view into itself, so the view is ready as soon as it is constructed; the
 * two-argument constructor allows declaring it in XML.
 */
class HeartRateZoneView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val view: View = inflate(context, R.layout.hr_zone_view, this)
    private val zoneText: ListItemValue = view.findViewById(R.id.zone_description)

    /**
     * Shows a zone name with its percentage range as subtitle and its bpm range as sub value; all
     * three are preformatted strings.
     */
    fun populateZone(zone: String, percentageRange: String, bpmRange: String) {
        zoneText.titleText = zone
        zoneText.setSubtitleText(percentageRange)
        zoneText.subValueText = bpmRange
    }

    /** Marks the row with its zone's colour (a colour resource). */
    fun setZoneColor(colorId: Int) {
        view.findViewById<View>(R.id.zone_color).setBackgroundResource(colorId)
    }

    /** Shows the edit mark: the row opens the zone's edit dialog when tapped. */
    fun displayEditButton() {
        view.findViewById<View>(R.id.zone_edit).visibility = View.VISIBLE
    }
}
