package com.velvadex.android.activity.format;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;

import java.util.Locale;

import javax.inject.Inject;

public class ElevationFormat extends BaseFormat {

    @Inject
    public ElevationFormat() {
    }

    /**
     * A null distance yields the en dash placeholder instead of a number, and the unit is still
     * appended when showUnit is true.
     */
    public String formatSafe(Double distance, boolean showUnit) {
        // The input is in meters and is converted to whole feet or meters before formatting, so no
        // decimals are ever shown.
        String number = distance == null ? res.getString(R.string.enDash) : String.format(Locale.getDefault(), "%1$d", getElevationGain(distance));

        if (showUnit) {
            return new StringBuilder(number).append(getUnits()).toString();
        }

        return number;
    }

    /**
     * get the elevation gain value depending on user's unit settings.
     *
     * @param elevationGainMeter elevation gain value in meter.
     * @return elevation gain value for user's current units.
     */
    private int getElevationGain(Double elevationGainMeter) {
        int elevationFormatted;
        // Imperial feet are truncated toward zero by the int cast, while metric meters are
        // rounded; 10.6 m gives 11 m, but a value of 34.9 ft gives 34 ft.
        if (useImperialForDistance()) {
            elevationFormatted = (int) Utils.metersToFt(elevationGainMeter);
        } else {
            elevationFormatted = (int) Math.round(elevationGainMeter);
        }

        return elevationFormatted;
    }

    /**
     * get the appropriate elevation unit based on user's settings.
     *
     * @return label for elevation unit.
     */
    public String getUnits() {
        // The unit label follows the same distance-unit setting that getElevationGain uses, so the
        // number and the label always agree.
        boolean isImperial = useImperialForDistance();
        return res.getString(isImperial ? R.string.feet: R.string.meter);
    }

    /**
     * get the appropriate elevation gain with unit based on user's settings.
     *
     * @return label for current units.
     */
    public String getLabelWithUnit() {
        // The unit label is passed as the single format argument of the elevationGainWithUnit
        // string resource.
        return res.getString(R.string.elevationGainWithUnit, getUnits());
    }

}
