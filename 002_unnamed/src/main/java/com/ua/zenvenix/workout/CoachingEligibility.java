package com.ua.zenvenix.workout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Model for representing eligibility to receive coaching for a particular workout. This Model contain the details for
 * eligibility and any reasons for ineligibility.
 */
public class CoachingEligibility implements Parcelable {

    // Represents the eligibility of receiving coaching for this workout.
    @SerializedName("eligible")
    Boolean eligible;

    // List of reasons why the workout is not eligible for coaching.
    @SerializedName("ineligibility_reasons")
    List<String> ineligibilityReasons;

    public CoachingEligibility() {
    }

    public CoachingEligibility(Parcel in) {
        // readValue pairs with writeValue in writeToParcel, so a null eligibility comes back as
        // null instead of false.
        this.eligible = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // The list always exists after unparcelling. A null list written by writeStringList reads
        // back as an empty list, so null and empty cannot be told apart afterwards.
        ineligibilityReasons = new ArrayList<String>();
        in.readStringList(ineligibilityReasons);
    }

    /**
     * List of reasons why the workout is not eligible for coaching.
     * 
     * @return the list of reasons why the workout is not eligible for coaching.
     */
    public final List getIneligibilityReasons() {
        return ineligibilityReasons;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Eligibility
        dest.writeValue(eligible);

        // Ineligibility Reasons
        dest.writeStringList(ineligibilityReasons);
    }

    public static final Creator<CoachingEligibility> CREATOR = new Creator<CoachingEligibility>() {
        @Override
        public CoachingEligibility createFromParcel(Parcel in) {
            return new CoachingEligibility(in);
        }

        @Override
        public CoachingEligibility[] newArray(int size) {
            return new CoachingEligibility[size];
        }
    };

    /**
     * Provides a builder for CoachingEligibility
     */
    public static class Builder {

        Boolean eligible;
        List<String> ineligibilityReasons;

    }

}
