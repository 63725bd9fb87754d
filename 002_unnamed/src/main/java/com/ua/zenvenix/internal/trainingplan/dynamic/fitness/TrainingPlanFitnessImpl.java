package com.ua.zenvenix.internal.trainingplan.dynamic.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.BaseEntity;

import unnamed.FitnessLevel;
import com.google.gson.annotations.SerializedName;

/**
 * A class for entering in the users level, and optional distance and duration.
 *
 */
public class TrainingPlanFitnessImpl extends BaseEntity implements TrainingPlanFitness{

	@SerializedName("level")
    FitnessLevel level;

	private static final String LINK_WORKOUT = "workout";
	/**
	 * Meters per mile over seconds per mile: 1609.344 / 540 s = 2.9803 m/s.
	 */
	static final double nineMinutesPerMileInMetersPerSec = 2.9803; // at or above this speed the level is high
	/**
	 * 1609.344 / 660 s = 2.4384 m/s. This must stay below the high threshold so the three bands
	 * keep their order.
	 */
	static final double elevenMinuteMileInMetersPerSec = 2.4384; // at or above this speed the level is medium

	// fitness source types
	private static final String INIT_LEVEL = "INIT_LEVEL";
	private static final String INIT_RACE = "INIT_RACE";
	private static final String INIT_WORKOUT = "INIT_WORKOUT";
	private static final String TEST_12_MIN = "TEST_12_MIN";

	@SerializedName("workout")
    String workout;

	@SerializedName("distance")
    Double distance;

	@SerializedName("duration")
    Double duration;

	@SerializedName("source")
	String source;

    @SerializedName("test12min_speed")
    Double paceSpeed;

    /**
     * Copy constructor
     *
     * @param trainingPlanFitness a fitness instance to copy
     */
    public TrainingPlanFitnessImpl(TrainingPlanFitness trainingPlanFitness){

    	this.level = ((TrainingPlanFitnessImpl)trainingPlanFitness).level;
		this.workout = ((TrainingPlanFitnessImpl)trainingPlanFitness).workout;
		this.distance = ((TrainingPlanFitnessImpl)trainingPlanFitness).distance;
		this.duration= ((TrainingPlanFitnessImpl)trainingPlanFitness).duration;
		this.level = ((TrainingPlanFitnessImpl)trainingPlanFitness).level;
        //TODO:  Fill in the rest of it.

    }

    public TrainingPlanFitnessImpl(){
    }


    public void setLevel(FitnessLevel level) {
        this.level = level;
    }

	public void setWorkout(String workout) { this.workout = workout; }

	public void setDistance(double distance) {this.distance = distance; }

	public void setDuration(double duration) { this.duration = duration; }

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Resolves the fitness level from the given fitness values.
	 *
	 * @return a fitness level enum
	 */
	public FitnessLevel resolveLevel()	{

		// With INIT_LEVEL and a stored level, that level is returned. With a race, workout or
		// 12-minute-test source, no stored level and a paceSpeed, paceSpeed picks the band. With no source, any
		// stored level is returned. Every other case, such as INIT_LEVEL with no level or a race
		// source with a level, gives NONE.
		if (source != null) {
			if (source.equals(INIT_LEVEL) && level != null) {
				return level;

			} else if ((source.equals(INIT_RACE) || source.equals(INIT_WORKOUT) || source.equals(TEST_12_MIN)) && level == null && paceSpeed != null) {

				// Bands: below 2.4384 is LOW, from 2.4384 up to below 2.9803 is MEDIUM, and
				// anything else is HIGH. For example, 2.7 m/s gives MEDIUM.
				if (paceSpeed < elevenMinuteMileInMetersPerSec) {
					return FitnessLevel.LOW;
				} else if (paceSpeed < nineMinutesPerMileInMetersPerSec) {
					return FitnessLevel.MEDIUM;
				} else {
					return FitnessLevel.HIGH;
				}
			}
		} else {
			if (level!= null) {
				return level;
			}
		}

		// by default return none
		return FitnessLevel.NONE;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base entity state goes first, and the Parcel constructor reads it first through
		// super(in).
		super.writeToParcel(dest, flags);
		// -1 marks a null level. Other values are ordinals, so writer and reader need the same
		// FitnessLevel constant order.
		dest.writeInt(this.level == null ? -1 : this.level.ordinal());
		dest.writeString(this.workout);
		// Each optional Double is preceded by a presence byte, and the constructor reads the byte
		// before the value. Write and read sequences must change together.
		dest.writeByte((byte) (this.distance == null ? 0 : 1));
		if (this.distance != null) dest.writeValue(this.distance);
		dest.writeByte((byte) (this.duration == null ? 0 : 1));
		if (this.duration != null) dest.writeValue(this.duration);
		dest.writeString(this.source);
		// writeValue records null itself, so paceSpeed needs no presence byte.
		dest.writeValue(this.paceSpeed);
	}

	public TrainingPlanFitnessImpl(Parcel in) {
		super(in);
		int tmpFinessLevel = in.readInt();
		this.level = tmpFinessLevel == -1 ? null : FitnessLevel.values()[tmpFinessLevel];
		this.workout = in.readString();
		if (in.readByte() != 0) {
			this.distance = (Double) in.readValue(Double.class.getClassLoader());
		}
		if (in.readByte() != 0) {
			this.duration = (Double) in.readValue(Double.class.getClassLoader());
		}
		this.source = in.readString();
		this.paceSpeed = (Double) in.readValue(Double.class.getClassLoader());
	}

	public static final Parcelable.Creator<TrainingPlanFitnessImpl> CREATOR = new Parcelable.Creator<TrainingPlanFitnessImpl>() {
		@Override
		public TrainingPlanFitnessImpl createFromParcel(Parcel source) {
			return new TrainingPlanFitnessImpl(source);
		}

		@Override
		public TrainingPlanFitnessImpl[] newArray(int size) {
			return new TrainingPlanFitnessImpl[size];
		}
	};
}
