/*
 * Shows a dialog that lists stat types by their localized names and reports the picked one, with
 * the cell it was opened for, to `listener`. Callers configure it with the setters and then call
 * `show`. The values they set are read only when the dialog is built and when an item is clicked.
 * With `items` set, it shows a plain list. Otherwise it shows a single-choice list of the
 * selectable types, with the cell's current stat type checked.
 */
package com.velvadex.android.activity.record

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper

import androidx.fragment.app.FragmentManager

import com.velvadex.android.R
import com.velvadex.android.stats.StatType
import com.velvadex.android.stats.record.RecordStatView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.StatResultListener

@AndroidEntryPoint
class StatTypeDialog @Inject constructor() : Hilt_StatTypeDialog() {

    @Inject
    lateinit var res: Resources

    private var titleResId: Int = R.string.selectStatTitle
    /**
     * When non-null, this selects plain-list mode and takes precedence over `selectableTypes`.
     */
    private var items: List<StatType>? = null
    private var selectableTypes: List<StatType>? = null

    /**
     * Must be set through `setInitialStat` before the dialog is built or clicked, because both
     * paths read it.
     */
    private lateinit var statCell: RecordStatView
    var listener: StatResultListener? = null

    /**
     * Maps the clicked index back to a `StatType` using the same list the labels were built from,
     * so index `i` matches label `i`. For example, with both lists null, index 2 is
     * `StatType.values()[2]`. `listener` must be set before a click.
     */
    inner class MyStatTypeClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            val type = when (items) {
                null -> selectableChoices()[i]
                else -> items!![i]
            }
            listener!!.onResult(statCell, type)
            dialogInterface.dismiss()
        }
    }

    private fun selectableChoices(): List<StatType> {
        // With no restriction set, this falls back to every enum constant in declaration order.
        return selectableTypes ?: StatType.values().toList()
    }

    override fun getAnalyticsKey(): Nothing? {
        return null
    }

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        val context = activity
        // Wraps the host activity in the dialog style so the builder inflates with that theme.
        val dlgContext = ContextThemeWrapper(context, R.style.MmfDialog)
        val builder = AlertDialog.Builder(dlgContext)

        if (items == null) {
            val choices = selectableChoices()
            val itemStrings = arrayOfNulls<CharSequence>(choices.size)
            // Stays 0, so the first row is checked, when the cell has no item or its type is not
            // among the choices.
            var currentIndex = 0
            run {
                var index = 0
                val choicesSize = choices.size
                while (index < choicesSize) {
                    itemStrings[index] = res.getString(choices[index].nameResourceId)
                    val curItem = statCell.item
                    // If a type appears twice in `selectableTypes`, the last match wins.
                    if (curItem?.statType === choices[index]) {
                        currentIndex = index
                    }
                    ++index
                }
            }
            builder.setSingleChoiceItems(itemStrings, currentIndex, MyStatTypeClickListener())
        } else {
            // Plain-list mode has no checked row.
            val itemStrings = arrayOfNulls<CharSequence>(items!!.size)

            for (index in itemStrings.indices) {
                itemStrings[index] = res.getString(items!![index].nameResourceId)
            }
            builder.setItems(itemStrings, MyStatTypeClickListener())
        }
        builder.setTitle(titleResId)
        val dialog = builder.create()
        // Tapping outside dismisses the dialog without notifying the listener.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    fun setInitialStat(statCell: RecordStatView) {
        this.statCell = statCell
    }

    fun setItems(items: List<StatType>?) {
        this.items = items
    }

    fun setSelectableTypes(selectableTypes: List<StatType>?) {
        this.selectableTypes = selectableTypes
    }

    fun setTitle(titleResId: Int) {
        this.titleResId = titleResId
    }

    fun show(fragmentManager: FragmentManager) {
        // The class's canonical name is used as the tag. Allowing state loss lets the add go
        // through even after the host has saved its state.
        fragmentManager.beginTransaction()
            .add(this, StatTypeDialog::class.java.canonicalName)
            .commitAllowingStateLoss()
    }
}
