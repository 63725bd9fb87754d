/*
 * Forwards observed values to a ShoeCalibrationSavingFragment by type: 0 sends the value as an
 * Exception to handleSaveError, and any other type sends it as a Boolean to handleSaveResult.
 */
package unnamed;

import com.velvadex.android.device.calibration.ShoeCalibrationSavingFragment;

public final class ShoeCalibrationObserver implements ml8 {

    public final byte type;
    public final ShoeCalibrationSavingFragment fragment;

    public ShoeCalibrationObserver(ShoeCalibrationSavingFragment shoeCalibrationSavingFragment, byte type) {
        this.type = type;
        this.fragment = shoeCalibrationSavingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ShoeCalibrationSavingFragment shoeCalibrationSavingFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the value does not match the type fixed at
                // construction.
                ShoeCalibrationSavingFragment.handleSaveError(shoeCalibrationSavingFragment, (Exception) obj);
                return;
            default:
                ShoeCalibrationSavingFragment.handleSaveResult(shoeCalibrationSavingFragment, (Boolean) obj);
                return;
        }
    }
}
