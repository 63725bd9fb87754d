package com.velvadex.android.device.calibration

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The shoe calibration tool's bar: one step per percent of the calibration factor, from the
 * shoe's lowest factor up.
 */
class ShoeCalibrationSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs)
