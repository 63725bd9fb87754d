/*
 * Lets the user edit a shoe's nickname on a toolbar screen. Observed shoe data fills the text
 * field. The toolbar check item trims the text, picks a value, and sends a copy of the shoe data
 * to the activity-scoped view model. On success the screen pops back; on failure the loading view
 * is hidden and a reusable retry dialog appears. The isLoading flag blocks a second save while one
 * is pending, and the observer must have set currentShoeData before a save can copy it.
 */
package com.velvadex.android.device.settings.naming

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeNicknameBinding
import com.velvadex.android.device.KeyboardUtil
import com.velvadex.android.device.settings.ShoeDetailViewModel
import com.ua.qualevel.control.shoehome.AtlasShoeData
import java.util.Locale
import unnamed.AnalyticsEvents2
import unnamed.AtlasShoeInfoUpdateListener
import unnamed.CustomizableResources

class ShoeNicknameFragment : Fragment() {
    private var _binding: FragmentShoeNicknameBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; it throws
     * outside that window.
     */
    private val binding get() = _binding!!

    private val shoeDetailViewModel: ShoeDetailViewModel by activityViewModels()

    /**
     * Set by the shoeData observer and read by saveNickname, so a save before the first emission
     * would hit an uninitialized lateinit.
     */
    private lateinit var currentShoeData: AtlasShoeData
    /**
     * True while an update is pending; while it is set, the save item returns false and does
     * nothing.
     */
    private var isLoading = false
    private var saveFailedDialog: AlertDialog? = null

    private fun initToolbar() {
        // title on toolbar in all caps
        val title = getString(R.string.atlas_edit_shoe_nickname_toolbar)
        binding.atlasNicknameToolbar.root.setNavigationIcon(R.drawable.actionbar_back_arrow)
        binding.atlasNicknameToolbar.root.title = title.uppercase(Locale.getDefault())
        binding.atlasNicknameToolbar.root.inflateMenu(R.menu.atlas_nickname_menu)

        val check = CustomizableResources.getDrawable(requireContext(), R.drawable.ic_check_black_24dp)
        // Replaces the save item's icon with the drawable resolved through CustomizableResources.
        binding.atlasNicknameToolbar.root.menu.findItem(R.id.atlas_nickname_save_item).icon = check

        binding.atlasNicknameToolbar.root.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.atlasNicknameToolbar.root.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.atlas_nickname_save_item -> {
                    if (isLoading) {
                        false
                    } else {
                        // close keyboard before saving and closing view
                        KeyboardUtil.hideKeyboard(activity)
                        saveNickname()
                        true
                    }
                }
                else -> false
            }
        }
    }

    /**
     * Picks what to save from the trimmed field text. Null text or the unchanged placeholder
     * closes without saving, blank text falls back to currentShoeData.notes, and anything else is
     * used as is. For example, "  Trail  " saves "Trail", and "" with notes "x" saves "x".
     */
    private fun saveNickname() {
        // Tracked on every call, including retries and aborts that close without saving.
        AnalyticsEvents2.trackEvent("shoe_name_saved", "screen_name", "shoe_details")

        val nickname =
            binding.atlasNicknameEdit.text?.toString()?.trim()

        if (nickname == null) {
            // abort
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }

        // placeholder text left unchanged, close without saving
        val hint = getString(R.string.atlas_detail_shoe_nickname_placeholder)
        if (nickname == hint) {
            // abort
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }

        // blank, use notes value instead
        val notes = if (nickname.isEmpty()) {
            val notes = currentShoeData.notes
            if (notes == null) {
                // abort
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            } else {
                notes
            }
        } else {
            nickname
        }

        // update data with new information
        val shoeData = AtlasShoeData(currentShoeData)
        // The chosen value goes into the copy's size property, which updateNickname reads back;
        // currentShoeData stays unchanged until the view model emits again.
        shoeData.size = notes

        // Set before the async call so later taps on save are ignored until a result arrives.
        showLoading(true)
        shoeDetailViewModel.updateShoe(shoeData, object : AtlasShoeInfoUpdateListener {
            // Loading is not cleared here because the screen closes.
            override fun onAtlasShoeInfoUpdated(updatedData: AtlasShoeData) {
                // close view
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            override fun onAtlasShoeInfoUpdateFailed(e: Exception) {
                // show failed dialog
                showLoading(false)
                showSaveFailed()
            }
        })
    }

    /**
     * Hides the keyboard when the done action is pressed.
     */
    inner class NicknameEditorListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // close keyboard
                KeyboardUtil.hideKeyboard(activity)
                return true
            }
            return false
        }
    }

    private fun showNickname(nickname: String) {
        binding.atlasNicknameEdit.setText(nickname)
    }

    /**
     * Shows size only when it is non-empty and differs from notes, so a value equal to notes, as
     * stored for a blank nickname, leaves the field unchanged.
     */
    private fun updateNickname(atlasShoeData: AtlasShoeData) {
        val nickname = atlasShoeData.size
        if (!nickname.isNullOrEmpty() && nickname != atlasShoeData.notes) {
            showNickname(nickname)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoeNicknameBinding.inflate(inflater, container, false)

        initToolbar()

        // listen for keyboard event
        binding.atlasNicknameEdit.setOnEditorActionListener(NicknameEditorListener())

        // Bound to viewLifecycleOwner so updates stop after onDestroyView; each emission refreshes
        // currentShoeData and may overwrite text the user has typed.
        shoeDetailViewModel.shoeData.observe(viewLifecycleOwner) {
            currentShoeData = it
            updateNickname(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding getter fails instead of touching a destroyed view.
        _binding = null
    }

    fun showLoading(show: Boolean) {
        isLoading = show
        binding.atlasNicknameLoadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showSaveFailed() {
        // Built once and reused for later failures; both buttons dismiss the dialog before
        // retrying or leaving.
        if (saveFailedDialog == null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.ua_devices_shoe_nickname_save_error_dialog_title)
                .setMessage(R.string.ua_devices_shoe_nickname_save_error_dialog_message)
                .setPositiveButton(R.string.ua_devices_shoe_nickname_save_error_dialog_try_again) { dialog, which ->
                    dialog.dismiss()
                    // Retry re-reads the current field text rather than reusing the value that
                    // failed.
                    saveNickname()
                }
                .setNegativeButton(R.string.ua_devices_shoe_nickname_save_error_dialog_cancel) { dialog, which ->
                    dialog.dismiss()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

            saveFailedDialog = builder.create()
        }

        // Skips show() if the dialog is already on screen, so repeated failures never stack
        // dialogs.
        if (saveFailedDialog != null && !saveFailedDialog!!.isShowing) {
            saveFailedDialog!!.show()
        }
    }
}
