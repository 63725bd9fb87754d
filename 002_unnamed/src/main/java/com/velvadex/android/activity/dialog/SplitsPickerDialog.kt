package com.velvadex.android.activity.dialog

import androidx.fragment.app.DialogFragment
import javax.inject.Inject

/**
 * The splits settings dialog, which the workout details screen and the splits graph make through
 * a Provider. Its picker (SplitsGraphFragment's SplitsPickerDialogListener) comes in with its callers.
 */
class SplitsPickerDialog @Inject constructor() : DialogFragment()
