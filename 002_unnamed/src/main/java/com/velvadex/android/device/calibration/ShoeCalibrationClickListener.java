/*
 * Forwards each click on a dialog, with the index of the button that was pressed, to
 * ShoeCalibrationEntryFragment.CalibrationBasicClickListener.onDialogClick, and adds no logic of
 * its own.
 */
package com.velvadex.android.device.calibration;

import android.content.DialogInterface;

public final class ShoeCalibrationClickListener
        implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ShoeCalibrationEntryFragment.CalibrationBasicClickListener.onDialogClick(dialog, which);
    }
}
