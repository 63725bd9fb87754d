package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Model for representing a single workout insight coaching cue. Contains a collection of InsightValues providing
 * details for min, max, target and actual values.
 * 
 * @see InsightValue
 */
public class Insight implements Parcelable {

    // Workout Sequence Number
    @SerializedName("workout_sequence_nbr")
    Integer workoutSequenceNumber;

    // Interaction Id
    @SerializedName("interaction_id")
    String interactionId;

    // Set of InsightValues
    @SerializedName("values")
    List<InsightValue> insightValues;

    public Insight() {
    }

    /**
     * Fields are read in writeToParcel's order: interaction id, sequence number, then values.
     */
    public Insight(Parcel in) {
        interactionId = in.readString();
        // A null sequence number was written as 0, so after a round trip it reads back as 0, never
        // null.
        workoutSequenceNumber = in.readInt();

        // The list is never null here. A null list written by writeList reads back empty, and the
        // InsightValue loader lets the elements come back as InsightValue.
        insightValues = new ArrayList<InsightValue>();
        in.readList(insightValues, InsightValue.class.getClassLoader());
    }

    /**
     * Returns the actual value of the coaching cue
     * 
     * @return the actual value.
     */
    public final Double getActual() {
        // Requires insightValues and every descriptor to be non-null. Returns the first value
        // tagged actual, or null when no entry matches or the matching value is null.
        for (InsightValue insightValue : insightValues) {
            if (insightValue.descriptor.equals(InsightValue.DESCRIPTOR_ACTUAL)) {
                return insightValue.value;
            }
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the data type id of the data for this coaching cue
     * 
     * @return the data type id
     */
    public final String getDataTypeId() {
        // Unlike the other getters, this tolerates a null or empty list. It reads only the first
        // entry, which is enough when all entries share one data type id, as build() arranges.
        String dataTypeId = null;
        if (insightValues != null && insightValues.size() > 0) {
            // Just use the top one
            dataTypeId = insightValues.get(0).dataTypeId;
        }
        return dataTypeId;
    }

    /**
     * Returns the interaction id of this coaching cue
     * 
     * @return the interaction id
     */
    public final String getInteractionId() {
        return interactionId;
    }

    /**
     * Returns the target max value of the coaching cue
     * 
     * @return the target range max value.
     */
    public final Double getTargetRangeMax() {
        // Same lookup and preconditions as getActual, matching the target_range_max descriptor.
        for (InsightValue insightValue : insightValues) {
            if (insightValue.descriptor.equals(InsightValue.DESCRIPTOR_MAX)) {
                return insightValue.value;
            }
        }
        return null;
    }

    /**
     * Returns the target min value of the coaching cue
     * 
     * @return the target range min value.
     */
    public final Double getTargetRangeMin() {
        // Same lookup and preconditions as getActual, matching the target_range_min descriptor.
        for (InsightValue insightValue : insightValues) {
            if (insightValue.descriptor.equals(InsightValue.DESCRIPTOR_MIN)) {
                return insightValue.value;
            }
        }
        return null;
    }

    /**
     * Returns the list of insight values within this coaching cue
     * 
     * @return the list of insight values
     */
    public final List getInsightValues() {
        // Returns the stored list itself, so changes made by callers show up in the range and
        // actual getters.
        return insightValues;
    }

    /**
     * Returns the workout sequence number of the coaching cue
     * 
     * @return the workout sequence number.
     */
    public final Integer getWorkoutSequenceNumber() {
        return workoutSequenceNumber;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interactionId);
        // writeInt takes a primitive, so a null sequence number is stored as 0.
        dest.writeInt((workoutSequenceNumber == null) ? 0 : workoutSequenceNumber);
        dest.writeList(insightValues);
    }

    public static final Creator<Insight> CREATOR = new Creator<Insight>() {
        @Override
        public Insight createFromParcel(Parcel in) {
            return new Insight(in);
        }

        @Override
        public Insight[] newArray(int size) {
            return new Insight[size];
        }
    };

    /**
     * Provides a builder for Insight
     */
    public static class Builder {

        private String field;
        private String interactionId;
        private String dataTypeId;
        private Double target;
        private Double rangeMin;
        private Double rangeMax;
        private Double actual;
        private Integer workoutSequenceNumber;

        /**
         * Builds an Insight from the given information.
         * 
         * @return the created Insight
         */
        public final Insight build() {

            // Always produces exactly four values in the order min, max, target, actual, even for
            // unset fields. For example, if only setActual(5.0) is called, getActual() returns 5.0
            // while getTargetRangeMin() and getTargetRangeMax() return null.
            Insight newInsight = new Insight();
            newInsight.interactionId = interactionId;
            newInsight.workoutSequenceNumber = workoutSequenceNumber;

            InsightValue minimumRangeInsightValue = new InsightValue();
            minimumRangeInsightValue.dataTypeId = dataTypeId;
            minimumRangeInsightValue.value = rangeMin;
            // The descriptor is the key that the Insight getters search for, so each entry must
            // keep its matching constant.
            minimumRangeInsightValue.descriptor = InsightValue.DESCRIPTOR_MIN;
            minimumRangeInsightValue.field = field;

            InsightValue maximumRangeInsightValue = new InsightValue();
            maximumRangeInsightValue.dataTypeId = dataTypeId;
            maximumRangeInsightValue.value = rangeMax;
            maximumRangeInsightValue.descriptor = InsightValue.DESCRIPTOR_MAX;
            maximumRangeInsightValue.field = field;

            InsightValue targetInsightValue = new InsightValue();
            targetInsightValue.dataTypeId = dataTypeId;
            targetInsightValue.value = target;
            targetInsightValue.descriptor = InsightValue.DESCRIPTOR_TARGET;
            targetInsightValue.field = field;

            InsightValue actualInsightValue = new InsightValue();
            actualInsightValue.dataTypeId = dataTypeId;
            actualInsightValue.value = actual;
            actualInsightValue.descriptor = InsightValue.DESCRIPTOR_ACTUAL;
            actualInsightValue.field = field;

            List<InsightValue> newInsightValues = new ArrayList<InsightValue>();
            newInsightValues.add(minimumRangeInsightValue);
            newInsightValues.add(maximumRangeInsightValue);
            newInsightValues.add(targetInsightValue);
            newInsightValues.add(actualInsightValue);

            newInsight.insightValues = newInsightValues;
            return newInsight;
        }

        public final void setActual(Double actual) {
            this.actual = actual;
        }

        public final void setDataTypeId(String dataTypeId) {
            this.dataTypeId = dataTypeId;
        }

        public final void setField(String field) {
            this.field = field;
        }

        public final void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public final void setRangeMax(Double rangeMax) {
            this.rangeMax = rangeMax;
        }

        public final void setRangeMin(Double rangeMin) {
            this.rangeMin = rangeMin;
        }

        public final void setTarget(Double target) {
            this.target = target;
        }

        public final void setWorkoutSequenceNumber(Integer workoutSequenceNumber) {
            this.workoutSequenceNumber = workoutSequenceNumber;
        }
    }

}
