package com.velvadex.android.activity.dialog

import androidx.fragment.app.DialogFragment
import javax.inject.Inject

/**
 * The premium upgrade dialog, which the workout details screen makes through a Provider. Its
 * dialog types and arguments (setArguments(DialogType, entryPoint)) come in with the screens that
 * call them.
 */
class PremiumUpgradeDialog @Inject constructor() : DialogFragment()
