/*
 * Holds the settings for the calibration slider: three integer factor marks, a step size, the
 * current percent, a workout distance and a metric flag. It implements Parcelable so it can be
 * passed through a Parcel. An instance comes from the public constructor, from the Builder, or
 * from a Parcel. writeToParcel and the Parcel constructor must agree on field order and types, or
 * the values will be read into the wrong fields.
 */
package com.ua.qualevel.ui.calibration;

import android.os.Parcel;
import android.os.Parcelable;

public class AtlasCalibrationPayload implements Parcelable
{
    /**
     * Android requires this CREATOR to rebuild instances; createFromParcel hands the Parcel to the
     * protected constructor below.
     */
    public static final Parcelable.Creator<AtlasCalibrationPayload> CREATOR = new Parcelable.Creator<AtlasCalibrationPayload>()
    {
        @Override
        public AtlasCalibrationPayload createFromParcel(final Parcel source)
        {
            return new AtlasCalibrationPayload(source);
        }


        @Override
        public AtlasCalibrationPayload[] newArray(final int size)
        {
            return new AtlasCalibrationPayload[size];
        }
    };

    private int minFactor;
    private int midFactor;
    private int maxFactor;
    private double factorIncrement;
    private double calibrationPercent;
    private double workoutDistance;
    private boolean isMetric;


    public AtlasCalibrationPayload(final int minFactor, final int midFactor, final int maxFactor, final double factorIncrement,
                                   final double calibrationPercent, final double workoutDistance, final boolean isMetric)
    {
        this.minFactor = minFactor;
        this.midFactor = midFactor;
        this.maxFactor = maxFactor;
        this.factorIncrement = factorIncrement;
        this.calibrationPercent = calibrationPercent;
        this.workoutDistance = workoutDistance;
        this.isMetric = isMetric;
    }


    /**
     * Reads three ints, then three doubles, then one byte, in exactly the order writeToParcel
     * writes them, so any change to one method must be mirrored in the other.
     */
    protected AtlasCalibrationPayload(final Parcel source)
    {
        this.minFactor = source.readInt();
        this.midFactor = source.readInt();
        this.maxFactor = source.readInt();
        this.factorIncrement = source.readDouble();
        this.calibrationPercent = source.readDouble();
        this.workoutDistance = source.readDouble();
        // Any nonzero byte is read as true, which matches the 1/0 encoding used when writing.
        this.isMetric = source.readByte() != 0;
    }


    /**
     * Copies each builder value through the setters; a field the builder never set arrives as 0,
     * 0.0 or false.
     */
    private AtlasCalibrationPayload(Builder builder)
    {
        setMinFactor(builder.minFactor);
        setMidFactor(builder.midFactor);
        setMaxFactor(builder.maxFactor);
        setFactorIncrement(builder.factorIncrement);
        setCalibrationPercent(builder.calibrationPercent);
        setWorkoutDistance(builder.workoutDistance);
        setMetric(builder.isMetric);
    }


    @Override
    public int describeContents()
    {
        // Zero declares that no special objects such as file descriptors are packed into the
        // Parcel.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The field order here is the wire format read back by the Parcel constructor.
        dest.writeInt(this.minFactor);
        dest.writeInt(this.midFactor);
        dest.writeInt(this.maxFactor);
        dest.writeDouble(this.factorIncrement);
        dest.writeDouble(this.calibrationPercent);
        dest.writeDouble(this.workoutDistance);
        // A Parcel is written here without a boolean write call, so the flag is stored as one
        // byte, 1 or 0.
        dest.writeByte(this.isMetric ? (byte) 1 : (byte) 0);
    }


    public double getCalibrationPercent()
    {
        return calibrationPercent;
    }


    public double getFactorIncrement()
    {
        return factorIncrement;
    }


    public int getMaxFactor()
    {
        return maxFactor;
    }


    public int getMidFactor()
    {
        return midFactor;
    }


    public int getMinFactor()
    {
        return minFactor;
    }


    public double getWorkoutDistance()
    {
        return workoutDistance;
    }


    public boolean isMetric()
    {
        return isMetric;
    }


    public void setCalibrationPercent(double calibrationPercent)
    {
        this.calibrationPercent = calibrationPercent;
    }


    public void setFactorIncrement(double factorIncrement)
    {
        this.factorIncrement = factorIncrement;
    }


    public void setMaxFactor(int maxFactor)
    {
        this.maxFactor = maxFactor;
    }


    public void setMetric(boolean metric)
    {
        isMetric = metric;
    }


    public void setMidFactor(int midFactor)
    {
        this.midFactor = midFactor;
    }


    public void setMinFactor(int minFactor)
    {
        this.minFactor = minFactor;
    }


    public void setWorkoutDistance(double workoutDistance)
    {
        this.workoutDistance = workoutDistance;
    }


    /**
     * Each setter returns the same Builder so calls can chain. build can be called more than once,
     * and each call makes a new payload from the current values.
     */
    public static final class Builder
    {
        private int minFactor;
        private int midFactor;
        private int maxFactor;
        private double factorIncrement;
        private double calibrationPercent;
        private double workoutDistance;
        private boolean isMetric;


        /**
         * Creates and returns a new {@link AtlasCalibrationPayload} model.
         *
         * @return a fully initialized {@link AtlasCalibrationPayload} object referenced by local fields.
         */
        public AtlasCalibrationPayload build()
        {
            // All fields are primitives copied by value, so changing the builder afterwards does
            // not affect a payload it already built.
            return new AtlasCalibrationPayload(this);
        }


        public Builder calibrationPercent(double calibrationPercent)
        {
            this.calibrationPercent = calibrationPercent;

            return this;
        }


        public Builder factorIncrement(double factorIncrement)
        {
            this.factorIncrement = factorIncrement;

            return this;
        }


        /**
         * The builder method is named isMetric, while the payload's setter for the same field is
         * named setMetric.
         */
        public Builder isMetric(boolean metric)
        {
            isMetric = metric;

            return this;
        }


        public Builder maxFactor(int maxFactor)
        {
            this.maxFactor = maxFactor;

            return this;
        }


        public Builder midFactor(int midFactor)
        {
            this.midFactor = midFactor;

            return this;
        }


        public Builder minFactor(int minFactor)
        {
            this.minFactor = minFactor;

            return this;
        }


        public Builder workoutDistance(double workoutDistance)
        {
            this.workoutDistance = workoutDistance;

            return this;
        }
    }
}
