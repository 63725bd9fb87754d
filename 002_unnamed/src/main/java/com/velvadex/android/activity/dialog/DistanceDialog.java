package com.velvadex.android.activity.dialog;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.common.Utils;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.DistanceDialogHiltBase;

/**
 * Distance entry in the user's units (miles or kilometers); the value goes in and out in meters.
 */
public class DistanceDialog extends DistanceDialogHiltBase {

    @Inject
    public DistanceFormat distanceFormat;

    /** The distance to start from and the shortest distance accepted, in meters. */
    public static DistanceDialog newInstance(double meters, double minMeters) {
        DistanceDialog dialog = new DistanceDialog();
        dialog.setValue(meters);
        dialog.setRange(minMeters, null);
        return dialog;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    protected String displayValue(Double meters) {
        double units = distanceFormat.useImperialForDistance() ? Utils.metersToMiles(meters) : Utils.metersToKM(meters);
        return String.format(Locale.getDefault(), "%.2f", units);
    }

    @Override
    protected Double parseValue(String value) {
        double units = Double.parseDouble(value.replace(',', '.'));
        return distanceFormat.useImperialForDistance() ? Utils.milesToMeters(units) : Utils.kmToMeters(units);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.distance);
    }

    @Override
    protected String getHint() {
        return getString(R.string.distance);
    }

    @Override
    protected String getLabel() {
        return distanceFormat.getUnits();
    }

    @Override
    protected int compareTo(Double lhs, Double rhs) {
        return Double.compare(lhs, rhs);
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
