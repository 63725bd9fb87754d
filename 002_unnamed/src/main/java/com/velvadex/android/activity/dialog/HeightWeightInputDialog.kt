/*
 * Shows a dialog fragment where the user enters height and weight in the current user's unit
 * system, checks every keystroke, and on submit stores the values in metres and kilograms,
 * enqueues a UserInfoWorker request and hands the values to a listener. onCreateDialogSafe builds
 * the view, attaches one TextWatcher per field, hides the fields the unit system does not use and
 * prefills saved values. The watchers then trim keystrokes through the Editable extension
 * functions, which branch on measurementSystem, so that field must be set before the prefill runs.
 * The submit and close handlers share the binding, the AlertDialog and preFilledMetric, and both
 * end by dismissing the dialog.
 */
package com.velvadex.android.activity.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.Locale
import com.velvadex.android.R
import com.velvadex.android.activity.format.HeightFormat
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.config.BaseDialogFragment
import com.velvadex.android.databinding.DialogHeightWeightEntryBinding
import com.velvadex.android.user.UserHeightWeightStorage
import com.velvadex.android.worker.UserInfoWorker
import com.ua.zenvenix.MeasurementSystem

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import unnamed.HeightWeightListener
import com.ua.zenvenix.premium.user.UserManager
import unnamed.inchesToMeters
import unnamed.kilosToPounds

/**
 * A dialog that allows users to input and update their height and weight.
 * Submitted values are stored locally and a [UserInfoWorker] request is enqueued.
 * It wraps a custom layout (see [R.layout.dialog_height_weight_entry]) inside an [AlertDialog]
 *
 * The user has 2 actions:
 *
 * [R.id.heightWeightDialogSubmitButton] - The user completed the dialog by entering their height
 * and weight. This will then invoke the listener with the new height and weight values and will
 * enqueue a request for [UserInfoWorker]
 *
 * [R.id.heightWeightDialogCloseButton] - The user opted to update height and weight at a later
 * time. The dialog will be dismissed and listener.onNoResult will be invoked
 */
@AndroidEntryPoint
class HeightWeightInputDialog() : BaseDialogFragment() {

    /** The form its callers make it in: [newInstance]'s argument. */
    constructor(entryPoint: EntryPoint) : this() {
        // Stores the enum constant's name rather than its key, because getEntryPoint rebuilds the
        // constant with valueOf; newInstance builds the same bundle.
        arguments = Bundle().apply { putString(HW_ENTRY_POINT_KEY, entryPoint.name) }
    }

    /** The listener's name where its callers take it. */
    interface DialogListener : HeightWeightListener

    /** Its fields come from the graph with the dialog's base fields. */
    override fun inject() {
        (generatedComponent() as HeightWeightInputDialog_GeneratedInjector).injectHeightWeightInputDialog(this)
    }

    /**
     * Its current user supplies both the unit system and the fallback height and weight; with no
     * current user nothing is prefilled and measurementSystem stays null.
     */
    @Inject
    internal lateinit var userManager: UserManager

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * Turns a stored height in metres into the feet and inches values written into the two
     * imperial fields.
     */
    @Inject
    internal lateinit var heightFormat: HeightFormat

    /**
     * Receives onResult or onNoResult; it stays null until setDialogListener is called, and a null
     * listener makes submit close the dialog without storing anything.
     */
    private var listener: HeightWeightListener? = null

    /**
     * Holds the heights and weights saved from this dialog; its values win over the user's profile
     * values when its updated flags are set.
     */
    @Inject
    internal lateinit var userHeightWeightStorage: UserHeightWeightStorage

    /**
     * Application context used for the WorkManager instance and for the toasts.
     */
    @Inject
    @ApplicationContext
    internal lateinit var context: Context

    /**
     * Both are assigned only in onCreateDialogSafe; the click handlers and validation helpers read
     * them, so none of those may run before the dialog is created.
     */
    private lateinit var binding: DialogHeightWeightEntryBinding
    private lateinit var heightWeightDialog: Dialog

    /**
     * Unit system of the current user, read once per dialog creation; null when there is no user
     * or no system, in which case every field stays visible and most when blocks fall to their
     * logging branch.
     */
    private var measurementSystem: MeasurementSystem? = null

