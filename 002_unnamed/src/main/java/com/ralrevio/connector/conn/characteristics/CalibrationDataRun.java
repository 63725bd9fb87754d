/*
 * Holds the three coefficients of a fitted quadratic curve as running calibration data, and
 * converts them to and from two forms. getData builds a byte message that decode reads back, and
 * serialize builds a JSON string that deserialize reads back. Both readers build instances through
 * the private constructor, and the fields are final, so values never change after creation.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.codecs.Encode;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityControl;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.util.QuadraticCurveFitter;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class CalibrationDataRun implements ActivityControl.CalibrationData {

    private static final Logger logger = new Logger("RunCalibrationData");

    /**
     * Coefficients are kept as float, so the double values from the curve fit lose precision on
     * creation.
     */
    private final float mA;
    private final float mB;
    private final float mC;

    private CalibrationDataRun(float mA, float mB, float mC) {
        this.mA = mA;
        this.mB = mB;
        this.mC = mC;
    }

    public float getA() {
        return mA;
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.RUNNING;
    }

    public float getB() {
        return mB;
    }

    public float getC() {
        return mC;
    }

    @Override
    public byte[] getData(int id) {
        byte[] result = null;
        // Only id 0 has a payload: a code byte of 1 followed by A, B and C, each encoded by
        // Encode.float4_LE. Any other id returns null.
        if (id == 0) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                baos.write(1);
                baos.write(Encode.float4_LE(this.mA));
                baos.write(Encode.float4_LE(this.mB));
                baos.write(Encode.float4_LE(this.mC));
                result = baos.toByteArray();
            } catch (Exception e) {
                logger.e(new Object[]{"getData", e.getMessage()});
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "RunningCalibration [mA=" + this.mA + ", mB=" + this.mB + ", mC=" + this.mC + "]";
    }

    public static CalibrationDataRun fromCurveParams(QuadraticCurveFitter.CurveParams curveParams) {
        return new CalibrationDataRun((float) curveParams.getA(), (float) curveParams.getB(),
                (float) curveParams.getC());
    }

    static CalibrationDataRun decode(byte[] data) {
        CalibrationDataRun result = null;
        try {
            Decoder decoder = new Decoder(data);
            // The leading byte must be 1, matching what getData writes. Any other code, or an
            // exception while decoding, returns null.
            int code = decoder.uint8();
            if (code == 1) {
                float a = decoder.float4();
                float b = decoder.float4();
                float c = decoder.float4();
                result = new CalibrationDataRun(a, b, c);
            } else {
                logger.e(new Object[]{"fromData unexpected type code", Integer.valueOf(code), "only GROUND_CONTACT_TIME_CODE supported", Integer.valueOf(1)});
            }
        } catch (Exception e) {
            logger.e(new Object[]{"fromData", e.getMessage(), Arrays.toString(data)});
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            // CalibrationDataFactory.deserialize looks for this tag to route the string back here.
            json.put("class", "RunCalibrationData");
            // Each float is widened to double for JSON, and deserialize narrows it back to float,
            // so the value round-trips unchanged.
            json.put("a", this.mA);
            json.put("b", this.mB);
            json.put("c", this.mC);
            return json.toString();
        } catch (JSONException e) {
            // A JSONException here surfaces as an AssertionError instead of a return value. For
            // example, org.json refuses a NaN or infinite coefficient.
            throw new AssertionError(e.getMessage());
        }
    }

    public static ActivityControl.CalibrationData deserialize(String serialized) {
        CalibrationDataRun result = null;
        try {
            JSONObject json = new JSONObject(serialized);
            // The class tag is not checked here, only the three keys. A missing or non-numeric key
            // throws, and the method returns null.
            double a = json.getDouble("a");
            double b = json.getDouble("b");
            double c = json.getDouble("c");
            // A, B and C are all that was saved, so the fourth CurveParams argument is passed as
            // 0.0. fromCurveParams does not read it and narrows the three doubles to float.
            result = fromCurveParams(new QuadraticCurveFitter.CurveParams(a, b, c, 0.0));
        } catch (JSONException e) {
            logger.e(new Object[]{"fromJson JSONException", e.getMessage()});
            e.printStackTrace();
        }
        return result;
    }
}
