package unnamed

import com.velvadex.android.common.Utils

/** Inches as meters (the height and weight dialog's feet and inches). */
fun Double.inchesToMeters(): Double = this * 0.0254

/** Kilograms as pounds (a stored weight shown in the user's units). */
fun Double.kilosToPounds(): Double = Utils.kilosToLbs(this)