    override fun getAnalyticsKey(): String? {
        return null
    }

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog below supplies the window; the root is
        // attached later with setView.
        binding = DialogHeightWeightEntryBinding.inflate(LayoutInflater.from(requireActivity()),
                null,
                false)

        // call this so that number field does not get focus
        binding.parentLayout.requestFocus()

        //Set Listeners
        binding.heightWeightDialogCloseButton.setOnClickListener(DoItLaterOnClickListener())
        binding.heightWeightDialogSubmitButton.setOnClickListener(SubmitOnClickListener())

        //Set up dynamic text listeners
        with(binding.weightInputField) {
            // Weight is the last field, so Done clears focus and hides the soft keyboard;
            // returning true tells the editor the action was handled.
            textInputEditText?.addTextChangedListener(WeightTextWatcher())
            textInputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
            textInputEditText?.inputType =  InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_CLASS_NUMBER
            textInputEditText?.setOnEditorActionListener { _, _, _ ->
                textInputEditText?.clearFocus()
                requireActivity().getSystemService(InputMethodManager::class.java)
                        .hideSoftInputFromWindow(windowToken, 0)
                true
            }
        }

        with(binding.heightInputFieldMeters) {
            // Next moves focus from metres straight to weight, since in the metric and hybrid
            // layouts feet and inches are hidden.
            textInputEditText?.addTextChangedListener(MetersTextWatcher())
            textInputEditText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            textInputEditText?.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_CLASS_NUMBER
            textInputEditText?.setOnEditorActionListener { _, _, _ ->
                textInputEditText?.clearFocus()
                binding.weightInputField.textInputLayout?.requestFocus()
                true
            }
        }

        with(binding.heightInputFieldFeet) {
            textInputEditText?.addTextChangedListener(FeetTextWatcher())
            textInputEditText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            textInputEditText?.inputType =  InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_CLASS_NUMBER
            // Next goes from feet to inches and from inches to weight, following the order of the
            // imperial layout.
            textInputEditText?.setOnEditorActionListener { _, _, _ ->
                textInputEditText?.clearFocus()
                binding.heightInputFieldInches.textInputLayout?.requestFocus()
                true
            }
        }

        with(binding.heightInputFieldInches) {
            textInputEditText?.addTextChangedListener(InchesTextWatcher())
            textInputEditText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            textInputEditText?.inputType =  InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_CLASS_NUMBER
            textInputEditText?.setOnEditorActionListener { _, _, _ ->
                textInputEditText?.clearFocus()
                binding.weightInputField.textInputLayout?.requestFocus()
                true
            }
        }

        // Autofill is turned off on all four fields so the system does not offer saved values for
        // these numeric inputs.
        listOf(binding.weightInputField, binding.heightInputFieldMeters,
                binding.heightInputFieldFeet, binding.heightInputFieldInches).forEach { input ->
            input.textInputEditText?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }

        // The builder adds no title or buttons; the layout's own submit and close buttons drive
        // the dialog.
        heightWeightDialog = AlertDialog.Builder(requireActivity()).run {
            setView(binding.root)
            create()
        }

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        heightWeightDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Read before addExistingHeightAndWeight, because its branches, and the watchers its
        // setText calls trigger, depend on this value.
        measurementSystem = userManager.currentUser?.measurementSystem
        when (measurementSystem) {
            MeasurementSystem.IMPERIAL -> {
                // A one-character limit keeps feet to a single digit such as 5 or 6.
                binding.heightInputFieldFeet.textInputEditText
                    ?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
                binding.heightInputFieldMeters.visibility = View.GONE
            }
            MeasurementSystem.METRIC -> {
                binding.heightInputFieldFeet.visibility = View.GONE
                binding.heightInputFieldInches.visibility = View.GONE
                // Only metric relabels weight as kilograms; hybrid keeps the layout's weight label
                // while its weight is converted from pounds like imperial.
                binding.weightInputField.setTextFieldHint(getString(R.string.weight_kg))
                binding.weightInputField.setLabel(getString(R.string.weight_kg))
            }
            MeasurementSystem.HYBRID -> {
                binding.heightInputFieldFeet.visibility = View.GONE
                binding.heightInputFieldInches.visibility = View.GONE
            }
            else -> MmfLogger.debug(HeightWeightInputDialog::class.java, " Exhausted When statement " + measurementSystem.toString())
        }

        // Setting the prefilled text also runs each field's watcher, so stored values pass the
        // same trimming as typed ones.
        addExistingHeightAndWeight()

