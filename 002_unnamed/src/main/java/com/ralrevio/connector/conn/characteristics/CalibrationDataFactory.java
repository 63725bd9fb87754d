/*
 * Rebuilds calibration data from its JSON string by reading the "class" tag and handing the whole
 * string to CalibrationDataRun or CalibrationDataXCount. It also creates new CalibrationDataXCount
 * data for a built-in motion type.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityControl;

import org.json.JSONException;
import org.json.JSONObject;

public class CalibrationDataFactory {
    private static final Logger logger = new Logger("CalibrationDataFactory");

    public static ActivityControl.CalibrationData deserialize(String serialized) {
        ActivityControl.CalibrationData result = null;
        try {
            JSONObject json = new JSONObject(serialized);
            // A missing "class" key throws JSONException, so untagged or malformed input returns
            // null, just like an unknown tag.
            String className = json.getString("class");
            // This tag must match the string CalibrationDataRun.serialize writes.
            if (className.equals("RunCalibrationData")) {
                result = CalibrationDataRun.deserialize(serialized);
            } else if (className.equals("CalibrationDataXCount")) {
                result = CalibrationDataXCount.deserialize(serialized);
            } else {
                logger.e(new Object[]{"deserialize class not found"});
            }
        } catch (JSONException e) {
            logger.e(new Object[]{"deserialize JSONException", e.getMessage()});
            e.printStackTrace();
        }
        return result;
    }

    public static ActivityControl.CalibrationData createCalibrationData(BuiltInXMotionType type) {
        // Every built-in type goes to CalibrationDataXCount; the factory adds no choice of its
        // own.
        return CalibrationDataXCount.create(type);
    }

    /**
     * Motion types accepted by createCalibrationData.
     */
    public enum BuiltInXMotionType {
        AbdominalCrunches,
        ChairStepUps,
        RunningInPlace,
        JumpingJacks,
        ForLunges,
        PushUps,
        PushUpsWithRotation,
        Squats,
        TricepsDips,
        MountainClimbers,
        BoxSquat,
        WallPushUps,
        BentLegRaises,
        PlieSquats,
        DiamondPushUps,
        BearCrawls,
        Skipping,
        OneLegDeadLifts,
        WidePushUps,
        Plank,
        SidePlank,
        WallSit,
        BirdDog;
    }
}
