/*
 * Shows a list of heart-rate values from which the user picks a new boundary for one zone.
 * getInstance packs the zone index and bounds into the arguments bundle, and onCreateDialogSafe
 * builds one row per value in [previousStart, endValue). A tapped row is turned back into a bpm
 * value, passed with the index to the listener from setListener, and the dialog closes.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.velvadex.android.R
import com.velvadex.android.databinding.HrZoneEditDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import com.velvadex.android.activity.settings.HrZonesSettingFragment
import com.velvadex.android.config.BaseDialogFragment
import unnamed.OnHrZoneEditListener

@AndroidEntryPoint
class HrZoneEditDialog : BaseDialogFragment() {

    /**
     * Set only through setListener and not stored in the arguments; when it is null a tap still
     * dismisses the dialog without reporting.
     */
    private var listener: OnHrZoneEditListener? = null

    private var index: Int = 0
    private var startValue: Int = 0
    private var previousStart: Int = 0
    private var endValue: Int = 0
    private var maxValue: Int = 0

    private var _binding: HrZoneEditDialogBinding? = null
    /**
     * Valid from onCreateDialogSafe until onDestroySafe clears it; reading it outside that span
     * throws from the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Integer percentage of maxValue, truncated: 150 with maxValue 190 gives 15000 / 190 = 78.
     * maxValue must be nonzero whenever a row is built, since integer division by zero throws.
     */
    private fun calculatePercent(value: Int): Int {
        return (value * 100) / maxValue
    }

    /**
     * Row i stands for start + i and the end is excluded: start 120 and end 140 give 20 rows for
     * 120 to 139, while start >= end gives an empty list.
     */
    private fun getListValues(start: Int, end: Int): List<String> {
        val list = mutableListOf<String>()

        for (i in start until end) {
            list.add(
                getString(
                    R.string.hrZoneSelectFormat,
                    calculatePercent(i),
                    getString(R.string.percentage),
                    i,
                    getString(R.string.beatsPerMinute)
                )
            )
        }

        return list
    }

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        val context = ContextThemeWrapper(activity, R.style.MmfDialog)
        val builder = AlertDialog.Builder(context)

        // Without arguments every field stays 0, so the list comes out empty and index 0 selects
        // the first description and title.
        arguments?.let { b ->
            index = b.getInt(I_INDEX)
            startValue = b.getInt(V_START_VALUE)
            previousStart = b.getInt(V_PREV_START_VALUE)
            endValue = b.getInt(V_END_VALUE)
            maxValue = b.getInt(V_MAX_VALUE)
        }

        _binding = HrZoneEditDialogBinding.inflate(LayoutInflater.from(context), null, false)

        val values = getListValues(previousStart, endValue)
        val adapter = ArrayAdapter(hostActivity, android.R.layout.simple_list_item_1, values)
        binding.zoneValueList.adapter = adapter
        binding.zoneValueList.onItemClickListener = MyOnListItemClickListener()
        // index must lie in 0..4 to fit hrZonesDescription. With startValue 130 and previousStart
        // 120, the selection below goes to position 8, the row for 128.
        binding.zoneDescription.text = getString(hrZonesDescription[index])
        // Selects the row two entries above the current start value
        binding.zoneValueList.setSelection(startValue - previousStart - 2)


        builder.setView(binding.root)

        val dialog = builder.create()

        dialog.setCanceledOnTouchOutside(true)
        dialog.setTitle(getString(HrZonesSettingFragment.HR_ZONE_NAMES[index]))

        return dialog
    }

    override fun onDestroySafe() {
        _binding = null
    }

    override fun getAnalyticsKey(): String = "heart_rate_zone_edit"


    inner class MyOnListItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // Inverse of the row layout in getListValues: position 8 with previousStart 120
            // reports 128.
            val selectedValue = previousStart + position
            listener?.onEdit(index, selectedValue)
            dismiss()
        }
    }

    fun setListener(listener: OnHrZoneEditListener) {
        this.listener = listener
    }

    companion object {
        const val I_INDEX = "index"
        const val V_START_VALUE = "start_value"
        const val V_PREV_START_VALUE = "prev_start_value"
        const val V_END_VALUE = "end_value"
        const val V_MAX_VALUE = "max_value"

        /**
         * Get an instance of HrZoneEditDialog
         * @return an instance of HrZoneEditDialog
         */
        fun getInstance(
            index: Int,
            previousStart: Int,
            startValue: Int,
            endValue: Int,
            maxValue: Int
        ): HrZoneEditDialog {
            // Keys must match the ones onCreateDialogSafe reads; the order of the puts does not
            // matter.
            val bundle = Bundle()
            bundle.putInt(I_INDEX, index)
            bundle.putInt(V_START_VALUE, startValue)
            bundle.putInt(V_END_VALUE, endValue)
            bundle.putInt(V_PREV_START_VALUE, previousStart)
            bundle.putInt(V_MAX_VALUE, maxValue)

            val dialog = HrZoneEditDialog()
            dialog.arguments = bundle
            return dialog
        }

        private val hrZonesDescription = intArrayOf(
            R.string.hrZone1Description,
            R.string.hrZone2Description,
            R.string.hrZone3Description,
            R.string.hrZone4Description,
            R.string.hrZone5Description
        )
    }
}
