package com.ua.zenvenix.internal.trainingplan.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl;

import java.util.ArrayList;

import unnamed.SdkInitializer;
import unnamed.SessionStatus;

/**
 * Builds a TrainingPlanSessionImpl; a full build requires at least one exercise, while a patch
 * build skips that check.
 */
public class TrainingPlanSessionBuilderImpl implements TrainingPlanSessionBuilder {

    private TrainingPlanSessionImpl trainingPlanSession;

    private boolean isPatch;

    public TrainingPlanSessionBuilderImpl() {
        // The exercise list is created here so addExercise and build see an empty list rather than
        // null.
        trainingPlanSession = new TrainingPlanSessionImpl(false);
        trainingPlanSession.exercises = new ArrayList<>();
        isPatch = false;
    }

    public TrainingPlanSessionBuilderImpl(boolean isPatch) {
        // The session starts with a null exercise list, whatever the isPatch argument is.
        trainingPlanSession = new TrainingPlanSessionImpl(true);
        this.isPatch = isPatch;
    }

    /**
     * Validates the exercises of the given session and starts a patch builder.
     * @param session Training plan session.
     * @param patchSession Whether the new session is created without an exercise list.
     */
    public TrainingPlanSessionBuilderImpl(TrainingPlanSession session, boolean patchSession) {
        // Throws ClassCastException if the session is not a TrainingPlanSessionImpl.
        TrainingPlanSessionImpl sessionImpl = (TrainingPlanSessionImpl) session;
        SdkInitializer.checkNotNull(sessionImpl.exercises, "Exercises");
        SdkInitializer.checkNotEmpty("Exercises", sessionImpl.exercises);
        isPatch = true;
        // Only the exercises of the given session are checked; no field of it is copied into the
        // new session.
        trainingPlanSession = new TrainingPlanSessionImpl(patchSession);
    }

    public final TrainingPlanSessionImpl build() {
        // Patch builds may carry no exercises at all, since a patch only sends the fields that
        // were set.
        if (!isPatch) {
            SdkInitializer.checkNotNull(trainingPlanSession.exercises, "Exercises");
            SdkInitializer.checkNotEmpty("Exercises", trainingPlanSession.exercises);
        }
        // Returns the live instance, so later builder calls still change a session already built.
        return trainingPlanSession;
    }

    /**
     * Disables the notification reminder.
     * @return Training plan session builder.
     */
    public final TrainingPlanSessionBuilderImpl disableNotificationReminder() {
        // Sets false explicitly rather than null, so the field is written and the reminder is
        // turned off.
        trainingPlanSession.notificationReminder = Boolean.FALSE;
        return this;
    }

    /**
     * Add an exercise.
     * @param exercise Training plan exercise.
     * @return Training plan session builder.
     */
    public final TrainingPlanSessionBuilderImpl addExercise(TrainingPlanExerciseImpl exercise) {
        // Patch sessions start with a null list; it is created on the first added exercise.
        if (trainingPlanSession.exercises == null) {
            trainingPlanSession.exercises = new ArrayList<>();
        }
        trainingPlanSession.exercises.add(exercise);
        return this;
    }

    public final void clearNotes() {
        // An empty string rather than null, so the cleared value is still written out.
        this.trainingPlanSession.notes = "";
    }

    /**
     * Sets the Time for training plan session.
     * @param time Time.
     * @return Training plan session builder.
     */
    public final TrainingPlanSessionBuilderImpl setTime(String time) {
        trainingPlanSession.time = time;
        return this;
    }

    /**
     * Sets the Status for training plan session.
     * @param status SessionStatus.
     * @return Training plan session builder.
     */
    public final TrainingPlanSessionBuilderImpl setStatus(SessionStatus status){
        this.trainingPlanSession.status = status;
        return this;
    }


    public final TrainingPlanSessionBuilderImpl setTitle(String title) {
        this.trainingPlanSession.title = title;
        return this;
    }

    public final TrainingPlanSessionBuilderImpl setWorkout(String workout) {
        this.trainingPlanSession.workout = workout;
        return this;
    }

    // Parcelable Implementation ---------------------------------------------------------------------------------------

    public static final Parcelable.Creator<TrainingPlanSessionBuilderImpl> CREATOR = new Parcelable.Creator<TrainingPlanSessionBuilderImpl> () {
        @Override
        public TrainingPlanSessionBuilderImpl createFromParcel(Parcel source) {
            return new TrainingPlanSessionBuilderImpl(source);
        }

        @Override
        public TrainingPlanSessionBuilderImpl[] newArray(int size) {
            return new TrainingPlanSessionBuilderImpl[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    private TrainingPlanSessionBuilderImpl(Parcel in) {
        // Runs the default constructor first, then restores the session and the isPatch flag.
        this();
        trainingPlanSession = in.readParcelable(TrainingPlanSessionImpl.class.getClassLoader());
        isPatch = in.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The session is written, followed by the isPatch flag.
        dest.writeParcelable(trainingPlanSession, flags);
        dest.writeByte((byte) (isPatch ? 1 : 0));
    }

}
