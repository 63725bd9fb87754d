/*
 * Goal for a dynamic plan: a plan type and an optional numeric value, filled by Gson through the
 * serialized names or by the setters, and copied across Android Parcels field by field.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.goal;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import unnamed.TrainingPlanType;

/**
 * A class for selecting a goal for a dynamic training plan.
 *
 */
public class TrainingPlanGoalImpl implements TrainingPlanGoal {

	@SerializedName("type")
	TrainingPlanType type;

	@SerializedName("value")
    Double value;

    public TrainingPlanGoalImpl(){
    }

    public TrainingPlanType getType() {
        // A missing type is replaced by UNKNOWN and stored, so callers never get null and later
        // parcelling writes UNKNOWN's ordinal rather than -1.
        if (this.type == null) {
            this.type = TrainingPlanType.UNKNOWN;
        }
        return type;
    }

    public void setType(TrainingPlanType type) {
        this.type = type;
    }

    public void setValue(double value) {
        this.value = value;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 marks a null type; the reader indexes values() by ordinal, so the enum order must be
		// the same when written and read.
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
		dest.writeValue(this.value);
	}

	public TrainingPlanGoalImpl(Parcel in) {
		int tmpType = in.readInt();
		this.type = tmpType == -1 ? null : TrainingPlanType.values()[tmpType];
		this.value = (Double) in.readValue(Double.class.getClassLoader());
	}

	public static final Creator<TrainingPlanGoalImpl> CREATOR = new Creator<TrainingPlanGoalImpl>() {
		@Override
		public TrainingPlanGoalImpl createFromParcel(Parcel source) {
			return new TrainingPlanGoalImpl(source);
		}

		@Override
		public TrainingPlanGoalImpl[] newArray(int size) {
			return new TrainingPlanGoalImpl[size];
		}
	};
}