        // pre_filled_metrics reports whatever addExistingHeightAndWeight left in preFilledMetric:
        // nothing, height or weight.
        analyticsManager.trackGenericEvent(
            "height_weight_modal_viewed",
            AnalyticsManager.mapOf("entry_point", getEntryPoint().key, "pre_filled_metrics", preFilledMetric)
        )
        return heightWeightDialog


    }

    /**
     * Runs after every change to the metres field. Text that is not digits with at most one dot is
     * cleared outright, and a lone dot or 0 loses its last character, leaving the field empty.
     * Each delete changes the Editable, which runs afterTextChanged and this check again on the
     * shorter text.
     */
    private fun Editable.heightMeters() {

        val stringValue = toString()
        val stringValueLength = length
        if (!isDecimalInput(stringValue)) {
            this.clear()
            return
        }

        if (stringValue == "." || stringValue == "0") {
            this.delete(stringValueLength - 1, stringValueLength)
            return
        }

        if (stringValue.isNotEmpty()) {

            // Imperial leaves the hidden metres field unchecked.
            when (measurementSystem) {
                MeasurementSystem.IMPERIAL -> {
                    // do nothing
                }
                MeasurementSystem.METRIC, MeasurementSystem.HYBRID -> {

                    // ensure only 2 decimals
                    val converted = stringValue.toDouble()
                    // The substring runs from the dot up to but not including the last character,
                    // so it exceeds two only once a third decimal is typed: 1.755 gives .75,
                    // length 3, and the final 5 is removed, while 1.75 gives .7 and stays.
                    if (stringValue.contains(".")) {
                        if (stringValue.substring(stringValue.indexOf("."),
                                        stringValueLength - 1).length > 2) {
                            this.delete(stringValueLength - 1, stringValueLength)
                            return
                        }
                    } else if (converted > 3 && !stringValue.contains(".")) {
                        this.delete(stringValueLength - 1, stringValueLength)
                        return
                    }
                }
                else -> MmfLogger.debug(
                        HeightWeightInputDialog::class.java, " Exhausted When " +
                    "statement " + measurementSystem.toString())
            }
        }
    }

    /**
     * Feet only rejects non-decimal text, a lone dot and 00; its single-digit limit comes from the
     * length filter set for imperial.
     */
    private fun Editable.heightFeet() {
        val stringValue = toString()
        val stringValueLength = length

        if (!isDecimalInput(stringValue)) {
            this.clear()
            return
        }

        if (stringValue == "." || stringValue == "00") {
            this.delete(stringValueLength - 1, stringValueLength)
            return
        }
    }

    private fun Editable.heightInches() {
        val stringValue = toString()
        val stringValueLength = length

        if (!isDecimalInput(stringValue)) {
            this.clear()
            return
        }

        if (stringValue == "." || stringValue == "00") {
            this.delete(stringValueLength - 1, stringValueLength)
            return
        }

        if (stringValue.isNotEmpty()) {
            val converted = stringValue.toDouble()
            when (measurementSystem) {
                // In imperial a value above 12 loses its last character, so 13 becomes 1 and 12.5
                // becomes 12., keeping inches at most 12; a single 0 is allowed, only 00 is
                // trimmed.
                MeasurementSystem.IMPERIAL -> if (converted > 12) {
                    this.delete(stringValueLength - 1, stringValueLength)
                    return
                }
                MeasurementSystem.METRIC, MeasurementSystem.HYBRID -> {
                }
                else -> MmfLogger.debug(
                        HeightWeightInputDialog::class.java, " Exhausted When " +
                    "statement " + measurementSystem.toString())
            }
        }
    }

    /**
     * Limits the weight field to one decimal and to 453.14 kg, comparing in kilograms whatever
     * unit the field shows.
     */
    private fun Editable.weight() {

        val stringValue = toString()
        val stringValueLength = length

        if (!isDecimalInput(stringValue)) {
            this.clear()
            return
        }

        if (stringValue == "." || stringValue == "0") {
            this.delete(stringValueLength - 1, stringValueLength)
            return
        }

        if (stringValue.isNotEmpty()) {

            var converted = stringValue.toDouble()

            when (measurementSystem) {
                MeasurementSystem.IMPERIAL, MeasurementSystem.HYBRID -> {
                    // Imperial and hybrid fields hold pounds, so the value is converted to
                    // kilograms before the limit check.
                    converted = Utils.lbsToKilos(converted)
                }
                MeasurementSystem.METRIC -> {
                    // no conversion needed here
                }
                else -> MmfLogger.debug(
                        HeightWeightInputDialog::class.java, " Exhausted When " +
                    "statement " + measurementSystem.toString())
            }
            // Over the limit the last character goes; in metric, 4531 becomes 453 and 453.2
            // becomes 453.
            if (converted > 453.14) {
                this.delete(stringValueLength - 1, stringValueLength)
                return
            } else if (stringValue.contains(".")) {
                if (stringValue.substring(stringValue.indexOf("."),
                                stringValueLength - 1).length > 1) {
                    this.delete(stringValueLength - 1, stringValueLength)
                }
            }
        }
    }

    /**
     * Prefers the locally stored value when its updated flag is set, otherwise the user's profile
     * value, with a missing value taken as 0.0; only values above zero are written into the
     * fields.
     */
    private fun addExistingHeightAndWeight() {
        userManager.currentUser?.let { user ->

            val height = if (userHeightWeightStorage.isHeightUpdated) {
                userHeightWeightStorage.height
            } else {
                user.height ?: 0.0
            }

            val weight = if (userHeightWeightStorage.isWeightUpdated) {
                userHeightWeightStorage.weight
            } else {
                user.weight ?: 0.0
            }

            // Heights are in metres: imperial splits them into feet and inches, metric and hybrid
            // show two decimals, e.g. 1.8 as 1.80, which the metres watcher accepts.
            if (height > 0) {
                when (measurementSystem) {
                    MeasurementSystem.IMPERIAL -> {
                        val formatFeetInchesSplit = heightFormat.formatFeetInchesSplit(height)
                        binding.heightInputFieldFeet.textInputEditText
                                ?.setText(formatFeetInchesSplit.feet.toString())
                        binding.heightInputFieldInches.textInputEditText
                                ?.setText(formatFeetInchesSplit.inches.toString())
                    }
                    MeasurementSystem.METRIC, MeasurementSystem.HYBRID -> {
                        binding.heightInputFieldMeters.textInputEditText
                                ?.setText(formatDecimalInput(height, 2))
                    }
                    else -> MmfLogger.debug(
                            HeightWeightInputDialog::class.java, " " +
                        "Exhausted When statement " + measurementSystem.toString())
                }
                // Assigned before the weight branch, so when both values exist the later
                // assignment leaves weight.
                preFilledMetric = "height"
            }

            if (weight > 0) {
                // Weight is kept in kilograms but shown in pounds for imperial and hybrid, always
                // with one decimal.
                val kgsToFormat = when (measurementSystem) {
                    MeasurementSystem.IMPERIAL, MeasurementSystem.HYBRID ->
                        weight.kilosToPounds()
                    else -> weight
                }
                binding.weightInputField.textInputEditText
                        ?.setText(formatDecimalInput(kgsToFormat, 1))
                preFilledMetric = "weight"
            }
        }
    }

    /**
     * Checks run in order: a detached fragment does nothing, all fields empty counts as closing,
     * an incomplete or out-of-range value keeps the dialog open with a toast, and a missing
     * listener closes without saving.
     */
    inner class SubmitOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (!isAdded) {
                return
            }
            if (noInputInDialog()) {
                dismissDialog()
                return
            }
            if (isHeightInputIncomplete() || !areInputValuesInRange()) {
                return
            }
            // listener should not be null, but if it is we can still dismiss the dialog
            // this will cause the height and weight to not be saved
            if (listener == null) {
                heightWeightDialog.dismiss()
                return
            }

            // A missing height or weight is passed on as 0.0 and is not stored.
            var heightMeters = 0.0
            if(hasHeightInput()) {
                when (measurementSystem) {
                    MeasurementSystem.IMPERIAL -> {
                        val feet = binding.heightInputFieldFeet.textFieldInput
                        val inches = binding.heightInputFieldInches.textFieldInput
                        // Feet times 12 plus inches gives total inches, e.g. 5 and 10 give 70,
                        // which inchesToMeters then turns into metres.
                        heightMeters = ((12*feet.toDouble()) + inches.toDouble()).inchesToMeters()
                    }
                    else ->
                        heightMeters = binding.heightInputFieldMeters.textFieldInput.toDouble()
                }

                userHeightWeightStorage.storeHeight(heightMeters)
            }

            var weightKilos = 0.0
            if (hasWeightInput()) {
                // Only metric weight is already in kilograms; every other system, hybrid included,
                // is converted from pounds.
                weightKilos = if (measurementSystem == MeasurementSystem.METRIC) {
                    binding.weightInputField.textFieldInput.toDouble()
                } else {
                    Utils.lbsToKilos(binding.weightInputField.textFieldInput.toDouble())
                }
                userHeightWeightStorage.storeWeight(weightKilos)
            }

            // schedule UserInfoWorker
            WorkManager.getInstance(context)
                    .enqueue(OneTimeWorkRequest.Builder(UserInfoWorker::class.java).setConstraints(
                            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build())

            // The UserInfoWorker request enqueued above carries a connected-network constraint;
            // the listener then gets the height in metres and the weight in kilograms.
            listener?.onResult(heightMeters, weightKilos)
            // This event carries only the updated flag, without the entry point or prefilled
            // metric that dismissDialog sends.
            analyticsManager.trackGenericEvent("height_weight_modal_dismissed",
                    AnalyticsManager.mapOf(
                            "height_weight_updated", true
                    )
            )
            heightWeightDialog.dismiss()
        }
    }

    /**
     * Closing goes through dismissDialog, so the listener hears onNoResult and the dismissal is
     * tracked as not updated.
     */
    inner class DoItLaterOnClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            dismissDialog()
        }
    }

    /**
     * Only afterTextChanged does work, since the Editable can be edited in place there; the other
     * two callbacks stay empty.
     */
    inner class WeightTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int,
                                       count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            editable.weight()
        }
    }

    inner class MetersTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
           editable.heightMeters()
        }


    }

    inner class FeetTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            editable.heightFeet()
        }
    }

    inner class InchesTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            editable.heightInches()
        }

    }

    /**
     * Are all input fields of the dialog empty?
     */
    private fun noInputInDialog(): Boolean {
        // Hidden fields are included in the check as well, so all four must be blank for the
        // dialog to count as empty.
        return binding.weightInputField.textFieldInput.trim().isEmpty() &&
            binding.heightInputFieldFeet.textFieldInput.trim().isEmpty() &&
            binding.heightInputFieldInches.textFieldInput.trim().isEmpty() &&
            binding.heightInputFieldMeters.textFieldInput.trim().isEmpty()

    }

    /**
     * Imperial needs both feet and inches; because isHeightInputIncomplete runs first on submit,
     * later callers see both filled or both empty. Every other system, null included, reads the
     * metres field.
     */
    private fun hasHeightInput(): Boolean {
        return when (measurementSystem) {
            MeasurementSystem.IMPERIAL -> {
                binding.heightInputFieldFeet.textFieldInput.trim().isNotEmpty() &&
                    binding.heightInputFieldInches.textFieldInput.trim().isNotEmpty()
            }
            else -> {
                binding.heightInputFieldMeters.textFieldInput.trim().isNotEmpty()
            }
        }
    }

    private fun hasWeightInput(): Boolean {
        return binding.weightInputField.textFieldInput.trim().isNotEmpty()
    }

    /**
     * For imperial units, checks whether only one of the feet and inches fields is filled in.
     * Shows a toast if so.
     *
     * @return true if the height input is incomplete
     */
    private fun isHeightInputIncomplete(): Boolean {
        var isIncomplete = false
        when (measurementSystem) {
            MeasurementSystem.IMPERIAL -> {
                // The xor is true when exactly one of feet and inches is empty, e.g. 5 feet with
                // no inches; both empty means no height rather than an incomplete one.
                isIncomplete = binding.heightInputFieldFeet.textFieldInput.trim().isEmpty().xor(
                        binding.heightInputFieldInches.textFieldInput.trim().isEmpty())
            }
            else -> Unit
        }

        if (isIncomplete) {
            Toast.makeText(context, R.string.height_weight_dialog_empty_input,
                    Toast.LENGTH_SHORT).show()
        }

        return isIncomplete
    }

    /**
     * Every present value must be in range and an absent one is ignored. Height must be at least 1
     * m and below 3 m; weight must be above 1 kg and at most 453.14 kg, the same cap the weight
     * watcher enforces.
     */
    private fun areInputValuesInRange(): Boolean {
        val hasHeightInput = hasHeightInput()
        val hasWeightInput = hasWeightInput()
        var heightInRange: Boolean = false
        var weightInRange: Boolean = false

        if (hasHeightInput) {
            var heightMeters = 0.0
            when (measurementSystem) {
                MeasurementSystem.IMPERIAL -> {
                    val feet = binding.heightInputFieldFeet.textFieldInput
                    val inches = binding.heightInputFieldInches.textFieldInput
                    heightMeters = ((12*feet.toDouble()) + inches.toDouble()).inchesToMeters()
                }
                else ->
                    heightMeters = binding.heightInputFieldMeters.textFieldInput.toDouble()
            }

            // A metres entry of 3 or 3.5 passes the watcher but fails here, because 3 itself is
            // excluded.
            heightInRange = heightMeters >= 1 && heightMeters < 3
        }

        if (hasWeightInput) {
            var weightKilos = binding.weightInputField.textFieldInput.toDouble()
            // Imperial and hybrid weights are in pounds and are converted before the check.
            if (measurementSystem == MeasurementSystem.IMPERIAL
                || measurementSystem == MeasurementSystem.HYBRID) {
                weightKilos = Utils.lbsToKilos(weightKilos)
            }

            weightInRange = weightKilos > 1 && weightKilos <= 453.14
        }

        // && binds tighter than ||, so this reads as a present height out of range, or a present
        // weight out of range.
        if (hasHeightInput && !heightInRange || hasWeightInput && !weightInRange) {
            Toast.makeText(context, R.string.height_weight_dialog_invalid_measurements,
                    Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Invoke onNoResult on the listener, track the dismissal and dismiss the dialog.
     */
    private fun dismissDialog() {
        // Does nothing once the fragment is detached, so a late click reports no result and no
        // event.
        if (isAdded) {
            listener?.onNoResult()
            analyticsManager.trackGenericEvent("height_weight_modal_dismissed",
                    AnalyticsManager.mapOf(
                            "height_weight_updated", false,
                            "entry_point", getEntryPoint().key,
                            "pre_filled_metrics", preFilledMetric
                    )
            )
            heightWeightDialog.dismiss()
        }

    }

    /**
     * Set the dialog listener. This is optional but recommended.
     */
    fun setDialogListener(listener: HeightWeightListener?) {
        this.listener = listener
    }

    private fun getEntryPoint(): EntryPoint {
        // Falls back to StartWorkoutButton when no entry point argument was set, e.g. when the
        // no-argument constructor is used on its own.
        return if (arguments?.getString(HW_ENTRY_POINT_KEY) != null) {
            EntryPoint.valueOf(
                arguments?.getString(
                    HW_ENTRY_POINT_KEY
                )!!
            )
        } else {
            EntryPoint.StartWorkoutButton
        }
    }

    /**
     * Each key is the value sent as entry_point in analytics; the constant's name is what goes
     * into the arguments.
     */
    enum class EntryPoint(val key: String) {
        StartWorkoutButton("start_workout_button"),
        RtfcDiscover("rtfc_discover"),
        WorkoutSetup("workout_setup"),
        WorkoutDetails("workout_details")
    }

    companion object {
        /**
         * Argument key under which the EntryPoint name is stored.
         */
        private const val HW_ENTRY_POINT_KEY = "ENTRY_POINT"
        fun newInstance(entryPoint: EntryPoint): HeightWeightInputDialog {
            val dialog = HeightWeightInputDialog()
            val bundle = Bundle()
            bundle.putString(HW_ENTRY_POINT_KEY, entryPoint.name)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Analytics label for what the prefill wrote: nothing, height or weight. It is initialised at
     * construction, before onCreateDialogSafe runs.
     */
    private var preFilledMetric: String = "nothing"
}

/**
 * Digits, at most one dot, then digits, with every part optional: a lone dot and 5. both match,
 * while 1.2.3 and 1,5 do not.
 */
private val DECIMAL_INPUT = Regex("\\d*\\.?\\d*")

fun formatDecimalInput(value: Double, decimals: Int): String {
    return String.format(Locale.US, "%.${decimals}f", value)
}

/**
 * Matches the whole text, not a part of it, so one stray character fails the check and makes the
 * watchers clear the field.
 */
fun isDecimalInput(text: String): Boolean {
    return DECIMAL_INPUT.matches(text)
}
