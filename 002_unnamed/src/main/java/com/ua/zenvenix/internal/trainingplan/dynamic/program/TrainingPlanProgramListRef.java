/*
 * Reference to a program list identified only by its href: getId always returns null, and the href
 * alone is parcelled. The nested UrlBuilder extends UrlTemplate with the program endpoint path,
 * and the private builder constructor takes its href from the builder's getUrl result.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityListRef;

import unnamed.UrlTemplate;

public class TrainingPlanProgramListRef implements Parcelable, EntityListRef<TrainingPlanProgram> {

    private String href;

    public TrainingPlanProgramListRef() {
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getId() {
        // A list has no single id here, so null is returned regardless of the href.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The href is the whole parcelled state; the private Parcel constructor reads it back as
        // the only value.
        dest.writeString(this.href);
    }

    public TrainingPlanProgramListRef(String href) {
        this.href = href;
    }

    private TrainingPlanProgramListRef(Parcel in) {
        this.href = in.readString();
    }

    public static final Parcelable.Creator<TrainingPlanProgramListRef> CREATOR = new Parcelable.Creator<TrainingPlanProgramListRef>() {
        public TrainingPlanProgramListRef createFromParcel(Parcel source) {
            return new TrainingPlanProgramListRef(source);
        }

        public TrainingPlanProgramListRef[] newArray(int size) {
            return new TrainingPlanProgramListRef[size];
        }
    };

    private TrainingPlanProgramListRef(UrlBuilder builder) {
        // The href is whatever URL the builder's template produces at this point.
        this.href = builder.getUrl();
    }

    public static class UrlBuilder extends UrlTemplate {

        private String id;

        private static final String PARAM_KEY_TARGET_DISTANCE = "target_distance";
        private static final String PARAM_KEY_WEEKLY_DISTANCE = "weekly_distance";
        private static final String PARAM_KEY_FITNESS_WORKOUT = "fitness_workout";
        private static final String PARAM_KEY_FITNESS_LEVEL = "fitness_level";
        private static final String PARAM_KEY_FITNESS_RACE_DISTANCE = "fitness_race_distance";
        private static final String PARAM_KEY_FITNESS_RACE_DURATION = "fitness_race_duration";
        private static final String PARAM_KEY_MOTIVATION = "motivation";

        public UrlBuilder() {
            // The fixed path is handed to UrlTemplate as the template base.
            super("/v7.2/training/program/");
        }
    }
}
