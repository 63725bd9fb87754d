package com.velvadex.android.activity.dialog;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.common.Utils;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Speed entry in the user's units (mph or km/h); the value goes in and out in seconds per meter,
 * so a faster speed is a smaller number.
 */
public class SpeedDialog extends AbstractNumberDialog<Double> {

    @Inject
    public PaceSpeedFormat paceSpeedFormat;

    /**
     * The speed to start from and the slowest and fastest speed accepted, all in seconds per meter.
     */
    public static SpeedDialog newInstance(double secPerMeter, double slowestSecPerMeter, double fastestSecPerMeter) {
        SpeedDialog dialog = new SpeedDialog();
        dialog.setValue(secPerMeter);
        dialog.setRange(slowestSecPerMeter, fastestSecPerMeter);
        return dialog;
    }

    /** Its own field comes from the graph with the dialog's base fields. */
    @Override
    protected void inject() {
        ((SpeedDialog_GeneratedInjector) generatedComponent()).injectSpeedDialog(this);
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    protected String displayValue(Double secPerMeter) {
        double speed = paceSpeedFormat.useImperialForDistance() ?
                Utils.secondsPerMeterToMilesPerHour(secPerMeter) :
                Utils.secondsPerMeterToKilometersPerHour(secPerMeter);
        return String.format(Locale.getDefault(), "%.1f", speed);
    }

    @Override
    protected Double parseValue(String value) {
        double speed = Double.parseDouble(value.replace(',', '.'));
        return paceSpeedFormat.useImperialForDistance() ?
                Utils.milesPerHourToSecondsPerMeter(speed) :
                Utils.kilometersPerHourToSecondsPerMeter(speed);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.speed);
    }

    @Override
    protected String getHint() {
        return getString(R.string.speed);
    }

    @Override
    protected String getLabel() {
        return paceSpeedFormat.getSpeedUnits();
    }

    /** Compares the speeds: more seconds per meter is the slower speed. */
    @Override
    protected int compareTo(Double lhs, Double rhs) {
        return Double.compare(rhs, lhs);
    }

    @Override
    protected boolean isAllowSigned() {
        return false;
    }

    @Override
    protected boolean isAllowDecimal() {
        return true;
    }
}
