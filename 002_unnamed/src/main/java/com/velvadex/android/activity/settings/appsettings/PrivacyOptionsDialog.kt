/*
 * Shows a dialog where the user picks one of three privacy levels (private, friends, public) for a
 * profile, route or workout setting, and reports the pick to a listener. newInstance puts the
 * setting type and current level into the arguments. onCreateDialogSafe reads them back, builds
 * the rows with getListValues, checks the current level and wires up the list and buttons. Tapping
 * a row stores it in selectedItem and moves the checkmark. OK passes that item to the listener.
 * The listener must be set with setListener before OK is pressed, or the choice is dropped.
 */
package com.velvadex.android.activity.settings.appsettings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.velvadex.android.R
import com.fennora.baselayer.component.listitem.ListItem
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AlertDialog
import unnamed.PrivacyOptionsDialogBase
import unnamed.PrivacyResultListener

/** Dialog that shows privacy options and lets users change their settings  */
@AndroidEntryPoint
class PrivacyOptionsDialog : PrivacyOptionsDialogBase() {

    /**
     * Stays null unless setListener is called, and then OK only dismisses the dialog.
     */
    private var listener: PrivacyResultListener? = null
    /**
     * Selects the string set: 0 profile, 1 route, 2 workout. It indexes privacyDescription, which
     * has three entries, so any other value throws there.
     */
    private var settingType: Int = 0
    private var privacyLevel: Int = 0
    private lateinit var listValues: ArrayList<PrivacyView>
    private lateinit var adapter: ArrayAdapter<PrivacyView>

    /** Image view which displays the set checkmark  */
    lateinit var checkMark: ImageView

    /**
     * Set only by a row tap. The checkmark placed from the incoming level does not set it.
     */
    private lateinit var selectedItem: PrivacyView
    override fun getAnalyticsKey(): String? = null

    fun setListener(listener: PrivacyResultListener) {
        this.listener = listener
    }

    /**
     * All three types use the same titles in the same order (private, friends, public); only the
     * subtitles differ. Every row starts unselected, and an unknown type gives an empty list.
     */
    private fun getListValues(): ArrayList<PrivacyView> {
        val values = arrayListOf<PrivacyView>()
        when (settingType) {
            0 -> {
                values.add(PrivacyView(R.string.privacyPrivate, R.string.profile_sharing_dialog_private, false))
                values.add(PrivacyView(R.string.privacyMyFriends, R.string.profile_sharing_dialog_friends, false))
                values.add(PrivacyView(R.string.privacyPublic, R.string.profile_sharing_dialog_public, false))
            }
            1 -> {
                values.add(PrivacyView(R.string.privacyPrivate, R.string.route_sharing_dialog_private, false))
                values.add(PrivacyView(R.string.privacyMyFriends, R.string.route_sharing_dialog_friends, false))
                values.add(PrivacyView(R.string.privacyPublic, R.string.route_sharing_dialog_public, false))
            }
            2 -> {
                values.add(PrivacyView(R.string.privacyPrivate, R.string.workout_sharing_dialog_private, false))
                values.add(PrivacyView(R.string.privacyMyFriends, R.string.workout_sharing_dialog_friends, false))
                values.add(PrivacyView(R.string.privacyPublic, R.string.workout_sharing_dialog_public, false))
            }
        }
        return values
    }

    public override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        // Without arguments both fields stay 0, so the dialog opens as the profile setting at the
        // private level.
        val arguments = arguments
        if (arguments != null) {
            settingType = arguments.getInt(ARG_SETTING)
            privacyLevel = arguments.getInt(ARG_PRIVACY)
        }

        // The builder, the inflated layout and the adapter all use this themed context, so the
        // rows match the dialog style.
        val themedContext = ContextThemeWrapper(activity, R.style.UaDialog)
        val builder = AlertDialog.Builder(themedContext, 0)
        // One listener handles both buttons
        val clickListener = DialogInterface.OnClickListener { dialog, which -> onDialogButtonClick(dialog, which) }
        builder.setNegativeButton(getString(R.string.cancel), clickListener)
        builder.setPositiveButton(R.string.ok, clickListener)
        builder.setCancelable(true)
        builder.setOnCancelListener { dialog -> dialog.dismiss() }
        builder.setTitle(getString(PrivacySettingsFragment.PRIVACY_LEVELS[settingType]))

