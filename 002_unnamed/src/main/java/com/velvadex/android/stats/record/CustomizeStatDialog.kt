/*
 * Shows a small menu with change, add and delete options for one record stat view and routes the
 * tapped option to a StatDialogListener. Callers set listener, statView and the two show flags
 * before show, because onCreateDialogSafe reads the flags while it builds the view. A hidden
 * option is GONE and gets no click listener. Every tap dismisses the dialog, even when nothing was
 * delivered.
 */
package com.velvadex.android.stats.record

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.velvadex.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.StatDialogListener

@AndroidEntryPoint
class CustomizeStatDialog : Hilt_CustomizeStatDialog() {

    @Inject lateinit var res: @JvmSuppressWildcards Resources

    var listener: StatDialogListener? = null
    var statView: RecordStatView? = null
    private var showAddOption: Boolean = true
    private var showDeleteOption: Boolean = true

    public override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        // The theme wrapper goes only to AlertDialog.Builder; the content view is inflated through
        // the activity's own inflater.
        val context = ContextThemeWrapper(activity, R.style.MmfDialog)
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // No parent is given because setView on the builder attaches the view to the dialog.
        val view = inflater.inflate(R.layout.dialog_customize_stats, null)

        val changeButton: TextView = view.findViewById(R.id.change_button)
        val addButton: TextView = view.findViewById(R.id.add_button)
        val deleteButton: TextView = view.findViewById(R.id.delete_button)

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        // One listener serves every button and branches on the clicked view's id.
        val onClickListener: MyOptionClickListener = MyOptionClickListener()
        changeButton.setOnClickListener(onClickListener)

        if (showAddOption) {
            addButton.setOnClickListener(onClickListener)
        } else {
            addButton.visibility = View.GONE
        }

        if (showDeleteOption) {
            deleteButton.setOnClickListener(onClickListener)
        } else {
            deleteButton.visibility = View.GONE
        }

        builder.setView(view)

        // Create the dialog
        val dialog: AlertDialog = builder.create()
        // A touch outside the dialog cancels it without calling the listener.
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().apply {
            // Tagged with the class's canonical name. commitAllowingStateLoss lets show run after
            // the host's state is saved, at the cost that the added dialog may not be restored.
            add(this@CustomizeStatDialog, this@CustomizeStatDialog.javaClass.canonicalName)
            commitAllowingStateLoss()
        }
    }

    fun showAddOption(showAddOption: Boolean) {
        this.showAddOption = showAddOption
    }

    fun showDeleteOption(showDeleteOption: Boolean) {
        this.showDeleteOption = showDeleteOption
    }

    inner class MyOptionClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // A callback fires only when both statView and listener are set; delete passes just
            // the stat's position, while change and add pass the view itself.
            statView?.let {
                listener?.apply {
                    when (view.id) {
                        R.id.change_button -> onChangeClicked(it)
                        R.id.add_button -> onAddClicked(it)
                        R.id.delete_button -> onRemoveClicked(it.position)
                    }
                }
            }

            dialog!!.dismiss()
        }
    }

    override fun getAnalyticsKey(): Nothing? {
        return null
    }
}