        val view = View.inflate(themedContext, R.layout.privacy_options_dialog, null)

        listValues = getListValues()

        val description = view.findViewById<TextView>(R.id.privacy_text)
        description.text = getString(privacyDescription[settingType])
        adapter = PrivacyAdapter(themedContext, listValues)
        val listView = view.findViewById<ListView>(R.id.privacy_listview)

        // Rows are matched by title resource. For example, level 1 checks the friends row, and 2
        // or any other value (even negative or 7) checks the public row.
        val value = when (privacyLevel) {
            0 -> R.string.privacyPrivate
            1 -> R.string.privacyMyFriends
            else -> R.string.privacyPublic
        }

        listValues.forEach { priv ->
            if (priv.privacyLevel == value) {
                priv.isSelected = true
            }
        }

        listView.adapter = adapter
        // The list is created with a small lambda that just forwards to onPrivacyItemClick.
        listView.onItemClickListener = AdapterView.OnItemClickListener { container, itemView, position, id ->
            onPrivacyItemClick(container, itemView, position, id)
        }
        builder.setView(view)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    private fun onDialogButtonClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // If the user presses OK without tapping a row, no result is sent, even though a
                // row already shows a checkmark.
                if (::selectedItem.isInitialized) {
                    // The first argument is the title string resource, not a 0–2 index. For
                    // example, the friends row passes R.string.privacyMyFriends.
                    listener?.onResult(selectedItem.privacyLevel, settingType, selectedItem)
                }
                dialog.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    private fun onPrivacyItemClick(parent: AdapterView<*>, itemView: View?, position: Int, id: Long) {
        selectedItem = parent.getItemAtPosition(position) as PrivacyView
        // Compares by title resource so exactly one row stays flagged. notifyDataSetChanged then
        // redraws every visible row with its checkmark shown or hidden.
        for (privacyItem in listValues) {
            privacyItem.isSelected = privacyItem.privacyLevel == selectedItem.privacyLevel
        }
        adapter.notifyDataSetChanged()
    }

    inner class PrivacyAdapter(private val context: Context, private val arrayList: ArrayList<PrivacyView>) : ArrayAdapter<PrivacyView>(context, R.layout.privacy_list_view, arrayList) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled row views are reused, so visibility is set on both branches to clear a
            // stale checkmark.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.privacy_list_view, parent, false)
            val privacyView = getItem(position)

            val titleView = view.findViewById<ListItem>(R.id.privacy_description)
            // The shared checkMark field is overwritten on each row bind and ends up holding the
            // most recently drawn row's indicator.
            checkMark = view.findViewById(R.id.privacy_indicator) as ImageView

            if (privacyView != null) {
                titleView.setTitleText(privacyView.privacyLevel)
                titleView.setSubtitleText(privacyView.privacySubtext)
                if (privacyView.isSelected) {
                    checkMark.visibility = View.VISIBLE
                } else {
                    checkMark.visibility = View.GONE
                }
            }
            return view
        }
    }

    companion object {

        private const val ARG_PRIVACY = "privacy"
        private const val ARG_SETTING = "setting"

        /**
         * The values are kept in the fragment arguments so they are still there when the dialog is
         * recreated, and onCreateDialogSafe reads them.
         */
        fun newInstance(type: Int, privacyLevel: Int): PrivacyOptionsDialog {
            val args = Bundle()
            args.putInt(ARG_SETTING, type)
            args.putInt(ARG_PRIVACY, privacyLevel)
            val dialog = PrivacyOptionsDialog()
            dialog.arguments = args
            return dialog
        }

        /**
         * Indexed by settingType in the same order as the branches of getListValues: profile,
         * route, workout.
         */
        private val privacyDescription = intArrayOf(R.string.profile_sharing_dialog_body, R.string.route_sharing_dialog_body, R.string.workout_sharing_dialog_body)
    }
}
